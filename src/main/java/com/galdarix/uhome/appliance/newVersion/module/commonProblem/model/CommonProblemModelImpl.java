/*
 * Supplies the common-problem request as an RxJava Observable from one shared model instance.
 * getInstance creates the instance on the first call. getCommonProblem asks RetrofitFactory for an
 * API bound to the given base URL, passes it the body and returns that API's Observable as is.
 */
package com.galdarix.uhome.appliance.newVersion.module.commonProblem.model;

import com.galdarix.uhome.appliance.newVersion.module.commonProblem.bean.CommonProblemRetResult;
import com.galdarix.uhome.appliance.newVersion.module.commonProblem.body.CommonProblemBody;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class CommonProblemModelImpl implements ICommonProblemModel {

    private static CommonProblemModelImpl commonProblemModel = null;

    private CommonProblemModelImpl() {
    }

    /**
     * The method-level lock already serialises callers, so the inner synchronized block and the
     * second null check only nest a second lock; each call returns the same single instance.
     */
    public synchronized static CommonProblemModelImpl getInstance() {
        if (commonProblemModel == null) {
            synchronized (CommonProblemModelImpl.class) {
                if (commonProblemModel == null) {
                    commonProblemModel = new CommonProblemModelImpl();
                }
            }
        }
        return commonProblemModel;
    }

    @Override
    public Observable<CommonProblemRetResult> getCommonProblem(String CommonProblemUrl, CommonProblemBody commonProblemBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(CommonProblemUrl).
                getCommonProblem(commonProblemBody);
    }
}
