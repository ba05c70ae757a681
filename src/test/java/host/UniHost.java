/*
 * A JUnit entry point that also works as a command-line harness. run reads the uni.call property,
 * builds a page activity with a UniSDKInstance and the SybeRoModule it requires, makes one module
 * call, and prints every step. After each call, settle drains the main looper and answers the
 * newest permission request once. It also drives every activity the module started for a result
 * through runForResult, and that result is fed back to the page. start must run before call,
 * because call and settle use activity, page and module.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.sybero.SybeRoModule;
import io.dcloud.feature.uniapp.UniSDKInstance;

/**
 * The uni-app host example: a page activity, the uni-app runtime stand-in's page on it, the app's
 * SybeRoModule required by the page, and one JS call of -Duni.call, printing what the method
 * returns and what reaches its callback. Run it with
 * {@code mvn -B -q test -Dtest=UniHost -Duni.call='<method> [json options]'}. The device answers the
 * permission request (-Duni.permission=deny refuses it) and runs the activity the module starts
 * for a result (-Duni.wait=60 the emulated seconds it may take, then the user leaves it), whose result
 * goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class UniHost {
    public Activity activity;
    public UniSDKInstance page;
    public SybeRoModule module;
    /**
     * Every value any callback received, in arrival order across all calls; nothing clears it.
     */
    public final List<Object> callbacks = new ArrayList<>();
    /**
     * Intents the module started for a result, in order. Permission-request intents are left out.
     */
    public final List<Intent> started = new ArrayList<>();
    /** Device: runs every 100 ms (emulated) while an activity started for a result is open; tests give it camera frames. */
    public Consumer<Activity> whileOpen = open -> { };
    /**
     * Read once when the object is built. Any value other than deny grants the permissions.
     */
    public boolean deny = "deny".equals(System.getProperty("uni.permission"));
    /**
     * The request settle already answered. The shadow keeps returning the latest request, so
     * without this check every later call would answer the same request again.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        // Splits only at the first run of whitespace, so the JSON options may contain spaces.
        // Example: scan {"a": 1} gives the method scan and the options {"a": 1}. With no property
        // set, it calls getSdkVersion with no options.
        String[] call = System.getProperty("uni.call", "getSdkVersion").trim().split("\\s+", 2);
        start();
        print("calls " + String.join(" ", call));
        Object returned = call(call[0], call.length > 1 ? call[1] : null);
        // Only a non-null return is printed. Callback values are printed inside call.
        if (returned != null) {
            print(call[0] + " returns " + returned);
        }
    }

    /** The page activity and the page, which requires the module. */
    public void start() throws ReflectiveOperationException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new UniSDKInstance(activity);
        module = page.requireModule(SybeRoModule.class);
    }

    /** A JS call with the options (JSON text, or null for none) and a callback; what the method returns. */
    public Object call(String method, String options) throws ReflectiveOperationException {
        // The options text is wrapped in brackets, so each comma-separated top-level value becomes
        // one argument. Example: {"x":1}, 2 becomes [{"x":1}, 2], two arguments. null gives an
        // empty argument array.
        JSONArray args = options == null ? new JSONArray() : JSON.parseArray("[" + options + "]");
        Object returned = page.callModuleMethod(module, method, args, data -> {
            callbacks.add(data);
            print("callback " + data);
        });
        // The return value is captured before settling. Settling still happens before call
        // returns, so callbacks fired by posted work, permission answers or started activities are
        // recorded by then.
        settle();
        return returned;
    }

    /** Runs the main looper, then does Android's part for what the page activity asked of it. */
    private void settle() {
        // Idle first, so work the method posted, such as a permission request, is issued before it
        // is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            // Every requested permission gets the same answer, chosen by deny.
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            }
            if (!deny) {
                // Granting in the shadow application as well makes later permission checks by the
                // module see the permissions as held.
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            print("permissions " + String.join(",", request.requestedPermissions) + (deny ? " denied" : " granted"));
            page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            // Idle again, so work triggered by the permission answer runs before started
            // activities are collected.
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowActivity.IntentForResult next;
        // Loops until the queue is empty, which also picks up activities started while an earlier
        // result was being handled. Permission dialogs are skipped because they were answered
        // above.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                started.add(next.intent);
                print("starts " + next.intent.getComponent().getClassName() + " for result "
                        + next.requestCode + " " + next.intent.getExtras());
                runForResult(next);
            }
        }
    }

    /** Runs the started activity of the app until it finishes, and hands its result to the page. */
    private void runForResult(ShadowActivity.IntentForResult request) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // The component's class is not on this classpath, so nothing is handed back to the
            // page for this request.
            print("(not an activity of this app: no result)");
            return;
        }
        // Runs the activity for up to uni.wait emulated seconds (60 by default), calling whileOpen
        // as the device does while it is open.
        ActivityController<? extends Activity> controller = FlutterHost.runUntilFinished(type, request.intent,
                Long.parseLong(System.getProperty("uni.wait", "60")), whileOpen);
        // An activity that is not finishing when the wait ends is treated as left by the user. It
        // is paused, and whatever result it has set so far is still read.
        boolean left = !controller.get().isFinishing();
        if (left) {
            print(type.getSimpleName() + " still open: the user leaves it");
            controller.pause();
        }
        int resultCode = shadowOf(controller.get()).getResultCode();
        Intent data = shadowOf(controller.get()).getResultIntent();
        (left ? controller : controller.pause()).stop().destroy();
        print(type.getSimpleName() + " ends with result code " + resultCode + (data == null ? " and no data" : ""));
        // The result goes back under the request code the module used when it started the
        // activity.
        page.onActivityResult(request.requestCode, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String line) {
        System.out.println("[uni host] " + line);
    }
}
