/*
 * Adapts RxJava's Observer to a simpler contract: each item goes to onSuccess, and a Throwable
 * becomes a message string that is passed to onError, followed by a synthetic onComplete.
 */
package app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The observer every ApiService request is subscribed with. A presenter gets four calls:
 * {@link #onSubscribe(Disposable)} when the request starts, then either {@link #onSuccess(Object)}
 * with the reply or {@link #onError(String)} with the failure's message, and last
 * {@link #onComplete()} in both cases, so whatever the finish step does (hiding the loading
 * indicator) happens after a failure as well.
 */
public abstract class ResultObserver<T> implements Observer<T> {

    @Override
    public abstract void onSubscribe(Disposable d);

    public abstract void onSuccess(T t);

    public abstract void onError(String message);

    @Override
    public abstract void onComplete();

    @Override
    public final void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public final void onError(Throwable e) {
        onError(messageOf(e));
        // An Observable ends with onError or onComplete, never both, so after a failure this call
        // is the only way onComplete is reached.
        onComplete();
    }

    /** The failure's own message, or its class name when it carries none. */
    static String messageOf(Throwable e) {
        // For example, a NullPointerException with no message gives "NullPointerException".
        String message = e.getMessage();
        if (message == null || message.isEmpty()) {
            message = e.getClass().getSimpleName();
        }
        return message;
    }
}
