/*
 * Supplies one RxJava Scheduler that runs work on the Android main looper. It is built on first
 * use through a holder class and passes through SchedulerUtils both when it is declared and each
 * time it is fetched.
 */
package schedulers;

import android.os.Handler;
import android.os.Looper;

import plugins.SchedulerUtils;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class MainThreadSchedulers {

    /** Holds the main-thread scheduler so it is only created on first use. */
    public static final class MainThreadHolder {
        /**
         * The JVM initializes this nested class only when the field is first read, so the
         * main-looper Handler is created at that moment, inside the Callable.
         */
        public static final Scheduler MAIN_THREAD_SCHEDULER =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    public static final Scheduler MAIN_THREAD =
            SchedulerUtils.lazy(new Callable<Scheduler>() {
                @Override
                public Scheduler call() throws Exception {
                    return MainThreadHolder.MAIN_THREAD_SCHEDULER;
                }
            });

    public static Scheduler mainThread() {
        return SchedulerUtils.resolve(MAIN_THREAD);
    }

}
