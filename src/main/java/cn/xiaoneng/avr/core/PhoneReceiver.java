/*
 * Watches phone activity only while AudioHelper reports an active CALL, and feeds it into
 * AudioHelper's status. An outgoing-call broadcast is reported directly. Any other broadcast
 * registers the call-state listener, which reports ringing, off-hook and idle with distinct status
 * codes; off-hook also leaves the audio channel.
 */
package cn.xiaoneng.avr.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.audio.AudioHelper.CallStatus;
import cn.xiaoneng.utils.XNLOG;

public class PhoneReceiver extends BroadcastReceiver{
	/**
	 * There is one listener per receiver instance, so repeated broadcasts during a call pass the
	 * same object to listen again.
	 */
	private PhoneStateListener mlistener = new PhoneStateListener() {

        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            
            switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
            	AudioHelper.getInstance().updateStatus(-10000,10000);
                XNLOG.e("AVRInfo","PhoneStatus","Ring, IncommingNum : " + incomingNumber);
            	break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
            	XNLOG.e("AVRInfo","PhoneStatus","Pick");
            	AudioHelper.getInstance().updateStatus(-10000,10001);
            	// Answering a phone call also makes the app leave its audio channel.
            	AudioHelper.getInstance().leaveChannel();
                break;
            case TelephonyManager.CALL_STATE_IDLE:
            	AudioHelper.getInstance().updateStatus(-10000,-10000);
            	XNLOG.e("AVRInfo","PhoneStatus","Hang");
                break;
            default:
            	break;
            }
        }


    };
  @Override
  public void onReceive(Context context, Intent intent) {
	  // Broadcasts that arrive outside a call are ignored entirely, and the listener is not
	  // registered for them.
	  if(CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)) {
		  Log.e("PhoneStatus","ction : " + intent.getAction());
		  if (Intent.ACTION_NEW_OUTGOING_CALL.equals(intent.getAction())) {
			   AudioHelper.getInstance().updateStatus(-10000,10000);
			   XNLOG.e("AVRInfo","PhoneStatus","Out, OutgoingNum : " + intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER));
		  }else{
			  TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			  telephonyManager.listen(mlistener, PhoneStateListener.LISTEN_CALL_STATE);
		  }
	  }
  }
}
