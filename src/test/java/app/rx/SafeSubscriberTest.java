/*
 * Checks that SafeSubscriber lets at most one terminal event reach the wrapped TestSubscriber.
 * Once onCompleted has passed, a later onError, onCompleted or onNext is dropped. Once onError has
 * passed, a later onCompleted is dropped. In both cases the wrapped subscriber ends unsubscribed.
 */
package app.rx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class SafeSubscriberTest {

    @Test
    public void deliversOneTerminalEventOnly() {
        TestSubscriber<Integer> completed = new TestSubscriber<>();
        SafeSubscriber<Integer> safe = new SafeSubscriber<>(completed);
        safe.onNext(1);
        safe.onCompleted();
        safe.onError(new IllegalStateException("late"));
        safe.onCompleted();
        safe.onNext(2);
        // Only 1 arrives, because 2 was sent after completion.
        completed.assertValue(1);
        completed.assertCompleted();
        completed.assertNoErrors();
        completed.assertUnsubscribed();

        TestSubscriber<Integer> failed = new TestSubscriber<>();
        safe = new SafeSubscriber<>(failed);
        safe.onError(new IllegalStateException("first"));
        safe.onCompleted();
        failed.assertNotCompleted();
        failed.assertError(IllegalStateException.class);
        failed.assertUnsubscribed();
    }
}
