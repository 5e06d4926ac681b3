// Stand-in for the Yunva voice-chat IM SDK: it keeps what it was started with.
package com.yunva.im.sdk.lib;

import android.content.Context;
import android.util.Log;

public class YvLoginInit {
    public static Context context;
    public static String appId;

    public static void initApplicationOnCreate(Context context, String appId) {
        YvLoginInit.context = context;
        YvLoginInit.appId = appId;
        Log.i("YvLoginInit", "initApplicationOnCreate " + appId + " " + context);
    }
}
