/*
 * Holds the search-history header's views. onRootViewCreated looks up the delete icon and the
 * title layout once the Tangram view creator has made the root view, so
 * SearchHistoryHeaderViewHolderCell can use these fields in bindView.
 */
package com.smart.haier.zhenwei.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.smart.haier.zhenwei.R;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class SearchHistoryHeaderViewHolder extends ViewHolderCreator.ViewHolder {
    ImageView mSearchHistoryDelete;
    RelativeLayout mSearchHistoryTitle;

    public SearchHistoryHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected void onRootViewCreated(View view) {
        mSearchHistoryDelete = (ImageView) view.findViewById(R.id.search_history_delete);
        mSearchHistoryTitle = (RelativeLayout) view.findViewById(R.id.search_history_title);
    }
}
