/*
 * Runs every plugin feature end to end under Robolectric and prints each outcome instead of
 * asserting, so it fails only on an exception. startHost and step build the host side and drive
 * time, and YYBPluginTest reuses both. The steps share static state in JyslSDK, YybSdk and
 * PrileLorConfig, so later steps read what earlier ones left behind. For example, step 3 looks up
 * the token for the same open id, and step 4 checks that logout cleared it. Inputs can be changed
 * with -D system properties, and each has a default.
 */
package com.prilelor.yyb;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.sdk.R;
import com.prilelor.yyb.plugin.YYBPushPlugin;
import com.prilelor.yyb.plugin.YYBUserPlugin;
import com.tencent.yybsdk.YybSdk;
import com.tencent.yybsdk.apkpatch.ApkPatcher;
import com.tencent.yybsdk.apkpatch.PatchRunnableTest;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Does the host framework's part and runs each feature, printing what comes back.
 * Inputs: -Dyyb.openid, -Dyyb.name, -Dyyb.amount, -Dyyb.title, -Dyyb.content.
 */
@RunWith(RobolectricTestRunner.class)
public class YYBExample {

    /** The host's part: launcher activity, result callback, channel account, user plugin. */
    static YYBUserPlugin startHost ( String openId, String name, JyslSDK.ResultCallback resultCallback ) {
        // setup() takes the activity through create, start and resume, so it can act as a live
        // host window for dialogs and toasts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registers Activity as the package's MAIN/LAUNCHER entry so a launch-intent lookup finds
        // it; the notification test expects the content intent to name this class.
        ComponentName launcher = new ComponentName(activity, Activity.class);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // YYBSDK.init reads the activity from JyslSDK, so the host is set here before the plugin
        // starts.
        JyslSDK.getInstance().setHost(activity, resultCallback);
        // Sets the account the stubbed channel signs in next; platform 1 comes back to the login
        // listener unchanged.
        YybSdk.setAccount(openId, name, 1);
        YYBUserPlugin userPlugin = new YYBUserPlugin(activity);
        userPlugin.applicationOnCreate(activity.getApplication());
        userPlugin.initChannelSDK();
        userPlugin.initPushSDK(activity);
        return userPlugin;
    }

    /** Lets the toast's timer run, stepping the main looper as a device would. */
    static void step ( int millis ) throws InterruptedException {
        // The count rounds down: step(3000) runs 30 rounds of a 100 ms sleep followed by idling
        // the main looper, so queued main-thread tasks such as the toast's run; step(50) does
        // nothing.
        for (int i = 0; i < millis / 100; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
    }

    static void print ( Object line ) {
        System.out.println(line);
    }

    @Test
    public void run () throws Exception {
        String openId = System.getProperty("yyb.openid", "open-1");
        // parseInt throws NumberFormatException if yyb.amount is not a whole number.
        int amount = Integer.parseInt(System.getProperty("yyb.amount", "6"));
        print("1 init");
        YYBUserPlugin userPlugin = startHost(openId, System.getProperty("yyb.name", "Player"), new JyslSDK.ResultCallback() {
            @Override
            public void onResult ( int code, JSONObject data ) {
                print("result " + code + " " + data);
            }
        });
        Activity activity = JyslSDK.getInstance().getActivity();

        print("2 login as " + openId);
        userPlugin.login();
        step(3000);
        // Any toast counts as a refusal here, because YYBSDK shows toasts only for channel or
        // back-end failures.
        if (ShadowToast.getTextOfLatestToast() != null) {
            print("login refused: " + ShadowToast.getTextOfLatestToast());
        }

        print("3 switch account");
        userPlugin.login();
        // tokenOf gives null when the channel holds no token for this open id; then the switch
        // step is skipped, because there would be no dialog to click.
        String firstToken = YybSdk.tokenOf(openId);
        if (firstToken != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_prilelor_swtich_account).performClick();
            // The switch button signs out and in again, so a fresh UUID token is expected and this
            // prints true.
            print("signed in again with a new token: " + !firstToken.equals(YybSdk.tokenOf(openId)));
            step(3000);
        }

        userPlugin.logout();
        print("4 logout: channel signed out " + (YybSdk.tokenOf(openId) == null));

        userPlugin.createRole();
        userPlugin.roleUpLevel();
        // The stub keeps only the last event, so this prints roleUpLevel, not createRole.
        print("5 role events: channel told " + YybSdk.sLastEvent);
        userPlugin.onResume();
        print("6 lifecycle: channel told " + YybSdk.sLastEvent);
        userPlugin.showFloat();
        // Read before closeFloat, because both calls set the same single flag.
        boolean shown = YybSdk.sFloatShown;
        userPlugin.closeFloat();
        print("7 float shown " + shown + ", closed " + !YybSdk.sFloatShown);

        new YYBPushPlugin(activity).OnlineMessage(new JSONObject().put("title", System.getProperty("yyb.title", "Event"))
                .put("content", System.getProperty("yyb.content", "Double rewards today")));
        // Looks up the notification posted with id 1; if none was posted, the next line throws
        // NullPointerException.
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        print("8 notification " + notification.extras.get(Notification.EXTRA_TITLE) + " / " + notification.extras.get(Notification.EXTRA_TEXT)
                + ", opens " + shadowOf(notification.contentIntent).getSavedIntent());

        print("9 order of " + amount);
        final DcPayParam param = new DcPayParam("cp-1", amount, "example");
        // With the in-process stubs the callback has already run when getOrder returns, so the
        // order id is set before step 10. With an amount of 0 or less the order is refused and the
        // id stays null.
        YYBGet.getOrder(PrileLorConfig.sUid, "1", openId, "key", "pay-token", "pf", "pfkey", param, new YYBGet.Callback() {
            @Override
            public void onSuccess ( JSONObject jsObj ) {
                param.setOrderID(jsObj.optString("order_id"));
                print("order id " + param.getOrderID());
            }

            @Override
            public void Fail ( String msg ) {
                print("order failed: " + msg);
            }
        });

        print("10 pay notice");
        YYBGet.notiServer(param, PrileLorConfig.sAccount, param.getOrderID(), PrileLorConfig.sUid, String.valueOf(amount), "yyb");

        File dir = Files.createTempDirectory("patch").toFile();
        byte[] updated = "game apk 1.1 with more".getBytes("UTF-8");
        // start's result is joined, so new.apk is complete before it is read back and compared.
        new ApkPatcher().start(PatchRunnableTest.task(dir, "game apk 1.0".getBytes("UTF-8"), updated)).join();
        print("11 patched file is the expected one: " + Arrays.equals(updated, Files.readAllBytes(new File(dir, "new.apk").toPath())));

        // Prints the plugin's boolean answer; YYBPluginTest expects true.
        print("12 back key handled: " + userPlugin.onBackPressed());
    }
}
