/*
 * Lists the recipes of one tag. newInstance creates a CookbookPresenter for the fragment from a
 * fixed endpoint, the tag and the value 5. registerCell maps cell type 1 to the recipe item layout
 * and the cell that binds it.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.bccookbook;

import android.widget.RelativeLayout;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.xinxiaochubeijing.cookbook.CookbookPresenter;
import com.smart.haier.zhenwei.baselistfragment.BaseListFragment;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.structure.viewcreator.ViewHolderCreator;

public class BcSubCookbookFragment extends BaseListFragment<CookbookPresenter> {

    /**
     * Items must carry this type to be drawn by BcSubCookbookViewHolderCell.
     */
    public static final int CELL_TYPE_ITEM=1;

    public static BcSubCookbookFragment newInstance(String tag){
        BcSubCookbookFragment fragment=new BcSubCookbookFragment();
        String url="http://cookbook.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.all.get";
        new CookbookPresenter(fragment,url,tag,5);
        return fragment;
    }

    @Override
    public void registerCell(TangramBuilder.InnerBuilder builder) {
    	// ViewHolderCreator inflates the item layout with a RelativeLayout root and wraps it in
    	// BcSubCookbookViewHolder for the cell to fill.
    	builder
                .registerCell(CELL_TYPE_ITEM,
                        BcSubCookbookViewHolderCell.class,
                        new ViewHolderCreator(R.layout.fragment_bc_sub_cookbook_item,
                                BcSubCookbookViewHolder.class,
                                RelativeLayout.class));
    }
}
