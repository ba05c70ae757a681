// Stand-in: face landmarks of the vendor's native liveness library (a plain class, not a JNA Structure).
package com.dravelin.live.vl.sdk;

/**
 * Seven landmarks in pixels of the frame given to the detector.
 */
public class THIDFacePoint {
    public static class Point {
        public float x;
        public float y;
    }

    public Point left_eye = new Point();
    public Point right_eye = new Point();
    public Point nose_tip = new Point();
    public Point left_mouth = new Point();
    public Point right_mouth = new Point();
    public Point top_mouth = new Point();
    public Point bottom_mouth = new Point();
}
