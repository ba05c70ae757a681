/*
 * Holds one detection result: face count, face type, box, score and image bytes.
 */
package app.liveness2;

public class FaceResult {
    public int faceNum;
    public FaceType faceType;
    public float x, y, width, height, score;
    public byte[] imageData;
}
