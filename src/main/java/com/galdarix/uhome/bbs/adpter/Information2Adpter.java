package com.galdarix.uhome.bbs.adpter;

import android.content.Context;

import java.util.List;

/**
 * Rows of the forum's message screen: one line per entry, showing its name.
 */
public class Information2Adpter extends NameRowsAdapter<CookList1Domain> {

    public Information2Adpter(Context context, List<CookList1Domain> list) {
        super(context, list);
    }

    @Override
    String name(CookList1Domain entry) {
        return entry.getName();
    }
}
