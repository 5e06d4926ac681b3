/*
 * Runs the whole start-up once and prints it. It launches SDKManager, makes the three Init calls,
 * asks for a camera photo in the app's files directory and answers with a 64 by 48 bitmap. It then
 * prints the written file's size and triggers the test crash, printing it rather than failing.
 */
package com.test.jinyihandao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * Not a test: the README's start example. Android (Robolectric) starts the app, then this plays
 * Unity's scripts and the device's camera around it, printing the log.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        // Without sending the shadow log to standard output, the log would stay in memory and the
        // run would show nothing.
        ShadowLog.stream = System.out;
        SDKManager game = SDKManagerTest.launch();
        SDKManager.Init("SDKObject");
        SDKManager.InitYV();
        SDKManager.InitBugly();
        String path = new File(game.getFilesDir(), "photo.jpg").getPath();
        WebViewActivity web = WebViewActivityTest.request(game, "TakePhoto", path);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3070C0);
        WebViewActivityTest.answer(web, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        System.out.println("Picture written: " + path + " (" + new File(path).length() + " bytes)");
        try {
            game.TestCrashBugly();
        } catch (RuntimeException crash) {
            System.out.println("Crash raised: " + crash);
        }
    }
}
