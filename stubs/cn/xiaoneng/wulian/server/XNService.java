// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the base of the app's CMD service, which the SDK hands
// initialisation, login and chat commands to and tells of audio-channel and chat-screen changes.
// The app's subclass fills in the commands.
package cn.xiaoneng.wulian.server;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.xiaoneng.avr.audio.IXNStatusListener;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;

public abstract class XNService extends Service implements IXNStatusListener {

    public abstract int initSDKCMD(Context context, String siteKey, String sdkKey, String source);

    public abstract int enableDebugCMD(boolean debug);

    public abstract int loginCMD(String userId, String nickName, int userLevel, String extra);

    public abstract int logoutCMD();

    public abstract int startChatCMD(Context context, String unicode, String userNick, String startPageTitle,
                                     String startPageUrl, ChatParamsBody param, EChatType type, String exchangeMsg2C);

    public abstract int startAtionCMD(TrailActionBody trailActionBody);

    /** Commands arrive through the listener registration, not through binding. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
