package com.galdarix.uhome.appliance.newVersion.module.mine.message;

import com.galdarix.uhome.appliance.UserTaps;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.NewMainActivity;
import com.galdarix.uhome.appliance.newVersion.module.login.QuickLoginTest;
import com.galdarix.uhome.appliance.newVersion.module.mine.MineScreens;
import com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.OtherPersonCenterActivity;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.reciever.MyJPushReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** New followers: opening the follow notification lists who followed the user. */
@RunWith(RobolectricTestRunner.class)
public class NewFollowActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    private static NewFollowActivity openFollowNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"page\":0,\"type\":1601}");
        new MyJPushReceiver().onReceive(app, opened);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.hs.newfollowmessage", started.getAction());
        NewFollowActivity list = Robolectric.buildActivity(NewFollowActivity.class, started).setup().get();
        QuickLoginTest.waitFor(() -> ((ListView) list.findViewById(R.id.list_message)).getAdapter().getCount() > 0);
        return list;
    }

    @Test
    public void theFollowNotificationListsTheNewFollower() throws Exception {
        MineScreens.logInAs("13812345678");
        String followed = UserLoginConstant.getNew_userid();
        MineScreens.logInAs("13900002222");
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        OtherPersonCenterActivity.startActivity(main, followed, "", "");
        OtherPersonCenterActivity centre = Robolectric.buildActivity(OtherPersonCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView fans = centre.findViewById(R.id.tv_fansNum);
        QuickLoginTest.waitFor(() -> centre.findViewById(R.id.tv_userNick) != null
                && "138****5678".equals(((TextView) centre.findViewById(R.id.tv_userNick)).getText().toString()));
        UserTaps.tap(centre.findViewById(R.id.tv_follow));
        QuickLoginTest.waitFor(() -> "1".equals(fans.getText().toString()));

        MineScreens.logInAs("13812345678");
        NewFollowActivity list = openFollowNotification();
        ListView rows = list.findViewById(R.id.list_message);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals(View.GONE, list.findViewById(R.id.message_acit_lines).getVisibility());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("139****2222", ((TextView) row.findViewById(R.id.nick_name)).getText().toString());
    }
}
