/*
 * Holds one data event for listeners: device id, data type, position within a batch, timestamp and
 * a weakly held payload.
 */
package com.just.api;

import java.lang.ref.WeakReference;

/**
 * Encapsulates information about an Just callback event.
 */
public class BcmDrvEvent {
    public long timestamp;
    
    public int mDataType;
    public int mEventTotalNum;
    public int mEventCurIdx;
    public int mDeviceID;
    public WeakReference<byte[]> weakRefData;

    BcmDrvEvent(int device_id, int valueSize) {
        mDeviceID = device_id;
    }	
}
