/*
 * Opens a URL with an ACTION_VIEW intent and reports success as a boolean instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class UrlUtils {
   /**
    * Opens the URL in the browser. False when no app can open it.
    */
   public static boolean openUrl(Context context, String url) {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // Starting an activity from a context that is not an Activity, such as the application
      // context, needs FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
      if (!(context instanceof Activity)) {
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      try {
         context.startActivity(intent);
         return true;
      } catch (Exception e) {
         Log.w("UrlUtils", "openUrl: " + e.getMessage());
         return false;
      }
   }
}
