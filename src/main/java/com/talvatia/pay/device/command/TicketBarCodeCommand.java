/*
 * Builds the ESC/POS chunks for one CODE128 bar code: an HRI setting, GS h for bar height, GS w
 * for module width, then a GS k chunk holding the data. ESCCommand.addOneBarCode appends the
 * returned list in order, so the height and width settings reach the printer before the data they
 * apply to.
 */
package com.talvatia.pay.device.command;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class TicketBarCodeCommand {
	public static List<byte[]> printQRCode(String text,long barHeight,long width) {

		List<byte[]> commands = new ArrayList<>();
		//打印条形码
		byte[] HRI = new byte[] {};
		// Height and width are cast to byte, so values above 255 wrap.
		byte[] barHeigth =new byte[] { 0x1D, 0x68, (byte) barHeight };//条形码的高度
		byte[] barWidth= new byte[] { 0x1D, 0x77,(byte) width};//条形码的宽度
		//输入数据
		
		commands.add(HRI);
		commands.add(barHeigth);
		commands.add(barWidth);
		byte[] data = addCODE128(genCodeB(text));
		commands.add(data);

		return commands;
	}

	/**
	 * 打印 CODE128条形码
	 *
	 * @param value
	 * @return
	 */
	private static byte[] addCODE128(String value) {

		// GS k m n d1...dn with m = 73: four header bytes then the data, where n is the char count
		// of value and wraps above 255.
		byte[] codeBytes = new byte[value.length() + 4];
		//set gs k m
		codeBytes[0] = 0x1D;
		codeBytes[1] = 0x6B;
		codeBytes[2] = 0x49;//73(0x49)：CODE128
		codeBytes[3] = (byte) value.length();//条码长度
		//set value
		byte[] temp = addStrToCommand(value, value.length());

		// Copies the first value.length() bytes of the encoded data after the header.
		for (int index = 4, n = 0; index < codeBytes.length; index++) {
			codeBytes[index] = temp[n++];
		}

		return codeBytes;
	}

	private static byte[] addStrToCommand(String str, int codeLen) {
		byte[] baStr = null;
		// Returns null for an empty string or when the encoding raises
		// UnsupportedEncodingException.
		if (!str.equals("")) {
			try {
				baStr = str.getBytes("");
				return baStr;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return baStr;
	}

	public static String genCodeB(String value) {
		return String.format("", value);
	}
}
