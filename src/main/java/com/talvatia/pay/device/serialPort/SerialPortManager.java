/*
 * Holds one process-wide serial port connection. Opening creates the port and a read thread bound
 * to its input stream, and keeps the output stream for writes. The read thread is not started on
 * open. The first sendDataToSerialPort call starts it, so read callbacks can only arrive after
 * something has been sent. isConnected holds the result of the last open or close.
 */
package com.talvatia.pay.device.serialPort;

import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class SerialPortManager {
   private final String TAG = SerialPortManager.class.getSimpleName();

   private final int BAUD_RATE = 9600; // 波特率

   public boolean isConnected = false;// 连接状态，true-已连接，false-未连接

   /**
    * The BAUD_RATE parameter, not the 9600 field, is the rate passed to the port.
    */
   public boolean openSerialPort(String mDeviceAddress, int BAUD_RATE,SerialReadThread.ReadThreadCallBack readCallback) {

       // Reopening first releases any previous thread, stream and port.
       if (serialPort!=null){
           closeSerialPort();
       }

       try {
           serialPort = new SerialPort(new File(mDeviceAddress), BAUD_RATE,0);
           readThread = new SerialReadThread(serialPort.getInputStream());
           readThread.setCallBack(readCallback);

           // 获取打开的串口中的输出流，对应的是串口外发
           outputStream = serialPort.getOutputStream();

           isConnected = true;
       } catch (IOException e) {
           isConnected = false;
           e.printStackTrace();
       }catch (Throwable throwable){
           throwable.printStackTrace();
           closeSerialPort();
       }

       return isConnected;
   }

   public void closeSerialPort() {

       if (readThread != null) {
           readThread.close();
           readThread = null;
       }
       if (outputStream != null) {
           try {
               outputStream.close();
           } catch (IOException e) {
               e.printStackTrace();
           }
       }

       if (serialPort != null) {
           serialPort.close();
           serialPort = null;
       }

       isConnected = false;
   }

   public void sendDataToSerialPort(byte[] sendData) {

       // Starts the read thread lazily. Thread.start may be called only once, hence the NEW check.
       // An empty array is never written.
       if (readThread != null && readThread.getState() == Thread.State.NEW) {
           readThread.start();
       }
       try {
           if (sendData.length > 0) {
               if (outputStream != null) {
                   //发送
                   outputStream.write(sendData);
               }
           }
       } catch (IOException e) {
           e.printStackTrace();
       }
   }

   /**
    * Interrupts the current read thread one second later. new Handler() binds to the calling
    * thread's Looper, so the caller's thread must have one.
    */
   public void interruptThread() {
       if (readThread != null) {
           final SerialReadThread thread = readThread;
           Handler handler = new Handler();
           handler.postDelayed(new Runnable() {
               @Override
               public void run() {
                   thread.interrupt();
               }
           }, 1000);
       }
   }

   public boolean isSerialPortBeUsed() {
       return isConnected;
   }


   private OutputStream outputStream;
   private SerialPort serialPort;
   private SerialReadThread readThread;

   private static SerialPortManager instance;

   private SerialPortManager() {

   }

   public static SerialPortManager getInstance() {
       if (instance == null) {
           instance = new SerialPortManager();
       }
       return     instance;
   }
}
