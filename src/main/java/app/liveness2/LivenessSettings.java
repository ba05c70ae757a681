/*
 * Holds detection options: an eye-distance range of 60 to 180 and four ROI margins of 30 each. It
 * also holds switches for the multi-face, mask, occlusion, light, glasses and open-mouth checks,
 * which are all off by default.
 */
package app.liveness2;

import java.io.Serializable;

public class LivenessSettings implements Serializable {
    public int minEyeDist = 60;//最小眼距
    public int maxEyeDist = 180;    //最大眼距

    public boolean checkMultiFace; //多人脸检测
    public boolean checkMaskWear; //口罩检测
    public boolean checkOcclusion; //遮挡检测
    public boolean lightLive; //炫光活体
    public boolean checkGlassesWear; //眼镜检测

    public int roiLeft = 30;
    public int roiRight = 30;
    public int roiTop = 30;
    public int roiBottom = 30;

    public boolean checkMouthOpen;
}
