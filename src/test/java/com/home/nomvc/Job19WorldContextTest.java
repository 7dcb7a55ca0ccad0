/*
 * Checks WorldContext mapping rules, class registration on signals and the bootstrap sequence,
 * under Robolectric because the bootstrap complete listeners run on the main looper. Each test
 * builds its own context, while the order list and ClassSignalTest.heard are static and cleared
 * first. The bootstrap test traces one full run: bootstrap listeners, then init of every mapped
 * model in mapping order, then initComplete, and only after the looper is idled, the complete
 * listeners.
 */
package com.home.nomvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.home.nomvc.context.signals.init.Initializable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job19WorldContextTest {

    static final List<String> order = new ArrayList<String>();

    /**
     * init logs the runtime class name, so an Other instance logs "init Other".
     */
    public static class Model implements Initializable {
        @Override
        public void init() {
            order.add("init " + getClass().getSimpleName());
        }
    }

    public static class Other extends Model {
    }

    @Test
    public void keyMappedAsModelCanNotBeMappedAsClassAndTheReverse() {
        WorldContext context = new WorldContext();
        context.mapModel(Model.class, new Model());
        // Other is mapped as a class, so each getModel creates a new Other.
        context.mapClass(Other.class, Other.class);
        try {
            // A key mapped as a model can't be mapped as a class, and the reverse, each throwing
            // IllegalArgumentException.
            context.mapClass(Model.class, Model.class);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            context.mapModel(Other.class, new Other());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // A model mapping hands out one instance; a class mapping hands out a new one each time.
        assertSame(context.getModel(Model.class), context.getModel(Model.class));
        assertNotSame(context.getModel(Other.class), context.getModel(Other.class));
    }

    @Test
    public void handlerClassRegisteredAsNotReusableIsNewOnEachDispatch() {
        ClassSignalTest.heard.clear();
        WorldContext context = new WorldContext();
        // Not reusable, so each dispatch from the context's signal gets a new Counter.
        context.registerToSignal(ClassSignalTest.Completing.class, ClassSignalTest.Counter.class, false);
        context.getSignal(ClassSignalTest.Completing.class).completeHandler();
        context.getSignal(ClassSignalTest.Completing.class).completeHandler();
        assertNotSame(ClassSignalTest.heard.get(0), ClassSignalTest.heard.get(1));
    }

    @Test
    public void bootstrapRunsInOrderOnceAndLateListenersAreCalledAtOnce() {
        order.clear();
        final WorldContext context = new WorldContext();
        context.mapModel(Model.class, new Model());
        // This listener maps Other while the bootstrap runs, and Other is still initialised in the
        // same run.
        context.SIGNALS.bootstrap.addListener(() -> {
            order.add("bootstrap");
            context.mapModel(Other.class, new Other());
        });
        context.SIGNALS.initComplete.addListener(() -> order.add("initComplete"));
        context.registerToBoostrapComplete(() -> order.add("complete"));

        context.bootstrapHandler();
        // Model was mapped before Other, so its init comes first.
        assertEquals(List.of("bootstrap", "init Model", "init Other", "initComplete"), order);
        // The complete listeners are posted to the main looper, so "complete" appears only after
        // it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("complete", order.get(4));

        // After bootstrap, models are initialised at once and late listeners called at once.
        context.mapModel(String.class, new Other());
        context.registerToBoostrapComplete(() -> order.add("late"));
        // Indexes 5 and 6 follow the five entries logged so far.
        assertEquals(List.of("init Other", "late"), order.subList(5, 7));
        assertTrue(context.isBoostrapCompleted());
        try {
            // A second bootstrap throws.
            context.bootstrapHandler();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
