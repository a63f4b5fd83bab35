/*
 * Hosts an AddTagFragment in the content frame and lets the user either leave or save the tags
 * chosen there. The right-hand button turns the fragment's selected BigTag items into an array of
 * tag id strings. It wraps that array with the logged-in user id in an AddTagBody, serializes it
 * with Gson and posts it as JSON. A success code closes the screen, and any other code shows the
 * server's message. The same click also reports the selection as an analytics event.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.bean.BigTag;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.body.AddTagBody;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.ActivityUtils;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAddTagActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AddTagActivity";
    private AddTagFragment fragment;
    /**
     * Read once in onCreate from the login store and sent with every save; it is not read again
     * while the screen stays open.
     */
    String userId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_activity_add_tag);
        userId = UserLoginConstant.getNew_userid();//存着userid
        initView();
    }

    public void initView() {
        // Reuses a fragment the FragmentManager already holds in content_frame, for example one
        // restored after a configuration change, so a second AddTagFragment is not stacked on top
        // of it.
        fragment = (AddTagFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);
        if (fragment == null) {
            fragment = new AddTagFragment();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }
        findViewById(R.id.fl_left).setOnClickListener(this);
        findViewById(R.id.fl_right).setOnClickListener(this);
    }

    /**
     * 保存标签.
     * @param addTagBody
     */
    private void requestSaveTag(AddTagBody addTagBody){
        String body = new Gson().toJson(addTagBody);
        // Only onResponse is overridden here, so what happens on a transport failure is left to
        // OkHttpResultCallback.
        HttpUtils.uploadJson(HttpConstant.PERSON_BASE + "userTag/editorUserTags", body, new OkHttpResultCallback<CommunityResult>() {
            @Override
            public void onResponse(CommunityResult tCommunityResult, int id) {
                // Success means the exact string "00000"; any other code keeps the screen open and
                // shows getRetInfo() as the toast text.
                if (tCommunityResult.getRetCode().equals("00000")) {//判断获取是否成功
                    Toast.makeText(getApplicationContext(), "标签修改成功", Toast.LENGTH_SHORT).show();
                    MyAddTagActivity.this.finish();
                } else {
                    Toast.makeText(getApplicationContext(), tCommunityResult.getRetInfo(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_left:
                finish();
                break;
            case R.id.fl_right:
                if (fragment != null) {
                    List<BigTag> selecteds = fragment.getSelecteds();
                    if (selecteds != null) {//保存标签
                        // Example: two selected tags with ids 3 and 17 give bigTagId {"3", "17"},
                        // keeping the order of the selection list.
                        String bigTagId[] = new String[selecteds.size()];
                        for (int i = 0; i <selecteds.size() ; i++) {
                            String tag = String.valueOf(selecteds.get(i).getTagId());
                            bigTagId[i] = tag;
                        }
                        AddTagBody addTagBody = new AddTagBody(userId,bigTagId);
                        requestSaveTag(addTagBody);
                    }
                    // Both analytics keys receive the list's string form, which is the text "null"
                    // when the fragment returned no list; the event is logged whether or not a
                    // save request was sent.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("firstClasses", String.valueOf(selecteds));
                    map.put("secondClasses", String.valueOf(selecteds));
                    MobEventHelper.onEventMap(this, "mySaveUserTags", map);
                }
                break;
        }
    }
    
}
