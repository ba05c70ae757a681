/*
 * Runs a full-screen face liveness check and returns its outcome to the calling activity. onCreate
 * reads the launch extras into camera and detection settings, builds the LivenessSession, lays out
 * a square face window over the camera preview and creates the sound player. onResume asks for the
 * camera permission and starts the session with the parsed action list. The session then drives
 * the screen through the FrameListener callbacks: each action gets a text prompt, a sound and a
 * progress ring timed to the action limit, passes show a tick, light colors tint the overlay, and
 * face problems show throttled tips. Every ending goes through a finishWith method or onPause,
 * which share the finished flag; the first one stops the animations, releases the session and
 * returns an error code and message, plus the image and face rect for a live or not-live verdict.
 */
package com.dravelin.ivs.easy.app;

import app.media.DisplayUtils;
import app.media.AudioPlayer;
import app.media.IntArrayUtils;
import app.media.ResourceUtils;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravelin.ivs.alg.LiveException;
import com.dravelin.ivs.easy.view.FaceLayerView;
import com.dravelin.ivs.easy.view.HookAnimationView;
import com.dravelin.ivs.easy.view.RoundProgressBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.liveness2.DetectParams;
import app.liveness2.FaceResult;
import app.liveness2.ActionStatus;
import app.liveness2.LiveAction;
import app.liveness2.LightColor;
import app.liveness2.LiveResult;
import app.liveness2.FaceType;
import app.liveness2.LivenessSettings;

import app.sybero.camera.CameraConfig;
import app.sybero.camera.FrameListener;
import app.sybero.camera.PreviewLayout;
import app.sybero.camera.LivenessSession;

import notch.NotchHelper;

public class LiveDetectActivity extends Activity implements FrameListener {

    public static final String TAG = LiveDetectActivity.class.getSimpleName();
    /**
     * Passed to requestPermissions with request code 0; onRequestPermissionsResult reads only the
     * first grant, which matches this single-entry array.
     */
    public final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public ImageView maskRing;
    public RelativeLayout faceRingLayout;
    public RelativeLayout remindContainer;
    public RelativeLayout previewContainer;
    public TextView remindText, toastText;
    public HookAnimationView successAnimView;
    public RoundProgressBarView progressBar;
    public FaceLayerView faceLayerView;
    public RelativeLayout customContainer;
    public ValueAnimator progressAnimator;
    public AudioPlayer audioPlayer;
    /**
     * Last and second-to-last actions of the parsed list, set in startDetection; onLiveFrame
     * compares a passed action against them to pick the final prompt or a distinct sound clip.
     */
    public LiveAction lastAction, secondLastAction;
    /**
     * One decimal digit per action, each an index into LiveAction.values(); it becomes "1" when
     * the extra is reported empty.
     */
    public String actionList;
    public String saveFolder, license, signKey;
    /**
     * Window brightness read in onCreate, before onResume forces full brightness; onPause writes
     * it back.
     */
    public float screenBrightness;
    /**
     * finished makes the exit paths run once: onPause and the three finishWith methods check and
     * set it. askingPermission marks that the permission dialog is up, so the pause it causes is
     * not taken as leaving the screen.
     */
    public boolean useEnglish, finished, soundEnabled, cameraBack, askingPermission;
    /**
     * Portrait preview size used for layout ratios; readIntentExtras switches it to 720 by 1280
     * for the high quality extra, and initDetector hands the two values to the camera swapped.
     */
    public int previewWidth = 480, previewHeight = 640;
    public LivenessSession detector;

    public LivenessSettings detectConfig;
    /**
     * Time of the last toast update in showFaceTip, which limits updates to one every 500 ms.
     */
    public long lastFaceTipTime = 0;
    public NotchHelper notchHelper = NotchHelper.getInstance();
    /**
     * Seconds allowed per action, kept within 3 to 30 by readIntentExtras; it sets each
     * DetectParams timeout and the progress ring duration.
     */
    public int actionTimeoutSeconds = 8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which initViews calls later in
        // this method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Extras are read first because initDetector needs the license, signKey, camera side,
        // preview size and detectConfig set here.
        readIntentExtras();
        // Saved so onPause can restore it after onResume raises the brightness to full.
        screenBrightness = DisplayUtils.getScreenBrightness(this);
        // With no stored folder the value stays null and the finish methods skip saving the image.
        saveFolder = PreferenceManager.getDefaultSharedPreferences(this).getString("HSSybeRoSaveFolder", null);
        // The detector is built before the views so layoutPreview can attach its preview; if
        // building fails, finishWithError(2) has already run, yet the views and audio are still
        // set up.
        initDetector();
        initViews();
        initAudioPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releaseDetector does nothing when a finish method already released the detector; the
        // player release is requested again, since that field is never cleared.
        releaseDetector();
        releaseAudioPlayer();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts back the brightness saved in onCreate, so the full level set in onResume lasts only
        // while the screen is resumed.
        DisplayUtils.setScreenBrightness(this, screenBrightness);

        // Any pause before a result is set ends the screen with RESULT_CANCELED, except the pause of
        // the camera permission dialog; the finished flag keeps this from running after a finishWith
        // call.
        if (!finished && !askingPermission) {
            finished = true;
            releaseAudioPlayer();
            cancelProgressAnimation();
            hideSuccessAnim();
            releaseDetector();
            // RESULT_CANCELED carries no result bundle, unlike the finishWith paths, which all
            // report RESULT_OK with an errorCode.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Full brightness while the check runs; onPause restores the saved value.
        DisplayUtils.setScreenBrightness(this, 1f);
        // Reset on each resume; onPause and the finish methods set it again.
        finished = false;
        // When a request is made this sets askingPermission, which the check below reads.
        requestCameraPermission();
        // Detection starts once the camera permission is granted; the dialog resumes the screen.
        if (!askingPermission) startDetection();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first so the next pause is treated as leaving the screen again.
        askingPermission = false;
        // An empty result array, as after an interrupted request, counts as denial; denial reports
        // code 3, whose message speaks of opening the camera.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finishWithError(3); // 摄像头权限被拒绝
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Log.i(TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ", newConfig.screenWidthDp:" + newConfig.screenWidthDp);
        Log.i(TAG, "screenHeight:" + DisplayUtils.getScreenWidth(this) + ", screenWidth:" + DisplayUtils.getScreenHeight(this));

        // Recomputes preview and overlay geometry for the new screen size; the preview view added
        // in layoutPreview is kept, not created again.
        relayoutPreview();
    }

    @Override
    public void onLiveStart(LiveAction action) {
        // Sound first, then the text prompt and a fresh progress ring; both helpers ignore actions
        // they do not list.
        playActionCue(action);
        showActionHint(action);
    }

    @Override
    public void onLiveFrame(LiveAction action, ActionStatus status) {
        // Only the three listed statuses act; any other status leaves the screen unchanged.
        if (status == ActionStatus.ActionPass) {
            // end() jumps the ring to its full value, while cancel() in the finish paths stops it
            // where it is.
            endProgressAnimation();

            // Matching is by action value, not position, so when the last action also appears
            // earlier in the list, passing that earlier one takes this branch too and gets no tick
            // or sound.
            if (action == lastAction) {
                remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "liveDetectTextEn" : "liveDetectText"));
                remindText.setVisibility(View.VISIBLE);
            } else {
                showSuccessAnim();
                remindText.setText("");
                // Clip indices follow the scheme of playActionCue, the English index being the
                // other one plus 7; with one or two actions and no earlier start, secondLastAction
                // is null and the general clip plays.
                if(secondLastAction != null && action == secondLastAction){
                    audioPlayer.play(useEnglish ? 14 : 7);

                }else{
                    audioPlayer.play(useEnglish ? 13 : 6);

                }
            }

        } else if (status == ActionStatus.ActionTimeout) {
            // Reset before finishing; finishWithError then releases the detector and reports code
            // 4 here, or 6 for the mutex status below.
            if (detector != null) detector.reset();
            finishWithError(4); //活体检测超时
        } else if (status == ActionStatus.ActionMutex) {
            if (detector != null) detector.reset();
            finishWithError(6); //活体检测动作不规范
        }
    }

    @Override
    public void onLightColor(LightColor color) {
        Log.i(TAG, "begin light :" + color);
        if (faceLayerView != null) {
            // The null check covers a call before initViews has assigned the overlay view.
            faceLayerView.updateBgColor(colorForLight(color));
        }
    }

    @Override
    public void onLiveFinish(FaceResult faceResult, LiveResult result) {
        // Tips are updated for every result, including ones that end nothing.
        showFaceTip(faceResult.faceType);

        // Each ending result resets the session and hands off to a finish method, which releases
        // it; any other result value only updates the tips.
        if (result == LiveResult.Fail) { // 人脸检测异常失败
            if (detector != null) detector.reset();
            finishWithError(5);
        } else if (result == LiveResult.Live) { // 活体通过
            if (detector != null) detector.reset();
            finishWithLive(faceResult);
        } else if (result == LiveResult.NotLive) { // 活体未通过
            if (detector != null) detector.reset();
            finishWithNotLive(faceResult);
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // A null license here makes initDetector fall back to the bundled asset.
        license = intent.getStringExtra("license");
        signKey = intent.getStringExtra("signKey");
        soundEnabled = intent.getBooleanExtra("openSound", true);
        cameraBack = intent.getBooleanExtra("isCameraBack", false);
        int actionTimeoutSeconds = intent.getIntExtra("actionTimeout", 8);
        // Inclusive range: 2 or 31 both fall back to 8, while 3 and 30 are kept as given.
        if(actionTimeoutSeconds < 3 || actionTimeoutSeconds > 30){
            this.actionTimeoutSeconds = 8;
        }else {
            this.actionTimeoutSeconds = actionTimeoutSeconds;
        }
        String actionList = intent.getStringExtra("actionList");
        if (IntArrayUtils.isNotEmpty(actionList)) {
            this.actionList = actionList;
        } else {
            this.actionList = "1";
        }
        useEnglish = intent.getBooleanExtra("useEnglish", false);

        // The high quality flag changes the preview size, the maximum eye distance and, through
        // layoutPreview, the preview's top margin.
        boolean pixel1280 = intent.getBooleanExtra("highQualityPixel", false);
        boolean openLightLive = intent.getBooleanExtra("openLightLive", false);

        if (pixel1280) {
            previewWidth = 720;
            previewHeight = 1280;
        }

        detectConfig = new LivenessSettings();
        // The flag that switches lightLive on below also raises the minimum eye distance from
        // 60 to 90.
        detectConfig.minEyeDist = openLightLive ? 90 : 60;
        // The upper eye distance follows resolution: 180 at 480 by 640, 240 at 720 by 1280.
        detectConfig.maxEyeDist = pixel1280 ? 240 : 180;
        // Region margins are 30 on every side whatever the extras say.
        detectConfig.roiLeft = 30;
        detectConfig.roiTop = 30;
        detectConfig.roiRight = 30;
        detectConfig.roiBottom = 30;
        detectConfig.checkOcclusion = intent.getBooleanExtra("checkOcclusion", true);   // 开关检测人脸遮挡功能
        detectConfig.checkMaskWear = intent.getBooleanExtra("checkMaskWear", true);      // 开关检测是否佩戴口罩功能
        // The mouth check comes from the closeMouthQuality extra and is off unless that extra is
        // set.
        detectConfig.checkMouthOpen = intent.getBooleanExtra("closeMouthQuality", false);  // 开关检测嘴部质量功能
        detectConfig.checkMultiFace = intent.getBooleanExtra("checkMultiFace", true);
        detectConfig.checkGlassesWear = intent.getBooleanExtra("checkGlassesWear", false);
        detectConfig.lightLive = openLightLive;   // 开关炫光功能
    }

    public final void initViews() {
        // The layout and every view id are looked up by name through ResourceUtils rather than
        // through generated ids.
        setContentView(ResourceUtils.getResId(this, "layout", "activity_livedetectv2"));

        // Notch handling runs once the content view exists and before the preview is sized against
        // the screen.
        adaptNotchScreen();

        // Sizes the preview container and attaches the detector preview; the mask geometry below
        // reads the params it sets.
        layoutPreview();
        // License过期提示
        try {
            String lastDay = LivenessSession.formatValue(license);
            // Both days parse as yyyyMMdd integers, so subtracting 10000 moves the last day back
            // one year: if its number exceeds today's by 9686, diff is -314 and the last day is
            // shown; by 10500, diff is 500 and nothing is shown.
            int diff = Integer.parseInt(lastDay) - Integer.parseInt(getDayString()) - 10000;
            if (diff < 0) {
                ((TextView) findViewById(ResourceUtils.getResId(this, "id", "face_license_text")))
                        .setText(lastDay);
            }
        } catch (Exception ex) {
            // Any failure here, a non-numeric day included, is printed and the screen continues
            // without the notice.
            ex.printStackTrace();
        }

        previewContainer = findViewById(ResourceUtils.getResId(this, "id", "face_preview_container"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();

        faceLayerView = findViewById(ResourceUtils.getResId(this, "id", "face_mask_layer"));
        // 两个ui尺寸一致
        int maskSize = params.width;
        // In portrait the mask is a square as wide as the preview and centred vertically: a 648 by
        // 864 preview gives maskSize 648, left at the preview's left margin and top at its top
        // margin plus (864 - 648) / 2 = 108.
        int left = params.leftMargin;
        int top = params.topMargin + (params.height - maskSize) / 2;

        // Landscape narrows the square to three quarters of the preview width and centres it both
        // ways.
        if (DisplayUtils.isLandscape(this)) {
            maskSize = (3 * params.width) / 4;
            left = params.leftMargin + (params.width - maskSize) / 2;
            top = params.topMargin + (params.height - maskSize) / 2;
        }

        RectF rectHollow = new RectF(left, top, left + maskSize, top + maskSize);
        faceLayerView.drawHollowRect(rectHollow);

        // Drawn only when useEnglish is false, from a new copy of the hollow rect.
        if (!useEnglish) {
            faceLayerView.drawHintRect(new RectF(rectHollow));
        }

        maskRing = findViewById(ResourceUtils.getResId(this, "id", "face_mask_ring"));
        params = (RelativeLayout.LayoutParams) maskRing.getLayoutParams();
        //基于faceLayerView的偏移量
        params.leftMargin = left - maskSize / 10;
        // The ring is a fifth larger than the mask and centred on it: for maskSize 648 the width
        // is 648 + 129 = 777, the left margin moves 64 left and the top margin 64 up, integer
        // division leaving the extra pixel on the right and bottom.
        params.width = maskSize + maskSize / 5;
        params.height = maskSize + maskSize / 5;
        //基于faceLayerView的偏移量
        params.topMargin = top - (maskSize / 5) / 2;
        maskRing.setLayoutParams(params);

        faceRingLayout = findViewById(ResourceUtils.getResId(this, "id", "face_ring_rl"));
        params = (RelativeLayout.LayoutParams) faceRingLayout.getLayoutParams();
        // This layout is one pixel larger than the mask on each side, so 648 becomes 650.
        params.topMargin = top - 1 ;
        params.leftMargin = left - 1;
        params.width = maskSize + 2;
        params.height = maskSize + 2;
        faceRingLayout.setLayoutParams(params);


        progressBar = findViewById(ResourceUtils.getResId(this, "id", "face_progress_bar"));
        successAnimView = findViewById(ResourceUtils.getResId(this, "id", "face_action_success"));

        remindContainer = findViewById(ResourceUtils.getResId(this, "id", "face_remind_container"));
        params = (RelativeLayout.LayoutParams) remindContainer.getLayoutParams();
        // English text sits above the mask by a quarter of its size, the other text inside it a
        // tenth below the top; the box is 1.5 times the mask wide and centred by the quarter-size
        // left shift.
        params.topMargin = useEnglish ? top - maskSize / 4 : top + maskSize / 10;
        params.width = maskSize + maskSize / 2;
        params.leftMargin = left - maskSize / 4;
        remindContainer.setLayoutParams(params);

        remindText = findViewById(ResourceUtils.getResId(this, "id", "face_remind_text"));
        // The prepare text stays until the first action prompt replaces it.
        remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "facePrepareTextEn" : "facePrepareText"));
        remindText.setTextColor(getResources().getColor(ResourceUtils.getResId(this,
                "color", useEnglish ? "remindTextColorEn" : "remindTextColor")));

        toastText = findViewById(ResourceUtils.getResId(this, "id", "face_toast_text"));
        toastText.setTextColor(getResources().getColor(ResourceUtils.getResId(this,
                "color", useEnglish ? "toastTextColorEn" : "toastTextColor")));

        final Button buttonQuit = findViewById(ResourceUtils.getResId(this, "id", "face_quit_button"));
        buttonQuit.setContentDescription(useEnglish ? "return" : "返回");
        buttonQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quit button ends with error code 8 under RESULT_OK, not with a cancel.
                finishWithError(8);
            }
        });

        customContainer = findViewById(ResourceUtils.getResId(this, "id", "face_custom_container"));
        // The custom view is optional: when that layout cannot be inflated the exception is logged
        // and the container stays empty.
        try {
            View customView = LayoutInflater.from(this).inflate(ResourceUtils.getResId(this, "layout", "sdk_user_custom_view"), null);

            RelativeLayout.LayoutParams ringParams = (RelativeLayout.LayoutParams) maskRing.getLayoutParams();
            params = (RelativeLayout.LayoutParams) customContainer.getLayoutParams();
            // Placed right under the mask ring using the ring params set above, so it must come
            // after the ring layout.
            params.topMargin = ringParams.topMargin + ringParams.height;
            customContainer.setLayoutParams(params);

            customContainer.addView(customView);
        } catch (Exception e) {
            Log.i(TAG, "sdk not find sdk_user_custom_view.xml");
        }
    }

    public final void initAudioPlayer() {
        audioPlayer = new AudioPlayer(this);
        // With sound off the player still exists at volume 0, so callbacks call play without a
        // null check.
        audioPlayer.setVolume(soundEnabled ? 0.8f : 0);
    }

    public final void initDetector() {
        // The intent's license wins; the bundled asset is read only when it is absent, and a
        // missing or empty asset leaves license null.
        if (license == null) {
            byte[] bytes = readAsset(this, "Mobile_Live.lic");
            if (bytes != null) {
                // Decoded with the platform default charset.
                license = new String(bytes);
            }
        }

        try {
            CameraConfig cameraConfig = new CameraConfig();
            // "1" selects the front camera unless isCameraBack was set.
            cameraConfig.cameraId = cameraBack? "0": "1";        // 前后摄像头
            // Width and height are swapped: for the default 480 by 640 layout size the camera
            // config gets previewWidth 640 and previewHeight 480.
            cameraConfig.previewWidth = previewHeight;
            cameraConfig.previewHeight = previewWidth;
            detector = new LivenessSession(this, license, signKey, cameraConfig);
        } catch (LiveException e) {
            // The exception message is shown and code 2 ends the screen; detector stays null, so
            // setConfig below is skipped.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            finishWithError(2);
        }

        if(detector != null) detector.setConfig(detectConfig);
    }

    public final void releaseAudioPlayer() {
        if (audioPlayer != null) {
            audioPlayer.requestRelease();
        }
    }

    public final void releaseDetector() {
        if (detector != null) {
            detector.release();
            // Cleared so later detector calls, each behind a null check, do nothing.
            detector = null;
        }
    }

    public final int colorForLight(LightColor light) {
        // Channels are fractions from 0 to 1; a color not listed keeps all zero with alpha 0,
        // which yields a fully transparent 0.
        float r = 0;
        float g = 0;
        float b = 0;
        float a = 1.0f;

        if (light == LightColor.White) {
            r = 1.0f;
            g = 1.0f;
            b = 1.0f;
        } else if (light == LightColor.Red) {
            r = 1.0f;
        } else if (light == LightColor.Green) {
            g = 1.0f;
        } else if (light == LightColor.Blue) {
            b = 1.0f;
        } else {
            // 其他光色时返回透明色
            a = 0;
        }

        // Each channel is rounded to 0..255 and packed as ARGB: White gives 0xFFFFFFFF (int -1),
        // Red 0xFFFF0000, an unlisted color 0.
        return (int) (a * 255.0f + 0.5f) << 24 | (int) (r * 255.0f + 0.5f) << 16 |
                (int) (g * 255.0f + 0.5f) << 8 | (int) (b * 255.0f + 0.5f);
    }

    public final void startDetection() {
        // Nothing starts when the detector failed to build or was already released.
        if (detector != null) {
            try {
                // A bad character in actionList throws here and is reported as error code 7.
                ArrayList<DetectParams> params = parseActions();
                //当前动作 = 活体检测配置的最后一个动作
                lastAction = params.get(params.size() - 1).action;

                // secondLastAction is set only for three or more actions; with one or two it keeps
                // its prior value, null on first start.
                if(params.size() > 2){
                    secondLastAction = params.get(params.size() - 2).action;

                }

                // The activity registers itself as the listener, so the session's callbacks drive
                // the prompts and the finish paths.
                detector.detect(params, this);
            } catch (LiveException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                finishWithError(7);
            }
        }
    }

    public final ArrayList<DetectParams> parseActions() throws LiveException {
        ArrayList<DetectParams> collectAction = new ArrayList<DetectParams>();

        // Each character is one action, so only indices 0 to 9 can be written; "13" gives two
        // actions, values()[1] then values()[3], not index 13.
        for (int i = 0; i < actionList.length(); ++i) {
            char action = actionList.charAt(i);
            try {
                int index = Integer.parseInt("" + action);
                // An index past the enum size throws ArrayIndexOutOfBoundsException, caught below
                // like a non-digit.
                LiveAction liveAction = LiveAction.values()[index];

                DetectParams detectAction = new DetectParams();
                detectAction.action = liveAction;
                // The default 8 seconds gives timeoutMs 8000; the interval is fixed at 2000 ms for
                // every action.
                detectAction.timeoutMs = actionTimeoutSeconds * 1000;
                detectAction.intervalMs = 2000;
                collectAction.add(detectAction);
            } catch (Exception e) {
                e.printStackTrace();
                // The cause is only printed; the LiveException message carries just the offending
                // character.
                throw new LiveException("sdk can not parse action: " + action);
            }
        }

        return collectAction;
    }

    //实时渲染预览矩形框
    public final void layoutPreview() {
        // Looked up here because layoutPreview runs before initViews assigns the field.
        previewContainer = findViewById(ResourceUtils.getResId(this, "id", "face_preview_container"));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();

        // 按预览宽高比设置预览区域尺寸
        if (DisplayUtils.isLandscape(this)) {
            // Landscape takes four fifths of the screen height and derives the width from the
            // preview ratio, multiplying before dividing: 864 high gives 864 * 480 / 640 = 648
            // wide.
            params.height = DisplayUtils.getScreenHeight(this) * 4 / 5;
            params.width = params.height * previewWidth / previewHeight;
        } else {
            // Portrait divides first: a 1080-wide screen gives 1080 / 5 * 3 = 648 wide and 648 *
            // 640 / 480 = 864 high.
            params.width = DisplayUtils.getScreenWidth(this) / 5 * 3;
            params.height = params.width * previewHeight / previewWidth;
        }
        // The 720 by 1280 size starts at a sixteenth of the screen height instead of an eighth.
        if(previewWidth == 720 && previewHeight == 1280) {
            params.topMargin = DisplayUtils.getScreenHeight(this) / 16;
        }else {
            params.topMargin = DisplayUtils.getScreenHeight(this) / 8;
        }

        // Centred horizontally; a preview wider than the screen would get a negative margin.
        params.leftMargin = (DisplayUtils.getScreenWidth(this) - params.width) / 2;

        previewContainer.setLayoutParams(params);

        if (detector != null) {
            // The preview view fills the container and is added only here; relayoutPreview just
            // resizes the container.
            PreviewLayout previewLayout = detector.createPreviewLayout(this);
            previewLayout.ready = false;
            RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewContainer.addView(previewLayout, previewParams);
        }
    }

    public final void adaptNotchScreen() {
        Log.i(TAG, Build.MODEL + "is not notchScreen device");
        // 刘海屏适配
        if (notchHelper.hasNotch(this)) {
            // Applied only when the helper reports a notch.
            notchHelper.applyNotch(this);
        }
    }

    //更新渲染视图
    public final void relayoutPreview() {
        // Repeats the sizing of layoutPreview and the overlay geometry of initViews for a changed
        // screen, reusing fields those set, so it relies on initViews having run.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();

        // 按预览宽高比设置预览区域尺寸
        if (DisplayUtils.isLandscape(this)) {
            params.height = DisplayUtils.getScreenHeight(this) * 4 / 5;
            params.width = params.height * previewWidth / previewHeight;
        } else {
            params.width = DisplayUtils.getScreenWidth(this) / 5 * 3;
            params.height = params.width * previewHeight / previewWidth;
        }
        if(previewWidth == 720 && previewHeight == 1280) {
            params.topMargin = DisplayUtils.getScreenHeight(this) / 16;
        }else {
            params.topMargin = DisplayUtils.getScreenHeight(this) / 8;
        }

        params.leftMargin = (DisplayUtils.getScreenWidth(this) - params.width) / 2;

        previewContainer.setLayoutParams(params);

        // 两个ui尺寸一致
        int maskSize = params.width;
        int left = params.leftMargin;
        int top = params.topMargin + (params.height - maskSize) / 2;

        if (DisplayUtils.isLandscape(this)) {
            // After turning to landscape the mask shrinks to three quarters of the width: a
            // 648-wide preview gives maskSize 486 and a left offset of (648 - 486) / 2 = 81.
            maskSize = (3 * params.width) / 4;
            left = params.leftMargin + (params.width - maskSize) / 2;
            top = params.topMargin + (params.height - maskSize) / 2;
        }

        RectF rectHollow = new RectF(left, top, left + maskSize, top + maskSize);
        faceLayerView.drawHollowRect(rectHollow);

        params = (RelativeLayout.LayoutParams) maskRing.getLayoutParams();
        //基于faceLayerView的偏移量
        params.leftMargin = left - maskSize / 10;
        params.width = maskSize + maskSize / 5;
        params.height = maskSize + maskSize / 5;
        //基于faceLayerView的偏移量
        params.topMargin = top - (maskSize / 5) / 2;
        maskRing.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) faceRingLayout.getLayoutParams();
        params.topMargin = top - 1;
        params.leftMargin = left - 1;
        params.width = maskSize + 2;
        params.height = maskSize + 2;
        faceRingLayout.setLayoutParams(params);

        params = (RelativeLayout.LayoutParams) remindContainer.getLayoutParams();
        // Unlike initViews, the reminder box here takes the mask's own width and left edge and
        // sits a tenth inside its top in both languages.
        params.topMargin = top + maskSize / 10;
        params.width = maskSize;
        params.leftMargin = left;
        remindContainer.setLayoutParams(params);

    }

    public final void finishWithLive(FaceResult faceResult) {
        // Guarded by finished, so a later callback or pause adds no second result.
        if (!finished) {
            finished = true;
            cancelProgressAnimation();
            hideSuccessAnim();
            releaseDetector();

            // RectF needs right and bottom, so a face at 100,150 sized 200 by 250 becomes
            // (100,150)-(300,400).
            RectF faceRect = new RectF(faceResult.x, faceResult.y,
                    faceResult.width + faceResult.x, faceResult.height + faceResult.y);
            byte[] liveImage = faceResult.imageData;

            if (saveFolder != null) {
                // The file name is the timestamp with -0 for a live verdict, -1 in
                // finishWithNotLive; it is written only when a folder was stored in the default
                // preferences.
                String path = saveFolder + File.separator + getTimeStamp() + "-0.jpg";
                writeFile(liveImage, path);
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Code 0 and its message go into the "result" bundle with the image bytes and face
            // rect, returned under RESULT_OK.
            bundle.putInt("errorCode", 0);
            bundle.putString("errorMessage", getErrorMessage(0));
            bundle.putByteArray("liveImage", liveImage);
            bundle.putParcelable("faceRect", faceRect);
            intent.putExtra("result", bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public final void finishWithNotLive(FaceResult faceResult) {
        if (!finished) {
            finished = true;
            cancelProgressAnimation();
            hideSuccessAnim();
            releaseDetector();

            RectF faceRect = new RectF(faceResult.x, faceResult.y,
                    faceResult.width + faceResult.x, faceResult.height + faceResult.y);
            byte[] liveImage = faceResult.imageData;

            if (saveFolder != null) {
                String path = saveFolder + File.separator + getTimeStamp() + "-1.jpg";
                writeFile(liveImage, path);
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Same flow as finishWithLive except code 1 and the -1 file suffix; a not-live verdict
            // is still returned under RESULT_OK.
            bundle.putInt("errorCode", 1);
            bundle.putString("errorMessage", getErrorMessage(1));
            bundle.putByteArray("liveImage", liveImage);
            bundle.putParcelable("faceRect", faceRect);
            intent.putExtra("result", bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Shared error exit for codes 2 to 8, guarded like the other finishers; its bundle holds no
     * image or face rect.
     */
    public final void finishWithError(int errorCode) {
        if (!finished) {
            finished = true;
            cancelProgressAnimation();
            hideSuccessAnim();
            releaseDetector();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt("errorCode", errorCode);
            bundle.putString("errorMessage", getErrorMessage(errorCode));
            intent.putExtra("result", bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public final void showActionHint(LiveAction action) {
        // Hides a tick left from the previous action before the next prompt.
        hideSuccessAnim();

        if (action == LiveAction.Still) {
            remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "keepStillTextEn" : "keepStillText"));
            remindText.setVisibility(View.VISIBLE);
            // Each listed action restarts the ring for the full action timeout; an unlisted action
            // only hides the tick.
            startProgressAnimation();
        }

        if (action == LiveAction.Nod) {
            remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "nodHeadTextEn" : "nodHeadText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }

        if (action == LiveAction.Shake) {
            remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "shakeHeadTextEn" : "shakeHeadText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }

        if (action == LiveAction.Blink) {
            remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "blinkEyeTextEn" : "blinkEyeText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }

        if (action == LiveAction.OpenMouth) {
            remindText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "openMouthTextEn" : "openMouthText"));
            remindText.setVisibility(View.VISIBLE);
            startProgressAnimation();
        }
    }

    public final void playActionCue(LiveAction action) {
        if (action == LiveAction.Still) {
            // Indices 1 to 5 follow the action order for the non-English clips; the English ones
            // are the same plus 7, 8 to 12.
            audioPlayer.play(useEnglish ? 8 : 1);
        } else if (action == LiveAction.Nod) {
            audioPlayer.play(useEnglish ? 9 : 2);
        } else if (action == LiveAction.Shake) {
            audioPlayer.play(useEnglish ? 10 : 3);
        } else if (action == LiveAction.Blink) {
            audioPlayer.play(useEnglish ? 11 : 4);
        } else if (action == LiveAction.OpenMouth) {
            audioPlayer.play(useEnglish ? 12 : 5);
        }
    }

    public final void showSuccessAnim() {
        if (successAnimView != null) {
            successAnimView.setVisibility(View.VISIBLE);
            successAnimView.startTickAnim();
        }
    }

    public void hideSuccessAnim() {
        if (successAnimView != null) {
            successAnimView.setVisibility(View.GONE);
            successAnimView.clearAnimation();
        }
    }

    public final void startProgressAnimation() {
        // The ring counts from 0 to 1000, one thousandth of the action time per step: at 8 seconds
        // a step is 8 ms.
        progressBar.setProgress(0);
        progressBar.setMaxProgress(1000);

        // Built once and reused, so its duration comes from actionTimeoutSeconds at the first
        // call; that field is set only in readIntentExtras, before any call.
        if (progressAnimator == null) {
            progressAnimator = ValueAnimator.ofInt(0, 1000);
            progressAnimator.setDuration(actionTimeoutSeconds * 1000L);
            progressAnimator.setInterpolator(new LinearInterpolator());
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if (progressBar != null) {
                        progressBar.setProgress((Integer) animator.getAnimatedValue());
                    }
                }
            });
        }

        progressAnimator.start();
    }

    public final void cancelProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public final void endProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.end();
        }
    }

    public final void showFaceTip(FaceType type) {
        // The action prompt shows only for a valid face, and a valid face hides the toast at once,
        // outside the 500 ms limit.
        if (type == FaceType.HS_FACE_TYPE_VALID) {
            remindText.setVisibility(View.VISIBLE);
            toastText.setVisibility(View.GONE);
        } else {
            remindText.setVisibility(View.GONE);
        }

        long now = System.currentTimeMillis();
        // The toast text changes at most once per 500 ms, so a face type that flips between frames
        // does not replace it each frame.
        if (now - lastFaceTipTime > 500) {
            if (type == FaceType.HS_FACE_TYPE_NULL) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceNullTextEn" : "faceNullText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_MULTI) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceMultiTextEn" : "faceMultiText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_OUTSIDE) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceOutsideTextEn" : "faceOutsideText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_FAR) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceFarTextEn" : "faceFarText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_CLOSE) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceCloseTextEn" : "faceCloseText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_YAW || type == FaceType.HS_FACE_TYPE_PITCH || type == FaceType.HS_FACE_TYPE_ROLL) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceYawTextEn" : "faceYawText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_BLUR) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceBlurTextEn" : "faceBlurText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_MASK) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceMaskTextEn" : "faceMaskText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_LIGHT) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceLightTextEn" : "faceLightText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_OCCLUSION) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceOcclusionTextEn" : "faceOcclusionText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_GLASSES) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceGlassesTextEn" : "faceGlassesText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_MOVING) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceMovingTextEn" : "faceMovingText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_MOUTH_OPEN) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceMouthOpenTextEn" : "faceMouthOpenText"));
                toastText.setVisibility(View.VISIBLE);
            } else if (type == FaceType.HS_FACE_TYPE_EYES_CLOSE) {
                toastText.setText(ResourceUtils.getResId(this, "string", useEnglish ? "faceEyesCloseTextEn" : "faceEyesCloseText"));
                toastText.setVisibility(View.VISIBLE);
            }

            // Set even for a valid face or a type with no branch, so such a frame also delays the
            // next warning by 500 ms.
            lastFaceTipTime = System.currentTimeMillis();
        }
    }

    public final String getErrorMessage(int code) {
        // Codes 0 to 8 each map to one message per language; any other code returns the empty
        // string.
        String message = "";
        if (code == 0) {
            message = useEnglish ? "live detect pass" : "活体检测通过";
        } else if (code == 1) {
            message = useEnglish ? "live detect fail" : "活体检测未通过";
        } else if (code == 2) {
            message = useEnglish ? "live init fail" : "SDK初始化失败";
        } else if (code == 3) {
            message = useEnglish ? "open camera fail" : "摄像头打开失败";
        } else if (code == 4) {
            message = useEnglish ? "detect timeout fail" : "检测超时失败";
        } else if (code == 5) {
            message = useEnglish ? "face detect error" : "人脸检测异常失败";
        } else if (code == 6) {
            message = useEnglish ? "action is incorrect" : "动作不规范失败";
        } else if (code == 7) {
            message = useEnglish ? "config parameter error" : "参数设置错误失败";
        } else if (code == 8) {
            message = useEnglish ? "interrupt while detect" : "检测中断退出";
        }
        return message;
    }

    public final String getDayString() {
        // The yyyyMMdd form keeps days comparable as integers, which the license check in
        // initViews needs.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public final String getTimeStamp() {
        // Millisecond precision keeps saves in the same second apart, and dashes keep the name
        // free of path separators.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());
        return formatter.format(curDate);
    }

    public static byte[] readAsset(Context context, String assets) {
        try {
            InputStream is = context.getAssets().open(assets);
            // The buffer is sized from available() and filled by one read call; a zero length or
            // any exception gives null.
            int len = is.available();
            if (len > 0) {
                byte[] buffer = new byte[len];
                is.read(buffer);
                is.close();
                return buffer;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static void writeFile(byte[] bytes, String path) {
        // Opening creates the file or truncates an existing one; a missing folder makes it fail at
        // this point.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Write errors are only printed, and the stream is closed; the result is still delivered.
            out.write(bytes);
            out.flush();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void requestCameraPermission() {
        // Runtime permissions exist from API 23; below that the camera permission comes with
        // installation and no dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int canUseCamera = checkPermission(Manifest.permission.CAMERA,
                    Process.myPid(), Process.myUid());
            if (canUseCamera != PackageManager.PERMISSION_GRANTED) {
                // Set before the request because the dialog pauses the activity and onPause must
                // see the flag.
                askingPermission = true;
                // Request code 0; onRequestPermissionsResult does not check which code came back.
                requestPermissions(cameraPermissions, 0);
            }
        }
    }
}
