package app.platformview

import android.app.Activity
import android.content.Context
import o0O0o0Oo.o00000OO_2
import o0O0o0Oo.o000O000_2
import o0O0o0oO.o000OO00_2
import o0O0o0oO.o000O_2

/**
 * One messenger and activity are shared by every view this factory creates.
 */
class ActivityPlatformViewFactory(
        private val messenger: o00000OO_2,
        private val activity: Activity) : o000OO00_2(o000O000_2.OooO0O0) {
    override fun create(context: Context?, id: Int, args: Any?): o000O_2 {
        // Creation arguments arrive as a map; a null value fails the cast.
        val params = args as Map<String?, Any?>
        // A null context throws here instead of building a view without one.
        return MessengerPlatformView(context!!, activity, messenger, id, params)
    }
}
