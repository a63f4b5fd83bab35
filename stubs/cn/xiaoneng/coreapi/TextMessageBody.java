// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): a text message and its style.
package cn.xiaoneng.coreapi;

public class TextMessageBody {
    public String textmsg;
    public int fontsize;
    public String color;
    public boolean bold;
    public boolean italic;
    public boolean underline;
}
