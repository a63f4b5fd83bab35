package com.galdarix.uhome.activity.diary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.galdarix.uhome.activity.diary.model.DiaryDate;
import com.galdarix.uhome.activity.diary.model.DiaryModel;
import com.galdarix.uhome.activity.diary.presenter.DiaryPresenterIml;
import com.galdarix.uhome.activity.diary.view.DiaryVIew;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.util.BJServerBodyUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索走心日记：loads the diary list and shows the entries whose title holds the typed text; an
 * entry opens its details.
 */
public class SearchDiaryActivity extends Activity implements DiaryVIew {

    private EditText et_search;
    private final List<DiaryModel.AdvertlistBean> mAll = new ArrayList<>();
    private final List<DiaryModel.AdvertlistBean> mShown = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private DiaryPresenterIml mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_diary);
        findViewById(R.id.iv_search_diary_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search = (EditText) findViewById(R.id.et_search_diary);
        ListView lv_diary = (ListView) findViewById(R.id.lv_search_diary);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_diary.setAdapter(mAdapter);
        lv_diary.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DiaryModel.AdvertlistBean bean = mShown.get(position);
                Intent intent = new Intent(SearchDiaryActivity.this, SearchDetailsAcitivity.class);
                intent.putExtra("advertId", bean.getAid());
                intent.putExtra("advertTitle", bean.getTitle());
                intent.putExtra("imageUrl", bean.getBanner());
                startActivity(intent);
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter();
            }
        });

        mPresenter = new DiaryPresenterIml(this);
        mPresenter.getDiary(HttpConstant.HOME_PAGE, BJServerBodyUtils.getBjDataBody(new DiaryDate(4), false));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void filter() {
        String key = et_search.getText().toString().trim();
        mShown.clear();
        List<String> titles = new ArrayList<>();
        for (DiaryModel.AdvertlistBean bean : mAll) {
            String title = bean.getTitle() == null ? "" : bean.getTitle();
            if (title.contains(key)) {
                mShown.add(bean);
                titles.add(title);
            }
        }
        mAdapter.clear();
        mAdapter.addAll(titles);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDiary(DiaryModel model) {
        mAll.clear();
        if (model.getAdvertlist() != null) {
            mAll.addAll(model.getAdvertlist());
        }
        filter();
    }

    @Override
    public void onFailure(Throwable t) {
        ToastUtils.showShort(this, getString(R.string.server_wrong));
    }
}
