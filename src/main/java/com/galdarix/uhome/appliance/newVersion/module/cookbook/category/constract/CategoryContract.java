/*
 * Pairs the category presenter, which is asked for categories by a name and a request body, with
 * the view, which receives the resulting data through showCate.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.constract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean.CateData;

public class CategoryContract {
    public interface CategoryPresenter{
        void getCate(String customName, BjDataBody bjDataBody);
    }

    public interface ICategoryView extends IBaseView {
        void showCate(CateData cateData);
    }
}
