/*
 * Emulates a Flutter host under Robolectric: it builds an activity, a FlutterEngine and the app's
 * generated plugin registrant, and plays the Dart side by dispatching method calls and messages.
 * It also acts as the device for whatever the app asks of Android. The run test reads system
 * properties, sets up the device, calls start, sends each -Dcall entry and prints the reply, then
 * applies keyboard, network and sensor changes. Other tests use the public methods in the same
 * order. Most steps end in settle, which advances the main looper one emulated second and then
 * answers started activities, permission requests, toasts and window flag changes.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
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
 * seconds an activity started for a result may take, -Dnetwork=wifi,mobile,none the active network
 * at the start, then its changes after the calls, -Dsensors=accelerometer,user_accel,gyroscope,magnetometer
 * the sensors there are, -Dreading=x,y,z what each of them reads after the calls, -Dframe=path,timeUs
 * a video frame the media retriever decodes. Each call runs the app for an (emulated) second.
 * An activity of the app started without a result stays open until it finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHost {
    /**
     * Sensor names by position: the name at index i stands for SENSOR_TYPES[i]. A name that is not
     * listed gives index -1 and fails with an out-of-bounds error.
     */
    private static final List<String> SENSORS = Arrays.asList("accelerometer", "user_accel", "gyroscope", "magnetometer");
    private static final int[] SENSOR_TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LINEAR_ACCELERATION,
            Sensor.TYPE_GYROSCOPE, Sensor.TYPE_MAGNETIC_FIELD};
    /**
     * Null until start, which network uses to tell device setup apart from a change while the app
     * runs.
     */
    public FlutterEngine engine;
    public Activity activity;
    private ActivityController<Activity> controller;
    /**
     * Intents the app started, in order, leaving out permission requests.
     */
    public final List<Intent> started = new ArrayList<>();
    /**
     * Events from listened channels: the first element of a list message, otherwise the message
     * itself, and null where a stream ends.
     */
    public final List<Object> events = new ArrayList<>();
    /**
     * Activities of the app that were started without a result and are still open; settle removes
     * each one once it finishes.
     */
    public final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /** The calls the app makes on the Dart side: "channel method [arguments]". */
    public final List<String> appCalls = new ArrayList<>();
    /**
     * Channels on which listen was called; a message from the app on one of them counts as an
     * event unless it is a method call.
     */
    private final Set<String> listening = new HashSet<>();
    /**
     * The permission request that settle last answered, so each request is answered once even
     * though getLastRequestedPermission keeps returning it.
     */
    private ShadowActivity.PermissionsRequest answered;
    /**
     * Window flags as of the last settle, so only changes to FLAG_SECURE are printed.
     */
    private int windowFlags;
    /**
     * The toast printed last, so each toast is printed only once.
     */
    private Toast shownToast;
    /** Device: runs every 100 ms (emulated) while an activity started for a result is open; tests give it camera frames. */
    public Consumer<Activity> whileOpen = open -> { };

    @Test
    public void run() throws Exception {
        // Everything the app may read at start is put in place before start: stores, the location
        // fix, the first network, sensors and a video frame.
        String stores = System.getProperty("stores", "");
        installStores(stores.isEmpty() ? new String[0] : stores.split(","));
        String location = System.getProperty("location");
        if (location != null) {
            String[] latLng = location.split(",");
            setNetworkFix(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
        }
        // Splitting an empty property gives one empty string, which is why the first element is
        // checked rather than the length.
        String[] networks = System.getProperty("network", "").split(",");
        if (!networks[0].isEmpty()) {
            network(networks[0]);
        }
        String sensors = System.getProperty("sensors", "");
        for (String sensor : sensors.isEmpty() ? new String[0] : sensors.split(",")) {
            // Maps each name to its sensor type by its position in SENSORS.
            addSensor(SENSOR_TYPES[SENSORS.indexOf(sensor)]);
        }
        String frame = System.getProperty("frame");
        if (frame != null) {
            addVideoFrame(frame.split(",")[0], Long.parseLong(frame.split(",")[1]));
        }
        start();
        for (String entry : split(System.getProperty("call", ""))) {
            // Splits into at most three words so that a JSON argument keeps its inner spaces; for
            // example ch m {"a": 1} gives ch, m and {"a": 1}.
            String[] words = entry.trim().split("\\s+", 3);
            // A message entry sends a basic message with a JSON payload, and its reply is printed
            // raw rather than through describe.
            if (words[0].equals("message")) {
                print(words[1] + " " + words[2] + " -> " + send(words[1], json(words[2])));
            } else {
                Object args = words.length > 2 ? json(words[2]) : null;
                Object reply = call(words[0], words[1], args);
                print(words[0] + " " + words[1] + (args == null ? "" : " " + args) + " -> " + describe(reply));
                // A successful create reply carries the view id as its first element, which is
                // used to look the view up.
                if (words[0].equals("flutter/platform_views") && words[1].equals("create") && reply instanceof List) {
                    print("platform view " + engine.getPlatformViewsController().getPlatformViewById((Integer) ((List<?>) reply).get(0)));
                }
            }
        }
        String keyboard = System.getProperty("keyboard", "");
        for (String state : keyboard.isEmpty() ? new String[0] : keyboard.split(",")) {
            print("keyboard " + state);
            keyboard(state.equals("shown"));
        }
        // Networks after the first are changes applied after all calls, each broadcast to the
        // running app.
        for (int i = 1; i < networks.length; i++) {
            print("network " + networks[i]);
            network(networks[i]);
        }
        String reading = System.getProperty("reading");
        // Every listed sensor reads the same values, and nothing is sent without both -Dreading
        // and -Dsensors.
        for (String sensor : reading == null || sensors.isEmpty() ? new String[0] : sensors.split(",")) {
            print(sensor + " reads " + reading);
            String[] words = reading.split(",");
            float[] values = new float[words.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = Float.parseFloat(words[i]);
            }
            sensorReading(SENSOR_TYPES[SENSORS.indexOf(sensor)], values);
        }
    }

    /** Creates the activity and the engine, runs the app's registrant and attaches the activity. */
    public void start() {
        // A browser that opens http and https links, plus a custom tabs service, so that web links
        // resolve.
        install("com.android.browser", Intent.ACTION_VIEW, "http", "https");
        ComponentName tabs = new ComponentName("com.android.browser", "com.android.browser.CustomTabsService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForService(tabs,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        // The permission controller package handles ACTION_REQUEST_PERMISSIONS, so permission
        // requests resolve; settle then answers them itself.
        install(RuntimeEnvironment.getApplication().getPackageManager().getPermissionControllerPackageName(),
                PackageManager.ACTION_REQUEST_PERMISSIONS);
        // setup takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        // Makes starting an intent that no installed activity resolves fail, as it would on a
        // device, which is why the installs above are needed.
        shadowOf(activity.getApplication()).checkActivities(true);
        engine = new FlutterEngine(activity);
        // Receives every message the app sends toward Dart. Method calls are recorded in appCalls
        // and printed, other messages on a listened channel become events, and the rest are
        // printed. Every message is answered with null.
        engine.getDartExecutor().setDartMessageHandler((channel, message, reply) -> {
            if (message instanceof MethodCall) {
                appCalls.add(channel + " " + message);
            }
            if (message instanceof MethodCall || !listening.contains(channel)) {
                print("app " + (message instanceof MethodCall ? "calls " : "sends ") + channel + " " + message);
            } else {
                // An event arrives wrapped in a one-element list, the success envelope, while an
                // error or a null end of stream is taken as it is.
                Object event = message instanceof List ? ((List<?>) message).get(0) : message;
                events.add(event);
                print("event " + channel + ": " + (message == null ? "end of stream" : event == message ? describe(event)
                        : event instanceof double[] ? Arrays.toString((double[]) event) : event));
            }
            reply.reply(null);
        });
        // Registers the app's plugins before the activity is attached, so attaching hands the
        // activity to plugins that are already registered.
        GeneratedPluginRegistrant.registerWith(engine);
        // Prints what the engine logged under this tag while the plugins were registered.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlutterEngineCxnRegstry")) {
            print(item.msg);
        }
        engine.getActivityControlSurface().attachToActivity(activity);
        // Baseline for the FLAG_SECURE check in settle.
        windowFlags = activity.getWindow().getAttributes().flags;
        settle();
    }

    /** A method call from the Dart side; the reply as the messenger gives it, or "no reply". */
    public Object call(String channel, String method, Object arguments) {
        // The channel is marked before sending, so an event the plugin sends during the listen
        // call itself, such as a NO_SENSOR error, is already counted.
        if (method.equals("listen")) {
            listening.add(channel);
        }
        return send(channel, new MethodCall(method, arguments));
    }

    /**
     * A message from the Dart side on a channel; its reply, or "no reply". A reply that the app sends
     * later from Android's background pool is waited for until that pool has been quiet for half a second.
     */
    public Object send(String channel, Object message) {
        // The sentinel remains only if no reply arrives; a null reply means not implemented and
        // ends the wait at once.
        Object[] reply = {"no reply"};
        engine.getDartExecutor().dispatchMessageFromDart(channel, message, r -> reply[0] = r);
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The wait uses real time, not emulated time. It ends when a reply has arrived, or when
        // 500 ms pass with the background pool holding no unfinished tasks. For example, a task
        // that runs 1.2 s keeps resetting the start, so the wait lasts until 0.5 s after the task
        // finishes.
        for (long quiet = System.nanoTime(); "no reply".equals(reply[0]) && System.nanoTime() - quiet < 500_000_000L; ) {
            LockSupport.parkNanos(2_000_000);
            if (background.getTaskCount() > background.getCompletedTaskCount()) {
                quiet = System.nanoTime();
            }
            // Idling the main looper on each pass runs any reply that a background task posted
            // back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // settle runs even when no reply came, so whatever the call started is still handled.
        settle();
        return reply[0];
    }

    /** Device: the screen rotates; the activity is recreated and the engine reattaches to the new one. */
    public void rotate() {
        // The engine detaches for a configuration change before the activity is recreated, then
        // reattaches to the new instance.
        engine.getActivityControlSurface().detachFromActivityForConfigChanges();
        activity = controller.recreate().get();
        engine.getActivityControlSurface().attachToActivity(activity);
        settle();
    }

    /** Device: the soft keyboard takes 40% of the screen from the window's visible frame, or nothing. */
    public void keyboard(boolean shown) {
        View root = activity.getWindow().getDecorView();
        // The display height becomes three fifths of the decor view's height, so 2000 px gives
        // 1200 px; hiding the keyboard restores the full height.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setHeight(shown ? root.getHeight() * 3 / 5 : root.getHeight());
        // Asks for a new layout, which the main looper run in settle carries out.
        root.requestLayout();
        settle();
    }

    /** Device: store apps that open market:// links. */
    public void installStores(String... packages) {
        for (String pkg : packages) {
            // Each store package gets a view activity for the market scheme.
            install(pkg, Intent.ACTION_VIEW, "market");
        }
    }

    private void install(String pkg, String action, String... schemes) {
        // Every installed package gets exactly one activity, named pkg.ViewActivity.
        ComponentName component = new ComponentName(pkg, pkg + ".ViewActivity");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // Implicit activity intents resolve only to filters that carry the default category.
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
        // Stamped with the current time so that the fix is recent.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation makes this the last known location for the network provider.
        shadowOf(lm).simulateLocation(fix);
    }

    /** Device: the active network, "wifi", "mobile" or "none"; once the app runs, Android broadcasts the change. */
    public void network(String type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        // "none" clears the active network, and any type other than "wifi" is reported as a
        // connected mobile network.
        shadowOf(cm).setActiveNetworkInfo(type.equals("none") ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type.equals("wifi") ? ConnectivityManager.TYPE_WIFI
                        : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Before start only the state changes; once the engine exists the change is broadcast and
        // settle delivers it.
        if (engine != null) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            settle();
        }
    }

    /** Device: a sensor of this type ({@code Sensor.TYPE_...}). */
    public void addSensor(int type) {
        shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(type));
    }

    /** Device: the sensor of this type reads these values. */
    public void sensorReading(int type, float... values) {
        // Uses the default sensor of the type that addSensor added; settle then runs the main
        // looper so the plugin's stream can forward the event.
        Sensor sensor = sensorManager().getDefaultSensor(type);
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build(), sensor);
        settle();
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService("sensor");
    }

    /** Device: the media retriever decodes a 320x240 blue frame at timeUs of the video at path. */
    public void addVideoFrame(String path, long timeUs) {
        // Registers a 320x240 frame filled with blue for that path and time, which the retriever
        // returns when asked for that frame.
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        ShadowMediaMetadataRetriever.addFrame(path, timeUs, frame);
    }

    /** Runs the main looper for a second, then does Android's part for what the app asked of it. */
    private void settle() {
        // One emulated second lets delayed main-thread work run before the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.IntentForResult next;
        // Drains every activity the app started since the last settle, in order; a request code
        // below zero marks a plain start.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // Permission requests are answered further down from getLastRequestedPermission and
            // are not run as activities.
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                continue;
            }
            started.add(next.intent);
            print("app starts activity" + (next.requestCode >= 0 ? " for result " + next.requestCode : "")
                    + ": " + (next.intent.getAction() == null ? "" : next.intent.getAction() + " ")
                    + next.intent.toUri(0));
            if (next.requestCode >= 0) {
                // Runs the app's activity until it finishes and delivers its result before the
                // next started intent is handled.
                runForResult(next);
            } else if (appActivity(next.intent) != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(appActivity(next.intent), next.intent).setup();
                opened.add(controller);
                print(appActivity(next.intent).getSimpleName() + " opened" + webPage(controller.get()));
            }
        }
        // An opened activity that has finished is taken through pause, stop and destroy, then
        // removed from the list.
        for (Iterator<ActivityController<? extends Activity>> i = opened.iterator(); i.hasNext(); ) {
            ActivityController<? extends Activity> controller = i.next();
            if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                i.remove();
                print(controller.get().getClass().getSimpleName() + " closed");
            }
        }
        // Only a new request is answered, and all of its permissions are either granted or denied
        // together.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            boolean grant = !"deny".equals(System.getProperty("permission"));
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            // Granting on the application makes later permission checks succeed as well.
            if (grant) {
                shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            }
            print("permissions " + String.join(",", request.requestedPermissions) + (grant ? " granted" : " denied"));
            // The results go to the engine's listeners under the request's own code.
            engine.getActivityControlSurface().onRequestPermissionsResult(request.requestCode,
                    request.requestedPermissions, results);
        }
        // Only a toast that has not been seen before is printed.
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != shownToast) {
            shownToast = toast;
            print("toast: " + ShadowToast.getTextOfLatestToast());
        }
        int flags = activity.getWindow().getAttributes().flags;
        // Only the FLAG_SECURE bit is compared; other flag changes are stored without being
        // printed.
        if ((flags & WindowManager.LayoutParams.FLAG_SECURE) != (windowFlags & WindowManager.LayoutParams.FLAG_SECURE)) {
            print("window FLAG_SECURE " + ((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0 ? "set" : "cleared"));
        }
        windowFlags = flags;
    }

    /** The class of an activity of this app that the intent names, or null. */
    private static Class<? extends Activity> appActivity(Intent intent) {
        try {
            // An intent without a component fails on getComponent with a runtime exception, and a
            // class that is not an Activity fails in asSubclass. Both give null, as does an
            // unknown class name.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (RuntimeException | ClassNotFoundException e) {
            return null;
        }
    }

    /** What a web view that fills the activity loads, with its settings. */
    private static String webPage(Activity activity) {
        // Only the first child of the content frame is checked, so a web view nested deeper gives
        // "".
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (!(content instanceof WebView)) {
            return "";
        }
        WebView web = (WebView) content;
        return ": web view loads " + shadowOf(web).getLastLoadedUrl() + " headers " + shadowOf(web).getLastAdditionalHttpHeaders()
                + ", JavaScript " + web.getSettings().getJavaScriptEnabled() + ", DOM storage " + web.getSettings().getDomStorageEnabled();
    }

    /**
     * Builds the activity for the intent and runs the app until the activity finishes or the (emulated)
     * seconds pass, calling whileOpen every 100 ms while it is open.
     */
    static ActivityController<? extends Activity> runUntilFinished(Class<? extends Activity> type, Intent intent,
            long seconds, Consumer<Activity> whileOpen) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Runs seconds * 10 steps of 100 emulated ms, so 60 seconds allows 600 steps. whileOpen
        // runs before each step, and the loop stops as soon as the activity is finishing.
        for (long i = 0; i < seconds * 10 && !controller.get().isFinishing(); i++) {
            whileOpen.accept(controller.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return controller;
    }

    /** Starts an activity of the app and hands its result to the engine's listeners. */
    private void runForResult(ShadowActivity.IntentForResult request) {
        Class<? extends Activity> type = appActivity(request.intent);
        if (type == null) {
            print("(not an activity of this app: no result)");
            return;
        }
        ActivityController<? extends Activity> controller =
                runUntilFinished(type, request.intent, Long.parseLong(System.getProperty("wait", "60")), whileOpen);
        // An activity still open after the wait delivers nothing to the engine.
        if (!controller.get().isFinishing()) {
            print(type.getSimpleName() + " still open: no result");
            return;
        }
        // The result code and data are read before the activity is destroyed.
        int resultCode = shadowOf(controller.get()).getResultCode();
        Intent data = shadowOf(controller.get()).getResultIntent();
        controller.pause().stop().destroy();
        print(type.getSimpleName() + " result " + resultCode + (data == null ? "" : " " + data.getExtras()));
        engine.getActivityControlSurface().onActivityResult(request.requestCode, resultCode, data);
        // Runs whatever the result handlers posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Formats a reply as follows. null becomes not implemented, and an error shows its code,
     * message and details. A success list whose first element is a byte array shows the length and
     * first four bytes, so it needs at least four bytes. Any other list shows its first element,
     * and anything else, such as "no reply", is printed as text.
     */
    private static String describe(Object reply) {
        if (reply == null) {
            return "not implemented";
        } else if (reply instanceof FlutterException) {
            FlutterException e = (FlutterException) reply;
            return "error " + e.code + ": " + e.getMessage() + (e.details == null ? "" : " " + e.details);
        } else if (reply instanceof List && ((List<?>) reply).get(0) instanceof byte[]) {
            byte[] bytes = (byte[]) ((List<?>) reply).get(0);
            return "success " + bytes.length + " bytes, starting " + String.format("%02x %02x %02x %02x",
                    bytes[0], bytes[1], bytes[2], bytes[3]);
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
            // A backslash skips the next character, so an escaped quote does not toggle the quoted
            // state.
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
        // Blank entries, such as the one after a trailing ';', are dropped.
        entries.removeIf(e -> e.trim().isEmpty());
        return entries;
    }

    /** JSON text as the standard codec hands it to the app: HashMap, ArrayList, String, numbers, booleans, null. */
    public static Object json(String text) throws Exception {
        // nextValue reads one JSON value, and any text after it is ignored.
        return plain(new JSONTokener(text).nextValue());
    }

    /**
     * Converts recursively, so nested objects and arrays become maps and lists at every level.
     */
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
        // JSONObject.NULL becomes null, while strings, numbers and booleans pass through as
        // org.json parsed them.
        return value == JSONObject.NULL ? null : value;
    }
}
