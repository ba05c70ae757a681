package app.screen

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import java.lang.reflect.InvocationTargetException

/**
 * Holds no state: each result comes from the passed Context or Activity, or from system classes,
 * at call time; only the two constant getters return fixed values.
 */
object ScreenUtils {
    //默认刘海高度
    @JvmField
    val DEFAULT_NOTCH_HEIGHT = 8

    /**
     * Returned by getNotchFeatureId and passed as the int argument to the
     * FtFeature.isFeatureSupport probe in hasVivoNotch.
     */
    @JvmField
    val FEATURE_NOTCH_ID = 32

    fun dpToPx(context: Context, dp: Float): Float {
        // Adds 0.5 without truncating, so at density 2.0 a value of 10dp returns 20.5f; callers
        // needing whole pixels must round themselves.
        return dp * context.resources.displayMetrics.density + 0.5f
    }

    //获取屏幕可用高度（dp），刘海屏会减去状态栏高度
    fun getUsableScreenHeight(activity: Activity): Float {
        // Changes the Activity's system UI flags as a side effect, so the window is switched to
        // immersive layout before it is measured.
        enableImmersiveMode(activity)
        val usableScreenHeightPx = getScreenHeightPx(activity)
        // On notched devices the status bar is subtracted first: 2340px minus an 80px bar at
        // density 3 gives 2260/3 + 0.5, about 753.83dp.
        return if (hasNotch(
                activity
            )
        ) pxToDp(activity, (usableScreenHeightPx - getStatusBarHeight(activity)).toFloat()) else pxToDp(
            activity, usableScreenHeightPx.toFloat()
        )
    }

    //获取miui系统属性值
    fun getSystemPropertyInt(key: String?, activity: Activity): Int {
        // Stays 0 when the isMiui check fails or any reflective step throws, so a missing property
        // cannot be told apart from a real 0.
        var result = 0
        if (isMiui()) {
            try {
                val c = activity.classLoader.loadClass("android.os.SystemProperties")
                val get = c.getMethod("getInt", String::class.java, Int::class.java)
                // The method is static, so reflection ignores the receiver argument; 0 is passed
                // as the default value.
                result = get.invoke(c, key, 0) as Int
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        return result
    }

    //获取屏幕高度
    fun getScreenHeightPx(context: Context): Int {
        val windowService = context.getSystemService(Context.WINDOW_SERVICE)
        val display: Display = (windowService as WindowManager).defaultDisplay
        val displayMetrics = DisplayMetrics()
        // getRealMetrics counts the full display, including system bars, while the older
        // getMetrics path reports only the app-usable area.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(displayMetrics)
        } else {
            display.getMetrics(displayMetrics)
        }
        return displayMetrics.heightPixels
    }

    /**
     * 获取状态栏高度
     *
     * @param context Context
     * @return 以像素值为单位
     */
    fun getStatusBarHeight(context: Context): Float {
        val resourceId =
            context.applicationContext.resources
                .getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the dimension name is not found, so a missing resource
        // yields 0f, not an exception.
        return if (resourceId > 0) {
            context.applicationContext.resources.getDimensionPixelSize(resourceId)
                .toFloat()
        } else 0f
    }

    //获取屏幕宽度，已转dp
    fun getScreenWidthDp(context: Context): Float {
        var density =
            context.resources.displayMetrics.density + 0f
        // A non-positive density is replaced by 1 so the division below cannot divide by zero.
        density = if (density <= 0) 1f else density
        val widthPxDp: Float =
            context.resources.displayMetrics.widthPixels / density
        // 1080px at density 2.75 gives 392.73 + 0.5, about 393.23dp; the value is not truncated.
        return widthPxDp + 0.5f
    }

    //获取默认刘海高度
    fun getDefaultNotchHeight(): Int {
        return DEFAULT_NOTCH_HEIGHT
    }

    //获取刘海屏特性Id
    fun getNotchFeatureId(): Int {
        return FEATURE_NOTCH_ID
    }

    /**
     * 检查是否是华为刘海屏
     *
     * @param context Context
     * @return true if in notch screen, and false if not
     */
    fun hasHuaweiNotch(context: Context): Boolean {
        return try {
            val loader = context.classLoader
            val cls = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = cls.getMethod("hasNotchInScreen")
            // Any failure, such as the class missing or a non-Boolean result, is caught as
            // Throwable and treated as no notch.
            get.invoke(cls) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 检查是否是OPPO刘海屏
     *
     * @param context Context
     * @return true if in notch screen, and false if not
     */
    fun hasOppoNotch(context: Context): Boolean {
        // Reads a system feature flag through PackageManager, so unlike the other probes no
        // reflection is needed.
        return context.packageManager
            .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * 检查是否是VIVO刘海屏
     *
     * @param context Context
     * @return true if in notch screen, and false if not
     */
    fun hasVivoNotch(context: Context): Boolean {
        return try {
            val loader = context.classLoader
            val cls = loader.loadClass("android.util.FtFeature")
            // javaPrimitiveType selects a primitive int parameter; a boxed Integer lookup would
            // not match the method.
            val get = cls.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            get.invoke(cls, getNotchFeatureId()) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 检查是否有刘海屏
     *
     * @param activity Activity
     * @return true if in notch screen, and false if not
     */
    fun hasNotch(activity: Activity): Boolean {
        // Evaluation short-circuits: the first probe that returns true stops the rest, so the
        // later checks run only when earlier ones report false.
        return getSystemPropertyInt("ro.miui.notch", activity) == 1 //检查是否是小米刘海屏
                || hasHuaweiNotch(activity) ||  //检查是否是华为刘海屏
                hasOppoNotch(activity) ||  // 检查是否是OPPO刘海屏
                hasVivoNotch(activity) || // 检查是否是VIVO刘海屏
                hasDisplayCutout(activity) // 检查是否是AOSP刘海屏
    }

    /**
     * 检查是否是AOSP刘海屏
     *
     * @param activity Activity
     * @return true if in notch screen, and false if not
     */
    fun hasDisplayCutout(activity: Activity?): Boolean {
        var ret = false
        // Below API 28 this always returns false without touching the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val c = Class.forName("android.view.WindowInsets")
                val method = c.getMethod("getDisplayCutout")
                // rootWindowInsets is null until the decor view is attached, so a call made before
                // the window is shown reports false.
                val insets = activity?.window?.decorView?.rootWindowInsets
                val obj = if (insets != null) method.invoke(insets) else null
                // A non-null DisplayCutout object is taken to mean the display has a cutout.
                ret = obj != null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ret
    }

    /**
     * 进入沉浸模式
     *
     * @param activity Activity
     */
    fun enableImmersiveMode(activity: Activity?) {
        if (activity == null) return
        try {
            val apiLevel = Build.VERSION.SDK_INT
            if (apiLevel > Build.VERSION_CODES.HONEYCOMB && apiLevel < Build.VERSION_CODES.KITKAT) {
                activity.window.decorView.systemUiVisibility = 8
            } else if (apiLevel >= Build.VERSION_CODES.KITKAT) {
                // Assigns the flags outright, which replaces any existing systemUiVisibility bits
                // instead of adding to them.
                activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                activity.window
                    .addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    //检查是否为小米系列（MIUI）
    fun isMiui(): Boolean {
        return  try {
            // Only the presence of this class is tested; loading failure of any Exception type
            // means false.
            Class.forName("miui.os.Build")
            true
        } catch (e: Exception) {
            false
        }
    }

    //px转dp
    fun pxToDp(context: Context, pxValue: Float): Float {
        var density = context.resources.displayMetrics.density
        density = if (density <= 0) 1f else density
        // A density of 3 turns 300px into 100.5f, because 0.5 is added without truncating.
        return pxValue / density + 0.5f
    }
}
