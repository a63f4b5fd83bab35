/*
 * Shows question entries as expandable rows. Each row has a numbered title and an HTML answer
 * whose visibility follows the entry's open flag. Rows are reused through a view holder stored as
 * the view's tag. Tapping a title toggles both the answer layout and the flag on the bean itself,
 * so the state is kept in the data and redrawn by later getView calls. The list is held by
 * reference: its owner adds items and calls notifyDataSetChanged.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemBean;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;

import java.util.List;

public class CommonProblemAdapter extends BaseAdapter {
    private List<CommonProblemBean> commonProblemList;
    private Context mContext;

    public CommonProblemAdapter(List<CommonProblemBean> commonProblemList, Context mContext) {
        this.commonProblemList = commonProblemList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, and getItem returns null in the same case.
        return commonProblemList != null ? commonProblemList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return commonProblemList != null ? commonProblemList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id follows the slot and not the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonProblemViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the item root's layout params are not applied
            // from a parent.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_problem, null);
            viewHolder = new CommonProblemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A reused view already carries its holder as the tag, so no lookups are repeated.
            viewHolder = (CommonProblemViewHolder) convertView.getTag();
        }

        final CommonProblemBean commonProblem = commonProblemList.get(position);
        // Numbering starts at one, because position + 1 is added as an int before the string is
        // joined. Position 0 with title T shows "1,T".
        viewHolder.mTitleText.setText(position + 1 + "," + commonProblem.getTitle());
        viewHolder.mContentText.setText(Html.fromHtml(commonProblem.getContent()));
        // The open flag on the bean, not the recycled view, decides the row's visibility and
        // arrow, so a reused view cannot keep another entry's state.
        boolean isExist = commonProblem.isOpen();
        viewHolder.mContentLayout.setVisibility(isExist ? View.VISIBLE : View.GONE);
        viewHolder.mArrowImage.setBackgroundResource(isExist ? R.drawable.haier_ic_arrow_up : R.drawable.haier_ic_arrow_down);
        // A new listener is set on every getView call, so it captures the bean for the current
        // position and not the one this recycled view showed before.
        final CommonProblemViewHolder finalViewHolder = viewHolder;
        viewHolder.mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Logs a tap event carrying the entry's typeId.
                MobEventHelper.onEvent(mContext, MobEventStringUtils.FRIDGEFQA_, new String[]{commonProblem.getTypeId() + "", "", ""});
                // The view and the flag are changed together, so a redraw from the flag shows the
                // same state as the tap left.
                if (commonProblem.isOpen()) {
                    finalViewHolder.mContentLayout.setVisibility(View.GONE);
                    finalViewHolder.mArrowImage.setBackgroundResource(R.drawable.haier_ic_arrow_down);
                    commonProblem.setOpen(false);
                } else {
                    finalViewHolder.mContentLayout.setVisibility(View.VISIBLE);
                    finalViewHolder.mArrowImage.setBackgroundResource(R.drawable.haier_ic_arrow_up);
                    commonProblem.setOpen(true);
                }
            }
        });
        return convertView;
    }

    static class CommonProblemViewHolder {
        @BindView(R.id.common_problem_question_text)
        TextView mTitleText;
        @BindView(R.id.common_problem_arrow_img)
        ImageView mArrowImage;
        @BindView(R.id.common_problem_answer_text)
        TextView mContentText;
        @BindView(R.id.common_problem_content_layout)
        RelativeLayout mContentLayout;
        @BindView(R.id.common_problem_title_layout)
        LinearLayout mTitleLayout;

        /**
         * Binding in the constructor fills all five fields as soon as the row view is inflated.
         */
        CommonProblemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
