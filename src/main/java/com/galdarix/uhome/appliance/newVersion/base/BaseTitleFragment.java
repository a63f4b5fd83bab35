/*
 * Fragment counterpart of the titled activity base: onCreateView inflates the shared base layout
 * with its action bar, binds annotated views, and adds the subclass layout from getContentViewId
 * into the content container, returning the whole wrapper as the fragment view.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.widget.ActionBar;

/**
 * Fragment基类：包含标题，content部分layout由getContentViewId()指定
 */
public abstract class BaseTitleFragment extends BaseFragment {
  private Activity activity;
  private ActionBar mActionBar;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View mainView = inflater.inflate(R.layout.activity_base_layout, null);
    mainView.setFitsSystemWindows(true);
    // 注解绑定
    ButterKnife.bind(this, mainView);
    FrameLayout container_content = (FrameLayout) mainView.findViewById(R.id.content_container);
    View view = inflater.inflate(getContentViewId(), null);
    container_content.addView(view);
    initDefaultActionBar(mainView);
    // The host activity is captured here, so it is only set once the view has been created.
    activity = getActivity();
    TAG = getClass().getSimpleName();
    return mainView;
  }

  //初始化默认ActionBar
  private void initDefaultActionBar(View mainView) {
    mActionBar = (ActionBar) mainView.findViewById(R.id.action_bar);
    // Shows the back arrow image in the shared action bar.
    mActionBar.getLeftImage().setImageResource(R.drawable.nav_head_back);
    mActionBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
  }

  /**
   * Layout inflated into content_container on every onCreateView.
   */
  public abstract int getContentViewId();
}
