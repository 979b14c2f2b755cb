/*
 * Wraps the channel sign-in SDK in one shared instance. init takes the host's activity from
 * JyslSDK, and initChannelSDK, login and showToast all use that activity. login chains three
 * steps: channel sign-in, the loading toast, then YYBGet's token check. Most other methods send a
 * fixed event name to YybSdk.onEvent or set the channel float. mActivity stays null until init
 * runs, and mNotificationUtils stays null until initPushSDK runs, so onlineMessage before
 * initPushSDK throws NullPointerException.
 */
package com.prilelor.yyb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.dcproxy.framework.util.DcHttpUtil;
import com.dcproxy.openapi.JyslSDK;
import com.prilelor.yyb.plugin.YYBNotificationUtils;
import com.prilelor.yyb.plugin.YYBloginloadingToast;
import com.tencent.yybsdk.YybSdk;

import org.json.JSONObject;

/**
 * The channel's state for the plugins: sign-in, back-end login, and events for the channel.
 */
public class YYBSDK {
    /**
     * Created eagerly, and getInstance always returns this one object, so every caller shares
     * mActivity and mNotificationUtils.
     */
    private static final YYBSDK sInstance = new YYBSDK();
    /**
     * Null until init runs, which means until the host has set its activity on JyslSDK.
     */
    private Activity mActivity;
    private YYBNotificationUtils mNotificationUtils;

    public static YYBSDK getInstance () {
        return sInstance;
    }

    public void init () {
        // The activity is read at call time, so if the host hands in a different activity later,
        // this class does not see it until init runs again.
        mActivity = JyslSDK.getInstance().getActivity();
    }

    public void applicationOnCreate ( Context context ) {
        YybSdk.onEvent("applicationOnCreate");
    }

    public void initPushSDK ( Context context ) {
        mNotificationUtils = new YYBNotificationUtils(context);
    }

    public void initChannelSDK () {
        // The channel keeps whatever mActivity holds at this moment, so init has to come first or
        // the channel gets null.
        YybSdk.init(mActivity);
    }

    /**
     * Channel sign-in, then the loading toast: when it runs out the back end checks the token;
     * its switch button signs out and starts again.
     */
    public void login () {
        YybSdk.login(new YybSdk.LoginListener() {
            @Override
            public void onSuccess ( final String openId, String name, final int platform, final String token ) {
                new YYBloginloadingToast().Show(mActivity, name, new YYBloginloadingToast.IShowLoginloadingCallBack() {
                    @Override
                    public void onFinished ( int type, String code ) {
                        // Type 2 calls logout before login, so the channel drops the old token
                        // first and no back-end check runs for this toast; every other type goes
                        // on to the token check.
                        if (type == 2) {
                            logout();
                            login();
                            return;
                        }
                        // Back-end success needs nothing here; only a failure message reaches the
                        // player, as a short toast.
                        YYBGet.SdkTokenlogin(platform, openId, token, new DcHttpUtil.SuccessCallback() {
                            @Override
                            public void onSuccess ( JSONObject jsObj ) {
                            }

                            @Override
                            public void onFaile ( String msg ) {
                                showToast(msg);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFail ( String reason ) {
                // A channel refusal such as "no channel account signed in" ends the flow at once,
                // with no loading toast and no back-end request.
                showToast(reason);
            }
        });
    }

    private void showToast ( String msg ) {
        // Uses mActivity as the context, so showing a toast needs init to have run.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void logout () {
        YybSdk.logout();
    }

    public void createRole () {
        YybSdk.onEvent("createRole");
    }

    public void enterGame () {
        YybSdk.onEvent("enterGame");
    }

    public void roleUpLevel () {
        YybSdk.onEvent("roleUpLevel");
    }

    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        // Like the other lifecycle methods below, this passes only its own fixed name to the
        // channel.
        YybSdk.onEvent("onActivityResult");
    }

    public void onCreate ( Bundle savedInstanceState ) {
        YybSdk.onEvent("onCreate");
    }

    public void onStart () {
        YybSdk.onEvent("onStart");
    }

    public void onPause () {
        YybSdk.onEvent("onPause");
    }

    public void onResume () {
        YybSdk.onEvent("onResume");
    }

    public void onNewIntent ( Intent newIntent ) {
        YybSdk.onEvent("onNewIntent");
    }

    public void onStop () {
        YybSdk.onEvent("onStop");
    }

    public void onDestroy () {
        YybSdk.onEvent("onDestroy");
    }

    public void onRestart () {
        YybSdk.onEvent("onRestart");
    }

    public void onSaveInstanceState ( Bundle outState ) {
        YybSdk.onEvent("onSaveInstanceState");
    }

    public void onConfigurationChanged ( Configuration newConfig ) {
        YybSdk.onEvent("onConfigurationChanged");
    }

    public void showFloat () {
        // showFloat and closeFloat set the same channel flag, true and false, so the later call
        // wins.
        YybSdk.setFloatShown(true);
    }

    public void closeFloat () {
        YybSdk.setFloatShown(false);
    }

    public void onlineMessage ( JSONObject jsonObject ) {
        // optString gives "" for a missing key, so a message without a title or content still
        // posts with that field empty; a null jsonObject throws.
        mNotificationUtils.sendNotification(jsonObject.optString("title"), jsonObject.optString("content"));
    }
}
