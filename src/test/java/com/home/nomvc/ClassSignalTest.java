/*
 * Checks a ClassSignal's listeners registered by class and by instance. A class added as reusable
 * is created once when added and that one object hears every dispatch; a class added as not
 * reusable gets a new object for each dispatch. Counter records itself in the shared heard list,
 * so which objects heard a dispatch can be compared by identity. Completing both extends the
 * signal and implements its listener interface, so calling completeHandler on it dispatches.
 */
package com.home.nomvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.home.signals.common_signals.complete.ICompleteSignal;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ClassSignalTest {

    /**
     * Static and shared with Job19WorldContextTest, so each test clears it before use.
     */
    static final List<Object> heard = new ArrayList<Object>();

    public static class Counter implements ICompleteSignal {
        @Override
        public void completeHandler() {
            heard.add(this);
        }
    }

    /**
     * The type argument ICompleteSignal is the listener interface whose one method BaseSignal
     * invokes on each listener.
     */
    public static class Completing extends ClassSignal<ICompleteSignal> implements ICompleteSignal {
        @Override
        public void completeHandler() {
            dispatch();
        }
    }

    @Test
    public void reusableClassListenerIsKeptAndOtherClassListenerIsNewEachDispatch() {
        heard.clear();
        Completing kept = new Completing();
        assertFalse(kept.isHaveListeners());
        // A reusable add returns the instance it created, so the test can compare it with what
        // heard the dispatches.
        Object instance = kept.addListener(Counter.class, true);
        // Adding the same class again returns null.
        assertEquals(null, kept.addListener(Counter.class, true));
        kept.completeHandler();
        kept.completeHandler();
        assertTrue(kept.isHaveListeners());
        assertEquals(List.of(instance, instance), heard);

        heard.clear();
        Completing fresh = new Completing();
        // A duplicate add is ignored: two dispatches give two entries, not four.
        fresh.addListener(Counter.class, false);
        fresh.addListener(Counter.class, false);
        fresh.completeHandler();
        fresh.completeHandler();
        assertEquals(2, heard.size());
        assertNotSame(heard.get(0), heard.get(1));

        heard.clear();
        // Each removal uses the same reusable flag as its add, and afterwards neither signal calls
        // anything.
        kept.removeListener(Counter.class, true);
        fresh.removeListener(Counter.class, false);
        kept.completeHandler();
        fresh.completeHandler();
        assertTrue(heard.isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void reusableClassThatCanNotBeCreatedIsRefused() {
        // An interface has no constructor, so it can't be created and the add throws.
        new Completing().addListener(ICompleteSignal.class, true);
    }

    @Test
    public void instanceListenerIsCalledAsItself() {
        heard.clear();
        Completing signal = new Completing();
        Counter counter = new Counter();
        // An object passed in is called itself, not a new instance of its class.
        signal.addListener(counter);
        signal.completeHandler();
        assertSame(counter, heard.get(0));
    }
}
