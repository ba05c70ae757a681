/*
 * Drives SpsPayHelper.startPay on a Robolectric activity and records every callback as "tn:code".
 * It checks three outcomes: the app installed and launched, the app missing, and the app installed
 * but not launchable. PayTestSupport installs the app, sends its result broadcast and clicks
 * dialog buttons by their text.
 */
package app.sps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.brivivan.qzf.paytypesdk.PayTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** SpsPayHelper starts the SandBao app or shows its dialogs, and reports one code. */
@RunWith(RobolectricTestRunner.class)
public class SpsPayHelperTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> codes = new ArrayList<>();

    private void startPay(String tn) {
        new SpsPayHelper(activity).startPay(tn, (t, code) -> codes.add(t + ":" + code));
        // Idling the main looper runs anything startPay left queued there, so the assertions that
        // follow see its dialogs and started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installedAppIsStartedAndItsBroadcastGivesTheCode() {
        PayTestSupport.installSandBao(activity);
        startPay("tn1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.brivivan.sandbao.sps.action", intent.getAction());
        assertEquals("com.brivivan.sandbao", intent.getComponent().getPackageName());
        assertEquals("com.brivivan.sandbao.sps.broadcast", intent.getStringExtra("action"));
        assertEquals(activity.getPackageName(), intent.getStringExtra("package"));
        assertEquals("tn1", intent.getStringExtra("tn"));
        // Launching the app reports nothing by itself; the code arrives only with the broadcast.
        assertTrue(codes.isEmpty());
        // the receiver is gone after the first result
        PayTestSupport.sendSandBaoResult(activity, "0000");
        PayTestSupport.sendSandBaoResult(activity, "0000");
        assertEquals(List.of("tn1:0000"), codes);
    }

    @Test
    public void missingAppShowsTheInstallDialogAndGives0002() {
        startPay("tn2");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Each dialog button ends with code 0002. The second run clicks the other button, which
        // also starts an activity for the download page.
        PayTestSupport.clickDialogButton("取消");
        startPay("tn3");
        PayTestSupport.clickDialogButton("确定");
        assertEquals(List.of("tn2:0002", "tn3:0002"), codes);
        assertEquals("https://sdb.sandpay.com.cn/extension/download.html",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Clicking a button also dismisses the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedLaunchShowsTheOneButtonDialogAndGives0001() {
        PayTestSupport.installSandBao(activity);
        // With checkActivities on, startActivity fails for an intent that no activity resolves to.
        // Removing the app's main activity therefore makes the launch itself fail.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).removeActivity(
                new ComponentName("com.brivivan.sandbao", "com.brivivan.sandbao.MainActivity"));
        startPay("tn4");
        PayTestSupport.clickDialogButton("确定");
        // A failed launch reports 0001, which is distinct from the 0002 for a missing app.
        assertEquals(List.of("tn4:0001"), codes);
    }
}
