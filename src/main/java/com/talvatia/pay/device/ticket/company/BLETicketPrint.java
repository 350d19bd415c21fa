/*
 * Sends receipts to a Bluetooth LE printer through the BleManager singleton by turning a
 * TicketPrintBean's lines into printer command bytes. initAddress picks the printer address and
 * the useESC flag from the device maker and model, or from a saved SaveBleModel, and both open()
 * and doPrint() may run it. doPrint reconnects first when needed, then startPrint calls the
 * synchronized workPrint. workPrint either sends one block built by ESCTicketHelps or builds the
 * text itself, line by line, with the set* helpers, printQR, zoomImg and formatPrintStr. Outcomes
 * reach callers through notifyAction codes, not exceptions.
 */
package com.talvatia.pay.device.ticket.company;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SaveBleModel;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.ble.BleManager;
import com.talvatia.pay.device.cardpay.BluetoothUtil;
import com.talvatia.pay.device.cardpay.BmpEsc;
import com.talvatia.pay.device.cardpay.EscCommand;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.DeviceSharePrefUtil;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;
import java.util.Map;

public class BLETicketPrint extends AbstractTicketAction {
    public final static String TAG = "LiandiTicketPrint";
    /**
     * Target MAC for every connect call. An empty string means no printer is known: open() then
     * skips connecting, and doPrint() returns without printing.
     */
    private String BLUETOOTH_ADDRESS = "";
    private final String LIANDI_BLUETOOTH_ADDRESS = "00:01:02:03:0A:0B";
    private final String YIMIN_BLUETOOTH_ADDRESS = "00:11:22:33:44:55";
    private Context mContext;
    private BmpEsc bmpPrn = new BmpEsc();

    /**
     * useESC starts false and only changes when initAddress runs. Until then, workPrint takes the
     * text-building branch.
     */
    public BLETicketPrint(Context context) {
        useESC = false;
        this.mContext = context;
    }

    @Override
    public void open() {
        // The address must be resolved before connecting, and initAddress may leave it empty when
        // no printer was saved.
        initAddress();

        if(!TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
            BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS);
        }
    }

    /**
     * Three cases. LANDI devices get a fixed address and the text-building path. The iMin I23M01
     * model gets a fixed address and the ESCTicketHelps path. Any other device uses the
     * ESCTicketHelps path with the MAC saved under BleManager.KEY_BLE_PRINT_MAC, or an empty
     * address when nothing is saved. Every call overwrites both BLUETOOTH_ADDRESS and useESC.
     */
    private void initAddress(){
        if (Build.MANUFACTURER.equalsIgnoreCase("LANDI")) {
            BLUETOOTH_ADDRESS = LIANDI_BLUETOOTH_ADDRESS;
            useESC = false;
        } else if ("iMin Technology".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL.equalsIgnoreCase("I23M01")) {
            BLUETOOTH_ADDRESS = YIMIN_BLUETOOTH_ADDRESS;
            useESC  = true;
        } else {
            useESC = true;
            // The stored object is cast without a type check, so a value that is not a
            // SaveBleModel under this key makes the cast throw ClassCastException.
            Object ob = DeviceSharePrefUtil.getObject(BleManager.KEY_BLE_PRINT_MAC);
            SaveBleModel saveBleModel = null;
            if(ob != null) {
                saveBleModel = (SaveBleModel) ob;
            }
            if(saveBleModel == null) {
                BLUETOOTH_ADDRESS = "";
            } else {
                BLUETOOTH_ADDRESS = saveBleModel.getMacAddress();
            }

            Log.i(TAG,"  BLUETOOTH_ADDRESS : " + BLUETOOTH_ADDRESS);
        }
    }

    /**
     * An address set here lasts until the next open(), which calls initAddress and overwrites it.
     * doPrint() keeps it, because it only re-resolves an empty address.
     */
    public void setBlueAddress(String address) {
        this.BLUETOOTH_ADDRESS = address;
    }

    @Override
    public void close() {
        Log.d(TAG, "LiandiPricket close");
        // Disconnects every device BleManager holds, not only the one at BLUETOOTH_ADDRESS.
        BleManager.getInstance().disconnectAllDevice();
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.BLE_DEVICE;
    }

    @Override
    public synchronized void workPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        XLog.d("LiandiTicketPrint   workPrint:"+ Thread.currentThread().getName());
        try {
            if (!checkBlue()) {
                notifyAction(4, I18nUtils.getString(R.string.qing_da_kai_lan_ya));
                return;
            }

            // Passes only when BleManager already reports a connection and
            // connectDevice(BLUETOOTH_ADDRESS) also returns true. Because of the short-circuit ||,
            // connectDevice is never tried when isConnected() is false.
            if(!BleManager.getInstance().isConnected() || !BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS)) {
                XLog.d("LiandiTicketPrint  blue connect fail");
                notifyAction(4, I18nUtils.getString(R.string.lan_ya_da_yin_ji_lian_jie_shi_bai));
                return;
            }


            // The whole ticket becomes one byte array, with the copy count handed to
            // WriteUtils.getBytes, and goes out in one write. The cut sequence and the success
            // notice further down belong only to the other branch.
            if(useESC) {
                ESCCommand printCMD = ESCTicketHelps.print(ticketPrintBean);
                byte[] data = WriteUtils.getBytes(printCMD.getCommands(),printCMD.getSize(),ticketPrintBean.getPrintCount());
                BleManager.getInstance().sendDataImmediately(data);
                XLog.i("LiandiTicketPrint   BLE 打印指令："+ Convert.bytesToHexString(data));
            } else {

                // Text branch: a reset goes out first, then text-like lines are gathered in
                // sBuffer and sent together. Only an image line forces an earlier send.
                BleManager.getInstance().sendDataImmediately(EscCommand.reset);

                StringBuilder sBuffer = new StringBuilder("");
                for (int i = 0; i < ticketPrintBean.getLineList().size(); i++) {
                    AbstractLineBean lineBean = ticketPrintBean.getLineList().get(i);

                    // 隐藏直接跳过
                    if( lineBean.textSize == TicketTextSize.HIDE ) {
                        continue;
                    }

                    // Stays at the normal size if the line's size lookup throws.
                    float fontFactor = TicketTextSize.FONT_SIZE_NORMAL.getVal();
                    try {
                        fontFactor = lineBean.textSize.getLiandiTextSize();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The threshold of 24 is the same one setTextSize uses to switch to
                    // fontStyleFrontH.
                    int iCount = 2;
                    if (fontFactor > 24) {
                        iCount = 3;
                    }
                    switch (lineBean.getType()) {
                        case TicketPrintBean.SIMPLE_LINE_BEAN: {
                            SimpleLineBean textLine = (SimpleLineBean) lineBean;
                            StringBuilder printStr = new StringBuilder("");
                            setBold(printStr, textLine.textEmphasized);
                            setTextSize(printStr, fontFactor);
                            setAlign(printStr, textLine.align.getVal());
                            // Each simple line carries its own bold, size and alignment codes,
                            // then the text and a newline.
                            printStr.append(textLine.text + "\n");
                            sBuffer.append(printStr.toString());

                        }
                        break;
                        case TicketPrintBean.COLUMN_LINE_BEAN: {
                            ColumnLineBean tempLineBean = (ColumnLineBean) lineBean;
                            String[] texts = tempLineBean.texts.clone();
                            if (texts.length > 0) {
                                String process_text = texts[0];
                                StringBuilder printStr = new StringBuilder("");
                                setBold(printStr, tempLineBean.textEmphasized);
                                setTextSize(printStr, fontFactor);
                                // Column lines are always left-aligned; the gaps between columns
                                // come from formatPrintStr's space padding.
                                printStr.append(new String(EscCommand.alignment_left00));
                                if (StringUtils.containsUyghur(process_text) || StringUtils.isTibetan(process_text)) {
                                    printStr.append(process_text + "\n");
                                    // A Uyghur or Tibetan first column goes on its own line and is
                                    // blanked in a copy of the bean's array, so later passes over
                                    // the same bean still see the original first column.
                                    texts[0] = "";
                                }
                                // Every column line reaches sBuffer, including the separate
                                // first-column line built above.
                                sBuffer.append(printStr.append(formatPrintStr(texts,iCount) + "\n").toString());
                            }
                        }
                        break;
                        case TicketPrintBean.QRCODE_BEAN: {
                            QrcodeBean qrcodeBean = (QrcodeBean) lineBean;
                            StringBuilder printStr = new StringBuilder("");
                            setAlign(printStr,qrcodeBean.align.getVal());
                            // printQR returns null when it fails; the whole line is then dropped,
                            // alignment code included, because printStr is only appended together
                            // with the QR bytes.
                            byte[] qrCode = printQR(qrcodeBean.qrcoddeStr);

                            if(qrCode != null) {
                                sBuffer.append(printStr.append(new String(qrCode)).toString());
                            }
                        }
                        break;

                        case TicketPrintBean.IMAGE_BEAN: {
                            TicketImageBean imageBean = (TicketImageBean) lineBean;
                            if (imageBean.image!= null) {
                                XLog.d("print image");
                                // Pending text is sent before the image so the paper follows the
                                // line order. sBuffer is then replaced so the same text is not
                                // sent twice.
                                if(sBuffer != null && !TextUtils.isEmpty(sBuffer.toString())) {
                                    BleManager.getInstance().sendDataImmediately(sBuffer.toString());
                                    XLog.d("print str1:" + sBuffer.toString());
                                    sBuffer = new StringBuilder("");
                                }
                                BleManager.getInstance().sendDataImmediately(EscCommand.CharSpace_0Dots);
                                setBlueAlign(imageBean.align.getVal(),null);
                                // Scales to 250 wide with the proportions kept, e.g. 500x400
                                // becomes 250x200 (see zoomImg).
                                Bitmap bit = zoomImg(imageBean.image, 250, 250);
                                bmpPrn.printBmp_1B2A(bit);
                                // EscCommand.reset is sent after each image, as at the start of
                                // the branch, before any later text is queued.
                                BleManager.getInstance().sendDataImmediately(EscCommand.reset);

                            }
                        }
                        break;

                        case TicketPrintBean.BARCODE_BEAN: {
                            BarCodeBean barCodeBean = (BarCodeBean) lineBean;
                            StringBuilder printStr = new StringBuilder("");
                            // Bar height code first; barcodes are always centered, whatever the
                            // bean's alignment.
                            printStr.append(new String(EscCommand.setBarheight));
                            setAlign(printStr,1);
                            String barString = barCodeBean.content;
                            if (!TextUtils.isEmpty(barString)) {
                                // Layout: the three command bytes, the content bytes in the
                                // platform default charset, then one zero byte. For "1234" that is
                                // 3 + 4 + 1 = 8 bytes. Empty content adds nothing, not even the
                                // height and alignment codes.
                                byte[] command = new byte[]{0x1D, 0x6B, 0x08};
                                byte[] sourceBarCode = barString.getBytes();
                                int newSize = sourceBarCode.length + command.length + 1;
                                byte[] newBarCode = new byte[newSize]; // 生成打印指令
                                System.arraycopy(command, 0, newBarCode, 0, 3);
                                System.arraycopy(sourceBarCode, 0, newBarCode, 3, sourceBarCode.length);
                                newBarCode[newSize - 1] = 0x00;
                                sBuffer.append(printStr.append(new String(newBarCode)).toString());
                            }
                        }
                        break;
                    }
                }

                // Sends whatever text is left after the last image, plus one extra newline.
                if(sBuffer != null && !TextUtils.isEmpty(sBuffer.toString())) {
                    XLog.d("print str:" + sBuffer.toString());
                    BleManager.getInstance().sendDataImmediately(sBuffer.toString() + "\n");
                }


                // LANDI devices get the three bytes from getCutPaper; all others get EscCommand's
                // feed and cut sequences, in that order.
                if ("LANDI".equalsIgnoreCase(Build.MANUFACTURER)) {
                    BleManager.getInstance().sendDataImmediately(getCutPaper());
                } else {
                    BleManager.getInstance().sendDataImmediately(EscCommand.feedPaper_27_100_03);
                    BleManager.getInstance().sendDataImmediately(EscCommand.cutPaper_1D_56_00);
                }
                notifyAction(0,I18nUtils.getString(R.string.const_cmd_print_status_print_suc));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            notifyAction(5,I18nUtils.getString(R.string.da_yin_yi_chang));
        }
    }

    /**
     * Builds a new three-byte array on each call; only the LANDI branch of workPrint sends it.
     */
    private byte[] getCutPaper() {
        return new byte[]{29,86,0};
    }


    @Override
    public void doPrint(final TicketPrintBean ticketPrintBean) throws DeviceException {
        if(!BleManager.getInstance().isConnected()) {
            XLog.i("   蓝牙 开始重连  ");

            if(TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
                // Only an empty address is re-resolved, so one from setBlueAddress or an earlier
                // initAddress is reused. This call also resets useESC.
                initAddress();
            }

            if(TextUtils.isEmpty(BLUETOOTH_ADDRESS)) {
                XLog.d("LiandiTicketPrint  blue  connect fail BLUETOOTH_ADDRESS null");
                return;
            }

            BleManager.getInstance().connectDevice(BLUETOOTH_ADDRESS, new BleManager.ConnectListener() {
                @Override
                public void connect(boolean isConnected) {
                    if(isConnected) {
                        notifyAction(0, I18nUtils.getString(R.string.lan_ya_zhong_lian_cheng_gong));
                        XLog.i("   蓝牙重连成功  ");
                        try {
                            // A DeviceException here is only logged, because the caller of doPrint
                            // has already returned.
                            startPrint(ticketPrintBean);
                        } catch (DeviceException e) {
                            e.printStackTrace();
                            XLog.i("   蓝牙重新连接打印异常 ： " + e.getMessage());
                        }
                    } else {
                        XLog.d("LiandiTicketPrint  blue 重新连接 connect fail");
                        notifyAction(4, I18nUtils.getString(R.string.lan_ya_da_yin_ji_zhong_lian_shi_bai));
                    }
                }
            });
            return;
        }

        startPrint(ticketPrintBean);
    }

    /**
     * In ESC mode, workPrint runs once, because the copy count goes into WriteUtils.getBytes. The
     * text branch prints one copy per call, so it loops getPrintCount() times. Each job is
     * followed by a 1000 ms sleep on the calling thread, e.g. three copies take three calls and
     * about 3 s of waiting. An interrupt only ends the current pause.
     */
    public void startPrint(TicketPrintBean ticketPrintBean) throws DeviceException {
        if(useESC) {
            workPrint(ticketPrintBean);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            for (int i = 0; i < ticketPrintBean.getPrintCount(); i++) {
                workPrint(ticketPrintBean);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public synchronized void openCashBox() {

    }

    @Override
    public boolean isCanTask() {
        return true;
    }

    /**
     * False both when the device has no Bluetooth adapter, so getDefaultAdapter returns null, and
     * when the adapter is switched off.
     */
    private boolean checkBlue() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (bluetoothAdapter != null) {
            return bluetoothAdapter.isEnabled();
        } else {
            return false;
        }
    }

    /**
     * Builds one buffer of text length + 16 bytes. It holds 3 header bytes, a two-byte length,
     * three fixed bytes and the GBK-encoded text, then the fixed 8-byte data array. Returns null
     * if anything throws, including when GBK encoding fails and tByte stays null.
     */
    private byte[] printQR(String qrcodeStr){
        try{

            byte[] Store = { 0x1D, 0x28, 0x6B };//29 40 107
            byte[] data = { 0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30 };
            byte[] CodeBuffer = null;
            byte[] tByte = null;
            try {
                tByte = qrcodeStr.getBytes("GBK");
            } catch (Exception ex) {
            }
            CodeBuffer = new byte[tByte.length + 8 + data.length];
            System.arraycopy(Store, 0, CodeBuffer, 0, Store.length);
            // The length is stored low byte first and counts the text plus the three bytes after
            // it. A 10-byte text gives 13 and 0; a 300-byte text gives 303 % 256 = 47 and 303 /
            // 256 = 1.
            CodeBuffer[3] = (byte) ((tByte.length + 3) % 256);
            CodeBuffer[4] = (byte) ((tByte.length + 3) / 256);
            CodeBuffer[5] = 0x31;
            CodeBuffer[6] = 0x50;
            CodeBuffer[7] = 0x30;
            System.arraycopy(tByte, 0, CodeBuffer, Store.length + 5, tByte.length);
            // The fixed trailer starts right after the text, at index tByte.length + 8.
            System.arraycopy(data, 0, CodeBuffer, tByte.length + 8, data.length);

            return CodeBuffer;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }



    private void setBold(StringBuilder printStr, boolean bold) {
        if (bold) {
            printStr.append(new String(EscCommand.setBoldTrue));
        } else {
            printStr.append(new String(EscCommand.setBoldfalse));
        }
    }

    /**
     * Only sizes above 24 select fontStyleFrontH; every other value, 24 included, gets
     * fontStyleFrontD.
     */
    private void setTextSize(StringBuilder printStr, float font) {
        if(font < 24) {
            printStr.append(new String(EscCommand.fontStyleFrontD));
        } else if(font == 24) {
            printStr.append(new String(EscCommand.fontStyleFrontD));
        } else if(font > 24) {
            printStr.append(new String(EscCommand.fontStyleFrontH));
        } else {
            printStr.append(new String(EscCommand.fontStyleFrontD));
        }
    }

    /**
     * Maps 0, 1 and 2 to left, center and right; any other value falls back to left.
     */
    private void setAlign(StringBuilder printStr, int align) {
        if (align == 0) {
            printStr.append(new String(EscCommand.alignment_left00));
        } else if (align == 1) {
            printStr.append(new String(EscCommand.alignment_center01));
        } else if (align == 2) {
            printStr.append(new String(EscCommand.alignment_right02));
        }else{
            printStr.append(new String(EscCommand.alignment_left00));
        }
    }

    /**
     * Like setAlign, but each code is sent at once instead of being buffered. Unknown values fall
     * back to center here, not left.
     */
    private void setBlueAlign(int align,BluetoothUtil bluetoothUtil) {
        if (align == 0) {
            BleManager.getInstance().sendDataImmediately(new String(EscCommand.alignment_left00));
        } else if (align == 1) {
            BleManager.getInstance().sendDataImmediately(new String(EscCommand.alignment_center01));
        } else if (align == 2) {
            BleManager.getInstance().sendDataImmediately(new String(EscCommand.alignment_right02));
        }else{
            BleManager.getInstance().sendDataImmediately(new String(EscCommand.alignment_center01));
        }
    }



    /**
     * Both scale factors come from newWidth / width, so the result is newWidth wide with the
     * original proportions: 1000x600 with newWidth 250 gives 250x150. Returns null if bm is null
     * or the bitmap cannot be created.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        try {
            // 获得图片的宽高
            int width = bm.getWidth();
            int height = bm.getHeight();
            // 计算缩放比例
            float scaleX = ((float) newWidth) / width;
            float scaleY = ((float) newWidth) / width;
            // 取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            // 得到新的图片
            Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix,
                    true);
            return newbm;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Lays column texts out on a line of 32 width units, measured by calLength. A null array gives
     * "", and any exception while formatting also gives "".
     */
    private String formatPrintStr(String[] printStr,int iCount){
        if(printStr == null){

            return "";
        }

        try{
            StringBuilder printBuilder = new StringBuilder();
            if(printStr != null && printStr.length == 2){
                String left = printStr[0];
                String right = printStr[1];
                int leftCount = calLength(left);//汉字占2个，其他1个
                int rightCount = calLength(right);//汉字占2个，其他1个
                // Two columns: spaces fill the gap to exactly 32. "Total" (5) and "12.00" (5) get
                // 22 spaces between them. Wider pairs are joined by two spaces, and the printer
                // wraps them.
                if( leftCount + rightCount <=32){
                    int spaceLeng = 32 - rightCount - leftCount ;
                    String aaa = "";
                    for (int j = 0; j < spaceLeng; j++) {
                        aaa += " ";
                    }
                    printBuilder.append(left).append(aaa).append(right);
                }else{
                    printBuilder.append(left).append("  ").append(right);
                }
                return printBuilder.toString();
            }else if(printStr != null && printStr.length == 3){

                String str1 = printStr[0];
                String str2 = printStr[1];
                String str3 = printStr[2];
                int lenth1 = calLength(str1);
                int lenth2 = calLength(str2);
                int lenth3 = calLength(str3);

                // Three columns: the first one wraps in 14-unit chunks. lineCount is the number of
                // extra lines, one less when the width is an exact multiple: width 30 gives 2 (14,
                // 14, 2), 28 gives 1, and 14 gives 0.
                int lineCount = lenth1/14;
                if(lenth1%14 == 0)
                    lineCount = lineCount-1;
                if(lineCount > 0){
                    for(int j=0;j<=lineCount;j++){
                        if(j==0){
                            String currentStr = str1.substring(0, checkLength(str1, 14));
                            printBuilder.append(currentStr);
                            // The gap after the first chunk depends on its width: 13 gets 3
                            // spaces, 12 or less gets 4, anything else gets 2. Chunks narrower
                            // than 14 happen when checkLength stops early on two-unit characters.
                            if(calLength(currentStr) == 13 ){
                                printBuilder.append("   ");
                            }else if(calLength(currentStr) <= 12 ){
                                printBuilder.append("    ");
                            }else{
                                printBuilder.append("  ");
                            }

                            // Columns two and three share a 15-unit field on the first line only.
                            // Middle chunks get a line each, and the last chunk has no newline.
                            printBuilder.append(getStr(str2, str3, lenth2, lenth3, 15) + "\n");

                        }else if(j<lineCount){
                            String s2 = str1.substring(checkLength(str1, 14*j), checkLength(str1, 14*(j+1)));
                            printBuilder.append(s2 + "\n");
                        }else if(j ==lineCount){
                            String lastStr = str1.substring(checkLength(str1, 14*j));
                            printBuilder.append(lastStr);
                        }
                    }
                }else{
                    // One-line case: the first column is padded to 14, then two spaces, then the
                    // 15-unit field, 31 units in all. "Tea", "2", "8.00" gives "Tea" + 11 spaces +
                    // 2 spaces + "2" + 10 spaces + "8.00". An empty first column gets no padding,
                    // since 0 % 14 == 0.
                    printBuilder.append(str1);

                    if( !(lenth1%14== 0) ){
                        printBuilder.append(addBlank("", 0, (14 - lenth1%14)));
                    }
                    printBuilder.append("  ").append(getStr(str2, str3, lenth2, lenth3, 15));

                }

                return printBuilder.toString();
            }else if(printStr != null && printStr.length == 4){

                String str1_word = printStr[0];
                String str2_word = printStr[1];
                String str3_word = printStr[2];
                String str4_word = printStr[3];
                //获取长度，汉字占2个，其他1个
                int str1_count = calLength(str1_word);
                int str2_count = calLength(str2_word);
                int str3_count = calLength(str3_word);
                int str4_count = calLength(str4_word);

                String temp1 = "" , temp2= "",temp3= "",temp4= "";
                int index1=1 ,index2=1,index3=1,index4=1;
                // Four columns with widths 7, 6, 8 and 8, plus three single spaces, total 32. Each
                // index is the ceiling of width / column width: width 15 in column one gives 3,
                // and an empty text gives 0.
                if(str1_count%7 == 0){
                    index1 = str1_count/7;
                }else{
                    index1 = str1_count/7 +1;
                }
                if(str2_count%6 == 0){
                    index2 = str2_count/6;
                }else{
                    index2 = str2_count/6 +1;
                }
                if(str3_count%8 == 0){
                    index3 = str3_count/8;
                }else{
                    index3 = str3_count/8 +1;
                }
                if(str4_count%8 == 0){
                    index4 = str4_count/8;
                }else{
                    index4 = str4_count/8 +1;
                }

                int maxInt = getMaxInt(new int[] {index1,index2,index3,index4});
                Map<String, String> map = new HashMap<String, String>();
                // Chunk i of each column is stored under its letter plus i. When i reaches the
                // column's chunk count, the rest of the string is stored and the loop stops. Later
                // rows then read null and are padded with blanks.
                for(int i=1;i<=maxInt;i++){

                    if(index1<=i){
                        temp1 = str1_word.substring(checkLength(str1_word, 7*(i-1)));
                        map.put("a"+i, temp1);
                        break;
                    }else{
                        temp1 = str1_word.substring(checkLength(str1_word, 7*(i-1)), checkLength(str1_word, 7*i));
                        map.put("a"+i, temp1);
                    }
                }

                for(int i=1;i<=maxInt;i++){

                    if(index2<=i){
                        temp2 = str2_word.substring(checkLength(str2_word, 6*(i-1)));
                        map.put("b"+i, temp2);
                        break;
                    }else{
                        temp2 = str2_word.substring(checkLength(str2_word, 6*(i-1)), checkLength(str2_word, 6*i));
                        map.put("b"+i, temp2);
                    }
                }

                for(int i=1;i<=maxInt;i++){

                    if(index3<=i){
                        temp3 = str3_word.substring(checkLength(str3_word, 8*(i-1)));
                        map.put("c"+i, temp3);
                        break;
                    }else{
                        temp3 = str3_word.substring(checkLength(str3_word, 8*(i-1)), checkLength(str3_word, 8*i));
                        map.put("c"+i, temp3);
                    }
                }

                for(int i=1;i<=maxInt;i++){

                    if(index4<=i){
                        temp4 = str4_word.substring(checkLength(str4_word, 8*(i-1)));
                        map.put("d"+i, temp4);
                        break;
                    }else{
                        temp4 = str4_word.substring(checkLength(str4_word, 8*(i-1)), checkLength(str4_word, 8*i));
                        map.put("d"+i, temp4);
                    }
                }

                for (int i = 1; i <= maxInt; i++) {
                    // 第一列
                    if(!TextUtils.isEmpty(map.get("a"+i))){
                        // Column one is padded on the right, so it reads left-aligned; columns two
                        // to four are padded on the left, so they read right-aligned.
                        printBuilder.append(addBlank(map.get("a"+i), 1, (7 - calLength(map.get("a"+i)))));
                    }else{
                        printBuilder.append(addBlank("", 1, 7));
                    }
                    printBuilder.append(" ");
                    // 第二列
                    if(!TextUtils.isEmpty(map.get("b"+i))){
                        printBuilder.append(addBlank(map.get("b"+i), 0, (6 - calLength(map.get("b"+i)))));
                    }else{
                        printBuilder.append(addBlank("", 0, 6));
                    }
                    printBuilder.append(" ");
                    // 第三列
                    if(!TextUtils.isEmpty(map.get("c"+i))){
                        printBuilder.append(addBlank(map.get("c"+i), 0, (8 - calLength(map.get("c"+i)))));
                    }else{
                        printBuilder.append(addBlank("", 0, 8));
                    }
                    printBuilder.append(" ");
                    //第四列
                    if(!TextUtils.isEmpty(map.get("d"+i))){
                        // An empty fourth column gets no padding, so that row ends early. Newlines
                        // go only between rows, never after the last.
                        printBuilder.append(addBlank(map.get("d"+i), 0, (8 - calLength(map.get("d"+i)))));
                    }
                    if(i<maxInt){
                        printBuilder.append("\n");
                    }
                }

                return printBuilder.toString();

            }else{
                // Any other count, such as one column or five or more, puts two spaces after each
                // text with no width limit. An empty array gives "".
                if(printStr!=null && printStr.length>0){
                    for(int j=0;j<printStr.length;j++){
                        printBuilder.append(printStr[j]+ "  ");
                    }
                }
                return printBuilder.toString();
            }
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Sorts the array ascending in place and returns its last element, the maximum, so the
     * caller's array ends up reordered. Null or empty input gives 0.
     */
    private int getMaxInt(int[] counts) {
        if (counts == null || counts.length <= 0)
            return 0;

        int index;
        int temp;
        for (int i = 0; i < counts.length - 1; i++) {
            index = i + 1;
            for (int j = index; j < counts.length; j++) {
                if (counts[i] > counts[j]) {
                    temp = counts[i];
                    counts[i] = counts[j];
                    counts[j] = temp;
                }
            }
        }

        return counts[counts.length - 1];

    }

    // 用空格把两段文字凑够 size 个字符宽
    private String getStr(String right,String none,int rightCount,int noneCount,int size){
        // If the two widths together exceed size, they are joined by two spaces instead, and the
        // line runs past the field.
        if((rightCount+noneCount)<=size){
            int spaceLeng = size - rightCount - noneCount ;
            String aaa = "";
            for (int j = 0; j < spaceLeng; j++) {
                aaa += " ";
            }
            return right+aaa+none;
        }else {
            return right+"  "+none;
        }

    }

    // position 为 0 时在前面补空格，否则在后面补
    private String addBlank(String temp, int position,int space) {
        // A zero or negative count returns temp unchanged, so callers can pass the shortfall even
        // when the text already fills the field.
        if(space<=0){
            return temp;
        }
        for (int j = 0; j < space; j++) {
            if(position==0){
                temp = " " + temp;
            }else{
                temp = temp + " ";
            }
        }

        return temp;
    }

    /**
     * Characters outside 0x00–0xFF count 2 and all others count 1, e.g. "汉字ab" gives 6. Strings
     * without such characters take the fast path and use length(). A null string throws, which
     * formatPrintStr's catch turns into "".
     */
    private int calLength(String str1){
        int strlength1=0;
        if (str1.matches(".*[^\\x00-\\xff].*")) {
            for (int i = 0; i < str1.length(); i++) {
                String aaa = "";
                if(i == str1.length()-1){
                    aaa = str1.substring(i);
                }else{
                    aaa = str1.substring(i, i + 1);
                }
                if (aaa.matches("[^\\x00-\\xff]")) {
                    strlength1+=2;
                } else {
                    strlength1 += 1;
                }
            }
        }else{
            strlength1 = str1.length();
        }
        return strlength1;
    }

    /**
     * Turns a width into a character index for substring. Strings with only 0x00–0xFF characters
     * return num unchanged, one unit per character. Otherwise it adds widths and returns the index
     * of the character that makes the total reach num. That character is left out of substring(…,
     * j) and starts the next chunk: with only two-unit characters, num 14 gives 6, a 12-unit
     * chunk. If num is never reached, or num is 0, it returns 0.
     */
    private int checkLength(String str1,int num){
        if( num ==0){
            return 0;
        }

        if (str1.matches(".*[^\\x00-\\xff].*")) {
            int currentNum = 0;
            for (int j = 0; j < str1.length(); j++) {
                String aaa = "";
                if(j == str1.length()-1){
                    aaa = str1.substring(j);
                }else{
                    aaa = str1.substring(j, j + 1);
                }
                if (aaa.matches("[^\\x00-\\xff]")) {
                    currentNum+=2;
                } else {
                    currentNum += 1;
                }
                if(currentNum>=num){
                    return j;
                }
            }
            return 0;
        }else{
            str1.length();
        }
        return num;

    }


}
