/*
 * Maps the active network of a ConnectivityManager to one of three strings.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells the type of the active network as the Dart side names it: "wifi", "mobile" or "none". */
public class ConnectivityChecker {
  public final ConnectivityManager connectivityManager;

  public ConnectivityChecker(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  public String checkConnectivity() {
    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
    // No active network, or one that is not yet connected, counts as none.
    if (info == null || !info.isConnected()) {
      return "none";
    }
    switch (info.getType()) {
      case ConnectivityManager.TYPE_WIFI:
      // Ethernet is reported as wifi, and any other type, such as a VPN or Bluetooth network, as
      // none.
      case ConnectivityManager.TYPE_ETHERNET:
        return "wifi";
      case ConnectivityManager.TYPE_MOBILE:
        return "mobile";
      default:
        return "none";
    }
  }
}
