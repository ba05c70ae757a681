/*
 * Lists face-check outcomes: no face found, a valid face, or one reason the face cannot be used.
 * The reasons cover too many faces, distance, leaving the frame, yaw, pitch or roll pose, blur,
 * poor light, mask, occlusion, glasses, movement, an open mouth and closed eyes. FaceResult
 * carries one of these in faceType.
 */
package app.liveness2;

public enum FaceType {
    /**
     * 未检测到人脸
     */
    HS_FACE_TYPE_NULL,

    /**
     * 有效人脸
     */
    HS_FACE_TYPE_VALID,

    /**
     * 多张人脸
     */
    HS_FACE_TYPE_MULTI,

    /**
     * 距离过近
     */
    HS_FACE_TYPE_CLOSE,

    /**
     * 距离过远
     */
    HS_FACE_TYPE_FAR,

    /**
     * 面部位置出框
     */
    HS_FACE_TYPE_OUTSIDE,

    /**
     * 右左方向姿态
     */
    HS_FACE_TYPE_YAW,

    /**
     * 上下方向姿态
     */
    HS_FACE_TYPE_PITCH,

    /**
     * 旋转处理
     */
    HS_FACE_TYPE_ROLL,

    /**
     * 模糊不清
     */
    HS_FACE_TYPE_BLUR,

    /**
     * 环境灯光不佳
     */
    HS_FACE_TYPE_LIGHT,

    /**
     * 面部戴口罩
     */
    HS_FACE_TYPE_MASK,

    /**
     * 面部局部遮挡
     */
    HS_FACE_TYPE_OCCLUSION,

    /**
     * 面部戴眼镜
     */
    HS_FACE_TYPE_GLASSES,

    /**
     * 面部移动出框
     */
    HS_FACE_TYPE_MOVING,

    /**
     * 张嘴
     */
    HS_FACE_TYPE_MOUTH_OPEN,
    /**
     * 闭眼（眯眼）
     */
    HS_FACE_TYPE_EYES_CLOSE,

}
