/*
 * Drives a receipt printer reached over TCP. Print beans are queued in a shared Vector and taken
 * one at a time by a single-thread executor. A private HandlerThread schedules the next step 100
 * ms after each job, and closes the socket 3 s after the queue is found empty. Each job either
 * replays a hex ESC command stored in the local ticket database or renders the bean into fresh ESC
 * bytes, writes them through SocketClientManager, then confirms delivery by connecting to a second
 * status port. Failed jobs are saved as makeup tickets, and a 15-second cooldown makes later jobs
 * fail without touching the network.
 */
package com.talvatia.pay.device.ticket.company;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.DeviceException;
import com.talvatia.pay.device.R;
import com.talvatia.pay.device.bean.AbstractLineBean;
import com.talvatia.pay.device.bean.STByteBean;
import com.talvatia.pay.device.bean.SimpleLineBean;
import com.talvatia.pay.device.bean.TicketPrintBean;
import com.talvatia.pay.device.command.ESCCommand;
import com.talvatia.pay.device.command.ESCTicketHelps;
import com.talvatia.pay.device.constants.DeviceConnectType;
import com.talvatia.pay.device.constants.TicketAlign;
import com.talvatia.pay.device.constants.TicketTextSize;
import com.talvatia.pay.device.socket.SocketClientManager;
import com.talvatia.pay.device.ticket.AbstractTicketAction;
import com.talvatia.pay.device.utils.ByteUtil;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.device.utils.WriteUtils;
import com.talvatia.pay.http.utils.Convert;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DBTicketModel;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.translate.I18nUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Collection;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网口小票打印机，通过 socket 发送 ESC 打印指令
 */
public class NetworkTicketPrint extends AbstractTicketAction {

	private static final String TAG = NetworkTicketPrint.class.getSimpleName();
	private String host = "";
	/**
	 * Print data goes to this port; statePort is only connected to as a reachability check after
	 * each write.
	 */
	private int port =9100;
	private int statePort = 4000;
	/**
	 * Returned by getId and getTermId when no device model is set, and compared with bean.printId
	 * to decide whether the model's speed setting applies.
	 */
	public static String MAIN_TICKET ="_ticket";  //主小票机的Id
	private boolean isTicket = false; 
	private PrintDeviceModel printDeviceModel;
	/**
	 * Callers append here while the executor thread removes the head; Vector makes each single
	 * add, get and remove synchronized.
	 */
	private Vector<TicketPrintBean> beanList = new Vector<TicketPrintBean>(10);
	protected ExecutorService threadExecutor = Executors.newSingleThreadExecutor();
	private boolean speedOn = true;
	private int index = 0;
    /**
     * Starts at 1 and grows once per rendered job; index only appears in the label text and logs.
     */
    private int printIndex = 1;
	private Handler handler;
	
	private final static int MSG_CLOSE_SOCKET =1;  
	private final static int MSG_NEXT_BEAN =2;  

	/**
	 * Each instance gets its own looper thread, so delayed close and next-job scheduling run
	 * outside the executor thread.
	 */
	public NetworkTicketPrint(){
		HandlerThread thread = new HandlerThread("networkTicket"+System.currentTimeMillis());
		thread.start();
		handler = new Handler(thread.getLooper(),new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == MSG_CLOSE_SOCKET){
					close();
				}
				if(msg.what == MSG_NEXT_BEAN){
					startTask();
				}
				return false;
			}
		});
	}
	
	/**
	 * 启动打印任务
	 */
	public void startTask(Collection<TicketPrintBean> list){
		beanList.addAll(list);
		startTask();
	}
	
	/**
	 * Each call submits one step that prints the head bean and then asks the handler for another
	 * step in 100 ms. The chain runs until a step finds the queue empty and schedules the socket
	 * close instead. An exception from one job is logged and does not stop the chain.
	 */
	private synchronized void startTask(){
		XLog.i("  startTask  threadExecutor  "+threadExecutor);
		threadExecutor.execute(new Runnable() {
			@Override
			public void run() {
				if(beanList.isEmpty()){
					onDelyedClose();
					return;
				}
				// A close scheduled by an earlier empty check is withdrawn, so the socket stays
				// open while jobs remain.
				cancelClose();
				try {
					TicketPrintBean bean = beanList.get(0);
					beanList.remove(0);
					workPrint(bean);
				} catch (Exception e) {
					e.printStackTrace();
					XLog.i("   网路打印异常 ："+e.getMessage());
				}  
				handler.sendEmptyMessageDelayed(MSG_NEXT_BEAN, 100);
			}
		});
	}

	/**
	 * 获取当前小票机id
	 */
	public String getTermId(){
		if (printDeviceModel == null) {
			return MAIN_TICKET;
		}
		return printDeviceModel.getTmTalvatiaId();
	}
    //记录发生异常的时间
    private long lastConnectErrorTime = 0;
    private long nextTime = 900;
	
	//发送打印命令
	private void sendCmdToPrintDevice(TicketPrintBean bean){
		XLog.i(TAG+"    "+"向打印机 "+host+" 发送打印命令");
		byte []datas  = null;
		DBTicketModel ticketModel = bean.getDbTicketModel();
		// 1 means the bean replays a stored database command; 0 means its lines are rendered now.
		int type = 0;
		if(ticketModel!=null){
			type = 1;
			XLog.i(TAG+"    "+getId()+" formOtherAppSn= "+bean.formOtherAppSn+" "+ticketModel.toString());
			
			DBTicketModel model;
			// The row is read again before printing: by source app SN and source id for beans from
			// another app, otherwise by local id. A null row or needPrint false means it was
			// deleted or already printed, and the job is dropped.
			if (bean.formOtherAppSn) {
				model = SqliteProductManager.getInstance().findDBTicketModel(
						ticketModel.getFromAppSn(), ticketModel.getFromId());
			} else {
				model = SqliteProductManager.getInstance().findDBTicketModel(bean.getDbTicketModel().getId());
			}
			if(model==null||(model!=null&&!model.needPrint() )){
				Log.d(TAG, "本地命令已经被删除或者已经被打印过,不执行打印 newDBTicketModel= "+(model==null?"null":model.toString()));
				return ;
			}
			
			datas = ByteUtil.hexStr2bytes(ticketModel.getEscCmd());
		}
		else{
			 // For example, printIndex 3 gives a label ending in "（2_3）", and printIndex then
			 // becomes 4.
			 String printIndexText =  ""+index+"（"+(printIndex-1)+"_"+printIndex+"）";
			 XLog.i(TAG+"    "+getId()+" printIndexText="+printIndexText);
			 AbstractLineBean line = bean.getLineList().get(0);
			 // lineId 99 marks the label line, so a bean printed again has its label replaced
			 // rather than a second one inserted. get(0) throws on an empty line list; the drain
			 // step catches it.
			 if(line.lineId!=99){
				 SimpleLineBean tl = new SimpleLineBean(TicketTextSize.FONT_SIZE_SAMLL,TicketAlign.LEFT,printIndexText);
				 tl.lineId = 99;
				 bean.insertLineBean(0, tl);
			 }else{
				 ((SimpleLineBean)line).text = printIndexText;
			 }
			
            printIndex++;
            // Reset for every job; only a non-main bean with a device model takes the model's
            // speed flag. The field is reused later by getEscCmd.
            speedOn = true;
    		if(!MAIN_TICKET.equals(bean.printId)&&printDeviceModel != null){
    			speedOn = printDeviceModel.isOpenSpeed();
    		}
			ESCCommand cmd = ESCTicketHelps.print(bean,speedOn);
			datas = WriteUtils.getBytes(cmd.getCommands(), cmd.getSize(),bean.getPrintCount());
		}
		
		//0：写入成功，4：写入失败
		int resultCode = 4;
		try {
			//15秒后才能重新连接
			if((System.currentTimeMillis()-lastConnectErrorTime)<=15000L){
				if(type==0){
					getTicketModel(bean,true,true);
					notifyAction(4,getName()+I18nUtils.getString(R.string.da_yin_shi_bai));
				}else{
					if (bean.formOtherAppSn) {
						notifyAction(4, getName()+I18nUtils.getString(R.string.da_yin_shi_bai_1));
					}
					escMakeupSave(ticketModel);
				}
				XLog.i(TAG+"   "+host+" 上次连接超时，15秒内不再请求socket进行连接 index="+index);
				return;
			}
			
			XLog.i(TAG+"   "+"字节内容："+Convert.bytesToHexString(datas," "));
			STByteBean stsb = new STByteBean(datas);
			
			//按字节长度估算打印耗时
			long time = 800;
			if(datas.length>800){
				time = (long) ((datas.length/600.0f)*120)+600;	
			}
			
			XLog.i(TAG+" 当前打印字节： "+datas.length+" 线程延迟："+time);
			SocketClientManager.getInstance().writeToClient(host, port, stsb,time);
			//发送命令后去检测这个端口号 
			XLog.i(TAG+"    "+host +" 开始检测"+statePort+"端口");
			// Success means only that the status port accepted a connection in time. On failure
			// the print socket is also closed, so the next job reconnects.
			try {
				//4000端口号
				Socket client = new Socket();
				//连接超时比打印耗时多 200 ms
				client.connect(new InetSocketAddress(host,statePort),(int) time+200);
				resultCode = 0;
				client.close();
			}catch (IOException e) {
				//连接失败
				SocketClientManager.getInstance().close(host,port);
				resultCode  = 4;
				XLog.i(TAG+"    "+host+ " 打印机监测4000端口，连接异常:", e);
			}
		} catch (DeviceException e) {
			XLog.i(TAG+"    "+host+" 写入打印机异常！ " + e.getMessage());
		}
		nextTime = 0;
		
		// Rendered jobs are stored as makeup tickets and reported with code 4. Stored jobs are
		// reported only when they came from another app, then go through escMakeupSave. The
		// cooldown starts here.
		if (resultCode != 0) {
			
			if(type==0){
				getTicketModel(bean,true,true);
				notifyAction(resultCode,getName() + I18nUtils.getString(R.string.da_yin_shi_bai));
			}else{
				if (bean.formOtherAppSn) {
					notifyAction(resultCode, getName() + I18nUtils.getString(R.string.da_yin_shi_bai));
				}
				escMakeupSave(ticketModel);
			}
			lastConnectErrorTime = System.currentTimeMillis();
			XLog.i(TAG+"    "+host+" 写入打印命令失败 index="+index);
		} else {
			XLog.i(TAG+"    "+host+" 写入打印命令成功 index="+index);
			// A stored row is deleted only when its fromId is 0; rendered jobs report code 0.
			if (type != 0) {
				if (ticketModel.getFromId() == 0) {
					SqliteProductManager.getInstance().deleteDBTicket(ticketModel);
				}
			} else {
				notifyAction(resultCode,  I18nUtils.getString(R.string.xie_ru_da_yin_ming_ling_cheng_gong));
			}
		} 
	}

	/**
	 * Builds a state-2 database row holding the bean's ESC bytes as hex. getEscCmd changes the
	 * bean's own first line, so the bean keeps any makeup marker. Returns null if any step throws.
	 */
	private DBTicketModel getTicketModel(TicketPrintBean bean,boolean flagOredr,boolean saveDb){
		try {
			DBTicketModel ticketModel = new DBTicketModel();
			ticketModel.setDeviceType(DataConstants.TicketDeviceType.NETWORK_TICKET);
			byte []datas = getEscCmd(bean,flagOredr,false);
			ticketModel.setEscCmd(ByteUtil.bytes2HexStr(datas));
			ticketModel.setTicketType(bean.getPrintType());
			ticketModel.setActionId(bean.getActionId());
			ticketModel.setInfoIds(ESCTicketHelps.ticketInfoIdToString(bean.getInfoIdList()));
			ticketModel.setTicketUuid(bean.printId);
			ticketModel.setState(2);
			if(saveDb){
				saveTicketModel(bean,ticketModel);
			}
			return ticketModel;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private void saveTicketModel(TicketPrintBean bean,DBTicketModel ticketModel){
		if(ticketModel == null){
			return;
		}
		SqliteProductManager.getInstance().saveOrUpdateDBTicket(ticketModel);
	}
	
	/**
	 * 生成 ESC 打印指令字节
	 * @param flagOredr 是否为补打
	 * @param useCenterText 是否在第一行末尾加 C
	 */
	private byte[] getEscCmd(TicketPrintBean bean, boolean flagOredr, boolean useCenterText) {
		//第一行追加标记
		if (!bean.getLineList().isEmpty()) {
			// Casts the first line to SimpleLineBean. " C" is added at most once, but MAKEUP_TEXT
			// is appended again on every call with flagOredr true.
			SimpleLineBean line = (SimpleLineBean) bean.getLineList().get(0);
			if (useCenterText && !line.text.endsWith("C")) {
				line.text +=" C";
			}
			if (flagOredr) {
				line.text +=ESCCommand.MAKEUP_TEXT;
			}
		}
		
		// Uses the speedOn left by the most recent sendCmdToPrintDevice.
		ESCCommand cmd = ESCTicketHelps.print(bean,speedOn);
		return WriteUtils.getBytes(cmd.getCommands(), cmd.getSize(),bean.getPrintCount());
	}
	 
	@Override
	public void open() {
		
	}

	@Override
	public void workPrint(TicketPrintBean bean) throws DeviceException {
		XLog.i("NetworkTicketPrint="+this.toString());
		XLog.i("cmd="+bean.toString()+" 打印张数："+bean.getPrintCount());
		sendCmdToPrintDevice(bean);
	}
	
	@Override
	public void doPrint(TicketPrintBean bean) throws DeviceException {
		// Appends one bean and submits a drain step; doPrints does the same for a whole
		// collection.
		beanList.add(bean);
		startTask();
	}
	
	@Override
	public void doPrints(Collection<TicketPrintBean> bean) throws DeviceException {
		startTask(bean);
	}
	
	private void escMakeupSave(DBTicketModel model){
		// The row is saved only when makeupESC returns true.
		if(ESCTicketHelps.makeupESC(model)){
			SqliteProductManager.getInstance().saveOrUpdateDBTicket(model);
		}
	}
	
	private void cancelClose(){
		handler.removeMessages(MSG_CLOSE_SOCKET);
		XLog.d(TAG, "取消close操作"); 
	}
	
	public void onDelyedClose(){
		 
		//3秒都不打印，才关闭
		handler.removeMessages(MSG_CLOSE_SOCKET);
		handler.sendEmptyMessageDelayed(MSG_CLOSE_SOCKET, 3000);
		XLog.d(TAG, "延迟发起close操作"); 
	}
	
	public void setHost(String host) {
		// The client registered under the old host and current port is dropped before the host
		// changes.
		SocketClientManager.getInstance().removeClient(this.host, port);
		this.host = host;
	}

	@Override
	public boolean isCanTask() {
		if(!TextUtils.isEmpty(host)){
			return !host.startsWith("0.");
		}
		return false;
	}
	
	@Override
	public void close() {
		SocketClientManager.getInstance().close(this.host, port);
		android.util.Log.d(TAG, host+"发起close操作");
	}

	@Override
	public DeviceConnectType getDeviceConnectType() {
		return DeviceConnectType.NETWORK;
	}

	public PrintDeviceModel getPrintDeviceModel() {
		return printDeviceModel;
	}
	
	public boolean isBackPirnt() {
		if (printDeviceModel == null) {
			return false;
		}
		return printDeviceModel.isBindBack();
	}

	public void setPrintDeviceModel(PrintDeviceModel printDeviceModel) {
		this.printDeviceModel = printDeviceModel;
		// A null model leaves isTicket unchanged; otherwise it follows the model's desk binding.
		if (printDeviceModel != null) {
			this.isTicket = printDeviceModel.isBindDesk();
		}
	}

	public String getId() {
		if (printDeviceModel == null) {
			return MAIN_TICKET;
		}
		return printDeviceModel.getUUID();
	}

	public String getHost() {
		return host;
	}
	
	public String getName() {
		if (printDeviceModel != null) {
			return printDeviceModel.getTmNameCn();
		}
		return I18nUtils.getString(R.string.wang_kou_xiao_piao_da_yin_ji);
	}
	
	@Override
	public String toString() {
		if (printDeviceModel != null) {
			return printDeviceModel.getTmInstArea() +" "+printDeviceModel.getTmNameCn() + " "+host;
		} else {
			return I18nUtils.getString(R.string.wang_luo_xiao_piao_da_yin_ji_1) + host;
		}
	}

	public boolean isTicket() {
		return isTicket;
	}

	public void setTicket(boolean isTicket) {
		this.isTicket = isTicket;
	}
}
