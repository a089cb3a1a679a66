/*
 * Shared Robolectric base for the launcher tests. Before each test it registers CallLogProvider
 * for the call_log authority and routes Schedulers.io() to a TestScheduler, so a call-log read
 * stays queued until loadCallLog triggers it. launch builds MainActivity and keeps its two
 * fragments, and idle drains work on the main looper.
 */
package com.welvelio.callshow.ui.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.TextView;

import com.welvelio.callshow.R;
import com.welvelio.callshow.ui.activity.MainActivity;

import app.core.BaseFragment;
import app.core.BaseFragmentPagerAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import stubs.CallLogProvider;

/** The host's part: registers the call-log stand-in, launches the app; loadCallLog() reads it. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTest {
    final TestScheduler io = new TestScheduler();
    MainActivity activity;
    CallBolockFragment blocker;
    CallGameFragment games;

    @Before
    public void registerCallLog() {
        Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        // The hook returns io for every io scheduler request, so presenter loads wait for
        // triggerActions.
        RxJavaHooks.setOnIOScheduler(scheduler -> io);
    }

    static void addCall(String number, String name, int type, long date) {
        // No lookup or photo Uri is put, so these calls get a null contact id and an avatar of
        // Uri.EMPTY.
        ContentValues values = new ContentValues();
        values.put(Calls.NUMBER, number);
        values.put(Calls.CACHED_NAME, name);
        values.put(Calls.TYPE, type);
        values.put(Calls.DATE, date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Calls.CONTENT_URI, values);
    }

    void launch(Intent intent) {
        // setup() drives the activity through create, start and resume, so both fragments have
        // views after this.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        blocker = (CallBolockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_callblocker);
        games = (CallGameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_call_game);
    }

    void launch() {
        launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    BaseFragment page(int position) {
        return (BaseFragment) ((BaseFragmentPagerAdapter) blocker.mVpCallblocker.getAdapter()).getItem(position);
    }

    void loadCallLog() {
        // Runs the queued reads on the test thread; idle then delivers their results, which
        // observeOn posted to the main thread.
        io.triggerActions();
        idle();
    }

    /**
     * Runs the main looper for a second, a task at a time: ultra-ptr's scroller posts itself
     * again with no delay, so the clock has to move between its steps.
     */
    static void idle() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + 1000;
        // A next-task time of zero means the queue is empty, and the end bound stops the loop
        // after about a thousand one-millisecond steps.
        while (main.getNextScheduledTaskTime().toMillis() > 0 && main.getNextScheduledTaskTime().toMillis() <= end) {
            SystemClock.sleep(1);
            main.runOneTask();
        }
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
