/*
 * Runs one cashierPay from a freshly set-up activity and prints every field of the Resp it gets
 * back. Reading PayTestSupport.GATEWAY first runs that class's static block, so the gateway
 * property is set before PayTypeSdk is first used.
 */
package com.brivivan.qzf.paytypesdk;

import android.app.Activity;

import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;
import com.brivivan.qzf.paytypesdk.base.Resp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Library example (README): one payment from a caller's activity against the stand-in gateway on
 * 127.0.0.1, printing the Resp. Run: mvn -B test -Dtest=PayExample
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void pay() throws Exception {
        // the gateway setting (paytypesdk.baseUrl) now points at the stand-in
        System.out.println("gateway: " + PayTestSupport.GATEWAY.baseUrl());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the callback lambda store the result while the local itself
        // stays effectively final.
        final Resp[] result = new Resp[1];
        PayTypeSdk.getInstance().cashierPay(activity, "https://cashier.example/cashier/TOKEN0001",
                resp -> result[0] = resp);
        // Idles the main looper until the callback has run, and fails after about 10 s.
        PayTestSupport.waitFor(() -> result[0] != null);
        Resp resp = result[0];
        System.out.println("Resp: status=" + resp.status + " errCode=" + resp.errCode + " errMsg=" + resp.errMsg
                + " exceptionMsg=" + resp.exceptionMsg + " funcCode=" + resp.funcCode);
    }
}
