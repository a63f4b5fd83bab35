/*
 * View callback that receives the loaded DetailsModel; failures arrive through the inherited
 * IBaseView contract.
 */
package com.galdarix.uhome.activity.diary.view;

import com.galdarix.uhome.activity.diary.model.DetailsModel;
import com.galdarix.uhome.appliance.newVersion.base.IBaseView;

public interface DetailsView extends IBaseView {

    void showDetails(DetailsModel result);
}
