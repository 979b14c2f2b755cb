// Stand-in for the host framework's ResourcesUtil: resource ids looked up by name in the app's package.
package com.dcproxy.framework.util;

import android.content.Context;

public class ResourcesUtil {
    public static int getStyleId ( Context context, String name ) {
        return getIdentifier(context, name, "style");
    }

    public static int getLayoutId ( Context context, String name ) {
        return getIdentifier(context, name, "layout");
    }

    public static int getViewID ( Context context, String name ) {
        return getIdentifier(context, name, "id");
    }

    private static int getIdentifier ( Context context, String name, String type ) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
