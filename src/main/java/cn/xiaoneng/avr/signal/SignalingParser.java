/*
 * Turns status notifications into call and remote-assistance actions, and builds outgoing status
 * updates. responseStatusNotification reads the third element of the incoming array as JSON
 * strings, one per participant, copies each into an AVRInfo, and tallies the other participants' A
 * and R values. Only when the local user's row is present does it pass the tallies to
 * responseASignal, which drives AudioHelper. If AVRManager.mNeedRemote is set, it also calls
 * responseRSignal, which prompts RemoteHelper. updateAVRStatus packs values into a
 * remoteUpdateUserAVR request and, like the parser, uses -10000 for an absent value.
 */
package cn.xiaoneng.avr.signal;

import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.remote.RemoteHelper;
import cn.xiaoneng.utils.XNLOG;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignalingParser {


    public static void responseStatusNotification(JSONArray json) {
        try {
            // A null array or a set AVRManager.mLockSignal drops the notification before anything
            // is parsed or logged.
            if (json == null || AVRManager.getInstance().mLockSignal) return;

            XNLOG.e("AVRSignal", "Start Parse AVRSignal, Json : " + json.toString());
            // A missing third element or a malformed participant string throws JSONException,
            // which the outer catch only prints, so the whole notification is ignored.
            JSONArray sonJSONArray = json.getJSONArray(2);
            List<AVRInfo> mUserInfoList = new ArrayList<>();
            Map<String, Integer> mUsers = new ConcurrentHashMap<>();

            for (int i = 0; i < sonJSONArray.length(); i++) {
                String infoString = sonJSONArray.getString(i);
                JSONObject infoJson = new JSONObject(infoString);

                AVRInfo info = new AVRInfo();
                info.userid = infoJson.optString("userid");
                // Absent A, R and V keys become -10000, which keeps them apart from a real 0 and
                // outside every tally below; missing strings become empty and useridInt becomes 0.
                info.AVR_A = infoJson.optInt("AVR_A", -10000);
                info.channelKey = infoJson.optString("channelKey");
                info.recordingKey = infoJson.optString("recordingKey");
                info.useridInt = infoJson.optInt("useridInt");
                info.AVR_R = infoJson.optInt("AVR_R", -10000);
                info.remoteCode = infoJson.optString("remoteCode");
                info.AVR_V = infoJson.optInt("AVR_V", -10000);
                mUserInfoList.add(info);
            }

            boolean containSelf = false;
            String remoteCode = "";
            // Counts every row, including the local user's.
            int sumOfUsers = mUserInfoList.size();
            int sumOfOtherAUnsigned = 0;
            int sumOfOtherAPositive = 0;
            int sumOfOtherANegative = 0;
            int sumOfOtherRPositive = 0;
            int myAStatus = -10000;
            int myRStatus = -10000;
            int myVStatus = -10000;

            for (AVRInfo info : mUserInfoList) {
                XNLOG.e("Signal", "UID : " + info.userid);
                // Rows are matched on userid against AVRManager.mUid; if several rows match, the
                // last one's values win.
                if (info.userid.equals(AVRManager.getInstance().mUid)) {
                    containSelf = true;
                    myAStatus = info.AVR_A;
                    AudioHelper.getInstance().mChannelKey = info.channelKey;
                    AudioHelper.getInstance().mRecordingKey = info.recordingKey;
                    AudioHelper.getInstance().mUserIdInt = info.useridInt;
                    myRStatus = info.AVR_R;
                    myVStatus = info.AVR_V;
                } else {
                    // Each other row overwrites remoteCode, so the last other row supplies it,
                    // whether or not that row's R is 1.
                    remoteCode = info.remoteCode;
                    // Only other participants go into the map; a repeated userid keeps its last
                    // numeric id.
                    mUsers.put(info.userid, info.useridInt);
                    // An A value outside 0, 1 and -1, including -10000, is not counted; e.g.
                    // others with A 1, 1 and -1 give positive 2 and negative 1.
                    switch (info.AVR_A) {
                        case 0:
                            sumOfOtherAUnsigned += 1;
                            break;
                        case 1:
                            sumOfOtherAPositive += 1;
                            break;
                        case -1:
                            sumOfOtherANegative += 1;
                            break;

                    }
                    switch (info.AVR_R) {
                        case 1:
                            sumOfOtherRPositive += 1;
                            break;
                    }
                }
            }

            XNLOG.e("AVRSignal", "SelfUID : " + AVRManager.getInstance().mUid);
            XNLOG.e("AVRSignal", "containSelf : " + containSelf);
            XNLOG.e("AVRSignal", "myAStatus : " + myAStatus);
            XNLOG.e("AVRSignal", "myVStatus : " + myVStatus);
            XNLOG.e("AVRSignal", "myRStatus : " + myRStatus);
            XNLOG.e("AVRSignal", "sumOfOtherAUnsigned : " + sumOfOtherAUnsigned);
            XNLOG.e("AVRSignal", "sumOfOtherAPositive : " + sumOfOtherAPositive);
            XNLOG.e("AVRSignal", "sumOfOtherANegative : " + sumOfOtherANegative);
            XNLOG.e("AVRSignal", "sumOfOtherRPositive : " + sumOfOtherRPositive);
            XNLOG.e("AVRSignal", "sumOfUsers : " + sumOfUsers);

            // Without the local row nothing below runs, and mUsersOnTalking keeps its previous
            // map.
            if (containSelf) {

                AVRManager.getInstance().mUsersOnTalking = mUsers;

                responseASignal(myAStatus, sumOfOtherAUnsigned, sumOfOtherAPositive, sumOfOtherANegative, sumOfUsers);

                if (AVRManager.getInstance().mNeedRemote) {
                    responseRSignal(myRStatus, sumOfOtherRPositive, remoteCode);
                }

                responseVSignal();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Unknown local values, including -10000, do nothing. An exception here is caught and dropped,
     * so the caller still goes on to the R and V steps.
     */
    private static void responseASignal(int MyAStatus, int sumOfOtherAUnsigned, int sumOfOtherAPositive, int sumOfOtherANegative, int sumOfUsers) {
        try {
            XNLOG.e("AVRSignal", "CallSignal", "ResponseASignal, MyAStatus : " + MyAStatus);
            switch (MyAStatus) {
                // Local 0: an active call is left; otherwise the user is prompted if any other
                // participant has 1.
                case 0: {
                    if (AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)) {
                        AudioHelper.getInstance().leaveChannel();
                    } else {
                        if (sumOfOtherAPositive > 0) {
                            AudioHelper.getInstance().tip();
                        }
                    }
                    break;
                }
                // Local -1: an active call is reported as hung up and left; outside a call nothing
                // happens.
                case -1: {
                    if (AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)) {
                        AudioHelper.getInstance().mCallListener.onHangOff();
                        AudioHelper.getInstance().leaveChannel();
                    }
                    break;
                }
                case 1: {
                    // Local 1 in a call: another 1 keeps the call, and with more than two rows the
                    // divert flag is recomputed. E.g. with three rows, others 1 and 0 turn divert
                    // on, while others 1 and 1 or 1 and -1 turn it off; with two rows the flag is
                    // not touched.
                    if (AudioHelper.CallStatus.CALL.equals(AudioHelper.getInstance().mStatus)) {
                        if (sumOfOtherAPositive > 0) {
                            if (sumOfUsers > 2) {
                                if (sumOfOtherANegative > 0 || sumOfOtherAPositive > 1) {
                                    XNLOG.e("AVRSignal", "CallSignal", "Divert end");
                                    AVRManager.getInstance().mDivertOn = false;
                                } else {
                                    XNLOG.e("AVRSignal", "CallSignal", "Divert begin");
                                    AVRManager.getInstance().mDivertOn = true;
                                }
                                AVRManager.getInstance().notifyDivert();
                            }
                        } else if (sumOfOtherAUnsigned > 0) {
                            AudioHelper.getInstance().mCallListener.onHangOff();
                            AudioHelper.getInstance().updateStatus(-1);
                            AudioHelper.getInstance().leaveChannel();
                        } else if (sumOfOtherANegative > 0) {
                            AudioHelper.getInstance().mCallListener.onHangOff();
                            AudioHelper.getInstance().updateStatus(-1);
                            AudioHelper.getInstance().leaveChannel();
                        }
                    } else {
                        // Local 1 outside a call: checks run in order, so any other 1 joins even
                        // when others are 0 or -1; otherwise a 0 waits and a -1 reports busy.
                        if (sumOfOtherAPositive > 0) {
                            AudioHelper.getInstance().joinChannel();
                        } else if (sumOfOtherAUnsigned > 0) {
                            AudioHelper.getInstance().waitJoin();
                            AVRManager.getInstance().notifyTalkerChanged();
                        } else if (sumOfOtherANegative > 0) {
                            AudioHelper.getInstance().mCallListener.onBusy();
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    private static void responseRSignal(int MyRStatus, int sumOfOtherRPositive, String remoteCode) {
        try {
            XNLOG.e("AVRSignal", "RemoteSignal", "MyRStatus : " + MyRStatus);
            switch (MyRStatus) {
                case 0: {
                    // The code is stored before tip, so a later joinChannel connects with it.
                    if (sumOfOtherRPositive > 0) {
                        XNLOG.e("AVRSignal", "RemoteSignal", "Tip, RemoteCode : " + remoteCode);
                        RemoteHelper.getInstance().setCode(remoteCode);
                        RemoteHelper.getInstance().tip();
                    }
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    private static void responseVSignal() {

    }

    /**
     * Builds a request whose params are userid, channelKey, recordingKey and a data object; e.g. A
     * 1 with V, R and subAVR at -10000 and time 0 gives data with only AVR_A 1. Returns null if
     * building throws JSONException.
     */
    public static String updateAVRStatus(String userid, String channelKey, String recordingKey, int A, int V, int R, long achannelstarttime, int subAVR) {
        String uploadString = null;
        try {
            JSONObject request = new JSONObject();
            request.put("method", "remoteUpdateUserAVR");
            JSONArray params = new JSONArray();
            params.put(userid);
            params.put(channelKey);
            params.put(recordingKey);

            JSONObject data = new JSONObject();
            // -10000 means the key is left out, and a start time of 0 is left out likewise.
            if (A != -10000) data.put("AVR_A", A);
            if (V != -10000) data.put("AVR_V", V);
            if (subAVR != -10000) data.put("subAVR", subAVR);
            if (R != -10000) data.put("AVR_R", R);
            if (achannelstarttime != 0) data.put("achannelstarttime", achannelstarttime);

            params.put(data);
            request.put("params", params);
            XNLOG.e("AVRSignal", "UpdateAVRStatus : " + request.toString());
            uploadString = request.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uploadString;
    }

}
