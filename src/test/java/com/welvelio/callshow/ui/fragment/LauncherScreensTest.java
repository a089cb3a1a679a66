/*
 * Checks the launcher screen as a whole. Both fragments show, and the blocker pager has a
 * black-list page and a call-log page with dots that track the current page. The from_unhook extra
 * and bus code 19 open the call log, and each game button starts its activity with the title from
 * the manifest.
 */
package com.welvelio.callshow.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvelio.callshow.R;
import com.welvelio.callshow.bean.BlackInfoBean;
import com.welvelio.callshow.ui.activity.AlarmActivity;
import com.welvelio.callshow.ui.activity.BallroomActivity;
import com.welvelio.callshow.ui.activity.LedActivity;
import com.welvelio.callshow.ui.activity.MainActivity;

import app.core.BusEvent;
import app.core.RxBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LauncherScreensTest extends LauncherTest {

    @Test
    public void startShowsBothScreens() {
        addCall("5550100", "Ann", Calls.INCOMING_TYPE, 1000);
        launch();
        // Page 1 loads without being selected because the pager also creates the page next to the
        // current one.
        loadCallLog();
        assertTrue(blocker.mVpCallblocker.isShown());
        assertTrue(games.flashLight.isShown() && games.alarm.isShown() && games.game.isShown());
        assertEquals(1, ((CallLogFragment) page(1)).mRcvCalllog.getAdapter().getItemCount());
    }

    @Test
    public void twoPagesWithDotsThatFollowThePage() {
        launch();
        assertTrue(page(0) instanceof BlackNameFragment);
        assertTrue(page(1) instanceof CallLogFragment);
        assertCurrentDot(0);
        blocker.mVpCallblocker.setCurrentItem(1);
        assertCurrentDot(1);
    }

    private void assertCurrentDot(int position) {
        assertEquals(2, blocker.mLlCallblockerIndicator.getChildCount());
        for (int i = 0; i < 2; i++) {
            // getCreatedFromResId tells which drawable resource each dot was last given.
            assertEquals(i == position ? R.drawable.dot_current : R.drawable.dot_other, shadowOf(
                    ((ImageView) blocker.mLlCallblockerIndicator.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void fromUnhookOpensOnTheCallLog() {
        // A true from_unhook extra starts the pager on page 1 instead of 0.
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("from_unhook", true));
        assertEquals(1, blocker.mVpCallblocker.getCurrentItem());
    }

    @Test
    public void busCode19OpensTheCallLog() {
        launch();
        // Code 18 must not move the pager; only code 19 switches it to page 1.
        RxBus.getInstance().post(new BusEvent(18));
        idle();
        assertEquals(0, blocker.mVpCallblocker.getCurrentItem());
        RxBus.getInstance().post(new BusEvent(19));
        idle();
        assertEquals(1, blocker.mVpCallblocker.getCurrentItem());
    }

    @Test
    public void blackListShowsSavedNumbersOrItsEmptyText() {
        launch();
        BlackNameFragment blackList = (BlackNameFragment) page(0);
        ListView list = blackList.getView().findViewById(R.id.lv_black_name);
        // With no saved entries, the list's empty view is shown.
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());

        BlackInfoBean bean = new BlackInfoBean();
        bean.setId(7L);
        bean.setName("Bob");
        bean.setPhoneNumber("5550199");
        // Saves through the fragment's injected helper, without going through the call-log page.
        blackList.greenDaoHelper.save(bean);
        // The view already exists, so the hint reloads the list at once.
        blackList.setUserVisibleHint(true);
        assertEquals("Bob\n5550199", list.getItemAtPosition(0));
        assertEquals(View.GONE, list.getEmptyView().getVisibility());
    }

    /** Taps the button and opens the activity that it starts. */
    private Intent tap(View button, Class<? extends Activity> screen, String title) {
        button.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the started activity from the captured intent to read the title it gets from the
        // manifest.
        assertEquals(title, Robolectric.buildActivity(screen, intent).setup().get().getTitle().toString());
        return intent;
    }

    @Test
    public void flashlightOpensLedActivity() {
        launch();
        tap(games.flashLight, LedActivity.class, "Flashlight");
    }

    @Test
    public void alarmOpensAlarmActivityInStyle1() {
        launch();
        // getIntExtra defaults to 0 here, so a 1 shows that the extra was set.
        assertEquals(1, tap(games.alarm, AlarmActivity.class, "Alarm").getIntExtra("style", 0));
    }

    @Test
    public void gameOpensBallroomActivity() {
        launch();
        tap(games.game, BallroomActivity.class, "Game");
    }
}
