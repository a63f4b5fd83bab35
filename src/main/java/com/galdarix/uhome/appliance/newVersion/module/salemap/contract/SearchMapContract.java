/*
 * Pairs the view and presenter roles for the sale-map search: the presenter takes a URL and a
 * request body, and the view receives the resulting list of sale entries, wrapped in a result
 * object.
 */
package com.galdarix.uhome.appliance.newVersion.module.salemap.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.salemap.bean.SearchMapBean;
import com.galdarix.uhome.appliance.newVersion.module.salemap.body.SearchMapBody;
import com.galdarix.uhome.appliance.newVersion.result.SearchMapResult;

import java.util.List;

public class SearchMapContract {

    public interface ISearchMapView extends IBaseView {
        void showSaleInfo(SearchMapResult<List<SearchMapBean>> result);

    }

    public interface ISearchMapPresenter {
        void getSaleInfo(String url, SearchMapBody searchMapBody);

    }
}
