/*
 * Hosts the video feed fragment in a single content frame and returns the item's position and view
 * count to the screen that started it. startActivity packs the post id and list position into the
 * intent. onCreate hands both values to the fragment and sets the result right away. Back presses
 * go to the video player first.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class InformationFlowVideoActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_frame_zhenwei);

        // Set up the information flow video fragment
        InformationFlowVideoFragmentNew informationFlowVideoFragment =
                (InformationFlowVideoFragmentNew) getSupportFragmentManager().
                        findFragmentById(R.id.content_frame);
        // After recreation the fragment manager restores the fragment on its own, so a new one is
        // created and added only when the frame is empty; this avoids a duplicate.
        if (informationFlowVideoFragment == null) {
            // Create the fragment
            informationFlowVideoFragment = InformationFlowVideoFragmentNew.newInstance(
                    getIntent().getIntExtra("id", -1),
                    getIntent().getIntExtra("pos", 0));
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    informationFlowVideoFragment, R.id.content_frame);
        }
        setViewCount();
    }

    /**
     * 将位置和浏览量作为结果返回
     */
    private void setViewCount() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", getIntent().getIntExtra("pos", 0));
        bundle.putInt("viewcount", getIntent().getIntExtra("viewcount", 0));
        intent.putExtras(bundle);
        // Result code 2, with extras "position" and "viewcount", is set on every onCreate before
        // the user does anything. The values are added to the launching intent itself, which is
        // then passed as the result data.
        setResult(2, intent);
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handles the press itself; the activity then stays
        // open instead of finishing.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    public static void startActivity(Context context, int id, int pos) {
        Intent intent = new Intent(context, InformationFlowVideoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pos", pos);
        context.startActivity(intent);
    }
}
