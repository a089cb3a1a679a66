/*
 * Loads the device call log on the io scheduler and delivers it to a CallLogView on the main
 * thread, turning any failure into showNoData. attachView must run before initData, since both
 * callbacks use the view. addToBlackList writes through GreenDaoHelper and then reloads.
 * deleteCallLog only removes the provider row and does not reload.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog.Calls;

import com.welvelio.callshow.bean.BlackInfoBean;
import com.welvelio.callshow.bean.CallLogBean;
import com.welvelio.callshow.db.GreenDaoHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reads the device's call log off the main thread and hands it to the attached view.
 */
public class CallLogPresenter {
    /**
     * Column order here fixes the cursor indexes 0 to 6 read in readCallLogs, so reordering one
     * means reordering both.
     */
    private static final String[] PROJECTION = {Calls._ID, Calls.CACHED_NAME, Calls.NUMBER, Calls.TYPE,
            Calls.DATE, Calls.CACHED_LOOKUP_URI, Calls.CACHED_PHOTO_URI};
    private final Context context;
    private final GreenDaoHelper greenDaoHelper;
    private CallLogView view;

    @Inject
    public CallLogPresenter(Context context, GreenDaoHelper greenDaoHelper) {
        this.context = context;
        this.greenDaoHelper = greenDaoHelper;
    }

    public void attachView(CallLogView view) {
        this.view = view;
    }

    public void initData() {
        Observable.fromCallable(this::readCallLogs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callLogs -> {
                    // showCallLogs runs before showNoDataIfEmpty, so the view judges emptiness
                    // after it has the list; zero rows still arrive here rather than at the error
                    // branch.
                    view.showCallLogs(callLogs);
                    view.showNoDataIfEmpty();
                }, error -> view.showNoData());
    }

    /** Saves the number, then loads the call log again so that its rows show the mark. */
    public void addToBlackList(BlackInfoBean bean) {
        greenDaoHelper.save(bean);
        initData();
    }

    public void deleteCallLog(CallLogBean callLog) {
        context.getContentResolver().delete(Calls.CONTENT_URI, Calls._ID + "=?", new String[]{String.valueOf(callLog.get_id())});
    }

    private List<CallLogBean> readCallLogs() {
        // DEFAULT_SORT_ORDER puts the newest date first, so a call at 2000 comes before one at
        // 1000.
        Cursor cursor = context.getContentResolver().query(Calls.CONTENT_URI, PROJECTION, null, null, Calls.DEFAULT_SORT_ORDER);
        if (cursor == null) {
            // Thrown inside fromCallable, this reaches the error callback, and the view shows no
            // data.
            throw new IllegalStateException("The call log can't be read");
        }
        List<CallLogBean> callLogs = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                callLogs.add(new CallLogBean(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getInt(3), cursor.getLong(4), cursor.getString(5), cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
        return callLogs;
    }
}
