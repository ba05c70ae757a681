/*
 * Bridges a JavaScript call to a liveness-detection screen and reports the outcome back through a
 * callback. startLiveDetect stores the options and callback in fields, then asks for camera
 * permission. onRequestPermissionsResult then either starts the detection activity with extras
 * copied from those options or reports error code 3. onActivityResult turns the activity's result
 * bundle into a JSON object for the same callback. Both handlers share the stored callback and
 * options, so a second startLiveDetect before the first finishes replaces both.
 */
package app.sybero;

import app.media.IntArrayUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.dravelin.ivs.easy.app.LiveDetectActivity;

import io.dcloud.common.core.permission.PermissionControler;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.Random;

import app.sybero.camera.LivenessSession;

public class SybeRoModule extends UniModule {
    public static final String TAG = "DravelinSybeRoKit";
    /**
     * REQUEST_CODE_LIVE marks the detection activity's result and REQUEST_CODE_PERMISSION the
     * camera prompt; results with any other code go only to the superclass.
     */
    public static final int REQUEST_CODE_LIVE = 11111;
    public static final int REQUEST_CODE_PERMISSION = 22222;
    public static String[] REQUIRED_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA
    };
    /**
     * Set by startLiveDetect and read by both result handlers; while it is null, neither handler
     * reports anything.
     */
    public UniJSCallback liveCallback = null;
    public JSONObject liveOptions = null;

    @UniJSMethod(uiThread = false)
    public String getSdkVersion() {
        return LivenessSession.getVersion();
    }

    /**
     * Only an OK result that carries a "result" bundle reaches the callback, so a cancelled or
     * failed activity invokes nothing. errorCode reads as 0 when the bundle lacks it, and
     * liveImage is added as single-line Base64 only when present.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_CODE_LIVE && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("result");
            if(bundle != null && liveCallback != null) {
                int errorCode = bundle.getInt("errorCode");
                String errorMessage = bundle.getString("errorMessage");
                JSONObject result = new JSONObject();
                result.put("errorCode", errorCode);
                result.put("errorMessage", errorMessage);
                byte[] liveImage = bundle.getByteArray("liveImage");
                if(liveImage != null) {
                    result.put("liveImage", Base64.encodeToString(liveImage, Base64.NO_WRAP));
                }
                liveCallback.invoke(result);
            }
        }
        // Forwarded on every path, whatever the request code or outcome.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION) {
            boolean hasCameraPermission = false;

            // Stops at the first granted CAMERA entry and ignores other permissions; a denied or
            // absent CAMERA entry leaves the flag false.
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int grantResult = grantResults[i];
                if (Manifest.permission.CAMERA.equals(permission)) {
                    if (grantResult == PackageManager.PERMISSION_GRANTED) {
                        hasCameraPermission = true;
                        break;
                    }
                }
            }

            if(hasCameraPermission) {
                Intent intent = new Intent(mUniSDKInstance.getContext(), LiveDetectActivity.class);
                // With no stored options the activity starts with no extras; missing booleans read
                // as false and missing strings as null.
                if(liveOptions != null) {
                    boolean isCameraBack = liveOptions.getBooleanValue("isCameraBack");
                    intent.putExtra("isCameraBack", isCameraBack);
                    boolean openSound = liveOptions.getBooleanValue("openSound");
                    intent.putExtra("openSound", openSound);
                    String license = liveOptions.getString("license");
                    intent.putExtra("license", license);
                    String signKey = liveOptions.getString("signKey");
                    intent.putExtra("signKey", signKey);
                    boolean openLightLive = liveOptions.getBooleanValue("openLightLive");
                    intent.putExtra("openLightLive", openLightLive);
                    boolean useEnglish = liveOptions.getBooleanValue("useEnglish");
                    intent.putExtra("useEnglish", useEnglish);

                    String actionList = liveOptions.getString("actionList");
                    // An absent or empty actionList gets a generated one. If the parse yields one
                    // int per digit, that is two distinct digits from 2–5 in random order followed
                    // by 1, e.g. "531".
                    if(actionList == null || actionList.length() == 0) {
                        StringBuilder actions = shuffledDigits("2345", 2);
                        actions.append(1);
                        actionList = actions.toString();
                    }
                    intent.putExtra("actionList", actionList);
                }

                ((Activity) mUniSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE_LIVE);
            } else {
                // A denied camera permission is reported as errorCode 3 with a fixed message, and
                // no activity starts.
                if(liveCallback != null) {
                    JSONObject result = new JSONObject();
                    result.put("errorCode", 3);
                    result.put("errorMessage", "请检查摄像头权限");
                    liveCallback.invoke(result);
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Shuffles the parsed ints in place with a Fisher–Yates pass, where position i swaps with a
     * random index from 0 to i, then appends the first count of them. count must not exceed the
     * number of parsed ints, or the indexing throws.
     */
    public final StringBuilder shuffledDigits(String digits, int count) {
        int[] numbers = IntArrayUtils.parseIntArray(digits);
        Random random = new Random();
        for (int i = numbers.length - 1; i >= 0; i--) {
            int k = random.nextInt(i + 1);
            int temp = numbers[k];
            numbers[k] = numbers[i];
            numbers[i] = temp;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(numbers[i]);
        }
        return builder;
    }

    @UniJSMethod(uiThread = true)
    public void startLiveDetect(JSONObject options, UniJSCallback callback){
        this.liveCallback = callback;
        this.liveOptions = options;
        Log.i(TAG, "options = " + options);

        // With no module instance, or a context that is not an Activity, no permission request is
        // made and the callback is never invoked.
        if(mUniSDKInstance != null && mUniSDKInstance.getContext() instanceof Activity) {
            PermissionControler.requestPermissions(
                    (Activity) mUniSDKInstance.getContext(),
                    REQUIRED_PERMISSIONS,
                    REQUEST_CODE_PERMISSION
            );
        }
    }
}
