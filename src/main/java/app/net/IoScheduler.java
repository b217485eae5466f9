/*
 * Factory for an RxJava transformer; observeOn moves only the downstream callbacks, so upstream
 * work keeps its own scheduler.
 */
package app.net;

import io.reactivex.ObservableTransformer;
import schedulers.MainThreadSchedulers;

/** Second step of every request chain: the reply is delivered on the main thread. */
public final class IoScheduler {

    private IoScheduler() {
    }

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.observeOn(MainThreadSchedulers.mainThread());
    }
}
