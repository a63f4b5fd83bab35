package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.FridgeFoodCate;

import java.util.List;

/**
 * Grid of the foods now in the fridge on the category page, one name per cell.
 */
public class FridgeFoodAdapter extends NameGridAdapter<FridgeFoodCate> {

    public FridgeFoodAdapter(Context context, List<FridgeFoodCate> list) {
        super(context, list);
    }

    @Override
    protected String getName(FridgeFoodCate item) {
        return item.getFood_name();
    }
}
