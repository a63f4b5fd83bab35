/*
 * Callback for a tapped circle title, implemented by the hosting activity.
 */
package com.hs.ranking;

import com.hs.biz.ranking.bean.YcZdCircleVoListBean;

public interface SocialCircleTitleClickListener {
    void onTitleClick(YcZdCircleVoListBean bean);
}
