package com.brivivan.qzf.paytypesdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.function.BooleanSupplier;

import gateway.CashierGateway;

/**
 * One stand-in gateway on 127.0.0.1 for the pay tests and the README example. The SDK reads its
 * address setting when PayTypeSdk is first loaded, so this class is touched before that.
 */
public final class PayTestSupport {

    public static final CashierGateway GATEWAY;

    static {
        try {
            GATEWAY = CashierGateway.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("paytypesdk.baseUrl", GATEWAY.baseUrl());
    }

    private PayTestSupport() {
    }

    /** An unpaid gateway and a new SDK singleton, free of the last test's callback and 1 s guard. */
    public static void reset() throws Exception {
        GATEWAY.reset();
        Constructor<PayTypeSdk> constructor = PayTypeSdk.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        PayTypeSdk.SingletonHolder.instance = constructor.newInstance();
    }

    /** Runs the main looper until done holds (results come from the HTTP threads). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out");
    }

    /** The SandBao app, with the activity the helper starts. */
    public static void installSandBao(Context context) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.brivivan.sandbao";
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.brivivan.sandbao", "com.brivivan.sandbao.MainActivity"));
    }

    /** What the SandBao app sends back when it is done. */
    public static void sendSandBaoResult(Context context, String code) {
        context.sendBroadcast(new Intent("com.brivivan.sandbao.sps.broadcast").putExtra("code", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the latest dialog's button with this text. */
    public static void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
