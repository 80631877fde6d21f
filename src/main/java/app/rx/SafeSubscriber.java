/*
 * Delegates to a wrapped subscriber, setting the done flag before each terminal call so later
 * onNext, onCompleted and onError calls do nothing. Failures thrown by the wrapped subscriber go
 * to RxJavaHooks.onError and are rethrown as RxJava's failure exceptions, and each terminal path
 * tries to unsubscribe.
 */
package app.rx;

import java.util.Arrays;

import rx.Subscriber;

import rx.exceptions.Exceptions;

import rx.plugins.RxJavaHooks;

import rx.exceptions.CompositeException;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.exceptions.UnsubscribeFailedException;

/**
 * Wraps a subscriber so that it receives at most one terminal event and is
 * unsubscribed afterwards.
 */
public class SafeSubscriber<T> extends Subscriber<T> {

    public final Subscriber<? super T> actual;
    public boolean done;

    public SafeSubscriber(Subscriber<? super T> actual) {
        // super(actual) shares actual's subscription list, so unsubscribe here also unsubscribes
        // actual.
        super(actual);
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        if (done) return;
        // done is set before delegating, so a reentrant call made from inside actual is already
        // ignored.
        done = true;
        try {
            actual.onCompleted();
        } catch (Throwable e) {
            // Fatal errors are rethrown as they are; any other failure becomes
            // OnCompletedFailedException.
            Exceptions.throwIfFatal(e);
            RxJavaHooks.onError(e);
            throw new OnCompletedFailedException(e.getMessage(), e);
        } finally {
            // The finally block runs unsubscribe whether completion returned or threw.
            try {
                unsubscribe();
            } catch (Throwable t) {
                RxJavaHooks.onError(t);
                throw new UnsubscribeFailedException(t.getMessage(), t);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The fatal check comes before the done check, so fatal errors escape even after
        // termination.
        Exceptions.throwIfFatal(e);
        if (done) {
            return;
        }
        done = true;
        reportError(e);
    }

    public void reportError(Throwable e) {
        RxJavaHooks.onError(e);

        try {
            actual.onError(e);
        } catch (OnErrorNotImplementedException e2) {
            try {
                unsubscribe();
            } catch (Throwable unsubscribeException) {
                RxJavaHooks.onError(unsubscribeException);
                throw new RuntimeException("Observer.onError not implemented and error while unsubscribing.", new CompositeException(Arrays.asList(e, unsubscribeException)));
            }
            throw e2;
        } catch (Throwable e2) {
            RxJavaHooks.onError(e2);
            try {
                unsubscribe();
            } catch (Throwable unsubscribeException) {
                RxJavaHooks.onError(unsubscribeException);
                throw new OnErrorFailedException("Error occurred when trying to propagate error to Observer.onError and during unsubscription.", new CompositeException(Arrays.asList(e, e2, unsubscribeException)));
            }
            throw new OnErrorFailedException("Error occurred when trying to propagate error to Observer.onError", new CompositeException(Arrays.asList(e, e2)));
        }
        // This is reached only when actual.onError returned normally.
        try {
            unsubscribe();
        } catch (RuntimeException unsubscribeException) {
            RxJavaHooks.onError(unsubscribeException);
            throw new OnErrorFailedException(unsubscribeException);
        }
    }

    @Override
    public void onNext(T args) {
        try {
            if (!done) {
                actual.onNext(args);
            }
        } catch (Throwable e) {
            // throwOrReport rethrows fatal errors and otherwise sends e to this.onError, which
            // ends the stream.
            Exceptions.throwOrReport(e, this);
        }
    }
}
