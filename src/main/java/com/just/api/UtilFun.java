/*
 * Writes 32- and 16-bit values into frames least significant byte first, and zeroes whole frames;
 * callers must leave room past the offset.
 */
package com.just.api;

/**
 * Byte helpers for command frames. Ints go least significant byte first, as the terminal's native
 * side reads them as little-endian C ints.
 */
public class UtilFun {

	public static void int32ToBytes(byte[] buf, int offset, int value) {
		for (int i = 0; i < 4; i++) {
			// For 0x0A0B0C0D at offset 0 this stores 0D 0C 0B 0A.
			buf[offset + i] = (byte) (value >> (8 * i));
		}
	}

	public static void Int16ToBytes(byte[] buf, int offset, int value) {
		buf[offset] = (byte) value;
		buf[offset + 1] = (byte) (value >> 8);
	}

	/**
	 * Wipes a frame that held key or PIN material.
	 */
	public static void clearByte(byte[] buf) {
		java.util.Arrays.fill(buf, (byte) 0);
	}
}
