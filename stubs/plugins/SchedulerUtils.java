/** Stand-in for RxAndroid's RxAndroidPlugins (io.reactivex.rxjava2:rxandroid, an AAR not served here): the lazily made main-thread scheduler and the point where it is looked up. */
package plugins;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class SchedulerUtils {

    private SchedulerUtils() {
    }

    /**
     * A scheduler that calls source only when it is first used (or resolved), then keeps and
     * forwards to the scheduler source gave.
     */
    public static Scheduler lazy(Callable<Scheduler> source) {
        if (source == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Source is called on first use rather than here, whereas
        // RxAndroidPlugins.initMainThreadScheduler calls it at once and passes it through any init
        // handler that is set.
        return new LazyScheduler(source);
    }

    /** The scheduler to use for s: the one a lazy scheduler stands for, else s itself. */
    public static Scheduler resolve(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // No handler is applied, whereas RxAndroidPlugins.onMainThreadScheduler passes the
        // scheduler through onMainThreadHandler when one is set; here a lazy scheduler is only
        // unwrapped.
        if (scheduler instanceof LazyScheduler) {
            return ((LazyScheduler) scheduler).get();
        }
        return scheduler;
    }

    private static final class LazyScheduler extends Scheduler {
        private final Callable<Scheduler> source;
        private volatile Scheduler scheduler;

        LazyScheduler(Callable<Scheduler> source) {
            this.source = source;
        }

        Scheduler get() {
            Scheduler s = scheduler;
            if (s == null) {
                synchronized (this) {
                    s = scheduler;
                    if (s == null) {
                        try {
                            s = source.call();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                        if (s == null) {
                            throw new NullPointerException("Scheduler Callable returned null");
                        }
                        scheduler = s;
                    }
                }
            }
            return s;
        }

        @Override
        public Worker createWorker() {
            return get().createWorker();
        }

        @Override
        public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            return get().scheduleDirect(run, delay, unit);
        }
    }
}
