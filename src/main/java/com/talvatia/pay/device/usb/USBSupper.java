/*
 * Static checks that classify a UsbDevice by its vendor ID, and in one case by its product ID as
 * well.
 */
package com.talvatia.pay.device.usb;

import android.hardware.usb.UsbDevice;

public class USBSupper {

	/**
	 * 根据厂商ID判断是否为标签打印机
	 *
	 * @param usbDevice
	 * @return
	 */
	public static boolean isGpLabel(final UsbDevice usbDevice) {
		int vendorId = usbDevice.getVendorId();
		int productId = usbDevice.getProductId();
		// The result depends on the vendor ID alone.
		return vendorId == 34918 || vendorId == 1137 || vendorId == 1659 || vendorId == 1137 || vendorId == 1155 || vendorId == 26728 || vendorId == 17224 || vendorId == 7358 || vendorId == 8137;
	}


	public static boolean isDahuaUsb(final UsbDevice usbDevice) {
		/**
		 * 大华的打印机连接
		 * vendorId=1659,productId=8963
		 */
		int vendorId = usbDevice.getVendorId();
		int productId = usbDevice.getProductId();
		// Both IDs must match. Vendor 1659 is also in the isGpLabel list, so a device with this
		// pair passes both checks.
		return vendorId == 1659 && productId == 8963;
	}
}
