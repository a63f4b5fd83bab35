// Stand-in for youth banner 1.4.x (com.youth.banner.listener.OnBannerListener): a click on a banner page,
// position counted from 0.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
