/*
 * Runs PayTypeSdk.cashierPay against the shared gateway, once per route. pay resets the gateway
 * and the SDK singleton and sets the gateway's answer; result waits for the single callback and
 * checks it; started pops the next Intent the payment launched. The funcCode list in the gateway's
 * answer picks the route. The pay data is what that route consumes: a URL, an HTML form, a trade
 * number or an intent URI.
 */
package com.brivivan.qzf.paytypesdk.base;

import static com.brivivan.qzf.paytypesdk.PayTestSupport.GATEWAY;
import static com.brivivan.qzf.paytypesdk.PayTestSupport.waitFor;
import static com.brivivan.qzf.paytypesdk.PayTestSupport.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivivan.qzf.paytypesdk.PayTestSupport;
import com.brivivan.qzf.paytypesdk.activity.H5KjWebActivity;
import com.brivivan.qzf.paytypesdk.activity.SandWebActivity;
import com.brivivan.qzf.paytypesdk.activity.UrlWebActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** cashierPay against the stand-in gateway, route by route. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeSdkTest {

    private static final String URL = "https://cashier.example/cashier/tok123";

    private Activity activity;
    private final List<Resp> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A new payment of a trade that the gateway answers with these codes and pay data (none: unpaid). */
    private void pay(String payData, String... funcCodes) throws Exception {
        // Resets first, so the previous payment's gateway answer and SDK state cannot affect this
        // one.
        PayTestSupport.reset();
        results.clear();
        if (payData != null) {
            GATEWAY.answerPaid(payData, funcCodes);
        }
        PayTypeSdk.getInstance().cashierPay(activity, URL, results::add);
    }

    /** Waits for the payment's one result and checks its status and code (errCode or funcCode). */
    private Resp result(String status, String code) throws Exception {
        waitFor(() -> !results.isEmpty());
        assertEquals(1, results.size());
        Resp resp = results.get(0);
        assertEquals(status, resp.status);
        // An ERROR result is identified by its errCode; any other status is identified by the
        // funcCode that led to it.
        assertEquals(code, "ERROR".equals(status) ? resp.errCode : resp.funcCode);
        return resp;
    }

    private Intent started() throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the Intent, so the next call sees only what is started
        // after it.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void unpaidTradeCallsBackWithTheGatewaysError() throws Exception {
        pay(null);
        // With no paid answer, the gateway's own error code and message reach the callback
        // unchanged.
        assertEquals("trade unpaid", result("ERROR", "P10001").errMsg);
        JSONObject body = new JSONObject(GATEWAY.lastBody());
        // The request body is JSON with a key field of exactly 344 characters and a data field
        // made only of Base64 characters.
        assertEquals(344, body.getString("key").length());
        assertTrue(body.getString("data").matches("[A-Za-z0-9+/]+=*"));
    }

    @Test
    public void severalCodesAnd06030003OpenTheWebCashier() throws Exception {
        for (String[] codes : new String[][]{{"02040001", "02030001"}, {"06030003"}}) {
            // Each round resets, so the Intent checked comes only from this round's payment.
            pay("", codes);
            Intent intent = started();
            assertEquals(SandWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(URL, intent.getStringExtra("url"));
            assertTrue(results.isEmpty());
        }
    }

    @Test
    public void urlAndH5PagesLoadThePayDataAndFinishWhenLeft() throws Exception {
        pay("https://pay.example/page", "05030001");
        ActivityController<UrlWebActivity> url = Robolectric.buildActivity(UrlWebActivity.class, started()).setup();
        assertEquals("https://pay.example/page", shadowOf(webView(url.get())).getLastLoadedUrl());
        assertTrue(results.isEmpty());
        // No result arrives while the page is open. Finishing and destroying the activity produces
        // FINISH with the route's code.
        url.get().finish();
        url.pause().stop().destroy();
        result("FINISH", "05030001");

        pay("<form></form>", "06030001");
        ActivityController<H5KjWebActivity> h5 = Robolectric.buildActivity(H5KjWebActivity.class, started()).setup();
        assertEquals("<form></form>", shadowOf(webView(h5.get())).getLastLoadDataWithBaseURL().data);
        h5.get().finish();
        h5.pause().stop().destroy();
        result("FINISH", "06030001");
    }

    @Test
    public void sandBaoRouteReportsTheAppsResult() throws Exception {
        PayTestSupport.installSandBao(activity);
        // The SAND_TN: prefix is dropped and the rest is sent as the tn extra.
        pay("SAND_TN:tn42", "02040001");
        assertEquals("tn42", started().getStringExtra("tn"));
        PayTestSupport.sendSandBaoResult(activity, "0000");
        result("SUCCESS", "02040001");

        pay("SAND_TN:tn43", "02040001");
        started();
        // The app's code 0003 comes back as ERROR with that code as errCode, whereas 0000 gave
        // SUCCESS.
        PayTestSupport.sendSandBaoResult(activity, "0003");
        result("ERROR", "0003");
    }

    @Test
    public void aliPayStartsTheBrowsableIntentOrReportsTheAppMissing() throws Exception {
        String uri = "intent://pay?qr=1#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end";
        // The intent: URI is parsed into a browsable Intent with the URI's scheme and no
        // component, so the system picks the handler.
        pay(uri, "02020004");
        Intent intent = started();
        assertEquals("alipays", intent.getScheme());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(intent.getComponent());
        assertTrue(results.isEmpty());

        // From here on, startActivity fails when nothing resolves the Intent, which is the case on
        // this device, so the route reports the app as missing.
        shadowOf(activity.getApplication()).checkActivities(true);
        pay(uri, "02020006");
        result("ERROR", ErrorEnum.ERR_INSTALL_ZFB.getCode());
    }

    @Test
    public void weChatAndUnionPayEndUnpaidWithFinish() throws Exception {
        pay("", "02010005");
        result("FINISH", "02010005");
        pay("tn7", "02030001");
        result("FINISH", "02030001");
    }

    @Test
    public void unknownCodeEmptyListAndNetworkFailureAreErrors() throws Exception {
        pay("", "09999999");
        result("ERROR", ErrorEnum.ERR_FUNC_CODE_NOT_SUPPORT.getCode());
        pay("");
        result("ERROR", ErrorEnum.ERR_FUNC_CODE_EMPTY.getCode());

        // Resets directly rather than through pay, because the gateway is to answer with an HTTP
        // status instead of a paid or unpaid trade.
        PayTestSupport.reset();
        GATEWAY.answerStatus(502);
        results.clear();
        PayTypeSdk.getInstance().cashierPay(activity, URL, results::add);
        // The 502 becomes ERR_NET_REQUEST, with the status carried in exceptionMsg.
        assertEquals("response err code:502", result("ERROR", ErrorEnum.ERR_NET_REQUEST.getCode()).exceptionMsg);
    }

    @Test
    public void aSecondCallWithinOneSecondIsDropped() throws Exception {
        pay(null);
        List<Resp> second = new ArrayList<>();
        // Made right after the first call, so it is dropped and this callback must never fire.
        PayTypeSdk.getInstance().cashierPay(activity, URL, second::add);
        result("ERROR", "P10001");
        assertTrue(second.isEmpty());

        // Real time has to pass. After that the same call is accepted and, with the gateway still
        // unpaid, it calls back.
        Thread.sleep(1000);
        PayTypeSdk.getInstance().cashierPay(activity, URL, second::add);
        waitFor(() -> !second.isEmpty());
    }
}
