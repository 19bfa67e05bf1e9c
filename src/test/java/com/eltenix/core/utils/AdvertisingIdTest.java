/*
 * Tests DeviceInfo.requestAdvertisingId under Robolectric. A listener must get a non-empty ID, and
 * a null listener must finish without logging under the "ElteNix" tag. Each test waits on a
 * CountDownLatch with a ten-second bound, because the result arrives after the call returns.
 */
package com.eltenix.core.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void listenerReceivesTheAdvertisingId() throws InterruptedException {
		AtomicReference<String> received = new AtomicReference<>();
		CountDownLatch done = new CountDownLatch(1);
		// The latch is counted down only after the ID is stored, so once await succeeds, received
		// already holds the value.
		DeviceInfo.requestAdvertisingId(context, id -> {
			received.set(id);
			done.countDown();
		});
		// await returns false if ten seconds pass, so a listener that is never called fails the
		// test instead of hanging the run.
		assertTrue(done.await(10, TimeUnit.SECONDS));
		assertFalse(received.get().isEmpty());
	}

	@Test
	public void nullListenerRunsWithoutError() throws InterruptedException {
		DeviceInfo.requestAdvertisingId(context, null);
		// the task runs on AsyncTask's serial executor: what is queued after it runs once it has ended
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(10, TimeUnit.SECONDS));
		// An empty log list for that tag shows that the null listener caused no logged error.
		assertTrue(ShadowLog.getLogsForTag("ElteNix").isEmpty());
	}
}
