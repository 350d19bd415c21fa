/*
 * Talks to a USB-serial printer through the usbserial driver layer. The constructor opens the
 * device, probes a driver and opens its first port, and setParameters or setDefaultParameters then
 * set the line settings. startReadListener runs a SerialInputOutputManager on a single-thread
 * executor, and write queues bytes through that manager, so startReadListener must come before
 * write. close shuts down the executor and closes the port.
 */
package com.talvatia.pay.device.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.talvatia.pay.device.R;
import com.talvatia.pay.device.usbserial.driver.UsbSerialDriver;
import com.talvatia.pay.device.usbserial.driver.UsbSerialPort;
import com.talvatia.pay.device.usbserial.driver.UsbSerialProber;
import com.talvatia.pay.device.usbserial.util.SerialInputOutputManager;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsbSerialPrinter {

	private UsbSerialPort usbSerialPort;
	/**
	 * The one thread runs the IO manager's read loop.
	 */
	ExecutorService executorService = Executors.newSingleThreadExecutor();

	public UsbSerialPrinter(Context context, UsbDevice usbDevice) throws Exception {
		UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		UsbDeviceConnection usbDeviceConnection = usbManager.openDevice(usbDevice);
		List<UsbSerialPort> ports;
		try {
			UsbSerialDriver usbSerialDriver = UsbSerialProber.getDefaultProber().probeDevice(usbDevice);
			ports = usbSerialDriver.getPorts();
			// Having no ports is raised here, so the catch below closes the connection before
			// rethrowing.
			if (ports == null || ports.size() <= 0) {
				throw new Exception(I18nUtils.getString(R.string.dang_qian_she_bei_bu_ke_yong));
			}
		} catch (Exception e) {
			if (usbDeviceConnection != null) {
				usbDeviceConnection.close();
			}
			throw e;
		}
		// Only the first port is used.
		usbSerialPort = ports.get(0);
		usbSerialPort.open(usbDeviceConnection);
	}


	public void setDefaultParameters() throws Exception {
		// 9600 baud, 8 data bits, 1 stop bit, no parity.
		setParameters(9600, 8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
	}

	/**
	 * 设置打印机
	 *
	 * @param baudRate 波特率
	 * @param dataBits 数据位
	 * @param stopBits 停止位
	 * @param parity   校验位
	 * @throws Exception
	 */
	public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws Exception {
		usbSerialPort.setParameters(baudRate, dataBits, stopBits, parity);
	}

	private SerialInputOutputManager mSerialIoManager;

	/**
	 * 开启监听
	 */
	public void startReadListener(SerialInputOutputManager.Listener listener) {
		mSerialIoManager = new SerialInputOutputManager(usbSerialPort, listener);
		executorService.submit(mSerialIoManager);
	}

	public void write(byte[] bytes) {
		// mSerialIoManager stays null until startReadListener runs, so calling write earlier
		// throws NullPointerException.
		mSerialIoManager.writeAsync(bytes);
	}

	/**
	 * 关闭或取消监听
	 */
	public void close() {
		try {
			// shutdown lets the running task continue and rejects new submissions, so
			// startReadListener fails after close.
			executorService.shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			if (usbSerialPort != null) {
				usbSerialPort.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
