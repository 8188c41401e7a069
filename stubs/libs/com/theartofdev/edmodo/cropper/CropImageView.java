// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper); only the
// Guidelines setting that EditProfile passes to CropImage.ActivityBuilder. There is no crop view.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
