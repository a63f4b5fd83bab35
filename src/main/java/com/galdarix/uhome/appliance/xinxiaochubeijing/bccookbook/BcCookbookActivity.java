/*
 * Hosts the cookbook tag screen: startActivity puts the chosen tag into the launch intent, and
 * onCreate hands that tag to a new BcCookbookFragment placed in content_frame.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.bccookbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.activity.ToolbarBaseActivity;
import com.smart.haier.zhenwei.utils.ActivityUtils;

public class BcCookbookActivity extends ToolbarBaseActivity {

    public static void startActivity(Context context,@NonNull String tag){
        Intent intent=new Intent(context,BcCookbookActivity.class);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //BcCookbookFragment的添加
        BcCookbookFragment bcCookbookFragment=(BcCookbookFragment)getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        // After recreation the fragment manager already holds the earlier fragment in
        // content_frame, so a new one is added only when none is found, which avoids stacking
        // duplicates.
        if(bcCookbookFragment==null){
            bcCookbookFragment=BcCookbookFragment.newInstance(getIntent().getStringExtra("tag"));
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),bcCookbookFragment
            ,R.id.content_frame);
        }
    }
}
