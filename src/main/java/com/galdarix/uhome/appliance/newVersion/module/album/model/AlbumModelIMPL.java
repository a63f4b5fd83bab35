/*
 * A single shared model that turns an album request into a network call. getAlbumList asks
 * RetrofitFactory for an API client bound to the given url and returns that client's Observable
 * for the query body, which the presenter then subscribes to.
 */
package com.galdarix.uhome.appliance.newVersion.module.album.model;

import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class AlbumModelIMPL implements IAlbumModel {
    private static AlbumModelIMPL instance ;

    private AlbumModelIMPL(){

    }

    /**
     * Creates the instance on first use; because the method is synchronized, callers on any thread
     * get the same object.
     */
    public static synchronized AlbumModelIMPL getInstance() {
        if (instance == null) {
            synchronized (AlbumModelIMPL.class) {
                if (instance == null) {
                    instance = new AlbumModelIMPL();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<MsgResult<QueryMsgDataBean>> getAlbumList(String url, QueryMsgBody queryMsgBody) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getAlbumList(queryMsgBody);
    }
}
