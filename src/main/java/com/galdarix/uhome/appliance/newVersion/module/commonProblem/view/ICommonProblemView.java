/*
 * Declares the view callback that receives a common-problem result together with the integer
 * category code it was requested for.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemResult;

public interface ICommonProblemView extends IBaseView {
    /**
     * 展示返回的结果
     * @param problemResult
     */
    void showResult(CommonProblemResult problemResult,int commonType);
}
