/*
 * Answers method-channel calls by name: a "check" call replies with whatever the shared checker's
 * checkConnectivity returns, and any other method name is answered as not implemented.
 */
package connectivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public class ConnectivityMethodHandler implements MethodCallHandler {
  public ConnectivityChecker connectivityChecker;

  public ConnectivityMethodHandler(ConnectivityChecker connectivityChecker) {
    this.connectivityChecker = connectivityChecker;
  }

  @Override
  public void onMethodCall(MethodCall call, Result result) {
    switch (call.method) {
      case "check":
        result.success(connectivityChecker.checkConnectivity());
        break;
      // Unknown names still get a reply, so the calling side learns the method is unsupported.
      default:
        result.notImplemented();
    }
  }
}
