/*
 * Acts as both the event channel's stream handler and the broadcast receiver. onListen stores the
 * sink and registers for connectivity broadcasts. Each broadcast pushes the checker's current
 * answer to the sink, and onCancel unregisters and drops the sink.
 */
package io.flutter.plugins.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import connectivity.ConnectivityChecker;
import io.flutter.plugin.common.EventChannel;

/**
 * Streams the connectivity state: while the Dart side listens, each connectivity change sends the
 * checker's answer.
 */
public class ConnectivityBroadcastReceiver extends BroadcastReceiver
    implements EventChannel.StreamHandler {
  public final Context context;
  public final ConnectivityChecker connectivityChecker;
  public EventChannel.EventSink events;

  public ConnectivityBroadcastReceiver(Context context, ConnectivityChecker connectivityChecker) {
    this.context = context;
    this.connectivityChecker = connectivityChecker;
  }

  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    this.events = events;
    // The sink is stored before registering because onReceive writes to it. CONNECTIVITY_ACTION is
    // a sticky broadcast, so the current state arrives right after registration.
    context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
  }

  @Override
  public void onCancel(Object arguments) {
    context.unregisterReceiver(this);
    events = null;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    events.success(connectivityChecker.checkConnectivity());
  }
}
