/*
 * Checks each PosDevice command by the frame it builds. The frame is echoed back, so the return
 * value is the frame length, and mRspMinBuff or the caller's output array holds its bytes. frame()
 * rebuilds the expected bytes with the same little-endian int layout UtilFun writes, and head()
 * trims a buffer to the part a command filled.
 */
package com.just.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 4 to 19: each device's commands against the stand-in, which accepts only the codes of the
 * device's own block and echoes the frame it got.
 */
@RunWith(RobolectricTestRunner.class)
public class PosDeviceTest {

	/** Joins ints, least significant byte first, and raw bytes into one frame. */
	private static byte[] frame(Object... parts) {
		// 512 bytes holds every frame built here, and putInt writes the least significant byte
		// first.
		ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
		for (Object p : parts) {
			if (p instanceof Integer) {
				b.putInt((Integer) p);
			} else {
				b.put((byte[]) p);
			}
		}
		return Arrays.copyOf(b.array(), b.position());
	}

	private static byte[] head(byte[] b, int n) {
		return Arrays.copyOf(b, n);
	}

	@Test
	public void system() {
		PosDevice dev = new PosDevice(Device.DEV_ID_SYS);
		assertEquals("ping", dev.sysHello("ping"));
		assertEquals(8, dev.sysHandShake(new byte[8]));
		assertEquals(8, dev.sysBeep(2000, 150));
		// The two beep ints, 2000 then 150, open the echoed frame.
		assertArrayEquals(frame(2000, 150), head(dev.mRspMinBuff, 8));
		assertEquals(0, dev.pedSyncTime());
		assertEquals(2, dev.monitorExeCmd("ls".getBytes()));
	}

	@Test
	public void icCard() {
		PosDevice dev = new PosDevice(Device.DEV_ID_IC_CARD);
		assertEquals(2, dev.icCardOpen((byte) 1, true));
		// Slot 1 and true are sent as the bytes 1 and 1.
		assertArrayEquals(new byte[] {1, 1}, head(dev.mRspMinBuff, 2));
		byte[] apdu = {0x00, (byte) 0xA4, 0x04, 0x00};
		byte[] resp = new byte[4];
		assertEquals(4, dev.icCardApdu(apdu, resp));
		assertArrayEquals(apdu, resp);
	}

	@Test
	public void nfcCard() {
		PosDevice dev = new PosDevice(Device.DEV_ID_NFC_CARD);
		byte[] apdu = {1, 2, 3, 4, 5};
		byte[] resp = new byte[16];
		assertEquals(8, dev.nfcCardApdu(apdu, new byte[] {(byte) 0xAA, (byte) 0xBB}, resp));
		// A length byte 5, the five APDU bytes and the two extra bytes make 8.
		assertArrayEquals(frame(new byte[] {5}, apdu, new byte[] {(byte) 0xAA, (byte) 0xBB}), head(resp, 8));
		resp = new byte[16];
		assertEquals(6, dev.nfcCardApdu(apdu, null, resp));
		// With null extra bytes only 6 are written, so the fresh buffer stays zero past them.
		assertArrayEquals(frame(new byte[] {5}, apdu, new byte[10]), resp);

		assertEquals(6, dev.nfcCardPoll((byte) 1, (byte) 2, 3000));
		assertArrayEquals(frame(new byte[] {1, 2}, 3000), head(dev.mRspMinBuff, 6));
	}

	@Test
	public void nfcMifare() {
		PosDevice dev = new PosDevice(Device.DEV_ID_NFC_CARD);
		byte[] key = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
		assertEquals(8, dev.nfcCardM1Authentication((byte) 4, (byte) 0x60, key));
		// The block byte, the 0x60 byte and the six key bytes make 8.
		assertArrayEquals(frame(new byte[] {4, 0x60}, key), head(dev.mRspMinBuff, 8));
		assertEquals(5, dev.nfcCardM1ValueDataSet((byte) 4, -2));
		// The value -2 is written as four bytes after the block byte, 5 bytes in all.
		assertArrayEquals(frame(new byte[] {4}, -2), head(dev.mRspMinBuff, 5));
	}

	@Test
	public void magCard() {
		PosDevice dev = new PosDevice(Device.DEV_ID_MAG_CARD);
		assertEquals("swipe", dev.magCardHello("swipe"));
		assertEquals(4, dev.magSetCheckLrc(1));
		assertArrayEquals(frame(1), head(dev.mRspMinBuff, 4));
	}

	@Test
	public void printer() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PRINTER);
		assertEquals("print", dev.printerHello("print"));
		// Twenty bytes are sent, but mRspMinBuff matches four ints exactly, so it keeps only the
		// first 16.
		assertEquals(20, dev.SprinterSetPara(384, 1, 3, 60, 10));
		assertArrayEquals(frame(384, 1, 3, 60), dev.mRspMinBuff);
	}

	@Test
	public void firmwareDownload() {
		PosDevice dev = new PosDevice(Device.DEV_ID_DOWN);
		assertEquals("down", dev.downHello("down"));
		assertEquals(3, dev.downWrite(new byte[] {7, 7, 7}));
		assertEquals(8, dev.downGetState(new byte[8]));
	}

	@Test
	public void pedBasics() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PED);
		assertEquals(5, dev.pedHandShake());
		assertEquals(16, dev.pedSetPinRegion(1, 2, 3, 4));
		assertArrayEquals(frame(1, 2, 3, 4), dev.mRspMinBuff);
		byte[] random = new byte[8];
		assertEquals(8, dev.pedGetRandom(8, random));
		// The echo of the count 8 and a zero int fills the 8-byte output.
		assertArrayEquals(frame(8, 0), random);
	}

	@Test
	public void pedKeys() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PED);
		assertEquals(32, dev.pedWritePinKey(1, 2, 3, new byte[16]));
		// Three ints and the key length 16 fill the 16-byte buffer, and the 16 key bytes bring the
		// total to 32.
		assertArrayEquals(frame(1, 2, 3, 16), dev.mRspMinBuff);
		byte[] out = new byte[9];
		assertEquals(9, dev.pedIsKeyExist("com.x".getBytes(), out));
		// The name goes length-prefixed: 4 bytes holding 5, then 5 name bytes, give 9.
		assertArrayEquals(frame(5, "com.x".getBytes()), out);
	}

	@Test
	public void pedPinEntry() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PED);
		byte[] random10 = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
		assertEquals(29, dev.pedStartPinBlock(new byte[] {4, 6}, random10, null, null));
		// Count 2, lengths 4 and 6, then the int 10 and ten random bytes; the return of 29 exceeds
		// the 16 bytes kept.
		assertArrayEquals(head(frame(2, new byte[] {4, 6}, 10, random10), 16), dev.mRspMinBuff);
		assertEquals(16, dev.pedGetPin(1, 0, "6222".getBytes(), new byte[] {4, 6}));
		// Two ints, the bytes 2, 4, 6 and 4, and the four bytes of 6222 fill exactly 16.
		assertArrayEquals(frame(1, 0, new byte[] {2, 4, 6, 4}, "6222".getBytes()), dev.mRspMinBuff);
	}

	@Test
	public void pedCryptoAndPasswords() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PED);
		byte[] data = {1, 2, 3, 4, 5, 6, 7, 8};
		byte[] out = new byte[20];
		assertEquals(20, dev.pedGetMac(1, 0, data, out));
		// Ints 1 and 0, the data length 8 and the data give the 20 bytes returned.
		assertArrayEquals(frame(1, 0, 8, data), out);
		assertEquals(12, dev.pedCheckPassword(2, "1234".getBytes()));
		// The int 2, length 4 and four password bytes make 12.
		assertArrayEquals(frame(2, 4, "1234".getBytes()), head(dev.mRspMinBuff, 12));
	}

	@Test
	public void pedSecureStore() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PED);
		byte[] index = "1".getBytes();
		byte[] name = "name".getBytes();
		byte[] pw = "pw".getBytes();
		// Save and delete return the fixed part plus more, growing with their trailing 3 and 4
		// bytes.
		assertEquals(108 + 3, dev.pedHsmSave(index, name, pw, 7, new byte[] {1, 2, 3}, 2));
		assertEquals(104 + 4, dev.pedHsmDelete(index, name, pw, 7, "0000".getBytes()));

		byte[] out = new byte[100];
		assertEquals(100, dev.pedHsmQueryCount(index, name, pw, 7, out));
		// Index, name and password are each zero-padded to 32 bytes, and the int 7 ends the
		// 100-byte fixed part.
		assertArrayEquals(frame(index, new byte[31], name, new byte[28], pw, new byte[30], 7), out);
	}

	@Test
	public void misc() {
		assertEquals(8, new PosDevice(Device.DEV_ID_MISC).guomiCrash());
	}

	@Test
	public void psamCard() {
		PosDevice dev = new PosDevice(Device.DEV_ID_PSAM);
		assertEquals("psam", dev.psamHello("psam"));
		assertEquals(8, dev.psamClose());
		byte[] atr = new byte[4];
		// Activation writes slot 3 and a 1 into atr and returns 2.
		assertEquals(2, dev.psamActivate((byte) 3, true, atr));
		assertArrayEquals(new byte[] {3, 1, 0, 0}, atr);
		assertEquals(1, dev.psamActivate((byte) 5, atr));
		// The shorter overload writes and returns just 1 byte, and the 1 at index 1 is left from
		// the previous call.
		assertArrayEquals(new byte[] {5, 1, 0, 0}, atr);
	}

	@Test
	public void guomiCard() {
		PosDevice dev = new PosDevice(Device.DEV_ID_GUOMI);
		assertEquals("gm", dev.guomiHello("gm"));
		byte[] apdu = {1, 2, 3, 4, 5};
		byte[] resp = new byte[7];
		assertEquals(7, dev.guomiApdu(apdu, 0x1234, resp));
		// 0x1234 goes as a 16-bit little-endian field, 34 12, ahead of the five APDU bytes.
		assertArrayEquals(frame(new byte[] {0x34, 0x12}, apdu), resp);
	}

	@Test
	public void commandTimeouts() {
		PosDevice dev = new PosDevice(Device.DEV_ID_FACK);
		assertEquals(8, dev.setIccardApduTimeout(5000));
		// The echo starts with the APDU command code, then the 5000 timeout.
		assertArrayEquals(frame(PosDevice.POS_CMD_ICCARD_APDU, 5000), head(dev.mRspMinBuff, 8));
	}
}
