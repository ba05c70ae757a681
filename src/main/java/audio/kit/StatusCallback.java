/*
 * Receives the integer statuses sent from FeatureKitManager.notifyListener.
 */
package audio.kit;

public interface StatusCallback {
    void onStatusChanged(int status);
}
