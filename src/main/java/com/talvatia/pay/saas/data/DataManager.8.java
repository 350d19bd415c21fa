package com.talvatia.pay.saas.data;
import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import com.talvatia.pay.translate.I18nUtils;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class DataManager implements DataInterface {
	/***
	 * 查询订单详情
	 * @param orderNo 订单号
	 */
	public void getOrderInfo(String orderNo, final int fromType, final boolean saveNoCheck ,
										  final boolean save, boolean queryOrderDis , final OnDataListener<OrderModel> onDataListener) {
		// Numbers that are null or shorter than 2 characters make no request. The listener gets
		// code "300006" at once.
		if (orderNo != null && orderNo.length() >= 2) {
			HttpParams hp = HttpUtils.getHttpParams();
			if(queryOrderDis){//是否查询折扣信息
				hp.put("queryOrderDis" , queryOrderDis);
			}
			hp.putSignParam("orderNo", orderNo);
			final String finalOrderNo = orderNo;
			// When offline mode is on and the number is longer than 12 characters, it is sent as
			// thirdOrderNo. The signed orderNo set just above is overwritten with "0", and the
			// request is flagged offline, which later makes needLoad false.
			if(LMAppConfig.useOffline() && orderNo.length() > 12){
				// 查询离线数据 ， 标记为线下提交
				hp.put("thirdOrderNo"	, orderNo);
				hp.putSignParam("orderNo", "0");
				hp.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
			}
			HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, hp, new HttpCallback() {
				@Override
				public void onHttpStart() {
					super.onHttpStart();
				}
				@Override
				public void onParseRspData(HttpStatus httpStatus) {
					super.onParseRspData(httpStatus);
					if (httpStatus.success) {
						try {
							// Desk printing rules apply only when fromType is 1.
							boolean userDeskPrint = fromType == 1;
							String json = httpStatus.obj.toString();
							OrderModel newOrder = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
							newOrder.setHasPckList(true);
							newOrder.setJson(json);
							// 删除异常订单
							SqliteProductManager.getInstance().deleteErrorInfoById(newOrder.getActionId());
							boolean heavyOrder = newOrder.isHeavyOrder();
							boolean isCancelOrder = newOrder.isCancelOrder();
							boolean isBarBusiOrder = ConstHelps.isBarBusiOrder(newOrder);
							newOrder.isCellOrder();
							newOrder.isCreditOrder();
							newOrder.isCreditPayWait();
							// Heavy orders that are done or cancelled lose their stored ticket
							// whatever saveNoCheck and save say.
							boolean deleteSignOrder = heavyOrder && (newOrder.isDoneOrder() || isCancelOrder);
							if (deleteSignOrder) {
								SqliteProductManager.getInstance().deleteDBTicketByActionId(newOrder.getActionId());
							}
							// saveNoCheck stores the order without comparing versions and without
							// deciding print or voice, so needPrint and newOrderVoice are left as
							// parsed.
							if (saveNoCheck) {// 保存即可
								DeskStateManager.getInstance().updateOrderModel(newOrder, true);
								SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder, true);
							}else{
								OrderModel dbOrder = SqliteProductManager.getInstance().findOrder(newOrder.getActionId());
								boolean hasLocal = dbOrder != null;// 传过来的本地是否存在
								boolean isWaitOrder = hasLocal && dbOrder.isCanPay();// 本地是否是待支付
								// 重项目本地版本一致且非离线请求时无需更新
								boolean needLoad = heavyOrder && hasLocal
										&& ((hasLocal && dbOrder.getOrderVersion() == newOrder.getOrderVersion()) && (dbOrder.getOfflineOrderVersion() == newOrder.getOfflineOrderVersion()))
										&& !httpStatus.offlineRequest;
								// needLoad is true only for a heavy order with a local copy whose
								// orderVersion and offlineOrderVersion both match the response,
								// and only when the request was not offline. In that case, or when
								// save is false, nothing below runs: no print, no voice, no save.
								if (!needLoad && save) {// 需要更新并保存
									boolean print = false; //是否需要打印
									boolean newOrderVoice = false;//是否需要语音播报
									boolean isNewOrder = newOrder.getOrderState().equals("02");
									switch (newOrder.getChannelType()){
										// Meituan orders are judged only outside desk offline
										// mode, and state "00" gives neither print nor voice.
										// Every sub-case needs no local copy, so voice reduces to
										// !hasLocal. Example: local "02" and new "03" prints
										// without voice.
										case "03": // 美团
											if( (!LMAppConfig.isDeskProject() || !LMAppConfig.ENABLE_OFFLINE)){
												if(!newOrder.getOrderState().equals("00")) {
													boolean isSilenceCancelOrder = !hasLocal && isNewOrder;
													boolean isGetOrder = !hasLocal && newOrder.getOrderState().equals("03");
													boolean isSilenceReceiveOrder = !hasLocal && newOrder.getOrderState().equals("05");
													// 无本地都要语音播报
													newOrderVoice = !hasLocal || isSilenceCancelOrder || isGetOrder || isSilenceReceiveOrder;
													// 无本地商家接单，或本地待接单变为商家接单时打印
													print = isGetOrder
															|| (hasLocal && dbOrder.getOrderState().equals("02")
															&& newOrder.getOrderState().equals("03"));
													XLog.i(finalOrderNo + "  美团   打印 ：" + print + " 语音播报 ：  " + newOrderVoice);
												}
											}
											break;
										case "04":
										case "02": // 外卖渠道，可自动接单
											if(newOrder.getOrderState().equals("00")){
												newOrderVoice = false;
												print = false;
											} else {
												boolean isGetOrder = newOrder.getOrderState().equals("03"); // 商家接单状态
												boolean isReceiveOrder = newOrder.getOrderState().equals("04");
												newOrderVoice = !hasLocal && (isNewOrder || isGetOrder || isReceiveOrder);
												if((!hasLocal && (isGetOrder || isReceiveOrder))
														|| (hasLocal && dbOrder.getOrderState().equals("02") && isGetOrder) ){
													print = true;
												}
												XLog.i(finalOrderNo + "  美团聚宝盆 ==  打印 ："+print+  " 语音播报 ：  " + newOrderVoice + "  isGetOrder ：" + isGetOrder + " hasLocal  ： "
														+ hasLocal + " isReceive ： " + isReceiveOrder);
												if (isNewOrder) {
													// The order is auto-accepted with action "01" only
													// when the shop enables it for that channel: ELM for
													// "02", MT for "04". The result of the call is
													// ignored.
													if ((SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && "02".equals(newOrder.getChannelType())
															|| ((SSAppConfig.getSpShopInfoConfig().isAutoOrderMT()&& "04".equals(newOrder.getChannelType()))) )){
														orderHandle(newOrder, true//自动接单
																, "01", new OnDataListener() {
																	@Override
																	public void callBack(HttpStatus httpStatus) {

																	}
																});
													}
												}
											}
											break;
										case "01": // 收银机订单
											// Heavy cashier orders print on the change to done, or
											// when unseen locally, done and fromType is 1. Voice
											// also needs this terminal to be the order's terminal.
											if(heavyOrder){
												print = (hasLocal && !dbOrder.isDoneOrder() && newOrder.isDoneOrder())
														|| (!hasLocal && userDeskPrint && newOrder.isDoneOrder());
												newOrderVoice = print;
												if(newOrderVoice){ // 需要检查终端号
													newOrderVoice = newOrder.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
												}
											}else{
												print = hasLocal && "01".equals(dbOrder.getOrderState()) && !newOrder.isNotPay();
												newOrderVoice = print;
											}
											// A completed credit payment overrides both results
											// above. It prints and speaks only for fromType 1, and
											// only when unseen locally or the local copy was
											// waiting on credit pay.
											if(newOrder.isCreditPayDone()){
												newOrderVoice = userDeskPrint && (!hasLocal || (hasLocal && dbOrder.isCreditPayWait()));
												print = newOrderVoice;
											}
											XLog.i(I18nUtils.getString(R.string.shou_yin_ji_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + finalOrderNo
													+ I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + newOrder.getOrderState() + I18nUtils.getString(R.string.nda_yin_b) + print
													+ " \nhasLocal："+hasLocal+ I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + newOrderVoice
													+ " \nisWaitOrder："+isWaitOrder+ " \n=================== " );
											break;
										default:
											// Desk offline mode never prints or speaks orders of
											// other channels.
											if(LMAppConfig.isDeskProject() && LMAppConfig.ENABLE_OFFLINE){ // 离线逻辑点餐宝
												print = false;
												newOrderVoice = false;
											} else if (heavyOrder) {
												// 本地未完成变为完成，或无本地且已完成
												print = (hasLocal && !dbOrder.isDoneOrder() && newOrder
														.isDoneOrder())
														|| (!hasLocal && newOrder.isDoneOrder());
												newOrderVoice = print;
											} else {// 小程序订单
												boolean isSilenceOrder = !SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
														&& isNewOrder; // 未开自动接单，并且新单状态是 待接单
												// 无本地或本地待支付，开启自动接单，并且新单状态是 待配送
												boolean isSilenceWaitOrder = (!hasLocal || isWaitOrder)
														&& SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
														&& newOrder.getOrderState().equals("03");
												// 无本地或本地待支付，开启自动接单，并且新单状态是 已配送/已取走
												boolean isSilenceCompleteOrder = (!hasLocal || isWaitOrder)
														&& SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
														&& (newOrder.getOrderState().equals("05") || newOrder.getOrderState().equals("04"));

												print = isSilenceWaitOrder || isSilenceCompleteOrder;
												// Voice is never raised for an unpaid mini-program
												// order, even one unseen locally.
												newOrderVoice = (!hasLocal || isSilenceOrder || isSilenceWaitOrder || isSilenceCompleteOrder)
														&& !newOrder.isNotPay();
												XLog.i(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + finalOrderNo
														+ I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + newOrder.getOrderState() + I18nUtils.getString(R.string.nda_yin_b) + print
														+ " \nhasLocal："+hasLocal+ I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + newOrderVoice
														+ " \nisWaitOrder："+isWaitOrder+ I18nUtils.getString(R.string.nben_di_she_zhi_isautoorderwxminib) + SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() + I18nUtils.getString(R.string.nben_di_she_zhi_isautocompleteb) + SSAppConfig.getSpShopInfoConfig().isAutoComplete()
														+ " \n=================== " );
											}
									}
									// Print is narrowed to one device. For FyMinApp channels only
									// the store's default device prints; otherwise only the
									// terminal matching tmTalvatiaId does. Heavy orders test the meal
									// confirm channel, other orders the channel type.
									if (print) {// 需要打印时检查终端
										if ((heavyOrder && DataConstants.ChannelType.FyMinApp.contains(newOrder.getMealConfirmChannel()))
												|| (!heavyOrder && DataConstants.ChannelType.FyMinApp.contains(newOrder.getChannelType()))) {
											print = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
											XLog.i(  " 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
										} else {
											print = newOrder.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
										}
									}
									boolean hasOnLine = (newOrder.isThirdOrder() || newOrder.isFyThirdOrder());
									// 已退款订单
									boolean flag = hasOnLine ? hasLocal && DataConstants.OrderStatus.thirdRefundStates.contains(newOrder.getOrderState()) :
											hasLocal && dbOrder.getOrderState().equals("99") && newOrder.getOrderState().equals("99");
									String printOrderNo = MmkvUtil.get("dcb_print_order" , "");
									boolean isPrintBack = true;// 是否需要返回打印信息
									// On the desk project, pushed orders (fromType 1) stay silent
									// unless their number equals the one cached under
									// "dcb_print_order". Clearing flag here also lets the desk
									// update below run.
									if(LMAppConfig.isDeskProject() && fromType == 1
											&& (TextUtils.isEmpty(printOrderNo) || !newOrder.getOrderNoStr().equals(printOrderNo))){
										XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
										print = false ;
										isPrintBack = false;
										newOrderVoice = false;
										flag = false;
									}
									// On the desk project, a non-POS device never prints. If it
									// would have printed, voice and the refund flag are also
									// cleared.
									if(LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice && print){
										print = false ;
										isPrintBack = false;
										newOrderVoice = false;
										flag = false;
									}
									XLog.i("该设备  print ： " + print + "  newOrderVoice ： " + newOrderVoice + "  isPrintBack : " + isPrintBack + "  dcb cacheOrderNo " + printOrderNo);
									newOrder.needPrint = print;
									newOrder.newOrderVoice = newOrderVoice;
									newOrder.isThirdOrder();
									DeskInfoModel deskInfoModel = null;
									if(!flag) {
										newOrder.useDeskPrint = userDeskPrint;
										if (heavyOrder && !newOrder.getTableTalvatiaId().isEmpty()) {
											deskInfoModel = orderInfoUpdateDeskInfo(dbOrder, newOrder);
											if (!isBarBusiOrder) {
												if (newOrder.newOrderVoice && (deskInfoModel != null)
														&& DataConstants.ChannelType.FyMinApp.contains(newOrder.getMealConfirmChannel())) {
													EventBus.getDefault().post(new NotifyMessage("【" + newOrder.getDeskName() + "】" +
															ConfigResHelper.getString(R.string.dialog_desk_hint, StringHelp.formatSymbolMoneyFen(newOrder.displayPayAmt()))));
												}
												if (hasLocal && !dbOrder.isCancelOrder()) {

												}
											} else {//吧台
												// Bar orders print only when a desk was updated and
												// the order is done. Otherwise they are stored
												// without printing.
												if (deskInfoModel != null && newOrder.isDoneOrder()) {// 吧台，只对桌台已更新的已完成订单打印
												}else{
													newOrder.needPrint = false;// 吧台不打印，只做更新
												}
											}
										}

										if (newOrder.getNotConfirmDishCount() > 0) {
											VoiceSpeaker.getInstance().speakWaitConfirmOrder();
										}
									}
									VoiceSpeaker.getInstance().speak(newOrder);
									// 三方退款消息提醒区分
									if(newOrder.isCustomerCancel()){
										VoiceSpeaker.getInstance().speakRefundConfirmOrder();
										OrderManager.getInstance().sendRefundConfirmMsg();
									}

									// The order is saved before the desk model, so the desk update
									// sees the stored order.
									SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder);
									if(deskInfoModel != null)
										DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
								}
							}

							// On success the listener receives the parsed OrderModel, not the raw
							// JSON. A parse error turns the status into a failure with a generic
							// message.
							httpStatus.obj = newOrder;
						} catch (Exception e) {
							XLog.e("DataManager getOrderInfo 订单详情解析失败" , e);
							httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
							httpStatus.success = false;
						}

					} else{
						ActivityManager.getInstance().handleHttpError(httpStatus);
					}
				}

				@Override
				public void onResponse(HttpStatus httpStatus) {
					if (onDataListener != null) {
						onDataListener.callBack(httpStatus);
					}
				}
			});
		} else {
			if (onDataListener != null) {
				onDataListener.callBack(new HttpStatus("300006", I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_bu_cun_zai)));
			}
		}
	}

	public void saasPayCustomer(VipPayParams params , OnDataListener onDataListener){
			HttpParams hp = HttpUtils.getHttpParams();
			hp.putSignParam("orderNo"  , params.getOrderNo());
			hp.put("payType"  		, params.getPayType());
			hp.put("openId" 		, params.getOpenId());
			hp.put("appId"			, params.getAppId());
			hp.put("discountType"	, params.getDiscountType());
			hp.put("thirdCouponId", params.getThirdCouponId());
			if (!TextUtils.isEmpty(params.getUserPw())) {
				hp.put("userPw", params.getUserPw());
			}
			hp.put("balance"  		, params.getBalance() );//支付金额
			// Sent as the string "true" or "false".
			hp.put("mixRechargePay"  , Boolean.toString(params.isMixRechargePay()));//是否是充值混合支付
				// 优惠券信息
			hp.put("couponId"  		, params.getCouponId() );//优惠券id
			hp.put("couponAmt"		, params.getCouponAmt());//优惠券金额
			hp.put("decutPoint" ,  params.getDecutPoint());//抵用积分
			// YFK pays with an empty signed barCode. Other types sign the code read by the
			// scanner.
			if (params.getPayType().equals("YFK")) {
				hp.putSignParam("barCode"	,"");
			} else {// 线下支付码
				hp.putSignParam("barCode"	,params.getBarCode());//扫码枪扫码的结果
				switch (params.getDiscountType()) {
				}
			}
			saasGoPay(hp , onDataListener);
	}

	public void  refreshErrorOrder(OrderModel order, OnDataListener dataListener){
		HttpParams hp = HttpUtils.getHttpParams();
		hp.putSignParam("orderNo" , "" + order.getOrderNo());
		HttpUtils.asyncWithUri(HttpUri.REFRESH_ERROR_ORDER, hp, new HttpCallback(){
			@Override
			public void onResponse(HttpStatus httpStatus) {
			}
		});
	}


	public void loadErrorOrderList(final OnDataListener dataListener){
		HttpParams hp = HttpUtils.getHttpParams();
		HttpUtils.asyncWithUri(HttpUri.GET_ERROR_ORDER_LIST, hp, new HttpCallback(){
			@Override
			public void onResponse(HttpStatus httpStatus) {
				if(httpStatus.success){
					List<ErrorOrderModel> errorOrderModels = new ArrayList<>();
					try {
						JSONArray array = new JSONArray(httpStatus.obj.toString());
						for(int i=0;i<array.length();i++){
							ErrorOrderModel orderModel = ObjectJsonMapper.parseJsonObject(array.opt(i).toString(), ErrorOrderModel.class);
							// Each order's raw orderInfo JSON is kept with the parsed model and
							// saved locally. On a JSON error, orders already saved stay saved, and
							// obj keeps the response as received.
							String json = array.getJSONObject(i).optString("orderInfo");
							OrderModel orderInfo = orderModel.getOrderInfo();
							orderInfo.setHasPckList(true);
							orderInfo.setJson(json);
							SqliteProductManager.getInstance().saveOrUpdateOrder(orderInfo);
							errorOrderModels.add(orderModel);
						}
						httpStatus.obj = errorOrderModels;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				if(dataListener != null){
					dataListener.callBack(httpStatus);
				}
			}
		});
	}

}
