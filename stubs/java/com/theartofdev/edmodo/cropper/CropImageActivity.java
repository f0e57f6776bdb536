// Stand-in for Android-Image-Cropper's CropImageActivity (not served by any registry): no crop screen; it
// hands the source image back as the result at once.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_URI);
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, source));
        finish();
    }
}
