package com.prilelor.yyb.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dcproxy.framework.bean.DcPayParam;
import com.dcproxy.framework.plugin.IPublicPlugin;
import com.prilelor.yyb.YYBSDK;

import org.json.JSONObject;

public class YYBPushPlugin extends IPublicPlugin {

    /**
     * The Activity argument is not stored or passed to super.
     */
    public YYBPushPlugin ( Activity context ) {
        super();
    }

    @Override
    public void getActivity ( Activity activity ) {

    }

    @Override
    public void applicationOnCreate ( Context context ) {

    }

    @Override
    public void attachBaseContext ( Context newBase ) {

    }

    @Override
    public void registerSuccess ( JSONObject sdkData ) {

    }

    @Override
    public void loginstart () {

    }

    @Override
    public void loginSuccess ( JSONObject sdkData ) {

    }

    @Override
    public void initSuccessData ( JSONObject sdkData ) {

    }

    @Override
    public void PaySuccess ( JSONObject sdkData ) {

    }

    @Override
    public void PayFail ( JSONObject sdkData ) {

    }

    @Override
    public void createRole () {

    }

    @Override
    public void roleUpLevel () {

    }

    /**
     * The callback is not kept, so nothing can be reported back through it.
     */
    @Override
    public void addListen ( final IPublicPlugin.PublicPluginCallback mCallback ) {

    }

    // 主线程生命周期方法
    @Override
    public void onCreate ( Bundle savedInstanceState ) {

    }

    @Override
    public void onStart () {

    }

    @Override
    public void onPause () {

    }

    @Override
    public void onResume () {

    }

    @Override
    public void onNewIntent ( Intent newIntent ) {

    }

    @Override
    public void onStop () {

    }

    @Override
    public void onDestroy () {

    }

    @Override
    public void onRestart () {

    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {

    }

    @Override
    public void onConfigurationChanged ( Configuration newConfig ) {

    }

    @Override
    public void initChannel () {

    }

    @Override
    public void login () {

    }

    @Override
    public void logout () {

    }

    /**
     * No payment is handled here; the parameter is ignored.
     */
    @Override
    public void pay ( DcPayParam payParam ) {

    }

    @Override
    public void initstart () {

    }

    @Override
    public void ClickEnterGameButton () {

    }

    @Override
    public void CheckUpdateStart () {

    }

    @Override
    public void CheckUpdateFinish () {

    }

    @Override
    public void ExtendedFunctions ( String FunctionsName, String Functionsparam ) {

    }

    @Override
    public void enterGame () {

    }

    @Override
    public void OnlineMessage ( JSONObject jsonObject ) {
        // The JSON object is forwarded to the singleton as it is, with no check or copy.
        YYBSDK.getInstance().onlineMessage(jsonObject);
    }

    @Override
    public void onSaveInstanceState ( Bundle outState ) {

    }
}
