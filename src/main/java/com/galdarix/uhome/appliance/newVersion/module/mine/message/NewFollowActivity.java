package com.galdarix.uhome.appliance.newVersion.module.mine.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.adapter.NewFollowAdapter;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.bean.NewFollowBean;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.body.NewFollowBody;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.contract.NewFollowContract;
import com.galdarix.uhome.appliance.newVersion.module.mine.message.presenter.NewFollowPresenter;
import com.galdarix.uhome.appliance.newVersion.result.CommunityResult;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.List;

/**
 * 新增关注: the users who followed the logged-in user (action com.hs.newfollowmessage, opened
 * from the follow push without extras).
 */
public class NewFollowActivity extends TitleActivity implements NewFollowContract.INewFollowView {

    private NewFollowPresenter presenter;
    private NewFollowAdapter adapter;
    private View noMessageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewById(R.layout.activity_message_layout);
        title.setText("新增关注");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setBackgroundResource(R.drawable.btn_back_icon);
        leftBtn.setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.list_message);
        noMessageLayout = findViewById(R.id.message_acit_lines);
        adapter = new NewFollowAdapter(this);
        listView.setAdapter(adapter);
        presenter = new NewFollowPresenter();
        presenter.attachView(this);
        presenter.getNewFollow(HttpConstant.URL_QUANQUAN_COLLECTION,
                new NewFollowBody(UserLoginConstant.getNew_userid(), 1, 10));
    }

    @Override
    public void showNewFollow(CommunityResult<List<NewFollowBean>> officials) {
        List<NewFollowBean> list = "00000".equals(officials.getRetCode()) ? officials.getRetResult() : null;
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        noMessageLayout.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearNewFollowSuccess(CommunityResult result) {
    }

    @Override
    public void onFailure(Throwable t) {
        noMessageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
