package app.platformview

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import o0O0o0Oo.o00000OO_2
import o0O0o0oO.o000O_2

/**
 * A platform view holding a view made for the activity; dispose takes it off its parent.
 */
class MessengerPlatformView(
        context: Context,
        activity: Activity,
        messenger: o00000OO_2,
        id: Int,
        params: Map<String?, Any?>) : o000O_2 {
    private val view = FrameLayout(activity)

    override fun getView(): View = view

    override fun dispose() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
