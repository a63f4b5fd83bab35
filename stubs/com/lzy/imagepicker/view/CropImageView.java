// Stand-in for ImagePicker (com.lzy.imagepicker.view.CropImageView): only its Style, the crop frame's shape that the
// picker settings name. The stand-in picker runs in multi-select mode, where no image is cropped.
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE
    }
}
