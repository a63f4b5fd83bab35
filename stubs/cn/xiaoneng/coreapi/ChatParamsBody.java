// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the parameters of a chat request.
package cn.xiaoneng.coreapi;

public class ChatParamsBody {
    public String startPageTitle;
    public String startPageUrl;
    public String matchstr;
    public String erpParam;
    public ItemParamsBody itemparams = new ItemParamsBody();
}
