/*
 * Keeps one MinaTcpClient per host and port, keyed as host_port, and sends print data to network
 * printers through them, reconnecting on demand. Each write method looks up or creates the client,
 * reconnects it if its session is down, then hands bytes, a bean or an ESC command to WriteUtils.
 * getNetTicketState bypasses the pool: it opens a short-lived plain socket, sends a status request
 * and reads back up to four status bytes. The map is a plain HashMap, and only getInstance and the
 * byte-array write are synchronized.
 */
package com.talvatia.pay.device.socket;

import android.util.Log;

import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.STBaseBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SocketClientManager {

    private static final String TAG = "PrintManager";

    /**
     * Keyed by getHostId. Entries are added by addClient and dropped only by removeClient.
     */
    public HashMap<String, MinaTcpClient> clientHashMap = new HashMap<>(5);

    private static SocketClientManager instance = null;

    public static synchronized SocketClientManager getInstance() {
        if (instance == null) {
            instance = new SocketClientManager();
        }
        return instance;
    }

    /**
     * 该host是否有效
     *
     * @param host
     * @return
     */
    public boolean isValidHost(String host) {
        // Only null and empty fail. There is no format check, so a blank or malformed address
        // passes.
        if (host != null && host.length() > 0) {
            return true;
        }
        return false;
    }

    /**
     * 由host和端口号生成客户端标识
     *
     * @param host
     * @param port
     * @return
     */
    public String getHostId(String host, int port) {
        return host + "_" + port;
    }

    /**
     * 是否存在该客户端
     */
    public boolean hasClient(String hostId) {
        MinaTcpClient minaTcpClient = clientHashMap.get(hostId);
        return minaTcpClient != null;
    }

    public MinaTcpClient getClient(String ip, int port) {
        return getClient(getHostId(ip, port));
    }

    /**
     * 获取client中的客户端
     */
    public MinaTcpClient getClient(String hostId) {
        return clientHashMap.get(hostId);
    }


    /**
     * 添加client中的客户端
     */
    public MinaTcpClient addClient(String ip, int port) {
        // An invalid host yields null. Otherwise an existing client is reused, so repeated calls
        // for the same pair return the same instance.
        if (!isValidHost(ip)) {
            return null;
        }
        String hostId = getHostId(ip, port);
        MinaTcpClient minaTcpClient = getClient(hostId);
        if (minaTcpClient != null) {
            return minaTcpClient;
        }
        minaTcpClient = new MinaTcpClient(ip, port);
        clientHashMap.put(hostId, minaTcpClient);
        return minaTcpClient;
    }

    /**
     * 去除client中的客户端
     */
    public void removeClient(String ip, int port) {
        // Closes the connection before dropping the entry, unlike close(ip, port), which keeps the
        // client in the map.
        MinaTcpClient mClient = getClient(ip, port);
        if (mClient != null) {
            mClient.close();
            clientHashMap.remove(getHostId(ip, port));
        }
    }

    public synchronized void writeToClient(String ip, int port, byte[] pos) throws Exception {
        if (!isValidHost(ip)) {
            return;
        }

        // The host was validated above, so addClient here always returns a client.
        MinaTcpClient mClient = clientHashMap.get(getHostId(ip, port));
        if (mClient == null) {
            mClient = addClient(ip, port);
        }

        // close() first clears any stale session and connector so that reconnect builds a new
        // connector. reconnect catches errors while waiting, so a failed connect usually surfaces
        // through the second isConnected check rather than this catch.
        if (!mClient.isConnected()) {
            mClient.close();
            try {
                mClient.reconnect();
            } catch (Exception e) {
                //网络打印机连接失败
                e.printStackTrace();
                throw new Exception("【" + ip + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_lian_jie_shi_bai));
            }
        }
        if (!mClient.isConnected()) {
            // 小票打印机未连接
            throw new Exception(I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie));
        }
        WriteUtils.write(mClient.getSession(), pos);
    }

    /**
     * Follows the same connect steps as the byte-array write, but reports failures as
     * DeviceException code 4, is not synchronized, and can pause after writing. Returns the client
     * used, or null for an invalid host.
     */
    public MinaTcpClient writeToClient(String ip, int port, STBaseBean posBase, long sleep) throws DeviceException {
        if (!isValidHost(ip)) {
            return null;
        }

        MinaTcpClient mClient = clientHashMap.get(getHostId(ip, port));
        if (mClient == null) {
            mClient = addClient(ip, port);
        }

        if (!mClient.isConnected()) {
            mClient.close();
            try {
                mClient.reconnect();
            } catch (Exception e) {
                //网络打印机连接失败
                e.printStackTrace();
                throw new DeviceException(4,
                        "【" + ip + I18nUtils.getString(R.string.nwang_luo_da_yin_ji_lian_jie_shi_bai));
            }
        }
        if (!mClient.isConnected()) {
            throw new DeviceException(4,
                    I18nUtils.getString(R.string.xiao_piao_da_yin_ji_wei_lian_jie));
        }
        WriteUtils.write(mClient.getSession(), posBase);
        // Sleeps the calling thread for the given milliseconds after the write. An interrupt cuts
        // the sleep short and is only logged.
        if (sleep > 0) {
            try {
                Thread.sleep(sleep);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return mClient;
    }

    /**
     * Closes the connection but keeps the client in the map, so a later write reconnects the same
     * instance.
     */
    public void close(String ip, int port) {
        MinaTcpClient mClient = getClient(ip, port);
        if (mClient != null) {
            mClient.close();
        }
    }

    /**
     * Runs the write on a new thread and waits for it, so the caller still blocks until it
     * finishes. Success returns the string success, and any failure becomes a RuntimeException
     * carrying the network-error text.
     */
    public String writeToClientSync(final MinaTcpClient socket, final ESCCommand esc) {
        try {
            FutureTask<String> future = new FutureTask<>(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    writeToClient(socket, esc, 1);
                    return "success";
                }
            });
            new Thread(future).start();
            return future.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new RuntimeException(I18nUtils.getString(R.string.wang_luo_fang_wen_cuo_wu));
    }

    /**
     * 向client写入打印指令,由于打印机无反馈，固不考虑返回值
     */
    public void writeToClient(MinaTcpClient socket, ESCCommand esc, int count) throws Exception {
        // Passes the command buffer, its size and count to WriteUtils; writeToClientSync always
        // uses 1.
        WriteUtils.write(socket.getSession(), esc.getCommands(), esc.getSize(), count);
    }

    public List<Byte> getNetTicketState(String host, int port) {

        Socket socket = null;
        List<Byte> ticketStates = new ArrayList<>();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // One-second limits on both the connect and each read keep an unreachable printer from
            // blocking long. A timeout or connect failure is logged, and whatever bytes were read
            // so far are returned.
            socket = new Socket();
            //1秒连接超时
            socket.connect(new InetSocketAddress(host, port), 1 * 1000);
            //1秒响应超时
            socket.setSoTimeout(1 * 1000);
            outputStream = socket.getOutputStream();
            outputStream.write(ESCTicketHelps.getTicketStateCmd(DeviceConnectType.NETWORK));
            outputStream.flush();
            inputStream = socket.getInputStream();
            // Reads one byte at a time and stops after four bytes or at end of stream. For
            // example, a printer that sends two bytes then closes gives a list of two.
            int flag = 0;
            do {
                int state = inputStream.read();
                if (state == -1) break;
                ticketStates.add((byte) state);
                flag++;
                if (flag == 4) {
                    Log.d(TAG, host + "读取状态完成");
                    break;
                }
            } while (true);
            Log.d(TAG, host + "读取状态关闭");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The streams and the socket are closed in turn, each failure logged on its own so the
            // rest still close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return ticketStates;
    }
}
