/*
 * Process-wide hub between the chat session and the audio and optional remote helpers, each of
 * which is given this object as its listener. Helper callbacks arrive here, some first update
 * local state such as the evaluation flag, the opposite user or the audio channel, and most are
 * then forwarded to a single registered AVRListener. init has to run first so the context, params
 * and helpers exist; onConnectSuccess with ids then stores what MsgSender and the status updates
 * read. mChatSession is a public field that this class never assigns.
 */
package cn.xiaoneng.avr.core;

import android.content.Context;
import android.text.TextUtils;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.audio.AudioHelper.CallStatus;
import cn.xiaoneng.avr.remote.RemoteHelper;
import cn.xiaoneng.avr.remote.RemoteHelper.StopReason;
import cn.xiaoneng.avr.signal.SignalingParser;
import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.chatsession.ChatSession;
import cn.xiaoneng.coreapi.ChatBaseUser;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.utils.XNLOG;

import java.util.Map;

public class AVRManager implements AVRListener {
	
	/**
	 * Created lazily by getInstance, so one manager serves the whole process.
	 */
	private static AVRManager mInstance = null;
	
    /**
     * Only one external listener is held: addListener replaces any previous one, and every
     * forwarding method checks it for null.
     */
    private AVRListener mAVRListener;
    
    private Context mContext;
    public String mClientId;
    public String mSessionId;
    public String mChatSessionId;
    public ChatBaseUser mOppositeUser;
    public Map<String,Integer> mUsersOnTalking;
    /**
     * Set true by resetStatus and onConnectSuccess, and false by onConnectLost.
     */
    public boolean mNetAllowEvaluate = true;
    public boolean mDivertOn;
    public boolean mLockSignal;
    
    public ChatParamsBody mChatParams;
    public String 		  mSettingId;
    public ChatSession	  mChatSession;
    public String		  mUid;
    /**
     * Gates remote helper init, release and sync, and the forwarding of remote callbacks.
     */
    public boolean 		  mNeedRemote = false;
    
    private AVRManager() {}

    public static AVRManager getInstance() {
    	if(mInstance == null)
    		mInstance = new AVRManager();
    	
    	return mInstance;
    }
    
    public Context getContext() {
    	return mContext;
    }
    
    /**
     * Stores the context and params and reads the user id from GlobalParam, then initialises the
     * helpers with this manager as their listener so their events route through here. An exception
     * is logged and swallowed, and any fields already set stay as they are.
     */
    public void init(Context context,String settingId,ChatParamsBody chatParams,boolean supportVideo,boolean needRemote,AVRListener listener) {
    	try {
    		XNLOG.e("AVRInfo", "AVRManager Init Start");
    		mContext = context;
    		mSettingId = settingId;
    		mChatParams = chatParams;
    		mNeedRemote = needRemote;
    		mUid = GlobalParam.getInstance()._uid;
    		
    		AudioHelper.getInstance().init(context,supportVideo, this);
    		if(mNeedRemote) {
    			RemoteHelper.getInstance().init(context, this);
    		}
    		
    		// Status is cleared before the new listener is registered, so a reused instance starts
    		// each init with no opposite user and divert off.
    		resetStatus();
    		addListener(listener);
    		XNLOG.e("AVRInfo", "AVRManager Init Success");
    	} catch(Exception e) {
    		XNLOG.e("AVRInfo", "AVRManager Init Failed : " + e.toString());
    		e.printStackTrace();
    	}
    }
    
    private void resetStatus() {
    	mOppositeUser = null;
        mDivertOn = false;
        mLockSignal = false;
        mNetAllowEvaluate = true;
    }
    /**
     * Stops the chat through the session core if a session is set, then releases the helpers;
     * mChatSession itself stays assigned.
     */
    public void release() {
    	try {
    		XNLOG.e("AVRInfo", "AVRManager Release Start");
    		if (null != mChatSession) {
    			mChatSession._core.stopChatBySession(mChatSession.getChatSessionId());
    			XNLOG.e("AVRManager.mChatSession has been released");
    		}
    		
    		AudioHelper.getInstance().release();
    		if(mNeedRemote) {
    			RemoteHelper.getInstance().release();
    		}
    		
    		removeListener();
    		resetStatus();
    		XNLOG.e("AVRInfo", "AVRManager Release Success");
    	} catch(Exception e) {
    		XNLOG.e("AVRInfo", "AVRManager Release Failed : " + e.toString());
    		e.printStackTrace();
    	}
    }
    
    public void addListener(AVRListener listener) {
    	this.mAVRListener = listener;
    	XNLOG.e("AVRInfo", "AVRListener add listener, listener : " + mAVRListener);
    }
    
    public void removeListener() {
    	this.mAVRListener = null;
    	XNLOG.e("AVRInfo", "AVRListener remove listener, listener : " + mAVRListener);
    }
    
    /**
     * Replays current state: the talker first, then remote and audio helper state, and finally the
     * divert flag when a call is active without a running remote session.
     */
    public void syncStatus() {
    	try {
    		XNLOG.e("AVRInfo", "AVRManager syncStatus Start");
    		notifyTalkerChanged();
    		if(mNeedRemote) {
    			RemoteHelper.getInstance().syncStatus();
    		}
    		AudioHelper.getInstance().syncStatus();
			// notifyDivert leads to onDivert, which runs notifyTalkerChanged a second time before
			// forwarding.
			if(CallStatus.CALL.equals(AudioHelper.getInstance().mStatus) && !RemoteHelper.getInstance().isStart()) {
				notifyDivert();
			}
    		XNLOG.e("AVRInfo", "AVRManager syncStatus Success");
    	} catch (Exception e) {
    		XNLOG.e("AVRInfo", "AVRManager syncStatus Failed : " + e.toString());
    		e.printStackTrace();
    	}
    }
    
    public void notifyDivert() {
    	try {
    		XNLOG.e("AVRInfo", "AVRManager Divert Changed Start : " + mDivertOn);
    		onDivert(mDivertOn);
    		XNLOG.e("AVRInfo", "AVRManager Divert Changed Success : " + mDivertOn);
    	} catch(Exception e) {
    		XNLOG.e("AVRInfo", "AVRManager Divert Changed Failed : " + e.toString());
    		e.printStackTrace();
    	}
    }
    /**
     * Picks the other party from the session's user map and forwards it as the new talker. With
     * fewer than two users and an audio channel already joined, it treats the connection as lost.
     */
    public void notifyTalkerChanged() {
    	try {
    		if(mChatSession._chatUsers != null) {
    			if(mChatSession._chatUsers.size() >= 2) {
	    			// Keys equal to the own uid are skipped. The scan returns as soon as the held
	    			// opposite user passes the marker and status check, so with several other
	    			// users the result depends on the map's iteration order.
	    			for (String key : mChatSession._chatUsers.keySet()) {
	    				if(!TextUtils.equals(mUid, key)) {
	    					ChatBaseUser user = mChatSession._chatUsers.get(key);
	        				if(user != null && (mOppositeUser == null || !mOppositeUser.uid.equals(key))) {
	            				mOppositeUser = user;
	            				
	            			}
	        				// Example: users {own uid, X}, where X's uid contains the marker and
	        				// X.status is 1, give mOppositeUser = X, one onTalkerChanged call and
	        				// an immediate return. If no user matches, nothing is forwarded.
	        				if(null != mOppositeUser && mOppositeUser.uid.contains("_ISME9754_T2D_") && mOppositeUser.status == 1) {
		        				onTalkerChanged(mOppositeUser);
		        				
		                		XNLOG.e("AVRInfo", "Talker Changed Success");
		                		return;
	            			}
	    				}
	        		}
    			} else {
    				// mHasJoin limits this to sessions whose audio channel was joined, so a lone
    				// user before joining raises no lost event.
    				if(AudioHelper.getInstance().mHasJoin) {
    					onConnectLost();
    				}
    			}
    		}
    	} catch (Exception e) {
    		XNLOG.e("AVRInfo", "Talker Changed Failed : " + e.toString());
    		e.printStackTrace();
    	}
    }

    /**
     * Each of the three update methods puts -10000 in the two fields it does not change and
     * delegates to updateAVRStatus.
     */
    public void updateAStatus(int aStatus,long id,int type) {
    	updateAVRStatus(aStatus, -10000, -10000,id,type);
    }
    
    public void updateVStatus(int vStatus,long id,int type) {
    	updateAVRStatus(-10000, vStatus, -10000,id,type);
    }
    
    public void updateRStatus(int rStatus,long id,int type) {
    	updateAVRStatus(-10000, -10000, rStatus,id,type);
    }
    
    /**
     * Builds the signalling message from the uid and from the client and session ids stored by
     * onConnectSuccess. When no chat session is set, the message is built but not published.
     */
    private void updateAVRStatus(int aStatus,int vStatus,int rStatus,long id,int type) {
    	try {
        	String msg = SignalingParser.updateAVRStatus(mUid,mClientId,mSessionId,aStatus,vStatus,rStatus,id,type); 
        	if(mChatSession != null) {
        		mChatSession.publishVisitorMSGWithACK(msg);
        	}
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * New params are applied only when their hashCode differs from the current ones, and the start
     * page, product and ERP messages are then resent from them. Null params are ignored.
     */
    public void updateChatParams(Context context, String settingid, ChatParamsBody params) {
    	try {
    		if (null != params) {
    			if (params.hashCode() != mChatParams.hashCode()) {
    				mChatParams = params;
        			MsgSender.sendConsultStartPage();
    				MsgSender.sendProduct();
    				MsgSender.sendERP();
    			}
    		}
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * 连接成功的回调，保存会话参数并发送起始页、商品和ERP信息
     **/
    public void onConnectSuccess(final String sessionId, final String clientId, final String chatSessionId) {
    	try {
    		XNLOG.e("AVRInfo", "Connect Success");
    		XNLOG.e("SendMessage1111");
    		// The ids are stored before the sends below because MsgSender reads mChatSessionId
    		// from this instance.
    		mSessionId = sessionId;
    		mClientId = clientId;
    		mChatSessionId = chatSessionId;
    		mNetAllowEvaluate = true;
    		
    		MsgSender.sendConsultStartPage();
    		MsgSender.sendProduct();
    		MsgSender.sendERP();
    		
    		onConnectSuccess();
    		XNLOG.e("SendMessage1112");
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    }
    
    @Override
	public void onConnectSuccess() {
		if(mAVRListener != null) mAVRListener.onConnectSuccess();
	}
	@Override
	public void onConnectFailed() {
		if(mAVRListener != null) mAVRListener.onConnectFailed();
	}

	@Override
	public void onConnectLost() {
		// Disables evaluation and leaves the audio channel before telling the listener.
		mNetAllowEvaluate = false;
		AudioHelper.getInstance().leaveChannel();
		
		if(mAVRListener != null) mAVRListener.onConnectLost();
	}
	
	@Override
	public void onConnectWeak() {
		if(mAVRListener != null) mAVRListener.onConnectWeak();
	}

	@Override
	public void onNetInvalid() {
		// The listener therefore receives onConnectLost followed by onNetInvalid.
		onConnectLost();
		
		if(mAVRListener != null) mAVRListener.onNetInvalid();
	}

	@Override
	public void onEvaluate() {
		if(mAVRListener != null) mAVRListener.onEvaluate();
	}

	@Override
	public void onDivert(boolean isToRobot) {
		// The talker is refreshed before the listener hears of the divert.
		notifyTalkerChanged();
		if(mAVRListener != null) mAVRListener.onDivert(isToRobot);
	}
	
	@Override
	public void onTalkerChanged(ChatBaseUser baseUser) {
		if(mAVRListener != null) mAVRListener.onTalkerChanged(baseUser);
	}
    
    @Override
	public void onBusy() {
    	if(mAVRListener != null) mAVRListener.onBusy();
	}

	@Override
	public void onHangOff() {
		if(mAVRListener != null) mAVRListener.onHangOff();
	}

	@Override
	public void onCallStatusChanged(CallStatus status) {
		try {
			XNLOG.w("AVR","CallStatus","AVRManager CallStatus : " + status);
			switch (status) {
				case CALL:
					// On entering CALL, the talker is refreshed before the status is forwarded.
					notifyTalkerChanged();
					break;
	
				default:
					break;
			}
			if(mAVRListener != null) mAVRListener.onCallStatusChanged(status);
		} catch(Exception e) {
			XNLOG.e("AVRInfo", "CallStatus", "Exeption in AVRManager CallStatus : " + status);
			e.printStackTrace();
		}
	}

	@Override
	public void onMuteChanged(boolean isMute) {
		if(mAVRListener != null) mAVRListener.onMuteChanged(isMute);
	}

	@Override
	public void onRouteChanged(boolean useSpeaker) {
		if(mAVRListener != null) mAVRListener.onRouteChanged(useSpeaker);
	}

	@Override
	public void onVolumeChanged(int totalVolume, int volume) {
		if(mAVRListener != null) mAVRListener.onVolumeChanged(totalVolume,volume);
	}

	@Override
	public void onSecondChanged(long second, String text) {
		if(mAVRListener != null) mAVRListener.onSecondChanged(second, text);
	}

	@Override
	public void onRemoteTip(boolean isSmart, boolean isAsk) {
		// The three remote callbacks are forwarded only when remote support was enabled in init.
		if(mNeedRemote && mAVRListener != null) mAVRListener.onRemoteTip(isSmart, isAsk);
	}

	@Override
	public void onRemoteStatus(boolean isAsk, boolean isInvite, StopReason reason) {
		if(mNeedRemote && mAVRListener != null) mAVRListener.onRemoteStatus(isAsk, isInvite, reason);
	}

	@Override
	public void onRemoteShare(boolean isInvite, boolean isAccept) {
		if(mNeedRemote && mAVRListener != null) mAVRListener.onRemoteShare(isInvite, isAccept);
	}

	@Override
	public void onTransfer(String clientId, boolean isAsk) {
		if(!mNeedRemote) {}
	}
}
