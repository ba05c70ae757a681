// Stand-in: Flutter engine's PlatformViewsController: keeps the view factories by view type and
// answers the Dart side's "create" {id, viewType, params} and "dispose" {id} on the engine's
// channel flutter/platform_views.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class PlatformViewsController implements PlatformViewRegistry, MethodChannel.MethodCallHandler {
    private final Context context;
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    /**
     * This stub takes the Context here, whereas Flutter's controller gets it later, in attach.
     */
    public PlatformViewsController(Context context) {
        this.context = context;
    }

    public PlatformViewRegistry getRegistry() {
        return this;
    }

    /** The view of the platform view with that id, or null. */
    public android.view.View getPlatformViewById(int id) {
        PlatformView view = views.get(id);
        return view == null ? null : view.getView();
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        Integer id = call.argument("id");
        if (call.method.equals("create")) {
            PlatformViewFactory factory = factories.get(call.<String>argument("viewType"));
            if (factory == null || views.containsKey(id)) {
                result.error("error", "cannot create view " + id + " of type " + call.argument("viewType"), null);
                return;
            }
            // This stub passes params as received, whereas Flutter first decodes them with the
            // factory's getCreateArgsCodec.
            views.put(id, factory.create(context, id, call.argument("params")));
            result.success(id);
        } else if (call.method.equals("dispose") && views.containsKey(id)) {
            views.remove(id).dispose();
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
