/*
 * Drives BcmDrvSv and PosDevice under Robolectric, checking that open and close events, pushed
 * data, unsolicited fack commands and reconnects reach the registered listeners. Listener calls
 * are posted to the main looper, so each test runs idle() before reading what a listener recorded;
 * without it the lists would still be empty.
 */
package com.just.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 1 to 3: connection, reconnect and events, against the native bridge stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BcmDrvSvTest {

	private static void idle() {
		// Runs every message queued on the main looper, which is where listener callbacks are
		// delivered.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<int[]> watchStates(PosDevice dev) {
		List<int[]> states = new ArrayList<>();
		dev.setOnDeviceStateListener((id, state, info) -> states.add(new int[] {id, state}));
		return states;
	}

	@Test
	public void openAndCloseReachStateListener() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PRINTER);
		List<int[]> states = watchStates(dev);
		// There is no DeviceOpen call here, because construction already queued the open event.
		assertEquals(0, dev.DeviceClose(0));
		idle();

		assertEquals(2, states.size());
		assertArrayEquals(new int[] {Device.DEV_ID_PRINTER, Device.ACT_OPEN_ID}, states.get(0));
		assertArrayEquals(new int[] {Device.DEV_ID_PRINTER, Device.ACT_CLOSE_ID}, states.get(1));

		// The bridge refuses an id outside 0 to 10, and open and close report its code.
		PosDevice bad = new PosDevice(Device.DEV_ID_MIN);
		assertEquals(-22, bad.DeviceOpen(0));
		assertEquals(-22, bad.DeviceClose(0));
	}

	@Test
	public void pushedDataComesBackThroughOnDataInAndPullData() {
		BcmDrvSv dev = new BcmDrvSv(Device.DEV_ID_NFC_CARD);
		List<byte[]> received = new ArrayList<>();
		List<Integer> types = new ArrayList<>();
		dev.setOnDataInListener(event -> {
			received.add(event.weakRefData.get().clone());
			types.add(event.mDataType);
		});

		// Only the first 3 of the 4 bytes are pushed, and that count is returned; the data type is
		// the device id.
		assertEquals(3, dev.PushData(new byte[] {1, 2, 3, 4}, 3));
		idle();
		assertEquals(1, received.size());
		assertArrayEquals(new byte[] {1, 2, 3}, received.get(0));
		assertEquals(Device.DEV_ID_NFC_CARD, (int) types.get(0));

		byte[] pulled = new byte[8];
		// Pulling into 8 bytes returns the 3 pushed bytes and leaves the rest zero.
		assertEquals(3, dev.PullData(pulled, pulled.length));
		assertArrayEquals(new byte[] {1, 2, 3, 0, 0, 0, 0, 0}, pulled);
	}

	@Test
	public void brokenPipeReconnectsExceptForMagGuomiAndFack() {
		PosDevice dev = new PosDevice(Device.DEV_ID_SYS);
		List<int[]> states = watchStates(dev);
		// Drains and clears the open event from construction, so only reconnect events are
		// counted.
		idle();
		states.clear();

		// Tears down the native link so the next command hits a broken pipe.
		BcmDrvSv.nativeUninit();
		// Mag, guomi and fack commands report the broken pipe, or null for hello, without
		// reconnecting, so no state event appears.
		assertEquals(PosDevice.LINUX_STDERR_BROKEN_PIPE, dev.magCardOpen());
		assertNull(dev.magCardHello("hi"));
		assertEquals(PosDevice.LINUX_STDERR_BROKEN_PIPE, dev.guomiHandShake());
		assertEquals(PosDevice.LINUX_STDERR_BROKEN_PIPE, dev.setIccardApduTimeout(100));
		assertTrue(states.isEmpty());

		// A sys command reconnects and succeeds in one call, posting close then open.
		assertEquals("hi", dev.sysHello("hi"));
		idle();
		assertEquals(2, states.size());
		assertArrayEquals(new int[] {Device.DEV_ID_SYS, Device.ACT_CLOSE_ID}, states.get(0));
		assertArrayEquals(new int[] {Device.DEV_ID_SYS, Device.ACT_OPEN_ID}, states.get(1));
		assertEquals("mag", dev.magCardHello("mag"));
	}

	@Test
	public void unsolicitedFackCommandReachesOnJustUevent() throws Exception {
		PosDevice dev = new PosDevice(Device.DEV_ID_FACK);
		List<Object[]> events = new ArrayList<>();
		dev.setOnJustUeventListener((code, value, buf) -> events.add(new Object[] {code, value, buf}));
		assertEquals(0, dev.callbackInit(Device.DEV_ID_FACK, 1));

		byte[] pin = {9, 8, 7};
		// The unsolicited pin code returns 3 and posts the code, length and data to onJustUevent.
		assertEquals(3, dev.doJustCmd(Device.DEV_ID_FACK, PosDevice.POS_CMD_FACK_GET_PIN_UNSOLI, pin, new byte[4]));
		idle();

		assertEquals(1, events.size());
		assertEquals(PosDevice.POS_CMD_FACK_GET_PIN_UNSOLI, events.get(0)[0]);
		assertEquals(3, events.get(0)[1]);
		assertArrayEquals(pin, (byte[]) events.get(0)[2]);

		// A fack command message is handled on the looper without reaching the listener.
		Method post = BcmDrvSv.class.getDeclaredMethod("postEventFromNative",
				Object.class, int.class, int.class, int.class, Object.class);
		post.setAccessible(true);
		post.invoke(null, new WeakReference<BcmDrvSv>(dev), BcmDrvSv.MSG_FACK_CMD, 0, 0, null);
		idle();
		// The count is still 1, because the MSG_FACK_CMD message was consumed without a uevent.
		assertEquals(1, events.size());
	}

	@Test
	public void callMethodsNeedAListener() {
		PosDevice dev = new PosDevice(Device.DEV_ID_SYS);
		// With no listener set, each call method reports false instead of throwing.
		assertFalse(dev.callOnDataIn(null));
		assertFalse(dev.callOnDeviceStateChange(0, Device.ACT_OPEN_ID));
		assertFalse(dev.callJustUevent(1, 2, null));

		// A listener of one kind leaves the others unset.
		List<Integer> codes = new ArrayList<>();
		dev.setOnJustUeventListener((code, value, buf) -> codes.add(code));
		assertFalse(dev.callOnDataIn(null));
		assertFalse(dev.callOnDeviceStateChange(0, Device.ACT_OPEN_ID));
		assertTrue(dev.callJustUevent(5, 0, null));
		assertEquals(Arrays.asList(5), codes);
	}
}
