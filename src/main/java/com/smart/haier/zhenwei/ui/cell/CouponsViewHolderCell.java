/*
 * Binds one coupon row. bindView registers the cell itself as the row's click listener, parses the
 * cell's "msg" JSON into a CouponsBean with Gson, and fills the CouponsViewHolder's text views.
 * The face value gets a half-size span on its text before the first space, and the other fields
 * are copied as text, with the end time given a fixed prefix.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.google.gson.Gson;
import com.smart.haier.zhenwei.model.CouponsListModel;
import com.smart.haier.zhenwei.utils.Utils;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

import org.json.JSONObject;

public class CouponsViewHolderCell extends BaseCell {

    @Override public void bindView(@NonNull View view) {
        view.setOnClickListener(this);
        CouponsViewHolder holder = (CouponsViewHolder) ViewHolderCreator.getViewHolderFromView(view);
        JSONObject jsonObject = optJsonObjectParam("msg");
        CouponsListModel.DataBean.CouponsBean couponsBean = new Gson().fromJson(jsonObject.toString(),
                CouponsListModel.DataBean.CouponsBean.class);

        //parse amount
        SpannableStringBuilder stringBuilder1 = new SpannableStringBuilder();
        // The formatted amount must contain a space, because split[1] is read. The span ends at
        // length - 1 - split[1].length(). Example: a 4-char text whose second space-separated part
        // has 2 chars gives an end of 4 - 1 - 2 = 1, so only the first char is shrunk.
        String amount = Utils.add$(couponsBean.getAmount());
        stringBuilder1.append(amount);
        String[] split = stringBuilder1.toString().split(" ");
        RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan((float) 0.5);
        stringBuilder1.setSpan(sizeSpan1, 0, stringBuilder1.length() - 1 - split[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.mTextFaceValue.setText(stringBuilder1);

        holder.mTextCondition.setText(couponsBean.getLimit_amout_title());
        holder.mTextTitle.setText(couponsBean.getCoupon_title());
        holder.mTextTime.setText("有效期至 " + couponsBean.getEnd_time());
        holder.mTextDesc.setText(couponsBean.getLimit_title());
    }

    @Override public void postBindView(@NonNull View view) {
        super.postBindView(view);
    }

    @Override public void unbindView(@NonNull View view) {
        super.unbindView(view);
    }
}
