/*
 * Opens a raw USB connection to a printer and moves bytes over bulk transfers. The constructor
 * scans interfaces for OUT and IN endpoints, opens the device through UsbManager and claims the
 * interface that holds the chosen OUT endpoint. The write methods and readData use that connection
 * until close releases it. The list-based write joins all commands into one buffer and sends it in
 * 64-byte pieces through the single-array write.
 */
package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * USB打印机
 */

public class UsbPrinter {
	private static final String TAG = "UsbPrinter";
	private static final boolean USE_BUFFER = false;
	/**
	 * Timeout in milliseconds for each bulk transfer.
	 */
	private static final int TRANSFER_TIMEOUT = 3000;
	/**
	 * Size of each piece sent by the list-based write.
	 */
	private static final int USB_WRITE_BUFFER = 64;
	private UsbDeviceConnection mConnection;
	private UsbInterface mInterface;
	private UsbEndpoint mWriteEndpoint;
	private UsbEndpoint mReadEndpoint;
	private UsbDevice mDevice;
	private Context context;

	public UsbPrinter(Context context, UsbDevice device) throws IOException {
		this.mDevice = device;
		UsbEndpoint writeEndpoint = null;
		UsbEndpoint readEndpoint = null;
		UsbInterface usbInterface = null;
		UsbInterface writeInterface = null;
		//查找设备的输出和输入端点
		for (int i = 0; i < mDevice.getInterfaceCount(); i++) {
			usbInterface = mDevice.getInterface(i);
			if (usbInterface == null) {
				throw new IOException("failed to get interface " + i);
			}
			for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
				UsbEndpoint ep = usbInterface.getEndpoint(j);
				// A later OUT endpoint replaces an earlier one, and writeInterface follows it, so
				// the last OUT endpoint seen before the loop stops is the one used.
				if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
					writeEndpoint = ep;
					writeInterface = usbInterface;
				}
				if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
					readEndpoint = ep;
				}
			}
			// The scan ends after the first interface by which both directions have been seen;
			// they may come from different interfaces.
			if (writeEndpoint != null && readEndpoint != null) {
				break;
			}
		}
		// Only a missing OUT endpoint is fatal. The IN endpoint may stay null, which matters only
		// to readData.
		if (writeEndpoint == null) {
			throw new IOException(I18nUtils.getString(R.string.dang_qian_usbshe_bei_bu_ke_yong));
		} else {
			mInterface = writeInterface;
			mWriteEndpoint = writeEndpoint;
			mReadEndpoint = readEndpoint;
			UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			mConnection = usbManager.openDevice(mDevice);
			if (mConnection == null) {
				throw new IOException(I18nUtils.getString(R.string.dang_qian_usbshe_bei_bu_ke_yong));
			}
			//声明当前使用的USB设备
			boolean claimed = mConnection.claimInterface(mInterface, true);
			// The claim result is only logged; construction goes on even if the claim returns
			// false.
			Log.d("USB", "claimInterface " + claimed);
		}


	}

	public void write(byte[] buffer) throws IOException {
		write(buffer, TRANSFER_TIMEOUT);
	}

	public void write(byte[] buffer, int usbTransferTimeout) throws IOException {
		//发送写入数据用于打印
		int length = mConnection.bulkTransfer(mWriteEndpoint, buffer, buffer.length, usbTransferTimeout);
		// bulkTransfer returns the byte count or a negative value on error; only a negative value
		// is treated as failure.
		if (length < 0) {
			throw new IOException("failed to write usb endpoint.");
		}
	}



	public void close() {
		if (mConnection != null) {
			// Releases the claimed interface before closing the connection.
			mConnection.releaseInterface(mInterface);
			mConnection.close();
		}
	}


	public void write(List<byte[]> cmds, int size) throws IOException {
		//所有的指令拼接后按64字节分块发送
		ByteBuffer buffer = ByteBuffer.allocate(size);
		if (cmds != null && cmds.size() > 0) {
			for (int i = 0; i < cmds.size(); i++) {
				buffer.put(cmds.get(i));
			}
		}
		int position = buffer.position();
		// Example: 150 bytes gives 150 / 64 = 2 with 22 left over, so 3 pieces of 64, 64 and 22
		// bytes.
		int chunks = position / USB_WRITE_BUFFER;
		if (position % USB_WRITE_BUFFER != 0) {
			chunks = chunks + 1;
		}
		Log.d(TAG, "position " + position + " chunks" + chunks);
		// Rewinds so the pieces are read from the start of the buffer.
		buffer.rewind();
		for (int i = 0; i < chunks; i++) {
			int offset = USB_WRITE_BUFFER;
			if (i == chunks - 1 && position % USB_WRITE_BUFFER != 0) {
				offset = position % USB_WRITE_BUFFER;
			}
			byte[] chunk = new byte[offset];
			buffer.get(chunk, 0, chunk.length);
			write(chunk);
		}
	}

	public int readData(byte[] bytes) throws IOException {
		int length = 0;
		if (mConnection != null) {
			// Returns the number of bytes read, a negative value on error, or 0 when there is no
			// connection.
			length = mConnection.bulkTransfer(mReadEndpoint, bytes, bytes.length, TRANSFER_TIMEOUT);
		}
		return length;
	}

}
