/*
 * Wraps one Apache MINA TCP connection to a fixed host and port, and acts as its own I/O handler.
 * reconnect blocks until the connect attempt finishes and stores the resulting session. The
 * handler callbacks then configure the socket and report open and close events to an optional
 * listener. Connection state is read from the stored session, and close clears the connector so
 * the next reconnect builds a fresh one.
 */
package com.talvatia.pay.device.socket;

import android.util.Log;

import com.talvatia.pay.device.R;
import com.talvatia.pay.translate.I18nUtils;

import java.net.InetSocketAddress;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoConnector;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * Mina实现Tcp请求类
 */

public class MinaTcpClient extends IoHandlerAdapter {
   private static final String TAG = "MinaTcpClient";
   private IoConnector connector;
   private IoSession session;
   /**
    * Connect timeout in ms (30 s). It is read only when the connector is created, so a change
    * takes effect only after close() or a failed connect.
    */
   public int timeout = 30000;
   private String host;
   private int port;
   private OnSocketListener onSocketListener;

   public interface OnSocketListener {
       void onConnectListener(boolean status);

   }

   public MinaTcpClient(String host, int port) {
       this.host = host;
       this.port = port;
   }

   /**
    * 连接服务器
    */
   public void reconnect() {

       // The connector is reused across reconnects until close() or a failed connect clears it.
       if (connector == null) {
           connector = new NioSocketConnector();
           connector.setHandler(this);
           connector.setConnectTimeoutMillis(timeout);
       }
       ConnectFuture future = connector.connect(new InetSocketAddress(host,
               port));

       try {
           // Blocks the calling thread until the connect succeeds, fails or times out. If it
           // failed, getSession throws, so session keeps its previous value and the success log is
           // skipped.
           future.awaitUninterruptibly();
           this.session = future.getSession();
           Log.d(TAG, host +" 连接成功");

       } catch (Exception e) {
           e.printStackTrace();
       } finally {
           // Once the future is done, a failed connect disposes and clears the connector.
           // isConnected() then reports false.
           if (future.isDone()) {
               if (!future.isConnected()) {
                   connector.dispose();
                   connector = null;
                   new Exception(I18nUtils.getString(R.string.wang_luo_da_yin_ji_lian_jie_chao_shi));// 没有连接成功
               }
           }
       }
   }

   /**
    * 获取会话信息
    */
   public IoSession getSession() {
       return this.session;
   }

   /**
    * 返回连接状态
    *
    * @return
    */
   public boolean isConnected() {
       // Both checks are needed: session is null before any successful connect, and a stored
       // session may have closed since.
       return this.session != null && this.session.isConnected();
   }

   /**
    * 关闭连接
    */
   public void close() {
       // The connector is disposed only when a session exists, but both references are cleared
       // either way so the next reconnect starts over.
       if (this.session != null) {
           try {
               this.connector.dispose();
           } catch (Exception e) {
               e.printStackTrace();
           }
       }
       this.connector = null;
       this.session = null;
   }

   @Override
   public void sessionOpened(IoSession session) throws Exception {
       super.sessionOpened(session);
       Log.d(TAG, host+" 连接成功回调");
       // Turns on TCP keep-alive and sets linger to 0, so closing the socket discards unsent data
       // instead of waiting for it to drain.
       SocketSessionConfig cfg = (SocketSessionConfig) session.getConfig();
       cfg.setKeepAlive(true);
       cfg.setSoLinger(0);

       // The listener hears true from this MINA callback, not from reconnect itself.
       if (onSocketListener!=null){
           onSocketListener.onConnectListener(true);
       }

   }

   @Override
   public void sessionClosed(IoSession session) throws Exception {
       super.sessionClosed(session);
       try {
           session.closeNow();
       } catch (Exception e) {
           e.printStackTrace();
       }
       Log.d(TAG, host+" 已经断开连接");

       // Reports false whenever MINA closes the session, whichever side closed it.
       if (onSocketListener!=null){
           onSocketListener.onConnectListener(false);
       }
   }

   @Override
   public void messageReceived(IoSession session, Object message)
           throws Exception {
       super.messageReceived(session, message);
       Log.d(TAG, host+" read:" + message);
   }

   @Override
   public void messageSent(IoSession session, Object message) throws Exception {
       super.messageSent(session, message);
       Log.d(TAG, host+" send:" + message);
   }

   /**
    * Only one listener is kept, and a new one replaces the old.
    */
   public void setOnSocketListener(OnSocketListener onSocketListener) {
       this.onSocketListener = onSocketListener;
   }
}
