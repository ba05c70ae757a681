// Stand-in: the uni-app runtime's UniModule, the base class of a native module.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

import io.dcloud.feature.uniapp.UniSDKInstance;

public class UniModule {
    /** The page that created the module. */
    public UniSDKInstance mUniSDKInstance;

    /** An activity result of the page activity. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** A permission result of the page activity. */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
