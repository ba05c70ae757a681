/*
 * Shared set-up for the pay tests. It starts one gateway per JVM and can reset both it and the SDK
 * between payments. It also pumps the main looper while background HTTP work completes, and has
 * helpers that install and answer the external app, click dialog buttons and reach an activity's
 * WebView.
 */
package com.brivivan.qzf.paytypesdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;

import gateway.CashierGateway;

/** The pay tests' one stand-in gateway, set as the SDK's gateway before PayTypeSdk loads. */
public final class PayTestSupport {

    public static final CashierGateway GATEWAY;

    static {
        // A static block may not throw checked exceptions, so a failed start becomes an unchecked
        // one and class initialisation fails.
        try {
            GATEWAY = CashierGateway.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("paytypesdk.baseUrl", GATEWAY.baseUrl());
    }

    /** An unpaid gateway and a new SDK singleton, free of the last payment's callback and 1 s guard. */
    public static void reset() throws Exception {
        GATEWAY.reset();
        // The constructor is private, so it is opened by reflection. Replacing the holder's
        // instance gives later getInstance calls an object with no pending state.
        Constructor<PayTypeSdk> constructor = PayTypeSdk.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        PayTypeSdk.SingletonHolder.instance = constructor.newInstance();
    }

    /** Runs the main looper until done holds (results come from the HTTP threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idle plus a 10 ms sleep, so a condition that never holds fails
        // after roughly 10 s of wall time.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static void installSandBao(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.brivivan.sandbao";
        shadowOf(context.getPackageManager()).installPackage(info);
        // Registers both the package and an activity inside it, so the package manager knows the
        // package and can resolve its main activity.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.brivivan.sandbao", "com.brivivan.sandbao.MainActivity"));
    }

    /** What the SandBao app sends back when it is done. */
    public static void sendSandBaoResult(Context context, String code) {
        context.sendBroadcast(new Intent("com.brivivan.sandbao.sps.broadcast").putExtra("code", code));
        // Idling delivers the broadcast to registered receivers before this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void clickDialogButton(String text) {
        // Searches the newest dialog's views. If no shown TextView carries exactly that text, find
        // returns null and this line throws.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, parent before children, and returns the first shown TextView whose
     * text equals the given string. contentEquals compares against any CharSequence, styled text
     * included.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static WebView webView(Activity activity) {
        // Expects the WebView to be the first child of the content frame; anything else makes the
        // cast fail.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
