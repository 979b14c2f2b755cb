// Stand-in for the host framework's back end of orders and pay notices, answered in process.
package com.dcproxy.framework.util;

import android.text.TextUtils;

import com.dcproxy.framework.bean.DcPayParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;

public class DcHttpUtil {
    private static final Map<String, Boolean> sOrders = new HashMap<String, Boolean>();

    public interface SuccessCallback {
        void onSuccess ( JSONObject jsObj );

        void onFaile ( String msg );
    }

    public static void SdkParentOrderId ( SortedMap<String, String> sdkParam, DcPayParam payParam, SuccessCallback callback ) {
        if (TextUtils.isEmpty(sdkParam.get("cp_openid")) || TextUtils.isEmpty(sdkParam.get("cp_paytoken")) || payParam.getPrice() <= 0) {
            callback.onFaile("order needs open id, pay token and price above 0");
            return;
        }
        String orderId = "YYB" + System.currentTimeMillis() + sOrders.size();
        sOrders.put(orderId, false);
        answer(callback, orderId);
    }

    public static void SdkParentPay ( SortedMap<String, String> sdkParam, String orderId, SuccessCallback callback ) {
        if (!Boolean.FALSE.equals(sOrders.get(orderId)) || TextUtils.isEmpty(sdkParam.get("user_id"))) {
            callback.onFaile("no such unpaid order or no user");
            return;
        }
        sOrders.put(orderId, true);
        answer(callback, orderId);
    }

    private static void answer ( SuccessCallback callback, String orderId ) {
        try {
            callback.onSuccess(new JSONObject().put("order_id", orderId));
        } catch (JSONException e) {
            callback.onFaile(e.getMessage());
        }
    }
}
