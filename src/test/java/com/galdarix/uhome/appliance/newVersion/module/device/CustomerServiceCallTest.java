package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Intent;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import cn.xiaoneng.activity.CallActivity;
import cn.xiaoneng.activity.CallEvalueActivity;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.chatcore.XNChatCore;
import cn.xiaoneng.coreapi.TextMessageBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service call from a device page's service entry: the call screen opens and asks for an agent; hanging up cancels it. */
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
        service.findViewById(R.id.dialog_ok_call).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());

        CallActivity screen = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        String session = AVRManager.getInstance().mChatSessionId;
        assertTrue(texts(session).contains(screen.getString(R.string.xn_call_message_request)));

        screen.findViewById(R.id.btn_call_hang).performClick();
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(texts(session).contains(screen.getString(R.string.xn_call_message_cancel)));
        assertTrue(screen.isFinishing());
        // nobody picked the call up: there is nothing to rate
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(CallEvalueActivity.class.getName(), next.getComponent() == null ? "" : next.getComponent().getClassName());
        }
    }
}
