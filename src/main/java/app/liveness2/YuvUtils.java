/*
 * Wraps the native library's YUV calls. It offers plain YUV-to-ARGB conversion, orientation
 * correction by flip or rotation, and correction followed by RGB conversion.
 */
package app.liveness2;

import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;

public class YuvUtils {

    public static void yuvToArgb(byte[] yuv, int width, int height, int[] rgb) {
        THIDLiveDetectLibrary.INSTANCE.yuv2argb(yuv, rgb, width, height);
    }

    /**
     * 根据方向对YUV数据进行RGB转换。包含了yuv数据的旋转及镜像处理
     */
    public static void convertYuvToRgb(byte[] yuv, byte[] rgb, int width, int height, int rotation, boolean mirrored) {
        // The caller's yuv array goes to the flip or rotate call and then to conversion without a
        // copy. For 90 and 270 the dimensions swap, so 640x480 converts as 480 wide by 640 tall.
        // mirrored is passed on only for those two angles.
        if (rotation == 180) {
            THIDLiveDetectLibrary.INSTANCE.yuv420spFlip(yuv, width, height);
            THIDLiveDetectLibrary.INSTANCE.yuv420sp2rgb(yuv, rgb, width, height);
        } else if (rotation == 90 || rotation == 270) {
            THIDLiveDetectLibrary.INSTANCE.yuv420spRotate(yuv, width, height, rotation, mirrored ? 1 : 0);
            THIDLiveDetectLibrary.INSTANCE.yuv420sp2rgb(yuv, rgb, height, width);
        } else {
            THIDLiveDetectLibrary.INSTANCE.yuv420sp2rgb(yuv, rgb, width, height);
        }
    }

    /**
     * 对YUV数据进行翻转或旋转
     */
    public static void rotateYuv(byte[] yuv, int width, int height, int rotation, boolean mirrored) {
        // Applies the same orientation handling as convertYuvToRgb without converting. Any
        // rotation other than 90, 180 or 270 makes no call.
        if (rotation == 180) {
            THIDLiveDetectLibrary.INSTANCE.yuv420spFlip(yuv, width, height);
        } else if (rotation == 90 || rotation == 270) {
            THIDLiveDetectLibrary.INSTANCE.yuv420spRotate(yuv, width, height, rotation, mirrored ? 1 : 0);
        }
    }
}
