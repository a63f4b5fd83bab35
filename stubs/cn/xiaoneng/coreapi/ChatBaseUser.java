// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): a chat participant.
package cn.xiaoneng.coreapi;

public class ChatBaseUser {
    public String uid;
    public String uname;
    public String usericon;
    /** 1 = male, anything else female. */
    public int sex;
    /** 1 = online. */
    public int status;
}
