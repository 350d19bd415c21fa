/*
 * Turns a TicketPrintBean into an ESCCommand buffer and holds small helpers around ticket
 * printing. print walks the bean's lines in order, skips hidden ones, and maps each line type to
 * ESCCommand calls; Uyghur or Tibetan text is rendered to a bitmap by PrintUtils and printed as an
 * image instead of GBK text. Every ticket built by print starts with a printer reset and ends with
 * a four-line feed, an optional extra command and a paper cut. The other methods build a status
 * query, convert ID lists to and from comma-separated strings, and insert a notice into a stored
 * hex-encoded command string.
 */
package com.talvatia.pay.device.command;

import android.text.TextUtils;

import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.model.DBTicketModel;

import java.util.ArrayList;
import java.util.List;

public class ESCTicketHelps {

	/**
	 * 按esc/pos指令方式生成打印命令.
	 */
	public static ESCCommand print(TicketPrintBean ticketPrintBeans) {
		// The one-argument form passes opencashdrawer as true.
		return print(ticketPrintBeans, true);
	}

	/**
	 * 按esc/pos指令方式生成打印命令.
	 */
	public static ESCCommand print(TicketPrintBean ticketPrintBeans, boolean opencashdrawer) {


		ESCCommand esc = new ESCCommand(ticketPrintBeans.getWidth());

		esc.initializePrinter();

		for (int j = 0; j < ticketPrintBeans.getLineList().size(); j++) {
			//遍历所有行的数据

			AbstractLineBean abstractLineBean = ticketPrintBeans.getLineList().get(j);
			// Hidden lines queue nothing, not even a line feed.
			if (abstractLineBean.textSize == TicketTextSize.HIDE)
				continue;

			switch (abstractLineBean.getType()) {
				case TicketPrintBean.SIMPLE_LINE_BEAN:
					//文本
					TicketImageBean ticketImageBean = null;
					SimpleLineBean simpleLineBean = (SimpleLineBean) abstractLineBean;
					String text = simpleLineBean.text;
					if (StringUtils.containsUyghur(text) || StringUtils.isTibetan(text)) {
						ticketImageBean = PrintUtils.getTextBitmapBean(text, simpleLineBean.textSize, simpleLineBean.align, ticketPrintBeans.getWidth());
					}
					if (ticketImageBean != null) {
						// The bitmap is built from the text, size, alignment and paper width, so
						// no text, size or emphasis commands are queued for this line.
						esc.addImage(ticketImageBean.image, simpleLineBean.align.getVal());
					} else {
						esc.selectAlignment(simpleLineBean.align.getVal());//设置居左与居中打印
						esc.selectTextSize(simpleLineBean.textSize);
						esc.addTurnEmphasizedModeOnOrOff(simpleLineBean.textEmphasized);//文字加重
						esc.setText(simpleLineBean.text);
						esc.printAndFeedLine();
					}
					break;
				case TicketPrintBean.COLUMN_LINE_BEAN:
					//多列文本
					ColumnLineBean columnLineBean = (ColumnLineBean) abstractLineBean;
					if (columnLineBean.texts.length > 0) {
						String rowUyghur = columnLineBean.texts[0];
						TicketImageBean bean = null;

						// ESC @ before each column row resets modes left by earlier lines, such as
						// the alignment or size of a simple line.
						esc.initializePrinter();
						if (StringUtils.containsUyghur(rowUyghur) || StringUtils.isTibetan(rowUyghur)) {
							bean = PrintUtils.getTextBitmapBean(rowUyghur, columnLineBean.textSize, TicketAlign.LEFT, ticketPrintBeans.getWidth());
							try {
								// Blocks the calling thread for 150 ms after rendering; an
								// interrupt aborts the whole build as a RuntimeException.
								Thread.sleep(150);
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}
						}
						// The first column is blanked in a copy, so a later print of the same bean
						// still has it.
						String[] texts = columnLineBean.texts.clone();
						// addImage ends with a line feed, so a rendered first column prints on its
						// own line above the remaining columns, which leave that column blank.
						if (bean != null) {
							texts[0] = "";
							esc.addImage(bean.image, TicketAlign.LEFT.getVal());
						}
						esc.addTurnEmphasizedModeOnOrOff(columnLineBean.textEmphasized);//文字加重
						esc.addTextRow(columnLineBean.textSize, texts, columnLineBean.widths, columnLineBean.aligns, columnLineBean.isByWidthsPrintLine);
					}
					break;
				case TicketPrintBean.IMAGE_BEAN:
					//图片
					TicketImageBean ticketImage = (TicketImageBean) abstractLineBean;
					if (ticketImage.image != null) {
						esc.addImage(ticketImage.image, ticketImage.align.getVal());
					}
					break;
				case TicketPrintBean.QRCODE_BEAN:
					//二维码
					QrcodeBean qrcodeBean = (QrcodeBean) abstractLineBean;
					// QR and bar code lines also reset the printer first, then set their own
					// alignment.
					esc.initializePrinter();
					esc.selectAlignment(qrcodeBean.align.getVal());
					esc.printQRCode(qrcodeBean.qrcoddeStr);
					esc.printAndFeedLine();
					break;
				case TicketPrintBean.BARCODE_BEAN:
					//条形码
					BarCodeBean barCodeBean = (BarCodeBean) abstractLineBean;
					esc.initializePrinter();
					esc.selectAlignment(barCodeBean.align.getVal());
					esc.addOneBarCode(barCodeBean.content, barCodeBean.barHeight, barCodeBean.barWidth);
					break;
				default:
					break;

			}
		}
		esc.printAndMoveLine(4);
		// When opencashdrawer is set, speedRight(3) queues 0x1B 0x43 3 2 0x03 before the cut.
		if (opencashdrawer) {
			esc.speedRight(3);
		}
		esc.cutPaper();
		return esc;
	}

	/***
	 * 判断是否为中文的符号
	 *
	 * @param c
	 * @return
	 */
	public static boolean isChinesePunctuation(char c) {
		// True when c falls in one of five Unicode blocks holding general and CJK punctuation;
		// full-width Latin letters in HALFWIDTH_AND_FULLWIDTH_FORMS also count.
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		if (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_FORMS
				|| ub == Character.UnicodeBlock.VERTICAL_FORMS) {
			return true;
		}
		return false;
	}

	/**
	 * 获取小票机状态的查询命令
	 */
	public static byte[] getTicketStateCmd(DeviceConnectType deviceType) {
		// Only NETWORK printers get a command; every other type returns null, which callers must
		// check.
		byte[] cmd = null;
		switch (deviceType) {
			case NETWORK://查询网口小票机的状态

				cmd = ESCCommand.READ_NETWORK_TICKET_STATE;
				break;
			default:
				break;
		}
		return cmd;
	}



	/**
	 * 小票机信息ID存储转字符串
	 */
	public static String ticketInfoIdToString(List<Long> ticketInfoId) {
		// Joins IDs with commas and no spaces, so [3, 5] gives "3,5"; null or empty input gives an
		// empty string.
		if (ticketInfoId == null || ticketInfoId.isEmpty())
			return "";
		StringBuffer vipStringBuffer = new StringBuffer();

		for (int i = 0; i < ticketInfoId.size(); i++) {
			vipStringBuffer.append(ticketInfoId.get(i));
			if (i < ticketInfoId.size() - 1)
				vipStringBuffer.append(",");
		}
		return vipStringBuffer.toString();
	}

	/**
	 * 小票机信息ID字符串转列表
	 */
	public static List<Long> ticketInfoStringToList(String vipString) {
		// Reverses ticketInfoIdToString, except that empty input returns null rather than an empty
		// list. A piece that isn't a whole number, such as the empty one in "1,,2", makes
		// Long.parseLong throw NumberFormatException.
		if (TextUtils.isEmpty(vipString))
			return null;
		String[] Strings = vipString.split(",");
		List<Long> vipIdList = new ArrayList<Long>(Strings.length);
		for (String str : Strings) {
			vipIdList.add(Long.parseLong(str));
		}
		return vipIdList;
	}

	/**
	 * 小票增加提示
	 */
	public static boolean makeupESC(DBTicketModel dbTicketModel) {
		// The stored command is a hex string with two chars per byte, so byte index i maps to char
		// index i * 2 below.
		String escString = dbTicketModel.getEscCmd();
		if(!TextUtils.isEmpty(escString)){
			byte[] cmd=Convert.hexStringToByte(escString);
			int start=-1;
			int end=-1;
			for (int i= 0 ;i<cmd.length;i++){
				// start marks the first ESC E (0x1B 0x45) pair; the first line feed seen ends the
				// scan, even when it comes before that pair.
				if(start<0 && cmd[i] == 0x1B && cmd[i + 1] == 0x45){
					start=i*2;
				}else{
					if(cmd[i] == 0x0A){
						end=i*2;
						break;
					}
				}
			}
			// Skips the six hex chars of the three-byte ESC E n command so the body starts at the
			// text itself.
			start=start+6;
			// If no pair or no line feed was found, or the line feed came first, the string is
			// left as is and false is returned.
			if(start>0 && end >0 && end>start){
				try{
					boolean isCan=false;
					String hasBody = escString.substring(start, end);
					String text = new String(Convert.hexStringToByte(hasBody),ESCCommand.CHARSET_NAME);
					if(!TextUtils.isEmpty(text) && text.contains(ESCCommand.MAKEUP_TAG)){
						isCan =true;
					}
					if(!isCan){
						// The notice is encoded in GBK, hex-encoded in upper case and inserted
						// just before the line feed, so it prints on the same line.
						String endcmd = Convert.bytesToHexString(ESCCommand.MAKEUP_TEXT.getBytes(ESCCommand.CHARSET_NAME)).toUpperCase();
						StringBuffer sb = new StringBuffer(escString);
						sb.insert(end,endcmd);
						dbTicketModel.setEscCmd(sb.toString());
					}
					// True only when the notice was inserted and the model updated; a decoding
					// failure falls through to false.
					return !isCan;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return false;
	}


}
