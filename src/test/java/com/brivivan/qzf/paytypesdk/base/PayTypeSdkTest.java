package com.brivivan.qzf.paytypesdk.base;

import static com.brivivan.qzf.paytypesdk.PayTestSupport.GATEWAY;
import static com.brivivan.qzf.paytypesdk.PayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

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

/** P1: cashierPay against the stand-in gateway, one route after another. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeSdkTest {

    private static final String URL = "https://cashier.example/cashier/tok123";

    private Activity activity;
    private final List<Resp> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        PayTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A new payment on a trade whose gateway answers these codes and pay data. */
    private void pay(String payData, String... funcCodes) throws Exception {
        PayTestSupport.reset();
        results.clear();
        if (funcCodes.length > 0 || payData != null) {
            GATEWAY.answerPaid(payData, funcCodes);
        }
        PayTypeSdk.getInstance().cashierPay(activity, URL, results::add);
    }

    /** The one result of the payment. */
    private Resp result() {
        waitFor(() -> !results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        return results.get(0);
    }

    private Intent started() {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertResp(String status, String code, Resp resp) {
        assertEquals(status, resp.status);
        assertEquals(code, "ERROR".equals(status) ? resp.errCode : resp.funcCode);
    }

    @Test
    public void unpaidTradeCallsBackOnceWithTheGatewaysError() throws Exception {
        pay(null);
        Resp resp = result();
        assertResp("ERROR", "P10001", resp);
        assertEquals("trade unpaid", resp.errMsg);
        JSONObject body = new JSONObject(GATEWAY.lastBody());
        assertEquals(344, body.getString("key").length());
        assertEquals(0, body.getString("data").length() % 4);
    }

    @Test
    public void severalCodesAnd06030003OpenTheWebCashier() throws Exception {
        for (String[] codes : new String[][]{{"02040001", "02030001"}, {"06030003"}}) {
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
        Intent intent = started();
        assertEquals(UrlWebActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<UrlWebActivity> url = Robolectric.buildActivity(UrlWebActivity.class, intent).setup();
        assertEquals("https://pay.example/page", shadowOf(webView(url.get())).getLastLoadedUrl());
        assertTrue(results.isEmpty());
        url.get().finish();
        url.pause().stop().destroy();
        assertResp("FINISH", "05030001", result());

        pay("<form action='https://pay.example/h5'></form>", "06030001");
        intent = started();
        ActivityController<H5KjWebActivity> h5 = Robolectric.buildActivity(H5KjWebActivity.class, intent).setup();
        assertEquals("<form action='https://pay.example/h5'></form>",
                shadowOf(webView(h5.get())).getLastLoadDataWithBaseURL().data);
        h5.get().finish();
        h5.pause().stop().destroy();
        assertResp("FINISH", "06030001", result());
    }

    @Test
    public void sandBaoRouteReportsTheAppsResult() throws Exception {
        PayTestSupport.installSandBao(activity);
        pay("SAND_TN:tn42", "02040001");
        Intent intent = started();
        assertEquals("com.brivivan.sandbao.MainActivity", intent.getComponent().getClassName());
        assertEquals("tn42", intent.getStringExtra("tn"));
        PayTestSupport.sendSandBaoResult(activity, "0000");
        assertResp("SUCCESS", "02040001", result());

        pay("SAND_TN:tn43", "02040001");
        started();
        PayTestSupport.sendSandBaoResult(activity, "0003");
        assertResp("ERROR", "0003", result());
    }

    @Test
    public void aliPayStartsTheBrowsableIntentOrReportsTheAppMissing() throws Exception {
        String uri = "intent://pay?qr=1#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end";
        pay(uri, "02020004");
        Intent intent = started();
        assertEquals("alipays", intent.getScheme());
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(intent.getComponent());
        assertTrue(results.isEmpty());

        shadowOf(activity.getApplication()).checkActivities(true);
        pay(uri, "02020006");
        assertResp("ERROR", ErrorEnum.ERR_INSTALL_ZFB.getCode(), result());
    }

    @Test
    public void weChatAndUnionPayEndUnpaidWithFinish() throws Exception {
        pay("", "02010005");
        assertResp("FINISH", "02010005", result());
        pay("tn7", "02030001");
        assertResp("FINISH", "02030001", result());
    }

    @Test
    public void unknownCodeEmptyListAndNetworkFailureAreErrors() throws Exception {
        pay("", "09999999");
        assertResp("ERROR", ErrorEnum.ERR_FUNC_CODE_NOT_SUPPORT.getCode(), result());

        pay("");
        assertResp("ERROR", ErrorEnum.ERR_FUNC_CODE_EMPTY.getCode(), result());

        PayTestSupport.reset();
        GATEWAY.answerStatus(502);
        results.clear();
        PayTypeSdk.getInstance().cashierPay(activity, URL, results::add);
        Resp resp = result();
        assertResp("ERROR", ErrorEnum.ERR_NET_REQUEST.getCode(), resp);
        assertEquals("response err code:502", resp.exceptionMsg);
    }

    @Test
    public void aSecondCallWithinOneSecondIsDropped() throws Exception {
        pay(null);
        List<Resp> second = new ArrayList<>();
        PayTypeSdk.getInstance().cashierPay(activity, URL, second::add);
        assertResp("ERROR", "P10001", result());
        assertTrue(second.isEmpty());

        Thread.sleep(1000);
        PayTypeSdk.getInstance().cashierPay(activity, URL, second::add);
        waitFor(() -> !second.isEmpty());
    }

    static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
