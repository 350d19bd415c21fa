/*
 * Builds the ESC/POS chunks for one QR code: module size, error correction level, a GS ( k store
 * command followed by the data bytes, and a final print command, in that order. Text outside the
 * accepted length yields an empty list. ESCCommand.printQRCode appends the returned list as is.
 */
package com.talvatia.pay.device.command;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TicketQRCodeCommand {
	public static List<byte[]> printQRCode(String text) {

		List<byte[]> commands = new ArrayList<>();
		
		byte[] moduleSize = new byte[] {};
		byte[] errorLevelC = new byte[] {};
		byte[] printQrcode = new byte[] {};

		// Accepts 1 to 99 chars, counted as Java chars rather than bytes; anything else is logged
		// and yields an empty list, so nothing prints.
		if (text == null || text.length() < 1 || text.length() >= 100) {
			Log.e(TicketQRCodeCommand.class.getName(), "58毫米打印机，二维码内容长度不得长于100个字符");
			return commands;
		}
		
		List<byte[]> addStoreCode = addStoreQRCodeData(text);
		
		commands.add(moduleSize);
		commands.add(errorLevelC);
		commands.addAll(addStoreCode);
		commands.add(printQrcode);
		return commands;
	}

	private static List<byte[]> addStoreQRCodeData(String value) {

		List<byte[]> codeBytes = new ArrayList<>();

		byte[] storeCommand = new byte[8];
		storeCommand[0] = 0x1D;
		storeCommand[1] = 0x28;
		storeCommand[2] = 0x6B;
		// pL pH count the data bytes plus the three bytes cn, fn and m that follow; "abc" gives 6
		// and 0.
		storeCommand[3] = (byte) ((value.getBytes().length + 3) % 256);
		storeCommand[4] = (byte) ((value.getBytes().length + 3) / 256); 
		// cn 49 selects QR, fn 80 stores the data, and m is 48.
		storeCommand[5] = 0x31;
		storeCommand[6] = 0x50;
		storeCommand[7] = 0x30;
		codeBytes.add(storeCommand);
		//set value
		if (!value.equals("")) {
			byte[] baValue;
			try {
				// Data is sent as UTF-8 so Chinese text can be encoded.
				baValue = value.getBytes("utf-8");// 增加中文打印
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				baValue = null;
			}
			codeBytes.add(baValue);
		}

		return codeBytes;
	}
	
	
}
