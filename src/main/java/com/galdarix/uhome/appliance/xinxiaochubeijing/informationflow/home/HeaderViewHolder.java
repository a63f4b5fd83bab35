/*
 * Holds the header row views of an information-flow post: onRootViewCreated looks up the sticky
 * section name, the title and a divider once the root view exists. The fields are package-private,
 * so cells in the same package can fill them while binding.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.smart.haier.zhenwei.ui.view.SpanTextView;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 顶部吸顶的View
 */
public class HeaderViewHolder extends ViewHolderCreator.ViewHolder {
    TextView textIfhShowName;
    SpanTextView textIfhTitle;
    View line;

    public HeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        // All three fields stay null until this callback runs.
        textIfhShowName = view.findViewById(R.id.text_ifh_sticky);//吸顶名字
        textIfhTitle = view.findViewById(R.id.text_ifh_title);//资讯标题
        line = view.findViewById(R.id.ifh_line);
    }
}
