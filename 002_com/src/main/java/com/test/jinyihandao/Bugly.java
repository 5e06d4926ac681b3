/*
 * Activity subclass whose onCreate and InitBugly methods only write info log lines under the
 * BahaSDK tag.
 */
package com.test.jinyihandao;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class Bugly  extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("BahaSDK", "Bugly onCreate");
    }

    public void InitBugly()
    {
        Log.i("BahaSDK", "InitBugly:");
        Log.i("BahaSDK", "InitBuglyfinish");
    }
}
