package com.galdarix.uhome.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 主页各页面的父类：activity 创建完成后调用 initData 加载数据
 */
public class BaseFragment extends Fragment {

    protected String TAG = BaseFragment.class.getSimpleName();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /** 初始化数据，子类按需重写 */
    public void initData() {
    }
}
