package com.galdarix.uhome.activity.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.activity.loopDetail.TopicWriteActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.domain.bbs.BBSCategoryDto;

/**
 * The posts of one circle (the older circle screen). Started with the circle in the Serializable
 * extra "category"; its three tabs are all posts with the pinned ones on top
 * (QuanquanFragmentToptic), the newest (QuanquanFragmentToptic2) and the hottest
 * (QuanquanFragmentToptic3). The fragments read the circle from this screen's intent and report
 * the number of posts through setCountSubjects.
 */
public class CookActivity extends TitleActivity implements View.OnClickListener {

    private BBSCategoryDto category;
    private TextView tvCountSubjects;
    private TextView[] tabs;
    private Fragment[] fragments;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.quanquan_cookactivity);
        category = (BBSCategoryDto) getIntent().getExtras().getSerializable("category");

        title.setText(category == null ? "" : category.getName());
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("发帖");
        rightBtn.setOnClickListener(this);

        TextView tvDescription = (TextView) findViewById(R.id.cook_category_desc);
        tvDescription.setText(category == null ? "" : category.getDescription());
        tvCountSubjects = (TextView) findViewById(R.id.cook_count_subjects);
        if (category != null) {
            setCountSubjects(category.getCountSubjects());
        }

        tabs = new TextView[]{(TextView) findViewById(R.id.cook_tab_all), (TextView) findViewById(R.id.cook_tab_new),
                (TextView) findViewById(R.id.cook_tab_hot)};
        fragments = new Fragment[]{new QuanquanFragmentToptic(this), new QuanquanFragmentToptic2(),
                new QuanquanFragmentToptic3()};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    /** Shows the number of posts of the circle. */
    public void setCountSubjects(int countSubjects) {
        tvCountSubjects.setText("帖子 " + countSubjects);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setSelected(i == index);
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.cook_fragment_container, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        current = index;
    }

    @Override
    public void onClick(View v) {
        if (v == leftBtn) {
            finish();
        } else if (v == rightBtn) {
            Intent intent = new Intent(this, TopicWriteActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ACTIVITYNAME", "writeToptic");
            bundle.putLong("categoryId", category == null ? 0 : category.getId());
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            for (int i = 0; i < tabs.length; i++) {
                if (v == tabs[i]) {
                    showTab(i);
                }
            }
        }
    }
}
