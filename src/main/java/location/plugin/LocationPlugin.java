/*
 * Answers a Flutter method channel call named getLocation with the last cached network location,
 * sent as a JSON string. onAttachedToEngine must run before any call: it creates the channel,
 * registers this object as handler and stores the application context that fetchLastLocation uses.
 */
package location.plugin;

import androidx.annotation.NonNull;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public class LocationPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;
    public Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "location_plugins");
        this.channel.setMethodCallHandler(this);
        this.context = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Clears only the handler; the channel and context fields keep their references.
        this.channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall methodCall, @NonNull MethodChannel.Result result) {
        String method = methodCall.method;
        // For any other method name, the handler returns without calling result.
        if (method.equals("getLocation")) {
            fetchLastLocation(result);
        }
    }

    /**
     * Reads the cached network-provider fix without starting a new request. For latitude 52.5 and
     * longitude 13.4 it sends a string such as {"latitude":52.5,"longitude":13.4}. The permission
     * lint is suppressed, so no permission check happens here.
     */
    @SuppressLint({"MissingPermission"})
    public void fetchLastLocation(MethodChannel.Result result) {
        try {
            Location lastKnownLocation = ((LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            JSONObject json = new JSONObject();
            json.put("latitude", lastKnownLocation.getLatitude());
            json.put("longitude", lastKnownLocation.getLongitude());
            result.success(json.toString());
        } catch (Exception e) {
            // No fix (null) or no permission: answered as the engine answers a throwing handler.
            result.error("error", e.getMessage(), null);
        }
    }
}
