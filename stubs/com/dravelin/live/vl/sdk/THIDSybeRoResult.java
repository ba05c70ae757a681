// Stand-in: detection result of the vendor's native liveness library (a plain class, not a JNA Structure).
package com.dravelin.live.vl.sdk;

import com.sun.jna.Pointer;

/**
 * Filled by liveDetectFrame / liveDetectSingle. liveStatus: 0 wait, 1 live, 2 not live, 3 and 5 fail,
 * 4 action mutex, 6 current action (or flash colour) passed. On 1 and 2, data holds the result image
 * as packed RGB24 of width x height.
 */
public class THIDSybeRoResult {
    public static class FaceInspector {
        /** 0 no face, 1 valid, 2..16 the reason the face is not usable */
        public int faceType;
        public int faceNum;
        public THIDFaceRect faceRect = new THIDFaceRect();
        public THIDFacePoint facePoint = new THIDFacePoint();
    }

    public FaceInspector faceInspector = new FaceInspector();
    public int liveStatus;
    public float liveScore;
    public Pointer data;
    public int width;
    public int height;
}
