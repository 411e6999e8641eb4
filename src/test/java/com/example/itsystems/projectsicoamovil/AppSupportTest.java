/*
 * Robolectric tests of helpers. They cover a timestamp's day and hour prefix, a blocking wait that
 * was already interrupted, and a deferred host that replays lifecycle calls once its delegate
 * arrives.
 */
package com.example.itsystems.projectsicoamovil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import app.background.AsyncRunner;
import app.date.DateUtils;
import app.lifecycle.ClientSettingsException;
import app.lifecycle.DeferredHost;
import app.lifecycle.ServiceException;

// Pieces of src/main/java/app that no screen runs today.
@RunWith(RobolectricTestRunner.class)
public class AppSupportTest {

    @Test
    public void timestampCountsAfternoonHoursFromNoon() {
        TimeZone zone = TimeZone.getDefault();
        // The offset moves the current UTC hour to 22. At 7 UTC, (22 - 7 + 36) % 24 - 12 gives -9,
        // and GMT-9 reads 22 on the previous day. The +36 keeps the sum positive, and the -12
        // keeps the offset within -12..+11.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // a zone where it is 22 o'clock now
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (22 - utcHour + 36) % 24 - 12)));
        try {
            Calendar now = Calendar.getInstance();
            // Day, month and year are joined without padding or separators, so day 5 of month 3
            // gives "53" followed by the year. The timestamp must start with that and then 22.
            String day = "" + now.get(Calendar.DATE) + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR);
            String timestamp = DateUtils.currentTimestamp();
            assertTrue(timestamp, timestamp.startsWith(day + 22));
        } finally {
            // Restoring the default zone keeps the change from leaking into later tests.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void interruptedWaitForABlockingTaskEndsAtOnce() {
        // The interrupt flag is set before the call, so the wait has to fail at once instead of
        // sleeping or waiting the full 60 seconds.
        Thread.currentThread().interrupt();
        assertThrows(InterruptedException.class, () -> new AsyncRunner("blocking", 0, 10).executeBlocking(() -> {
            Thread.sleep(300);
            return "done";
        }, 60000));
    }

    @Test
    public void startAndResumeWaitForTheDelegate() {
        List<String> calls = new ArrayList<>();
        ServiceException delegate = (ServiceException) Proxy.newProxyInstance(ServiceException.class.getClassLoader(),
                new Class<?>[] {ServiceException.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        List<ClientSettingsException<ServiceException>> listeners = new ArrayList<>();
        // attachListener only records the listener, so the delegate arrives when the test calls
        // onReady itself.
        DeferredHost<ServiceException> host = new DeferredHost<ServiceException>() {
            @Override
            protected void attachListener(ClientSettingsException<ServiceException> listener) {
                listeners.add(listener);
            }
        };
        // All three calls happen before the delegate exists, so the host has to queue them and
        // replay them in order.
        host.restoreState(new Bundle());
        host.onStart();
        host.onResume();
        listeners.get(0).onReady(delegate);

        assertEquals(Arrays.asList("restoreState", "start", "resume"), calls);
    }
}
