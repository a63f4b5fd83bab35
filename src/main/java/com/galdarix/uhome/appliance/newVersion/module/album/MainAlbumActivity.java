package com.galdarix.uhome.appliance.newVersion.module.album;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseMvpActivity;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.album.adapter.MainAlbumAdapter;
import com.galdarix.uhome.appliance.newVersion.module.album.contract.AlbumContract;
import com.galdarix.uhome.appliance.newVersion.module.album.presenter.AlbumPresenter;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.galdarix.uhome.constant.UserLoginConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片墙 of a fridge. Started with the device id in the extra "mac"; lists the photos through
 * AlbumPresenter (findPhotoList) in a grid. "编辑" switches the grid to selection mode.
 */
public class MainAlbumActivity extends BaseMvpActivity<AlbumContract.IAlbumView, AlbumPresenter>
        implements AlbumContract.IAlbumView, View.OnClickListener {

    private ImageView ivBack;
    private TextView tvEdit;
    private TextView tvAll;
    private GridView gvAlbum;
    private MainAlbumAdapter adapter;
    private List<LeaveMsg> albumList = new ArrayList<LeaveMsg>();
    private boolean isEdit;
    private boolean isAllSel;

    @Override
    protected BasePresenter initPresenter() {
        return new AlbumPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_album;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ivBack = (ImageView) findViewById(R.id.iv_album_back);
        tvEdit = (TextView) findViewById(R.id.tv_album_edit);
        tvAll = (TextView) findViewById(R.id.tv_album_all);
        gvAlbum = (GridView) findViewById(R.id.gv_album);
        adapter = new MainAlbumAdapter(this, albumList);
        gvAlbum.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvAll.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter exists only after BaseMvpActivity.onCreate, so the request is made here.
        String mac = getIntent().getStringExtra("mac");
        mPresenter.getAlbumList(HttpConstant.URL_LECHU,
                new QueryMsgBody(UserLoginConstant.getNew_userid(), mac, 1, 100));
    }

    @Override
    public void showAlbum(MsgResult<QueryMsgDataBean> dataBean) {
        albumList.clear();
        if (dataBean != null && dataBean.getData() != null && dataBean.getData().getData() != null) {
            albumList.addAll(dataBean.getData().getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable t) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_album_back) {
            finish();
        } else if (id == R.id.tv_album_edit) {
            isEdit = !isEdit;
            tvEdit.setText(isEdit ? "取消" : "编辑");
            tvAll.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            adapter.setIsEdit(isEdit);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_album_all) {
            isAllSel = !isAllSel;
            tvAll.setText(isAllSel ? "取消全选" : "全选");
            adapter.setIsAllSel(isAllSel);
            // getView keeps the adapter's selection in step with each bean's flag.
            for (LeaveMsg msg : albumList) {
                msg.setSel(isAllSel);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
