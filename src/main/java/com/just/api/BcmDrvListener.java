/*
 * Callback interfaces that BcmDrvSv calls on its handler's looper for incoming data, device state
 * changes and uevents.
 */
package com.just.api;

public class BcmDrvListener {

	public interface OnDataInListener {
		/**
		 * Called when the BcmDrv data delivery successful
		 */
		public void OnDataIn(BcmDrvEvent drv_event);
	}

	public interface OnDeviceStateListener {
		public void OnDeviceStateChange(int device_id, int device_state, byte[] state_info);
	}
	
	public interface OnJustUeventListener {
		public void OnJustUevent(int code, int value, byte[] buf);
	}
}
