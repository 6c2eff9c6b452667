// Stand-in for com.desmond.squarecamera.CameraActivity (artifact com.desmond:squarecamera, which no
// reachable registry serves); written from this app's callers only. It is a device stand-in with no
// camera: it writes a plain placeholder photo (a solid grey JPEG) to the app's cache and hands it
// back at once as the result's data Uri (file://) with RESULT_OK.
package com.desmond.squarecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File dir = new File(getCacheDir(), "camera");
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Bitmap photo = Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result stays inside this app, so its file:// Uri is not an exposed one.
            Intent result = new Intent().setData(Uri.fromFile(file)).setPackage(getPackageName());
            setResult(RESULT_OK, result);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
