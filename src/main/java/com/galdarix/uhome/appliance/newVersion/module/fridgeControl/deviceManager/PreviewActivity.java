/*
 * Shows a fixed remote image full screen in a DragImageView, loaded through Universal Image
 * Loader's shared instance, and closes when a touch reaches the activity.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.DragImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PreviewActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        DragImageView iv_preview = (DragImageView) findViewById(R.id.preview_pic);
        String imagePath = "http://images.example/IndexImg/shouye_01.png";
        ImageLoader.getInstance().displayImage(imagePath, iv_preview);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent only receives touches that no view consumed; the first such event,
        // even a press, closes the screen.
        finish();
        return true;
    }
}
