/*
 * Checks the plugin against the in-process stubs under Robolectric. Each test builds a host with
 * YYBExample.startHost and records every result the host callback gets into results, as strings of
 * the form "code json". The tests cover login and how it is refused, account switching, role and
 * lifecycle events, the float, the back key, online-message notifications, orders and pay notices.
 * Time-based steps use YYBExample.step so the loading toast's timer can run.
 */
package com.prilelor.yyb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.util.MessageService;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.sdk.R;
import com.prilelor.yyb.plugin.YYBPushPlugin;
import com.prilelor.yyb.plugin.YYBUserPlugin;
import com.tencent.yybsdk.YybSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YYBPluginTest {
    /**
     * Holds results and "Fail" markers in one list in arrival order, so a test can check which
     * came first.
     */
    private final List<String> results = new ArrayList<String>();
    private Activity activity;
    private YYBUserPlugin userPlugin;

    @Before
    public void setUp () {
        userPlugin = YYBExample.startHost("open-1", "Player", new JyslSDK.ResultCallback() {
            @Override
            public void onResult ( int code, JSONObject data ) {
                results.add(code + " " + data);
            }
        });
        activity = JyslSDK.getInstance().getActivity();
    }

    /**
     * On success, copies the stub's order id into param; on failure, adds "Fail" to results so its
     * position relative to result codes can be asserted.
     */
    private YYBGet.Callback orderCallback ( final DcPayParam param ) {
        return new YYBGet.Callback() {
            @Override
            public void onSuccess ( JSONObject jsObj ) {
                param.setOrderID(jsObj.optString("order_id"));
            }

            @Override
            public void Fail ( String msg ) {
                results.add("Fail");
            }
        };
    }

    @Test
    public void loginChecksChannelTokenAtBackEndAndSendsResult3 () throws Exception {
        userPlugin.login();
        // The loading toast's dialog is shown as soon as channel sign-in succeeds, before any time
        // passes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        YYBExample.step(3000);

        String uid = PrileLorConfig.sUid;
        // Expects exactly one result, code 3. Its uid, userid and account all equal
        // PrileLorConfig.sUid, and its token equals sToken.
        assertEquals("3 {\"uid\":\"" + uid + "\",\"userid\":\"" + uid + "\",\"account\":\"" + uid + "\",\"token\":\""
                + PrileLorConfig.sToken + "\"}", String.join("|", results));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity, MessageService.sConnected);
    }

    @Test
    public void logoutSignsOutSoTheToastsTokenIsRefused () throws Exception {
        userPlugin.login();
        // Logout clears the channel token while the toast is still up. When the toast ends, the
        // stubbed back end finds no matching token, answers "token invalid", and no result is
        // sent.
        userPlugin.logout();
        assertNull(YybSdk.tokenOf("open-1"));
        YYBExample.step(3000);

        assertTrue(results.isEmpty());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("token invalid"));
    }

    @Test
    public void loginWithoutChannelAccountIsRefused () {
        // An empty open id makes the stub channel refuse sign-in before any toast or back-end
        // call.
        YybSdk.setAccount("", null, 1);
        userPlugin.login();

        assertTrue(results.isEmpty());
        assertEquals("no channel account signed in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchAccountSignsInAgainWithoutResultFromFirstToast () throws Exception {
        userPlugin.login();
        // Clicks switch halfway through the first toast's 3 seconds, so that toast never reaches
        // its back-end check.
        YYBExample.step(1500);
        String firstToken = YybSdk.tokenOf("open-1");
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.btn_prilelor_swtich_account).performClick();

        assertNotEquals(firstToken, YybSdk.tokenOf("open-1"));
        assertFalse(first.isShowing());
        // Within 1 second a new toast is showing. After 2 seconds more there is exactly one
        // result, code 3, which comes from the second sign-in.
        YYBExample.step(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        YYBExample.step(2000);
        assertEquals(1, results.size());
        assertTrue(results.get(0).startsWith("3 "));
    }

    @Test
    public void roleLifecycleFloatAndBackKeyEvents () {
        userPlugin.createRole();
        assertEquals("createRole", YybSdk.sLastEvent);
        userPlugin.enterGame();
        assertEquals("enterGame", YybSdk.sLastEvent);
        userPlugin.roleUpLevel();
        assertEquals("roleUpLevel", YybSdk.sLastEvent);
        userPlugin.onConfigurationChanged(new Configuration());
        assertEquals("onConfigurationChanged", YybSdk.sLastEvent);
        // The plugin reports the back key as handled.
        assertTrue(userPlugin.onBackPressed());

        userPlugin.showFloat();
        assertTrue(YybSdk.sFloatShown);
        userPlugin.closeFloat();
        assertFalse(YybSdk.sFloatShown);
    }

    @Test
    public void onlineMessagePostsNotificationOpeningLauncher () throws Exception {
        new YYBPushPlugin(activity).OnlineMessage(new JSONObject().put("title", "Event").put("content", "Double rewards"));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        // The notification's channel id must name a registered channel, and its content intent
        // must be immutable.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertTrue(shadowOf(notification.contentIntent).isImmutable());
        assertEquals("Event", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Double rewards", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("android.app.Activity", shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void refusedOrderSendsResult11BeforeFailAndOrderGivesIdWhosePayNoticeSendsResult9Once () {
        // A price of 0 fails the stub's order check. The expected order is result 11 with its
        // fixed message first, then the callback's "Fail", and no order id.
        DcPayParam param = new DcPayParam("cp-42", 0, "ext");
        YYBGet.getOrder("10001", "1", "open-1", "key", "pay-token", "pf", "pfkey", param, orderCallback(param));
        assertNull(param.getOrderID());
        assertEquals("11 {\"msg\":\"获取订单号失败\"}|Fail", String.join("|", results));
        results.clear();

        param = new DcPayParam("cp-42", 6, "ext");
        YYBGet.getOrder("10001", "1", "open-1", "key", "pay-token", "pf", "pfkey", param, orderCallback(param));
        // Set before the notices; the expected payload carries 10001 in both uid and user_id.
        PrileLorConfig.sNewUid = "10001";
        YYBGet.notiServer(param, "acc", param.getOrderID(), "10001", "6", "yyb");
        // The same order is noticed twice. The stub marks it paid on the first notice, so the
        // second fails, and only one result 9 is expected.
        YYBGet.notiServer(param, "acc", param.getOrderID(), "10001", "6", "yyb");

        assertEquals("9 {\"uid\":\"10001\",\"user_id\":\"10001\",\"account\":\"acc\",\"cpOrderNo\":\"cp-42\",\"orderNo\":\""
                + param.getOrderID() + "\",\"amount\":\"6\",\"extension\":\"ext\"}", String.join("|", results));
    }
}
