/*
 * Connects a Flutter method channel to a native liveness-detection screen and sends the image it
 * captures back to Dart. onAttachedToEngine opens the channel and keeps the application context.
 * onAttachedToActivity keeps the activity binding and registers this object for activity results.
 * A "startAuth" call builds a random action list, launches LiveDetectActivity for a result under
 * requestCode, and stores the channel Result in pendingResult. onActivityResult later completes
 * that Result with a Base64 image or an error.
 */
package app.liveness;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import com.dravelin.ivs.easy.app.LiveDetectActivity;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Random;

import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class LivenessPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, PluginRegistry.ActivityResultListener {

    /// The MethodChannel that will the communication between Flutter and native Android
    public MethodChannel methodChannel;
    public Context context;

    /// when the Flutter Engine is detached from the Activity
    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // A detach for a configuration change is handled like a full detach, so currentActivity()
        // returns null until onReattachedToActivityForConfigChanges restores the binding.
        this.onDetachedFromActivity();
    }

    public ActivityPluginBinding activityBinding;
    @Override
    /// when the Flutter Engine is attached to an Activity
    public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
        this.activityBinding = activityPluginBinding;
        activityPluginBinding.addActivityResultListener(this);
    }

    @Override
    /// when the Flutter Engine is detached from the Activity
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }

    @Override
    /// when the Flutter Engine is attached to an Activity
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.onAttachedToActivity(binding);
    }

    /**
     * Holds at most one outstanding startAuth reply; a second startAuth overwrites it, so only the
     * latest caller receives the activity result.
     */
    public MethodChannel.Result pendingResult;

    /**
     * The same value launches LiveDetectActivity and identifies its result in onActivityResult, so
     * the two uses must stay equal.
     */
    public final int requestCode = 1;

    public final String[] permissions = {"android.permission.CAMERA"};

    /**
     * Returns null whenever no activity is attached, so any caller that dereferences the result
     * needs an attached activity.
     */
    public Activity currentActivity(){
        Activity activity = null;
        if (activityBinding != null) {
            activity = this.activityBinding.getActivity();
        }
        return activity;
    }


    /**
     * Strips spaces, then turns each remaining character into one int, so "2 35" gives [2, 3, 5];
     * a non-digit character makes Integer.parseInt throw NumberFormatException, and null or empty
     * input gives null.
     */
    public static int[] parseDigits(String num){
        if (num == null || num.length() <= 0){
            return null;
        }

        num = num.replace(" ", "");
        int[] digitArray = new int[num.length()];
        for (int i=0;i<digitArray.length;i++){
            digitArray[i] = Integer.parseInt(num.substring(i, i+1));
        }

        return digitArray;

    }



    /**
     * Shuffles all digits of num with a Fisher-Yates pass, then keeps the first count of them in
     * their new order; with "2345" and 2, a shuffle to [5, 3, 2, 4] gives "53". A count above the
     * digit count makes arraycopy throw, and null or empty num fails because parseDigits returns
     * null.
     */
    public final StringBuilder shuffleDigits(String num, int count){

        int[] digitArray = parseDigits(num);
        Random random = new Random();
        for (int i=digitArray.length-1;i>=0;i--){
            int j = random.nextInt(i+1);
            int temp = digitArray[j];
            digitArray[j] = digitArray[i];
            digitArray[i] = temp;
        }

        int[] randomArray = new int[count];
        System.arraycopy(digitArray, 0,
                randomArray, 0,
                randomArray.length);

        StringBuilder builder = new StringBuilder();
        for (int value : randomArray) {
            builder.append(value);
        }

        return builder;
    }


    @Override
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (data == null) {
            // A cancelled screen gives no data; the pending call still gets an error reply.
            if (requestCode == this.requestCode && pendingResult != null) {
                pendingResult.error("cancelled", "live detect cancelled", null);
            }
            return false;
        }
        // A non-OK result code or a missing "result" bundle falls through to the no_result error
        // below.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("result");
            if (bundle != null) {
                // Bundle.getInt returns 0 for an absent key, so a bundle with no errorCode is
                // treated as success.
                int errorCode = bundle.getInt("errorCode");
                String errorMessage = bundle.getString("errorMessage");
                if (errorCode == 0) {
                    byte[] imgbytes = bundle.getByteArray("liveImage");
                    // NO_WRAP keeps the Base64 text on a single line.
                    String imgdata = Base64.encodeToString(imgbytes, Base64.NO_WRAP);
                    pendingResult.success(imgdata);
                } else {
                    // The failure message appears on screen as a toast and also goes to Dart, with
                    // the numeric errorCode as the error code string.
                    Toast.makeText(currentActivity(), bundle.getString("errorMessage"), Toast.LENGTH_LONG).show();
                    pendingResult.error(String.valueOf(errorCode), errorMessage, null);
                }
                return true;
            }
        }
        if (requestCode == this.requestCode && pendingResult != null) {
            pendingResult.error("no_result", "live detect gave no result", null);
        }

        return true;
    }

    /**
     * Takes available() as the asset size and reads exactly that many bytes; a size of zero or any
     * exception, including a short read, returns null.
     */
    public final byte[] readAsset(Context context, String file_name) {
        try (InputStream in_s = context.getAssets().open(file_name)) {
            int size = in_s.available();

// Read the entire asset into a local byte buffer.
           if (size > 0) {
               byte[] buffer = new byte[size];
               new DataInputStream(in_s).readFully(buffer);
               in_s.close();
               return buffer;
           }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void startLiveDetect() {
        Intent intent = new Intent(context, LiveDetectActivity.class);
        // Produces two distinct digits from 2 to 5 in random order with "1" always last, for
        // example "531".
        StringBuilder actionList = shuffleDigits("2345",2).append("1");
        intent.putExtra("actionList", actionList.toString());
        intent.putExtra("signKey", "YOUR_SIGN_KEY");
        // Requires an attached activity, because the result of currentActivity() is dereferenced
        // here without a check.
        currentActivity().startActivityForResult(intent, requestCode);
    }
    /// The method call implementation
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {

        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("startAuth")) {
            startLiveDetect();
            // Kept so onActivityResult can complete it once the detection activity returns: the
            // image for errorCode 0, an error otherwise.
            pendingResult = result;
        } else {
            result.notImplemented();
        }
    }
    /// when the Flutter Engine is attached to the Android application
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "shumai");
        methodChannel.setMethodCallHandler(this);
        context = flutterPluginBinding.getApplicationContext();
    }
    /// when the Flutter Engine is detached from the Android application
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        methodChannel.setMethodCallHandler(null);
    }


}
