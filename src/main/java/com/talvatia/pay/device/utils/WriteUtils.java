/*
 * Sends print data to a printer over either a plain OutputStream or an Apache MINA IoSession, and
 * can also flatten a list of byte arrays into one array. The IoSession forms block until MINA
 * reports the write finished, then log the byte count and the elapsed milliseconds. Lists are
 * repeated printCount times in order, so the output is the whole job that many times.
 */
package com.talvatia.pay.device.utils;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.STBaseBean;
import com.talvatia.pay.device.bean.STByteBean;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.IoSession;

public class WriteUtils {
    private static final String TAG = "WriteUtils";
    /**
     * Each array is written in list order straight to the stream; a null or empty list writes
     * nothing.
     */
    public static void write(OutputStream outputStream, List<byte[]> byteList,int preSize) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(preSize + 1024);
        if (byteList != null && byteList.size() > 0) {
            for (int i = 0; i < byteList.size(); i++) {
                outputStream.write(byteList.get(i));
            }
        }
    }
    public static void write(IoSession outputStream, List<byte[]> byteList, int preSize,int printCount) throws Exception {
        // The buffer holds preSize * printCount bytes, so preSize must cover all arrays of one
        // copy. For example, arrays of 10 and 20 bytes printed twice need a preSize of at least 30
        // and send 60 bytes.
        int allSize = preSize * printCount;
        IoBuffer byteBuffer = IoBuffer.allocate(allSize);
        int size = byteList.size();
        for (int i = 0; i < printCount; i++) {
            for (int p = 0; p < size; p++) {
                byteBuffer.put(byteList.get(p));
            }
        }
        // flip sets the limit to the bytes put, so only the data is sent.
        byteBuffer.flip();
        long timeMiles = System.currentTimeMillis();
        // Waiting before free keeps the buffer alive until MINA has written it.
        outputStream.write(byteBuffer).awaitUninterruptibly();
        android.util.Log.d(TAG, "socket写入字节：" + allSize + " 花费时间："+(System.currentTimeMillis()-timeMiles));
        byteBuffer.free();
    }
    public static WriteFuture write(IoSession outputStream, STBaseBean baseBean) throws DeviceException {
        long timeMillis = System.currentTimeMillis();
        WriteFuture result;
        // 类型200为原始字节数据
        if (200 ==baseBean.getType() ) {
            STByteBean byteBean= (STByteBean) baseBean;
            IoBuffer byteBuffer = IoBuffer.wrap(byteBean.getT());
            result = outputStream.write(byteBuffer);
            result.awaitUninterruptibly();
            Log.i(TAG, "socket写入字节："+byteBean.getT().length+" 花费时间："+(System.currentTimeMillis()-timeMillis));
            byteBuffer.free();
        }else{
            result = outputStream.write(baseBean);
            result.awaitUninterruptibly();
            Log.i(TAG, "socket写入对象："+baseBean.toString()+" 花费时间："+(System.currentTimeMillis()-timeMillis));
        }
        // A write failure is rethrown as DeviceException code 4 with a localized message; the
        // future is returned only when no exception was recorded.
        if (result.getException()!=null){
            result.getException().printStackTrace();
            throw new DeviceException(4,I18nUtils.getString(R.string.da_yin_ji_xie_ru_shu_ju_yi_chang_le));
        }
        return result;
    }

    public static void write(IoSession outputStream, byte[] byteList) throws Exception {
        IoBuffer byteBuffer = IoBuffer.wrap(byteList);
        long timeMiles = System.currentTimeMillis();
        outputStream.write(byteBuffer).awaitUninterruptibly();
        android.util.Log.d(TAG, "socket写入字节：" + byteList.length + " 花费时间："+(System.currentTimeMillis()-timeMiles));
        byteBuffer.free();
    }


    public static byte[] getBytes(List<byte[]> byteList, int preSize, int printCount) {
        IoBuffer byteBuffer = IoBuffer.allocate(preSize * printCount);
        int size = byteList.size();
        for (int i = 0; i < printCount; i++) {
            for (int p = 0; p < size; p++) {
                byteBuffer.put(byteList.get(p));
            }
        }
        byteBuffer.flip();
        // Copies only the flipped range, so any capacity beyond the data is not returned.
        byte[] bytes = new byte[byteBuffer.remaining()];
        byteBuffer.get(bytes);
        byteBuffer.free();
        return bytes;
    }
}
