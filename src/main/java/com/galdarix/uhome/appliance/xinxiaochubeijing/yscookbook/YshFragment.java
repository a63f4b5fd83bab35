/*
 * Shows the soup recipe list through the base list fragment. newInstance creates the fragment
 * together with a CookbookPresenter bound to a fixed list URL. registerCell maps cell type 1 to
 * the item cell, its view holder and the item layout.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.yscookbook;

import android.widget.RelativeLayout;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookPresenter;
import com.smart.haier.zhenwei.baselistfragment.BaseListFragment;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

/**
 * 养生汤菜谱列表界面
 */
public class YshFragment extends BaseListFragment<CookbookPresenter> {
    /**
     * Item data must carry this type number for Tangram to render it with the recipe cell.
     */
    public static final int CELL_TYPE_ITEM = 1;

    public static YshFragment newInstance() {
        YshFragment fragment = new YshFragment();
        // 请求方式获取数据
        new CookbookPresenter(fragment,
                "http://line.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.all.get",
                "", 4);
        return fragment;
    }

    /**
     * 注册Cell,即声明Cell对应的ViewTypeCell和控制类型,很重要
     *
     * @param inner inner
     */
    @Override
    public void registerCell(TangramBuilder.InnerBuilder inner) {
        // 注册item
        inner.registerCell(CELL_TYPE_ITEM, YshCookbookViewHolderCell.class,
                new ViewHolderCreator(R.layout.fragment_ysh_cookbook_item,
                        YshCookbookViewHolder.class, RelativeLayout.class));
    }
}
