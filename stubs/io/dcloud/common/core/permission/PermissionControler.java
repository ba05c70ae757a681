// Stand-in: the uni-app runtime's PermissionControler, which asks Android for permissions.
package io.dcloud.common.core.permission;

import android.app.Activity;

public class PermissionControler {
    /** Asks the system; the answer reaches the page activity, and the runtime hands it to the modules. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
