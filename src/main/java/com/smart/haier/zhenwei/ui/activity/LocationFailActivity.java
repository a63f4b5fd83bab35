/*
 * Screen with a text_setting_location button that opens LocationSearchActivity. It is subscribed
 * to EventBus from onCreate until onDestroy and closes on any Finish event. On the back key it
 * posts the app's current location info and then a Finish event before closing itself.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationFailActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loaction_fail_zhenwei);
        EventBus.getDefault().register(this);
        findViewById(R.id.text_setting_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationSearchActivity.startActivity(LocationFailActivity.this, null,1);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Finish finish) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // AppZhenWei.locationInfo is posted before Finish, so subscribers receive the location
            // first; Finish("") then closes every registered Finish subscriber.
            EventBus.getDefault().post(AppZhenWei.locationInfo);
            EventBus.getDefault().post(new Finish(""));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; without it the destroyed activity would stay
        // subscribed and keep receiving events.
        EventBus.getDefault().unregister(this);
    }

    public static class Finish {
        public String address;

        public Finish(String address) {
            this.address = address;
        }
    }
}
