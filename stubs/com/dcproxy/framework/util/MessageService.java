// Stand-in for the host framework's message service: connecting records the context it serves.
package com.dcproxy.framework.util;

import android.content.Context;

public class MessageService {
    public static Context sConnected;

    public static void getConnet ( Context context ) {
        sConnected = context;
    }
}
