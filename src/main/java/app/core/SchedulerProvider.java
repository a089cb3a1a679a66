package app.core;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class SchedulerProvider {
    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
