package com.hs.zhidaokeyboard.keyboards.fragment.pictureadapter;

import android.content.Context;

import com.hs.zhidaokeyboard.uploadpicture.uploadimg.adapter.ImagePickerAdapter;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * The picture grid of the input panel: the same grid as the question screen's; the panel opens
 * the picker straight from the add cell.
 */
public class ImagePickerAdapterJump extends ImagePickerAdapter {

    public ImagePickerAdapterJump(Context context, List<ImageItem> data, int maxImgCount) {
        super(context, data, maxImgCount);
    }
}
