// Stand-in for com.notbytes.barcode_reader.BarcodeReaderActivity (artifact com.notbytes:barcode-reader,
// which no reachable registry serves); written from this app's callers only. It is a device stand-in
// with no camera: a plain screen where the code is typed, and OK hands it back as a Barcode under
// KEY_CAPTURED_BARCODE with RESULT_OK (Back returns RESULT_CANCELED).
package com.notbytes.barcode_reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.vision.barcode.Barcode;

public class BarcodeReaderActivity extends Activity {

    public static String KEY_CAPTURED_BARCODE = "key_captured_barcode";

    // autoFocus and useFlash are camera settings; with no camera they have nothing to act on.
    public static Intent getLaunchIntent(Context context, boolean autoFocus, boolean useFlash) {
        return new Intent(context, BarcodeReaderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Scan");
        final EditText code = new EditText(this);
        code.setHint("Barcode");
        code.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(KEY_CAPTURED_BARCODE, new Barcode(code.getText().toString().trim()));
            setResult(RESULT_OK, result);
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(code);
        layout.addView(ok);
        setContentView(layout);
    }
}
