/*
 * Builds a MessengerPlatformView for each Flutter platform view request, giving it the messenger
 * and activity held since construction plus that view's id and creation map.
 */
package app.platformview

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformViewFactory
import io.flutter.plugin.platform.PlatformView

class ActivityPlatformViewFactory(
        private val messenger: BinaryMessenger,
        private val activity: Activity) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, id: Int, args: Any?): PlatformView {
        // Creation arguments arrive as a map; a null value fails the cast.
        val params = args as Map<String?, Any?>
        // A null context throws here before any view is built; every view shares the same
        // messenger and activity.
        return MessengerPlatformView(context!!, activity, messenger, id, params)
    }
}
