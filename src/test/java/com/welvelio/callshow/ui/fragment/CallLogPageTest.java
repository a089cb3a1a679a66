/*
 * Exercises the call-log page, page 1 of the blocker pager: ordering and row text, the no-data
 * state, pull-to-refresh, adding to the black list, confirmed deletion and a reload on bus code
 * 18. Each test inserts calls, launches, moves to page 1 and then releases the queued read with
 * loadCallLog.
 */
package com.welvelio.callshow.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.provider.CallLog.Calls;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvelio.callshow.R;

import app.core.BusEvent;
import app.core.RxBus;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class CallLogPageTest extends LauncherTest {
    private CallLogFragment callLog;

    private void launchCallLog() {
        launch();
        callLog = (CallLogFragment) page(1);
        blocker.mVpCallblocker.setCurrentItem(1);
        // Before the io scheduler runs, only the loading view shows.
        assertShown(callLog.mRlLoading);
        loadCallLog();
    }

    /** Of the list, the no-data text and the loading state, only this one shows. */
    private void assertShown(View shown) {
        for (View view : new View[]{callLog.mRcvCalllog, callLog.mTvNodata, callLog.mRlLoading}) {
            assertEquals(view == shown ? View.VISIBLE : View.GONE, view.getVisibility());
        }
    }

    private View row(int position) {
        return callLog.mRcvCalllog.findViewHolderForAdapterPosition(position).itemView;
    }

    private int rows() {
        return callLog.mRcvCalllog.getAdapter().getItemCount();
    }

    private void choose(int choice) {
        row(0).performClick();
        // The row click opens a popup window, and the chosen item in it is clicked directly.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        idle();
    }

    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    private static int callCount() {
        // Counts rows in the provider itself, apart from what the list shows.
        return RuntimeEnvironment.getApplication().getContentResolver().query(Calls.CONTENT_URI, null, null, null, null).getCount();
    }

    private void pull(int... ys) {
        for (int i = 0; i < ys.length; i++) {
            // The first y is ACTION_DOWN, the last is ACTION_UP and the rest are ACTION_MOVE, all
            // at x 100 and time 0.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            callLog.mPflCalllog.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, ys[i], 0));
        }
    }

    @Test
    public void showsOneRowPerCallNewestFirst() {
        addCall("5550100", "Ann", Calls.INCOMING_TYPE, 1000);
        addCall("5550101", null, Calls.MISSED_TYPE, 2000);
        launchCallLog();
        assertShown(callLog.mRcvCalllog);
        assertEquals(2, rows());
        // Row 0 is the later call at date 2000; with no cached name, its name field shows the
        // number.
        assertEquals("5550101", text(row(0), R.id.tv_item_calllog_name));
        assertEquals("Missed", text(row(0), R.id.tv_item_calllog_type));
        assertEquals("Ann", text(row(1), R.id.tv_item_calllog_name));
        assertEquals("5550100", text(row(1), R.id.tv_item_calllog_number));
        // The avatar view holds a drawable even though these calls have no photo Uri.
        assertNotNull(((ImageView) row(1).findViewById(R.id.iv_item_calllog_avatar)).getDrawable());
        assertEquals(View.GONE, row(1).findViewById(R.id.tv_item_calllog_black).getVisibility());
    }

    @Test
    public void emptyOrUnreadableCallLogShowsNoData() {
        launchCallLog();
        assertShown(callLog.mTvNodata);
        // Unregisters the provider, so the second launch has no call log to read and must still
        // end at the no-data text.
        ShadowContentResolver.reset();
        launchCallLog();
        assertShown(callLog.mTvNodata);
    }

    @Test
    public void pullDownClearsAndLoadsAgain() {
        addCall("5550100", "Ann", Calls.INCOMING_TYPE, 1000);
        launchCallLog();
        addCall("5550101", null, Calls.MISSED_TYPE, 2000);
        // Drags down 290 pixels, from y 10 to 300; the last two points are both at 300, so the
        // release adds no movement.
        pull(10, 60, 120, 180, 240, 300, 300);
        idle();
        // The refresh arrow has turned half a turn, the list is emptied and mRefreshLoad shows
        // until the queued read runs.
        assertEquals(-180, callLog.mRefreshPoint.getRotation(), 0);
        assertEquals(0, rows());
        assertEquals(View.VISIBLE, callLog.mRefreshLoad.getVisibility());
        loadCallLog();
        assertEquals(2, rows());
        // After the reload both calls show, and the pull header is hidden again.
        assertEquals(View.GONE, callLog.mHeadRoot.getVisibility());
    }

    @Test
    public void addToBlackListStoresAndMarksTheNumber() {
        addCall("5550100", "Ann", Calls.INCOMING_TYPE, 1000);
        launchCallLog();
        choose(R.id.tv_item_popup_choice_add);
        assertEquals(activity.getString(R.string.add_number_toblack), ShadowToast.getTextOfLatestToast());
        // Adding reloads the call log through the io scheduler, so the mark appears only after
        // this.
        loadCallLog();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.tv_item_calllog_black).getVisibility());
        blocker.mVpCallblocker.setCurrentItem(0);
        // Switching to page 0 reloads the black list, which now lists the cached name and the
        // number.
        assertEquals("Ann\n5550100", ((ListView) page(0).getView().findViewById(R.id.lv_black_name)).getItemAtPosition(0));
    }

    @Test
    public void deleteAsksFirstAndRemovesTheCall() {
        addCall("5550100", "Ann", Calls.INCOMING_TYPE, 1000);
        addCall("5550101", null, Calls.MISSED_TYPE, 2000);
        launchCallLog();
        choose(R.id.tv_item_popup_choice_del);
        // Cancel leaves both the provider row and the list untouched.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, callCount());
        assertEquals(2, rows());

        choose(R.id.tv_item_popup_choice_del);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, callCount());
        // The newest call, row 0, was the one deleted, which leaves Ann's.
        assertEquals("Ann", text(row(0), R.id.tv_item_calllog_name));

        choose(R.id.tv_item_popup_choice_del);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, callCount());
        // Deleting the last call leaves an empty list and shows the no-data text.
        assertEquals(View.VISIBLE, callLog.mTvNodata.getVisibility());
    }

    @Test
    public void busCode18LoadsAgain() {
        launchCallLog();
        addCall("5550100", "Ann", Calls.INCOMING_TYPE, 1000);
        // Code 18 puts the page back into its loading state until the queued read runs, and then
        // the call added just before it appears.
        RxBus.getInstance().post(new BusEvent(18));
        idle();
        assertEquals(View.VISIBLE, callLog.mRlLoading.getVisibility());
        assertEquals(View.GONE, callLog.mRcvCalllog.getVisibility());
        loadCallLog();
        assertShown(callLog.mRcvCalllog);
        assertEquals(1, rows());
    }
}
