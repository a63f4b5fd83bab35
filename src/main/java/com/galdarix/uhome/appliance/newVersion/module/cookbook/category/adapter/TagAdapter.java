package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.adapter;

import android.content.Context;

import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.TagCate;

import java.util.List;

/**
 * Grid of recipe tags on the category page, one name per cell.
 */
public class TagAdapter extends NameGridAdapter<TagCate> {

    public TagAdapter(Context context, List<TagCate> list) {
        super(context, list);
    }

    @Override
    protected String getName(TagCate item) {
        return item.getCookbook_tag_name();
    }
}
