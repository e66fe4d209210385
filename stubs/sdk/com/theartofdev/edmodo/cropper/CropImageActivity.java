// Stand-in for Android Image Cropper's crop screen (the library is not served by Maven Central): it hands the
// image it was started with back at once, uncropped, as the crop result (CropImage.getActivityResult reads it).
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().setData(getIntent().getData()));
        finish();
    }
}
