// Stand-in: face rectangle of the vendor's native liveness library (a plain class, not a JNA Structure).
package com.dravelin.live.vl.sdk;

/**
 * Face rectangle in pixels of the frame given to the detector.
 */
public class THIDFaceRect {
    public float x;
    public float y;
    public float width;
    public float height;
}
