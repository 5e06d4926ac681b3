/*
 * Robolectric tests of the GetPhoto round trip. Each test sends SDKManager a request, opens the
 * WebViewActivity that the request started and feeds it a camera or album answer. It then checks
 * the file at path, the line logged for Unity and whether the activity is finishing.
 * UnityHostExample reuses the request and answer helpers.
 */
package com.test.jinyihandao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    SDKManager game;
    String path;

    /** Asks for a photo as Unity does and opens the WebViewActivity that this starts. */
    static WebViewActivity request(SDKManager game, String action, String path) throws JSONException {
        SDKManager.OnMessage("{\"type\":\"GetPhoto\",\"action\":\"" + action + "\",\"photo_url\":\"" + path + "\"}");
        // The intent that SDKManager started is reused, so the activity sees the same type and
        // savePath extras it would get on a device.
        return Robolectric.buildActivity(WebViewActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    /** Answers the activity's request as the camera or the album would. */
    static IntentForResult answer(WebViewActivity web, int resultCode, Intent data) {
        // Takes the camera or picker intent that onCreate started, then delivers the result to it,
        // which runs onActivityResult.
        IntentForResult asked = shadowOf(web).getNextStartedActivityForResult();
        shadowOf(web).receiveResult(asked.intent, resultCode, data);
        return asked;
    }

    static String sent(String path) {
        // Android's org.json escapes each slash when writing a string, so the expected text must
        // escape slashes too for the log line to match.
        return "{\"type\":\"GetPhoto\",\"photo_url\":\"" + path.replace("/", "\\/") + "\"}";
    }

    @Before
    public void setUp() {
        game = SDKManagerTest.launch();
        SDKManager.Init("SDKObject");
        path = new File(game.getFilesDir(), "photo.jpg").getPath();
    }

    @Test
    public void cameraPhotoIsWrittenAndSentToUnity() throws Exception {
        WebViewActivity web = request(game, "TakePhoto", path);
        // A 4 by 3 bitmap lets the decoded file prove that the size survived the JPEG round trip.
        Bitmap photo = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        IntentForResult asked = answer(web, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
        Bitmap written = BitmapFactory.decodeFile(path);
        assertEquals(4, written.getWidth());
        assertEquals(3, written.getHeight());
        assertTrue(SDKManagerTest.delivered("SDKObject", sent(path)));
        assertTrue(web.isFinishing());
    }

    @Test
    public void albumPhotoIsCopiedAndSentToUnity() throws Exception {
        WebViewActivity web = request(game, "TakeSavePhoto", path);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // With 20000 seeded random bytes, the copy must cross two full 8192-byte buffers plus a
        // partial one, and the result is compared byte for byte.
        byte[] bytes = new byte[20000];
        new java.util.Random(1).nextBytes(bytes);
        // The shadow content resolver returns these bytes when the activity opens the picked URI.
        shadowOf(web.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        IntentForResult asked = answer(web, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, asked.intent.getData());
        assertArrayEquals(bytes, Files.readAllBytes(new File(path).toPath()));
        assertTrue(SDKManagerTest.delivered("SDKObject", sent(path)));
    }

    @Test
    public void cancelledAnswerWritesAndSendsNothing() throws Exception {
        WebViewActivity web = request(game, "TakePhoto", path);
        // A cancel may come with no data, so null checks that the cancelled path never reads it.
        answer(web, Activity.RESULT_CANCELED, null);

        assertFalse(new File(path).exists());
        assertFalse(SDKManagerTest.delivered("SDKObject", sent(path)));
        assertTrue(web.isFinishing());
    }
}
