/*
 * Lets the user enter a shop search keyword or pick one from recent searches, and passes the
 * chosen keyword to the search-result screen. The history is kept as a comma-separated string
 * under the "ShopSearch" key in SpUtils. setup reads the "wids" extra, wires the views and draws
 * the history chips once. Every search path (keyboard search action, search button, tapping a
 * chip) ends in searchResult. searchResult updates the history, starts the result screen through
 * an implicit intent carrying the keyword and wids, and finishes this activity.
 */
package com.hs.shop.search;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.BaseActivity;
import com.hs.shop.search.utils.FlowLayout;
import com.hs.utils.SpUtils;
import com.hs.utils.App;
import com.hs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopSearchActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_search;
    private EditText et_search_content;
    private ImageView iv_search_back;
    private View iv_search_del, iv_search_content_del;
    private FlowLayout fl_recent_search;
    private TextView tv_search_history;
    private List<String> recentList;
    /**
     * mWids comes from the launching intent and is only passed on to the result screen.
     */
    private String search, mWids;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getIntent() != null) {
            // If the extra is absent, mWids stays null and is forwarded as null.
            mWids = getIntent().getStringExtra("wids");
        }
        findViews();
        addListener();
        initRecentSearch();
    }

    private void findViews() {
        iv_search_back = (ImageView) findViewById(R.id.iv_search_back);
        et_search_content = (EditText) findViewById(R.id.et_search_content);
        tv_search = (TextView) findViewById(R.id.tv_search);
        tv_search_history = (TextView) findViewById(R.id.tv_search_history);
        iv_search_del = findViewById(R.id.iv_search_del);
        fl_recent_search = (FlowLayout) findViewById(R.id.fl_recent_search);
        iv_search_content_del = findViewById(R.id.iv_search_content_del);

    }

    private void addListener() {
        iv_search_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_search_del.setOnClickListener(this);
        iv_search_content_del.setOnClickListener(this);
        et_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear-text button is shown only while the field holds text.
                if (s.length() > 0) {
                    iv_search_content_del.setVisibility(View.VISIBLE);
                } else {
                    iv_search_content_del.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false, so their default handling goes ahead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(et_search_content.getText()
                            .toString())) {
                        // Spaces are stripped from the whole keyword, not just its ends, so "a b"
                        // becomes "ab". A field of only spaces ends up empty and is cleared with a
                        // toast.
                        search = et_search_content.getText()
                                .toString()
                                .trim();
                        search = search.replace(" ", "");
                        if (TextUtils.isEmpty(search)) {
                            ToastUtil.showLong("输入内容为空，请重新输入！");
                            et_search_content.setText("");
                            return false;
                        }

                        searchResult(search);

                        // Returning true consumes the search action.
                        return true;
                    } else {
                        ToastUtil.showLong("输入内容为空，请重新输入！");
                        return false;
                    }
                }
                return false;
            }
        });


    }

    private void initRecentSearch() {
        fl_recent_search.removeAllViews();
        fl_recent_search.setMaxLine(2);

        String str = SpUtils.get(App.get())
                .get("ShopSearch", "")
                .toString();

        // An empty stored value splits into one empty string, so the list is not empty. In that
        // case the TextUtils.isEmpty(str) check is what hides the header and the clear button.
        recentList = Arrays.asList(str.split(","));
        if (recentList == null || recentList.size() == 0 || TextUtils.isEmpty(str)) {
            // A fresh empty list makes the loop below add no chips.
            recentList = new ArrayList<>();
            tv_search_history.setVisibility(View.GONE);
            iv_search_del.setVisibility(View.GONE);
        } else {
            tv_search_history.setVisibility(View.VISIBLE);
            iv_search_del.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < recentList.size(); i++) {
            final TextView recentTextView = new TextView(this);
            recentTextView.setText(recentList.get(i));
            // The keyword is kept as the tag so the click handler can read it back from the view.
            recentTextView.setTag(recentList.get(i));
            recentTextView.setTextColor(Color.parseColor("#333333"));
            recentTextView.setMaxWidth((int) getResources().getDimension(R.dimen.x150));
            recentTextView.setMinWidth((int) getResources().getDimension(R.dimen.x150));
            recentTextView.setMinHeight((int) getResources().getDimension(R.dimen.y60));
            recentTextView.setSingleLine(true);
            recentTextView.setEllipsize(TextUtils.TruncateAt.END);
            recentTextView.setGravity(Gravity.CENTER);
            recentTextView.setTextSize(12);
            recentTextView.setBackground(getResources().getDrawable(R.drawable.shape_search_item));
            recentTextView.setPadding((int) getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.y4), (int) getResources().getDimension(R.dimen.x20), (int) getResources().getDimension(R.dimen.y4));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.x45), (int) getResources().getDimension(R.dimen.y45));
            recentTextView.setLayoutParams(params);
            recentTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Going through searchResult moves the tapped keyword to the front of the
                    // history.
                    search = (String) v.getTag();
                    searchResult(search);
                }
            });
            fl_recent_search.addView(recentTextView);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_search_back) {
            onBackPressed();

        } else if (id == R.id.tv_search) {
            // Unlike the keyboard path, this passes the text as typed, without trimming or
            // removing spaces. Only a completely empty field is rejected.
            if (TextUtils.isEmpty(et_search_content.getText()
                    .toString())) {
                ToastUtil.showLong("输入内容为空，请重新输入！");
                et_search_content.setText("");
            } else {
                search = et_search_content.getText()
                        .toString();
                searchResult(search);
            }

        } else if (id == R.id.iv_search_del) {
            // Clearing removes the stored key and hides the history views. The chips stay in the
            // layout but hidden, and they are rebuilt only when initRecentSearch runs again.
            SpUtils.get(App.get())
                    .remove("ShopSearch");
            tv_search_history.setVisibility(View.GONE);
            fl_recent_search.setVisibility(View.GONE);
            iv_search_del.setVisibility(View.GONE);

        } else if (id == R.id.iv_search_content_del) {
            et_search_content.setText("");
        }
    }

    public void searchResult(String search) {

        String str = SpUtils.get(App.get())
                .get("ShopSearch", "")
                .toString();

        // With no stored history, the keyword becomes the whole history. Otherwise removal moves
        // it to the front.
        if (!TextUtils.isEmpty(str)) {
            removal(search);
        } else {
            SpUtils.get(App.get())
                    .put("ShopSearch", search);
        }

        Intent intent = new Intent();
        intent.putExtra("keyword", search);
        intent.putExtra("wids", mWids);
        // The result screen is reached by action string, and finish removes this screen, so going
        // back from the results skips it.
        intent.setAction("hs.shop.search.result");
        startActivity(intent);
        finish();
    }


    // Moves the given keyword to the front of the stored search history
    public void removal(String str) {
        // Stored "a,b,c" with keyword "b" gives the list [a, b, c], then [a, c], which joins to
        // "a,c" and is saved as "b,a,c". A keyword not yet in the history is simply prepended.
        String desStr = SpUtils.get(App.get())
                .get("ShopSearch", "")
                .toString();
        List<String> sourceStrArray = new ArrayList<>();
        String[] strings = desStr.split(",");
        for (String one : strings) {
            sourceStrArray.add(one);
        }
        for (int i = 0; i < sourceStrArray.size(); i++) {
            if (sourceStrArray.get(i)
                    .equals(str)) {
                sourceStrArray.remove(i);
            }
        }
        // When more than ten entries remain, the eleventh is dropped before the keyword is
        // prepended.
        if (sourceStrArray.size() > 10) {
            sourceStrArray.remove(10);
        }
        StringBuilder sb = new StringBuilder();
        for (String one : sourceStrArray) {
            sb.append(one)
                    .append(",");
        }
        String replaceStr = "";
        // This removes the trailing comma left by the join loop.
        if (sb.length() > 0) {
            replaceStr = sb.deleteCharAt(sb.length() - 1)
                    .toString();
        }
        // If the history held only this keyword, the list ends up empty and nothing is written.
        // The stored value then stays as it was, which is already just this keyword.
        if (!TextUtils.isEmpty(replaceStr)) {
            replaceStr = str + "," + replaceStr;
            SpUtils.get(App.get())
                    .put("ShopSearch", replaceStr);
        }
    }

}
