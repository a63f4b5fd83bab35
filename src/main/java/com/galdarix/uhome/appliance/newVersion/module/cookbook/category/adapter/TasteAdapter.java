package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TasteBean;

import java.util.List;

/**
 * Grid of recipe tastes on the category page, one name per cell.
 */
public class TasteAdapter extends NameGridAdapter<TasteBean> {

    public TasteAdapter(Context context, List<TasteBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(TasteBean item) {
        return item.getCookbook_taste_name();
    }
}
