/*
 * Static helpers drive three server calls in a channel login-and-payment flow: token login,
 * fetching an order number, and reporting a finished payment. Token login stores the returned user
 * id and token in static PrileLorConfig fields, and notiServer later reads sNewUid from there, so
 * its report carries the logged-in user only after a login has succeeded. Outcomes reach the game
 * through JyslSDK's result callback with codes 3, 11 and 9, while each caller's own callback gets
 * the raw response or the error text.
 */
package com.prilelor.yyb;

import com.dcproxy.framework.PrileLorConfig;
import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.util.DcHttp;
import com.dcproxy.framework.util.DcHttpUtil;
import com.dcproxy.framework.util.MessageService;
import com.dcproxy.framework.util.ProgressBarUtil;
import com.dcproxy.framework.util.StringUtil;
import com.dcproxy.openapi.JyslSDK;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YYBGet {

	public static void SdkTokenlogin(int loginType, String user_id,
			String sdkToken, final DcHttpUtil.SuccessCallback callback) {
		// The progress bar is hidden only in onComplete, so every path through the request must
		// end there.
		ProgressBarUtil.showProgressBar(JyslSDK.getInstance().getActivity());
		DcHttp.SdkUserTokenLogin(user_id, sdkToken, new DcHttp.HttpCallback() {
			@Override
			public void onSuccess(JSONObject jsObj) {
				try {
					// getString throws when a key is missing, which skips all the steps below,
					// including the caller's callback and result code 3.
					PrileLorConfig.sUid = jsObj.getString("user_id");
					PrileLorConfig.sAccount = jsObj.getString("user_id");
					PrileLorConfig.sNewUid = jsObj.getString("user_id");
					PrileLorConfig.sToken = jsObj.getString("token");
					PrileLorConfig.sUserName = jsObj.optString("username");
					// The caller is told of success before code 3 is sent, so a JSON failure while
					// building js leaves the caller notified but the game not.
					callback.onSuccess(jsObj);

					JSONObject js = new JSONObject();
					js.put("uid", jsObj.getString("user_id"));
					js.put("userid", jsObj.getString("user_id"));
					js.put("account", jsObj.getString("user_id"));
					js.put("token", jsObj.getString("token"));

					// 3: login success
					JyslSDK.getInstance().getResultCallback()
							.onResult(3, js);

					MessageService.getConnet(JyslSDK.getInstance()
							.getActivity());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onSuccess(JSONArray jsArray) {

			}

			@Override
			public void onFail(JSONObject errorObj) {
				// The whole error object is passed on as its JSON text.
				callback.onFaile(errorObj.toString());
			}

			@Override
			public void onMessage(String info) {
				callback.onFaile(info);
			}

			@Override
			public void onComplete() {
				ProgressBarUtil
						.hideProgressBar(JyslSDK.getInstance().getActivity());
			}
		});
	}

	public interface Callback {

		void onSuccess(JSONObject jsObj);

		void Fail(String msg);

	}

	public static void getOrder(String uid, String loginType, String openId,
			String openKey, String payToken, String pf, String pfkey,
			final DcPayParam payParam, final Callback callback) {
		// The TreeMap keeps the keys in sorted order, so the parameters are always handed over in
		// the same order.
		SortedMap<String, String> sdkParam = new TreeMap<String, String>();
		sdkParam.put("cp_opentype", loginType);
		sdkParam.put("cp_openid", openId);
		sdkParam.put("cp_openkey", openKey);
		sdkParam.put("cp_paytoken", payToken);
		sdkParam.put("cp_pf", pf);
		sdkParam.put("cp_pfkey", pfkey);

		DcHttpUtil.SdkParentOrderId(sdkParam, payParam,
				new DcHttpUtil.SuccessCallback() {
					@Override
					public void onSuccess(JSONObject jsObj) {
						// A null callback is allowed: the order is still requested, and a failure
						// still reports code 11.
						if (callback != null) {
							callback.onSuccess(jsObj);
						}
					}

					@Override
					public void onFaile(String msg) {
						// 11: pay failed
						JyslSDK.getInstance()
								.getResultCallback()
								.onResult(
										11,
										StringUtil
												.toJSON("{msg:'获取订单号失败'}"));
						if (callback != null) {
							callback.Fail(msg);
						}
					}
				});
	}

	public static void notiServer(final DcPayParam param,
			final String Account, final String orderId, String uid,
			String amount, String payWay) {
		SortedMap<String, String> sdkParam = new TreeMap<String, String>();
		// Only the user id stored by the last token login is sent here.
		sdkParam.put("user_id", PrileLorConfig.sNewUid);

		DcHttpUtil.SdkParentPay(sdkParam, orderId, new DcHttpUtil.SuccessCallback() {
			@Override
			public void onSuccess(JSONObject jsObj) {
				try {
					JSONObject js = new JSONObject();
					js.put("uid", PrileLorConfig.sNewUid);
					js.put("user_id", PrileLorConfig.sNewUid);
					js.put("account", Account);
					js.put("cpOrderNo", param.getCpBill());
					js.put("orderNo", param.getOrderID());
					// The price is sent as a string, such as "6.0" for a double 6.
					js.put("amount", String.valueOf(param.getPrice()));
					js.put("extension", param.getExtension());
					// 9: pay success
					JyslSDK.getInstance().getResultCallback()
							.onResult(9, js);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFaile(String msg) {
			}
		});
	}
}
