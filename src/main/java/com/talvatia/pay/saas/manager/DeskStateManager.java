/*
 * Keeps one process-wide cache of restaurant table state: server table info, per-table state
 * derived from orders, area settings, reservations and customer-call requests. Table and order
 * updates pass through updateStateModel and copyOrderState into DeskStateModel entries, which
 * getDeskStateModel creates on first use. refreshAllDesk pulls every table from the server and
 * always re-arms itself through a main-looper Handler, so by default it repeats every 30 seconds.
 * Statistic resets are debounced through the same Handler. Area data from refreshDeskTypeList must
 * be loaded first, or eating-mode and minimum-spend lookups fall back to defaults.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.DeskReserveModel;
import com.talvatia.pay.saas.model.DeskStateModel;
import com.talvatia.pay.saas.model.DeskStatisData;
import com.talvatia.pay.saas.model.NotifyDeskModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 全局维护本地桌台状态
 * 	包含解析下单桌台状态信息
 *
 */
public class DeskStateManager implements Handler.Callback{
	private static final String TAG = "DeskStateManager";
	/**
	 * When set, a successful full refresh posts only this table's info, re-read from SQLite,
	 * instead of the list-changed message.
	 */
	private DeskInfoModel listenerDeskInfo;
	private static DeskStateManager instance;

	//触发发送指令的桌台
	private Map<String, NotifyDeskModel> notifyMap = new LinkedHashMap<>();
	//停止数据刷新处理
	private boolean isStop = false;

	/**
	 * Bound to the main looper with this class as callback, so handleMessage and all delayed work
	 * run on the UI thread.
	 */
	private Handler handler;
	private DeskStateListener listener;
	/**
	 * Set in the refresh callback whether or not the request succeeded; gates automatic refreshes
	 * and isCanRefresh.
	 */
	private long lastDeskRefreshTime = 0;//桌台更新时间
	/**
	 * Codes that handleMessage dispatches on; the delayed messages are posted only through this
	 * class's handler.
	 */
	public static final int MSG_UPDATE_ALL_DESK = 1;
	public static final int MSG_UPDATE_CALC_DESK = 2;
	public static final int MSG_REFRESH_UI = 3;
	private long syncOfflineTime = 0;//离线信息同步时间

	//超时刷新
	private static final long AUTO_REFRESH_ALL_DESK = 30 * 1000l;
	//时间超时后更新桌台 秒
	private static final long REFRES_DESK_TIME = 5;
	private static final long OFFLINE_DESK_TIME = 20;

	/**
	 * Filled by calcDeskList: the number of occupied tables, the sum of their order amounts and
	 * the number of orders with unconfirmed dishes.
	 */
	private long count = 0, amt = 0, noConfirmCount = 0;

	private int syncErrorCount = 0;
	//桌台预订列表
	private Map<String, List<DeskReserveModel>> reserveTableMap = new LinkedHashMap<>();
	//是否有预订变更
	private boolean reserveChange = false;
	//紧急预订桌台
	private Map<String, DeskReserveModel> soonReserveTableMap = new LinkedHashMap<>();
	//餐台等级
	private Map<Long, DeskAreaModel> areaTypeMap = new LinkedHashMap<>();
	/**
	 * Reset whenever the debounced MSG_REFRESH_UI message fires.
	 */
	private DeskStatisData deskStatisData = new DeskStatisData();//餐台统计
	//最新的桌台信息
	private Map<String, DeskInfoModel> deskListMap = new LinkedHashMap<>();
	//维护餐台订单信息
	private HashMap<String, DeskStateModel> deskStateMap = new HashMap<>();
	//需要计算优惠的订单解析
	private HashMap<String, OrderModel> tempOrderMap = new HashMap<>();
	private Logger Log;
	private OnDeskCalcListener onDeskCalcListener;

	/**
	 * Private so getInstance is the only way to build it; the handler is created here and must
	 * exist before any update method posts to it.
	 */
	private DeskStateManager() {
		Log = XLog.tag(TAG).build();
		handler = new Handler(Looper.getMainLooper(), this);
	}

	public void setListener(DeskStateListener listener) {
		this.listener = listener;
	}

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public static synchronized DeskStateManager getInstance() {
		if (instance == null) {
			instance = new DeskStateManager();
		}
		return instance;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Periodic tick: refreshAllDesk either fetches or re-arms the timer, and the soonest
		// reservation per table is recomputed on every tick.
		if (msg.what == MSG_UPDATE_ALL_DESK) {
			refreshAllDesk(false);
			//处理预订桌台
			soonReserveMap();
		} else if (msg.what == MSG_REFRESH_UI) {
			workStatisData();
		}
		return false;
	}

	//重置餐台统计
	private void workStatisData() {
		deskStatisData.reset();
	}

	public long getCount() {
		return count;
	}

	public long getAmt() {
		return amt;
	}

	public long getNoConfirmCount() {
		return noConfirmCount;
	}

	/**
	 * 等待刷新全部餐台
	 */
	public void waitRefreshAllDesk() {
		XLog.i("  DeskStateManager waitRefreshAllDesk ");
		if (handler == null) {
			return;
		}
		// Removing first keeps at most one pending refresh, due 30 seconds after the latest call.
		handler.removeMessages(MSG_UPDATE_ALL_DESK);
		handler.sendEmptyMessageDelayed(MSG_UPDATE_ALL_DESK, AUTO_REFRESH_ALL_DESK);
	}

	public void updateDeskModel(DeskInfoModel deskInfoModel) {
		updateDeskModel(deskInfoModel,true,false);
	}
	public void updateDeskModelUseAmt(DeskInfoModel deskInfoModel) {
		updateDeskModel(deskInfoModel,true,true);
	}
	public void updateDeskModel(DeskInfoModel deskInfoModel,boolean isSetDeskStatis) {
		updateDeskModel(deskInfoModel,isSetDeskStatis,false);
	}

	/**
	 * 保存餐桌状态列表（不重新统计）
	 * @param deskInfoList
	 */
	public void updateDeskList(List<DeskInfoModel> deskInfoList) {

		// The list must be non-null. Each table's state is updated before its map entry is
		// replaced by termId, and the statistic reset is requested once at the end rather than per
		// table.
		if (deskInfoList.size() > 0) {
			for (DeskInfoModel deskInfoModel : deskInfoList) {

				updateStateModel(deskInfoModel);

				deskListMap.put(deskInfoModel.getTermId(), deskInfoModel);
			}
		}
		notifyStatisData();
	}

	private void updateStateModel(DeskInfoModel deskInfoModel) {

		DeskStateModel deskStateModel = getDeskStateModel(deskInfoModel.getTermId());

		deskStateModel.tableLevelName = "";

		// Ordered table: the local order is looked up by actionId. If none exists, the order
		// number is queued for loading. Either way the method returns early, so tableState and the
		// area eating mode are not stored on this path.
		if (deskInfoModel.isOrderStatus()) {
			OrderModel tempOrder = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
			if (tempOrder == null) {//加载含菜订单
                OrderManager.getInstance().insertOrderNo(deskInfoModel.getActionId());
			} else {
				copyOrderState(tempOrder,deskStateModel,true);
			}
			return;
		} else {
			deskStateModel.firstLoad = false;//状态更新后，可更新状态
			// An unchanged state stops here before any cart cleanup. For example, "02" followed by
			// "02" does nothing, while "02" followed by a free state clears the table's deposit,
			// heavy cache and pending products.
			if (deskStateModel.tableState.equals(deskInfoModel.getTableState())) {//状态相同，则不进行切换
				return;
			} else {
				deskStateModel.tableState = deskInfoModel.getTableState();//保存当前状态
				if (deskInfoModel.isFreeStatus()) {//加载空闲
					//清理含菜业务
					CartHelps.resetTableDepositOrderNo(deskInfoModel.getTermId());
					TableCacheManager.getInstance().clearHeavyCache(deskInfoModel.getTermId());
					CartHelps.clearPeedingHeavyProducts(deskInfoModel);
					deskStateModel.resetState();
					deskStateModel.changeTable = false;
					deskInfoModel.setEatingModel(getEatingModelByAreaId(deskInfoModel.getAreaId()));
				} else if (deskInfoModel.isOpenStatus()) {
					deskStateModel.resetState();
					deskInfoModel.setEatingModel(getEatingModelByAreaId(deskInfoModel.getAreaId()));
				}
			}

			//保存用餐模式
			deskStateModel.eatingModel = deskInfoModel.getEatingModel();

			//处理改单，清理临时缓存与菜品
			CartHelps.autoClearPeedingHeavyProducts(deskInfoModel);
		}
	}

	/**
	 * 桌台更新（会重新统计）
	 * @param deskInfoModel 需要更新维护的桌台信息
	 * @param isSetDeskStatis 服务器更新餐台状态
	 * @param isUseServiceAmt 服务器更新餐台状态后，用服务器的支付金额，解决支付单尚未金额变化未报送服务器问题
	 */
	public void updateDeskModel(DeskInfoModel deskInfoModel,boolean isSetDeskStatis,boolean isUseServiceAmt) {

		XLog.d("DeskStateManager updateDeskModel isStatis=" + isSetDeskStatis + " 桌台信息=" + deskInfoModel);
		if (deskInfoModel == null) {
			return;
		}
		// The state model is updated first. The new values are then copied into the existing map
		// entry; a table not yet in deskListMap is only logged, never added.
		updateStateModel(deskInfoModel);

		if(isUseServiceAmt){
			// Replaces whatever waitPayAmt copyOrderState computed with the server's order amount.
			getDeskStateModel(deskInfoModel.getTermId()).waitPayAmt=deskInfoModel.getOrderAmt();
		}

		DeskInfoModel old = deskListMap.get(deskInfoModel.getTermId());

		if(old != null){
			old.copyDeskInfoModel(deskInfoModel);
		}else{
			XLog.d("updateDeskModel 原桌台 deskInfoModel=" + old);
		}

		if (isSetDeskStatis) {
			//统计刷新
			notifyStatisData();

			EventBusHelp.post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
		}
	}

	public DeskStateModel getDeskStateModel(String tableId) {
		// Never returns null: a missing entry is created and stored, so later lookups for the same
		// table share it.
		DeskStateModel deskStateModel = deskStateMap.get(tableId);
		if (deskStateModel == null) {
			deskStateModel = new DeskStateModel(tableId);
			deskStateMap.put(deskStateModel.tableId, deskStateModel);
		}
		return deskStateModel;
	}

	/**
	 * 更新订单状态
	 *
	 * @param orderModel
	 */
	public void updateOrderModel(OrderModel orderModel) {
		updateOrderModel(orderModel, true);
	}


    /**
     * 计算距离起餐费还差的金额
     */
	public long getMinPayDetailInfo(OrderModel order) {

        // Remaining minimum spend: the area minimum minus the discounted totals of non-deleted,
        // non-fee items whose goodsId is not in the area's excluded list. Example: a 10000 minimum
        // with eligible items of 3000 and 2500 leaves 4500. The result goes negative once the
        // items exceed the minimum. areaModel is non-null here because getMinPayAmt returns more
        // than zero only when it found the area.
        long minPayAmt = getMinPayAmt(order.getTableTalvatiaId());
        long discountPrice = 0L;
        DeskAreaModel areaModel = getAreaModel(order.getTableTalvatiaId());
        if (minPayAmt>0) {
            List<OrderProductModel> list = order.getDetailList();
            if (list!=null&&!list.isEmpty()) {
                List<Long> goodsIds = areaModel.getMinCostGoodIds();
                // A null id list counts as empty, so every non-fee item counts toward the minimum.
                if (goodsIds==null) {
                    goodsIds = new ArrayList<>();
                }
                for (OrderProductModel model : list) {
                    if (!model.isDelete()) {
                        if (!model.isFeeProduct() && !goodsIds.contains(model.getGoodsId())) {
                            discountPrice += model.getTotalDisAmt();
                        }
                    }
                }
                minPayAmt -= discountPrice;
            }
            return minPayAmt;
        }
        return 0;
    }

    /**
     * 更新订单状态
     *
     * @param orderModel
     */
	public void updateOrderModel(OrderModel orderModel, boolean isSetDeskStatis) {

		if (orderModel == null) {
			return;
		}

		// Only heavy orders that are neither cancelled nor done change table state.
		if (!orderModel.isHeavyOrder()
				|| orderModel.isCancelOrder()//取消
				|| orderModel.isDoneOrder()//结束
				) {
			return;
		}

		DeskStateModel deskStateModel = getDeskStateModel(orderModel.getTableTalvatiaId());
		DeskInfoModel DeskInfoModel = deskListMap.get(deskStateModel.tableId);
		// The table must already be known from updateDeskList or updateDeskModel; otherwise the
		// order is ignored and no statistic reset is requested.
		if(DeskInfoModel==null){
			return;
		}

		// The area eating mode is set first; copyOrderState overwrites it with the order's mode
		// when the order can be paid.
		deskStateModel.eatingModel = getEatingModelByAreaId(DeskInfoModel.getAreaId());

		if (orderModel.isCanPay()) {

			//未完结或者单腾，补充订单信息
			copyOrderState(orderModel, deskStateModel, isSetDeskStatis);//计算优惠

			//状态更新
			DeskInfoModel.setEatingModel(orderModel.getOrderModel());
			DeskInfoModel.setOrderAmt(orderModel.getOrderAmt());
			DeskInfoModel.setOrderNo(orderModel.getOrderNo());
			DeskInfoModel.setThirdOrderNo(orderModel.getThirdOrderNo());
			// Marks the table with state "02" and mirrors the order amount and numbers onto it
			// before the UI event is posted.
			DeskInfoModel.setTableState("02");

			//触发桌台状态刷新界面
			EventBusHelp.post(new ModelMessage(MessageType.UPDATE_DESK_INFO, DeskInfoModel));

			//临时保存，用于后续优惠计算，结算使用
			saveTempOrder(orderModel);
		}

		//统计刷新
		notifyStatisData();
	}

	private void notifyStatisData() {
		// Debounce: each call pushes the reset 500 ms later, so a burst of updates produces one
		// reset.
		handler.removeMessages(MSG_REFRESH_UI);
		handler.sendEmptyMessageDelayed(MSG_REFRESH_UI, 500);
	}

	public DeskInfoModel getDeskInfoModel(String tableId) {
		return deskListMap.get(tableId);
	}

	/**
	 * 订单信息复制到餐台驱动状态中
	 *
	 * @param orderModel
	 * @param deskStateModel
	 */
	private void copyOrderState(OrderModel orderModel, DeskStateModel deskStateModel, boolean isSetDeskStatis) {

		if (deskStateModel == null) {
			return;
		}
		// A null order clears only the level name and end time, leaving the amounts untouched.
		if (orderModel == null) {
			deskStateModel.tableLevelName = "";
			deskStateModel.endEatTime = 0;
			return;
		}
		deskStateModel.endEatTime = 0;
		deskStateModel.firstLoad = false;
		deskStateModel.depositAmt = orderModel.getOrderDepositAmt();
		deskStateModel.eatingModel = orderModel.getOrderModel();
		deskStateModel.hasNotConfirm = orderModel.hasNotConfirmDish();
		deskStateModel.isCompleteDish = orderModel.isAllFinshDish();
		deskStateModel.wxNotPayCount = orderModel.getWxAppNotPayDetailList().size();

		if (orderModel.standardModel != null) {
			deskStateModel.tableLevelName = orderModel.standardModel.getGoodsName();
			if (deskStateModel.endEatTime <= 0) {
				//专席单应以服务器的用餐结束时间为准
				if (orderModel.getEndTimeLimit() > 0) {
					deskStateModel.endEatTime = orderModel.getEndTimeLimit();
				} else if (orderModel.getCrtTm() != null && SettingConst.diningTime > 0) {
					deskStateModel.endEatTime = orderModel.getCrtTm().getTime() + 60 * 1000 * SettingConst.diningTime ;
				}
			}
		} else {
			deskStateModel.tableLevelName = "";
		}

		// Discounts are calculated only when statistics are requested. A failure is logged and the
		// previous amounts stay; waitPayAmt stores the absolute value of the order pay amount.
		if (isSetDeskStatis) {
			try {
				OrderDisCalcRspData orderDisCalcRspData = AppCalcManager.getInstance().tableOrderCalc(orderModel);
				if (orderDisCalcRspData != null) {
					deskStateModel.totalPayAmt = orderDisCalcRspData.getRealPayedAmt();
					deskStateModel.waitPayAmt = Math.abs(orderDisCalcRspData.getOrderPayAmt());
				}
			} catch (Exception e) {
				XLog.e("桌台计算优惠错误", e);
			}
		}
		//临时保存，用于后续优惠计算，结算使用
		saveTempOrder(orderModel);
	}

	/**
	 * 临时保存一个 order
	 */
	public void saveTempOrder(OrderModel orderModel) {
		// Orders without an account id are not cached. Entries are keyed by actionId, so a later
		// save replaces the earlier order.
		if (orderModel == null || TextUtils.isEmpty(orderModel.getAccountId())) {

		} else {
			XLog.i("saveTempOrder ActionId : " + orderModel.getActionId());
			tempOrderMap.put(orderModel.getActionId(), orderModel);
		}
	}

	public OrderModel getTempOrder(String id) {
		if (TextUtils.isEmpty(id)) {
			return null;
		}
		return tempOrderMap.get(id);
	}

	/**
	 * 计算饭店当前用餐桌台数、营业额、待确认订单数
	 */
	public void calcDeskList() {

		// Reads from SQLite rather than deskListMap. Example: tables in states "00", "02" and "02"
		// with amounts 0, 1500 and 2000 give count 2 and amt 3500.
		amt = 0;
		noConfirmCount = 0;
		count = 0;

		List<DeskInfoModel> deskList = SqliteProductManager.getInstance().findDeskInfoList();

		for (DeskInfoModel model : deskList) {
			if (!model.getTableState().equals("00")) {
				count += 1;
				amt += model.getOrderAmt();
			}
		}

		long[] ids = SqliteProductManager.getInstance().findOrderCountByDishConfirm();

		noConfirmCount = ids.length;
	}

	/**
	 * 同步餐台信息
	 */
	public synchronized boolean refreshAllDesk(final boolean showToast) {
		XLog.i("  DeskStateManager refreshAllDesk  isStop ： " + isStop + "  showToast : " + showToast);
		if (isStop) {
			waitRefreshAllDesk();
			return false;
		}
		if (!showToast && System.currentTimeMillis() - lastDeskRefreshTime < AUTO_REFRESH_ALL_DESK) {//超过一定时间，才重新刷新
			waitRefreshAllDesk();
			return false;
		}
		if (!LoginCtrl.getInstance().isLogin()) {
			handler.removeCallbacksAndMessages(null);
			return false;
		}

		Log.i("===自动更新全部桌台状态===");
		//拉取批量云端桌台信息
		DataManager.getInstance().saasDeskState(new OnDataListener() {
			@Override
			public void callBack(HttpStatus result) {
				ActivityManager.getInstance().dismissDialog();

				// Stamped on failure too, so a failed automatic refresh also waits a full interval
				// before retrying.
				lastDeskRefreshTime = System.currentTimeMillis();

				if (result.success) {
					if (listenerDeskInfo != null) {
						DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(listenerDeskInfo.getTermId());
						EventBus.getDefault().post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
					} else {
						EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_DESK_INFO_LIST));
					}
					try {
						if (listener != null) {
							// If result.obj is not a list, the cast throws, and the catch reports
							// failure to the listener.
							List<DeskInfoModel> models = (List<DeskInfoModel>) result.obj;
							listener.stateCallBack(true,models);
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (listener != null) {
							listener.stateCallBack(false,null);
						}
					}
				} else {
					//仅手动刷新时提示错误
					if (showToast) {
						AppInfoUtils.toast(result.msg);
					}
					if (listener != null) {
						listener.stateCallBack(false,null);
					}
				}

				// Re-armed after every response, keeping the periodic cycle alive.
				waitRefreshAllDesk();
			}
		});
		return true;
	}

	public boolean isCanRefresh() {
		// True within 5 seconds of the last completed refresh.
		return (System.currentTimeMillis() - lastDeskRefreshTime) < (REFRES_DESK_TIME * 1000);
	}

	/**
	 * 设置预订桌台列表
	 *
	 * @param map
	 */
	public void setReserveTableMap(Map<String, List<DeskReserveModel>> map) {
		// Stores the caller's map itself, so later changes the caller makes to it are seen here.
		reserveTableMap = map;
		reserveChange = true;
		soonReserveMap();
	}

	/**
	 * 每个桌台最近的一条预订
	 */
	private void soonReserveMap() {
		try {
			// Cleared first so that removed reservations disappear. Each table then gets the first
			// entry of its list, keyed by that entry's tableId, which relies on each list being
			// ordered with the soonest reservation first.
			soonReserveTableMap.clear();
			if (reserveTableMap == null || reserveTableMap.size() < 1) {
				return;
			}
			List<DeskReserveModel> reserveModels;
			for (Object o : reserveTableMap.values()) {
				reserveModels = (List<DeskReserveModel>) o;
				if (reserveModels.size() > 0) {
					soonReserveTableMap.put(reserveModels.get(0).getTableId(), reserveModels.get(0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取预订桌台列表
	 *
	 * @param tableKey
	 */
	public List<DeskReserveModel> getReserveTableList(String tableKey) {
		try {
			// Returns null when there are no reservations, when the key is empty or when the key
			// has no list.
			if (reserveTableMap == null || reserveTableMap.size() < 1 || TextUtils.isEmpty(tableKey)) {
				return null;
			}
			return reserveTableMap.get(tableKey);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取桌台预订次数
	 */
	public int getReserveTableCount(String tableKey) {
		List<DeskReserveModel> models = getReserveTableList(tableKey);
		if (models != null) {
			return models.size();
		}
		return 0;
	}


	/**
	 * Called from the refresh callback with the server list on success, or with false and null on
	 * failure.
	 */
	public interface DeskStateListener {
		void stateCallBack(boolean success, List<DeskInfoModel> deskInfoList);
	}

	public void setListenerDeskInfo(DeskInfoModel listenerDeskInfo) {
		this.listenerDeskInfo = listenerDeskInfo;
	}

	public Map<String, DeskReserveModel> getSoonReserveTableMap() {
		return soonReserveTableMap;
	}

	public DeskInfoModel getListenerDeskInfo() {
		return listenerDeskInfo;
	}


	/**
	 * 餐台优惠计算回调
	 *
	 */
	public interface OnDeskCalcListener {
		void onDeskCalcDone();
	}

	public void setOnDeskCalcListener(OnDeskCalcListener onDeskCalcListener) {
		this.onDeskCalcListener = onDeskCalcListener;
	}

	/**
	 * Cancels pending work and drops the singleton, so the next getInstance builds a manager with
	 * fresh maps.
	 */
	public void exit() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
		instance = null;
	}


	/**
	 * 发送餐台通知
	 *
	 * @param notifyDeskModel
	 */
	public void applyDeskNotify(NotifyDeskModel notifyDeskModel) {
		if (notifyDeskModel == null) {
			return;
		}
		try {
			// Keyed by table id, so a newer call for the same table replaces the older one; the
			// SMALL_ORDER_CALL event is then posted.
			notifyMap.put(notifyDeskModel.getTableTalvatiaId(), notifyDeskModel);
			EventBusHelp.post("DeskStateManager 发送桌台通知顾客请求服务 ", new BaseMessage(MessageType.SMALL_ORDER_CALL));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Map<String, NotifyDeskModel> getNotifyMap() {
		return notifyMap;
	}

	/**
	 * 缓存餐台区域
	 *
	 * @param deskTypelList
	 */
	public void refreshDeskTypeList(List<DeskAreaModel> deskTypelList) {
		// Merges by areaId; areas missing from the new list keep their old entries.
		if (deskTypelList == null || deskTypelList.isEmpty()) {
			return;
		}
		for (DeskAreaModel model : deskTypelList) {
			areaTypeMap.put(model.getAreaId(), model);
		}
	}

	/**
	 * Falls back to "00" when the area is unknown or has no eating mode.
	 */
	public String getEatingModelByAreaId(long areaId) {
		DeskAreaModel model = areaTypeMap.get(areaId);
		String eatingModel = null;
		if (model != null) {
			eatingModel = model.getEatingModel();
		}
		if (TextUtils.isEmpty(eatingModel)) {
			eatingModel = "00";
		}
		return eatingModel;
	}

	/**
	 * parseWithJSON runs on every lookup. Exceptions are swallowed, so the result is null or
	 * whatever area was found before the failure.
	 */
	public DeskAreaModel getAreaModel(String tableTalvatiaId) {
		DeskAreaModel areaModel = null;
		try {
			DeskInfoModel model = deskListMap.get(tableTalvatiaId);
			if (model != null) {
				areaModel = areaTypeMap.get(model.getAreaId());
				if (areaModel != null) {
					areaModel.parseWithJSON();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return areaModel;
	}


	/**
	 * Per-person type "01" multiplies by the current seat count, for example 3000 times 4 seats
	 * gives 12000; other types use the flat minimum. The table model is non-null whenever the area
	 * was found, because getAreaModel reaches the area only through the table.
	 */
	public long getMinPayAmt(String tableTalvatiaId) {
		long minPayAmt = 0;

		DeskAreaModel areaModel = getAreaModel(tableTalvatiaId);
		DeskInfoModel model = getDeskInfoModel(tableTalvatiaId);

		if (areaModel != null) {
			minPayAmt = areaModel.getMinCostAmt();
			//按人起餐
			if ("01".equals(areaModel.getMinCostType())) {
				minPayAmt = minPayAmt * model.getCurSeatNum();
			}
		}

		return minPayAmt;
	}

    public boolean isStop() {
        return isStop;
    }

    /**
     * While stopped, refreshAllDesk only re-arms the timer, so refreshes resume on the first tick
     * after this is cleared.
     */
    public void setStop(boolean isStop) {
        this.isStop = isStop;
    }
}
