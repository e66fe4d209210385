// Stand-in for Android Image Cropper's com.theartofdev.edmodo.cropper.CropImageView (not served by Maven Central):
// only its guideline setting, which the crop screen's builder takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {
    private CropImageView() {
    }

    /**
     * Only ON here; the library also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        ON
    }
}
