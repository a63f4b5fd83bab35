/*
 * A demo launcher in which each of five views in activity_demo_main starts another screen through
 * an implicit intent. Each intent names only an action string, so the screen that opens is
 * whichever activity declares that action in its intent filter.
 */
package com.hs.zhidaokeyboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_main);
        findViewById(R.id.tv_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An intent that carries only an action needs a matching intent filter somewhere
                // on the device; with no match, startActivity throws ActivityNotFoundException,
                // and the other four listeners work the same way.
                startActivity(new Intent("hs.act.zhidaoimagelx"));
            }
        });
        findViewById(R.id.tv_22).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("hs.act.zhidaovideolx"));
            }
        });
        findViewById(R.id.tv_33).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("hs.act.zhidaouploadpicturelx"));
            }
        });
        findViewById(R.id.tv_44).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("hs.act.zhidaovoicelx"));
            }
        });
        findViewById(R.id.tv_55).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("hs.act.zhidaokeyboardlx"));
            }
        });
    }
}
