package com.hs.zhidaokeyboard.uploadpicture.yaoqinghuida.chooseyemian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.biz.answer.bean.Huoquhaoyou;
import com.hs.biz.answer.presenter.HaoyouPresenter;
import com.hs.biz.answer.view.IHaoyouView;
import com.hs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请回答: the user's friends, to tick the ones invited to answer. The ones already invited
 * ("get_yaoqing_list") start ticked; "确定" answers with result code 102 and the ticked ones as
 * "get_yaoqing_choose_list".
 */
public class ChooseYaoqingActivity extends AppCompatActivity implements IHaoyouView {

    public static final int RESULT_CODE_CHOOSE = 102;

    @Autowired
    private HaoyouPresenter haoyouPresenter;

    private ListView listView;
    private final List<Huoquhaoyou> friends = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private List<Huoquhaoyou> chosen;

    public ChooseYaoqingActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chosen = (List<Huoquhaoyou>) getIntent().getSerializableExtra("get_yaoqing_list");
        setContentView(buildContentView());
        haoyouPresenter.huoquhaoyou("");
    }

    private View buildContentView() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * density);
        titleBar.setPadding(padding, padding, padding, padding);

        TextView back = new TextView(this);
        back.setText("返回");
        back.setTextColor(Color.parseColor("#333333"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        titleBar.addView(back);

        TextView title = new TextView(this);
        title.setText("邀请回答");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView confirm = new TextView(this);
        confirm.setText("确定");
        confirm.setTextColor(Color.parseColor("#4a90e2"));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        titleBar.addView(confirm);
        root.addView(titleBar);

        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private void confirm() {
        ArrayList<Huoquhaoyou> result = new ArrayList<>();
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < friends.size(); i++) {
            if (checked.get(i)) {
                result.add(friends.get(i));
            }
        }
        Intent data = new Intent();
        data.putExtra("get_yaoqing_choose_list", result);
        setResult(RESULT_CODE_CHOOSE, data);
        finish();
    }

    private boolean isChosen(Huoquhaoyou friend) {
        if (chosen == null || friend.getUser_id() == null) {
            return false;
        }
        for (Huoquhaoyou c : chosen) {
            if (friend.getUser_id().equals(c.getUser_id())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onHaoyouSuccess(List<Huoquhaoyou> list) {
        friends.clear();
        names.clear();
        if (list != null) {
            friends.addAll(list);
            for (Huoquhaoyou friend : list) {
                names.add(friend.getUser_id());
            }
        }
        adapter.notifyDataSetChanged();
        for (int i = 0; i < friends.size(); i++) {
            listView.setItemChecked(i, isChosen(friends.get(i)));
        }
    }

    @Override
    public void onHaoyouError(String error) {
        ToastUtil.showLong(error);
    }

    @Override
    public String getIdentifier() {
        return getClass().getName();
    }
}
