package com.hs.zhidao_home_3;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The ZhiDao home on its own (action com.hs.zhidaohome, no extras): hosts ZhiDaoHome3Fragment,
 * whose back arrow finishes this activity.
 */
public class ZhiDaoHome3Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ZhiDaoHome3Fragment())
                    .commit();
        }
    }
}
