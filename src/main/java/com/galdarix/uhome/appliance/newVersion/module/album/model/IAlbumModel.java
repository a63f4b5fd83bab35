/*
 * Data-source contract for the album list: given a base url and a query body, it yields an
 * Observable of the wrapped response.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.model;

import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;

import rx.Observable;

public interface IAlbumModel {
    Observable<MsgResult<QueryMsgDataBean>> getAlbumList(String url,QueryMsgBody queryMsgBody);
}
