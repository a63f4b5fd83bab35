package com.galdarix.uhome.appliance.newVersion.module.device;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.xiaoneng.activity.CallActivity;
import cn.xiaoneng.activity.CallEvalueActivity;
import cn.xiaoneng.avr.audio.AudioHelper;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.chatcore.XNChatCore;
import cn.xiaoneng.coreapi.SystemMessageBody;
import cn.xiaoneng.coreapi.TextMessageBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer-service call from a device page's service entry: the call screen opens and asks for an agent; hanging up before
 * anyone answers cancels it, and an answered call ends with the rating, which goes to the service desk.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceCallTest {

    private static List<String> texts(String chatSessionId) {
        List<String> texts = new ArrayList<>();
        for (Object m : XNChatCore.getInstance().messages(chatSessionId)) {
            if (m instanceof TextMessageBody) {
                texts.add(((TextMessageBody) m).textmsg);
            }
        }
        return texts;
    }

    @Test
    public void aCallOpensTheCallScreenAndHangingUpCancelsIt() {
        // the main screen sets the chat SDK up (its login needs no account here)
        Robolectric.buildActivity(NewMainActivity.class).setup();
        XNChatActivity service = Robolectric.buildActivity(XNChatActivity.class).setup().get();
        UserTaps.tap(service.findViewById(R.id.dialog_ok_call));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());

        CallActivity screen = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        String session = AVRManager.getInstance().mChatSessionId;
        assertTrue(texts(session).contains(screen.getString(R.string.xn_call_message_request)));

        UserTaps.tap(screen.findViewById(R.id.btn_call_hang));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(texts(session).contains(screen.getString(R.string.xn_call_message_cancel)));
        assertTrue(screen.isFinishing());
        // nobody picked the call up: there is nothing to rate
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(CallEvalueActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
    }

    /** A logged-in user calls from the service entry and agent1 of the desk picks up. */
    static ActivityController<CallActivity> answeredCallScreen() throws Exception {
        Thread.sleep(600);   // past the app's double-tap guard of an earlier test's last tap
        QuickLoginTest.logIn();
        Robolectric.buildActivity(NewMainActivity.class).setup();   // the chat SDK logs the user in
        XNChatActivity service = Robolectric.buildActivity(XNChatActivity.class).setup().get();
        UserTaps.tap(service.findViewById(R.id.dialog_ok_call));
        ActivityController<CallActivity> screen = Robolectric.buildActivity(CallActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        XNChatCore.getInstance().agentPicksUp(AVRManager.getInstance().mChatSession, "kf", "agent1");
        ShadowLooper.idleMainLooper();
        assertEquals(AudioHelper.CallStatus.CALL, AudioHelper.getInstance().mStatus);
        return screen;
    }

    private static CallActivity answeredCall() throws Exception {
        return answeredCallScreen().get();
    }

    @Test
    public void anAnsweredCallAsksForARatingWhichReachesTheDesk() throws Exception {
        CallActivity screen = answeredCall();
        String session = AVRManager.getInstance().mChatSessionId;
        UserTaps.tap(screen.findViewById(R.id.btn_call_hang));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent rating = shadowOf(screen).getNextStartedActivity();
        assertEquals(CallEvalueActivity.class.getName(), rating.getComponent().getClassName());

        CallEvalueActivity evaluate = Robolectric.buildActivity(CallEvalueActivity.class, rating).setup().get();
        UserTaps.tap(evaluate.findViewById(R.id.btn_confirm));
        SystemMessageBody sent = null;
        for (Object m : XNChatCore.getInstance().messages(session)) {
            if (m instanceof SystemMessageBody && ((SystemMessageBody) m).msgsubtype == 53) {
                sent = (SystemMessageBody) m;
            }
        }
        assertEquals(5, sent.score);
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void aPhoneCallDuringTheCallIsReportedToTheDesk() throws Exception {
        answeredCall();
        String session = AVRManager.getInstance().mChatSessionId;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "10086"));
        ShadowLooper.idleMainLooper();
        boolean reported = false;
        for (Object m : XNChatCore.getInstance().messages(session)) {
            reported |= m instanceof String && ((String) m).contains("\"subAVR\":10000");
        }
        assertTrue(reported);
    }

    /** The windows the call screen's window manager holds (its own and any floating one). */
    private static int windows(CallActivity screen) {
        WindowManager wm = (WindowManager) screen.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size();
    }

    @Test
    public void leavingTheCallScreenShowsTheFloatingCallAndTheOngoingCallNotice() throws Exception {
        ActivityController<CallActivity> screen = answeredCallScreen();
        NotificationManager notices = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        int windows = windows(screen.get());

        screen.pause();
        ShadowLooper.idleMainLooper();
        assertNotNull(shadowOf(notices).getNotification(13));
        assertEquals(windows + 1, windows(screen.get()));

        screen.resume();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notices).getNotification(13));
        assertEquals(windows, windows(screen.get()));
    }
}
