// Stand-in: the vendor's native liveness library (a .so loaded over JNA on a device); its licence check refuses every licence.
package com.dravelin.live.vl.sdk;

import com.sun.jna.Memory;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.IntByReference;

import java.io.File;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Pure Java replacement of the native detector. init checks the model folder and then the licence,
 * which no licence passes: there is no key to verify one with. Behind the check it finds the face in
 * the middle of each frame, passes the running action (or flash colour) after a few frames with a
 * usable face, and ends live on the frame it gets once every action is done. The YUV helpers convert,
 * rotate and flip NV21 for real.
 */
public class THIDLiveDetectLibrary {
    public static final THIDLiveDetectLibrary INSTANCE = new THIDLiveDetectLibrary();

    public static final int OK = 0;
    public static final int ERROR_MODEL = 2;
    public static final int ERROR_LICENSE = 3;

    /** Frames with a usable face that an action, or one flash colour, needs to pass. */
    public static final int PASS_FRAMES = 3;

    private static volatile boolean licensedForTest = false;

    /**
     * For tests only; nothing in the app calls it. With true, init skips the licence check, so a
     * test begins in the state after a successful init; false puts the check back.
     */
    public static void passLicenseCheckForTest(boolean pass) {
        licensedForTest = pass;
    }

    private final Map<String, String> config = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private boolean initialized = false;
    private byte[] iv;
    private byte[] aesKey;
    private int lastState = -1;
    private int passFrames;
    private int faceFrames;
    private int frames;
    private int flashColor;

    public synchronized void setLiveConfig(String key, String value) {
        config.put(key, value);
    }

    /**
     * 0 when the model folder holds files and the licence is valid; ERROR_MODEL or ERROR_LICENSE
     * otherwise. The IV and AES key of the signed image are made here, once a session.
     */
    public synchronized int init(String modelDir, String license, String key) {
        String[] models = modelDir == null ? null : new File(modelDir).list();
        if (models == null || models.length == 0) {
            return ERROR_MODEL;
        }
        if (!isLicenseValid(license)) {
            return ERROR_LICENSE;
        }
        iv = randomBytes(16);
        aesKey = randomBytes(32);
        initialized = true;
        reset();
        return OK;
    }

    private boolean isLicenseValid(String license) {
        return licensedForTest;
    }

    /**
     * Writes the licence's last day (yyyyMMdd) into out for a valid licence. None is valid here, so
     * out keeps its value.
     */
    public synchronized int checkLicExpire(String license, IntByReference out) {
        return ERROR_LICENSE;
    }

    public synchronized void reset() {
        lastState = -1;
        passFrames = 0;
        faceFrames = 0;
        frames = 0;
        flashColor = 0;
    }

    public synchronized void uninit() {
        reset();
        initialized = false;
        iv = null;
        aesKey = null;
    }

    /** Fills len printable ASCII characters, so the key reads back as len UTF-8 bytes. */
    public synchronized int createRandomKey(byte[] out, int len) {
        if (!initialized) {
            return ERROR_LICENSE;
        }
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < len; i++) {
            out[i] = (byte) chars.charAt(random.nextInt(chars.length()));
        }
        return OK;
    }

    /**
     * Writes the Base64 text of the session's IV (type 1, 16 bytes) or AES key (type 2, 32 bytes),
     * NUL terminated, and returns its length; 0 before init or for another type.
     */
    public synchronized int dequeueKeyType(Pointer out, int type) {
        byte[] value = type == 1 ? iv : type == 2 ? aesKey : null;
        if (!initialized || value == null) {
            return 0;
        }
        byte[] text = Base64.getEncoder().encode(value);
        out.write(0, text, 0, text.length);
        out.setByte(text.length, (byte) 0);
        return text.length;
    }

    public synchronized void setFlashColor(int color) {
        flashColor = color;
        passFrames = 0;
    }

    /**
     * state 0 is the gap between actions (wait), 1..5 the running action, 6 all actions done. An
     * action passes (6) after PASS_FRAMES frames with a usable face; in state 6 a frame with a usable
     * face ends live (1) with that frame as the result image.
     */
    public synchronized int liveDetectFrame(byte[] rgb, int width, int height, int state, THIDSybeRoResult result) {
        if (!initialized) {
            return ERROR_LICENSE;
        }
        if (state != lastState) {
            lastState = state;
            passFrames = 0;
        }
        if (!inspect(rgb, width, height, result.faceInspector)) {
            result.liveStatus = 0;
        } else if (state >= 1 && state <= 5) {
            passFrames++;
            if (passFrames >= PASS_FRAMES) {
                passFrames = 0;
                result.liveStatus = 6;
            }
        } else if (state == 6) {
            finish(rgb, width, height, result);
        }
        return OK;
    }

    /** Without actions: live after PASS_FRAMES frames with a usable face. */
    public synchronized int liveDetectSingle(byte[] rgb, int width, int height, THIDSybeRoResult result) {
        if (!initialized) {
            return ERROR_LICENSE;
        }
        if (inspect(rgb, width, height, result.faceInspector) && ++passFrames >= PASS_FRAMES) {
            passFrames = 0;
            finish(rgb, width, height, result);
        }
        return OK;
    }

    private void finish(byte[] rgb, int width, int height, THIDSybeRoResult result) {
        Memory image = new Memory(rgb.length);
        image.write(0, rgb, 0, rgb.length);
        result.data = image;
        result.width = width;
        result.height = height;
        result.liveStatus = 1;
        // share of the session's frames that held a usable face
        result.liveScore = frames == 0 ? 0f : faceFrames * 1f / frames;
    }

    /**
     * Looks at the square in the middle of the frame (half the shorter side): a flat square holds no
     * face (type 0), a dark one is a light problem (type 10), else one valid face (type 1) with its
     * rect and landmarks.
     */
    private boolean inspect(byte[] rgb, int width, int height, THIDSybeRoResult.FaceInspector face) {
        frames++;
        int side = Math.min(width, height) / 2;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        long sum = 0, sumSq = 0, n = 0;
        for (int y = top; y < top + side; y += 2) {
            for (int x = left; x < left + side; x += 2) {
                int i = (y * width + x) * 3;
                int luma = (299 * (rgb[i] & 0xff) + 587 * (rgb[i + 1] & 0xff) + 114 * (rgb[i + 2] & 0xff)) / 1000;
                sum += luma;
                sumSq += (long) luma * luma;
                n++;
            }
        }
        double mean = n == 0 ? 0 : sum * 1.0 / n;
        double variance = n == 0 ? 0 : sumSq * 1.0 / n - mean * mean;
        if (variance < 16) {
            face.faceType = 0;
            face.faceNum = 0;
            return false;
        }
        face.faceNum = 1;
        THIDFaceRect rect = face.faceRect;
        rect.x = left;
        rect.y = top;
        rect.width = side;
        rect.height = side;
        THIDFacePoint p = face.facePoint;
        place(p.left_eye, rect, 0.3f, 0.38f);
        place(p.right_eye, rect, 0.7f, 0.38f);
        place(p.nose_tip, rect, 0.5f, 0.55f);
        place(p.left_mouth, rect, 0.35f, 0.75f);
        place(p.right_mouth, rect, 0.65f, 0.75f);
        place(p.top_mouth, rect, 0.5f, 0.7f);
        place(p.bottom_mouth, rect, 0.5f, 0.8f);
        if (mean < 40) {
            face.faceType = 10;
            return false;
        }
        face.faceType = 1;
        faceFrames++;
        return true;
    }

    private static void place(THIDFacePoint.Point point, THIDFaceRect rect, float fx, float fy) {
        point.x = rect.x + rect.width * fx;
        point.y = rect.y + rect.height * fy;
    }

    private byte[] randomBytes(int len) {
        byte[] bytes = new byte[len];
        random.nextBytes(bytes);
        return bytes;
    }

    // ---- NV21 helpers: width x height luma, then one V,U pair per 2x2 block ----

    public void yuv2argb(byte[] nv21, int[] argb, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                argb[y * width + x] = toArgb(nv21, width, height, x, y);
            }
        }
    }

    public void yuv420sp2rgb(byte[] nv21, byte[] rgb, int width, int height) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = toArgb(nv21, width, height, x, y);
                int i = (y * width + x) * 3;
                rgb[i] = (byte) (c >> 16);
                rgb[i + 1] = (byte) (c >> 8);
                rgb[i + 2] = (byte) c;
            }
        }
    }

    /** BT.601 video range. */
    private static int toArgb(byte[] nv21, int width, int height, int x, int y) {
        int uv = width * height + (y >> 1) * width + (x & ~1);
        int c = Math.max((nv21[y * width + x] & 0xff) - 16, 0);
        int d = (nv21[uv + 1] & 0xff) - 128;
        int e = (nv21[uv] & 0xff) - 128;
        int r = clamp((298 * c + 409 * e + 128) >> 8);
        int g = clamp((298 * c - 100 * d - 208 * e + 128) >> 8);
        int b = clamp((298 * c + 516 * d + 128) >> 8);
        return 0xff000000 | (r << 16) | (g << 8) | b;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    /** Turns the frame by 180 degrees in place. */
    public void yuv420spFlip(byte[] nv21, int width, int height) {
        int ySize = width * height;
        for (int i = 0, j = ySize - 1; i < j; i++, j--) {
            byte t = nv21[i];
            nv21[i] = nv21[j];
            nv21[j] = t;
        }
        // chroma pairs in reverse order, each pair kept as V,U
        for (int i = ySize, j = ySize + ySize / 2 - 2; i < j; i += 2, j -= 2) {
            byte v = nv21[i], u = nv21[i + 1];
            nv21[i] = nv21[j];
            nv21[i + 1] = nv21[j + 1];
            nv21[j] = v;
            nv21[j + 1] = u;
        }
    }

    /**
     * Turns the frame in place by rotation degrees counter-clockwise (90 or 270; CameraPreview gives
     * 360 minus the clockwise angle the sensor image needs), then mirrors it left to right when
     * mirror is 1. The result is height wide and width high.
     */
    public void yuv420spRotate(byte[] nv21, int width, int height, int rotation, int mirror) {
        byte[] src = nv21.clone();
        int ySize = width * height;
        turn(src, 0, nv21, 0, width, height, 1, rotation, mirror == 1);
        turn(src, ySize, nv21, ySize, width / 2, height / 2, 2, rotation, mirror == 1);
    }

    /** Moves a w x h grid of cells (cell bytes each) into an h x w grid. */
    private static void turn(byte[] src, int srcOff, byte[] dst, int dstOff, int w, int h, int cell,
                             int rotation, boolean mirror) {
        for (int ny = 0; ny < w; ny++) {
            for (int nx = 0; nx < h; nx++) {
                int rx = mirror ? h - 1 - nx : nx;
                int ox = rotation == 90 ? w - 1 - ny : ny;
                int oy = rotation == 90 ? rx : h - 1 - rx;
                System.arraycopy(src, srcOff + (oy * w + ox) * cell, dst, dstOff + (ny * h + nx) * cell, cell);
            }
        }
    }
}
