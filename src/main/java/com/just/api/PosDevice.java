/*
 * Gives typed Java methods for the sub-devices of a point-of-sale terminal: sys, IC card, NFC
 * card, mag card, printer, down, PED, misc, PSAM, guomi and fack. All of them use one native
 * command bridge inherited from BcmDrvSv. Each public method packs its arguments into a byte array
 * and hands it, with a numeric command code, to a per-device dispatcher. The method returns the
 * bridge's integer status, and any reply lands either in a caller-supplied array or in the shared
 * scratch array mRspMinBuff. Most dispatchers go through the overridden doJustCmd, which rebuilds
 * the native link after a broken-pipe status and retries the command once. Command codes are
 * grouped in blocks of 200 per device, and error codes in negative blocks of 1000.
 */
package com.just.api;

import android.util.Log;

/**
 * The transport itself comes from BcmDrvSv: doJustCmd, nativeDoJustCmd, nativeInit, nativeUninit,
 * callbackInit, DeviceOpen and DeviceClose. This class adds the argument packing, the command and
 * error constants, and the reconnect-and-retry step.
 */
public class PosDevice extends BcmDrvSv {
	/**
	 * Log tag shared by the reconnect message in doJustCmd and the two pedStartPinBlock log lines.
	 */
	private static final String TAG = "PosDevice";

    /**
     * The device id is handed unchanged to BcmDrvSv, while every per-device dispatcher below
     * passes its own Device.DEV_ID_* constant on each call.
     */
    public PosDevice(int deviceID) {
		super(deviceID);
	}
	
	/**
	 * Forwards to BcmDrvSv. doJustCmd calls this override with 0 when it reopens the device after
	 * a broken pipe.
	 */
	@Override
	public int DeviceOpen(int reserve) {
		// The bridge's result for the open, negative when it refuses the device.
		return super.DeviceOpen(reserve);
	}

	/**
	 * Forwards to BcmDrvSv. doJustCmd calls this override with 0 as the first recovery step after
	 * a broken pipe.
	 */
	@Override
	public int DeviceClose(int reserve) {
		// The bridge's result for the close, negative when it refuses the device.
		return super.DeviceClose(reserve);
	}

    /**
     * Central send path for the sys, IC, NFC, printer, down, PED, misc and PSAM dispatchers. It
     * runs the inherited command once and returns that status untouched unless it is
     * LINUX_STDERR_BROKEN_PIPE. On -32 it rebuilds the link and resends once, then returns the
     * status of that second attempt as is. A second -32 or any other failure therefore reaches the
     * caller without a further attempt.
     */
    @Override
    protected int doJustCmd(int devId, int cmd, byte[] in_buff, byte[] out_buff) {
        int reval = super.doJustCmd(devId, cmd, in_buff, out_buff);
        
        // Only -32 starts recovery. LINUX_STDERR_ENOTCONN (-107), the per-device error bands and
        // every non-negative status pass straight through.
        if(reval == LINUX_STDERR_BROKEN_PIPE) {
            Log.e(TAG, "lose connect, reconnecting ...");
        	// The recovery steps run in a fixed order: close the device, drop the native link,
        	// create it again, re-register the callback for this devId, then reopen. The retry is
        	// sent only after all of these have run, and their own statuses are ignored.
        	DeviceClose(0);
            nativeUninit();
            nativeInit();
            
            // Receives the failing command's devId, so the callback is re-registered for the
            // device whose command hit the broken pipe.
            super.callbackInit(devId, 1);
            DeviceOpen(0);
            // A single resend with the same command and buffers. There is no loop, so a persistent
            // fault costs one extra close, reinit and open per call.
            reval = super.doJustCmd(devId, cmd, in_buff, out_buff);
        }
        
        return reval;
    }
	
	//-------------devId : 0------------
	private  int doSysCmd(int cmd, byte[] in_buff, byte[] out_buff) {
	    // Sys dispatcher: tags the command with Device.DEV_ID_SYS and goes through the
	    // reconnecting doJustCmd. The monitor commands and pedSyncTime use it as well.
	    return doJustCmd(Device.DEV_ID_SYS,cmd, in_buff, out_buff);
	}
	public  int sysHandShake(byte []versionByte) {
		// mCmdMinBuff goes out as a placeholder request. The handshake reply is written into
		// versionByte, whose size the caller chooses.
		return doSysCmd(POS_CMD_SYS_HANDSHAKE, mCmdMinBuff, versionByte);
	}
    public  String sysHello(String inStr) {
		// The reply buffer is sized by character count, so "abc" gets 3 bytes. Both getBytes and
		// new String use the platform default charset.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doSysCmd(POS_CMD_SYS_HELLOWORLD,inStr.getBytes(), rspStr);
		// A negative status yields null. Otherwise the whole buffer becomes the string, including
		// any zero bytes the reply left unfilled.
		if(reval < 0) {
			return null;
		}
		return new String(rspStr); 
	}
	
	public  int sysOpen() {
		// Argument-less commands send the 8-byte mCmdMinBuff and drop their reply into
		// mRspMinBuff, so only the status reaches the caller.
		return doSysCmd(POS_CMD_SYS_OPEN, mCmdMinBuff, mRspMinBuff);
	}

	public  int sysClose() { 
	    return doSysCmd(POS_CMD_SYS_CLOSE, mCmdMinBuff, mRspMinBuff);
	} 
	public  int sysReboot() { 
	    return doSysCmd(POS_CMD_SYS_REBOOT, mCmdMinBuff, mRspMinBuff);
	}

	public  int sysBeep(int frequency, int timeMs) {	
		// The payload is two 4-byte fields: frequency at offset 0 and timeMs at offset 4. For
		// example, sysBeep(2000, 100) fills bytes 0-3 from 2000 and bytes 4-7 from 100.
		byte thisByte[] = new byte[8];
		int cp = 0;
		
		UtilFun.int32ToBytes(thisByte, cp, frequency); 	
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, timeMs); 	
		
	    return doSysCmd(POS_CMD_SYS_BEEP, thisByte, mRspMinBuff);
	}
	
	public  int sysSetTime(byte[] timeBytes) {
		// timeBytes go out unchanged, and their layout is not checked here. pedSyncTime sends this
		// same code with an empty array.
		return doSysCmd(POS_CMD_SYS_SET_TIME, timeBytes, mRspMinBuff);				
	}

	public  int sysGetTime(byte[] outTimeBytes) {
		// The device's time reply is written into outTimeBytes.
		return doSysCmd(POS_CMD_SYS_GET_TIME, mCmdMinBuff, outTimeBytes);		
	}

	public  int sysLedCtrl(int ledName, int ledMode) {
		// Uses the same two-field 8-byte layout as sysBeep: ledName at offset 0 and ledMode at
		// offset 4.
		byte thisByte[] = new byte[8];
		int cp = 0;

		UtilFun.int32ToBytes(thisByte, cp, ledName); 	
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, ledMode); 	
			
	    return doSysCmd(POS_CMD_SYS_LED_CONTROL, thisByte, mRspMinBuff);
	}

	public  int sysGetSn(byte[] outSn) { 
		// The serial number reply is written into outSn.
		return doSysCmd(POS_CMD_SYS_GET_SN, mCmdMinBuff, outSn);
	}

	public  int sysSetSn(byte[] Sn) { 
		// The serial bytes are sent unchanged as the whole payload, with no length prefix.
		return doSysCmd(POS_CMD_SYS_SET_SN, Sn, mRspMinBuff);
	}

	public  int sysGetConfig(byte outConfig[]) {
		// The config reply is written into outConfig, and the request carries only the placeholder
		// mCmdMinBuff.
		return doSysCmd(POS_CMD_SYS_GET_CONFIG, mCmdMinBuff, outConfig);
	}

	public  int sysSpLogOpen() { 
		// SP_LOG open and close take no arguments and return only the status.
		return doSysCmd(POS_CMD_SYS_SP_LOG_OPEN, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int sysSpLogClose() { 
		return doSysCmd(POS_CMD_SYS_SP_LOG_CLOSE, mCmdMinBuff, mRspMinBuff);
	}

	public  int monitorExeRootCmd(byte[] cmdStr) {
		// Monitor codes 2001 and 2002 sit outside the sys block 0-199 but are still sent on the
		// sys device id. cmdStr goes out unchanged, and the reply is dropped into mRspMinBuff.
		return doSysCmd(POS_CMD_MONITOR_EXE_ROOT_CMD, cmdStr, mRspMinBuff);
	}
	
    public  int monitorExeCmd(byte[] cmdStr) {
        // Same path as monitorExeRootCmd, but with code 2002.
        return doSysCmd(POS_CMD_MONITOR_EXE_CMD, cmdStr, mRspMinBuff);
    }

	
	//-------------devId : 1------------ 
	//IC Card
	private  int doIcCardCmd(int cmd, byte[] in_buff, byte[] out_buff) {
	    // IC card dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_IC_CARD.
	    return doJustCmd(Device.DEV_ID_IC_CARD,cmd, in_buff, out_buff);
	}
	public  String icCardHello(String inStr) {
		// Same echo pattern as sysHello on the IC card device: null on a negative status,
		// otherwise the buffer as a string.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doIcCardCmd(POS_CMD_ICCARD_HELLOWORLD, inStr.getBytes(), rspStr);
		if(reval < 0) {
			return null;
		}
		return new String(rspStr); 
	}

	public  int icCardHandShake() {
		// Handshake with no payload; only the status is returned.
		return doIcCardCmd(POS_CMD_ICCARD_HANDSHAKE, mCmdMinBuff, mRspMinBuff);
	}

	public  int icCardOpen(byte slot, boolean emvMode) {
		// Two-byte payload: the slot, then 1 for EMV mode or 0 otherwise. For example,
		// icCardOpen((byte)0, true) sends {0, 1}.
		byte []b = new byte[2];
		b[0] = slot;
		b[1] = emvMode ? (byte)1 : (byte)0;
		return doIcCardCmd(POS_CMD_ICCARD_OPEN, b, mRspMinBuff);
	} 
	
	public  int icCardClose() {  
		// Close takes no arguments and returns only the status.
		return doIcCardCmd(POS_CMD_ICCARD_CLOSE, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int icCardCheck(int timeoutMs) {
		// Writes the timeout into bytes 0-3 of the shared mCmdMinBuff instead of a fresh array.
		// Later commands that send mCmdMinBuff carry those bytes until another call overwrites
		// them.
		UtilFun.int32ToBytes(mCmdMinBuff, 0, timeoutMs);
		return doIcCardCmd(POS_CMD_ICCARD_CHECK, mCmdMinBuff, mRspMinBuff);
	}

	public  int icCardActivate(byte vccMode, boolean emvMode, byte[] atr) {
		// Uses the same two-byte shape as icCardOpen, but the first byte is vccMode. The ATR reply
		// is written into atr.
		byte []this_vccMode = new byte[2];
		this_vccMode[0] = vccMode;
		this_vccMode[1] = emvMode ? (byte)1 : (byte)0;
		return doIcCardCmd(POS_CMD_ICCARD_ACTIVATE, this_vccMode, atr);
	}

	public  int icCardApdu(byte[] apduSend, byte[] apduResp) {		
		// The APDU goes out raw, without a length prefix. The response goes into apduResp. The
		// timeout for this code (207) can be changed with setIccardApduTimeout.
		return doIcCardCmd(POS_CMD_ICCARD_APDU, apduSend, apduResp);
	}		
	
	public  int icCardDeactivate() { 
		// Deactivate has no payload; the reply is discarded.
		return doIcCardCmd(POS_CMD_ICCARD_DEACTIVATE, mCmdMinBuff, mRspMinBuff);
	}

	public  int icCardGetState(byte[] stateBuff) { 
		// The state reply is written into stateBuff.
		return doIcCardCmd(POS_CMD_ICCARD_GET_STATE, mCmdMinBuff, stateBuff);
	}

	public  int icCardCheckStop() {
		// Stops a check started by icCardCheck, using code 210.
		return doIcCardCmd(POS_CMD_ICCARD_CHECK_STOP, mCmdMinBuff, mRspMinBuff);
	}

	//-------------devId : 2------------
	//NFC Card
	private  int doNfcCardCmd(int cmd, byte[] in_buff, byte[] out_buff) { 
	    // NFC card dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_NFC_CARD.
	    return doJustCmd(Device.DEV_ID_NFC_CARD,cmd, in_buff, out_buff);
	}
	public  String nfcCardHello(String inStr) {
		// Echo pattern as in sysHello; note the code constant is spelled
		// POS_CMD_NFCARD_HELLOWORLD.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doNfcCardCmd(POS_CMD_NFCARD_HELLOWORLD, inStr.getBytes(), rspStr);
		if(reval < 0) {
			return null;
		}
		return new String(rspStr); 
	}

	public  int nfcCardHandShake() {
		// Handshake with no payload.
		return doNfcCardCmd(POS_CMD_NFCCARD_HANDSHAKE, mCmdMinBuff, mRspMinBuff);
	}

	public  int nfcCardOpen(byte slot) {
		// One-byte payload holding only the slot; unlike icCardOpen there is no EMV flag.
		byte []b = new byte[1];
		b[0] = slot;
		return doNfcCardCmd(POS_CMD_NFCCARD_OPEN, b, mRspMinBuff);
	} 
	
	public  int nfcCardClose() {
		// Close takes no arguments.
		return doNfcCardCmd(POS_CMD_NFCCARD_CLOSE, mCmdMinBuff, mRspMinBuff);
	}

	public  int nfcCardPoll(byte mode, byte cardType,int timeoutMS) {
		// Six-byte payload: mode at offset 0, cardType at offset 1, and the timeout as a 4-byte
		// field at offsets 2-5.
		byte []b = new byte[6];
		b[0] = mode;
		b[1] = cardType;
		UtilFun.int32ToBytes(b, 2,timeoutMS);
		return doNfcCardCmd(POS_CMD_NFCCARD_POLL, b, mRspMinBuff);
	}

	public  int nfcCardPollStop() { 
		// Stops a poll started by nfcCardPoll; the reply is discarded.
		return doNfcCardCmd(POS_CMD_NFCCARD_POLL_STOP, mCmdMinBuff, mRspMinBuff);
	}

	public  int nfcCardRemove() { 
		// Remove, halt and reset each send only the placeholder request and return the status.
		return doNfcCardCmd(POS_CMD_NFCCARD_REMOVE, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int nfcCardHalt() {
		return doNfcCardCmd(POS_CMD_NFCCARD_HALT, mCmdMinBuff, mRspMinBuff);
	} 
	
	public  int nfcCardReset() { 
		return doNfcCardCmd(POS_CMD_NFCCARD_RESET, mCmdMinBuff, mRspMinBuff);
	}

    public  int nfcCardApdu(byte[] apduSend, byte[] exPara, byte[] apduResp) {

    	// Size is one length byte plus the APDU plus the optional exPara. A 5-byte APDU with a
    	// 2-byte exPara makes 8 bytes; with a null exPara it makes 6.
    	byte []thisSend = new byte[1 + apduSend.length + (exPara != null ? exPara.length : 0)];
    	int cp = 0;
    	
    	// Only the low 8 bits of the APDU length are sent, so APDUs must stay at 255 bytes or
    	// fewer. A 300-byte APDU would be announced as 44.
    	thisSend[cp] = (byte) (apduSend.length & 0xFF);
    	cp++;
    	System.arraycopy(apduSend, 0, thisSend, cp, apduSend.length);
    	cp += apduSend.length;
    	
    	// exPara has no length field of its own; it fills the rest of the payload after the APDU.
    	// When it is null, nothing follows the APDU.
    	if(exPara != null) {
    		System.arraycopy(exPara, 0, thisSend, cp, exPara.length);
    	}
    	
		return doNfcCardCmd(POS_CMD_NFCCARD_APDU, thisSend, apduResp);
	}
 
	public  int nfcCardGetState(byte[] outBuff) {
		// The state reply is written into outBuff.
		return doNfcCardCmd(POS_CMD_NFCCARD_GET_STATE, mCmdMinBuff,outBuff); 
	}

  	public  int nfcCardM1Authentication(byte blockNumber, byte keyType,
			byte []key) {
  		
		// Layout: block number, key type, then the key bytes with no length prefix. A 6-byte key
		// gives an 8-byte payload.
		byte []thisByte = new byte[2 + key.length];
		int cp = 0;
		
		thisByte[cp] = blockNumber;
		cp ++;
		thisByte[cp] = keyType;
		cp ++;
		System.arraycopy(key, 0, thisByte, cp, key.length);
		
		return doNfcCardCmd(POS_CMD_NFC_M1_AUTH, thisByte,mRspMinBuff); 
	}

	public  int nfcCardM1BlockDataRead(byte blockNumber, byte[] outBuff) {
		// One-byte payload with the block number; the block contents are written into outBuff.
		byte []thisByte = new byte[1];		
		thisByte[0] = blockNumber;	
		return doNfcCardCmd(POS_CMD_NFC_M1_BLOCK_DATA_READ, thisByte,outBuff); 	
	}
	public  int nfcCardM1BlockDataWrite(byte blockNumber,
			byte inData[]) {

		// Layout: the block number, then inData unchanged. A 16-byte block gives 17 bytes.
		byte []thisByte = new byte[1 + inData.length];
		int cp = 0;
		
		thisByte[cp] = blockNumber;
		cp ++;
		System.arraycopy(inData, 0, thisByte, cp, inData.length);
		
		return doNfcCardCmd(POS_CMD_NFC_M1_BLOCK_DATA_WRITE, thisByte, mRspMinBuff);	
	}

	public  int nfcCardM1ValueDataSet(byte blockNumber,
			int value) {
		// Five bytes: block number at offset 0 and value as a 4-byte field at offsets 1-4. Set,
		// add and del share this layout and differ only by code (415, 417, 418).
		byte []thisByte = new byte[5];
		int cp = 0;
		
		thisByte[cp] = blockNumber;
		cp ++;
		UtilFun.int32ToBytes(thisByte, cp, value);	
		
		return doNfcCardCmd(POS_CMD_NFC_M1_VALUE_DATE_SET, thisByte, mRspMinBuff); 
	}
	public  int nfcCardM1ValueDataRead(byte blockNumber, byte []outBuff) { 
		// One-byte block request; the value reply is written into outBuff.
		byte []thisByte = new byte[1];		
		thisByte[0] = blockNumber;
		return doNfcCardCmd(POS_CMD_NFC_M1_VALUE_DATA_READ, thisByte, outBuff);
	}

	public  int nfcCardM1ValueDataAdd(byte blockNumber,
			int value) {
		// Same five-byte layout as nfcCardM1ValueDataSet, sent with code 417.
		byte []thisByte = new byte[5];
		int cp = 0;
		
		thisByte[cp] = blockNumber;
		cp ++;
		UtilFun.int32ToBytes(thisByte, cp, value);	
		return doNfcCardCmd(POS_CMD_NFC_M1_VALUE_DATA_ADD, thisByte, mRspMinBuff);

	}
	public  int nfcCardM1ValueDataDel(byte blockNumber,
			int value) {
		// Same five-byte layout, sent with code 418.
		byte []thisByte = new byte[5];
		int cp = 0;
		
		thisByte[cp] = blockNumber;
		cp ++;
		UtilFun.int32ToBytes(thisByte, cp, value);	
		return doNfcCardCmd(POS_CMD_NFC_M1_VALUE_DATA_DEL, thisByte, mRspMinBuff); 
	}
	public  int nfcCardM1ValueDataSaveOpRet(byte blockNumber) {
		// Sends just the block number, with code 419.
		byte []thisByte = new byte[1];		
		thisByte[0] = blockNumber;
		
		return doNfcCardCmd(POS_CMD_NFC_M1_VALUE_DATA_SAVE_OP_RET, thisByte, mRspMinBuff); 
	}
	public  int nfcCardM1ValueDataUnloading(byte blockNumber) {
		// Sends just the block number, with code 420.
		byte []thisByte = new byte[1];		
		thisByte[0] = blockNumber;	
		
		return doNfcCardCmd(POS_CMD_NFC_M1_VALUE_DATA_UNLOADING, thisByte, mRspMinBuff); 
	}

	public  int nfcCardGetConfig(byte outBytes[]) {
		// Sends eight zero bytes from a fresh array rather than mCmdMinBuff, so no leftover
		// timeout bytes from icCardCheck, psamCheck or pedGetRandom go out with it. The config
		// reply is written into outBytes.
		byte []thisByte = new byte[8];
		return doNfcCardCmd(POS_CMD_NFC_GET_CONFIG, thisByte, outBytes); 
	}	
	public  int nfcCardSetConfig(byte printConf, byte abCardValidRegValue[]) {
		// Layout: the printConf byte, then the register values unchanged. Three values give a
		// 4-byte payload.
		byte []thisByte = new byte[1 + abCardValidRegValue.length];
		int cp = 0;
		
		thisByte[cp] = printConf;
		cp ++;
		System.arraycopy(abCardValidRegValue, 0, thisByte, cp, abCardValidRegValue.length);
		
		return doNfcCardCmd(POS_CMD_NFC_SET_CONFIG, thisByte, mRspMinBuff); 
	}

	//-------------devId : 3------------
	//Mag Card
	private  int doMagCardCmd(int cmd, byte[] in_buff, byte[] out_buff) {  
	    // The mag card dispatcher calls BcmDrvSv.doJustCmd through super, bypassing this class's
	    // override. Mag card commands therefore get no broken-pipe reconnect, and a -32 reaches
	    // the caller directly.
	    return super.doJustCmd(Device.DEV_ID_MAG_CARD,cmd, in_buff, out_buff);
	}
	public  String magCardHello(String inStr) {
		// Echo pattern as in sysHello, but on the non-retrying mag path.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doMagCardCmd(POS_CMD_MAGCARD_HELLOWORLD, inStr.getBytes(), rspStr);
		if(reval < 0) {
			return null;
		}
		return new String(rspStr); 
	}
	
	public  int magCardHandShake() { 
		// Handshake, open, close and reset send only the placeholder request.
		return doMagCardCmd(POS_CMD_MAGCARD_HANDSHAKE, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int magCardOpen() {
		return doMagCardCmd(POS_CMD_MAGCARD_OPEN, mCmdMinBuff, mRspMinBuff);
	} 
	
	public  int magCardClose() {
		return doMagCardCmd(POS_CMD_MAGCARD_CLOSE, mCmdMinBuff, mRspMinBuff);
	}

	public  int magCardRead(byte[] readByte) {
		// The track data reply is written into readByte.
		return doMagCardCmd(POS_CMD_MAGCARD_READ, mCmdMinBuff, readByte);
	}

	public  int magCardReset() { 
		return doMagCardCmd(POS_CMD_MAGCARD_RESET, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int magCardGetState(byte[] outBuff) { 
		// The state reply is written into outBuff.
		return doMagCardCmd(POS_CMD_MAGCARD_GET_STATE, mCmdMinBuff,outBuff); 
	}

	public  int magSetCheckLrc(int value) { 
		// The value is sent as a single 4-byte field.
		byte []thisByte = new byte[4];	
		UtilFun.int32ToBytes(thisByte, 0, value);
		return doMagCardCmd(POS_CMD_MAGCARD_SET_CHECK_LRC, thisByte,mRspMinBuff);
	}

	public  int magGetCardNumber(byte outBytes[]) { 		
		// The card number reply is written into outBytes.
		return doMagCardCmd(POS_CMD_MAGCARD_GET_CARD_NUMBER, mCmdMinBuff,outBytes); 
	}

	//-------------devId : 4------------
	//Printer
	private  int doPrinterCmd(int cmd, byte[] in_buff, byte[] out_buff) {
	    // Printer dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_PRINTER.
	    return doJustCmd(Device.DEV_ID_PRINTER,cmd, in_buff, out_buff);
	}
	public  String printerHello(String inStr) {
		// Echo pattern as in sysHello, on the printer device.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doPrinterCmd(POS_CMD_PRINTER_HELLOWORLD, inStr.getBytes(), rspStr);
		if(reval < 0) { 
			return null;
		}
		return new String(rspStr); 
	}

	public  int printerHandShake() {
		return doPrinterCmd(POS_CMD_PRINTER_HANDSHAKE, mCmdMinBuff, mRspMinBuff);
	}

	public  int printerOpen(int voltage) {
		// voltage is sent as a single 4-byte field.
		byte []thisByte = new byte[4];		
		UtilFun.int32ToBytes(thisByte, 0, voltage);
		return doPrinterCmd(POS_CMD_PRINTER_OPEN, thisByte, mRspMinBuff);
	}
	
	public  int printerClose() { 
		// Close takes no arguments.
		return doPrinterCmd(POS_CMD_PRINTER_CLOSE, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int printerWrite(byte[] writeByte,byte outByte[]) {
		// Print data goes out unchanged as the whole request. Whatever the device replies is
		// written into outByte.
		return doPrinterCmd(POS_CMD_PRINTER_WRITE, writeByte,outByte);
	}

	public  int printerFreeStep(int lines, int unit) {
		// Two 4-byte fields: lines at offset 0 and unit at offset 4, sent with code 806.
		byte []thisByte = new byte[8];
		int cp = 0;
		
		UtilFun.int32ToBytes(thisByte, cp, lines);
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, unit);
		cp += 4;

		return doPrinterCmd(POS_CMD_PRINTER_FREE_SETP, thisByte, mRspMinBuff); 
	}

	public  int printerGetState(byte[] outBuff) {  
		// The state reply is written into outBuff.
		return doPrinterCmd(POS_CMD_PRINTER_GET_STATE, mCmdMinBuff,outBuff); 
	}

	public  int SprinterSetPara(int roWidth, int roBitsPerPixel, int rwGray, int rwHiTemp, int rwLoTemp) {
		// Five 4-byte fields in a fixed order: width, bits per pixel, gray, high temperature, low
		// temperature. That gives 20 bytes, with rwLoTemp at offsets 16-19.
		byte []thisByte = new byte[20];
		int cp = 0;
		
		UtilFun.int32ToBytes(thisByte, cp, roWidth);
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, roBitsPerPixel);
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, rwGray);
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, rwHiTemp);
		cp += 4;
		UtilFun.int32ToBytes(thisByte, cp, rwLoTemp);
		cp += 4;

		return doPrinterCmd(POS_CMD_PRINTER_SET_PARA, thisByte, mRspMinBuff);
	}

	//-------------devId : 5------------
	//down load
	private  int doDownCmd(int cmd, byte[] in_buff, byte[] out_buff) {
	    // Down dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_DOWN.
	    return doJustCmd(Device.DEV_ID_DOWN,cmd, in_buff, out_buff);
	}
	public  String downHello(String inStr) {
		// Echo pattern as in sysHello, on the down device.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doDownCmd(POS_CMD_DOWN_HELLOWORLD,inStr.getBytes(), rspStr);
		if(reval < 0) {
			return null;
		}
		return new String(rspStr); 
	}

	public  int getVersion(byte []versionByte) {
		// Sends the down handshake code (1002). Its reply, written into versionByte, is the
		// version data.
		return doDownCmd(POS_CMD_DOWN_HANDSHAKE, mCmdMinBuff, versionByte);
	}
	
	public  int downOpen() {
		// Open and close take no arguments.
		return doDownCmd(POS_CMD_DOWN_OPEN, mCmdMinBuff, mRspMinBuff);
	} 
	
	public  int downClose() { 
		return doDownCmd(POS_CMD_DOWN_CLOSE, mCmdMinBuff, mRspMinBuff);
	} 
	
	public  int downWrite(byte []writeByte) {
		// Each call sends writeByte unchanged as one command. Splitting larger data across calls
		// is up to the caller.
		return doDownCmd(POS_CMD_DOWN_WRITE,writeByte, mRspMinBuff);
	} 

	public  int downGetState(byte outBuff[]) {
		// The state reply is written into outBuff.
		return doDownCmd(POS_CMD_DOWN_GET_STATE, mCmdMinBuff, outBuff); 
	}

	//-------------devId : 6------------
	//ped
	private  int doPedCmd(int cmd, byte[] in_buff, byte[] out_buff) { 
	    // PED dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_PED.
	    return doJustCmd(Device.DEV_ID_PED,cmd, in_buff, out_buff);
	}
	//通用接口
	public  int pedHello(byte[] in_buff, byte[] out_buff) {
		// Unlike the string-based hello methods, this takes the caller's request and response
		// arrays directly and returns the status.
		return doPedCmd(POS_CMD_PED_HELLOWORLD, in_buff, out_buff);
	}
	public  int pedHandShake() {
		// Sends the five bytes of "Hello" into a 77-byte local reply buffer. That buffer is
		// dropped after the call, so only the status is returned.
		byte thisSendBuff[] = "Hello".getBytes();
		byte thisRecvBuff[] = new byte[thisSendBuff.length + 72];
		return doPedCmd(POS_CMD_PED_HANDSHAKE, thisSendBuff, thisRecvBuff);
	}	
	public  int pedSyncTime() {
		// Goes to the sys device with the sys set-time code (7) and an empty payload, not to the
		// PED device.
		byte timeBytes[] = new byte[0];
		return doSysCmd(POS_CMD_SYS_SET_TIME, timeBytes, mRspMinBuff);				
	}
	public  int pedOpen() {
		// Open, close and config each send the placeholder request; the config reply is written
		// into cfgByte.
		return doPedCmd(POS_CMD_PED_OPEN, mCmdMinBuff, mRspMinBuff);
	}	
	public  int pedClose() {
		return doPedCmd(POS_CMD_PED_CLOSE, mCmdMinBuff, mRspMinBuff);
	}
	public  int pedGetConfig(byte[] cfgByte) {
		return doPedCmd(POS_CMD_PED_GET_CONFIG, mCmdMinBuff, cfgByte);
	}
	public  int pedGetRandom(int randomLen, byte[] RandomBlock) {
		

		// The requested length goes into bytes 0-3 of the shared mCmdMinBuff, where it stays for
		// later placeholder requests. The random bytes are written into RandomBlock.
		UtilFun.int32ToBytes(mCmdMinBuff, 0, randomLen);
		return doPedCmd(POS_CMD_PED_GET_RANDOM, mCmdMinBuff, RandomBlock);
	}
	public  int pedGetState(byte[] outBuff) {
		return doPedCmd(POS_CMD_PED_GET_STATE, mCmdMinBuff, outBuff);
	}
	public  int pedSetPinRegion(int x, int y, int w, int h) {
		// Sixteen bytes: x, y, w and h as 4-byte fields at offsets 0, 4, 8 and 12.
		byte thisBytes[] = new byte[16];
		 
		UtilFun.int32ToBytes(thisBytes, 0, x);
		UtilFun.int32ToBytes(thisBytes, 4, y);
		UtilFun.int32ToBytes(thisBytes, 8, w);
		UtilFun.int32ToBytes(thisBytes, 12, h);

		return doPedCmd(POS_CMD_PED_SET_PIN_REGION, thisBytes, mRspMinBuff);
	}
	public  int pedDeleteKey(int keyType, int keyIndex) {
		// Two 4-byte fields: keyType at offset 0 and keyIndex at offset 4.
		byte thisBytes[] = new byte[8];
		int cp = 0;
		
		UtilFun.int32ToBytes(thisBytes, cp, keyType);
		cp += 4;
		UtilFun.int32ToBytes(thisBytes, cp, keyIndex);

		return doPedCmd(POS_CMD_PED_DELETE_KEY, thisBytes, mRspMinBuff);
	}	
	public  int pedGetSensitiveTime(int sensitiveType, byte outBuff[]) {
		// One 4-byte type field; the timer reply is written into outBuff.
		byte thisBytes[] = new byte[4];		
		UtilFun.int32ToBytes(thisBytes, 0, sensitiveType);
		return doPedCmd(POS_CMD_PED_GET_SENSITIVE_TIMER, thisBytes, outBuff);
	}
	public  int pedSetPinInputTimeout(int timeoutSc) {
		// The timeout is sent as a single 4-byte field.
		byte thisBytes[] = new byte[4];		
		UtilFun.int32ToBytes(thisBytes, 0, timeoutSc);
		return doPedCmd(POS_CMD_PED_SET_PIN_INPUT_TIMEOUT, thisBytes, mRspMinBuff);
	}
	public  int pedWritePinKey(int Mode, int masterKeyId, int destKeyId, byte[] inKeyData) {
		// Sixteen-byte header of four 4-byte fields (Mode, masterKeyId, destKeyId, key length),
		// followed by the key bytes. A 16-byte key makes 32 bytes, with the length field at
		// offsets 12-15 holding 16.
		byte thisBytes[] = new byte[16 + inKeyData.length];
		int cp = 0;
		int reval;
		
		UtilFun.int32ToBytes(thisBytes, cp, Mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, masterKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, destKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inKeyData.length);
		cp += 4;
		System.arraycopy(inKeyData, 0, thisBytes, cp, inKeyData.length);
		
		reval = doPedCmd(POS_CMD_PED_WRITE_PIN_KEY, thisBytes, mRspMinBuff);
		// The staging array holding the caller's key bytes goes to UtilFun.clearByte after the
		// reply. The status saved beforehand is then returned, so the clearing runs whatever the
		// result.
		UtilFun.clearByte(thisBytes);
		return reval;
	}		
	public  int pedWriteMacKey(int Mode, int masterKeyId, int destKeyId, byte[] inKeyData) {
		// Same 16-byte header and key layout as pedWritePinKey, sent with code 1213.
		byte thisBytes[] = new byte[16 + inKeyData.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, Mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, masterKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, destKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inKeyData.length);
		cp += 4;
		System.arraycopy(inKeyData, 0, thisBytes, cp, inKeyData.length);
		
		reval = doPedCmd(POS_CMD_PED_WRITE_MAC_KEY, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}		
	public  int pedWriteMasterKey(int Mode, int masterKeyId, int destKeyId, byte[] inKeyData) {
		// Same header and key layout again, sent with code 1214.
		byte thisBytes[] = new byte[16 + inKeyData.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, Mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, masterKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, destKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inKeyData.length);
		cp += 4;
		System.arraycopy(inKeyData, 0, thisBytes, cp, inKeyData.length);
		
		reval = doPedCmd(POS_CMD_PED_WRITE_MASTER_KEY, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public  int pedStartPinBlock(byte expectPinLenList[], byte random10[], String title, String priceStr) {		
		// A null title or price becomes an empty string, so its length field is 0 and no text
		// bytes follow.
		if(title == null) title = "";
		if(priceStr == null) priceStr = "";
		// Four length-prefixed fields plus one trailing zero byte. With a 3-entry length list, 10
		// random bytes, title "PIN" and price "1.00", the size is 4+3 + 4+10 + 4+3 + 4+4 + 1 = 37.
		// The last byte stays zero.
		byte thisBytes[] = new byte[4 + expectPinLenList.length + 4 + random10.length 
		                            + 4 + title.getBytes().length 
		                            + 4 + priceStr.getBytes().length + 1];
		int cp = 0;
		int reval;
		
		// Both texts are written to the log at error level before the command is sent.
		Log.e(TAG, "pedStartPinBlock: title=" + title);
		Log.e(TAG, "pedStartPinBlock: priceStr=" + priceStr);

        UtilFun.int32ToBytes(thisBytes, cp, expectPinLenList.length);
		cp += 4;
		System.arraycopy(expectPinLenList, 0, thisBytes, cp, expectPinLenList.length);
		cp += expectPinLenList.length;
		
        UtilFun.int32ToBytes(thisBytes, cp, random10.length);
		cp += 4;
		System.arraycopy(random10, 0, thisBytes, cp, random10.length);
		cp += random10.length;
		
        UtilFun.int32ToBytes(thisBytes, cp, title.getBytes().length);
		cp += 4;
		System.arraycopy(title.getBytes(), 0, thisBytes, cp, title.getBytes().length);
		cp += title.getBytes().length;
		
        UtilFun.int32ToBytes(thisBytes, cp, priceStr.getBytes().length);
		cp += 4;
		System.arraycopy(priceStr.getBytes(), 0, thisBytes, cp, priceStr.getBytes().length);
		cp += priceStr.getBytes().length;

		// The internal code 1281 goes out on the PED device like any other PED command, and the
		// staging array is then cleared.
		reval = doPedCmd(POS_INTERNAL_START_PINBLOCK, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public  int pedHidePinBlock() {
		// Sends code 1282 with no payload.
		return doPedCmd(POS_INTERNAL_HIDE_PINBLOCK, mCmdMinBuff, mRspMinBuff);
	}
	public  int pedGetPin(int keyIndex, int pinMode, byte[] inCardNum, byte[] inExpPinLenList) {
		// Layout: keyIndex (4 bytes), pinMode (4 bytes), a one-byte count, the length list, a
		// one-byte card-number length, then the card number. A 3-entry list and a 16-byte card
		// number give 9+3+1+16 = 29 bytes.
		byte thisBytes[] = new byte[9 + inExpPinLenList.length + 1 + inCardNum.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, keyIndex);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, pinMode);
		cp += 4;
		
		// Both counts are cast to a single byte, so the list and the card number must each be 255
		// bytes or fewer to be described correctly.
		thisBytes[cp] = (byte)inExpPinLenList.length;
		cp ++;
		System.arraycopy(inExpPinLenList, 0, thisBytes, cp, inExpPinLenList.length);
		cp += inExpPinLenList.length;
		
		thisBytes[cp] = (byte)inCardNum.length;
		cp ++;
		System.arraycopy(inCardNum, 0, thisBytes, cp, inCardNum.length);
		
		reval = doPedCmd(POS_CMD_PED_GET_PIN, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}	
	public  int pedIccOfflinePlainPin(byte[] inExpPinLenList, byte inIccData[]) {
		
		// Two length-prefixed fields: the expected PIN length list, then the ICC data. Two lengths
		// and 8 bytes of data give 4+2+4+8 = 18 bytes.
		byte thisBytes[] = new byte[4 + inExpPinLenList.length + 4 + inIccData.length];
		int cp = 0;
		int reval;

		
        UtilFun.int32ToBytes(thisBytes, cp, inExpPinLenList.length);
		cp += 4;
		System.arraycopy(inExpPinLenList, 0, thisBytes, cp, inExpPinLenList.length);
		cp += inExpPinLenList.length;

        UtilFun.int32ToBytes(thisBytes, cp, inIccData.length);
		cp += 4;
		System.arraycopy(inIccData, 0, thisBytes, cp, inIccData.length);

		reval = doPedCmd(POS_CMD_PED_ICC_OFFLINE_PLAIN_PIN, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public  int pedIccOfflineCipherPin(byte[] inExpPinLenList, byte inIccData[]) {
		// Same layout as pedIccOfflinePlainPin, sent with code 1217.
		byte thisBytes[] = new byte[4 + inExpPinLenList.length + 4 + inIccData.length];
		int cp = 0;
		int reval;

        UtilFun.int32ToBytes(thisBytes, cp, inExpPinLenList.length);
		cp += 4;
		System.arraycopy(inExpPinLenList, 0, thisBytes, cp, inExpPinLenList.length);
		cp += inExpPinLenList.length;

        UtilFun.int32ToBytes(thisBytes, cp, inIccData.length);
		cp += 4;
		System.arraycopy(inIccData, 0, thisBytes, cp, inIccData.length);

		reval = doPedCmd(POS_CMD_PED_ICC_OFFLINE_CIPHER_PIN, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public  int pedGetMac(int keyIndex, int mode, byte[] inMacData, byte[] outPinBlock) {	
		// Three 4-byte fields (keyIndex, mode, data length) followed by the MAC input. Eight bytes
		// of data make 20.
		byte thisBytes[] = new byte[12 + inMacData.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, keyIndex);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inMacData.length);
		cp += 4;
		System.arraycopy(inMacData, 0, thisBytes, cp, inMacData.length);

		
		// The device's MAC reply is written into outPinBlock.
		reval = doPedCmd(POS_CMD_PED_GET_MAC, thisBytes, outPinBlock);
		UtilFun.clearByte(thisBytes);
		return reval;
	}	
	public  int pedImportPin(byte endKey, byte inPinData[]) {
		// The endKey byte is followed by the PIN data with no length prefix; the payload size
		// alone tells where the data ends.
		byte thisBytes[] = new byte[1 + inPinData.length];
		int reval;
		
		thisBytes[0] = endKey;
		System.arraycopy(inPinData, 0, thisBytes, 1, inPinData.length);
	
		reval = doPedCmd(POS_CMD_PED_IMPORT_PIN, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedInjectDesKey(int desKeyId, byte[] inDesKey) {
		// keyId and key length as 4-byte fields, then the key. A 16-byte key makes 24 bytes.
		byte thisBytes[] = new byte[4 + 4 + inDesKey.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, desKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inDesKey.length);
		cp += 4;
		System.arraycopy(inDesKey, 0, thisBytes, cp, inDesKey.length);
		
		reval = doPedCmd(POS_CMD_PED_INJECT_DES_KEY, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedCalcWkeyKcv(int keyType, int keyIndex, byte[] outBuff) {
		// keyType and keyIndex as 4-byte fields; the check-value reply is written into outBuff.
		byte thisBytes[] = new byte[8];
		int cp = 0;
		int reval;

        UtilFun.int32ToBytes(thisBytes, cp, keyType);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, keyIndex);

		reval = doPedCmd(POS_CMD_PED_CALC_WKEY_KCV, thisBytes, outBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedTdea(int mode, int keyType, int keyIndex, byte[] IV, byte inBuff[], byte[] outBuff) {
		// mode, keyType and keyIndex, then the raw IV, then a length-prefixed input. An 8-byte IV
		// with 16 data bytes gives 12+8+4+16 = 40.
		byte thisBytes[] = new byte[12 + IV.length + (4 + inBuff.length)];
		int cp = 0;
		int reval;

        UtilFun.int32ToBytes(thisBytes, cp, mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, keyType);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, keyIndex);
		cp += 4;
		// The IV carries no length field, so its size is fixed by agreement with the device rather
		// than stated in the payload.
		System.arraycopy(IV, 0, thisBytes, cp, IV.length);
		cp += IV.length;
        UtilFun.int32ToBytes(thisBytes, cp, inBuff.length);
		cp += 4;
		System.arraycopy(inBuff, 0, thisBytes, cp, inBuff.length);

		reval = doPedCmd(POS_CMD_PED_TDEA, thisBytes, outBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedGetKeyLen(int keyType, int keyIndex, byte[] outBuff) {
		// keyType and keyIndex as 4-byte fields; the length reply is written into outBuff. The
		// staging array is not cleared here.
		byte thisBytes[] = new byte[8];
		int cp = 0;

        UtilFun.int32ToBytes(thisBytes, cp, keyType);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, keyIndex);
		cp += 4;

		return doPedCmd(POS_CMD_PED_GET_KEY_LEN, thisBytes, outBuff);
	}
	
	public  int pedDeleteKeys(byte[] appPkgName) {
		// Package name with a 4-byte length prefix; "com.x" (5 bytes) gives 9.
		byte thisBytes[] = new byte[4 + appPkgName.length];
		int cp = 0;

        UtilFun.int32ToBytes(thisBytes, cp, appPkgName.length);
		cp += 4;
		System.arraycopy(appPkgName, 0, thisBytes, cp, appPkgName.length);

		return doPedCmd(POS_CMD_PED_DELETE_KEYS, thisBytes, mRspMinBuff);
	}
	
	public  int pedIsKeyExist(byte[] appPkgName, byte[] outBuff) {
		// Same length-prefixed name layout as pedDeleteKeys; the existence reply is written into
		// outBuff.
		byte thisBytes[] = new byte[4 + appPkgName.length];
		int cp = 0;

        UtilFun.int32ToBytes(thisBytes, cp, appPkgName.length);
		cp += 4;
		System.arraycopy(appPkgName, 0, thisBytes, cp, appPkgName.length);

		return doPedCmd(POS_CMD_PED_IS_KEY_EXIST, thisBytes, outBuff);
	}

	public  int pedSetPkgName(byte[] appPkgName) {
		// Same length-prefixed name layout, sent with code 1226; the reply is discarded.
		byte thisBytes[] = new byte[4 + appPkgName.length];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisBytes, cp, appPkgName.length);
		cp += 4;
		System.arraycopy(appPkgName, 0, thisBytes, cp, appPkgName.length);

		return doPedCmd(POS_CMD_PED_SET_PKG_NAME, thisBytes, mRspMinBuff);
	}
	
	public  int pedSavePassword(int index, byte[] password) {
		// index and password length as 4-byte fields, then the password bytes. A 6-byte password
		// makes 14, and the staging array is cleared after the reply.
		byte thisBytes[] = new byte[8 + password.length];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisBytes, cp, index);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, password.length);
		cp += 4;
		System.arraycopy(password, 0, thisBytes, cp, password.length);

		int reval = doPedCmd(POS_CMD_PED_SAVE_PASSWORD, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedCheckPassword(int index, byte[] password) {
		// Same layout as pedSavePassword, sent with code 1228.
		byte thisBytes[] = new byte[8 + password.length];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisBytes, cp, index);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, password.length);
		cp += 4;
		System.arraycopy(password, 0, thisBytes, cp, password.length);

		int reval = doPedCmd(POS_CMD_PED_CHECK_PASSWORD, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedTdeaDencrypt(int mode, byte[] password, byte[] data, byte[] outBuff) {
		// mode, then the length-prefixed password, then the length-prefixed data. A 6-byte
		// password and 16 data bytes give 4+4+6+4+16 = 34.
		byte thisBytes[] = new byte[8 + password.length + 4 + data.length];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisBytes, cp, mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, password.length);
		cp += 4;
		System.arraycopy(password, 0, thisBytes, cp, password.length);
		cp += password.length;
        UtilFun.int32ToBytes(thisBytes, cp, data.length);
		cp += 4;
		System.arraycopy(data, 0, thisBytes, cp, data.length);
		cp += password.length;

		int reval = doPedCmd(POS_CMD_PED_TDEA_DENCRYPT, thisBytes, outBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public  int pedSecMaintainCheck(byte[] outBuff) {
		// The check reply is written into outBuff.
		return doPedCmd(POS_CMD_PED_SEC_MAINTAIN_CHECK, mCmdMinBuff, outBuff);
	}
	
	public  int pedSecMainActivate(byte[] inBuff) {
		// The input goes out with a 4-byte length prefix, so 10 bytes become 14.
		byte thisBytes[] = new byte[inBuff.length + 4];
		int cp = 0;

        UtilFun.int32ToBytes(thisBytes, cp, inBuff.length);
		cp += 4;
		System.arraycopy(inBuff, 0, thisBytes, cp, inBuff.length);
		
		return doPedCmd(POS_CMD_PED_SEC_MAINTAIN_ACTIVATE, thisBytes, mRspMinBuff);
	}
	
	public  int pedSelfKeyCheck() {
		// Self check with no payload; only the status is returned.
		return doPedCmd(POS_CMD_PED_SELF_KEY_CHECK, mCmdMinBuff, mRspMinBuff);
	}			
	public int pedWriteAesPinKey(int Mode, int masterKeyId, int destKeyId, byte[] inKeyData) {
		// Same 16-byte header and key layout as pedWritePinKey, sent with code 1233.
		byte thisBytes[] = new byte[16 + inKeyData.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, Mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, masterKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, destKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inKeyData.length);
		cp += 4;
		System.arraycopy(inKeyData, 0, thisBytes, cp, inKeyData.length);
		
		reval = doPedCmd(PED_CMD_PED_WRITE_AES_PINK, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	
	public int pedCalcCmacKey(byte[] mastKey, byte[] inKey, byte[] outBuff)
	{
		// Two length-prefixed fields, the master key then the input key. Two 16-byte keys give 40
		// bytes, and the result is written into outBuff.
		byte thisBytes[] = new byte[4 + mastKey.length + 4 + inKey.length];
		int cp = 0;
		int reval;
		
        UtilFun.int32ToBytes(thisBytes, cp, mastKey.length);
		cp += 4;
		System.arraycopy(mastKey, 0, thisBytes, cp, mastKey.length);
		cp += mastKey.length;

        UtilFun.int32ToBytes(thisBytes, cp, inKey.length);
		cp += 4;
		System.arraycopy(inKey, 0, thisBytes, cp, inKey.length);

		reval = doPedCmd(PED_CMD_PED_CALC_CMAC_KEY, thisBytes, outBuff);
		UtilFun.clearByte(thisBytes);

		return reval;
	}
	
	public  int pedWriteDataKey(int Mode, int dataKeyId, int destKeyId, byte[] inKeyData) {
		// Same 16-byte header layout as the other key writers, sent with code 1243; the second
		// field is dataKeyId.
		byte thisBytes[] = new byte[16 + inKeyData.length];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisBytes, cp, Mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, dataKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, destKeyId);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inKeyData.length);
		cp += 4;
		System.arraycopy(inKeyData, 0, thisBytes, cp, inKeyData.length);
		
		return doPedCmd(POS_CMD_PED_WRITE_DATA_KEY, thisBytes, mRspMinBuff);
	}
		public  int pedDataEncrypt(int keyIndex, int mode, byte[] inData, byte[] outDataBlock) {
		// keyIndex, mode and data length as 4-byte fields, then the data. keyIndex is written at
		// literal offset 0, which matches cp at that point.
		byte thisBytes[] = new byte[12  + inData.length];
		int cp = 0;
        UtilFun.int32ToBytes(thisBytes, 0, keyIndex);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, mode);
		cp += 4;
        UtilFun.int32ToBytes(thisBytes, cp, inData.length);
		cp += 4;
		System.arraycopy(inData, 0, thisBytes, cp, inData.length);
		int reval = doPedCmd(POS_CMD_PED_DATA_ENCRYPT, thisBytes, outDataBlock);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public int pedSnKey(byte[] snKey) {
		// The key goes out with a 4-byte length prefix, and the staging array is cleared after the
		// reply.
		byte thisBytes[] = new byte[4 + snKey.length];
		int cp = 0;

        UtilFun.int32ToBytes(thisBytes, cp, snKey.length);
		cp += 4;
		System.arraycopy(snKey, 0, thisBytes, cp, snKey.length);
	
		int reval = doPedCmd(POS_CMD_PED_WRITE_SN_KEY, thisBytes, mRspMinBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public int pedSnEncrypt(byte[] inBuff, byte[] outBuff) {
		// The input goes out with a 4-byte length prefix; the output is written into outBuff.
		byte thisBytes[] = new byte[4 + inBuff.length];
		int cp = 0;

        UtilFun.int32ToBytes(thisBytes, cp, inBuff.length);
		cp += 4;
		System.arraycopy(inBuff, 0, thisBytes, cp, inBuff.length);
	
		int reval = doPedCmd(POS_CMD_PED_SN_ENCRYPT, thisBytes, outBuff);
		UtilFun.clearByte(thisBytes);
		return reval;
	}
	public int pedFsFormat() {
		// Format commands send only the placeholder request and return the status.
		return doPedCmd(POS_CMD_PED_FS_FORMAT, mCmdMinBuff, mRspMinBuff);
	}
	public int pedPedFormat() {
		return doPedCmd(POS_CMD_PED_PED_FORMAT, mCmdMinBuff, mRspMinBuff);
	}
	
    public int pedHsmSave(byte[] indexStr, byte[] nameStr, byte[] paswdStr,int objectType, 
    		byte[] objectData, int dataType) {
    	// Three 32-byte text slots, objectType, the length-prefixed object data, then dataType.
    	// That is 32*3 + 4 + 4 + n + 4 = 108 + n bytes, so 100 bytes of data give 208.
    	byte []thisByte = new byte[32 + 32 + 32 + 4 + (4 + objectData.length)+ 4];
		int cp = 0;
		
		System.arraycopy(indexStr, 0, thisByte, cp, indexStr.length);
		// A zero byte follows each text. Each of indexStr, nameStr and paswdStr must therefore be
		// at most 31 bytes for the zero to fit its 32-byte slot. Unused slot bytes stay zero from
		// the new array.
		thisByte[cp + indexStr.length] = 0;
		cp += 32;
		
		System.arraycopy(nameStr, 0, thisByte, cp, nameStr.length);
		thisByte[cp + nameStr.length] = 0;
		cp += 32;
		
		System.arraycopy(paswdStr, 0, thisByte, cp, paswdStr.length);		
		thisByte[cp + paswdStr.length] = 0;
		cp += 32;
				
        UtilFun.int32ToBytes(thisByte, cp, objectType);
		cp += 4;
		
        UtilFun.int32ToBytes(thisByte, cp, objectData.length);
		cp += 4;
		System.arraycopy(objectData, 0, thisByte, cp, objectData.length);
		cp += objectData.length;

        UtilFun.int32ToBytes(thisByte, cp, dataType);
		
		return doPedCmd(POS_CMD_PED_HSM_SAVE,thisByte,  mRspMinBuff);
	}
    
    public int pedHsmDelete(byte[] indexStr, byte[] nameStr, byte[] paswdStr,int objectType, byte[] pin) {
    	// Same three 32-byte slots and objectType as pedHsmSave, then a length-prefixed pin: 104 +
    	// pin length bytes.
    	byte []thisByte = new byte[32 + 32 + 32 + 4 + (4 + pin.length)];
		int cp = 0;
		
		System.arraycopy(indexStr, 0, thisByte, cp, indexStr.length);
		thisByte[cp + indexStr.length] = 0;
		cp += 32;
		
		System.arraycopy(nameStr, 0, thisByte, cp, nameStr.length);
		thisByte[cp + nameStr.length] = 0;
		cp += 32;
		
		System.arraycopy(paswdStr, 0, thisByte, cp, paswdStr.length);
		thisByte[cp + paswdStr.length] = 0;
		cp += 32;
				
        UtilFun.int32ToBytes(thisByte, cp, objectType);
		cp += 4;
				
        UtilFun.int32ToBytes(thisByte, cp, pin.length);
		cp += 4;
		System.arraycopy(pin, 0, thisByte, cp, pin.length);
		cp += pin.length;
		
		return doPedCmd(POS_CMD_PED_HSM_DELETE,thisByte,  mRspMinBuff);
	}
    
   
	public int pedHsmDeleteAll(byte[] pin) {
		// Only a length-prefixed pin, so a 6-byte pin sends 10 bytes.
		byte []thisByte = new byte[4 + pin.length];
		int cp = 0;
				
        UtilFun.int32ToBytes(thisByte, cp, pin.length);
		cp += 4;
		System.arraycopy(pin, 0, thisByte, cp, pin.length);
		
		return doPedCmd(POS_CMD_PED_HSM_DELETE_ALL,thisByte,  mRspMinBuff);
	}
    
	public int pedHsmQueryCount(byte[] indexStr, byte[] nameStr, byte[] paswdStr,int objectType, byte[] outByte) {
		// The three 32-byte slots plus objectType make 100 bytes; the count reply is written into
		// outByte.
		byte []thisByte = new byte[32 + 32 + 32 + 4];
		int cp = 0;
		
		System.arraycopy(indexStr, 0, thisByte, cp, indexStr.length);
		thisByte[cp + indexStr.length] = 0;
		cp += 32;
		
		System.arraycopy(nameStr, 0, thisByte, cp, nameStr.length);
		thisByte[cp + nameStr.length] = 0;
		cp += 32;
		
		System.arraycopy(paswdStr, 0, thisByte, cp, paswdStr.length);
		thisByte[cp + paswdStr.length] = 0;
		cp += 32;
				
        UtilFun.int32ToBytes(thisByte, cp, objectType);
		
		return doPedCmd(POS_CMD_PED_HSM_QUERY_COUNT,thisByte, outByte);
	}
    
	public int pedHsmQueryName(int objectType, int dataType, byte[] outByte) {
		// objectType and dataType as 4-byte fields; the names reply is written into outByte.
		byte []thisByte = new byte[4 + 4];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisByte, cp, objectType);
		cp += 4;
		
        UtilFun.int32ToBytes(thisByte, cp, dataType);
			
		return doPedCmd(POS_CMD_PED_HSM_QUERY_NAME,thisByte, outByte);
	}
    
    public int pedHsmGetFreeSpace(byte[] outByte) {
		// The free-space reply is written into outByte.
		return doPedCmd(POS_CMD_PED_HSM_GET_FREE_SPACE,mCmdMinBuff, outByte);
	}
	
	
    public int pedHsmLoad(int index,byte[] indexStr, byte[] nameStr, byte[] paswdStr, 
    		int objectType, int dataType, byte[] outByte) {
    	// index (4 bytes), the three 32-byte slots (96), then objectType and dataType (8), for 108
    	// bytes. The same 31-byte limit per text applies.
    	byte []thisByte = new byte[4 + (32 + 32 + 32) + 8];
		int cp = 0;
		
        UtilFun.int32ToBytes(thisByte, cp, index);
		cp += 4;
		
		System.arraycopy(indexStr, 0, thisByte, cp, indexStr.length);
		thisByte[cp + indexStr.length] = 0;
		cp += 32;
		
		System.arraycopy(nameStr, 0, thisByte, cp, nameStr.length);
		thisByte[cp + nameStr.length] = 0;
		cp += 32;
		
		System.arraycopy(paswdStr, 0, thisByte, cp, paswdStr.length);
		thisByte[cp + paswdStr.length] = 0;
		cp += 32;
				
        UtilFun.int32ToBytes(thisByte, cp, objectType);
		cp += 4;

        UtilFun.int32ToBytes(thisByte, cp, dataType);
		
		return doPedCmd(POS_CMD_PED_HSM_LOAD,thisByte, outByte);
	}

    //-------------devId : 7------------
  	//Misc
  	private  int doMiscCmd(int cmd, byte[] in_buff, byte[] out_buff) {    
  	    // Misc dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_MISC.
  	    return doJustCmd(Device.DEV_ID_MISC,cmd, in_buff, out_buff);
  	}
    public  int guomiCrash() { 
  		// Despite its guomi prefix, this sends misc code 1407 on the misc device, not through
  		// doGuomiCmd.
  		return doMiscCmd(POS_CMD_CRASH_HELLOWORLD, mCmdMinBuff, mRspMinBuff);
  	}

	//-------------devId : 8------------
	//psam Card
	private  int doPsamCmd(int cmd, byte[] in_buff, byte[] out_buff) {
	    // PSAM dispatcher, which uses the reconnecting doJustCmd with Device.DEV_ID_PSAM.
	    return doJustCmd(Device.DEV_ID_PSAM,cmd, in_buff, out_buff);
	}
	public  String psamHello(String inStr) {
		// Echo pattern as in sysHello, on the PSAM device.
		byte[] rspStr = new byte[(inStr.length())];
		
		int reval = doPsamCmd(POS_CMD_PSAM_HELLOWORLD, inStr.getBytes(), rspStr);
		if(reval < 0) {
			return null;
		}
		return new String(rspStr); 
	}

	public  int psamHandShake() {
		return doPsamCmd(POS_CMD_PSAM_HANDSHAKE, mCmdMinBuff, mRspMinBuff);
	}

	public  int psamOpen(byte slot, boolean emvMode) {
		// Same slot and EMV-flag two-byte layout as icCardOpen, sent with code 1603.
		byte []b = new byte[2];
		b[0] = slot;
		b[1] = emvMode ? (byte)1 : (byte)0;
		return doPsamCmd(POS_CMD_PSAM_OPEN, b, mRspMinBuff);
	} 
	
	public  int psamClose() {  
		return doPsamCmd(POS_CMD_PSAM_CLOSE, mCmdMinBuff, mRspMinBuff);
	}
	
	public  int psamCheck(int timeoutMs)  {
		// Like icCardCheck, this writes the timeout into the shared mCmdMinBuff, and the bytes
		// stay there for later placeholder requests.
		UtilFun.int32ToBytes(mCmdMinBuff, 0, timeoutMs);
		return doPsamCmd(POS_CMD_PSAM_CHECK, mCmdMinBuff, mRspMinBuff);
	}

	public  int psamActivate(byte vccMode, byte[] atr) {
		// One-byte form with only vccMode. The two-byte overload below sends the same code with an
		// EMV flag added.
		byte []this_vccMode = new byte[1];
		this_vccMode[0] = vccMode;
		return doPsamCmd(POS_CMD_PSAM_ACTIVATE, this_vccMode, atr);
	}
	
	public  int psamActivate(byte vccMode, boolean emvMode, byte[] atr) {
		// Two bytes: vccMode, then 1 or 0 for emvMode. The ATR reply is written into atr.
		byte []this_vccMode = new byte[2];
		this_vccMode[0] = vccMode;
		this_vccMode[1] = emvMode ? (byte)1 : (byte)0;
		return doPsamCmd(POS_CMD_PSAM_ACTIVATE, this_vccMode, atr);
	}

	public  int psamApdu(byte[] apduSend, byte[] apduResp) {		
		// The APDU goes out raw. Unlike the IC card path, setIccardApduTimeout does not cover this
		// code (1607).
		return doPsamCmd(POS_CMD_PSAM_APDU, apduSend, apduResp);
	}		
	
	public  int psamDeactivate() { 
		// Deactivate, state and check-stop mirror the IC card methods on the PSAM codes.
		return doPsamCmd(POS_CMD_PSAM_DEACTIVATE, mCmdMinBuff, mRspMinBuff);
	}

	public  int psamGetState(byte[] stateBuff) { 
		return doPsamCmd(POS_CMD_PSAM_GET_STATE, mCmdMinBuff, stateBuff);
	}

	public  int psamCheckStop() {
		return doPsamCmd(POS_CMD_PSAM_CHECK_STOP, mCmdMinBuff, mRspMinBuff);
	}
	
	//-------------devId : 9------------
		//guomi Card
		private  int doGuomiCmd(int cmd, byte[] in_buff, byte[] out_buff) {
		    // The guomi dispatcher calls nativeDoJustCmd directly. It skips both doJustCmd layers,
		    // so guomi commands get no broken-pipe reconnect.
		    return super.nativeDoJustCmd(Device.DEV_ID_GUOMI,cmd, in_buff, out_buff);
		}
		public  String guomiHello(String inStr) {
			// Echo pattern as in sysHello, but on the non-retrying guomi path.
			byte[] rspStr = new byte[(inStr.length())];
			
			int reval = doGuomiCmd(POS_CMD_GUOMI_HELLOWORLD, inStr.getBytes(), rspStr);
			if(reval < 0) {
				return null;
			}
			return new String(rspStr); 
		}

		public  int guomiHandShake() {
			return doGuomiCmd(POS_CMD_GUOMI_HANDSHAKE, mCmdMinBuff, mRspMinBuff);
		}
		
		public  int guomiGetState(byte[] stateBuff) { 
			return doGuomiCmd(POS_CMD_GUOMI_GET_STATE, mCmdMinBuff, stateBuff);
		}

		public  int guomiOpen(byte slot) {
			// One-byte payload holding only the slot.
			byte []b = new byte[1];
			b[0] = slot;
			return doGuomiCmd(POS_CMD_GUOMI_OPEN, b, mRspMinBuff);
		} 
		
		public  int guomiClose() {  
			return doGuomiCmd(POS_CMD_GUOMI_CLOSE, mCmdMinBuff, mRspMinBuff);
		}
		
		public  int guomiApdu(byte[] apduSend, int timeoutMs, byte[] apduResp) {
			// A two-byte timeout field comes first, then the APDU. A 5-byte APDU gives 7 bytes.
			// Only two bytes are reserved for timeoutMs, so it has to fit 16 bits.
			byte []thisSend = new byte[2 + apduSend.length];
			int cp = 0;
            UtilFun.Int16ToBytes(thisSend, cp, timeoutMs);
			cp += 2;
			System.arraycopy(apduSend, 0, thisSend, cp, apduSend.length);
			
			return doGuomiCmd(POS_CMD_GUOMI_APDU, thisSend, apduResp);
		}		
		
	       //-------------devId : 10------------
	   	//fack
	   	private  int doFackCmd(int cmd, byte[] in_buff, byte[] out_buff) {
	        // Fack dispatcher; like the guomi path, it uses nativeDoJustCmd directly without the
	        // reconnect retry.
	        return super.nativeDoJustCmd(Device.DEV_ID_FACK,cmd, in_buff, out_buff);
	   	}
    	public int setCmdTimeoutValue(int cmd, int timeoutMs) {
    		// Two 4-byte fields: the command code whose timeout is set, then the timeout. Setting
    		// 207 to 5000 sends 207 at offset 0 and 5000 at offset 4, with code 3005.
    		byte thisByte[] = new byte[8];
    		int cp = 0;
    		
    		UtilFun.int32ToBytes(thisByte, cp, cmd); 	
    		cp += 4;
    		UtilFun.int32ToBytes(thisByte, cp, timeoutMs); 	
    		cp += 4;
    		
    		return doFackCmd(POS_CMD_FACK_SET_CMD_TIMEOUT, thisByte, mRspMinBuff);
    	}
    	public int setIccardApduTimeout(int timeoutMs) {
    		// Covers only the IC card APDU code 207; the PSAM (1607), NFC (410) and guomi APDU
    		// timeouts are untouched.
    		return setCmdTimeoutValue(POS_CMD_ICCARD_APDU, timeoutMs);
    	}
	
    /**
     * Shared 8-byte placeholder request for argument-less commands. icCardCheck, psamCheck and
     * pedGetRandom write into its first four bytes, so its content depends on earlier calls on
     * this instance.
     */
    byte mCmdMinBuff[] = new byte[8];
    /**
     * Shared 16-byte sink for replies the caller never sees; every method that passes it returns
     * only the status.
     */
    byte mRspMinBuff[] = new byte[16];
    byte mApduRspBuff[] = new byte[APDU_RSP_MASLEN];
    
    
    
    /**
     * The sys block runs from 0 to 199, and its commands use codes 1 through 14 (0x0E).
     */
    public static final int POS_CMD_SYS_BASE = 0;
    public static final int POS_CMD_SYS_HELLOWORLD = POS_CMD_SYS_BASE + 0x01;
    public static final int POS_CMD_SYS_HANDSHAKE = POS_CMD_SYS_BASE + 0x02;
    public static final int POS_CMD_SYS_OPEN = POS_CMD_SYS_BASE + 0x03;
    public static final int POS_CMD_SYS_CLOSE = POS_CMD_SYS_BASE + 0x04;
    public static final int POS_CMD_SYS_REBOOT = POS_CMD_SYS_BASE + 0x05;
    public static final int POS_CMD_SYS_BEEP = POS_CMD_SYS_BASE + 0x06;
    public static final int POS_CMD_SYS_SET_TIME = POS_CMD_SYS_BASE + 0x07;
    public static final int POS_CMD_SYS_GET_TIME = POS_CMD_SYS_BASE + 0x08;
    public static final int POS_CMD_SYS_LED_CONTROL = POS_CMD_SYS_BASE + 0x09;
    public static final int POS_CMD_SYS_GET_SN = POS_CMD_SYS_BASE + 0x0A;
    public static final int POS_CMD_SYS_SET_SN = POS_CMD_SYS_BASE + 0x0B;
    public static final int POS_CMD_SYS_GET_CONFIG = POS_CMD_SYS_BASE + 0x0C;
    public static final int POS_CMD_SYS_SP_LOG_OPEN = POS_CMD_SYS_BASE + 0x0D;
    public static final int POS_CMD_SYS_SP_LOG_CLOSE = POS_CMD_SYS_BASE + 0x0E;

    /**
     * Sys unsolicited codes run from 50 to 60. Most other blocks place theirs at base + 51 to base
     * + 60.
     */
    public static final int POS_UNSOLI_SYS_MIN = 50;

    public static final int POS_UNSOLI_SYS_MAX = 60;
    /**
     * Upper bound of the sys block; the IC card block starts one code later, at 200.
     */
    public static final int POS_CMD_SYS_MAX = 199;

    /**
     * The IC card block runs from 200 to 399. For example, POS_CMD_ICCARD_APDU = 200 + 0x07 = 207,
     * the code setIccardApduTimeout targets.
     */
    public static final int POS_CMD_ICCARD_BASE = 200;
    public static final int POS_CMD_ICCARD_HELLOWORLD = POS_CMD_ICCARD_BASE + 0x01;
    public static final int POS_CMD_ICCARD_HANDSHAKE = POS_CMD_ICCARD_BASE + 0x02;
    public static final int POS_CMD_ICCARD_OPEN = POS_CMD_ICCARD_BASE + 0x03;
    public static final int POS_CMD_ICCARD_CLOSE = POS_CMD_ICCARD_BASE + 0x04;
    public static final int POS_CMD_ICCARD_CHECK = POS_CMD_ICCARD_BASE + 0x05;
    public static final int POS_CMD_ICCARD_ACTIVATE = POS_CMD_ICCARD_BASE + 0x06;
    public static final int POS_CMD_ICCARD_APDU = POS_CMD_ICCARD_BASE + 0x07;
    public static final int POS_CMD_ICCARD_DEACTIVATE = POS_CMD_ICCARD_BASE + 0x08;
    public static final int POS_CMD_ICCARD_GET_STATE = POS_CMD_ICCARD_BASE + 0x09;
    public static final int POS_CMD_ICCARD_CHECK_STOP = POS_CMD_ICCARD_BASE + 0x0A;

    /**
     * 200 + 51 = 251, the first slot of the IC card unsolicited range that ends at 260.
     */
    public static final int POS_UNSOLI_ICCARD_STATE_CHANGE = POS_CMD_ICCARD_BASE + 51;

    public static final int POS_UNSOLID_ICCARD_MAX = POS_CMD_ICCARD_BASE + 60;
    public static final int POS_CMD_ICCARD_MAX = 399;

    /**
     * The NFC block runs from 400 to 599; APDU is 400 + 0x0A = 410.
     */
    public static final int POS_CMD_NFCCARD_BASE = 400;
    public static final int POS_CMD_NFCARD_HELLOWORLD = POS_CMD_NFCCARD_BASE + 0x01;
    public static final int POS_CMD_NFCCARD_HANDSHAKE = POS_CMD_NFCCARD_BASE + 0x02;
    public static final int POS_CMD_NFCCARD_OPEN = POS_CMD_NFCCARD_BASE + 0x03;
    public static final int POS_CMD_NFCCARD_CLOSE = POS_CMD_NFCCARD_BASE + 0x04;
    public static final int POS_CMD_NFCCARD_POLL = POS_CMD_NFCCARD_BASE + 0x05;
    public static final int POS_CMD_NFCCARD_POLL_STOP = POS_CMD_NFCCARD_BASE + 0x06;
    public static final int POS_CMD_NFCCARD_REMOVE = POS_CMD_NFCCARD_BASE + 0x07;
    public static final int POS_CMD_NFCCARD_HALT = POS_CMD_NFCCARD_BASE + 0x08;
    public static final int POS_CMD_NFCCARD_RESET = POS_CMD_NFCCARD_BASE + 0x09;
    public static final int POS_CMD_NFCCARD_APDU = POS_CMD_NFCCARD_BASE + 0x0A;
    public static final int POS_CMD_NFCCARD_GET_STATE = POS_CMD_NFCCARD_BASE + 0x0B;
    public static final int POS_CMD_NFC_M1_AUTH = POS_CMD_NFCCARD_BASE + 0x0C;
    public static final int POS_CMD_NFC_M1_BLOCK_DATA_READ = POS_CMD_NFCCARD_BASE + 0x0D;
    public static final int POS_CMD_NFC_M1_BLOCK_DATA_WRITE = POS_CMD_NFCCARD_BASE + 0x0E;
    /**
     * Used by nfcCardM1ValueDataSet: 400 + 0x0F = 415.
     */
    public static final int POS_CMD_NFC_M1_VALUE_DATE_SET = POS_CMD_NFCCARD_BASE + 0x0F;
    public static final int POS_CMD_NFC_M1_VALUE_DATA_READ = POS_CMD_NFCCARD_BASE + 0x10;
    public static final int POS_CMD_NFC_M1_VALUE_DATA_ADD = POS_CMD_NFCCARD_BASE + 0x11;
    public static final int POS_CMD_NFC_M1_VALUE_DATA_DEL = POS_CMD_NFCCARD_BASE + 0x12;
    public static final int POS_CMD_NFC_M1_VALUE_DATA_SAVE_OP_RET = POS_CMD_NFCCARD_BASE + 0x13;
    public static final int POS_CMD_NFC_M1_VALUE_DATA_UNLOADING = POS_CMD_NFCCARD_BASE + 0x14;

    public static final int POS_UNSOLI_NFCCARD_STATE_CHANGE = POS_CMD_NFCCARD_BASE + 51;

    public static final int POS_UNSOLI_NFCCARD_MAX = POS_CMD_NFCCARD_BASE + 60;

    /**
     * The config codes 464 and 465 sit above the NFC unsolicited range 451-460.
     */
    public static final int POS_CMD_NFC_GET_CONFIG = POS_CMD_NFCCARD_BASE + 64;
    public static final int POS_CMD_NFC_SET_CONFIG = POS_CMD_NFCCARD_BASE + 65;
    public static final int POS_CMD_NFCCARD_MAX = 599;

    /**
     * The mag card block runs from 600 to 799.
     */
    public static final int POS_CMD_MAGCARD_BASE = 600;
    public static final int POS_CMD_MAGCARD_HELLOWORLD = POS_CMD_MAGCARD_BASE + 0x01;
    public static final int POS_CMD_MAGCARD_HANDSHAKE = POS_CMD_MAGCARD_BASE + 0x02;
    public static final int POS_CMD_MAGCARD_OPEN = POS_CMD_MAGCARD_BASE + 0x03;
    public static final int POS_CMD_MAGCARD_CLOSE = POS_CMD_MAGCARD_BASE + 0x04;
    public static final int POS_CMD_MAGCARD_READ = POS_CMD_MAGCARD_BASE + 0x05;
    public static final int POS_CMD_MAGCARD_RESET = POS_CMD_MAGCARD_BASE + 0x06;
    public static final int POS_CMD_MAGCARD_GET_STATE = POS_CMD_MAGCARD_BASE + 0x07;
    public static final int POS_CMD_MAGCARD_SET_CHECK_LRC = POS_CMD_MAGCARD_BASE + 0x08;
    public static final int POS_CMD_MAGCARD_GET_CARD_NUMBER = POS_CMD_MAGCARD_BASE + 0x09;

    /**
     * 651 and 652, inside the mag unsolicited range ending at 660.
     */
    public static final int POS_UNSOLI_MAGCARD_STATE_CHANGE = POS_CMD_MAGCARD_BASE + 51;
    public static final int POS_UNSOLI_MAGCARD_SWIPING = POS_CMD_MAGCARD_BASE + 52;

    public static final int POS_UNSOLI_MAGCARD_MAX = POS_CMD_MAGCARD_BASE + 60;
    public static final int POS_CMD_MAGCARD_MAX = 799;

    /**
     * The printer block runs from 800 to 999; FREE_SETP (806) is the code printerFreeStep sends.
     */
    public static final int POS_CMD_PRINTER_BASE = 800;
    public static final int POS_CMD_PRINTER_HELLOWORLD = POS_CMD_PRINTER_BASE + 0x01;
    public static final int POS_CMD_PRINTER_HANDSHAKE = POS_CMD_PRINTER_BASE + 0x02;
    public static final int POS_CMD_PRINTER_OPEN = POS_CMD_PRINTER_BASE + 0x03;
    public static final int POS_CMD_PRINTER_CLOSE = POS_CMD_PRINTER_BASE + 0x04;
    public static final int POS_CMD_PRINTER_WRITE = POS_CMD_PRINTER_BASE + 0x05;
    public static final int POS_CMD_PRINTER_FREE_SETP = POS_CMD_PRINTER_BASE + 0x06;
    public static final int POS_CMD_PRINTER_GET_STATE = POS_CMD_PRINTER_BASE + 0x07;
    public static final int POS_CMD_PRINTER_SET_PARA = POS_CMD_PRINTER_BASE + 0x08;

    /**
     * 851 and 852, inside the printer unsolicited range ending at 860.
     */
    public static final int POS_UNSOLI_PRINTER_STATE_CHANGE = POS_CMD_PRINTER_BASE + 51;
    public static final int POS_UNSOLI_PRINTER_PRINT_FINISH = POS_CMD_PRINTER_BASE + 52;
    public static final int POS_UNSOLI_PRINTER_MAX = POS_CMD_PRINTER_BASE + 60;
    public static final int POS_CMD_PRINTER_MAX = 999;

    /**
     * The down block runs from 1000 to 1199; getVersion sends the handshake code 1002.
     */
    public static final int POS_CMD_DOWN_BASE = 1000;
    public static final int POS_CMD_DOWN_HELLOWORLD = POS_CMD_DOWN_BASE + 0x01;
    public static final int POS_CMD_DOWN_HANDSHAKE = POS_CMD_DOWN_BASE + 0x02;
    public static final int POS_CMD_DOWN_OPEN = POS_CMD_DOWN_BASE + 0x03;
    public static final int POS_CMD_DOWN_CLOSE = POS_CMD_DOWN_BASE + 0x04;
    public static final int POS_CMD_DOWN_WRITE = POS_CMD_DOWN_BASE + 0x05;
    public static final int POS_CMD_DOWN_GET_STATE = POS_CMD_DOWN_BASE + 0x06;

    public static final int POS_UNSOLI_DOWN_STATE_CHANGE = POS_CMD_DOWN_BASE + 51;
    public static final int POS_UNSOLI_DOWN_MAX = POS_CMD_DOWN_BASE + 60;
    public static final int POS_CMD_DOWN_MAX = 1199;

    /**
     * The PED block runs from 1200 to 1399, with hex offsets. For example, 0x1d = 29 gives 1229
     * for TDEA_DENCRYPT.
     */
    public static final int POS_CMD_PED_BASE = 1200;
    public static final int POS_CMD_PED_HELLOWORLD = POS_CMD_PED_BASE + 0x01;
    public static final int POS_CMD_PED_HANDSHAKE = POS_CMD_PED_BASE + 0x02;
    public static final int POS_CMD_PED_OPEN = POS_CMD_PED_BASE + 0x03;
    public static final int POS_CMD_PED_CLOSE = POS_CMD_PED_BASE + 0x04;
    public static final int POS_CMD_PED_GET_CONFIG = POS_CMD_PED_BASE + 0x05;
    public static final int POS_CMD_PED_GET_RANDOM = POS_CMD_PED_BASE + 0x06;
    public static final int POS_CMD_PED_GET_STATE = POS_CMD_PED_BASE + 0x07;
    public static final int POS_CMD_PED_SET_PIN_REGION = POS_CMD_PED_BASE + 0x08;
    public static final int POS_CMD_PED_DELETE_KEY = POS_CMD_PED_BASE + 0x09;
    public static final int POS_CMD_PED_GET_SENSITIVE_TIMER = POS_CMD_PED_BASE + 0x0a;
    public static final int POS_CMD_PED_SET_PIN_INPUT_TIMEOUT = POS_CMD_PED_BASE + 0x0b;
    public static final int POS_CMD_PED_WRITE_PIN_KEY = POS_CMD_PED_BASE + 0x0c;
    public static final int POS_CMD_PED_WRITE_MAC_KEY = POS_CMD_PED_BASE + 0x0d;
    public static final int POS_CMD_PED_WRITE_MASTER_KEY = POS_CMD_PED_BASE + 0x0e;
    public static final int POS_CMD_PED_GET_PIN = POS_CMD_PED_BASE + 0x0f;
    public static final int POS_CMD_PED_ICC_OFFLINE_PLAIN_PIN = POS_CMD_PED_BASE + 0x10;
    public static final int POS_CMD_PED_ICC_OFFLINE_CIPHER_PIN = POS_CMD_PED_BASE + 0x11;
    public static final int POS_CMD_PED_GET_MAC = POS_CMD_PED_BASE + 0x12;
    public static final int POS_CMD_PED_IMPORT_PIN = POS_CMD_PED_BASE + 0x13;
    public static final int POS_CMD_PED_INJECT_DES_KEY = POS_CMD_PED_BASE + 0x14;
    public static final int POS_CMD_PED_CALC_WKEY_KCV = POS_CMD_PED_BASE + 0x15;
    public static final int POS_CMD_PED_TDEA = POS_CMD_PED_BASE + 0x16;
    public static final int POS_CMD_PED_GET_KEY_LEN = POS_CMD_PED_BASE + 0x17;
    public static final int POS_CMD_PED_DELETE_KEYS = POS_CMD_PED_BASE + 0x18;
    public static final int POS_CMD_PED_IS_KEY_EXIST = POS_CMD_PED_BASE + 0x19;
    public static final int POS_CMD_PED_SET_PKG_NAME = POS_CMD_PED_BASE + 0x1a;
    public static final int POS_CMD_PED_SAVE_PASSWORD = POS_CMD_PED_BASE + 0x1b;
    public static final int POS_CMD_PED_CHECK_PASSWORD = POS_CMD_PED_BASE + 0x1c;
    public static final int POS_CMD_PED_TDEA_DENCRYPT = POS_CMD_PED_BASE + 0x1d;
    public static final int POS_CMD_PED_SEC_MAINTAIN_CHECK = POS_CMD_PED_BASE + 0x1e;
    public static final int POS_CMD_PED_SEC_MAINTAIN_ACTIVATE = POS_CMD_PED_BASE + 0x1f;
    public static final int POS_CMD_PED_SELF_KEY_CHECK = POS_CMD_PED_BASE + 0x20;
    /**
     * These carry a PED_CMD prefix but sit in the same block: 0x21 gives 1233 and 0x22 gives 1234.
     */
    public static final int PED_CMD_PED_WRITE_AES_PINK = POS_CMD_PED_BASE + 0x21;
    public static final int PED_CMD_PED_CALC_CMAC_KEY = POS_CMD_PED_BASE + 0x22;
    /**
     * Offsets resume at 0x2b (1243) and run to 0x37 (1255) for HSM_GET_FREE_SPACE.
     */
    public static final int POS_CMD_PED_WRITE_DATA_KEY = POS_CMD_PED_BASE + 0x2b;
    public static final int POS_CMD_PED_DATA_ENCRYPT = POS_CMD_PED_BASE + 0x2c;
    public static final int POS_CMD_PED_WRITE_SN_KEY = POS_CMD_PED_BASE + 0x2d;
    public static final int POS_CMD_PED_SN_ENCRYPT = POS_CMD_PED_BASE + 0x2e;
    public static final int POS_CMD_PED_FS_FORMAT = POS_CMD_PED_BASE + 0x2f;
    public static final int POS_CMD_PED_PED_FORMAT = POS_CMD_PED_BASE + 0x30;
    public static final int POS_CMD_PED_HSM_SAVE = POS_CMD_PED_BASE + 0x31;
    public static final int POS_CMD_PED_HSM_DELETE = POS_CMD_PED_BASE + 0x32;
    public static final int POS_CMD_PED_HSM_DELETE_ALL = POS_CMD_PED_BASE + 0x33;
    public static final int POS_CMD_PED_HSM_QUERY_COUNT = POS_CMD_PED_BASE + 0x34;
    public static final int POS_CMD_PED_HSM_LOAD = POS_CMD_PED_BASE + 0x35;
    public static final int POS_CMD_PED_HSM_QUERY_NAME = POS_CMD_PED_BASE + 0x36;
    public static final int POS_CMD_PED_HSM_GET_FREE_SPACE = POS_CMD_PED_BASE + 0x37;

    /**
     * PED unsolicited codes use base + 61 to base + 70, that is 1261-1270, not the +51 to +60 used
     * by the other devices.
     */
    public static final int POS_UNSOLI_PED_STATE_CHANGE = POS_CMD_PED_BASE + 61;
    public static final int POS_UNSOLI_PED_MAX = POS_CMD_PED_BASE + 70;
    /**
     * 0x51 = 81 gives 1281 and 0x52 gives 1282, used by pedStartPinBlock and pedHidePinBlock.
     */
    public static final int POS_INTERNAL_START_PINBLOCK = POS_CMD_PED_BASE + 0x51;
    public static final int POS_INTERNAL_HIDE_PINBLOCK = POS_CMD_PED_BASE + 0x52;

    public static final int POS_CMD_PED_MAX = 1399;

    /**
     * The misc block starts at 1400. CRASH_HELLOWORLD is 1400 + 0x07 = 1407, the code guomiCrash
     * sends.
     */
    public static final int POS_CMD_MISC_BASE = 1400;
    public static final int POS_CMD_MISC_HELLOWORLD = POS_CMD_MISC_BASE + 0x01;
    public static final int POS_CMD_CRASH_HELLOWORLD = POS_CMD_MISC_BASE + 0x07;

    /**
     * The PSAM block runs from 1600 to 1799, with the same command offsets as the IC card block:
     * APDU is 1607.
     */
    public static final int POS_CMD_PSAM_BASE = 1600;
    public static final int POS_CMD_PSAM_HELLOWORLD = POS_CMD_PSAM_BASE + 0x01;
    public static final int POS_CMD_PSAM_HANDSHAKE = POS_CMD_PSAM_BASE + 0x02;
    public static final int POS_CMD_PSAM_OPEN = POS_CMD_PSAM_BASE + 0x03;
    public static final int POS_CMD_PSAM_CLOSE = POS_CMD_PSAM_BASE + 0x04;
    public static final int POS_CMD_PSAM_CHECK = POS_CMD_PSAM_BASE + 0x05;
    public static final int POS_CMD_PSAM_ACTIVATE = POS_CMD_PSAM_BASE + 0x06;
    public static final int POS_CMD_PSAM_APDU = POS_CMD_PSAM_BASE + 0x07;
    public static final int POS_CMD_PSAM_DEACTIVATE = POS_CMD_PSAM_BASE + 0x08;
    public static final int POS_CMD_PSAM_GET_STATE = POS_CMD_PSAM_BASE + 0x09;
    public static final int POS_CMD_PSAM_CHECK_STOP = POS_CMD_PSAM_BASE + 0x0A;

    public static final int POS_UNSOLI_PSAM_STATE_CHANGE = POS_CMD_PSAM_BASE + 51;

    public static final int POS_UNSOLI_PSAM_MAX = POS_CMD_PSAM_BASE + 60;
    public static final int POS_CMD_PSAM_MAX = 1799;

    /**
     * The guomi block runs from 1800 to 1999; APDU is 1806.
     */
    public static final int POS_CMD_GUOMI_BASE = 1800;
    public static final int POS_CMD_GUOMI_HELLOWORLD = POS_CMD_GUOMI_BASE + 0x01;
    public static final int POS_CMD_GUOMI_HANDSHAKE = POS_CMD_GUOMI_BASE + 0x02;
    public static final int POS_CMD_GUOMI_GET_STATE = POS_CMD_GUOMI_BASE + 0x03;
    public static final int POS_CMD_GUOMI_OPEN = POS_CMD_GUOMI_BASE + 0x04;
    public static final int POS_CMD_GUOMI_CLOSE = POS_CMD_GUOMI_BASE + 0x05;
    public static final int POS_CMD_GUOMI_APDU = POS_CMD_GUOMI_BASE + 0x06;

    public static final int POS_UNSOLI_GUOMI_STATE_CHANGE = POS_CMD_GUOMI_BASE + 51;

    public static final int POS_UNSOLI_GUOMI_MAX = POS_CMD_GUOMI_BASE + 60;
    public static final int POS_CMD_GUOMI_MAX = 1999;

    /**
     * The monitor block runs from 2000 to 2199, but its two commands are sent on the sys device
     * id.
     */
    public static final int POS_CMD_MONITOR_BASE	= 2000;
    public static final int POS_CMD_MONITOR_EXE_ROOT_CMD	= (POS_CMD_MONITOR_BASE+1);
    public static final int POS_CMD_MONITOR_EXE_CMD	= (POS_CMD_MONITOR_BASE+2);
    public static final int POS_CMD_MONITOR_MAX	= 2199;

    
    /**
     * Fack codes are chained by +1 from 3001: GET_PIN_RSP 3001, GET_PIN_UNSOLI 3002,
     * DOWN_SUCCES_UNSOLI 3003, PED_GET_STATE_UNSOLI 3004 and SET_CMD_TIMEOUT 3005.
     */
    public static final int POS_CMD_FACK_BASE = 3000;
    public static final int POS_CMD_FACK_GET_PIN_RSP = 3001;
    public static final int POS_CMD_FACK_GET_PIN_UNSOLI = POS_CMD_FACK_GET_PIN_RSP + 1;
    public static final int POS_CMD_FACK_DOWN_SUCCES_UNSOLI = POS_CMD_FACK_GET_PIN_UNSOLI + 1;
    public static final int POS_CMD_FACK_PED_GET_STATE_UNSOLI = POS_CMD_FACK_DOWN_SUCCES_UNSOLI + 1;
    /**
     * 3005 is the code setCmdTimeoutValue sends on the fack device.
     */
    public static final int POS_CMD_FACK_SET_CMD_TIMEOUT = POS_CMD_FACK_PED_GET_STATE_UNSOLI + 1;
    public static final int POS_CMD_FACK_MAX = 3199;

    //错误码
	public static final int LINUX_STDERR_BROKEN_PIPE = -32;
	/**
	 * These are negated Linux errno values: -32 is EPIPE and -107 is ENOTCONN. Of the two, only
	 * -32 drives the reconnect in doJustCmd.
	 */
	public static final int LINUX_STDERR_ENOTCONN = -107;
	
	
	// sp, 直接通信错误码范围
    public static final int SPSYS_ERR_BASE	=					(0);	
    /**
     * The SP direct-communication band runs from 0 down to -999. It holds -1 and -2 as well as the
     * negated errno values above.
     */
    public static final int SPSYS_ERR_CONNECT_FAILED		= (-1);
    public static final int SPSYS_ERR_CMD_TIMEOUT			= (-2);
    public static final int SPSYS_ERR_MAX	=			(-999);
	// IC Card
    public static final int POS_ERR_ICCARD_BASE	=				(-1000);
    /**
     * Each device owns a 1000-wide negative band; for IC card that is -1000 to -1999.
     * Connect-failed sits at base - 1 and timeout at base - 2.
     */
    public static final int POS_ERR_ICCARD_CONNECT_FAILED		= (-1001);
    public static final int POS_ERR_ICCARD_TIMEOUT			= (-1002);
    public static final int POS_ERR_ICCARD_MAX		=		(-1999);
	// NFC Card
    public static final int POS_ERR_NFCCARD_BASE	=				(-2000);
    /**
     * The NFC band runs from -2000 to -2999.
     */
    public static final int POS_ERR_NFCCARD_CONNECT_FAILED		= (-2001);
    public static final int POS_ERR_NFCCARD_TIMEOUT			= (-2002);
    public static final int POS_ERR_NFCCARD_MAX		=		(-2999);
	// Magnetic Card
    public static final int POS_ERR_MAGCARD_BASE	=				(-3000);
    /**
     * The mag card band runs from -3000 to -3999.
     */
    public static final int POS_ERR_MAGCARD_CONNECT_FAILED		= (-3001);
    public static final int POS_ERR_MAGCARD_TIMEOUT			= (-3002);
    public static final int POS_ERR_MAGCARD_MAX		=		(-3999);	
	// printer
    public static final int POS_ERR_PRINTER_BASE	=				(-4000);
    /**
     * The printer band runs from -4000 to -4999.
     */
    public static final int POS_ERR_PRINTER_CONNECT_FAILED		= (-4001);
    public static final int POS_ERR_PRINTER_TIMEOUT			= (-4002);
    public static final int POS_ERR_PRINTER_MAX			=	(-4999);
	// down
    public static final int DOWN_ERR_BASE		=				(-5000);
    /**
     * The down band runs from -5000 to -5999.
     */
    public static final int DOWN_ERR_CONNECT_FAILED			= (-5001);
    public static final int DOWN_ERR_CMD_TIMEOUT			= (-5002);
    public static final int DOWN_ERR_MAX		=		(-5999);
	// PED
    public static final int PED_ERR_BASE	=					(-6000);
    /**
     * The PED band runs from -6000 to -6999.
     */
    public static final int PED_ERR_CONNECT_FAILED			= (-6001);
    public static final int PED_ERR_CMD_TIMEOUT				= (-6002);
    public static final int PED_ERR_MAX		=			(-6999);
	// MISC, 系统杂项
    public static final int MISC_ERR_BASE	=					(-7000);
    /**
     * The misc band runs from -7000 to -7999.
     */
    public static final int MISC_ERR_CONNECT_FAILED			= (-7001);
    public static final int MISC_ERR_CMD_TIMEOUT			= (-7002);
    public static final int MISC_ERR_MAX	=			(-7999);	
	// PSAM Card
    public static final int PSAM_ERR_BASE	=				(-9000);
    /**
     * The PSAM band runs from -9000 to -9999.
     */
    public static final int PSAM_ERR_CONNECT_FAILED		= (-9001);
    public static final int PSAM_ERR_TIMEOUT			= (-9002);
    public static final int PSAM_ERR_MAX		=		(-9999);
	// GUOMI Card
    public static final int GUOMI_ERR_BASE	=				(-10000);
    /**
     * The guomi band runs from -10000 to -10999.
     */
    public static final int GUOMI_ERR_CONNECT_FAILED	= (-10001);
    public static final int GUOMI_ERR_TIMEOUT			= (-10002);
    public static final int GUOMI_ERR_MAX		=		(-10999);
    
    
    
    /**
     * Sets the length of the mApduRspBuff field to 256 bytes.
     */
    public static final int APDU_RSP_MASLEN = 256;
    
}
