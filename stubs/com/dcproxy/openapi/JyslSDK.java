// Stand-in for the host framework's JyslSDK: holds the game activity and result callback that the host hands in.
package com.dcproxy.openapi;

import android.app.Activity;

import org.json.JSONObject;

public class JyslSDK {
    private static final JyslSDK sInstance = new JyslSDK();
    private Activity mActivity;
    private ResultCallback mResultCallback;

    public interface ResultCallback {
        void onResult ( int code, JSONObject data );
    }

    public static JyslSDK getInstance () {
        return sInstance;
    }

    public void setHost ( Activity activity, ResultCallback resultCallback ) {
        mActivity = activity;
        mResultCallback = resultCallback;
    }

    public Activity getActivity () {
        return mActivity;
    }

    public ResultCallback getResultCallback () {
        return mResultCallback;
    }
}
