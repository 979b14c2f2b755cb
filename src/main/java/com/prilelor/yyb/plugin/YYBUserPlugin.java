package com.prilelor.yyb.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dcproxy.framework.plugin.IUserPlugin;
import com.prilelor.yyb.YYBSDK;

import org.json.JSONObject;

public class YYBUserPlugin extends IUserPlugin {


    /**
     * The Activity argument is not kept. init() runs here rather than in onCreate, so it happens
     * as soon as the plugin is constructed.
     */
    public YYBUserPlugin ( Activity context ) {
        super();
        YYBSDK.getInstance().init();
    }

    @Override
    public void attachBaseContext ( Context newBase ) {

    }

    @Override
    public void applicationOnCreate(Context context) {
        // The application-level Context goes straight through, before any Activity hook runs.
        YYBSDK.getInstance().applicationOnCreate(context);
    }

    @Override
    public void initPushSDK(Context context) {
        YYBSDK.getInstance().initPushSDK(context);
    }
    @Override
    public void initChannelSDK () {
        YYBSDK.getInstance().initChannelSDK();
    }

    @Override
    public void login () {
        YYBSDK.getInstance().login();
    }

    @Override
    public void logout () {
        YYBSDK.getInstance().logout();
    }

    @Override
    public void CheckUpdateStart () {

    }

    @Override
    public void CheckUpdateFinish () {

    }

    @Override
    public void ClickEnterGameButton () {

    }

    @Override
    public void arriveRole () {

    }

    @Override
    public void createRole () {
        YYBSDK.getInstance().createRole();
    }

    @Override
    public void enterGame () {
        YYBSDK.getInstance().enterGame();
    }

    @Override
    public void roleUpLevel () {
        YYBSDK.getInstance().roleUpLevel();
    }

    @Override
    public void openIdCheck () {

    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        // All three result values are forwarded unchanged, so the SDK sees every activity result,
        // including ones it did not request.
        YYBSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        YYBSDK.getInstance().onCreate(savedInstanceState);
    }

    @Override
    public void onStart () {
        YYBSDK.getInstance().onStart();
    }

    @Override
    public void onPause () {
        YYBSDK.getInstance().onPause();
    }

    @Override
    public void onResume () {
        YYBSDK.getInstance().onResume();
    }

    @Override
    public void onNewIntent ( Intent newIntent ) {
        YYBSDK.getInstance().onNewIntent(newIntent);
    }

    @Override
    public void onStop () {
        YYBSDK.getInstance().onStop();
    }

    @Override
    public void onDestroy () {
        YYBSDK.getInstance().onDestroy();
    }

    @Override
    public void onRestart () {
        YYBSDK.getInstance().onRestart();
    }

    @Override
    public boolean onBackPressed () {
        // The result is true for every press, whatever the SDK's state.
        return true;
    }

    @Override
    public void onSaveInstanceState ( Bundle outState ) {
        YYBSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged ( Configuration newConfig ) {
        YYBSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void showFloat () {
        YYBSDK.getInstance().showFloat();
    }

    @Override
    public void closeFloat () {
        YYBSDK.getInstance().closeFloat();
    }

    @Override
    public void showTips ( boolean isShowTips ) {

    }

    @Override
    public void showMarqueeView ( JSONObject object ) {

    }
}
