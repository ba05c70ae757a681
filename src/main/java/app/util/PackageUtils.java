/*
 * Reports whether a package is visible to this app by asking the package manager for its info and
 * treating NameNotFoundException as absent.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {
   /**
    * On Android 11+ the package must be listed under the manifest's queries to be visible.
    */
   public static boolean isAppInstalled(Context context, String packageName) {
      try {
         context.getPackageManager().getPackageInfo(packageName, 0);
         return true;
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }
}
