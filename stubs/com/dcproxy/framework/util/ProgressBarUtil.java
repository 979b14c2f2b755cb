// Stand-in for the host framework's progress bar: a plain progress dialog over the activity.
package com.dcproxy.framework.util;

import android.app.Activity;
import android.app.ProgressDialog;

@SuppressWarnings("deprecation")
public class ProgressBarUtil {
    private static ProgressDialog sDialog;

    public static void showProgressBar ( Activity activity ) {
        sDialog = ProgressDialog.show(activity, null, null, true);
    }

    public static void hideProgressBar ( Activity activity ) {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
