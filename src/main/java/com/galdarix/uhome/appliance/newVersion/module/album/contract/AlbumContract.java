/*
 * Pairs the album screen's view and presenter roles: the presenter fetches the album list for a
 * url and request body, and the view receives the result through showAlbum.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;

public class AlbumContract {

    public interface IAlbumView extends IBaseView
    {
        void showAlbum(MsgResult<QueryMsgDataBean> dataBean);
    }

    public interface IAlbumPresenter {
        void getAlbumList(String url, QueryMsgBody queryMsgBody);
    }
}
