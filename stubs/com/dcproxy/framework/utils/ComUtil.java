// Stand-in for the host framework's ComUtil.
package com.dcproxy.framework.utils;

import android.content.Context;

public class ComUtil {
    public static int getHpixels ( Context context ) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
