/*
 * Drives the printer service. startPrint turns each queued PrinterMessage item into the matching
 * add call, applies the gray level, then starts the remote print job and reports its outcome
 * through DeviceCallback. Jobs are serialised across every PrinterHelper instance by the static
 * lock and the isPrinting flag. The flag is set before items are sent and is cleared by the
 * asynchronous finish or error callback, by a failing start call, or by the early return for an
 * empty message. The add and feed helpers silently skip empty input and print a stack trace on
 * RemoteException instead of propagating it.
 */
package com.talvatia.pay.a8device.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.a8device.DeviceCallback;
import com.fuioupay.deviceservice.aidl.printer.IPrinter;
import com.fuioupay.deviceservice.aidl.printer.OnPrintListener;

public class PrinterHelper {
    /**
     * Static, so two helpers wrapping different IPrinter objects still share one queue of print
     * jobs.
     */
    private static Object lock = new Object();
    /**
     * Volatile because the print listener callbacks clear it without taking the lock, while
     * startPrint spins reading it. Without volatile, the spinning thread might never see the
     * change.
     */
    private static volatile boolean isPrinting = false;

    private IPrinter iPrinter;

    public PrinterHelper(IPrinter iPrinter) {
        this.iPrinter = iPrinter;
    }

    public int getStatus() {
        // -1 is returned when the remote call throws, and PrinterErrorMsg maps it to its service
        // connection failure message.
        int status = -1;
        try {
            status = iPrinter.getStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;
    }

    public void setGray(int level) {
        try {
            iPrinter.setGray(level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    void addText(int font, int align, boolean underline, boolean autoTrunc, String text) {
        try {
            // Null or empty text is dropped without calling the service.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("font", font);
            bundle.putInt("align", align);
            bundle.putBoolean("underline", underline);
            bundle.putBoolean("autoTrunc", autoTrunc);
            iPrinter.addText(bundle, text);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    void addBarCode(int align, int height, String barCode) {
        try {
            if (TextUtils.isEmpty(barCode)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("align", align);
            bundle.putInt("height", height);
            iPrinter.addBarCode(bundle, barCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    void addQrCode(int xCompression, int expectedHeight, String qrCode) {
        try {
            if (TextUtils.isEmpty(qrCode)) {
                return;
            }
            Bundle bundle = new Bundle();
            // The caller's horizontal compression value is sent under the "offset" key.
            bundle.putInt("offset", xCompression);
            bundle.putInt("expectedHeight", expectedHeight);
            iPrinter.addQrCode(bundle, qrCode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    void addImage(int offset,int maxHeight,int maxWidth,byte[] data){
        if(data==null){
            return;
        }
        try {
            Bundle bundle=new Bundle();
            bundle.putInt("offset",offset);
            iPrinter.addImage(bundle,data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    void feedLine(int line) {
        // Zero or negative counts are ignored, so no call reaches the service.
        if (line <= 0) {
            return;
        }
        try {
            iPrinter.feedLine(line);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void startPrint(final DeviceCallback<String> deviceCallback, PrinterMessage printerMessage) {
        synchronized (lock) {
            // Busy-waits while a previous job runs. At this point only that job's listener can
            // clear the flag, which it does about one second after reporting its result. The
            // thread holds the lock meanwhile, so any further caller blocks on synchronized until
            // this one proceeds.
            while (isPrinting) {
                // 当前有打印任务，等待其结束
            }
            isPrinting = true;
            XLog.d("PrinterHelper:startPrint start：");

            // A null or empty message resets the flag and returns without calling deviceCallback,
            // so the caller receives neither a result nor an error.
            if (printerMessage == null || printerMessage.list == null || printerMessage.list.isEmpty()) {
                isPrinting = false;
                return;
            }
            // Items are sent in list order; any PrinterItem that is not one of the five known
            // types is skipped.
            for (PrinterMessage.PrinterItem printerItem : printerMessage.list) {
                if (printerItem instanceof PrinterMessage.Text) {
                    PrinterMessage.Text text = (PrinterMessage.Text) printerItem;
                    addText(text.font, text.align, text.underline, text.autoTrunc, text.text);
                } else if (printerItem instanceof PrinterMessage.Image) {
                    PrinterMessage.Image image = (PrinterMessage.Image) printerItem;
                    addImage(image.offest, 0, 0, image.image);
                } else if (printerItem instanceof PrinterMessage.Qrcode) {
                    PrinterMessage.Qrcode qrcode = (PrinterMessage.Qrcode) printerItem;
                    addQrCode(qrcode.offest, qrcode.height, qrcode.qrcode);
                } else if (printerItem instanceof PrinterMessage.BarCode) {
                    PrinterMessage.BarCode barcode = (PrinterMessage.BarCode) printerItem;
                    addBarCode(barcode.align, barcode.height, barcode.barcode);
                } else if (printerItem instanceof PrinterMessage.Feedline) {
                    PrinterMessage.Feedline feedline = (PrinterMessage.Feedline) printerItem;
                    feedLine(feedline.line);
                }
            }

            // Only levels 0 through 10 are applied; PrinterMessage's default of -1 leaves the gray
            // setting untouched by this job.
            if (printerMessage.gray >= 0 && printerMessage.gray <= 10) {
                setGray(printerMessage.gray);
            }

            // Clearing the caller's list here means the same PrinterMessage prints nothing if
            // passed again, even when the remote startPrint below fails.
            printerMessage.list.clear();
            try {
                iPrinter.startPrint(new OnPrintListener.Stub() {
                    @Override
                    public void onFinish() throws RemoteException {
                        if (deviceCallback != null) {
                            deviceCallback.onResult("success");
                        }
                        // The caller is notified before this one second pause, so the next queued
                        // job starts no sooner than a second after the result arrives; onError
                        // below does the same.
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isPrinting = false;
                        XLog.d("PrinterHelper:startPrint finish：");
                    }

                    @Override
                    public void onError(int code) throws RemoteException {

                        if (deviceCallback != null) {
                            deviceCallback.onError(code, PrinterErrorMsg.getErrorMsg(code));
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        isPrinting = false;
                        XLog.d("PrinterHelper:startPrint error：" + code);
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
                // A failed start is reported with code -10, the unknown-error code in
                // PrinterErrorMsg, but with the exception message in place of that text. The flag
                // is then cleared at once, without the pause.
                if (deviceCallback != null) {
                    deviceCallback.onError(-10, e.getMessage());
                }
                isPrinting = false;
            }
            XLog.d("PrinterHelper:startPrint end：");
        }
    }
}
