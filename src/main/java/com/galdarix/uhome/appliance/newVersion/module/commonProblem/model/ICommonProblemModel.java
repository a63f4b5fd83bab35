/*
 * Declares the model call that fetches common problems from a given base URL with a request body
 * and returns an Observable of the reply.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.model;

import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemRetResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;

import rx.Observable;

public interface ICommonProblemModel {
    Observable<CommonProblemRetResult> getCommonProblem(String CommonProblemUrl,CommonProblemBody commonProblemBody);

}
