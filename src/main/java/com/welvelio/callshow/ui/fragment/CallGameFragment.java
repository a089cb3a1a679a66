/*
 * Shows three image buttons, and each one starts its own activity. The flash-light button opens
 * LedActivity, the alarm button opens AlarmActivity with the int extra style=1, and the game
 * button opens BallroomActivity. initView logs a screen-shown event before it attaches the click
 * listeners. initializeInjector asks the fragment component to inject this fragment.
 */
package com.welvelio.callshow.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welvelio.callshow.R;
import com.welvelio.callshow.ui.activity.AlarmActivity;
import com.welvelio.callshow.ui.activity.BallroomActivity;
import com.welvelio.callshow.ui.activity.LedActivity;
import com.welvelio.callshow.util.Firebase;

import app.core.BaseFragment;

public class CallGameFragment extends BaseFragment {
    @BindView(R.id.iv_call_game_flash_light)
    ImageView flashLight;
    @BindView(R.id.iv_call_game_alarm)
    ImageView alarm;
    @BindView(R.id.iv_call_game_game)
    ImageView game;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_game;
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Firebase.getInstance(getActivity()).logEvent("游戏界面", "展示");
        flashLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LedActivity.class);
                startActivity(intent);
            }
        });
        alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AlarmActivity.class);
                // AlarmActivity receives style as the int 1; this fragment passes no other value.
                intent.putExtra("style",1);
                startActivity(intent);
            }
        });
        game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BallroomActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initializeInjector() {
        getFragmentComponent().inject(this);
    }

}
