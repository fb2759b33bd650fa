/*
 * Integer constants for device ids and driver actions; BcmDrvSv passes ACT_OPEN_ID and
 * ACT_CLOSE_ID as the action of nativeRequestAction.
 */
package com.just.api;

public class Device {
	public static final int DEV_ID_MIN = -1;
	public static final int DEV_ID_SYS = 0;

	/**
	 * Device ids used as the deviceId argument of native calls; the trailing comments name each
	 * device.
	 */
	public static final int DEV_ID_IC_CARD = 1;   // IC卡
	public static final int DEV_ID_NFC_CARD = 2;   // NFC卡
	public static final int DEV_ID_MAG_CARD = 3;  // 磁卡
	public static final int DEV_ID_PRINTER = 4;	 // 打印
	public static final int DEV_ID_DOWN = 5;		 // 非标准升级
	public static final int DEV_ID_PED = 6;		 // 键盘
	public static final int DEV_ID_MISC = 7;
	public static final int DEV_ID_PSAM = 8;
	public static final int DEV_ID_GUOMI = 9;
	
	public static final int DEV_ID_FACK = 10;

	/**
	 * Action codes; DeviceOpen sends 1 and DeviceClose sends 4, each together with the instance's
	 * device id and hashcode.
	 */
	public static final int ACT_OPEN_ID = 1;       //打开
	public static final int ACT_READ_ID = 2;       //读
	public static final int ACT_WRITE_ID = 3;      //写
	public static final int ACT_CLOSE_ID = 4;      //关闭
	
	public static final int ACT_POWERON_ID = 5;    //上电
	public static final int ACT_POWEROFF_ID = 6;   //断电
	
	public static final int ACT_READ_ATR_ID = 7;   //读ATR
}
