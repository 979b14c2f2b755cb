// Stand-in for the host framework's PrileLorConfig: the signed-in user's fields.
package com.dcproxy.framework;

public class PrileLorConfig {
    public static String sUid;
    public static String sAccount;
    public static String sNewUid;
    public static String sToken;
    public static String sUserName;
}
