// Stand-in for the host framework's back end of token login, answered in process.
package com.dcproxy.framework.util;

import com.tencent.yybsdk.YybSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class DcHttp {
    public interface HttpCallback {
        void onSuccess ( JSONObject jsObj );

        void onSuccess ( JSONArray jsArray );

        void onFail ( JSONObject errorObj );

        void onMessage ( String info );

        void onComplete ();
    }

    public static void SdkUserTokenLogin ( String user_id, String token, HttpCallback callback ) {
        try {
            String given = YybSdk.tokenOf(user_id);
            if (given == null || !given.equals(token)) {
                callback.onFail(new JSONObject().put("msg", "token invalid"));
            } else {
                // The back end's user id of an open id is always the same.
                callback.onSuccess(new JSONObject().put("user_id", String.valueOf(user_id.hashCode() & 0x7fffffff))
                        .put("token", UUID.randomUUID().toString()).put("username", user_id));
            }
        } catch (JSONException e) {
            callback.onMessage(e.getMessage());
        } finally {
            callback.onComplete();
        }
    }
}
