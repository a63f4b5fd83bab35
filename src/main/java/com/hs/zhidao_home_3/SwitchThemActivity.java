/*
 * Lists the available circles and lets the user switch the one that is shown. On setup, the list
 * is loaded through GetThemPresenter with the user id, or with 0 when nobody is signed in.
 * getThemSuccess stores the shown circle id in UserInfoPrefs and fills the adapter. Tapping a row
 * sends the change through UpdateCieclePresenter, and updateCircleSuccess saves the chosen id and
 * moves the adapter's selection. Leaving by the back view or the back key sets result code 2 and
 * finishes.
 */
package com.hs.zhidao_home_3;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.three.bean.GetResurgenceState;
import com.hs.three.bean.NewCircleBean;
import com.hs.three.presenter.GetThemPresenter;
import com.hs.three.presenter.UpdateCieclePresenter;
import com.hs.three.view.IGetThemListView;
import com.hs.three.view.IUpdateCircleView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.zhidao_home_3.view.CircleListAdapter;

import helper.UserInfoPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 话题切换页面
 */

public class SwitchThemActivity extends BaseActivity implements View.OnClickListener , IGetThemListView ,IUpdateCircleView{

    private ListView lv_circle;
    /**
     * Backing list shared with the adapter; rows are added to it in place, so notifyDataSetChanged
     * picks them up.
     */
    private List<NewCircleBean.YcZdCircleVoListBean> totalList;
    @Autowired
    private GetThemPresenter mGetThemPresenter;
    @Autowired
    private UpdateCieclePresenter mUpdateCieclePresenter;
    private CircleListAdapter adapter;
    /**
     * Id of the circle currently shown; a tap on this circle sends no update, and recordClick
     * looks up its name.
     */
    private int mShowCircleId;
    private Context mContext;
    /**
     * Row picked by the last tap, read back when the update reply arrives.
     */
    private int mSelectPosition;

    private final int RESULT_CODE = 2;
    private final String VALUE_NONE = "NONE";

    public SwitchThemActivity() {
        AnnotionProcessor.of(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_them;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        lv_circle = (ListView) findViewById(R.id.lv_circle);
        findViewById(R.id.rl_back).setOnClickListener(this);
    }

    private void initData() {
        mContext = this ;
        totalList = new ArrayList<>();
        // The adapter gets this activity as its click listener, so row taps arrive in onClick with
        // the id rl_container.
        adapter = new CircleListAdapter(totalList,this);
        adapter.setmOnClickListener(this);
        lv_circle.setAdapter(adapter);
        // A signed-in user's id is parsed as a long; with no user the list is requested for id 0.
        if(!TextUtils.isEmpty(UserUtils.userId())){
            mGetThemPresenter.getThemList(Long.parseLong(UserUtils.userId()));
        }else{
            mGetThemPresenter.getThemList(0);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.rl_container) {
            // The row position comes from the view's tag, cast to int.
            int position = (int) view.getTag();
            mSelectPosition = position ;
            adapter.setmIsInit(false);// 切换数据 下面的进度条不做显示
            NewCircleBean.YcZdCircleVoListBean bean = totalList.get(position);
            // No request is sent when signed out, for a null entry, or when the tapped circle is
            // already shown; the adapter's init flag has been cleared in every case.
            if(!TextUtils.isEmpty(UserUtils.userId()) && bean != null && bean.getCircleId() != mShowCircleId){
                mUpdateCieclePresenter.updateCircle(Long.parseLong(UserUtils.userId()),bean.getCircleId());
            }
        } else if (id == R.id.rl_back) {
            // recordClick runs before finishing, so it uses the final mShowCircleId.
            recordClick();
            setResult(RESULT_CODE, getIntent());
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            recordClick();
            setResult(RESULT_CODE, getIntent());
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getThemSuccess(NewCircleBean newCircleBean) { // 返回当前圈子 的话题数据
        if(newCircleBean != null){
            // The server's shown circle id is saved and remembered even when the list in the reply
            // is empty.
            UserInfoPrefs.getInstance(this).saveCircleId(newCircleBean.getShow_circle_id());
            mShowCircleId = newCircleBean.getShow_circle_id();
            // Rows are appended to totalList only when the reply has some, and the adapter's
            // selection is set before it is notified.
            if(newCircleBean.getYcZdCircleVoList() != null && newCircleBean.getYcZdCircleVoList().size()>0){
                adapter.setmSelectId(newCircleBean.getShow_circle_id());
                totalList.addAll(newCircleBean.getYcZdCircleVoList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getThmeNull() {

    }

    @Override
    public void getThneError(String data) {
        // The presenter's error text is shown as is.
        ToastUtil.show(data,Toast.LENGTH_SHORT);
    }

    @Override
    public void updateCircleSuccess(GetResurgenceState getResurgenceState) {
        // On is_ok, the tapped row becomes the shown circle: it is saved to prefs, remembered in
        // mShowCircleId and marked in the adapter. Otherwise a fixed failure toast appears and
        // nothing changes.
        if(getResurgenceState.is_ok){
            UserInfoPrefs.getInstance(this).saveCircleId(totalList.get(mSelectPosition).getCircleId());
            mShowCircleId = totalList.get(mSelectPosition).getCircleId();
            adapter.setmSelectId(totalList.get(mSelectPosition).getCircleId());
            adapter.notifyDataSetChanged();
        }else{
            ToastUtil.show("切换失败",Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void updateCircleFiale(String errorMessage) {
        // The server's message is shown and the selection stays as it was.
        ToastUtil.show(errorMessage,Toast.LENGTH_SHORT);
    }

    @Override
    public void updataCircleNull() {

    }

    private void recordClick() {
        String communityType = null;
        // Finds the name of the shown circle; if several rows share the id, the last one wins, and
        // if none matches, communityType stays null.
        for (NewCircleBean.YcZdCircleVoListBean bean : totalList){
            if (mShowCircleId == bean.getCircleId()){
                communityType = bean.getCircleName();
            }
        }
        if (communityType != null) {
            Map<String, String> map = new HashMap<>();
            map.put("CommunityType", communityType);// 社区分类
            map.put("Subject_category", VALUE_NONE);// 题目归属分类
            map.put("Answer_type", VALUE_NONE);// 题目分类
        }
    }
}
