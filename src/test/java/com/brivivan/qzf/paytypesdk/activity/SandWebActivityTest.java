/*
 * Drives the web cashier end to end. A gateway answer with several codes makes cashierPay start
 * SandWebActivity, and the test builds that activity from the started Intent. It then calls the
 * page's JavaScript bridge by reflection, as the page script would, and checks what the SDK starts
 * and reports.
 */
package com.brivivan.qzf.paytypesdk.activity;

import static com.brivivan.qzf.paytypesdk.PayTestSupport.waitFor;
import static com.brivivan.qzf.paytypesdk.PayTestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.brivivan.qzf.paytypesdk.PayTestSupport;
import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;
import com.brivivan.qzf.paytypesdk.base.Resp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The web cashier page's choice reaches PayRouter, the route and the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class SandWebActivityTest {

    private static final String URL = "https://cashier.example/cashier/tok9";

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Resp> results = new ArrayList<>();

    /** Pays a trade with two codes, then the page calls window.payRouter.method(a, b). */
    private SandWebActivity payOnPage(String method, String a, String b) throws Exception {
        PayTestSupport.reset();
        // Two codes make the SDK open the web cashier rather than a single route.
        PayTestSupport.GATEWAY.answerPaid("", "02010005", "02040001");
        PayTypeSdk.getInstance().cashierPay(caller, URL, results::add);
        waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        SandWebActivity cashier = Robolectric.buildActivity(SandWebActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertEquals(URL, shadowOf(webView(cashier)).getLastLoadedUrl());
        // Fetches the bridge registered under payRouter; its methods are looked up by name, each
        // taking two String parameters.
        Object bridge = shadowOf(webView(cashier)).getJavascriptInterface("payRouter");
        Method m = bridge.getClass().getMethod(method, String.class, String.class);
        // WebView exposes to page script only the methods that carry this annotation, so the check
        // ensures the reflective call matches what the page can reach.
        assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
        m.invoke(bridge, a, b);
        return cashier;
    }

    @Test
    public void pageChoiceReachesTheRouteAndTheCallback() throws Exception {
        PayTestSupport.installSandBao(caller);
        SandWebActivity cashier = payOnPage("dispatchPay", "02040001", "tn77");
        // dispatchPay's second argument becomes the started Intent's tn extra. No result is
        // reported until the app's broadcast arrives.
        assertEquals("tn77", shadowOf(cashier).getNextStartedActivity().getStringExtra("tn"));
        assertTrue(results.isEmpty());
        PayTestSupport.sendSandBaoResult(cashier, "0000");
        assertEquals(1, results.size());
        assertEquals("SUCCESS", results.get(0).status);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void pageErrorEndsThePaymentAndClosesTheCashier() throws Exception {
        // handleError passes its two arguments through as the errCode and errMsg of an ERROR
        // result.
        SandWebActivity cashier = payOnPage("handleError", "E100", "user cancelled");
        assertEquals(1, results.size());
        assertEquals("ERROR", results.get(0).status);
        assertEquals("E100", results.get(0).errCode);
        assertEquals("user cancelled", results.get(0).errMsg);
        assertTrue(cashier.isFinishing());
    }
}
