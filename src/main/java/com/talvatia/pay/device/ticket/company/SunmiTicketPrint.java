/*
 * Drives a printer through the bound IWoyouService AIDL service. open() starts and binds the
 * service, and the ServiceConnection stores the interface in printService when it connects and
 * clears it on disconnect. workPrint needs printService to be non-null; it opens buffer mode,
 * sends either raw ESC bytes or per-line commands repeated for each copy, and then exits the
 * buffer with a callback that reports the job result through notifyAction. isCanTask combines
 * printStatus, which is set from outside, with cashStatus, which holds the bind result.
 * openCashBox uses the same service to open the drawer.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.BarCodeBean;
import com.talvatia.pay.device.bean.ColumnLineBean;
import com.talvatia.pay.device.bean.QrcodeBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketImageBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiTicketPrint extends AbstractTicketAction {

    /**
     * Used to start, bind and unbind the service, so it must stay valid for as long as the
     * connection exists.
     */
    private Context mContext;

    /**
     * Written only through setPrintStatus and read only by isCanTask.
     */
    private boolean printStatus;
    public static final String TAG = "SunmiTicketPrint";

    public SunmiTicketPrint(Context context) {
        this.mContext = context;
        this.useESC = false;
    }


    /**
     * Null until onServiceConnected runs and again after a disconnect; workPrint throws while it
     * is null.
     */
    private IWoyouService printService;


    /**
     * On disconnect both printService and cashStatus are cleared, so workPrint throws and
     * isCanTask reports false until the service connects again.
     */
    private ServiceConnection printConnService = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            XLog.i("SunmiTicketPrint 商米打印服务断开 onServiceDisconnected  " + name);
            printService = null;
            cashStatus = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            XLog.i(" 商米打印服务连接 onServiceConnected " + name + " " + service);
            printService = IWoyouService.Stub.asInterface(service);
        }
    };

    public void setPrintStatus(boolean printStatus) {
        this.printStatus = printStatus;
    }

    private static final String SERVICE＿PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE＿ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";
    /**
     * Holds the return value of bindService, meaning the bind request was accepted, not that the
     * connection exists; printService can still be null while this is true.
     */
    private boolean cashStatus;


    @Override
    public boolean isCanTask() {
        // Both flags must be true: printStatus from the outside setter and cashStatus from the
        // bind result or a disconnect.
        return printStatus && cashStatus;
    }

    @Override
    public void open() {
        Intent intent = new Intent();
        intent.setPackage(SERVICE＿PACKAGE);
        intent.setAction(SERVICE＿ACTION);
        // Starting the service as well as binding it keeps it running on its own, so unbinding in
        // close() does not by itself stop a started service.
        mContext.startService(intent);
        cashStatus = mContext.bindService(intent, printConnService, Context.BIND_AUTO_CREATE);
        Log.i(TAG, "bind print result:" + cashStatus);
        // The same bind result is passed to notifyOpen, with either a success message or a failure
        // message.
        notifyOpen(cashStatus, I18nUtils.getString(cashStatus ? R.string.success : R.string.shang_mi_xiao_piao_fu_wu_qi_dong_shi_bai));
    }


    @Override
    public void close() {

        // unbindService throws IllegalArgumentException when the connection is not bound, for
        // example after a failed open; the empty catch lets close() be called at any time.
        try {
            if (printConnService != null) {
                mContext.unbindService(printConnService);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public DeviceConnectType getDeviceConnectType() {
        return DeviceConnectType.IN_DEVICE;
    }

    @Override
    public synchronized void workPrint(TicketPrintBean bean) throws DeviceException {
        XLog.i("  商米打印机 workPrint " + bean.toString());
        // A workPrint that runs before the connection arrives throws a DeviceException, so the
        // caller learns the ticket was not printed.
        if (printService == null) {
            XLog.i("  商米打印机 printService  null");
            throw new DeviceException(6, I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
        }
        try {
            // The init callback only logs; its result does not stop the job.
            printService.printerInit(new ICallback() {

                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                    XLog.i(" 商米打印 printerInit Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
            // Between this call and exitPrinterBufferWithCallback the commands go to the service
            // in buffer mode, and the job result comes only from that closing callback.
            printService.enterPrinterBuffer(true);
            // The constructor sets useESC to false, so this branch runs only when something else
            // sets the flag to true.
            if (useESC) {//使用ESC指令打印
                ESCCommand escCommand = ESCTicketHelps.print(bean);
                // The print count is passed into getBytes, so copies are handled inside the byte
                // stream instead of by the copy loop below.
                byte[] bat = WriteUtils.getBytes(escCommand.getCommands(), escCommand.getSize(), bean.getPrintCount());
                printService.sendRAWData(bat, callback);

            } else {
                // The line path carries no copy count, so each copy is a full pass.
                for (int copy = 0; copy < bean.getPrintCount(); copy++) {
                    float fontSize;//当前字符或者行字体
                    for (int index = 0; index < bean.getLineList().size(); index++) {
                        AbstractLineBean lines = (AbstractLineBean) bean.getLineList().get(index);
                        if (lines.textSize == TicketTextSize.HIDE) continue;
                        if (lines == null || lines.textSize == null) continue;
                        // Each line sets its own font size before its content, so a size does not
                        // carry over from the line before.
                        fontSize = lines.textSize.getSunmiTextSize();
                        printService.setFontSize(fontSize, callback);
                        switch (lines.getType()) {
                            case TicketPrintBean.SIMPLE_LINE_BEAN://单行文本
                                SimpleLineBean simpleLineBean = (SimpleLineBean) lines;
                                printService.setAlignment(simpleLineBean.align.getVal(), callback);//对其方式
                                printService.printText(simpleLineBean.text + "\n", callback);
                                break;
                            case TicketPrintBean.COLUMN_LINE_BEAN://多列行文本
                                ColumnLineBean columnLineBean = (ColumnLineBean) lines;
                                // The column widths are chosen from the number of entries in
                                // widths, not from their values: 1 gives {30}, 2 gives {18,12}, 3
                                // gives {18,6,6} and 4 gives {10,8,6,6}, and each set adds up to
                                // 30. Any other count prints nothing for that line.
                                if (columnLineBean.widths.length == 2) {
                                    printService.printColumnsText(columnLineBean.texts, new int[]{18, 12}, columnLineBean.getAligns(), callback);
                                } else if (columnLineBean.widths.length == 3) {
                                    printService.printColumnsText(columnLineBean.texts, new int[]{18, 6, 6}, columnLineBean.getAligns(), callback);
                                } else if (columnLineBean.widths.length == 1) {
                                    printService.printColumnsText(columnLineBean.texts, new int[]{30}, columnLineBean.getAligns(), callback);
                                } else if (columnLineBean.widths.length == 4) {
                                    printService.printColumnsText(columnLineBean.texts, new int[]{10, 8, 6, 6}, columnLineBean.getAligns(), callback);
                                }

                                break;
                            case TicketPrintBean.QRCODE_BEAN://二维码
                                QrcodeBean qrcodeBean = ((QrcodeBean) lines);
                                printService.setAlignment(qrcodeBean.align.getVal(), callback);
                                printService.printQRCode(qrcodeBean.qrcoddeStr, 8, 2, callback);
                                break;
                            case TicketPrintBean.BARCODE_BEAN://条形码
                                BarCodeBean barCodeBean = ((BarCodeBean) lines);
                                printService.setAlignment(barCodeBean.align.getVal(), callback);
                                // This barcode call has its own callback that only logs; the 8 and
                                // 0 arguments are fixed and do not come from the bean.
                                printService.printBarCode(barCodeBean.content, 8, barCodeBean.barHeight, barCodeBean.barWidth, 0, new ICallback() {

                                    @Override
                                    public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {

                                        XLog.i(" 商米打印 printBarCode Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
                                    }

                                    @Override
                                    public IBinder asBinder() {
                                        return null;
                                    }
                                });
                                // A line feed follows the barcode, and likewise each image, so the
                                // next line starts below it.
                                printService.lineWrap(1, callback);
                                break;

                            case TicketPrintBean.IMAGE_BEAN://图片
                                TicketImageBean imageBean = ((TicketImageBean) lines);
                                // A line with a null image is skipped entirely, including the
                                // alignment change.
                                if (imageBean.image != null) {
                                    printService.setAlignment(imageBean.align.getVal(), callback);
                                    printService.printBitmap(imageBean.image, callback);
                                    printService.lineWrap(1, callback);
                                }
                                break;

                        }

                    }
                    // Three feeds, then a cut, at the end of each copy of the line path.
                    printService.lineWrap(3, callback);
                    printService.cutPaper(callback);
                }
            }
            // This callback reports the result of the buffered job: code 0 on success, otherwise 6
            // with the service message.
            printService.exitPrinterBufferWithCallback(true, new ICallback.Stub() {

                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) {
                    XLog.i(" 商米打印Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
                     notifyAction(isSuccess?0:6,msg);
                }

                @Override
                public IBinder asBinder() {
                    return super.asBinder();
                }
            });


        } catch (RemoteException e) {
            // A RemoteException is logged here and rethrown to the caller as a DeviceException.
            XLog.i(" 商米 打印异常 " + e.getMessage());
            throw new DeviceException(6,I18nUtils.getString(R.string.da_yin_shu_ju_yi_chang));
        }
    }

    /**
     * 打印返回内容
     */
    ICallback callback = new ICallback() {

        @Override
        public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {

            XLog.i(" 商米打印 Callback  " + isSuccess + "  code : " + code + "  msg  ： " + msg);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };


    @Override
    public void openCashBox() {
        try {
            // If the service has not connected, printService is null and the resulting
            // NullPointerException is caught below and logged as a failure.
            printService.openDrawer(new ICallback() {

                @Override
                public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                    Log.i(TAG, "钱箱打开：" + msg);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });
            // Logged as soon as openDrawer returns, which can be before the drawer callback logs
            // its message.
            Log.i(TAG, "钱箱打开操作完成");
        } catch (Exception e) {
            Log.i(TAG, "钱箱打开失败");
            e.printStackTrace();
        }
    }
}
