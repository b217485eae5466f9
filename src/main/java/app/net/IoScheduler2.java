/*
 * Factory for an RxJava transformer; subscribeOn sets where subscription and upstream work run,
 * wherever it is composed.
 */
package app.net;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/** First step of every request chain: the request runs on the io scheduler. */
public final class IoScheduler2 {

    private IoScheduler2() {
    }

    public static <T> ObservableTransformer<T, T> create() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
