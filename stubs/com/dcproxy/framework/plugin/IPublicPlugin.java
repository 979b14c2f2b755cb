// Stand-in for the host framework's public (push) plugin type, which the framework loads and calls.
package com.dcproxy.framework.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dcproxy.framework.bean.DcPayParam;

import org.json.JSONObject;

public abstract class IPublicPlugin {
    public interface PublicPluginCallback {
    }

    public abstract void getActivity ( Activity activity );
    public abstract void applicationOnCreate ( Context context );
    public abstract void attachBaseContext ( Context newBase );
    public abstract void registerSuccess ( JSONObject sdkData );
    public abstract void loginstart ();
    public abstract void loginSuccess ( JSONObject sdkData );
    public abstract void initSuccessData ( JSONObject sdkData );
    public abstract void PaySuccess ( JSONObject sdkData );
    public abstract void PayFail ( JSONObject sdkData );
    public abstract void createRole ();
    public abstract void roleUpLevel ();
    public abstract void addListen ( PublicPluginCallback mCallback );
    public abstract void onCreate ( Bundle savedInstanceState );
    public abstract void onStart ();
    public abstract void onPause ();
    public abstract void onResume ();
    public abstract void onNewIntent ( Intent newIntent );
    public abstract void onStop ();
    public abstract void onDestroy ();
    public abstract void onRestart ();
    public abstract void onActivityResult ( int requestCode, int resultCode, Intent data );
    public abstract void onConfigurationChanged ( Configuration newConfig );
    public abstract void initChannel ();
    public abstract void login ();
    public abstract void logout ();
    public abstract void pay ( DcPayParam payParam );
    public abstract void initstart ();
    public abstract void ClickEnterGameButton ();
    public abstract void CheckUpdateStart ();
    public abstract void CheckUpdateFinish ();
    public abstract void ExtendedFunctions ( String FunctionsName, String Functionsparam );
    public abstract void enterGame ();
    public abstract void OnlineMessage ( JSONObject jsonObject );
    public abstract void onSaveInstanceState ( Bundle outState );
}
