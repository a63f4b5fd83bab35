/*
 * Lets the user pick followed forum categories in a grid and unfollow them through the server. The
 * list comes from the "category" intent extra or, when that is absent, from getData, which reads
 * the server or the local table. Each tap toggles a bean's deleteFlag, and getDeleteIds or
 * getDelete derive the selection from those flags. Both the category result and the unfollow
 * result reach the handler as messages, so categoryList2, adapter and the label change only on the
 * main thread. After a successful unfollow the handler reloads the list, updates and deletes local
 * rows, sets Administration and broadcasts.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.myforummanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.myforummanager.adapter.MyForumManagerAdapter;
import com.galdarix.uhome.bbs.common.Http2ServiceBBS;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.BbsDBDAO;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity extends BaseAppCompatActivity {
    /**
     * Static, so it outlives this activity; this class only ever sets it to true, after a
     * successful unfollow.
     */
    public static Boolean Administration = false;
    /**
     * Action of the broadcast sent once an unfollow succeeds.
     */
    private static final String BROADCAST_ATTENTION_CHANGED = "bbs.attention.changed";
    @BindView(R.id.nav_head_title)
    TextView mTitleTextview;
    @BindView(R.id.nav_head_right_tv)
    TextView mRightTextview;
    private MyForumManagerAdapter adapter;
    private GridView gv;
    private List<CommunityCategoryBean> categoryList2 = new ArrayList<CommunityCategoryBean>();
    /**
     * Message codes for the handler; 1 and 1001 differ, so the two switch cases never clash.
     */
    private final int GET_CATEGORY_FINISH = 1;
    private final int ATTENTION_FINSIH = 1001;
    /**
     * Written by the worker thread in unAttentionCategory just before it sends ATTENTION_FINSIH,
     * and read only when that message is handled.
     */
    private boolean attentionFlag = false;
    private BbsDBDAO bbsDBDAO = null;
    /**
     * Created in a field initializer while the activity is built on the main thread, so the
     * no-argument Handler runs handleMessage there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_CATEGORY_FINISH:
                    // The whole list and adapter are replaced; a null result becomes an empty list
                    // so the grid and getDeleteIds still work.
                    categoryList2 = (List<CommunityCategoryBean>) msg.obj;
                    if (categoryList2 == null) {
                        categoryList2 = new ArrayList<>();
                    }
                    adapter = new MyForumManagerAdapter(ManageActivity.this, categoryList2);
                    gv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    break;
                case ATTENTION_FINSIH:
                    if (attentionFlag) {
                        ShowToast.showToast("操作成功", ManageActivity.this);

                        // Collects the categories still flagged for deletion into selectDto, which
                        // the loop below walks, before the reload replaces the list.
                        getDelete();
                        getData();
                        // Each removed bean's count drops by one, for example 12 becomes 11, and
                        // its row is deleted from the local table by id.
                        for (int i = 0; i < selectDto.size(); i++) {
                            long attentionNum = selectDto.get(i).getAttentionNum();
                            selectDto.get(i).setAttentionNum(attentionNum - 1);
                            BbsDBDAO.getInstance(ManageActivity.this.getApplicationContext()).deleteBbsCategories(
                                    0, selectDto.get(i).getId());
                        }
                        Administration = true;
                        Intent intent = new Intent(BROADCAST_ATTENTION_CHANGED);
                        sendBroadcast(intent);
                    } else {
                        ShowToast.showToast("操作失败", ManageActivity.this);
                    }
                    // Clearing the label hides the delete action, since nothing is flagged any
                    // more after the reload.
                    mRightTextview.setText("");
                    break;
            }
        }
    };
    /**
     * Stays null until getDelete runs; it is read only in the success branch, right after
     * getDelete fills it.
     */
    private List<CommunityCategoryBean> selectDto = null;

    @OnClick(R.id.nav_head_back)
    public void navBack() {
        finish();
    }

    @OnClick(R.id.nav_head_right_tv)
    public void navRight() {
        // The right label does double duty: with any tile flagged it opens a confirm dialog,
        // otherwise it closes the screen.
        if (getDeleteIds().size() > 0) {
            Dialog dialog = DialogHelper.getBaseDialogWithText(ManageActivity.this, "确定取消关注选中的版块吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids are collected again at click time, so they match the flags as they
                    // stand when the user confirms.
                    unAttentionCategory(getDeleteIds());
                }
            }, null);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myforummanager);
        // bbsDBDAO is set before getData can run, because the offline path reads categories
        // through it.
        bbsDBDAO = BbsDBDAO.getInstance(ManageActivity.this);
        ButterKnife.bind(this);
        mTitleTextview.setText("管理");
        // A missing extra yields null, which is replaced by an empty list and triggers a load.
        categoryList2 = (List<CommunityCategoryBean>) getIntent().getSerializableExtra("category");

        if (categoryList2 == null) {
            categoryList2 = new ArrayList<>();
            getData();
        }


        // The grid gets an adapter even while loading; the handler swaps in a new adapter later.
        // The message is handled only after onCreate returns, so gv is already assigned by then.
        adapter = new MyForumManagerAdapter(this, categoryList2);
        gv = (GridView) findViewById(R.id.myforummanager_gridview);
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping flips the tile's flag. For example, flagging one tile gives one id and
                // shows the label, and unflagging it gives zero ids and clears it.
                if (categoryList2.get(position).isDeleteFlag()) {
                    categoryList2.get(position).setDeleteFlag(false);

                } else {
                    categoryList2.get(position).setDeleteFlag(true);
                }
                if (getDeleteIds().size() > 0) {
                    mRightTextview.setText("删除");
                } else {
                    mRightTextview.setText("");
                }
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myforummanager;
    }

    private List<Integer> getDeleteIds() {
        // Builds a new list of the ids of flagged beans on each call; it is empty when nothing is
        // flagged.
        List<Integer> selectList = new ArrayList<Integer>();
        for (CommunityCategoryBean dto : categoryList2) {
            if (dto.isDeleteFlag()) {
                selectList.add(dto.getId());
            }
        }
        return selectList;
    }

    private void getData() {
        // Online, the fetch runs on a worker thread; offline, the local table is read at once. Either
        // way the handler replaces categoryList2 on the main thread.
        if (WifiUtil.isNetworkAvailable(this)) {
            new Thread() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = GET_CATEGORY_FINISH;
                    // The result may be null, which the handler turns into an empty list.
                    msg.obj = Http2ServiceBBS.getMyAttentionCategories(UserLoginConstant.getUserID());
                    handler.sendMessage(msg);
                }
            }.start();
        } else {
            getLocalAttentionData();
        }
    }

    private List<CommunityCategoryBean> getDelete() {
        // Builds a new selectDto of the flagged beans themselves rather than their ids, so the
        // handler can change their counts and delete their rows.
        selectDto = new ArrayList<>();
        selectDto.clear();
        for (CommunityCategoryBean dto : categoryList2) {
            if (dto.isDeleteFlag()) {
                selectDto.add(dto);
            }
        }
        return selectDto;
    }

    /**
     * 从数据库获取关注版块
     */
    private void getLocalAttentionData() {
        Message msg = new Message();
        msg.what = GET_CATEGORY_FINISH;
        // The result is sent through the handler instead of being applied here, so online and
        // offline loads take the same update path.
        msg.obj = bbsDBDAO.getBbsCategories(1);
        handler.sendMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        // Page-start and resume calls here pair with the page-end and pause calls in onPause,
        // under the same page name.
        MobclickAgent.onPageStart("BBS模块管理页面");
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        MobclickAgent.onPageEnd("BBS模块管理页面");
        MobclickAgent.onPause(this);
    }

    private void unAttentionCategory(final List<Integer> ids) {
        new Thread() {
            @Override
            public void run() {
                // The server call runs off the main thread; its boolean is stored before the
                // message is sent so the handler sees it.
                attentionFlag = Http2ServiceBBS.unAttentionCategories(ids);
                Message msg = new Message();
                msg.what = ATTENTION_FINSIH;
                handler.sendMessage(msg);
            }
        }.start();
    }
}
