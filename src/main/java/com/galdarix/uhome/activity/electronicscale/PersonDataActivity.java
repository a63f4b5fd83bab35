/*
 * Checks the form in a fixed order: sex, age, weight and then the labour level. It stops at the
 * first failure with a toast, so a field is checked only after the earlier ones pass. Numbers are
 * read through parseOrNegative, which turns text that is not a plain integer into -1 so that it
 * lands in the out-of-range branch. Each value passed on is a string extra. The activity is
 * started only inside judgeLabour, after every other check has passed.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;

/**
 * Collects sex, age, an optional weight and height and a labour level, then opens
 * PersonRNIActivity with them as string extras.
 */
public class PersonDataActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_scale_back)
    ImageView iv_scale_back;

    @BindView(R.id.rb_man)
    RadioButton rb_man;
    @BindView(R.id.rb_woman)
    RadioButton rb_woman;
    @BindView(R.id.rg_sex)
    RadioGroup rg_sex;

    @BindView(R.id.et_age)
    EditText et_age;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_labour_strength)
    EditText et_labour_strength;

    @BindView(R.id.btn_rni)
    Button btn_rni;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_date_latout);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rg_sex.setOnCheckedChangeListener(this);
        btn_rni.setOnClickListener(this);
        iv_scale_back.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.iv_scale_back:
                finish();
                break;
            case R.id.btn_rni:
                Intent intent = new Intent(this, PersonRNIActivity.class);
                if (rb_man.isChecked()) {
                    // The man button gives sex "0" and the woman button gives "1". If neither is
                    // checked, a toast asks for sex and nothing opens.
                    intent.putExtra("sex", "0");
                } else if (rb_woman.isChecked()) {
                    intent.putExtra("sex", "1");
                } else {
                    VdsAgent.showToast(Toast.makeText(this, R.string.str_sex_no_null, Toast.LENGTH_SHORT));
                    return;
                }
                if (TextUtils.isEmpty(et_age.getText().toString())) {
                    VdsAgent.showToast(Toast.makeText(this, R.string.str_age_no_null, Toast.LENGTH_SHORT));
                    return;
                }else if (parseOrNegative(et_age.getText().toString()) >= 120|| parseOrNegative(et_age.getText().toString()) < 0) {
                    VdsAgent.showToast(Toast.makeText(this, R.string.str_age_no_max, Toast.LENGTH_SHORT));
                    return;
                } else {
                    intent.putExtra("age", et_age.getText().toString());
                }

                if (!TextUtils.isEmpty(et_weight.getText().toString())) {
                    // Weight is optional, but when it is given it must be a whole number from 1 to
                    // 149. For example, "0" fails, and so does "70.5", which is not an integer and
                    // is read as -1.
                    if (parseOrNegative(et_weight.getText().toString()) >= 150 || parseOrNegative(et_weight.getText().toString()) <= 0) {
                        VdsAgent.showToast(Toast.makeText(this, R.string.str_weight_no_null, Toast.LENGTH_SHORT));
                        return;
                    } else {
                        intent.putExtra("weight", et_weight.getText().toString());
                    }
                }
                // Height is optional too. An empty field leaves the "height" extra out.
                if (!TextUtils.isEmpty(et_height.getText().toString())) {
                    // Height gets no range or number check, so any text the user typed is passed
                    // on as is.
                    intent.putExtra("height", et_height.getText().toString());
                }

                // The intent is started only inside judgeLabour, after this last check.
                judgeLabour(intent, et_labour_strength.getText().toString());

                break;
        }
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        VdsAgent.onCheckedChanged(this, group, checkedId);
        // Both cases are empty, so changing the sex stores nothing. The choice is read from rb_man
        // and rb_woman when the button is pressed.
        switch (checkedId) {
            case R.id.rb_man:
                break;
            case R.id.rb_woman:
                break;
        }
    }

    /**
     * Text that is not a plain integer, including decimals such as "1.5" and empty text, returns
     * -1. Callers rely on -1 lying outside every accepted range.
     */
    private static int parseOrNegative(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Maps the three accepted words to "0", "1" and "2" in that order and only then starts
     * PersonRNIActivity. The match is exact, so any other text, even with extra spaces, shows a
     * toast and opens nothing.
     */
    private void judgeLabour(Intent intent, String labour) {
        if (labour.equals("轻")) {
            intent.putExtra("labour_strength", "0");
            startActivity(intent);
        } else if (labour.equals("中")) {
            intent.putExtra("labour_strength", "1");
            startActivity(intent);
        } else if (labour.equals("重")) {
            intent.putExtra("labour_strength", "2");
            startActivity(intent);
        } else {
            VdsAgent.showToast(Toast.makeText(this, "只能输入轻,中,重", Toast.LENGTH_SHORT));
        }
    }
}
