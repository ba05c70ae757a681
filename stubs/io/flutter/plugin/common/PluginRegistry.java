// Stand-in: Flutter engine's PluginRegistry (v1 Registrar and the activity listeners).
package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PluginRegistry {
    /**
     * This stub's Registrar has only three of Flutter's methods and cannot register listeners.
     */
    interface Registrar {
        Activity activity();

        Context context();

        BinaryMessenger messenger();
    }

    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
