/*
 * View callback that receives the loaded DiaryModel; failures arrive through the inherited
 * IBaseView contract.
 */
package com.galdarix.uhome.activity.diary.view;

import com.galdarix.uhome.activity.diary.model.DiaryModel;
import com.galdarix.uhome.appliance.newVersion.base.IBaseView;

public interface DiaryVIew extends IBaseView {

    void showDiary(DiaryModel model);
}
