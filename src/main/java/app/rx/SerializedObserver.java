/*
 * Lets several threads call onNext, onCompleted and onError while the wrapped observer receives
 * them one at a time. Under the monitor, the first caller that finds emitting false becomes the
 * emitter; other callers append a NotificationLite wrapper to the queue and return. After its own
 * onNext, the emitter drains the queue until it finds it empty. terminated is volatile, so a fast
 * check outside the lock can drop calls after a terminal event, and it is checked again inside the
 * lock.
 */
package app.rx;

import rx.Observer;

import rx.exceptions.Exceptions;

import rx.exceptions.OnErrorThrowable;
import rx.internal.operators.NotificationLite;

/**
 * Serializes calls to the wrapped observer: notifications arriving while
 * another one is being delivered are queued and delivered afterwards.
 */
public class SerializedObserver<T> implements Observer<T> {

    public final Observer<? super T> actual;

    /**
     * Every write to emitting happens while holding the monitor.
     */
    public boolean emitting;
    public volatile boolean terminated;

    public ObjectQueue queue;

    public SerializedObserver(Observer<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            // A terminal event that arrives while another thread is emitting is queued, and the
            // emitter delivers it after the items ahead of it.
            if (emitting) {
                ObjectQueue q = queue;
                if (q == null) {
                    q = new ObjectQueue();
                    queue = q;
                }
                q.add(NotificationLite.completed());
                return;
            }
            emitting = true;
        }
        actual.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        Exceptions.throwIfFatal(e);
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            terminated = true;
            if (emitting) {
                ObjectQueue q = queue;
                if (q == null) {
                    q = new ObjectQueue();
                    queue = q;
                }
                q.add(NotificationLite.error(e));
                return;
            }
            emitting = true;
        }
        actual.onError(e);
    }

    @Override
    public void onNext(T t) {
        if (terminated) {
            return;
        }
        synchronized (this) {
            if (terminated) {
                return;
            }
            if (emitting) {
                ObjectQueue q = queue;
                if (q == null) {
                    q = new ObjectQueue();
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        try {
            actual.onNext(t);
        } catch (Throwable e) {
            terminated = true;
            // throwOrReport rethrows fatal errors and otherwise passes e, with t attached, to
            // actual.onError.
            Exceptions.throwOrReport(e, actual, t);
            return;
        }

        // Deliver whatever was queued while this call was emitting.
        while (true) {
            // Each round takes the whole queue under the lock and delivers it outside the lock.
            // emitting is cleared only when the queue is found null, so an item queued meanwhile
            // is not left undelivered.
            for (int i = 0; i < 1024; i++) {
                ObjectQueue q;
                synchronized (this) {
                    q = queue;
                    if (q == null) {
                        emitting = false;
                        return;
                    }
                    queue = null;
                }

                for (Object o : q.items) {
                    // Slots past size are null, so the first null ends the batch.
                    if (o == null) {
                        break;
                    }

                    try {
                        // accept returns true for a completed or error notification, after which
                        // no further items are delivered.
                        if (NotificationLite.accept(actual, o)) {
                            terminated = true;
                            return;
                        }
                    } catch (Throwable e) {
                        terminated = true;
                        Exceptions.throwIfFatal(e);
                        // The value attached is t, the one passed to this onNext call, not the
                        // queued item that failed.
                        actual.onError(OnErrorThrowable.addValueAsLastCause(e, t));
                        return;
                    }
                }

            }
        }
    }

    public final static class ObjectQueue {

        /**
         * size counts the used slots of items.
         */
        public int size;
        public Object[] items;

        public void add(Object t) {
            int s = size;
            Object[] a = items;

            if (a == null) {
                a = new Object[16];
                items = a;
            } else if (s == a.length) {
                // Starts at 16 slots and grows by a quarter when full: 16, then 20, then 25.
                Object[] b = new Object[s + (s >> 2)];
                System.arraycopy(a, 0, b, 0, s);
                a = b;
                items = a;
            }

            a[s] = t;

            size = s + 1;
        }
    }
}
