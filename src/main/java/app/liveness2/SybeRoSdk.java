/*
 * Wraps a native face-liveness library for Android. The constructor copies model assets into the
 * external cache, refuses rooted devices, configures and initializes the library, and starts a
 * background DetectThread. Camera frames arrive through feedFrame and are stored in a FrameBuffer.
 * The thread's loop converts each pending frame to RGB and runs either a one-shot check or a
 * multi-step action sequence, with an optional flash-colour step. Results are posted as Messages
 * to a Handler on the main looper, and handleMessage routes them by what code to the
 * SessionCallback. Frames are only processed after startDetection sets running; release stops the
 * thread before uninitializing the library.
 */
package app.liveness2;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.dravelin.ivs.alg.LiveException;
import com.dravelin.live.vl.sdk.THIDSybeRoResult;
import com.dravelin.live.vl.sdk.THIDFacePoint;
import com.dravelin.live.vl.sdk.THIDFaceRect;
import com.dravelin.live.vl.sdk.THIDLiveDetectLibrary;
import com.sun.jna.ptr.IntByReference;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.security.root.RootDetector;
import app.security.root.SessionCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SybeRoSdk implements Handler.Callback {
    public static final String TAG = SybeRoSdk.class.getSimpleName();
    /**
     * Bound to the main looper in the full constructor, so every callback runs on the UI thread;
     * the no-arg constructor leaves this and detectThread null.
     */
    public Handler handler;
    /**
     * Set by startDetection and cleared by resetDetector; handleMessage checks it per message, so
     * results still queued after a reset are dropped.
     */
    public SessionCallback listener = null;
    /**
     * Becomes true only after native init returns 0; until then feedFrame ignores every frame.
     */
    public boolean initialized = false;
    public DetectThread detectThread = null;
    /**
     * Loop condition of DetectThread.run; volatile so the false written by stopDetectThread on
     * another thread is seen by the loop.
     */
    public volatile boolean detecting = false;
    /**
     * Turned on by startDetection whenever a non-empty queue is given, and nothing in this class
     * turns it off; while true, run uses the stateful detectFrame path.
     */
    public boolean actionsSet = false;
    /**
     * Copied from settings.lightLive in applyConfig; when true, run always uses detectFrame and a
     * Still step (state 1) becomes the flash-colour sequence.
     */
    public boolean strictMode = false;
    /**
     * Made once per instance from the native random generator and passed to buildPacket whenever a
     * watermark key is present.
     */
    public String nonce = null;
    /**
     * Checked to be pure ASCII in the constructor; when non-empty, buildResultPayload wraps the
     * signed image in a packet.
     */
    public String watermarkKey = null;
    /**
     * Read from the default shared preferences; when null, detectFrame writes no debug JPEGs.
     */
    public String saveFolder = null;

    public SybeRoSdk() {
    }

    /**
     * The order matters: models must be on disk before init receives dataPath, and the root and
     * ASCII checks run before any native setup. Each failure throws LiveException, so no
     * half-initialized instance is returned. A null key is accepted and simply leaves watermarking
     * off.
     */
    public SybeRoSdk(Context context, String certFliePath, final String key) throws LiveException {
        Log.i(TAG, "SDKInfo = android-D20231222-V3.5.2");

        String dataPath = context.getExternalCacheDir().getPath() + File.separator + "HSFaceData";
        try {
            // copyAssets skips files that already exist, so later launches reuse the cached models
            // instead of copying again.
            copyAssets(context, "HSFaceData", dataPath);
        } catch (Exception e) {
            throw new LiveException("copy models failed, please check storage cache");
        }

        if (!RootDetector.isClean()) {
            throw new LiveException("the device is unsafe");
        }

        // 判断水印字符串是否包含了中文，目前还不支持中文
        if (key != null && !isAscii(key)) {
            throw new LiveException(1);
        }

        // Both preferences default to null when unset; a null logPath is passed straight to the
        // native config.
        saveFolder = PreferenceManager.getDefaultSharedPreferences(context).getString("HSSybeRoSaveFolder", null);
        String logPath = PreferenceManager.getDefaultSharedPreferences(context).getString("HSSybeRoLogPath", null);

        // These keys are set before init is called, so they are already in place when the library
        // initializes.
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("debug_log_path", logPath);
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("release_date", "20231222");
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("target_platform", "android");

        // A non-zero code is rethrown inside LiveException, and initialized stays false.
        int retCode = THIDLiveDetectLibrary.INSTANCE.init(dataPath, certFliePath, key);
        Log.i(TAG, "liveInit = " + retCode);
        if (retCode != 0) {
            throw new LiveException(retCode);
        }

        initialized = true;

        if (key != null) {
            this.watermarkKey = key;
        }

        // Generated after init because it calls into the native random generator.
        nonce = generateNonce();

        // Assigned before the thread starts; Thread.start guarantees that writes made before it
        // are visible to the new thread, so the detect thread sees this handler.
        handler = new Handler(Looper.getMainLooper(), this);
        // The thread starts idle (running false) and does nothing with frames until
        // startDetection.
        startDetectThread();
    }

    /**
     * Copies one level of an asset directory: it lists src, creates dst, and streams each entry
     * into dst in 1 KB chunks. Each entry is opened as a single file. An empty or missing listing
     * throws LiveException, which the constructor turns into its storage error.
     */
    public final void copyAssets(Context context, String src, String dst) throws Exception {
        AssetManager assetManager = context.getAssets();
        final String[] assets = assetManager.list(src); // get all assets
        if (assets != null && assets.length > 0) { // is directory
            File file = new File(dst); // create directory
            if (!file.exists()) file.mkdirs(); // create
            for (final String asset : assets) {
                File dstFile = new File(dst + File.separator + asset);
                // Existing files are kept as they are, so changed assets only replace cached
                // copies after those files are deleted.
                if (!dstFile.exists()) {
                    try (InputStream is = context.getAssets().open(src + File.separator + asset);
                         FileOutputStream fos = new FileOutputStream(dstFile)) {
                        byte[] buffer = new byte[1024];
                        int byteCount;
                        while ((byteCount = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, byteCount);
                        }
                        fos.flush();
                    } catch (Exception e) {
                        // A partial file would pass the exists check on later launches.
                        dstFile.delete();
                        throw e;
                    }
                }
            }
        } else {
            throw new LiveException("can not find assets file");
        }
    }

    /**
     * Clears the listener first, so results already posted are ignored. It then resets native
     * state and pauses the thread. The thread keeps looping because detecting stays true, so
     * startDetection can resume it.
     */
    public void resetDetector() {
        listener = null;
        THIDLiveDetectLibrary.INSTANCE.reset();
        if (detectThread != null) {
            detectThread.setRunning(false);
        }
    }

    /**
     * The thread is stopped and joined before uninit, so run has returned and no native detection
     * call is still in progress when the library is torn down.
     */
    public void release() {
        resetDetector();
        stopDetectThread();
        THIDLiveDetectLibrary.INSTANCE.uninit();
    }

    /**
     * Returns the day count the native check writes into expireDays, as a decimal string; the
     * reference starts at 0, so "0" comes back if nothing is written.
     */
    public static String getLicenseExpireStatus(String licenseFilePath) {
        IntByReference expireDays = new IntByReference(0);
        THIDLiveDetectLibrary.INSTANCE.checkLicExpire(licenseFilePath, expireDays);
        return String.valueOf(expireDays.getValue());
    }

    public static String getSdkVersion() {
        return "3.5.2";
    }

    /**
     * Fills 16 bytes from the native generator and decodes them with the platform default charset
     * to form the nonce string.
     */
    public final String generateNonce() {
        byte[] bytes = new byte[16];
        THIDLiveDetectLibrary.INSTANCE.createRandomKey(bytes, 16);
        return new String(bytes, 0, 16);
    }

    /**
     * Any char above 127 has a bit outside 0x7f set; for example 'é' (0xE9) & ~0x7f is 0x80, which
     * makes the result false. An empty string returns true.
     */
    public final boolean isAscii(String str) {
        for (int i = 0, len = str.length(); i < len; i++) {
            char ch = str.charAt(i);
            if ((ch & ~0x7f) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The detect thread sends LiveResult ordinals in arg1; anything else is treated as Wait.
     */
    public final LiveResult parseLiveResult(int ordinal) {
        if (ordinal == LiveResult.Fail.ordinal()) {
            return LiveResult.Fail;
        } else if (ordinal == LiveResult.Live.ordinal()) {
            return LiveResult.Live;
        } else if (ordinal == LiveResult.NotLive.ordinal()) {
            return LiveResult.NotLive;
        }
        return LiveResult.Wait;
    }

    /**
     * arg1 holds ActionStatus ordinals; anything else is treated as ActionWait.
     */
    public final ActionStatus parseActionResult(int ordinal) {
        // Case 2 messages also carry ActionWait in arg1, but handleMessage only decodes arg1 for
        // case 3.
        if (ordinal == ActionStatus.ActionPass.ordinal()) {
            return ActionStatus.ActionPass;
        } else if (ordinal == ActionStatus.ActionMutex.ordinal()) {
            return ActionStatus.ActionMutex;
        } else if (ordinal == ActionStatus.ActionTimeout.ordinal()) {
            return ActionStatus.ActionTimeout;
        }
        return ActionStatus.ActionWait;
    }

    /**
     * detecting is set before start so the loop's first check passes; running stays false until
     * startDetection.
     */
    public final void startDetectThread() {
        detecting = true;
        detectThread = new DetectThread();
        detectThread.setRunning(false);
        detectThread.start();
    }

    /**
     * A null or empty queue skips validation, and setActionQueue then substitutes a single default
     * Still step. The scan stops at the first Still, so Idle is only rejected before it: [Nod,
     * Still] passes, while [Idle, Still] throws for Idle.
     */
    public void startDetection(ArrayList<DetectParams> actionQueue, SessionCallback callback) throws LiveException {
        boolean hasStill = false;
        if (actionQueue != null && actionQueue.size() != 0) {
            actionsSet = true;
            for (int i = 0; i < actionQueue.size(); i++) {
                if (actionQueue.get(i).action == LiveAction.Idle) {
                    throw new LiveException("sdk not support action: " + LiveAction.Idle);
                }
                if (actionQueue.get(i).action == LiveAction.Still) {
                    hasStill = true;
                    break;
                }
            }
            if (!hasStill) {
                throw new LiveException("you should set action " + LiveAction.Still);
            }
        }
        listener = callback;
        // Native state is reset and the thread is given its queue and flash sequence before
        // running is set, so the loop only starts on frames once that state is in place.
        THIDLiveDetectLibrary.INSTANCE.reset();
        if (detectThread != null) {
            detectThread.setActionQueue(actionQueue);
            detectThread.initState();
            detectThread.setRunning(true);
        }
    }

    /**
     * Each setting overrides its default only when positive. maxEyeDist is kept only when it
     * exceeds settings.minEyeDist as given: for example, min 80 and max 200 give 80 and 200, while
     * min 80 and max 70 fall back to 180.
     */
    public void applyConfig(LivenessSettings settings) {
        int minEyeDist = 60;
        int maxEyeDist = 180;
        int roiLeft = 30;
        int roiTop = 30;
        int roiRight = 30;
        int roiBottom = 30;
        boolean allowWearMask = false;
        boolean allowManyFace = true;
        boolean allowWearGlasses = true;
        boolean allowMouthOpen = true;
        boolean allowFaceOcclusion = false;
        if (settings != null) {
            minEyeDist = (settings.minEyeDist > 0) ? settings.minEyeDist : minEyeDist;
            maxEyeDist = (settings.maxEyeDist > settings.minEyeDist) ? settings.maxEyeDist : maxEyeDist;
            roiLeft = (settings.roiLeft > 0) ? settings.roiLeft : roiLeft;
            roiRight = (settings.roiRight > 0) ? settings.roiRight : roiRight;
            roiTop = (settings.roiTop > 0) ? settings.roiTop : roiTop;
            roiBottom = (settings.roiBottom > 0) ? settings.roiBottom : roiBottom;
            // Each check flag is inverted into an allow flag and sent as "1" or "0". With null
            // settings, masks and occlusion are disallowed, the other three checks are allowed,
            // and strictMode keeps its current value.
            allowWearMask = !settings.checkMaskWear;
            allowFaceOcclusion = !settings.checkOcclusion;
            allowMouthOpen = !settings.checkMouthOpen;
            allowManyFace = !settings.checkMultiFace;
            allowWearGlasses = !settings.checkGlassesWear;
            strictMode = settings.lightLive;
        }
        // Every key is sent on each call, so a later call with null settings puts all the
        // thresholds back to their defaults.
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("min_eye_dist", String.valueOf(minEyeDist));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("max_eye_dist", String.valueOf(maxEyeDist));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("roi_left", String.valueOf(roiLeft));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("roi_top", String.valueOf(roiTop));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("roi_right", String.valueOf(roiRight));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("roi_bottom", String.valueOf(roiBottom));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("allow_wear_mask", String.valueOf(allowWearMask ? 1 : 0));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("allow_many_face", String.valueOf(allowManyFace ? 1 : 0));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("allow_wear_glasses", String.valueOf(allowWearGlasses ? 1 : 0));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("allow_mouth_open", String.valueOf(allowMouthOpen ? 1 : 0));
        THIDLiveDetectLibrary.INSTANCE.setLiveConfig("allow_face_occlusion", String.valueOf(allowFaceOcclusion ? 1 : 0));
    }

    /**
     * Frames are dropped silently before init or after stopDetectThread; DetectThread.feedFrame
     * also drops them while not running.
     */
    public void feedFrame(byte[] src, int format, int width, int height, int rotation, boolean mirror) {
        if (initialized && detectThread != null) {
            detectThread.feedFrame(src, format, width, height, rotation, mirror);
        }
    }

    /**
     * Clearing detecting ends the loop after its current iteration. The field is nulled before the
     * join, so feedFrame stops forwarding frames. If the calling thread is interrupted while
     * joining, the stack trace is printed and the method returns without waiting further.
     */
    public final void stopDetectThread() {
        detecting = false;
        try {
            Thread thread = detectThread;
            detectThread = null;
            if (thread != null) {
                thread.interrupt();
                thread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // what: 1-检测结果 2-动作开始 3-动作结果 4-闪光颜色
    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the main looper. Returning false lets the Handler also call its own
        // handleMessage, which for this plain Handler does nothing.
        switch (msg.what) {
            case 1:
                FaceResult result = (FaceResult) msg.obj;
                // For Wait and Fail messages, result carries only the face box, type and count;
                // score and imageData are filled only for Live and NotLive.
                LiveResult liveResult = parseLiveResult(msg.arg1);
                if (listener != null) {
                    listener.onDetectResult(result, liveResult);
                }
                break;
            case 2:
                LiveAction openedAction = (LiveAction) msg.obj;
                if (listener != null) {
                    listener.onActionStart(openedAction);
                }
                break;
            case 3:
                LiveAction action = (LiveAction) msg.obj;
                ActionStatus status = parseActionResult(msg.arg1);
                if (listener != null) {
                    listener.onActionStatus(action, status);
                }
                break;
            case 4:
                LightColor flashColor = (LightColor) msg.obj;
                if (listener != null) {
                    listener.onLightColor(flashColor);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Holds one session's state machine. currentState is 0 between steps, the LiveAction ordinal
     * of the active step during a step, or 6 once the last step has passed. Main-thread calls set
     * the queue and flags, while run, detectFrame and updateState advance the state once per
     * frame.
     */
    public class DetectThread extends Thread {
        /**
         * Set just before buildResultPayload reads them, so they must be assigned before that
         * call.
         */
        public JSONObject faceRectJson;
        public JSONObject facePointJson;
        /**
         * Shared with the camera thread; its lock covers both storing a frame and converting it to
         * RGB.
         */
        public final FrameBuffer frameBuffer = new FrameBuffer();
        /**
         * Set after a frame is stored and cleared after it is processed, so only the newest stored
         * frame is handled and frames are never queued.
         */
        public boolean frameReady = false;
        public boolean running = false;
        public final ArrayList<DetectParams> actionQueue = new ArrayList<>(0);
        /**
         * Starts at -1, so the first step change in state 0 moves it to index 0.
         */
        public int actionQueueIndex;
        /**
         * Colour codes 1 to 4, mapped to LightColor by parseFlashColor.
         */
        public int[] flashColorSequence;
        public int flashColorIndex;
        /**
         * 0 means no colour is showing, and the next strict-mode updateState moves on to the next
         * colour.
         */
        public int flashColor;
        public int currentState;
        /**
         * The action whose interval controls the wait in state 0; it becomes 6 after the last
         * step.
         */
        public int currentActionCode;
        /**
         * Reset on every state change; timeouts and intervals are measured from it.
         */
        public long stateStartTime;

        /**
         * Builds "1" plus a random order of "234" plus "1"; for example, a shuffle of "423" gives
         * [1,4,2,3,1], which is White, Blue, Red, Green, White.
         */
        public void initState() {
            flashColorSequence = parseDigits("1" + shuffleDigits("234", 3) + "1");
            flashColor = 0;
            flashColorIndex = -1;
        }

        /**
         * The default step is Still with an 8000 ms timeout and a 1000 ms interval. These match
         * the fallbacks in getActionTimeout and getActionInterval.
         */
        public void setActionQueue(List<DetectParams> actions) {
            actionQueue.clear();
            if (actions != null && actions.size() != 0) {
                actionQueue.addAll(actions);
            } else {
                DetectParams params = new DetectParams();
                params.action = LiveAction.Still;
                params.timeoutMs = 8000;
                params.intervalMs = 1000;
                actionQueue.add(params);
            }
            // Begins in state 0, using the first step's interval as the initial wait; with the
            // default queue, Still starts once a valid face is seen more than 1000 ms after this
            // call.
            currentState = 0;
            currentActionCode = actionQueue.get(0).action.ordinal();
            stateStartTime = System.currentTimeMillis();
            actionQueueIndex = -1;
        }

        public void setRunning(boolean yes) {
            this.running = yes;
        }

        public void feedFrame(byte[] src, int format, int width, int height, int rotation, boolean mirror) {
            // Frames are stored only while running.
            if (running) {
                frameBuffer.setFrame(src, format, width, height, rotation, mirror);
                frameReady = true;
            }
        }

        @Override
        public void run() {
            while (detecting) {
                if (running && frameReady) {
                    // The buffer holds the frame as it looks after rotation, so width and height
                    // swap here. A 640x480 frame needs 480 * 640 * 3 = 921600 bytes, the same size
                    // either way round, and for rotation 90 or 270 the detector is told 480 wide
                    // by 640 tall. setFrame takes the same lock, so a new frame waits until this
                    // one is converted.
                    byte[] rgbData;
                    synchronized (frameBuffer) {
                        int width = frameBuffer.height; // interchanged
                        int height = frameBuffer.width;
                        rgbData = new byte[width * height * 3];
                        if (frameBuffer.format == 0) {
                            YuvUtils.convertYuvToRgb(frameBuffer.data, rgbData, height, width, frameBuffer.rotation, frameBuffer.mirrored);
                        } else {
                            // Any format other than 0 is copied byte for byte, so the buffer must
                            // already be 3 bytes per pixel and at least width*height*3 long, or
                            // arraycopy throws.
                            System.arraycopy(frameBuffer.data, 0, rgbData, 0, rgbData.length);
                        }
                    }
                    if (frameBuffer.rotation == 90 || frameBuffer.rotation == 270) {
                        // A given action queue or strict mode selects the stateful detectFrame;
                        // otherwise each frame gets the one-shot check.
                        if (withinSequence() || isStrictMode()) {
                            detectFrame(rgbData, frameBuffer.height, frameBuffer.width);
                        } else {
                            detectSingleFrame(rgbData, frameBuffer.height, frameBuffer.width);
                        }
                    } else {
                        if (withinSequence() || isStrictMode()) {
                            detectFrame(rgbData, frameBuffer.width, frameBuffer.height);
                        } else {
                            detectSingleFrame(rgbData, frameBuffer.width, frameBuffer.height);
                        }
                    }
                    // Cleared only after detection finishes, so a frame stored during detection is
                    // not processed on its own.
                    frameReady = false;
                }
            }
        }

        /**
         * One-shot check. Status 0 posts Wait on every frame, status 1 or 2 resets the library and
         * posts Live or NotLive with a signed image, and any other status posts nothing. The face
         * box, type and count are filled in from faceInspector on every frame.
         */
        public final void detectSingleFrame(byte[] rgbData, int width, int height) {
            THIDSybeRoResult sybeRoResult = new THIDSybeRoResult();
            FaceResult result = new FaceResult();

            // 0-等待 1-活体通过 2-活体未通过 3-其他
            THIDLiveDetectLibrary.INSTANCE.liveDetectSingle(rgbData, width, height, sybeRoResult);
            result.faceType = toFaceType(sybeRoResult.faceInspector.faceType);
            result.faceNum = sybeRoResult.faceInspector.faceNum;
            result.x = sybeRoResult.faceInspector.faceRect.x;
            result.y = sybeRoResult.faceInspector.faceRect.y;
            result.width = sybeRoResult.faceInspector.faceRect.width;
            result.height = sybeRoResult.faceInspector.faceRect.height;

            if (sybeRoResult.liveStatus == 0) {
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 1;
                message.arg1 = LiveResult.Wait.ordinal();
                handler.sendMessage(message);
            } else if (sybeRoResult.liveStatus == 1) {
                // Resetting after a decision makes the next frame start a new check.
                THIDLiveDetectLibrary.INSTANCE.reset();

                result.score = sybeRoResult.liveScore;
                // The image is built from the frame this thread passed in, whereas detectFrame
                // uses the image the library returns.
                Bitmap bmp = toBitmap(rgbData, width, height);
                faceRectJson = faceRectToJson(sybeRoResult.faceInspector.faceRect);
                facePointJson = facePointToJson(sybeRoResult.faceInspector.facePoint);
                result.imageData = buildResultPayload(bmp);

                Message passMessage = handler.obtainMessage();
                passMessage.obj = result;
                passMessage.what = 1;
                passMessage.arg1 = LiveResult.Live.ordinal();
                handler.sendMessage(passMessage);
            } else if (sybeRoResult.liveStatus == 2) {
                THIDLiveDetectLibrary.INSTANCE.reset();

                result.score = sybeRoResult.liveScore;
                Bitmap bmp = toBitmap(rgbData, width, height);
                faceRectJson = faceRectToJson(sybeRoResult.faceInspector.faceRect);
                facePointJson = facePointToJson(sybeRoResult.faceInspector.facePoint);
                result.imageData = buildResultPayload(bmp);

                Message passMessage = handler.obtainMessage();
                passMessage.obj = result;
                passMessage.what = 1;
                passMessage.arg1 = LiveResult.NotLive.ordinal();
                handler.sendMessage(passMessage);
            }
        }

        /**
         * Stateful check driven by currentState, which is passed to the native call. Statuses 1
         * and 2 give Live or NotLive, and 3 and 5 both give Fail. Statuses 4 and 6 post no detect
         * result, but updateState acts on them after every frame.
         */
        public final void detectFrame(byte[] rgbData, int width, int height) {
            THIDSybeRoResult sybeRoResult = new THIDSybeRoResult();
            FaceResult result = new FaceResult();

            // 0-等待 1-活体通过 2-活体未通过 3-其他
            THIDLiveDetectLibrary.INSTANCE.liveDetectFrame(rgbData, width, height, currentState, sybeRoResult);
            result.faceType = toFaceType(sybeRoResult.faceInspector.faceType);
            result.faceNum = sybeRoResult.faceInspector.faceNum;
            result.x = sybeRoResult.faceInspector.faceRect.x;
            result.y = sybeRoResult.faceInspector.faceRect.y;
            result.width = sybeRoResult.faceInspector.faceRect.width;
            result.height = sybeRoResult.faceInspector.faceRect.height;

            // Debug JPEGs are only saved during an active step, never in state 0 or 6. In a strict
            // Still step only status-6 frames are saved, as light-<colour>-<timestamp>.jpg;
            // otherwise status 6 or 4 frames are saved as action-<state>-<timestamp>.jpg.
            if (currentState != 0 && currentState != 6) {
                if (currentState == 1 && isStrictMode()) {
                    // 当前状态为动作状态，且处于严格模式下，只保存闪光状态下的情况
                    if (sybeRoResult.liveStatus == 6 && saveFolder != null) {
                        Bitmap bitmap = toBitmap(rgbData, width, height);
                        byte[] imageData = compressJpeg(bitmap, 80);
                        String imagePath = saveFolder + File.separator + String.format(Locale.getDefault(), "light-%d-%s.jpg", flashColor, getTimestamp());
                        saveBytesToFile(imageData, imagePath);
                    }
                } else if ((sybeRoResult.liveStatus == 6 || sybeRoResult.liveStatus == 4)
                        && saveFolder != null) {
                    Bitmap bitmap = toBitmap(rgbData, width, height);
                    byte[] imageData = compressJpeg(bitmap, 80);
                    String imagePath = saveFolder + File.separator + String.format(Locale.getDefault(), "action-%d-%s.jpg", currentState, getTimestamp());
                    saveBytesToFile(imageData, imagePath);
                }
            }

            if (sybeRoResult.liveStatus == 0) {
                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 1;
                message.arg1 = LiveResult.Wait.ordinal();
                handler.sendMessage(message);
            } else if (sybeRoResult.liveStatus == 1) {
                THIDLiveDetectLibrary.INSTANCE.reset();

                // The final image comes from the library's own buffer at 3 bytes per pixel; for a
                // 480x640 result, 921600 bytes are read from the native pointer.
                byte[] bytes = sybeRoResult.data.getByteArray(0, sybeRoResult.width * sybeRoResult.height * 3);
                Bitmap srcBitmap = toBitmap(bytes, sybeRoResult.width, sybeRoResult.height);
                faceRectJson = faceRectToJson(sybeRoResult.faceInspector.faceRect);
                facePointJson = facePointToJson(sybeRoResult.faceInspector.facePoint);

                result.score = sybeRoResult.liveScore;
                result.imageData = buildResultPayload(srcBitmap);

                Message passMessage = handler.obtainMessage();
                passMessage.obj = result;
                passMessage.what = 1;
                passMessage.arg1 = LiveResult.Live.ordinal();
                handler.sendMessage(passMessage);
            } else if (sybeRoResult.liveStatus == 2) {
                THIDLiveDetectLibrary.INSTANCE.reset();

                byte[] bytes = sybeRoResult.data.getByteArray(0, sybeRoResult.width * sybeRoResult.height * 3);
                Bitmap srcBitmap = toBitmap(bytes, sybeRoResult.width, sybeRoResult.height);
                faceRectJson = faceRectToJson(sybeRoResult.faceInspector.faceRect);
                facePointJson = facePointToJson(sybeRoResult.faceInspector.facePoint);

                result.score = sybeRoResult.liveScore;
                result.imageData = buildResultPayload(srcBitmap);

                Message passMessage = handler.obtainMessage();
                passMessage.obj = result;
                passMessage.what = 1;
                passMessage.arg1 = LiveResult.NotLive.ordinal();
                handler.sendMessage(passMessage);
            } else if (sybeRoResult.liveStatus == 3) {
                THIDLiveDetectLibrary.INSTANCE.reset();

                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 1;
                message.arg1 = LiveResult.Fail.ordinal();
                handler.sendMessage(message);
            } else if (sybeRoResult.liveStatus == 5) {
                THIDLiveDetectLibrary.INSTANCE.reset();

                Message message = handler.obtainMessage();
                message.obj = result;
                message.what = 1;
                message.arg1 = LiveResult.Fail.ordinal();
                handler.sendMessage(message);
            }

            // Called after every frame, including the one that produced a final result.
            updateState(sybeRoResult.liveStatus, result.faceType);
        }

        /**
         * A strict Still step cycles through the flash colours: with no colour showing it picks
         * the next one and tells both the library and the UI. A status of 6 clears the colour so
         * the next one is picked, and on the last colour it passes the step. Any other state waits
         * out the interval in state 0, then starts the next step, which can pass, time out or
         * report mutex.
         */
        public final void updateState(int liveStatus, FaceType faceType) {
            long now = System.currentTimeMillis();
            if (currentState == 1 && isStrictMode()) {
                if (flashColor == 0) {
                    // flashColorIndex starts at -1 from initState, so the first increment selects
                    // index 0.
                    flashColorIndex++;
                    if (flashColorIndex < flashColorSequence.length) {
                        flashColor = flashColorSequence[flashColorIndex];
                        THIDLiveDetectLibrary.INSTANCE.setFlashColor(flashColor);
                        Message message = getHandler().obtainMessage();
                        message.what = 4;
                        message.obj = parseFlashColor(flashColor);
                        getHandler().sendMessage(message);
                    }
                } else {
                    // Both this lookup and getActionInterval use the first queue entry with a
                    // matching action, so repeated actions share the first entry's values.
                    long timeoutMillis = getActionTimeout(currentState);
                    // A timeout does not change state, so every following frame sends another
                    // ActionTimeout until the session is reset or restarted.
                    if (now - stateStartTime > timeoutMillis) {
                        Message timeoutMessage = getHandler().obtainMessage();
                        timeoutMessage.what = 3;
                        timeoutMessage.obj = parseActionType(currentState);
                        timeoutMessage.arg1 = ActionStatus.ActionTimeout.ordinal();
                        getHandler().sendMessage(timeoutMessage);
                    } else if (liveStatus == 6) { // 活体检测通过就让动作状态立即通过
                        // With sequence [1,4,2,3,1], colours at indexes 0 to 3 are cleared on
                        // status 6; at index 4 the colour is left set and the step passes instead.
                        if (flashColorIndex < flashColorSequence.length - 1) {
                            flashColor = 0;
                        }
                        if (flashColorIndex == flashColorSequence.length - 1) {
                            // 所有闪光序列完成之后就更新动作状态，让动作状态转变为下一个动作
                            Message message = getHandler().obtainMessage();
                            message.what = 3;
                            message.obj = parseActionType(currentState);
                            message.arg1 = ActionStatus.ActionPass.ordinal();
                            getHandler().sendMessage(message);
                            // For queue [Still, Nod], passing Still at index 0 returns to state 0
                            // with Nod's interval, and passing Nod at index 1 moves to state 6.
                            if (actionQueueIndex < actionQueue.size() - 1) { // 设置下一个动作
                                currentState = 0;
                                currentActionCode = actionQueue.get(actionQueueIndex + 1).action.ordinal();
                                stateStartTime = System.currentTimeMillis();
                            }
                            if (actionQueueIndex == actionQueue.size() - 1) { // 最后一个动作完成，所有动作都通过
                                currentState = 6;
                                currentActionCode = currentState;
                                stateStartTime = System.currentTimeMillis();
                            }
                        }
                    }
                }
            } else {
                if (currentState == 0) {
                    // A step only starts when the face is HS_FACE_TYPE_VALID and the interval has
                    // passed since the last state change; faces of any other type keep the session
                    // waiting.
                    if (faceType == FaceType.HS_FACE_TYPE_VALID && now - stateStartTime > getActionInterval(currentActionCode)) {
                        actionQueueIndex++;
                        if (actionQueueIndex < actionQueue.size()) {
                            currentState = actionQueue.get(actionQueueIndex).action.ordinal();
                            stateStartTime = System.currentTimeMillis();

                            Message message = getHandler().obtainMessage();
                            message.what = 2;
                            message.obj = parseActionType(currentState);
                            message.arg1 = ActionStatus.ActionWait.ordinal();
                            getHandler().sendMessage(message);
                        }
                    }
                } else {
                    long timeoutMillis = getActionTimeout(currentState);
                    if (now - stateStartTime > timeoutMillis) {
                        Message timeoutMessage = getHandler().obtainMessage();
                        timeoutMessage.what = 3;
                        timeoutMessage.obj = parseActionType(currentState);
                        timeoutMessage.arg1 = ActionStatus.ActionTimeout.ordinal();
                        getHandler().sendMessage(timeoutMessage);
                    } else if (liveStatus == 6) { // 活体检测通过就让动作状态立即通过
                        Message message = getHandler().obtainMessage();
                        message.what = 3;
                        message.obj = parseActionType(currentState);
                        message.arg1 = ActionStatus.ActionPass.ordinal();
                        getHandler().sendMessage(message);
                        if (actionQueueIndex < actionQueue.size() - 1) { // 设置下一个动作
                            currentState = 0;
                            currentActionCode = actionQueue.get(actionQueueIndex + 1).action.ordinal();
                            stateStartTime = System.currentTimeMillis();
                        }
                        if (actionQueueIndex == actionQueue.size() - 1) { // 最后一个动作完成，所有动作都通过
                            currentState = 6;
                            currentActionCode = currentState;
                            stateStartTime = System.currentTimeMillis();
                        }
                    } else if (liveStatus == 4) { // 动作互斥
                        Message mutexMessage = getHandler().obtainMessage();
                        mutexMessage.what = 3;
                        mutexMessage.obj = parseActionType(currentState);
                        mutexMessage.arg1 = ActionStatus.ActionMutex.ordinal();
                        getHandler().sendMessage(mutexMessage);
                    }
                }
            }
        }

        /**
         * Shuffles all the digits of ori with a Fisher-Yates swap, then keeps the first num of
         * them; "234" with 3 gives a permutation such as "342". A num larger than the digit count
         * makes arraycopy throw, and a null or empty ori gives "".
         */
        public final String shuffleDigits(String ori, int num) {
            final Random ran = new Random();
            StringBuilder sb = new StringBuilder();
            int[] source = parseDigits(ori);
            if (source == null) {
                return sb.toString();
            }
            for (int i = source.length - 1; i >= 0; i--) {
                int index = ran.nextInt(i + 1);
                int tmp = source[index];
                source[index] = source[i];
                source[i] = tmp;
            }
            int[] dest = new int[num];
            System.arraycopy(source, 0, dest, 0, num);
            for (int i = 0; i < dest.length; i++) {
                sb.append(dest[i]);
            }
            return sb.toString();
        }

        /**
         * Parses each character as one digit, so "134" gives [1,3,4]. A non-digit character throws
         * NumberFormatException, and a null or empty string returns null.
         */
        public final int[] parseDigits(String source) {
            if (!TextUtils.isEmpty(source)) {
                source.trim();
                source.replace(" ", "");
                int[] dest = new int[source.length()];
                for (int i = 0; i < source.length(); i++) {
                    dest[i] = Integer.parseInt(source.substring(i, i + 1));
                }
                return dest;
            }
            return null;
        }

        /**
         * 0 and any code outside 1 to 4 map to None.
         */
        public final LightColor parseFlashColor(int flashColor) {
            if (flashColor == 1) {
                return LightColor.White;
            } else if (flashColor == 2) {
                return LightColor.Red;
            } else if (flashColor == 3) {
                return LightColor.Green;
            } else if (flashColor == 4) {
                return LightColor.Blue;
            }
            return LightColor.None;
        }

        /**
         * Any exception, including one from a null data array, is printed and swallowed, so a bad
         * save folder does not stop detection.
         */
        public final void saveBytesToFile(byte[] data, String fileName) {
            try (FileOutputStream fos = new FileOutputStream(fileName)) {
                fos.write(data);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The millisecond field keeps file names saved within the same second apart. A new
         * formatter is built on each call, so no SimpleDateFormat instance is shared.
         */
        public final String getTimestamp() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault());
            return sdf.format(new Date());
        }

        /**
         * Returns null when compression throws; both callers pass quality 80.
         */
        public final byte[] compressJpeg(Bitmap bitmap, int quality) {
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
                byte[] bytes = bos.toByteArray();
                bos.close();
                return bytes;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Embeds faceRectJson and facePointJson, which the caller sets just before this call, as
         * metadata in the signed image. The result is wrapped with the key and nonce only when
         * watermarkKey is non-empty.
         */
        public final byte[] buildResultPayload(Bitmap bitmap) {
            JSONObject metaData = new JSONObject();
            try {
                metaData.put("sdkVer", "Android-3.5.2");
                metaData.put("faceRect", faceRectJson);
                metaData.put("facePoint", facePointJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            byte[] imageData = SignedImageCodec.buildSignedImage(bitmap, metaData);
            if (watermarkKey != null && watermarkKey.length() > 0) {
                return SignedImageCodec.buildPacket(imageData, watermarkKey, nonce);
            } else {
                return imageData;
            }
        }

        /**
         * Codes 1 to 16 map to the matching types; 0 and anything else become HS_FACE_TYPE_NULL.
         */
        public final FaceType toFaceType(int value) {
            switch (value) {
                case 1:
                    return FaceType.HS_FACE_TYPE_VALID;
                case 2:
                    return FaceType.HS_FACE_TYPE_MULTI;
                case 3:
                    return FaceType.HS_FACE_TYPE_CLOSE;
                case 4:
                    return FaceType.HS_FACE_TYPE_FAR;
                case 5:
                    return FaceType.HS_FACE_TYPE_OUTSIDE;
                case 6:
                    return FaceType.HS_FACE_TYPE_YAW;
                case 7:
                    return FaceType.HS_FACE_TYPE_PITCH;
                case 8:
                    return FaceType.HS_FACE_TYPE_ROLL;
                case 9:
                    return FaceType.HS_FACE_TYPE_BLUR;
                case 10:
                    return FaceType.HS_FACE_TYPE_LIGHT;
                case 11:
                    return FaceType.HS_FACE_TYPE_MASK;
                case 12:
                    return FaceType.HS_FACE_TYPE_OCCLUSION;
                case 13:
                    return FaceType.HS_FACE_TYPE_GLASSES;
                case 14:
                    return FaceType.HS_FACE_TYPE_MOVING;
                case 15:
                    return FaceType.HS_FACE_TYPE_MOUTH_OPEN;
                case 16:
                    return FaceType.HS_FACE_TYPE_EYES_CLOSE;
                default:
                    return FaceType.HS_FACE_TYPE_NULL;
            }
        }

        /**
         * Codes 1 to 5 map to the actions; 0, 6 and anything else become Idle.
         */
        public final LiveAction parseActionType(int actionCode) {
            if (actionCode == 1) {
                return LiveAction.Still;
            } else if (actionCode == 2) {
                return LiveAction.Nod;
            } else if (actionCode == 3) {
                return LiveAction.Shake;
            } else if (actionCode == 4) {
                return LiveAction.Blink;
            } else if (actionCode == 5) {
                return LiveAction.OpenMouth;
            }
            return LiveAction.Idle;
        }

        /**
         * The (int) casts drop any fractional part, so 12.7 becomes 12.
         */
        public final JSONObject faceRectToJson(THIDFaceRect rect) {
            JSONObject rectJson = new JSONObject();
            try {
                rectJson.put("x", (int) rect.x);
                rectJson.put("y", (int) rect.y);
                rectJson.put("width", (int) rect.width);
                rectJson.put("height", (int) rect.height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return rectJson;
        }

        public final JSONObject facePointToJson(THIDFacePoint point) {
            JSONObject pointJson = new JSONObject();
            try {
                pointJson.put("left_eye_x", (int) point.left_eye.x);
                pointJson.put("left_eye_y", (int) point.left_eye.y);
                pointJson.put("right_eye_x", (int) point.right_eye.x);
                pointJson.put("right_eye_y", (int) point.right_eye.y);
                pointJson.put("nose_tip_x", (int) point.nose_tip.x);
                pointJson.put("nose_tip_y", (int) point.nose_tip.y);
                // The native field names are renamed here, so left_mouth is written as
                // mouth_left_x and mouth_left_y.
                pointJson.put("mouth_left_x", (int) point.left_mouth.x);
                pointJson.put("mouth_left_y", (int) point.left_mouth.y);
                pointJson.put("mouth_right_x", (int) point.right_mouth.x);
                pointJson.put("mouth_right_y", (int) point.right_mouth.y);
                pointJson.put("mouth_top_x", (int) point.top_mouth.x);
                pointJson.put("mouth_top_y", (int) point.top_mouth.y);
                pointJson.put("mouth_bottom_x", (int) point.bottom_mouth.x);
                pointJson.put("mouth_bottom_y", (int) point.bottom_mouth.y);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return pointJson;
        }

        /**
         * Falls back to 1000 ms when no entry matches, as for code 6 after the last step.
         */
        public final int getActionInterval(int actionCode) {
            for (DetectParams detectParams : actionQueue) {
                if (actionCode == detectParams.action.ordinal()) {
                    return detectParams.intervalMs;
                }
            }
            return 1000;
        }

        /**
         * Falls back to 8000 ms when no entry matches.
         */
        public final int getActionTimeout(int actionCode) {
            for (DetectParams detectParams : actionQueue) {
                if (actionCode == detectParams.action.ordinal()) {
                    return detectParams.timeoutMs;
                }
            }
            return 8000;
        }

        /**
         * Expands RGB to 4 bytes per pixel with alpha 255, laid out in memory as R, G, B, A, the
         * order copyPixelsFromBuffer reads for ARGB_8888. data must hold at least width*height*3
         * bytes. A width or height of 0 or less returns null.
         */
        public final Bitmap toBitmap(byte[] data, int width, int height) {
            if (width > 0 && height > 0) {
                byte[] raw = new byte[data.length * 4];
                for (int i = 0; i < data.length / 3; i++) {
                    raw[i * 4] = data[i * 3];
                    raw[i * 4 + 1] = data[i * 3 + 1];
                    raw[i * 4 + 2] = data[i * 3 + 2];
                    raw[i * 4 + 3] = (byte) 0xFF;
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(raw));
                return bitmap;
            }
            return null;
        }
    }

    private Handler getHandler() {
        return handler;
    }

    /**
     * True once startDetection has received a non-empty action queue.
     */
    private boolean withinSequence() {
        return actionsSet;
    }

    /**
     * Reflects settings.lightLive from the last applyConfig that had non-null settings.
     */
    private boolean isStrictMode() {
        return strictMode;
    }
}
