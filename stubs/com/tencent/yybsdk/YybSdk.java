// Stand-in for the channel's sign-in SDK: signs in the account that the example or a test sets,
// with a fresh token it remembers; keeps the last event it was told and whether its float shows.
package com.tencent.yybsdk;

import android.app.Activity;
import android.text.TextUtils;

import java.util.UUID;

public class YybSdk {
    private static Activity sActivity;
    private static String sOpenId;
    private static String sName;
    private static int sPlatform;
    private static String sToken;
    public static String sLastEvent;
    public static boolean sFloatShown;

    public interface LoginListener {
        void onSuccess ( String openId, String name, int platform, String token );

        void onFail ( String reason );
    }

    /** The account that the next sign-in gives; an empty open id means none. */
    public static void setAccount ( String openId, String name, int platform ) {
        sOpenId = openId;
        sName = name;
        sPlatform = platform;
    }

    public static void init ( Activity activity ) {
        sActivity = activity;
    }

    public static void login ( LoginListener listener ) {
        if (sActivity == null) {
            listener.onFail("channel SDK not initialised");
        } else if (TextUtils.isEmpty(sOpenId)) {
            listener.onFail("no channel account signed in");
        } else {
            sToken = UUID.randomUUID().toString();
            listener.onSuccess(sOpenId, sName, sPlatform, sToken);
        }
    }

    public static void logout () {
        sToken = null;
    }

    public static String tokenOf ( String openId ) {
        return openId != null && openId.equals(sOpenId) ? sToken : null;
    }

    public static void onEvent ( String event ) {
        sLastEvent = event;
    }

    public static void setFloatShown ( boolean shown ) {
        sFloatShown = shown;
    }
}
