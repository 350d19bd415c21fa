/*
 * Prints a TicketPrintBean on a built-in printer reached through the PrinterHelper that
 * DeviceManager hands out. open() binds the device service and close() unbinds it. workPrint
 * fetches the helper on each call, checks the printer status code, turns each line not marked HIDE
 * into an entry of one PrinterMessage and passes it to startPrint, whose callback reports success,
 * no paper or an error through notifyAction and notifyNopaper. Column lines become fixed-width
 * text through formatPrintStr, calLength, checkLength, getStr and addBlank, which count characters
 * outside \x00-\xff as two units. Images are scaled by zoomImg and, when Build.MANUFACTURER equals
 * TOPWISE, thresholded to black and white by convertToBMW before PNG encoding.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.ConnectCallback;
import com.talvatia.pay.a8device.DeviceCallback;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.a8device.pboc.PBOCHelper;
import com.talvatia.pay.a8device.printer.PrinterErrorMsg;
import com.talvatia.pay.a8device.printer.PrinterHelper;
import com.talvatia.pay.a8device.printer.PrinterMessage;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.translate.I18nUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * printerHelper is overwritten at the start of every workPrint call, and workPrint is
 * synchronized, so two tickets never build messages at the same time on one instance.
 */
public class OtherTicketPrint extends AbstractTicketAction {
    private Context mContext;
    private PrinterHelper printerHelper;
    private boolean printStatus;
    public static final String TAG = "OtherTicketPrint";
    /**
     * Compared case-sensitively with Build.MANUFACTURER; a match turns on black-and-white image
     * conversion and turns off the trailing paper feed in workPrint.
     */
    public static final String TOPWISE = "topwise";

    public OtherTicketPrint(Context context) {
        this.mContext = context;
        // useESC is set to false here; workPrint in this class always builds a PrinterMessage and
        // does not read the flag.
        this.useESC = false;
    }

    @Override
    public void open() {
        try {
            // The ConnectCallback does nothing, so open() gives no signal when binding finishes;
            // workPrint learns the outcome when getPrinterHelper() returns null, and then calls
            // open() again.
            DeviceManager.getInstance().init(mContext, new ConnectCallback() {

                @Override
                public void onConnect(PBOCHelper pbocHelper) {
                    //服务绑定成功后回调，此处无需处理
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void close() {
        try {
            // Any exception from unbinding is only printed, so close() does not pass failures on
            // to its caller.
            DeviceManager.getInstance().unBindService(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public synchronized void workPrint(final TicketPrintBean bean) throws DeviceException {
        try {
            // Fetched afresh on every call, so a bind that completed after open() returned is
            // picked up here.
            printerHelper = DeviceManager.getInstance().getPrinterHelper();
            if (printerHelper == null) {
                notifyAction(1, I18nUtils.getString(R.string.huo_qu_da_yin_ji_shi_li_shi_bai));
                //获取打印机实例失败，重新绑定服务
                this.open();
                // The ticket is not kept for later: after reporting code 1 and asking for a rebind
                // the method returns, and the caller must call workPrint again.
                return;
            }
            int printerSatus =   printerHelper.getStatus();//获取打印机状态
            // Status 0 and 247 go on to print, 240 goes to notifyNopaper, and any other value is
            // turned into text by PrinterErrorMsg and reported with code 1.
            switch (printerSatus){
                case 0:
                case 247: {
                    PrinterMessage message = new PrinterMessage();//构建PrinterMesage
                    for (int index = 0; index < bean.getLineList().size(); index++) {
                        AbstractLineBean linesNew = (AbstractLineBean) bean.getLineList().get(index);//获取线条信息
                        if (linesNew.textSize == TicketTextSize.HIDE) continue;
                        // Starts from the normal size, so a line whose getLiandiTextSize() throws
                        // still prints, at normal size.
                        float fontSize = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                        try {
                            fontSize = linesNew.textSize.getLiandiTextSize();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // alignI comes from the font size, not from the line's alignment: below 24
                        // gives 0, above 24 gives 2, exactly 24 gives 1. It becomes addText's
                        // first argument and picks the column widths in formatPrintStr; the line's
                        // own align value is passed separately.
                        int alignI = 1;
                        if (fontSize < 24.0F)
                            alignI = 0;
                        else if (fontSize > 24.0F)
                            alignI = 2;
                        switch (linesNew.getType()) {
                            case TicketPrintBean.SIMPLE_LINE_BEAN://单行文本
                                SimpleLineBean simpleLineBean = (SimpleLineBean) linesNew;
                                message.addText(alignI, simpleLineBean.align.getVal(), false, false, simpleLineBean.text);

                                break;
                            case TicketPrintBean.COLUMN_LINE_BEAN://多列行文本
                                // Column lines always go out with 0 as the second argument, so the
                                // bean's aligns are not used; instead the columns are padded into
                                // a single string by formatPrintStr.
                                message.addText(alignI, 0, false, false, formatPrintStr(((ColumnLineBean) linesNew).texts, alignI));

                                break;
                            case TicketPrintBean.QRCODE_BEAN://二维码
                                QrcodeBean qrcodeBean = ((QrcodeBean) linesNew);
                                message.addQrCode(40, 300, qrcodeBean.qrcoddeStr);
                                break;
                            case TicketPrintBean.BARCODE_BEAN://条形码
                                BarCodeBean barCodeBean = ((BarCodeBean) linesNew);
                                message.addBarCode(barCodeBean.align.getVal(), barCodeBean.barHeight, barCodeBean.content);
                                break;

                            case TicketPrintBean.IMAGE_BEAN://图片

                                TicketImageBean imageBean = ((TicketImageBean) linesNew);
                                if (imageBean.image != null) {
                                    Bitmap bmm = imageBean.image;

                                    // zoomImg scales to a width of 200 and keeps the aspect ratio,
                                    // so 400x300 becomes 200x150; the 200 height argument has no
                                    // effect.
                                    bmm = zoomImg(bmm, 200, 200);
                                    if (TOPWISE.equals(Build.MANUFACTURER)) {
                                        bmm = convertToBMW(bmm, 100);
                                    }
                                    ByteArrayOutputStream baos = null;
                                    byte[] imageBA = null;
                                    try {
                                        baos = new ByteArrayOutputStream();
                                        // PNG is lossless, so the quality value of 100 does not
                                        // change the encoded bytes.
                                        bmm.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                        imageBA = baos.toByteArray();
                                        try {
                                            baos.close();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // Only a bitmap created by the scaling or conversion above
                                        // is recycled; the caller's imageBean.image stays usable.
                                        if (bmm != imageBean.image && !bmm.isRecycled()) {
                                            bmm.recycle();
                                        }
                                    } catch (Exception e1) {
                                        // A failure while encoding leaves imageBA null, so the
                                        // image is skipped and the rest of the ticket still
                                        // prints.
                                        e1.printStackTrace();
                                    }
                                    if (imageBA != null) {
                                        // The first addImage argument follows the bean's align
                                        // value: 0 gives 0, 2 gives 180, anything else gives 90.
                                        // Width and height are always passed as 200.
                                        if (imageBean.align.getVal() == 0) {
                                            message.addImage(0, 200, 200, imageBA);
                                        } else if (imageBean.align.getVal() == 2) {
                                            message.addImage(180, 200, 200, imageBA);
                                        } else {
                                            message.addImage(90, 200, 200, imageBA);
                                        }
                                    }
                                }
                                break;

                        }

                    }
                    // On all other manufacturers two blank lines are fed after the content.
                    if (TOPWISE.equals(Build.MANUFACTURER)) {
                        XLog.d("顶智机器不需要多走纸");
                    } else {
                        message.feedLine(2);
                    }
                    // The print outcome is reported only from this callback. onResult reports code
                    // 0, error 240 is treated as no paper in the same way as the status check, and
                    // any other error passes the printer's message with code 5.
                    printerHelper.startPrint(new DeviceCallback<String>() {
                        @Override
                        public void onResult(String s) {
                            notifyAction(0, I18nUtils.getString(R.string.const_cmd_print_status_print_suc));
                        }

                        @Override
                        public void onError(int i, String s) {
                            //240：缺纸
                            if (i == 240) {
                                notifyNopaper(false, bean);
                            } else {
                                notifyAction(5, s);
                            }
                        }
                    }, message);
                    break;
                }

                case 240: {//缺纸
                    notifyNopaper(false, bean);
                    break;
                }
                default:
                    String errorString = PrinterErrorMsg.getErrorMsg(printerSatus);
                    XLog.d("打印机状态异常："+errorString);
                    notifyAction(1, errorString);
                    break;
            }


        } catch (Exception e) {
            // Any exception thrown while building or submitting the message, including a failed
            // cast of a line to its bean type, is reported as code 6 and logged instead of being
            // thrown as a DeviceException.
            notifyAction(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
            Log.i(TAG, "打印异常", e);
        }
    }

    /**
     * Thresholds every channel against w: a channel above w becomes 255, otherwise 0. The pixel is
     * then collapsed to pure white or pure black. Workers call it with w 100.
     */
    public static Bitmap convertToBMW(Bitmap bmp, int w) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height]; // 通过位图的大小创建像素点数组

        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int grey = pixels[width * i + j];

                // Alpha is carried through unchanged, so only a fully opaque pixel can equal -1 in
                // the check below.
                int alpha = grey & 0xFF000000;
                int red = ((grey & 0x00FF0000) >> 16);
                int green = ((grey & 0x0000FF00) >> 8);
                int blue = (grey & 0x000000FF);
                if (red > w) {
                    red = 255;
                } else {
                    red = 0;
                }
                if (blue > w) {
                    blue = 255;
                } else {
                    blue = 0;
                }
                if (green > w) {
                    green = 255;
                } else {
                    green = 0;
                }
                grey = alpha | (red << 16) | (green << 8) | blue;
                pixels[width * i + j] = grey;
                // Here -1 means alpha 0xFF and all three channels above w; that pixel becomes
                // white and every other becomes opaque black. With w 100, opaque (200,150,120)
                // turns white, opaque (200,90,200) turns black, and a fully transparent pixel
                // turns black.
                if (pixels[width * i + j] == -1) {
                    pixels[width * i + j] = 0xffffffff;// 设置白色
                } else {
                    pixels[width * i + j] = 0xff000000;// 设置黑色
                }
            }
        }
        // The result is a new ARGB_8888 bitmap; bmp itself is only read.
        Bitmap newBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBmp.setPixels(pixels, 0, width, 0, 0, width, height);
        return newBmp;
    }


    /**
     * 按宽度等比缩放图片
     *
     * @param bm 原图片
     * @param newWidth 压缩后的宽度
     * @param newHeight 目标高度（未使用，高度随宽度等比缩放）
     * @return 缩放后的图片，失败时为null
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        // Any failure, such as a null bm, is printed and turns into a null result.
        try {
            // 获得图片的宽高
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            // Height uses the width's scale, so the aspect ratio is kept and newHeight is never
            // consulted.
            float scaleHeight = scaleWidth;


            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 得到新的图片
            Bitmap newbmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
            return newbmp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 格式化字符串
     *
     * @param textLIne
     * @return
     */
    private String formatPrintStr(String[] textLIne, int alignI) {
        // maxLen is the width of the first column and blankLen the width of the whole line, both
        // in calLength units, chosen by alignI: 0 gives 20 and 40, 2 gives 11 and 24, anything
        // else gives 14 and 32.
        int maxLen = 20;//单列每行最多容纳字节
        int blankLen = 40;//每行总宽度
        if (alignI == 0) {
            maxLen = 20;
            blankLen = 40;
        } else if (alignI == 2) {
            maxLen = 11;
            blankLen = 24;
        } else {
            maxLen = 14;
            blankLen = 32;
        }
        if (textLIne == null) {
            return "";
        }
        try {
            String[] params = textLIne;
            StringBuilder sb = new StringBuilder();
            // Two columns are padded to exactly blankLen when they fit; for example "Total" and
            // "12.00" with blankLen 40 get 30 spaces between them.
            if (params.length == 2) {

                String  first = params[0], second = params[1];
                int firstLen = calLength(first), secondLen = calLength(second);
                return getStr(first, second, firstLen, secondLen, blankLen);
            } else if (params.length == 3) {


                String first = params[0], second = params[1], third = params[2];
                int firstLen = calLength(first), secondLen = calLength(second), thirdLen = calLength(third);

                // firstStrRow is the index of the last row the first column needs. With maxLen 20,
                // a width of 45 gives 2 (rows 0 to 2), 40 gives 1, and 20 or less gives 0 or -1,
                // which takes the single-row branch.
                int firstStrRow = firstLen / maxLen;
                if (firstLen % maxLen == 0) {
                    firstStrRow -= 1;
                }
                if (firstStrRow > 0) {
                    for (int i = 0; i <= firstStrRow; i++) {
                        // Row 0 holds the first slice of the first column followed by the second
                        // and third columns in the remaining blankLen - maxLen - 3 units (17 for
                        // alignI 0); later rows carry only the rest of the first column.
                        if (i == 0) {
                            String firstS = first.substring(0, checkLength(first, maxLen));
                            sb.append(firstS);
                            // The gap after the slice is 3 spaces when it is one unit short of
                            // maxLen, 4 when it is two or more short, and 2 otherwise, so the
                            // other columns start at about the same place.
                            if (calLength(firstS) == maxLen - 1) {
                                sb.append("   ");
                            } else if (calLength(firstS) <= maxLen - 2) {
                                sb.append("    ");
                            } else {
                                sb.append("  ");
                            }
                            sb.append(getStr(second, third, secondLen, thirdLen, blankLen - maxLen - 3) + "\n");
                        } else if (i < firstStrRow) {
                            // checkLength turns the unit offsets maxLen*i and maxLen*(i+1) into
                            // character indexes for substring.
                            sb.append(first.substring(checkLength(first, (maxLen) * i), checkLength(first, maxLen * (i + 1))) + "\n");
                        } else if (i == firstStrRow) {
                            sb.append(first.substring(checkLength(first, (maxLen) * i)));
                        }
                    }
                    return sb.toString();
                } else {
                    // Single-row case: the first column is padded to maxLen, followed by two
                    // spaces and the other two columns in blankLen - maxLen - 3 units. For alignI
                    // 1 and "Cola" that is 4 + 10 spaces + 2 spaces + a 15-unit field, 31 units in
                    // all when the field fits.
                    sb.append(first);
                    if (firstLen % maxLen != 0) {
                        sb.append(addBlank("", 0, (maxLen - (firstLen % maxLen))));
                    }
                    sb.append("  ").append(getStr(second, third, secondLen, thirdLen, blankLen - maxLen - 3));
                    return sb.toString();
                }


            } else {
                // Any other column count is joined with two spaces after each text and no width
                // fitting; an empty array yields an empty string.
                if (textLIne != null && textLIne.length > 0) {
                    for (int i = 0; i < textLIne.length; i++) {
                        sb.append(textLIne[i] + "  ");
                    }
                }
            }
            return sb.toString();
        } catch (Exception e) {
            // An exception such as a null column text ends up here, and the line prints as an
            // empty string.
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Pads with spaces so the two strings fill exactly blankLen units; when they do not fit, two
     * spaces separate them and the line runs past blankLen.
     */
    private String getStr(String first, String second, int firstLen, int secondLen, int blankLen) {
        if (firstLen + secondLen <= blankLen) {
            int cout = 0;
            String tmp = "";
            while (cout < (blankLen - firstLen - secondLen)) {
                tmp += " ";
                cout++;
            }
            return first + tmp + second;
        } else {
            return first + "  " + second;
        }
    }


    //计算每行字符串长度统一格式  GBK  占两个字节
    private int calLength(String currentString) {
        // Counts display units: each character outside \x00-\xff counts 2 and every other counts
        // 1, so "ab" plus two such characters gives 6. A string with none of them returns length()
        // directly.
        int length = 0;
        if (currentString.matches(".*[^\\x00-\\xff].*")) {
            for (int i = 0; i < currentString.length(); i++) {
                String word = i == currentString.length() - 1 ? currentString.substring(i) : currentString.substring(i, i + 1);
                if (word.matches("[^\\x00-\\xff]")) {
                    length = length + 2;
                } else {
                    length++;
                }
            }
        } else {
            length = length + currentString.length();
        }
        return length;
    }


    /**
     * Turns a width in units into a character index for substring. A string with no character
     * outside \x00-\xff returns maxLength unchanged, since one unit is one character there.
     * Otherwise it returns the index of the character at which the running width first reaches
     * maxLength; for three 2-unit characters and maxLength 4 that is 1. It returns 0 when the
     * whole string is narrower than maxLength or when maxLength is 0.
     */
    private int checkLength(String currentString, int maxLength) {
        if (maxLength == 0) return 0;
        if (currentString.matches(".*[^\\x00-\\xff].*")) {
            int length = 0;
            for (int i = 0; i < currentString.length(); i++) {
                String word = i == currentString.length() - 1 ? currentString.substring(i) : currentString.substring(i, i + 1);

                if (word.matches("[^\\x00-\\xff]")) {
                    length = length + 2;
                } else {
                    length++;
                }

                if (length >= maxLength) {
                    maxLength = i;
                    break;
                }


            }
            if (length <maxLength) {
                maxLength = 0;
            }
        }

        return maxLength;
    }

    /***
     *
     * @param text 需要补空格的文本内容
     * @param left_or_right 0：在左侧补空格，其他：在右侧补空格
     * @param w    需要补的空格数量
     * @return
     */
    private String addBlank(String text, int left_or_right, int w) {

        // A w of zero or less returns text unchanged; otherwise w spaces are added, so
        // addBlank("", 0, 3) gives three spaces.
        if (w <= 0) {
            return text;
        }
        int cout = 0;
        while (cout < w) {
            if (left_or_right == 0) {
                text = " " + text;
            } else {
                text += " ";
            }
            cout++;
        }

        return text;
    }


    @Override
    public boolean isCanTask() {

        // Reports ready without checking the bind state or the printer status.
        return true;
    }

    @Override
    public void openCashBox() {

    }
}
