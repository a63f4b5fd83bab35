/*
 * Shows the "comments and replies" screen: a title bar whose left button closes the page, and a
 * list filled with five locally built sample rows. Its height is set to the sum of the measured
 * rows so it displays in full. Tapping any row opens InformationChatActivity with no extras.
 * initView must run before initData, because initData sets the adapter on the list that initView
 * looks up.
 */
package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.bbs.adpter.CookList2Domain;
import com.galdarix.uhome.bbs.adpter.InformationReplyAdpter;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论与回复
 */
public class InformationReplyActivity extends TitleActivity {
    private List<CookList2Domain> cooklist2;
    private InformationReplyAdpter cook2Adpter;
    private ListView information_reply_list;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is placed through the base class's own setter, which the title and leftBtn
        // fields used below depend on.
        super.setContentViewById(R.layout.quanquan_informationreplyactivity);

        title.setText("评论与回复");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                InformationReplyActivity.this.finish();
            }
        });
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("BBS评论与回复");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("BBS评论与回复");
        MobclickAgent.onPause(this);
    }

    /**
     * 填充本地示例数据
     */
    private void initData() {
        // No server call here: five items are built with ids "i0" to "i4" and numbered names, so
        // the list always has five rows.
        cooklist2 = new ArrayList<CookList2Domain>();

        for (int i = 0; i < 5; i++) {
            cooklist2.add(new CookList2Domain("i" + i, "石榴炖排骨" + i));
        }
        cook2Adpter = new InformationReplyAdpter(this, cooklist2);
        information_reply_list.setAdapter(cook2Adpter);
        cook2Adpter.notifyDataSetChanged();
        // listView设置高度
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = cook2Adpter;
        int totalHeight = 0;
        // Same sizing rule as the profile page: each row is measured unconstrained, then the
        // heights plus one divider between each pair of rows are summed. For example, five 100 px
        // rows with a 2 px divider give 500 + 2 × 4 = 508 px.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, information_reply_list);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = information_reply_list.getLayoutParams();
        params.height = totalHeight + information_reply_list.getDividerHeight() * (listAdapter.getCount() - 1);
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10);

        information_reply_list.setLayoutParams(params);

    }

    /***
     * 初始化组件
     */
    private void initView() {
        information_reply_list = (ListView) findViewById(R.id.information_reply_list);
        information_reply_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);

                // 这里是调用了ListView的单击项监听事件
                Intent intent = new Intent();
                // The chat screen is opened the same way for every row; neither the position nor
                // the item is passed on.
                intent.setClass(InformationReplyActivity.this, InformationChatActivity.class);
                startActivity(intent);

            }
        });

    }

}
