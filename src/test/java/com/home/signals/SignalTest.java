/*
 * Checks dispatch order and listener changes during dispatch in the signal base. Permanent
 * listeners run before one-time listeners whatever the order they were added, and a one-time
 * listener runs in one dispatch only. Listeners added or removed while a dispatch runs take effect
 * at once, and an exception from a listener reaches the dispatching caller as itself.
 */
package com.home.signals;

import static org.junit.Assert.assertEquals;

import com.home.signals.common_signals.complete.CompleteSignal;
import com.home.signals.common_signals.complete.ICompleteSignal;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SignalTest {

    /**
     * JUnit makes a new test object for each test, so this list starts empty each time.
     */
    private final List<String> calls = new ArrayList<String>();

    /**
     * Each listener records its name, so the list shows the order of calls.
     */
    private ICompleteSignal listener(final String name) {
        return new ICompleteSignal() {
            @Override
            public void completeHandler() {
                calls.add(name);
            }
        };
    }

    @Test
    public void oneTimeListenerFiresOnceAfterPermanentOnes() {
        CompleteSignal signal = new CompleteSignal();
        signal.addOnce(listener("once"));
        signal.addListener(listener("always"));

        signal.completeHandler();
        signal.completeHandler();

        // "once" was added first but runs after "always", and only in the first dispatch.
        assertEquals(List.of("always", "once", "always"), calls);
    }

    @Test
    public void oneTimeListenerAddedDuringDispatchFiresInThatDispatch() {
        final CompleteSignal signal = new CompleteSignal();
        signal.addOnce(new ICompleteSignal() {
            @Override
            public void completeHandler() {
                calls.add("first");
                // A one-time listener added inside a dispatch runs in that same dispatch.
                signal.addOnce(listener("added"));
            }
        });

        signal.completeHandler();

        assertEquals(List.of("first", "added"), calls);
    }

    @Test
    public void listenerRemovingItselfDuringDispatchLetsTheNextOneRun() {
        final CompleteSignal signal = new CompleteSignal();
        signal.addListener(new ICompleteSignal() {
            @Override
            public void completeHandler() {
                calls.add("leaving");
                // Removing itself mid-dispatch doesn't skip "staying", and the second dispatch
                // calls only "staying".
                signal.removeListener(this);
            }
        });
        signal.addListener(listener("staying"));

        signal.completeHandler();
        signal.completeHandler();

        assertEquals(List.of("leaving", "staying", "staying"), calls);
    }

    @Test(expected = IllegalStateException.class)
    public void listenerExceptionReachesCallerUnwrapped() {
        CompleteSignal signal = new CompleteSignal();
        signal.addListener(new ICompleteSignal() {
            @Override
            public void completeHandler() {
                // BaseSignal rethrows a RuntimeException cause as is, so the test sees
                // IllegalStateException rather than InvocationTargetException.
                throw new IllegalStateException("boom");
            }
        });
        signal.completeHandler();
    }
}
