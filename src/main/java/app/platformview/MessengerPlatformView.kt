/*
 * A Flutter platform view whose content is one FrameLayout created with the activity as its
 * context; getView always returns that same layout.
 */
package app.platformview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView

/**
 * A platform view holding a view made for the activity; dispose takes it off its parent.
 */
class MessengerPlatformView(
        context: Context,
        activity: Activity,
        messenger: BinaryMessenger,
        id: Int,
        params: Map<String?, Any?>) : PlatformView {
    private val view = FrameLayout(activity)

    override fun getView(): View = view

    /**
     * The as? cast makes this a no-op when the layout has no ViewGroup parent, so repeated dispose
     * calls do nothing.
     */
    override fun dispose() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
