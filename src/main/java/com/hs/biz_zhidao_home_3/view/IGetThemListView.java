/*
 * Callbacks for the three outcomes of a load: a NewCircleBean on success, an error string, or no
 * data.
 */
package com.hs.biz_zhidao_home_3.view;

import com.hs.biz_zhidao_home_3.bean.NewCircleBean;
import com.hs.mvp.IView;

public interface IGetThemListView extends IView{
    void getThemSuccess(NewCircleBean ThemListBean);
    void getThneError(String  ThemError);
    void getThmeNull();


}
