/*
 * Static senders that build chat message bodies from the AVRManager singleton's params and session
 * id and hand them to the chat session core. They need AVRManager's mChatParams, mChatSession and
 * mChatSessionId to be set. The system-message senders catch and log failures, while the two text
 * senders let exceptions propagate.
 */
package cn.xiaoneng.avr.core;

import cn.xiaoneng.coreapi.ItemParamsBody;
import cn.xiaoneng.coreapi.SystemMessageBody;
import cn.xiaoneng.coreapi.TextMessageBody;
import cn.xiaoneng.utils.XNLOG;

public class MsgSender {
	
	/**
	 * Sends text with fixed styling: size 20, colour 0x000000, and no italic, bold or underline.
	 */
	public static void sendTextMsg(String textmsg) {
		TextMessageBody tmb = new TextMessageBody();
        tmb.textmsg = textmsg;
        tmb.fontsize = 20;
        tmb.color = "0x000000";
        tmb.italic = false;
        tmb.bold = false;
        tmb.underline = false;
		
        AVRManager.getInstance().mChatSession._core.sendTextMessage(
        		AVRManager.getInstance().mChatSessionId,
        		tmb);
	}
	
    /**
     * Looks up the string resource through the manager's context and formats it with args via
     * String.format before sending.
     */
    public static void sendTextMsg(int resid,Object ...args) {
    	
		sendTextMsg(String.format(AVRManager.getInstance().getContext().getResources().getString(resid), args));
	}
	
	public static void sendConsultStartPage() {
	    try {
	    	SystemMessageBody smb = new SystemMessageBody();
	    	smb.msgsubtype = 58;
	    	smb.parentpagetitle = AVRManager.getInstance().mChatParams.startPageTitle;
	    	smb.parentpageurl = AVRManager.getInstance().mChatParams.startPageUrl;
	    	AVRManager.getInstance().mChatSession._core.sendSystemMessage(
	    			AVRManager.getInstance().mChatSessionId,
	    			smb);
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	public static void sendProduct() {
		try {
			ItemParamsBody ipb = AVRManager.getInstance().mChatParams.itemparams;
			SystemMessageBody smb = new SystemMessageBody();
		    	smb.msgsubtype = 55;
		    	smb.goodShowType = ipb.clientgoodsinfo_type;
		    	smb.goodsid = ipb.goods_id;
		    	smb.goodsshowurl = ipb.goods_showurl;
		    	smb.itemparam = ipb.itemparam;
		    	
		    	// The message is skipped when type 1 has a blank goods id or type 2 has a blank
		    	// show url. For example, type 1 with goods_id "  " trims to length 0 and sends
		    	// nothing, while any other type is always sent.
		    	if((ipb.clientgoodsinfo_type == 1)&&(smb.goodsid == null || smb.goodsid.trim().length() == 0) || 
		    			(ipb.clientgoodsinfo_type == 2 && (smb.goodsshowurl == null || smb.goodsshowurl.trim().length() == 0))) {
		    	}
		    	else{
		    		AVRManager.getInstance().mChatSession._core.sendSystemMessage(
		    			AVRManager.getInstance().mChatSessionId,
		    			smb);
		    	}
	   }catch(Exception e){
		   XNLOG.e("Exception showProductAtNet ",e.toString());
	   }
	}
	
	public static void sendERP() {
	    try {
	    	XNLOG.e("ERP", "success");
	    	SystemMessageBody smb = new SystemMessageBody();
	    	smb.msgsubtype = 57;
	    	smb.erp = AVRManager.getInstance().mChatParams.erpParam;
	    	AVRManager.getInstance().mChatSession._core.sendSystemMessage(
	    			AVRManager.getInstance().mChatSessionId,
	    			smb);
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Sends the score and content with empty solve text and proposal, and with isonlyone set true.
	 */
	public static void sendEvaluationMessage(int score,String content) {
		try {
			SystemMessageBody sm = new SystemMessageBody();
            sm.msgsubtype = 53;
            sm.score = score;
            sm.solvestatustext = "";
            sm.scoreresult = content;
            sm.proposal = "";
            sm.isonlyone = true;
            AVRManager.getInstance().mChatSession._core.sendSystemMessage(
            		AVRManager.getInstance().mChatSessionId,
            		sm);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
