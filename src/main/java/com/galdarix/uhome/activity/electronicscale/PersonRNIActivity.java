/*
 * Shows a person's recommended nutrient intake as a list. It reads sex, age, height, weight and
 * labour strength from the launching intent and passes them to a DietaryDetailsPresenter. The
 * presenter answers through the DietaryDetailsView callbacks, which either fill the list or show
 * an empty-state layout. onCreate must bind views before initView runs, because initView writes to
 * the bound fields. toListData turns one DataBean into thirty title/value rows in a fixed order
 * and hands them to PersonRNIAdapter; the back icon finishes the screen.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.BaseActivity;
import com.galdarix.uhome.activity.electronicscale.adapter.PersonRNIAdapter;
import com.galdarix.uhome.appliance.R;
import com.hs.biz_electronicscale.bean.DataBean;
import com.hs.biz_electronicscale.presenter.DietaryDetailsPresenter;
import com.hs.biz_electronicscale.view.DietaryDetailsView;
import com.hs.mvp.PresenterHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonRNIActivity extends BaseActivity implements View.OnClickListener, DietaryDetailsView {

    @BindView(R.id.iv_scale_back)
    ImageView iv_scale_back;
    @BindView(R.id.lv_rni)
    ListView lv_rni;

    @BindView(R.id.tv_scale_title)
    TextView tv_scale_title;

    DietaryDetailsPresenter dietaryDetailsPresenter;

    PersonRNIAdapter personRNIAdapter;

    @BindView(R.id.null_layout)
    RelativeLayout null_layout;

    /**
     * All five values arrive as strings from intent extras; getStringExtra gives null for any
     * extra the caller left out.
     */
    private String sex, age, height, weight, labour_strength;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_rni_layout);
        // Binding has to follow setContentView so the ids resolve, and has to precede initView,
        // whose first line uses tv_scale_title.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_scale_title.setText("个人RNI");

        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        labour_strength = getIntent().getStringExtra("labour_strength");

        // The adapter is attached before the request is sent, so the success callback always has a
        // list to fill.
        personRNIAdapter = new PersonRNIAdapter(this);
        lv_rni.setAdapter(personRNIAdapter);
        getData();
        iv_scale_back.setOnClickListener(this);
    }

    private void getData() {
        dietaryDetailsPresenter = PresenterHelper.create(DietaryDetailsPresenter.class, this);
        // sex and labour_strength must hold decimal integer text such as "2", which becomes 2L;
        // null or non-numeric text makes Long.valueOf throw NumberFormatException before the
        // request is made. age, weight and height are passed on as strings.
        dietaryDetailsPresenter.getAllCourse(age, Long.valueOf(sex), Long.valueOf(labour_strength), weight, height);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click goes to VdsAgent before it is handled here.
        VdsAgent.onClick(this, view);
        // Only the back icon is registered with this listener, so any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_scale_back:
                finish();
                break;
        }
    }


    @Override
    public void onAllCourseSuccess(DataBean data) {
        // A null result is handled like a failure: the empty-state layout is shown and the list is
        // hidden.
        if (data == null) {
            null_layout.setVisibility(View.VISIBLE);
            lv_rni.setVisibility(View.GONE);
        } else {
            toListData(data);
            Log.i("PersonRNIActivity", "success");
        }
    }

    @Override
    public void onAllCourseFailed(String msg) {
        // The failure message is not shown; only this log line records it.
        Log.i("PersonRNIActivity", "onAllCourseFailed");
        null_layout.setVisibility(View.VISIBLE);
        lv_rni.setVisibility(View.GONE);
    }

    @Override
    public String getIdentifier() {
        // Returns null rather than an identifier for this view.
        return null;
    }

    /**
     * Each row's value is the getter result concatenated with "", so a number such as 2.5 becomes
     * "2.5", and an object getter that returns null yields the text "null". Rows appear in the
     * order they are added here.
     */
    private void toListData(DataBean data) {
        List<ListBean> listBeans = new ArrayList<>();
        ListBean listBean2 = new ListBean();
        listBean2.setTitle("能量(Kcal)");
        listBean2.setValue(data.getKj() + "");
        listBeans.add(listBean2);
        ListBean listBean = new ListBean();
        listBean.setTitle("蛋白质(g)");
        listBean.setValue(data.getProtein() + "");
        listBeans.add(listBean);
        ListBean listBean3 = new ListBean();
        listBean3.setTitle("脂肪(g)");
        listBean3.setValue(data.getFat() + "");
        listBeans.add(listBean3);
        ListBean listBean4 = new ListBean();
        listBean4.setTitle("钙(mg)");
        listBean4.setValue(data.getCa() + "");
        listBeans.add(listBean4);
        ListBean listBean5 = new ListBean();
        listBean5.setTitle("磷(mg)");
        listBean5.setValue(data.getP() + "");
        listBeans.add(listBean5);
        ListBean listBean6 = new ListBean();
        listBean6.setTitle("钾(mg)");
        listBean6.setValue(data.getK() + "");
        listBeans.add(listBean6);
        ListBean listBean7 = new ListBean();
        listBean7.setTitle("钠(mg)");
        listBean7.setValue(data.getNa() + "");
        listBeans.add(listBean7);
        ListBean listBean8 = new ListBean();
        listBean8.setTitle("镁(mg)");
        listBean8.setValue(data.getMg() + "");
        listBeans.add(listBean8);
        ListBean listBean9 = new ListBean();
        listBean9.setTitle("铁(mg)");
        listBean9.setValue(data.getFe() + "");
        listBeans.add(listBean9);
        ListBean listBean10 = new ListBean();
        listBean10.setTitle("碘(μg)");
        listBean10.setValue(data.getI() + "");
        listBeans.add(listBean10);
        ListBean listBean11 = new ListBean();
        listBean11.setTitle("锌(mg)");
        listBean11.setValue(data.getZn() + "");
        listBeans.add(listBean11);
        ListBean listBean12 = new ListBean();
        listBean12.setTitle("硒(μg)");
        listBean12.setValue(data.getSe() + "");
        listBeans.add(listBean12);
        ListBean listBean13 = new ListBean();
        listBean13.setTitle("铜(mg)");
        listBean13.setValue(data.getCu() + "");
        listBeans.add(listBean13);
        ListBean listBean14 = new ListBean();
        listBean14.setTitle("氟(μg)");
        listBean14.setValue(data.getU() + "");
        listBeans.add(listBean14);
        ListBean listBean15 = new ListBean();
        listBean15.setTitle("铬(μg)");
        listBean15.setValue(data.getGe() + "");
        listBeans.add(listBean15);
        ListBean listBean16 = new ListBean();
        listBean16.setTitle("锰(mg)");
        listBean16.setValue(data.getMn() + "");
        listBeans.add(listBean16);
        ListBean listBean17 = new ListBean();
        listBean17.setTitle("钼(μg)");
        listBean17.setValue(data.getMu() + "");
        listBeans.add(listBean17);
        ListBean listBean18 = new ListBean();
        listBean18.setTitle("维生素A(μg)");
        listBean18.setValue(data.getVa() + "");
        listBeans.add(listBean18);
        ListBean listBean19 = new ListBean();
        listBean19.setTitle("维生素D(μg)");
        listBean19.setValue(data.getVd() + "");
        listBeans.add(listBean19);
        ListBean listBean20 = new ListBean();
        listBean20.setTitle("维生素E(mg)");
        listBean20.setValue(data.getVe() + "");
        listBeans.add(listBean20);
        ListBean listBean21 = new ListBean();
        listBean21.setTitle("维生素B1(mg)");
        listBean21.setValue(data.getVb1() + "");
        listBeans.add(listBean21);
        ListBean listBean22 = new ListBean();
        listBean22.setTitle("维生素B2(mg)");
        listBean22.setValue(data.getVb2() + "");
        listBeans.add(listBean22);
        ListBean listBean23 = new ListBean();
        listBean23.setTitle("维生素B6(mg)");
        listBean23.setValue(data.getVb6() + "");
        listBeans.add(listBean23);
        ListBean listBean24 = new ListBean();
        listBean24.setTitle("维生素B12(μg)");
        listBean24.setValue(data.getVb12() + "");
        listBeans.add(listBean24);
        ListBean listBean25 = new ListBean();
        listBean25.setTitle("维生素C(mg)");
        listBean25.setValue(data.getVc() + "");
        listBeans.add(listBean25);
        ListBean listBean26 = new ListBean();
        listBean26.setTitle("泛酸(mg)");
        listBean26.setValue(data.getPantothenicAcid() + "");
        listBeans.add(listBean26);
        ListBean listBean27 = new ListBean();
        listBean27.setTitle("叶酸(μg)");
        listBean27.setValue(data.getFolicAcid() + "");
        listBeans.add(listBean27);
        ListBean listBean28 = new ListBean();
        listBean28.setTitle("烟酸(mg)");
        listBean28.setValue(data.getNicotinicAcidVpp() + "");
        listBeans.add(listBean28);
        ListBean listBean29 = new ListBean();
        listBean29.setTitle("胆碱(mg)");
        listBean29.setValue(data.getCholine() + "");
        listBeans.add(listBean29);
        ListBean listBean30 = new ListBean();
        listBean30.setTitle("生物素(μg)");
        listBean30.setValue(data.getBiotin() + "");
        listBeans.add(listBean30);
        // The visibility is reversed after the list is set, which undoes an empty state left by an
        // earlier failed or null result.
        personRNIAdapter.setContentList(listBeans);
        null_layout.setVisibility(View.GONE);
        lv_rni.setVisibility(View.VISIBLE);
    }

    /**
     * As a non-static inner class, each row object keeps a reference to this activity; its fields
     * are package-visible as well as exposed through the accessors.
     */
    public class ListBean {
        String title;
        String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
