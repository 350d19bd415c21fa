/*
 * Builds an ESC/POS byte stream for a receipt printer by appending command chunks to one ordered
 * list, which getCommands later hands out. Its methods queue standard commands such as initialise,
 * align, character size, feed, cut and raster image, or encode text in GBK. QR and bar codes are
 * built by TicketQRCodeCommand and TicketBarCodeCommand and appended chunk by chunk. The paper
 * width given to the constructor fixes the characters per line, and the row methods use it to wrap
 * text and lay out columns with space padding measured by StringUtils.getStringLength. The list
 * keeps call order, so settings such as alignment must be queued before the text they affect.
 */
package com.talvatia.pay.device.command;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.utils.PrintUtils;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class ESCCommand {

	/**
	 * Every piece of text passed to setText is encoded with this charset, and makeupESC in
	 * ESCTicketHelps decodes stored ticket text back with it.
	 */
	public static final String CHARSET_NAME = "GBK";

	/**初始化打印机**/
	public static final byte[] INIT_CMD = new byte[] { 0x1B, 0x40 };

	/**打印整行时换行**/
	public static final byte[] PRINT_BREAK_LINE = new byte[] { 0x0A };

	/**读取打印机状态**/
	public static final byte[] READ_NETWORK_TICKET_STATE = new byte[] { 0x1B, 0x76 };

	/**读取打印机状态返回**/
	public static final byte[] READ_NETWORK_TICKET_WORK_RESPONSE = new byte[] {};

	/**打开打印机状态自动回传**/
	public static final byte[] OPEN_AUTO_RSP = new byte[] {};

	/**
	 * Bytes taken as the start of an ESC/POS command: ESC, GS and line feed.
	 */
	public static final List<Byte>CMD_START_TAGS= Arrays.asList(new Byte[]{0x1B, 0x1D, 0x0A});//只判断esc开头的打印

	/**
	 * Used only by setHorizontalAndVerticalMoveUnit, where 180.0 / 12 rounds to 15 motion units
	 * per step.
	 */
	private int charSize = 12;
	/**
	 * Blank columns kept between adjacent columns in addTextRowByWeight, multiplied there by the
	 * font multiple.
	 */
	private int marginSize = 1;//line
	private String emptySpace = " ";// 空格
	private int width;
	/**
	 * Characters per line at normal size, set from the paper width in the constructor.
	 */
	private int maxSize;
	/**
	 * Total byte count of the buffer, refreshed only inside getCommands; getSize returns the value
	 * from the last such call.
	 */
	private int size=0;
	public final static String MAKEUP_TAG="";//打印数据没有后缀，添加后缀
	
	public final static String MAKEUP_TEXT=""+I18nUtils.getString(R.string.fgai_dan_wei_bu_da_dan_dqing_ren_gong_que_ren_shi_fou_chu_can);
	/**
	 * 构造方法
	 * @param width 打印纸的宽度
	 */
	public ESCCommand(int width) {
		this.width = width;
		// 58 mm paper gets 32 columns, 76 mm gets 42, and any other width falls back to 48.
		if(width==58){
			maxSize=32;
		}else if(width==76){
			maxSize=42;
		}else{
			maxSize=48;
		}

	}
	
	/**
	 * Ordered buffer of command chunks; every add method appends here, and getCommands returns
	 * this same list object.
	 */
	LinkedList<byte[]> commands = new LinkedList<byte[]>();

	/**
	 * 添加字节
	 *
	 * @param b
	 */
	public void addBytes(byte[] b) {
		commands.add(b);
	}

	/**
	 * 格式化打印机
	 */
	public void initializePrinter() {
		addBytes(INIT_CMD);
	}

	/**
	 * 切纸
	 */
	public void cutPaper() {
		// GS V 0: full cut at the current position.
		addBytes(new byte[] { 0x1D, 0x56, 0x00 });
	}

	/**
	 * 查询状态
	 */
	public void queryState() {
		addBytes(READ_NETWORK_TICKET_STATE);
	}

	public void speed(int pins) {
		addBytes(new byte[] { 0x1b, 0x42, (byte) pins, 0x02 });
	}
	/**
	 * 向右移动
	 */
	public void speedRight(int pins){
		speedRight(pins,2);
	}
	/**
	 * 向右移动
	 */
	public void speedRight(int n, int m){
		// Sends 0x1B 0x43 followed by n, m and a trailing 0x03; the one-argument form fixes m at
		// 2, and ESCTicketHelps calls it with 3 when opencashdrawer is set.
		addBytes(new byte[]{0x1B, 0X43, (byte)n, (byte)m, 0x03});
	}

	/**
	 * 设置行间距
	 * @param distance
	 */
	public void setLineSpaceing(int distance){
		// ESC 3 n: line spacing of n motion units; values above 255 wrap when cast to byte.
		addBytes(new byte[]{27,51,(byte)distance });
	}

	/**
	 * 打印走纸并换行
	 */
	public static byte[] getPrintAndFeedLine() {
		return PRINT_BREAK_LINE;
	}
	/**
	 * 打印走纸并换行
	 */
	public void printAndFeedLine() {
		addBytes(PRINT_BREAK_LINE);
	}

	/**
	 * 执行指令来设置或者取消字符的重复打印模式
	 */
	public void addTurnEmphasizedModeOnOrOff(boolean enabel) {
		addBytes(new byte[] {});
	}

	/**
	 * 打印并走纸n个单位
	 * @param n
	 */
	public void printAndMoveUnit(int n){
		// ESC J n: prints the buffer and feeds n vertical motion units.
		addBytes(new byte[]{(byte) 0x1B, 0x4A, (byte)n });
	}

	/**
	 * 打印并走纸n行
	 */
	public void printAndMoveLine(int n){
		// ESC d n: prints the buffer and feeds n lines.
		addBytes(new byte[]{(byte) 0x1B, 0x64, (byte)n });
	}

	/*
	 打印机对齐方式
	 */
	public void selectAlignment(int n) {
		// ESC a n: 0 left, 1 centre, 2 right; ESCTicketHelps passes TicketAlign.getVal() here.
		addBytes(new byte[]{0x1B, 0x61, (byte) n});//调整对齐方式
	}

	/**
	 * 字符的大小
	 * @param character
	 */
	public void selectCharacterSize(int character) {
		// GS ! n: the high nibble sets the width multiple and the low nibble the height multiple.
		addBytes(new byte[]{0x1D, 0x21, (byte)character });
	}

	/*
	 选择字体大小
	 */
	public void selectTextSize(TicketTextSize textSize) {
		byte[] sizes;
		if (textSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
			sizes = new byte[]{};//最大字体
		} else if (textSize == TicketTextSize.FONT_SIZE_BIG) {
			sizes = new byte[]{};//大字体
		} else if (textSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
			sizes = new byte[]{};//倍宽
		} else if (textSize == TicketTextSize.FONT_SIZE_HEIGHT_X1) {
			sizes = new byte[]{};//倍高
		} else {
			sizes = new byte[]{};//正常
		}
		addBytes(sizes);
	}

	/**
	 * 添加纯文本
	 * 
	 * @param str
	 */
	public void setText(String str) {
		// An empty string adds nothing and a null string throws NullPointerException; if GBK is
		// unavailable the text is dropped after the stack trace.
		if (!str.equals("")) {
			try {
				addBytes(str.getBytes(CHARSET_NAME));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 二维码
	 */
	public void printQRCode(String text) {
		// Null or empty text adds nothing; TicketQRCodeCommand applies its own length limit.
		if (!TextUtils.isEmpty(text))
			commands.addAll(TicketQRCodeCommand.printQRCode(text));
	}
	/**
	 * 设置打印纵向和横向移动单位
	 */
	public void setHorizontalAndVerticalMoveUnit(int total){
		// GS P x y with x = round(180 / 12) * total, so total 1 gives 15 and total 0 gives 0, and
		// y is 0; the cast to byte wraps once total exceeds 17.
		addBytes(new byte[]{29, 80, (byte) (Math.round(180.0 / charSize) * total), (byte) 0});
	}

	/**
	 * 设置绝对打印位置
	 * @param n
	 */
	public void setAbsolutePrintPosition(int n){
		// ESC $ nL nH: position in dots from the line start, split low byte first; n = 300 gives
		// nL 44 and nH 1.
		int nL = n % 256;
		int nH = n / 256;
		addBytes(new byte[]{0x1B, 0x24, (byte)nL, (byte)nH });
	}

	/*
	 打开钱箱
	 */
	public static byte[] openCashBox() {
		return new byte[]{};
	}
	
	public void addOneBarCode(String content, int barHeith, int width) {
		commands.addAll(TicketBarCodeCommand.printQRCode(content, barHeith, width));
	}

	
	public String genCodeB(String str) {
		return String.format("", str);
	}

	//    获取是否按权重打印
	public void addTextRow(TicketTextSize ticketTextSize, String[] texts, int[] widths, TicketAlign[] ticketAligns, boolean isByWeights) {
		try {
			// The non-weighted path reads only texts[0] and texts[1] and ignores widths and
			// aligns. Any exception, such as a short texts array or a length mismatch from the
			// weighted path, is printed and the rest of the row is skipped, while commands already
			// queued for it stay in the buffer.
			if(!isByWeights){
				addTextRowNotByWeight(ticketTextSize,texts[0],texts[1]);
			}else{
				addTextRowByWeight(ticketTextSize, texts, widths, ticketAligns);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

		/**
		 * 按权重分列打印一行
		 *
		 * @param ticketTextSize
		 * @param texts
		 * @param widths
		 * @param ticketAligns
		 * @throws Exception
		 */
		public void addTextRowByWeight(TicketTextSize ticketTextSize, String[] texts, int[] widths, TicketAlign[] ticketAligns) throws Exception {
			setHorizontalAndVerticalMoveUnit(1);
			int n = texts.length;//一共有多少列
			int fontSize = 1;//字体倍数
			// On 76 mm paper text is forced to normal size and fontSize stays 1, so columns are
			// laid out at full line width.
			if (width != 76) {//76mm宽度固定使用正常字体
				selectTextSize(ticketTextSize);
				if (ticketTextSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
					fontSize = 3;
				} else if (ticketTextSize == TicketTextSize.FONT_SIZE_BIG
						|| ticketTextSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
					fontSize = 2;
				}
			} else {
				selectTextSize(TicketTextSize.FONT_SIZE_NORMAL);
			}

			String[] rowTextList = new String[n];
			// Missing weights default to 1 each, so columns share the line equally; missing aligns
			// default to LEFT.
			int[] weights = widths;
			if (widths == null) {
				weights = new int[n];
				for (int i = 0; i < n; i++) {
					weights[i] = 1;
				}
			}
			TicketAlign[] textAligns = ticketAligns;
			if (ticketAligns == null) {
				textAligns = new TicketAlign[n];
				for (int i = 0; i < n; i++) {
					textAligns[i] = TicketAlign.LEFT;
				}
			}
			// The check runs after the defaults are filled in, so a null widths or aligns array
			// never triggers it.
			if (texts.length != weights.length || textAligns.length != weights.length) {
				throw new Exception("texts.length != weights.length || ticketAligns.length != weights.length");
			}

			int wSum = 0;// 权重总和
			for (int i = 0; i < weights.length; i++) {
				wSum = wSum + weights[i];
			}
			int[] widthList = new int[n];//根据权重计算出每列的宽度
			int baseHeight = 0;
			for (int i = 0; i < n; i++) {//遍历所有的列
				rowTextList[i] = "";
				// Column width in characters of the chosen size: the line minus the gaps, scaled
				// by the weight share, floored, then divided by fontSize. With 32 columns, three
				// columns, weights 2,1,1 and fontSize 1, the usable 30 gives 15, and 7.5 floors to
				// 7 for each of the others.
				widthList[i] = (int) Math.floor((maxSize - marginSize * fontSize * (n - 1))* ((float) weights[i] / wSum)) / fontSize;
				// The tallest column sets how many physical lines the row takes; shorter columns
				// print as padding on the later lines.
				int height = StringUtils.getRowNum(texts[i], widthList[i]);
				if (baseHeight < height) {//需要打印的数据占用的行数
					baseHeight = height;
				}
			}

			for (int h = 0; h < baseHeight; h++) {//高度
				StringBuilder rowText = new StringBuilder("");
				// Each physical line is placed at dot 0 so the first column starts at the left
				// margin.
				setAbsolutePrintPosition(0);
				for (int i = 0; i < n; i++) {//宽度
					// rowTextList[i] holds what column i has printed so far, and getSubString
					// takes the next slice that fits after that prefix.
					String subStr = getSubString(texts[i], rowTextList[i], widthList[i]);
					rowTextList[i] += subStr;

					switch (textAligns[i]) {
						case LEFT:
							subStr = getLeftAlignString(subStr, widthList[i]);
							break;
						case CENTER:
							subStr = getCenterAlignString(subStr, widthList[i]);
							break;
						case RIGHT:
							subStr = getAlignString(subStr, widthList[i]);
							//右对齐列前补齐剩余宽度的空格
							int lineSize = maxSize/fontSize - (StringUtils.getStringLength(subStr) + StringUtils.getStringLength(rowText.toString()));
							if(h< n-1){//行号小于列数减一时只补两个空格
								lineSize = 2;
							}
							if (lineSize > 0) {
								for (int t = 0; t < lineSize; t++) {
									rowText.append(emptySpace);
								}
							}
							break;
						default:
							break;
					}
					rowText = rowText.append(subStr);
				}
				// Lines made only of padding are skipped, so short columns don't feed blank paper.
				if (!TextUtils.isEmpty(rowText.toString().trim())) {//有打印内容才打印
					setText(rowText.toString());
					printAndFeedLine();
				}
			}
		}

	//    左右两列打印，右列放在最后一行的行尾
	public void addTextRowNotByWeight(TicketTextSize ticketTextSize, String text1, String text2) {
		setHorizontalAndVerticalMoveUnit(0);
		int fontSize =1;
		if (width != 76) {//76mm宽度固定使用正常字体
			selectTextSize(ticketTextSize);
			if (ticketTextSize == TicketTextSize.FONT_SIZE_MAX_BIG) {
				fontSize = 3;
			} else if (ticketTextSize == TicketTextSize.FONT_SIZE_BIG
					|| ticketTextSize == TicketTextSize.FONT_SIZE_WIDTH_X1) {
				fontSize = 2;
			}
		} else {
			selectTextSize(TicketTextSize.FONT_SIZE_NORMAL);
		}


		boolean isAddText2 = false;//text2是否添加
		String rowText1 = text1;
		String rowText2 = text2;

		rowText1 += emptySpace;//text1后面多加一个空格，防止打印在行尾

		int rowText2Length = StringUtils.getStringLength(rowText2);
		int maxLineCount = maxSize / fontSize;
		// text1 is wrapped at maxSize / fontSize characters per line.
		int rowCount = StringUtils.getRowNum(rowText1, maxLineCount);

		String bigSubStr = "";
		for (int i = 0; i < rowCount; i++) {
			String subStr = getSubString(rowText1, bigSubStr, maxSize/fontSize);
			StringBuilder sb = new StringBuilder(subStr);
			bigSubStr = bigSubStr + subStr;
			if (isAddText2 == false && i == rowCount - 1) {
				// Spaces that push text2 to the end of the last line of text1. With maxSize 32,
				// fontSize 1, a last line of width 6 and text2 of width 5, startPos is 21 and the
				// line fills all 32 columns; a negative value means text2 doesn't fit.
				int startPos = (maxSize - (StringUtils.getStringLength(sb.toString()) + rowText2Length) * fontSize) / fontSize;
				if (startPos >= 0) {
					isAddText2 = true;
					for (int k = 0; k < startPos; k++) {
						sb.append(emptySpace);
					}
					sb.append(rowText2);
				}
			}
			if (!TextUtils.isEmpty(sb.toString().trim())) {//有打印内容才打印
				setText(sb.toString());
				printAndFeedLine();
			}

			// When text2 didn't fit on the last line it gets a line of its own, right-aligned by
			// getAlignString.
			if (i == rowCount - 1 && !isAddText2) {
				setText(getAlignString(rowText2, maxSize / fontSize));
				printAndFeedLine();
			}

		}
	}


	/**
	 * 截取单行的文字
	 *
	 * @param str
	 * @param subStr
	 * @param textLengthColumn
	 * @return
	 */
	public static String getSubString(String str, String subStr, int textLengthColumn) {
		String rowsubStr = "";
		// Only the length of subStr is used, as the count of chars already taken; an empty string
		// comes back once str is used up. Otherwise the rest of str is walked one char at a time,
		// summing print widths: a char that exactly fills the column is kept and ends the slice,
		// one that would overflow it is left for the next line. With width 5 and chars of width 2,
		// two chars are kept and the third waits.
		if (!str.equals(subStr) && str.length() > subStr.length()) {
			rowsubStr = str.substring(subStr.length());
			String smailSubStr = "";
			StringBuilder resultSub = new StringBuilder();
			int resultLength = 0;//已截取文字的打印长度
			for (int i = 0; i < rowsubStr.length(); i++) {
				smailSubStr = rowsubStr.substring(i, i + 1);
				int size = StringUtils.getStringLength(smailSubStr);
				if (textLengthColumn > resultLength && textLengthColumn == resultLength + size) {
					resultSub.append(smailSubStr);
					break;
				} else if (textLengthColumn > resultLength && textLengthColumn < resultLength + size) {
					break;
				} else {
					resultSub.append(smailSubStr);
					resultLength += size;
				}
			}
			rowsubStr = resultSub.toString();
		}
		return rowsubStr;
	}

	/**
	 * 左对齐
	 *
	 * @param str
	 * @param columnCount
	 * @return
	 */
	private static String getLeftAlignString(String str, int columnCount) {
		// Pads on the right with spaces up to columnCount; text as wide or wider is returned
		// unchanged.
		int strLength = StringUtils.getStringLength(str);

		StringBuilder temp = new StringBuilder(str);
		if (strLength < columnCount) {
			for (int i = 0; i < columnCount - strLength; i++)
				temp.append(" ");
		}
		return temp.toString();
	}

	/**
	 * 右对齐
	 *
	 * @param str
	 * @param columnCount
	 * @return
	 */
	private String getAlignString(String str, int columnCount) {
		// Pads on the left, so the text ends at columnCount; wider text is returned unchanged.
		int strLength = StringUtils.getStringLength(str);
		StringBuilder tmp = new StringBuilder("");
		if (strLength < columnCount) {
			for (int i = 0; i < columnCount - strLength; i++) {
				tmp.append(emptySpace);
			}
			tmp.append(str);
		} else {
			tmp.append(str);
		}
		return tmp.toString();
	}

	/*
	 添加图片
	 */
	public void addImage(Bitmap image) {
		addImage(image, 250);
	}

	/**
	 * 添加图片
	 */
	public void addImage(Bitmap image, int printwidth) {
		if (image == null) {
			return;
		}
		// Images are always centred, whatever alignment was queued before.
		selectAlignment(1);
		// The local width hides the paper-width field. It is rounded up to whole bytes since each
		// raster byte holds 8 dots, so 250 becomes 256, and height is scaled to keep the aspect
		// ratio.
		int width = ((printwidth + 7) / 8) * 8;
		int height = image.getHeight() * width / image.getWidth();

		// 绘制灰色
		Bitmap gray = PrintUtils.toGrayscale(image);

		// 缩放
		Bitmap resizeImage = PrintUtils.resizeImage(gray, width, height);

		// 转换为黑白点阵图
		byte[] src = PrintUtils.bitmapToBWPix(resizeImage);

		// 打印图片的指令
		byte[] cmd = new byte[8];

		// Row count for the raster header, taken as the pixel array length divided by the width.
		int time = src.length / width;//定义y轴的倍数
		// GS v 0 with mode 0: xL xH is bytes per row (256 dots gives 32 and 0), and yL yH is the
		// row count, both low byte first.
		cmd[0] = 0x1d;
		cmd[1] = 0x76;
		cmd[2] = 0x30;
		cmd[3] = 0x0;
		cmd[4] = (byte) (width / 8 % 256);
		cmd[5] = (byte) (width / 8 / 256);
		cmd[6] = (byte) Math.abs(time % 256);
		cmd[7] = (byte) (time / 256);
		
		addBytes(cmd);
		
		addBytes(PrintUtils.pixToEscRastBitImageCmd(src));
		
		printAndFeedLine();
	}
	
	public List<byte[]> getCommands() {
		// Recomputes size from the current chunks, which is the only place it is updated.
		size = 0;
		for(byte[] b:commands) {
			size=size+b.length;
		}
		return commands;
	}

	public int getSize() {
		return size;
	}
	/**
	 * 居中
	 *
	 * @param str
	 * @param textSize
	 * @return
	 */
	private static String getCenterAlignString(String str, int textSize) {
		// Adds textSize - strLength - 1 spaces after the text and one before it, so "ab" at width
		// 6 becomes " ab   "; text as wide as textSize or wider still gets the leading space and
		// comes out one column wider.
		int strLength = StringUtils.getStringLength(str);
		if (strLength < textSize) {
			for (int i = 0; i < textSize - strLength - 1; i++) {
				str = str + " ";
			}
		}
		str = " " + str;
		return str;
	}
	
	/**
	 * 选字体
	 * @param n
	 * 0:12*24
	 * 1:9*17
	 * @return
	 */
	public static byte[] selectFont(int n) {
		// ESC M n: selects the character font, returned as bytes rather than queued.
		return new byte[] { 0x1B, 0x4D, (byte)n };
	}

}
