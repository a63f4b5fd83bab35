/*
 * Implements the message-board model as a lazily created singleton. Each method builds the API for
 * the given url through RetrofitFactory and returns that API's Observable as it is. Nothing here
 * subscribes, chooses threads or handles errors, so all of that is left to whoever subscribes.
 */
package com.galdarix.uhome.appliance.newVersion.module.messageboard.model;

import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.galdarix.uhome.appliance.newVersion.retrofit.RetrofitFactory;

import rx.Observable;

public class MainMessageModelIMPL implements IMainMessageModel {
    private static MainMessageModelIMPL Instance;

    /**
     * Private so that instances come only from getInstance.
     */
    private MainMessageModelIMPL() {
    }

    /**
     * The method is already synchronized, so the inner lock and the second null check run while
     * that lock is held. The first call creates the instance, and later calls return it.
     */
    public static synchronized MainMessageModelIMPL getInstance() {
        if (Instance == null) {
            synchronized (MainMessageModelIMPL.class) {
                if (Instance == null) {
                    Instance = new MainMessageModelIMPL();
                }

            }
        }
        return Instance;
    }

    @Override
    public Observable<MsgResult<QueryMsgDataBean>> getMsgList(String url, QueryMsgBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).getMsgList(body);
    }

    @Override
    public Observable<MsgResult<LeaveMsg>> sendMsg(String url, MsgNewBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).sendMsg(body);
    }

    @Override
    public Observable<MsgResult> delMsg(String url, DelMsgBody body) {
        return RetrofitFactory.getInstance().getCustomHaierAPi(url).delMsg(body);
    }
}
