/*
 * Renders an after-sales section made of a divider line with a fixed title and two rows: one row
 * opens the common-problem list and the other opens a chat screen. The problem list receives the
 * type id set through setQuestionTypeId, which stays 0 if the setter is never called before a tap.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.activity.CommonProblemActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.XNChatActivity;

public class XSaleService extends LinearLayout implements View.OnClickListener {
    private View layout_common_question;
    private View layout_one_sale;
    private final Context mContext;

    public XSaleService(Context context) {
        this(context, null);
    }

    public XSaleService(Context context, @Nullable AttributeSet attrs) {
        // Every constructor funnels into the three-argument one, which keeps the context used for
        // starting activities.
        this(context, attrs, 0);
    }

    public XSaleService(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        XDeviceLine x_line = (XDeviceLine) findViewById(R.id.x_line);
        // Titles the divider "after-sales service"; the layout must contain an XDeviceLine with id
        // x_line for this cast and call to work.
        x_line.setLineText("售后服务");
        layout_common_question = findViewById(R.id.layout_common_question);
        layout_common_question.setOnClickListener(this);
        layout_one_sale = findViewById(R.id.layout_one_sale);
        layout_one_sale.setOnClickListener(this);

    }

    /**
     * Problem category passed to CommonProblemActivity; it is read at click time, so a later
     * setter call affects the next tap.
     */
    private int typeId;

    public void setQuestionTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.layout_common_question:
                //常见问题
                CommonProblemActivity.startProblemActivity(mContext,typeId);
                break;

            case R.id.layout_one_sale:
                //售后服务
                mContext.startActivity(new Intent(mContext,XNChatActivity.class));
                break;

            default:
                break;
        }
    }
}
