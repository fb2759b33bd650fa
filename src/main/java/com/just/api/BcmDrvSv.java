/*
 * Wraps a native driver library for one device id. The constructor connects by initialising the
 * native layer, creating a message handler, and opening the device, which registers a weak
 * reference to this object for callbacks. Native code posts events through postEventFromNative,
 * which forwards them to the handler. The handler routes state, data and uevent messages to
 * listeners held in a lazily created ListenerInfo. doJustCmd tries to connect again whenever the
 * object is not connected. DeviceClose unregisters and drops the handler, so later native events
 * are ignored.
 */
package com.just.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.just.api.BcmDrvListener.OnDataInListener;
import com.just.api.BcmDrvListener.OnDeviceStateListener;
import com.just.api.BcmDrvListener.OnJustUeventListener;

import java.lang.ref.WeakReference;

public class BcmDrvSv {
	/**
	 * Controls the debug logging in callOnDeviceStateChange and callJustUevent.
	 */
	boolean dbg = false;

	private static final String TAG = "BcmDrvSv";
	

	public static final int MSG_ERROR = 1;
	public static final int MSG_NOTIFY_STATS = 2;
	public static final int MSG_SEND_DATA = 3;
	public static final int MSG_JUST_UEVENT = 4;		
	/**
	 * The handler answers this code by posting a message with what 0, which matches no case and is
	 * logged as unknown.
	 */
	public static final int MSG_FACK_CMD = 9527;		

	public static final int LINUX_STDERR_BROKEN_PIPE = -32;
	/**
	 * doJustCmd returns this value, -107, when reconnecting fails.
	 */
	public static final int LINUX_STDERR_ENOTCONN = -107;

	static {
		// Runs when the class initialises, before any native method can be called.
		System.loadLibrary("BcmdrvSvJni");
	}
	private int deviceId;
	/**
	 * Passed to every native open, close, push, pull and register call; it stays 0 if nativeInit
	 * fails.
	 */
	private int mDeviceHashcode;
	private BcmDrvSv.ListenerInfo mListenerInfo;
	private BcmDrvEvent mEvent = null;
	private EventHandler mEventHandler;
	private boolean connectFlag = false;

	public static native int nativeInit();
	public static native int nativeUninit();
	
	public native int nativeRequestAction(int deviceId, int action, int hashcode, int reserve);
	public native int nativePushData(int deviceId, byte[] data, int hashcode, int reserve);
	public native int nativePullData(int deviceId, byte[] data, int hashcode, int reserve);
	public native int nativeDoJustCmd(int deviceId, int cmd, byte[] in_buff, byte[] out_buff);
	public native int nativeCallbackInit(Object bcmdrvsv_ref, int device_id,
			int hal_version, String package_name);

	public native int nativeRegisterListener(Object bcmdrvsv_ref,
			int deviceId, int hashcode);
	public native int nativeUnregisterListener(int hashcode);
	public BcmDrvSv(int device_id){
		deviceId = device_id;
		connectFlag = connect();
	}
	
	/**
	 * The order matters: callbackInit creates the handler first, and the hashcode is set before
	 * DeviceOpen passes it to the native side.
	 */
	private boolean connect() {
		Log.i(TAG, "connect ..." );
		int ret = BcmDrvSv.nativeInit();
		if (ret < 0) {
			connectFlag = false;
			return connectFlag;
		}
		connectFlag = true;

		callbackInit(deviceId, 1);

		mDeviceHashcode = this.hashCode();

		mEvent = new BcmDrvEvent(deviceId, 128);
		// connectFlag stays true whatever DeviceOpen returns.
		DeviceOpen(deviceId);
		Log.i(TAG, "doJustCmd: BcmdrvSv connected" );
		return connectFlag;
	}

	@SuppressWarnings("unused")
    private boolean reconnect(){

		DeviceClose(deviceId);
		BcmDrvSv.nativeUninit();
		
		BcmDrvSv.nativeInit();

		callbackInit(deviceId, 1);
		DeviceOpen(deviceId);
		return true;
	}
	
	/* ------------------------ Methods call to Native ------------------------ */
	
	protected int DeviceOpen(int reserve) {
		int ret = nativeRequestAction(deviceId, Device.ACT_OPEN_ID, mDeviceHashcode, reserve);
		// Only a weak reference is handed to native code, so registration does not keep this
		// object alive.
		nativeRegisterListener(new WeakReference<BcmDrvSv>(this), deviceId,
				mDeviceHashcode);
		return ret;
	}

	protected int DeviceClose(int reserve) {
		int ret = nativeRequestAction(deviceId, Device.ACT_CLOSE_ID, mDeviceHashcode, reserve);
		nativeUnregisterListener(mDeviceHashcode);
		// With no handler, postEventFromNative drops native events and callbackInit can create a
		// new one.
		mEventHandler = null;
		return ret;
	}

	protected int PushData(byte[] Values, int count) {
		// The count travels in the native reserve argument.
		return nativePushData(deviceId, Values, mDeviceHashcode, count);
	}

	protected int PullData(byte[] Values, int count) {
		return nativePullData(deviceId, Values, mDeviceHashcode, count);
	}

	/**
	 * The deviceId parameter shadows the field, so the command goes to the caller's device id.
	 */
	protected int doJustCmd(int deviceId, int code, byte[] in_buff, byte[] out_buff) {
		if (connectFlag == false) {
			Log.e(TAG, "doJustCmd: BcmdrvSv not connected" );
			if (connect() == false) {
				Log.e(TAG, "doJustCmd: connect BcmdrvSv Failed" );
				return LINUX_STDERR_ENOTCONN;
			}
		}
		return nativeDoJustCmd(deviceId, code, in_buff, out_buff);
	}

	/* ------------------------ API for java listener ------------------------ */
	
	static class ListenerInfo {
		public OnDataInListener mOnDataInListener;

		public OnDeviceStateListener mOnDeviceStateListener;
		
		public OnJustUeventListener mOnJustUeventListener;
	}

	/**
	 * The setters create the holder on demand, but the call methods read the field directly and
	 * return false until a setter has run.
	 */
	ListenerInfo getListenerInfo() {
		if (mListenerInfo != null) {
			return mListenerInfo;
		}
		mListenerInfo = new ListenerInfo();
		return mListenerInfo;
	}
	
	public void setOnDataInListener(OnDataInListener listener) {
		ListenerInfo li = getListenerInfo();
		li.mOnDataInListener = listener;
	}

	public boolean callOnDataIn(BcmDrvEvent t) {
		ListenerInfo li = mListenerInfo;
		if (li == null) {
			return false;
		} else if (li.mOnDataInListener == null) {
			return false;
		}
		OnDataInListener l = li.mOnDataInListener;
		l.OnDataIn(t);
		return true;
	}
	
	public void setOnDeviceStateListener(OnDeviceStateListener listener) {
		ListenerInfo li = getListenerInfo();
		li.mOnDeviceStateListener = listener;
	}

	public boolean callOnDeviceStateChange(int device_id, int state) {
		if (dbg)
			Log.d(TAG, "callOnDeviceStateChange(" + device_id + "," + state + ")");
		ListenerInfo li = mListenerInfo;
		if (li == null) {
			Log.e(TAG, " callOnDeviceStateChange -x-x-- no Listener " );
			return false;
		}
		OnDeviceStateListener l = li.mOnDeviceStateListener;
		if (l == null) {
			Log.e(TAG, " callOnDeviceStateChange -x-x-- no Listener " );
			return false;
		}
		// state_info is always null on this path.
		l.OnDeviceStateChange(device_id, state, null);
		return true;
	}
	
	public void setOnJustUeventListener(OnJustUeventListener listener) {
		ListenerInfo li = getListenerInfo();
		li.mOnJustUeventListener = listener;
	}

	public boolean callJustUevent(int code, int data, byte[] buf) {
		if (dbg)
			Log.d(TAG, "callJustUevent(" + code + "," + data + ")");
		ListenerInfo li = mListenerInfo;
		if (li == null) {
			Log.e(TAG, " mOnJustUeventListener " );
			return false;
		}
		OnJustUeventListener l = li.mOnJustUeventListener;
		if (l == null) {
			Log.e(TAG, " mOnJustUeventListener " );
			return false;
		}
		l.OnJustUevent(code, data, buf);
		return true;
	}

	/**
	 * The one mEvent object is reused, so every dispatch overwrites the fields of an event a
	 * listener may still hold; a fresh event is made only if mEvent was never set.
	 */
	private void dispatchBcmDrvEvent(int dataType, byte[] values, long timestamp) {
	    BcmDrvEvent t = mEvent;

		ListenerInfo li = mListenerInfo;
		if (li == null) {
			Log.e(TAG, " dispatchBcmDrvEvent -x-x-- no Listener " );
			return;
		}
		if (t == null) {
			t = new BcmDrvEvent(deviceId, 4);
		}
		t.weakRefData = new WeakReference<byte[]>(values);
		t.timestamp = timestamp;
		// Each dispatch is reported as a one-event batch: total 1, index 0.
		t.mEventTotalNum = 1;
		t.mEventCurIdx = 0;
		t.mDataType = dataType;
		if (li.mOnDataInListener != null)
			li.mOnDataInListener.OnDataIn(t);
	}


	/**
	 * Runs on the looper chosen in callbackInit and calls back into the outer instance.
	 */
	private class EventHandler extends Handler {
		private final BcmDrvSv mBcmDrvSv;

		public EventHandler(BcmDrvSv c, Looper looper) {
			super(looper);
			mBcmDrvSv = c;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_NOTIFY_STATS: 
				mBcmDrvSv.callOnDeviceStateChange(msg.arg1, msg.arg2);
				break;

			case MSG_SEND_DATA: {
                byte[] values = (byte[]) msg.obj;
				// arg2 is an int widened to the long timestamp, so an arg2 of 1000 becomes 1000L
				// and timestamps are limited to the int range.
				dispatchBcmDrvEvent(msg.arg1, values, msg.arg2);
			}

			break;

			case MSG_JUST_UEVENT: {
                byte[] values = (byte[]) msg.obj;
                callJustUevent(msg.arg1, msg.arg2, values);
			}

			break;
			// Errors and unknown codes are only logged.
			case MSG_ERROR: 
				Log.e(TAG, "Error " + msg.arg1);
				return;
			case MSG_FACK_CMD: 
				// what 0 falls into the default case.
				postEventFromNative(new WeakReference<BcmDrvSv>(mBcmDrvSv), 0, 0, 0, null);
                break;
			default:
				Log.e(TAG, "handleMessage  Unknown message type " + msg.what);
				return;
			}
		}
	}

	/*
	* Called by native code
	*/
	@SuppressWarnings({ "unchecked", "unused" })
	private static void postEventFromNative(Object bcmdrvsv_ref, int what,
			int arg1, int arg2, Object obj) {
		// Returns silently once the instance has been garbage collected.
		BcmDrvSv c = ((WeakReference<BcmDrvSv>) bcmdrvsv_ref).get();
		if (c == null) {
			return;
		}

		// Events are dropped when no handler exists, for example after DeviceClose or when no
		// looper was found.
		if (c.mEventHandler != null) {
			Message m = c.mEventHandler.obtainMessage(what, arg1, arg2, obj);
			c.mEventHandler.sendMessage(m);
		}
	}

	public int callbackInit(int device_id, int hal_version) {
		// Returns 0 without calling the native side again.
		if (mEventHandler != null) {
			Log.e(TAG, "callback Binder server has been connect the main Binder server!");
			return 0;
		}
		Looper looper;
		// Prefers the calling thread's looper and falls back to the main looper; with neither, the
		// handler stays null.
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new EventHandler(this, looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new EventHandler(this, looper);
		} else {
			mEventHandler = null;
		}
		// A fixed package name is passed to the native layer.
		String packageName = "test.just";
		return nativeCallbackInit(new WeakReference<BcmDrvSv>(this),
				device_id, hal_version, packageName);
	}  
}
