package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * The Flutter host example: the engine stand-in, an activity, the app's registrant, and the Dart
 * side, which sends the calls of -Dcall and prints what comes back. Run it with
 * {@code mvn -B -q test -Dtest=FlutterHost -Dcall='<channel> <method> [json]; ...'}; an entry may
 * also be {@code message <channel> <json>}, a basic message. The device: -Dstores=pkg,... store apps that open market:// links (a browser
 * always opens web links), -Dlocation=lat,lng the last network fix, -Dkeyboard=shown,hidden,...
 * the soft keyboard after the calls, -Dpermission=deny to refuse permission requests, -Dwait=60
 * seconds an activity started for a result may take.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHost {
    public FlutterEngine engine;
    public Activity activity;
    public final List<Intent> started = new ArrayList<>();
    public final List<Object> events = new ArrayList<>();
    private final Set<String> listening = new HashSet<>();
    private ShadowActivity.PermissionsRequest answered;
    private int windowFlags;
    private Toast shownToast;
    /** Device: runs every 100 ms (emulated) while an activity started for a result is open; tests give it camera frames. */
    public Consumer<Activity> whileOpen = open -> { };

    @Test
    public void run() throws Exception {
        String stores = System.getProperty("stores", "");
        installStores(stores.isEmpty() ? new String[0] : stores.split(","));
        String location = System.getProperty("location");
        if (location != null) {
            String[] latLng = location.split(",");
            setNetworkFix(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        }
        start();
        for (String entry : split(System.getProperty("call", ""))) {
            String[] words = entry.trim().split("\\s+", 3);
            if (words[0].equals("message")) {
                print(words[1] + " " + words[2] + " -> " + send(words[1], json(words[2])));
            } else {
                Object args = words.length > 2 ? json(words[2]) : null;
                print(words[0] + " " + words[1] + (args == null ? "" : " " + args) + " -> "
                        + describe(call(words[0], words[1], args)));
            }
        }
        String keyboard = System.getProperty("keyboard", "");
        for (String state : keyboard.isEmpty() ? new String[0] : keyboard.split(",")) {
            print("keyboard " + state);
            keyboard(state.equals("shown"));
        }
    }

    /** Creates the activity and the engine, runs the app's registrant and attaches the activity. */
    public void start() {
        install("com.android.browser", Intent.ACTION_VIEW, "http", "https");
        install(RuntimeEnvironment.getApplication().getPackageManager().getPermissionControllerPackageName(),
                PackageManager.ACTION_REQUEST_PERMISSIONS);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).checkActivities(true);
        engine = new FlutterEngine(activity);
        engine.getDartExecutor().setDartMessageHandler((channel, message, reply) -> {
            if (message instanceof MethodCall || !listening.contains(channel)) {
                print("app " + (message instanceof MethodCall ? "calls " : "sends ") + channel + " " + message);
            } else {
                Object event = message instanceof List ? ((List<?>) message).get(0) : message;
                events.add(event);
                print("event " + channel + ": " + (message == null ? "end of stream" : event == message ? describe(event) : event));
            }
            reply.reply(null);
        });
        GeneratedPluginRegistrant.registerWith(engine);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlutterEngineCxnRegstry")) {
            print(item.msg);
        }
        engine.getActivityControlSurface().attachToActivity(activity);
        windowFlags = activity.getWindow().getAttributes().flags;
        settle();
    }

    /** A method call from the Dart side; the reply as the messenger gives it, or "no reply". */
    public Object call(String channel, String method, Object arguments) {
        if (method.equals("listen")) {
            listening.add(channel);
        }
        return send(channel, new MethodCall(method, arguments));
    }

    /** A message from the Dart side on a channel; its reply, or "no reply". */
    public Object send(String channel, Object message) {
        Object[] reply = {"no reply"};
        engine.getDartExecutor().dispatchMessageFromDart(channel, message, r -> reply[0] = r);
        settle();
        return reply[0];
    }

    /** Device: the soft keyboard takes 40% of the screen from the window's visible frame, or nothing. */
    public void keyboard(boolean shown) {
        View root = activity.getWindow().getDecorView();
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setHeight(shown ? root.getHeight() * 3 / 5 : root.getHeight());
        root.requestLayout();
        settle();
    }

    /** Device: store apps that open market:// links. */
    public void installStores(String... packages) {
        for (String pkg : packages) {
            install(pkg, Intent.ACTION_VIEW, "market");
        }
    }

    private void install(String pkg, String action, String... schemes) {
        ComponentName component = new ComponentName(pkg, pkg + ".ViewActivity");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** Device: the last fix of the network provider. */
    public void setNetworkFix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService("location");
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    /** Runs the main looper, then does Android's part for what the app asked of it. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                continue;
            }
            started.add(next.intent);
            print("app starts activity" + (next.requestCode >= 0 ? " for result " + next.requestCode : "")
                    + ": " + (next.intent.getAction() == null ? "" : next.intent.getAction() + " ")
                    + next.intent.toUri(0));
            if (next.requestCode >= 0) {
                runForResult(next);
            }
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            boolean grant = !"deny".equals(System.getProperty("permission"));
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (grant) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            print("permissions " + String.join(",", request.requestedPermissions) + (grant ? " granted" : " denied"));
            engine.getActivityControlSurface().onRequestPermissionsResult(request.requestCode,
                    request.requestedPermissions, results);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            print("toast: " + ShadowToast.getTextOfLatestToast());
        }
        int flags = activity.getWindow().getAttributes().flags;
        if ((flags & WindowManager.LayoutParams.FLAG_SECURE) != (windowFlags & WindowManager.LayoutParams.FLAG_SECURE)) {
            print("window FLAG_SECURE " + ((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0 ? "set" : "cleared"));
        }
        windowFlags = flags;
    }

    /** Starts an activity of the app and hands its result to the engine's listeners. */
    private void runForResult(ShadowActivity.IntentForResult request) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (RuntimeException | ClassNotFoundException e) {
            print("(not an activity of this app: no result)");
            return;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, request.intent).setup();
        long wait = Long.parseLong(System.getProperty("wait", "60")) * 10;
        for (long i = 0; i < wait && !controller.get().isFinishing(); i++) {
            whileOpen.accept(controller.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!controller.get().isFinishing()) {
            print(type.getSimpleName() + " still open: no result");
            return;
        }
        int resultCode = shadowOf(controller.get()).getResultCode();
        Intent data = shadowOf(controller.get()).getResultIntent();
        controller.pause().stop().destroy();
        print(type.getSimpleName() + " result " + resultCode + (data == null ? "" : " " + data.getExtras()));
        engine.getActivityControlSurface().onActivityResult(request.requestCode, resultCode, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String describe(Object reply) {
        if (reply == null) {
            return "not implemented";
        } else if (reply instanceof FlutterException) {
            FlutterException e = (FlutterException) reply;
            return "error " + e.code + ": " + e.getMessage() + (e.details == null ? "" : " " + e.details);
        } else if (reply instanceof List) {
            return "success " + ((List<?>) reply).get(0);
        }
        return String.valueOf(reply);
    }

    private static void print(String line) {
        System.out.println("[flutter host] " + line);
    }

    /** The entries of -Dcall, split at each ';' outside a JSON string. */
    private static List<String> split(String calls) {
        List<String> entries = new ArrayList<>();
        boolean quoted = false;
        int from = 0;
        for (int i = 0; i < calls.length(); i++) {
            char c = calls.charAt(i);
            if (c == '\\') {
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == ';' && !quoted) {
                entries.add(calls.substring(from, i));
                from = i + 1;
            }
        }
        entries.add(calls.substring(from));
        entries.removeIf(e -> e.trim().isEmpty());
        return entries;
    }

    /** JSON text as the standard codec hands it to the app: HashMap, ArrayList, String, numbers, booleans, null. */
    public static Object json(String text) throws Exception {
        return plain(new JSONTokener(text).nextValue());
    }

    private static Object plain(Object value) throws Exception {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) value).get(key)));
            }
            return map;
        } else if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
