/*
 * Hosts the launcher screen: activity_main holds the call-blocker and call-game fragments that the
 * tests find by id.
 */
package com.welvelio.callshow.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.welvelio.callshow.R;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
