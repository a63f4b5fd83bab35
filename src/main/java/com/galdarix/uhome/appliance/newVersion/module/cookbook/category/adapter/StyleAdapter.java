package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CategoryBean;

import java.util.List;

/**
 * Grid of recipe styles (categories) on the category page, one name per cell.
 */
public class StyleAdapter extends NameGridAdapter<CategoryBean> {

    public StyleAdapter(Context context, List<CategoryBean> list) {
        super(context, list);
    }

    @Override
    protected String getName(CategoryBean item) {
        return item.getCookbook_category_name();
    }
}
