// Stand-in: the uni-app runtime's UniSDKInstance, one page: its activity, the native modules it
// requires, their JS method calls, and the activity's results handed on to them.
package io.dcloud.feature.uniapp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class UniSDKInstance {
    private final Context context;
    private final List<UniModule> modules = new ArrayList<>();

    public UniSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** uni.requireNativePlugin: creates the module on this page. */
    public <T extends UniModule> T requireModule(Class<T> type) throws ReflectiveOperationException {
        T module = type.getConstructor().newInstance();
        module.mUniSDKInstance = this;
        modules.add(module);
        return module;
    }

    /**
     * A JS call of the module's @UniJSMethod: the JS arguments fill the parameters in order, a
     * UniJSCallback parameter takes the callback. uiThread=true posts the call to the UI thread
     * and gives null; else the call runs here and gives the method's return value.
     */
    public Object callModuleMethod(UniModule module, String name, JSONArray args, UniJSCallback callback)
            throws ReflectiveOperationException {
        for (Method method : module.getClass().getMethods()) {
            UniJSMethod js = method.getAnnotation(UniJSMethod.class);
            if (js == null || !method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0, next = 0; i < types.length; i++) {
                values[i] = types[i] == UniJSCallback.class ? callback
                        : next < args.size() ? args.getObject(next++, types[i]) : null;
            }
            // The non-UI case runs on the calling thread here, not on a separate JS thread as in
            // the uni-app runtime.
            if (!js.uiThread()) {
                return method.invoke(module, values);
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    method.invoke(module, values);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            });
            return null;
        }
        throw new NoSuchMethodException(module.getClass().getName() + "." + name + " is no @UniJSMethod");
    }

    /** The page activity's onActivityResult, handed to every module. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (UniModule module : modules) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The page activity's onRequestPermissionsResult, handed to every module. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (UniModule module : modules) {
            module.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
