/*
 * Drives a USB receipt printer for the ticket-action framework. setUsbDevice stores the target
 * device, open asks USBController for permission and then builds a UsbPrinter and writes a fixed
 * check command, and doPrint turns a ticket into ESC commands and sends them once per requested
 * copy. Outcomes go out through notifyOpen and notifyAction, with action codes 0 for success, 2
 * for no printer and 6 for a failed print. The usbPrinter field is the shared state: non-null
 * means an open printer, which isCanTask reports and close clears.
 */
package com.talvatia.pay.device.ticket.company;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.listener.OnUsbPermissionCallback;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.usb.USBController;
import com.talvatia.pay.device.usb.UsbPrinter;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;

/**
 * USB连接的小票打印机
 */

public class USBTicketPrint extends AbstractTicketAction {

	private static final String TAG = "USBTicketPrint";

	private byte[] ESC_CHECK_CAMMOND = new byte[]{0x10, 0x04, 0x03};
	UsbDevice usbDevice;
	UsbPrinter usbPrinter;

	public USBTicketPrint(Context context) {
		super(context);
	}

	@Override
	public void workPrint(TicketPrintBean bean) {

	}

	@Override
	public synchronized void doPrint(TicketPrintBean ticketBean) throws DeviceException {
		Log.d(TAG, "cmd=" + ticketBean.toString());
		if (usbPrinter != null) {
			try {
				// The command is built once and the same bytes are sent for every copy, so
				// printCount 3 means three identical writes.
				ESCCommand cmd = ESCTicketHelps.print(ticketBean, true);
				for (int i = 0; i < ticketBean.getPrintCount(); i++) {
					usbPrinter.write(cmd.getCommands(), cmd.getSize());
					// Pauses 500 ms after each copy, including the last, before the next write or
					// the success notice.
					Thread.sleep(500);
				}
				notifyAction(0, I18nUtils.getString(R.string.xiao_piao_da_yin_cheng_gong));
			} catch (Exception e) {
				// Any failure while building, writing or sleeping lands here as code 6, even if
				// some copies were already sent.
				notifyAction(6, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_da_yin_shi_bai_dqing_jian_cha_hou_zhong_shi));
				e.printStackTrace();
			}
		} else {
			notifyAction(2, I18nUtils.getString(R.string.xiao_piao_da_yin_ji_bu_cun_zai));
		}
	}

	@Override
	public boolean isCanTask() {
		return usbPrinter != null;
	}

	@Override
	public void open() {
		if (usbDevice != null) {
			// The returned flag and the callback's flag both go to openWithPermission, so the open
			// path runs with the immediate answer and again whenever the callback fires.
			boolean granted = USBController.getInstance().requestPermission(usbDevice, new OnUsbPermissionCallback() {
				@Override
				public void onUsbPermissionEvent(UsbDevice usbDevice, boolean granted) {
					openWithPermission(granted);
				}
			});
			openWithPermission(granted);
		} else {
			notifyOpen(false, I18nUtils.getString(R.string.usbbu_cun_zai));
		}

	}

	private void openWithPermission(boolean hasPermission) {
		if (hasPermission) {
			try {
				Log.d(TAG, "连接：" + usbDevice.toString());
				// If the constructor throws, usbPrinter keeps its previous value and the
				// IOException message is reported as a failed open.
				usbPrinter = new UsbPrinter(context, usbDevice);
				// The fixed check bytes are written before success is reported, so a device that
				// rejects the bulk write reports failure instead.
				usbPrinter.write(ESC_CHECK_CAMMOND);
				notifyOpen(true, I18nUtils.getString(R.string.lian_jie_cheng_gong));
			} catch (IOException e) {
				e.printStackTrace();
				notifyOpen(false, e.getMessage());
			}
		} else {
			notifyOpen(false, I18nUtils.getString(R.string.mei_you_usbquan_xian));
		}
	}

	@Override
	public void close() {
		if (usbPrinter != null) {
			usbPrinter.close();
		}
		// Clearing the field makes isCanTask false and makes doPrint report code 2 until open
		// succeeds again.
		usbPrinter = null;
	}

	@Override
	public DeviceConnectType getDeviceConnectType() {
		return DeviceConnectType.USB;
	}

	public void setUsbDevice(UsbDevice usbDevice) {
		// Closes any printer opened on the old device; open must be called again for the new one.
		close();
		this.usbDevice = usbDevice;
	}
}
