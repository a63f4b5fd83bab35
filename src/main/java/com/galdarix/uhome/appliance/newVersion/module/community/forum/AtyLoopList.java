/*
 * Activity that shows the aty_loop_list layout with a title image and a PostListDAO handle; setup
 * runs once in onCreate, and the back key closes the screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.forum;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galdarix.uhome.activity.loop.FrmLoopList;
import com.galdarix.uhome.activity.loop.FrmLoopListContract;
import com.galdarix.uhome.adapter.FragmentAdapter;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.db.PostListDAO;

import java.util.List;

public class AtyLoopList extends BaseAppCompatActivity  {
	private final String TAG = this.getClass().getName();

	ImageView iv_titleLoopList;
	private static final int HANDLER_CANCEL_ATTENTION_SUC = 0;
	private static final int HANDLER_CONFIG_ATTENTION_SUC = 1;
	private static final int HANDLER_REFRESH_LOOP = 2;
	FragmentAdapter mAdapter;

	FrmLoopList frmHot;

	FrmLoopListContract.Presenter preHot;
	List<FrmLoopList> mListsFrm;
	PostListDAO mDao;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set before ButterKnife.bind and findView, since both look up views
		// in the inflated layout.
		setContentView(R.layout.aty_loop_list);
		ButterKnife.bind(this);
		findView();
		initCacheData();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.aty_loop_list;
	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.i(TAG + " - onResume");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void findView() {
		// The image is looked up inside the included title view, so the in_titleLoopList container
		// must exist in the layout or the chained call throws a NullPointerException.
		iv_titleLoopList = (ImageView) findViewById(R.id.in_titleLoopList).findViewById(R.id.iv_titleLoopList);
	}

	private void initCacheData() {
		// Only takes the shared DAO instance; nothing is read from it here.
		mDao = PostListDAO.getInstance(this);
	}

	CommunityCategoryBean mDto;

	private void sendAttentionChangedBroad() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key code, so all key-down events stop here, and only the back key
		// also closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return true;
	}
}
