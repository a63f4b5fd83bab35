/*
 * Signals that setting a challenge time worked, or gives the failure message.
 */
package com.hs.biz_life.view;

import com.hs.mvp.IView;

public interface IChanllengeClockTimeView extends IView {

    void onSetChallengeTimeSuccess();

    void onSetChallengeTimeFail(String msg);
}
