package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Dialog;

import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.zalnolio.cchelper.b2b.graffiti.DrawingDialog;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.xiaoneng.activity.CallActivity;
import cn.xiaoneng.avr.core.AVRManager;
import cn.xiaoneng.avr.remote.RemoteHelper;
import cn.xiaoneng.chatcore.XNChatCore;
import cn.xiaoneng.uicore.AVRPresenter;
import standin.RemoteAssistService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Remote assistance from a customer-service call: the agent asks under a service code, the user accepts on the call screen, the
 * session logs in at the assistance server, and the agent's graffiti opens on the user's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteAssistanceTest extends DeviceTestBase {

    /**
     * An answered call whose agent asks for remote assistance under code; the user accepts. The app's own device type (16) has a
     * call screen without remote-assistance controls, so the accept goes to the presenter as the other screens' button does.
     */
    private static CallActivity acceptedAssistance(String code) throws Exception {
        CallActivity screen = CustomerServiceCallTest.answeredCallScreen().get();
        XNChatCore.getInstance().agentAsksRemote(AVRManager.getInstance().mChatSession, "kf", "agent1", code);
        ShadowLooper.idleMainLooper();
        AVRPresenter.getInstance().responseRemoteTip(true);
        return screen;
    }

    @Test
    public void anAcceptedAssistanceConnectsAndCarriesTheAgentsGraffiti() throws Exception {
        RemoteAssistService.agentOpens("384721");
        CallActivity screen = acceptedAssistance("384721");
        QuickLoginTest.waitFor(() -> RemoteHelper.getInstance().mHasJoin);
        assertTrue(RemoteHelper.getInstance().isStart());

        assertTrue(RemoteAssistService.agentSends("384721", 305));
        QuickLoginTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DrawingDialog);
        Dialog graffiti = ShadowDialog.getLatestDialog();
        assertTrue(graffiti.isShowing());

        AVRPresenter.getInstance().stopRemote();
        QuickLoginTest.waitFor(() -> RemoteAssistService.signals("384721").size() == 2);
        SignalProtocol stop = RemoteAssistService.signals("384721").get(1);
        assertEquals(368, stop.getType());
        assertFalse(RemoteHelper.getInstance().isStart());
    }

    @Test
    public void aCodeNoAgentOpenedIsRefused() throws Exception {
        CallActivity screen = acceptedAssistance("000000");
        QuickLoginTest.waitFor(() -> !RemoteHelper.getInstance().isStart());
        ShadowLooper.idleMainLooper();
        assertFalse(RemoteHelper.getInstance().mHasJoin);
        assertEquals(RemoteHelper.StopReason.FAIL, RemoteHelper.getInstance().mStopReason);
    }

    /** After an assistance the user stopped, a second one under a code no agent opened is told as failed, not as dropped. */
    @Test
    public void aSecondAssistanceThatCannotConnectIsToldAsFailed() throws Exception {
        RemoteAssistService.agentOpens("384721");
        CallActivity screen = acceptedAssistance("384721");
        QuickLoginTest.waitFor(() -> RemoteHelper.getInstance().mHasJoin);
        AVRPresenter.getInstance().stopRemote();
        QuickLoginTest.waitFor(() -> !RemoteHelper.getInstance().isStart());

        XNChatCore.getInstance().agentAsksRemote(AVRManager.getInstance().mChatSession, "kf", "agent1", "000000");
        ShadowLooper.idleMainLooper();
        AVRPresenter.getInstance().responseRemoteTip(true);
        String failed = screen.getString(com.xiaoneng.xnchatui.R.string.xn_remote_toast_fail);
        QuickLoginTest.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(failed));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(failed));
    }

    /** A call with remote support asks the vendor's update service for its service app; with no build it says so. */
    @Test
    public void theCallsServiceCheckShowsThatNoBuildFits() throws Exception {
        CustomerServiceCallTest.answeredCallScreen();
        QuickLoginTest.waitFor(() -> org.robolectric.shadows.ShadowToast.showedToast(standin.OtaService.NO_BUILD));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(standin.OtaService.NO_BUILD));
    }
}
