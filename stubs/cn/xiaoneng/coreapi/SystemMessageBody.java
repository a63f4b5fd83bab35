// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): a system message (start page, goods, ERP data, evaluation), told apart by msgsubtype.
package cn.xiaoneng.coreapi;

public class SystemMessageBody {
    public int msgsubtype;
    public String parentpagetitle;
    public String parentpageurl;
    public int goodShowType;
    public String goodsid;
    public String goodsshowurl;
    public String itemparam;
    public String erp;
    public int score;
    public String solvestatustext;
    public String scoreresult;
    public String proposal;
    public boolean isonlyone;
}
