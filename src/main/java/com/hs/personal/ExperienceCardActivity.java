/*
 * Lets the user type a card number to redeem an experience card, and shows two tabs of cards. Both
 * tabs use the same fragment class, set up with type -1 and type 1. setup builds the views and
 * both fragments, then attaches the listeners. The presenter sends the redemption and reports back
 * through onCardActSuccess or onCardActFail. On success the first tab's fragment loads its data
 * again. The tab switching and the callbacks share currTab and the fragments list, so initView
 * must run before any listener or callback fires.
 */
package com.hs.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.personal.bean.CardActBean;
import com.hs.biz.personal.presenter.CardActPresenter;
import com.hs.biz.personal.view.ICardActView;
import com.hs.personal.fragment.UnusedExperCardFragment;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *兑换体验卡界面
 */
public class ExperienceCardActivity extends BaseActivity implements ICardActView {

    private ImageButton img_back;
    private TextView title;


    private EditText edit_number;
    private Button btn_change;



    private TextView btn_unuse;
    private View v_unuse;
    private TextView btn_used;
    private View v_used;


    private FrameLayout container_exchange;

    private LinearLayout ll_tab;
    private LinearLayout ll_unused,ll_used;

    private List<Fragment> fragments;

    /**
     * Index of the selected tab. It starts at -1, meaning no tab yet, so the first changeTab(0) in
     * initView is not skipped by the same-tab check.
     */
    private int currTab = -1;


    /**
     * Not assigned anywhere in this class. It relies on AnnotionProcessor.of in the constructor,
     * and it must be set before btn_change is clicked.
     */
    @Autowired
    CardActPresenter cardActPresenter;//兑换体验卡

    public ExperienceCardActivity() {
        // Runs in the constructor, before setup, so any field it fills is ready when the listeners
        // fire.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_card;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // Views must be looked up first, because initListener attaches listeners to them.
        initView();
        initListener();
    }

    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                finish();
            }
        });

        ll_unused.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                changeTab(0);
            }
        });
        ll_used.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                changeTab(1);
            }
        });
        btn_change.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                String strNumber = edit_number.getText().toString();
                // An empty number sends no request, but the keyboard is still hidden and the field
                // still cleared below.
                if(!TextUtils.isEmpty(strNumber)){
                    // The user id and real name are read from UserUtils at click time. The 0 and
                    // the empty string are fixed arguments.
                    cardActPresenter.cardAct(strNumber,UserUtils.userId(),0,"",UserUtils.getUserRealName());
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edit_number.getWindowToken(),0);
                // Cleared right after the call without waiting for a result; the number was
                // already copied into strNumber.
                edit_number.setText("");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are passed only to the first fragment. The guard skips forwarding if the list
        // was never built or is empty.
        if(fragments!=null&&fragments.size()>0){
            fragments.get(0).onActivityResult(requestCode, resultCode, data);
        }

    }

    private void initView() {
        img_back = (ImageButton)findViewById(R.id.img_back);
        title = (TextView)findViewById(R.id.title);
        title.setText("我的体验卡");

        edit_number = (EditText)findViewById(R.id.edit_number);
        btn_change = (Button)findViewById(R.id.btn_change);


        btn_unuse = (TextView)findViewById(R.id.btn_unuse);
        v_unuse = findViewById(R.id.v_unuse);
        btn_used = (TextView)findViewById(R.id.btn_used);
        v_used = findViewById(R.id.v_used);


        container_exchange = (FrameLayout)findViewById(R.id.container_exchange);

        ll_tab = (LinearLayout)findViewById(R.id.ll_tab);
        ll_unused = (LinearLayout)findViewById(R.id.ll_unused);
        ll_used = (LinearLayout)findViewById(R.id.ll_used);

        fragments = new ArrayList<Fragment>();
        // The same fragment class serves both tabs; setType below gives index 0 the value -1 and
        // index 1 the value 1.
        fragments.add(new UnusedExperCardFragment());
        fragments.add(new UnusedExperCardFragment());
        ((UnusedExperCardFragment)fragments.get(0)).setType(-1);
        ((UnusedExperCardFragment)fragments.get(1)).setType(1);

        // Both fragments go into the same container in one transaction. changeTab then hides the
        // one that is not selected.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container_exchange,fragments.get(0));
        ft.add(R.id.container_exchange,fragments.get(1));
        ft.commit();

        // Selects the first tab. Because currTab starts at -1, this call is not skipped.
        changeTab(0);
    }



    /**
     * Each child of ll_tab is cast to a ViewGroup whose child 0 gets the selected state and child
     * 1 the visible underline. A tab's index i also picks fragments.get(i). Choosing the current
     * tab again does nothing; for example, tapping ll_unused while currTab is 0 returns at once.
     */
    private void changeTab(int index){
        if(ll_tab==null||ll_tab.getChildCount()<index)return;
        if(currTab==index)return;
        for (int i = 0; i< ll_tab.getChildCount(); i++){
            ViewGroup vg = (ViewGroup)ll_tab.getChildAt(i);
            if(i==index){
                vg.getChildAt(0).setSelected(true);
                vg.getChildAt(1).setVisibility(View.VISIBLE);
                changeFragment(i);
            }else {
                vg.getChildAt(0).setSelected(false);
                vg.getChildAt(1).setVisibility(View.GONE);

            }
        }
        // Stored only after the loop, so the next call's same-tab check sees the new index.
        currTab = index;
    }

    /**
     * Shows the fragment at index and hides every other one in a single committed transaction, so
     * only one list is visible in the container.
     */
    private void changeFragment(int index){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i< fragments.size(); i++){
            if(i==index){
                ft.show(fragments.get(i));
            }else {
                ft.hide(fragments.get(i));
            }
        }

        ft.commit();
    }

    @Override
    public void onCardActSuccess(CardActBean cardActBean) {
        // Shows a short toast, then has the first tab's fragment run initData so its list is
        // fetched again.
        Toast toast = Toast.makeText(ExperienceCardActivity.this,"兑换成功",Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
        ((UnusedExperCardFragment)fragments.get(0)).initData();
    }

    @Override
    public void onCardActFail(String errorMsg) {
        // The message from the presenter is shown unchanged, and neither list is refreshed.
        Toast toast = Toast.makeText(ExperienceCardActivity.this,errorMsg,Toast.LENGTH_SHORT);
        VdsAgent.showToast(toast);
    }

}
