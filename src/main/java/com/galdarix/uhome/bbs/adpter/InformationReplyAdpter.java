package com.galdarix.uhome.bbs.adpter;

import android.content.Context;

import java.util.List;

/**
 * Rows of the forum's "comments and replies" screen: one line per entry, showing its name.
 */
public class InformationReplyAdpter extends NameRowsAdapter<CookList2Domain> {

    public InformationReplyAdpter(Context context, List<CookList2Domain> list) {
        super(context, list);
    }

    @Override
    String name(CookList2Domain entry) {
        return entry.getName();
    }
}
