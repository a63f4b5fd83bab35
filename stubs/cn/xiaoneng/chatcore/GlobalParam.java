// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): process-wide state: the signed-in visitor id and the network type
// (0 = none, 1 = Wi-Fi, 2 = mobile), which Ntalker keeps current.
package cn.xiaoneng.chatcore;

public class GlobalParam {

    public static final int NET_NONE = 0;
    public static final int NET_WIFI = 1;
    public static final int NET_MOBILE = 2;

    private static final GlobalParam INSTANCE = new GlobalParam();

    public volatile String _uid;
    public volatile int _netType = NET_NONE;

    private GlobalParam() {
    }

    public static GlobalParam getInstance() {
        return INSTANCE;
    }
}
