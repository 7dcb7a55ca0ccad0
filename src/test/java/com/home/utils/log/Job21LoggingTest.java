/*
 * Checks the two log machines through MyLog's shared instance, under Robolectric so ShadowLog
 * captures android.util.Log calls. Each test sets the machine itself, as it is global state. The
 * Android machine writes under the tag "MyLog", starting with the caller's class and method and
 * then each argument followed by a space; the production machine writes nothing.
 */
package com.home.utils.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.home.utils.log.machines.AndroidLogger;
import com.home.utils.log.machines.ProductionLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job21LoggingTest {

    @Test
    public void androidLoggerNamesItsCallerAndFormatsListsAndNulls() {
        ShadowLog.clear();
        MyLog.setLogMachine(new AndroidLogger());
        // Traced, this gives "Job21LoggingTest.androidLoggerNamesItsCallerAndFormatsListsAndNulls
        // size [1, 2] [] ", lists in their toString form.
        MyLog.getInstance().log("size", List.of(1, 2), List.of());
        // A null argument is written as "null".
        MyLog.getInstance().error("broken", null);
        // A throwable given first is attached to the entry, not written into the text.
        MyLog.getInstance().error(new IllegalStateException("cause"), "failed");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyLog");
        // All three calls go under the one tag "MyLog".
        assertEquals(3, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("Job21LoggingTest.androidLoggerNamesItsCallerAndFormatsListsAndNulls size [1, 2] [] ", logs.get(0).msg);
        assertTrue(logs.get(1).msg.endsWith(" broken null "));
        assertEquals("cause", logs.get(2).throwable.getMessage());
    }

    @Test
    public void productionLoggerStaysSilent() {
        ShadowLog.clear();
        MyLog.setLogMachine(new ProductionLogger());
        MyLog.getInstance().log("quiet");
        MyLog.getInstance().warning(Arrays.asList("a"));
        assertTrue(ShadowLog.getLogsForTag("MyLog").isEmpty());
    }
}
