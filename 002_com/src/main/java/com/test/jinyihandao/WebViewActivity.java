/*
 * Serves one GetPhoto request. onCreate picks the camera or the album from the "type" extra and
 * waits for its answer. onActivityResult saves that answer to the "savePath" file and then sends a
 * GetPhoto message that carries the same path. Nothing is written or sent unless the result is
 * RESULT_OK, and the activity closes either way.
 */
package com.test.jinyihandao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets the photo that Unity asked for with GetPhoto: "takePhoto" from the camera, "savePhoto"
 * from the saved photos. Writes it to savePath and tells Unity.
 */
public class WebViewActivity extends Activity {
    static final int TAKE_PHOTO = 1;
    static final int PICK_PHOTO = 2;
    String savePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savePath = getIntent().getStringExtra("savePath");
        if ("savePhoto".equals(getIntent().getStringExtra("type")))
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
        else
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("BahaSDK", "GetPhoto result :" + resultCode);
        if (resultCode == RESULT_OK) {
            // Opening the stream creates or truncates the file, so an older file at savePath is
            // replaced. If opening fails, control goes to the catch and nothing is sent.
            try (OutputStream out = new FileOutputStream(savePath)) {
                if (requestCode == TAKE_PHOTO) {
                    Bitmap bitmap = data.getParcelableExtra("data");
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } else {
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        // The copy moves 8192 bytes at a time: a 20000-byte picture goes as 8192,
                        // 8192 and 3616 bytes, then read returns -1 and the loop ends.
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; )
                            out.write(buffer, 0, n);
                    }
                }
                // Reached only when compress or the copy threw nothing, so the message goes out
                // only after the picture's bytes have been written.
                JSONObject jdata = new JSONObject();
                jdata.put("type", "GetPhoto");
                jdata.put("photo_url", savePath);
                SDKManager.SendMessage(jdata);
            } catch (IOException | JSONException e) {
                Log.e("BahaSDK", "GetPhoto failed", e);
            }
        }
        finish();
    }
}
