package com.brivivan.qzf.paytypesdk.activity;

import static com.brivivan.qzf.paytypesdk.PayTestSupport.GATEWAY;
import static com.brivivan.qzf.paytypesdk.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brivivan.qzf.paytypesdk.PayTestSupport;
import com.brivivan.qzf.paytypesdk.base.PayTypeSdk;
import com.brivivan.qzf.paytypesdk.base.Resp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** P2: the web cashier page's choice reaches PayRouter, the route and the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class SandWebActivityTest {

    private static final String URL = "https://cashier.example/cashier/tok9";

    private Activity caller;
    private final List<Resp> results = new ArrayList<>();

    @Before
    public void setUp() {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A payment with two codes, up to the web cashier page showing the caller's URL. */
    private SandWebActivity openCashier() throws Exception {
        PayTestSupport.reset();
        results.clear();
        GATEWAY.answerPaid("", "02010005", "02040001");
        PayTypeSdk.getInstance().cashierPay(caller, URL, results::add);
        waitFor(() -> shadowOf(caller).peekNextStartedActivity() != null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SandWebActivity cashier = Robolectric.buildActivity(SandWebActivity.class, intent).setup().get();
        assertEquals(URL, shadowOf(webView(cashier)).getLastLoadedUrl());
        return cashier;
    }

    /** What the page's script calls: window.payRouter.method(a, b). */
    private static void callPage(SandWebActivity cashier, String method, String a, String b) throws Exception {
        Object bridge = shadowOf(webView(cashier)).getJavascriptInterface("payRouter");
        Method m = bridge.getClass().getMethod(method, String.class, String.class);
        assertTrue(m.isAnnotationPresent(JavascriptInterface.class));
        m.invoke(bridge, a, b);
    }

    private Resp result() {
        waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        return results.get(0);
    }

    @Test
    public void pageChoiceReachesTheRouteAndTheCallback() throws Exception {
        SandWebActivity cashier = openCashier();
        callPage(cashier, "dispatchPay", "02010005", "{\"appId\":\"wx1\"}");
        Resp resp = result();
        assertEquals("FINISH", resp.status);
        assertEquals("02010005", resp.funcCode);
        assertTrue(cashier.isFinishing());

        PayTestSupport.installSandBao(caller);
        cashier = openCashier();
        callPage(cashier, "dispatchPay", "02040001", "tn77");
        Intent sandBao = shadowOf(cashier).getNextStartedActivity();
        assertEquals("tn77", sandBao.getStringExtra("tn"));
        assertTrue(results.isEmpty());
        PayTestSupport.sendSandBaoResult(cashier, "0000");
        resp = result();
        assertEquals("SUCCESS", resp.status);
        assertEquals("02040001", resp.funcCode);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void pageErrorEndsThePaymentAndClosesTheCashier() throws Exception {
        SandWebActivity cashier = openCashier();
        callPage(cashier, "handleError", "E100", "user cancelled");
        Resp resp = result();
        assertEquals("ERROR", resp.status);
        assertEquals("E100", resp.errCode);
        assertEquals("user cancelled", resp.errMsg);
        assertTrue(cashier.isFinishing());
    }

    private static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
