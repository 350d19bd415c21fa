package com.talvatia.pay.saas.data;

import android.text.TextUtils;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.http.HttpCallback;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.http.HttpUri;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.CashierInfoModel;
import com.talvatia.pay.saas.model.DeviceStateParams;
import com.talvatia.pay.saas.model.FormulaInfoModel;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.MechanicModel;
import com.talvatia.pay.saas.model.MemberLevelInfo;
import com.talvatia.pay.saas.model.PrintDeviceModel;
import com.talvatia.pay.saas.model.ProductLangInfo;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductPracticeListModel;
import com.talvatia.pay.saas.model.ProductSpecLangInfo;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ProductTypeLangInfo;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.PromoterModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.saas.model.StockRemarkModel;
import com.talvatia.pay.saas.model.UnitModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.model.WineStoreRecordModel;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.params.FindVipPwdParams;
import com.talvatia.pay.saas.params.KeepWineParams;
import com.talvatia.pay.saas.utils.Convert;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.manager.DeskStateManager;
import com.talvatia.pay.saas.model.BindDeskModel;
import com.talvatia.pay.saas.model.CurrencyModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.FileModel;
import com.talvatia.pay.saas.model.KeepWinePositionModel;
import com.talvatia.pay.saas.model.vip.QueryShortPhoneVipInfoModel;
import com.talvatia.pay.saas.params.TakeWineParams;
import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.device.ticket.company.NetworkTicketPrint;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.params.NetTicketUpdateParams;
import com.talvatia.pay.saas.params.OrderParams;
import java.util.Collection;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.utils.ConfigResHelper;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.manager.OrderManager;
import com.talvatia.pay.saas.message.NotifyMessage;
import com.talvatia.pay.saas.params.ProductDiscountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.voice.VoiceSpeaker;
import java.util.Date;
import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ToastUtils;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.jarmodel.member.LocalTimesCardInfo;
import com.talvatia.pay.saas.listener.OnVerifyActionListener;
import com.talvatia.pay.saas.message.ModelMessage;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.ShopSpecModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.params.OrderAddProductParams;
import com.talvatia.pay.saas.utils.OfflineUtils;
import java.util.Arrays;
import android.util.Pair;
import com.talvatia.pay.a8device.DeviceManager;
import com.talvatia.pay.device.utils.StringUtils;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.manager.AppActionManager;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.params.BaseParams;
import com.talvatia.pay.saas.params.vip.BaseVipChargeParams;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.ServerUtils;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import com.talvatia.pay.saas.params.OrderDetailParams;
import com.talvatia.pay.saas.utils.OrderUtils;
import com.talvatia.pay.saas.model.ErrorOrderModel;
import com.talvatia.pay.saas.params.VipPayParams;
import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.device.action.BaseAction;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.saas.manager.NetPrintStatusManager;
import com.talvatia.pay.saas.mqtt.MQTTManager;
import com.talvatia.pay.saas.params.GoodChangeDeskParams;
import com.talvatia.pay.saas.params.OrderQueryParams;
import com.talvatia.pay.saas.params.TranferDishMsgParams;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.model.RechargePrintModel;
import com.talvatia.pay.saas.params.RufendOrderParams;
import com.google.gson.Gson;
import java.util.Set;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.OrderInvoiceDialog;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.model.InvoinceTypeModel;
import com.talvatia.pay.saas.params.OrderInvoiceParams;
import android.content.ContextWrapper;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.baselibrary.util.EventBusHelp;
import com.talvatia.pay.saas.manager.AppSettingManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.utils.LanguageUtils;
import java.util.HashSet;
import com.talvatia.pay.http.HttpFile;
import com.talvatia.pay.saas.config.netmodel.NetConfigModel;
import com.talvatia.pay.saas.message.ProductCountMessage;
import com.talvatia.pay.saas.model.CashierShiftStatisticsModel;
import com.talvatia.pay.saas.model.CellStatusModel;
import com.talvatia.pay.saas.model.OrderCourierModel;
import com.talvatia.pay.saas.model.SalesGoodsModel;
import com.talvatia.pay.saas.model.SalesGoodsSpacModel;
import com.talvatia.pay.saas.model.SalesGoodsStatisModel;
import com.talvatia.pay.saas.params.MakeProductParams;
import com.talvatia.pay.saas.params.StockProductParams;
import com.talvatia.pay.saas.utils.NullCheck;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import android.util.Log;
import com.talvatia.pay.saas.cache.FyStorage;
import com.talvatia.pay.saas.config.utils.SettingSharedPrefenceUtil;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.manager.DownloadManager;
import com.talvatia.pay.saas.model.BatchModel;
import com.talvatia.pay.saas.model.BookModel;
import com.talvatia.pay.saas.model.LogisticsManageOrderModel;
import com.talvatia.pay.saas.model.ManufacturerModel;
import com.talvatia.pay.saas.model.ShopDataModel;
import com.talvatia.pay.saas.model.ShopInfoModel;
import com.talvatia.pay.saas.model.SimpleGoodInfoModel;
import com.talvatia.pay.saas.model.vip.CustomerModel;
import com.talvatia.pay.saas.params.DealGoodsPurchaseParams;
import com.talvatia.pay.saas.params.PageParams;
import com.talvatia.pay.saas.params.QueryShopProductParams;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.GasTermModel;
import com.talvatia.pay.saas.template.PrintTemplateManager;
import com.talvatia.pay.saas.utils.StringUtil;
import android.os.Build;
import com.talvatia.pay.saas.manager.DBConstHelps;
import com.talvatia.pay.saas.model.MchntReserveFieldModel;
import com.talvatia.pay.saas.model.PaySupportModel;
import com.talvatia.pay.saas.model.oldModels.ExtendPayTypeModelObject;
import com.talvatia.pay.saas.params.RegsiterCustomerParams;
import com.talvatia.pay.saas.params.UpdateMemberInfoParams;
import com.talvatia.pay.saas.utils.PromotionHelp;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Random;
import java.util.Vector;
import com.talvatia.pay.http.statistical.FUHttpStatistical;
import com.talvatia.pay.log.FULog;
import com.talvatia.pay.saas.model.CasherDeviceModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.model.RechargeModel;
import com.talvatia.pay.saas.model.SingleRechargeModel;
import com.talvatia.pay.saas.model.UserConsumeModel;
import com.talvatia.pay.saas.mqtt.DeviceMonitorManager;
import com.talvatia.pay.saas.params.HandleCouponParams;
import com.talvatia.pay.saas.params.vip.VipChargeListParams;
import com.talvatia.pay.saas.manager.ApkUpdateManager;
import com.talvatia.pay.saas.manager.FyCustomerManager;
import com.talvatia.pay.saas.manager.TableCacheManager;
import com.talvatia.pay.saas.model.AppVersionModel;
import com.talvatia.pay.saas.model.LoginOrHomeBgModel;
import com.talvatia.pay.saas.model.OrderAccountModel;
import com.talvatia.pay.saas.model.vip.PointModel;
import com.talvatia.pay.saas.params.vip.CountPointParams;
import com.talvatia.pay.saas.params.vip.CreateUrlForMainScanRechargeParams;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import okhttp3.HttpUrl;
import com.talvatia.pay.saas.manager.AliyunVerityCodeManager;
import com.talvatia.pay.saas.config.model.CashierDisConfig;
import com.talvatia.pay.saas.model.OrderDisModel;
import com.talvatia.pay.saas.model.ShopSpecItemModel;
import com.talvatia.pay.saas.model.vip.GasTimeCardInfoModel;
import com.talvatia.pay.saas.model.vip.ShopVipInfoModel;

/**
 * 数据管理器
 *
 * Wraps the recharge, payment and order-info requests. Async methods report through
 * OnDataListener.callBack, and on success they usually replace httpStatus.obj with the parsed
 * result before the callback.
 *
 * Builds requests for order actions, refunds, cash payment and messages to the cashier, and
 * reports each result to an OnDataListener.
 *
 * Every request here runs asynchronously. Results go to the OnDataListener callback, usually after
 * the loading dialog shown at start has been dismissed.
 *
 * Server calls for pad settings and desk/dish actions. On success each handler stores the returned
 * order or desk locally before calling the listener. The listener is always called last, after any
 * status changes made here.
 *
 * Table and order operations against the server. On success each one updates the local SQLite
 * store and the passed DeskInfoModel objects in place, then reports the HttpStatus to the
 * listener.
 *
 * Holds the cached payment types, discounts, unit names and printer maps for the logged-in
 * merchant. Payment types and discounts are built lazily from the user model and rebuilt only
 * after clearPayTypes() empties them.
 *
 * Wraps the backend calls. On success, each method replaces the response payload in httpStatus.obj
 * with parsed models where it parses at all, then hands the same HttpStatus to the listener.
 *
 * Each request method builds its params, calls the server, and in most methods turns obj into a
 * model before calling the optional listener. Parsing done in onParseRspData finishes before
 * onResponse runs.
 *
 * @description 该角色应该什么都做，只要外面调用就行，只通知统一的接口
 */
public class DataManager implements DataInterface {
    private static final String TAG = "DataManager";
    private static DataManager instance = null;
    private List<CashierInfoModel> cashierInfiList;
    private DeviceStateParams deviceStateParams;
    private List<DiscountItemModel> discountList;
    private List<FormulaInfoModel> formulaList;
    private List<MechanicModel> mechaniclList;
    private long minTodayTime;
    private List<PayTypeModel> payTypeList;
    private ProductPracticeListModel productPracticeListModel;
    private List<UnitModel> unitList;
    /**
     * The three device maps are keyed by device UUID and filled by loadNetPrintAndPdTypes.
     */
    private HashMap<String, PrintDeviceModel> printBackDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printTicketDeviceHash = new HashMap<>();
    private HashMap<String, PrintDeviceModel> printCellDeviceHash = new HashMap<>();
    private HashMap<String, PayTypeModel> payTypeModelMap = new HashMap<>();
    /**
     * One worker thread runs the print tasks one at a time, in submission order. orderCouldPrint
     * may call getPayQrcode, which returns its status directly, so that wait happens here rather
     * than on the caller's thread.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private HashMap<String, String> payTypeHash = new HashMap<>();
    private HashMap<Long, String> discountHash = new HashMap<>();
    /**
     * Maps unitEngId to unitName, rebuilt whenever a unit list is parsed.
     */
    private HashMap<String, String> unitHash = new HashMap<>();
    /**
     * Holds order numbers collected by getGoodsPurchaseList across pages. It is cleared when the
     * first page is loaded again.
     */
    private List<Long> stockOrderList = new ArrayList<>();
    private LinkedHashMap<String, CashierInfoModel> cashierInfoMap = new LinkedHashMap<>(8);
    private LinkedHashMap<String, MechanicModel> mechanicMap = new LinkedHashMap<>(8);
    /**
     * Set inside the synchronized appLogUpload and cleared only on the empty-zip path or when the
     * upload responds. While it is true, further calls return at once and their listener is never
     * called.
     */
    private boolean isUploadLog = false;
    private boolean isUploadHttpStatistical = false;

    private DataManager() {
    }

    /**
     * 获取单例
     */
    public static synchronized DataManager getInstance() {
        // Lazy creation under the class lock, so concurrent first calls share one instance.
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * 加载会员等级列表
     */
    public void queryMemLevelInfoList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERT_MEMLEVEL_INFO_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        String obj = httpStatus.obj.toString();
                        // If parsing throws, success stays true but obj keeps the raw response
                        // instead of a list.
                        List<MemberLevelInfo> lists = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<MemberLevelInfo>>() {
                                });
                        httpStatus.obj = lists;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 验证其他收银员密码
     */
    public void verifyOtherCashierPwd(String cashierId, String md5CashierPwd, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("dishCashierId", cashierId);
        // The value passed in is MD5-hashed again here and sent as lowercase hex.
        httpParams.put("dishCashierPwd", Convert.MD5EncodeToHex(md5CashierPwd).toLowerCase());
        HttpUtils.asyncWithUri(HttpUri.VERIFY_OTHER_CASHIER_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                try {
                    if (httpStatus.success) {
                        // 收银员信息
                        UserModel userModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserModel.class);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.d("数据解析失败: " + e);
                }

                // The dialog is dismissed before the listener runs. httpStatus.obj is passed on
                // unchanged.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取门店推广员列表
     */
    public void loadShopPromoterList(final OnDataListener<List<PromoterModel>> listener) {
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_PROMOTER_LIST, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    List<PromoterModel> promoterModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<PromoterModel>>() {
                            });
                    // 以推广员名称和编号作为选择项的键值
                    for (PromoterModel pm : promoterModels) {
                        // Without setKeyAndValue, the items have no key or value for the selection
                        // list.
                        pm.setKeyAndValue(pm.promoterName, pm.promoterNo);
                    }
                    httpStatus.obj = promoterModels;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询常用备注
     */
    public void getCommonRemarkList(String remarkType, OnDataListener listener) {
        getCommonRemarkList(remarkType, false, listener);
    }

    /**
     * 查询常用备注
     */
    public void getCommonRemarkList(String remarkType, final boolean showDialog, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("remarkType", remarkType);
        // In offline mode this request is not sent as a long request.
        if (LMAppConfig.ENABLE_OFFLINE) {
            httpParams.longRequest = false;
        }
        HttpUtils.asyncWithUri(HttpUri.GET_COMMON_REMARK_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                List<String> backRemarkList = new ArrayList<>();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Object obj = jsonArray.opt(i);
                            StockRemarkModel backRemarkModel = ObjectJsonMapper.parseJsonObject(obj.toString(), StockRemarkModel.class);
                            // Entries that fail to parse or have no description are skipped, so
                            // the list can be shorter than the array.
                            if (backRemarkModel != null && !TextUtils.isEmpty(backRemarkModel.remarkDesc)) {
                                backRemarkList.add(backRemarkModel.remarkDesc);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // obj is always replaced by a list of strings, which is empty on failure or bad
                // JSON. Listeners should check success rather than obj.
                httpStatus.obj = backRemarkList;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
                // The dialog is dismissed even when none was shown.
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 获取人脸授权
     */
    public void getWxAuthInfo(String rawdata, String attach, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("rawdata", rawdata);
        httpParams.put("wxFaceConsumeType", "02");
        HttpUtils.asyncWithUri(HttpUri.GET_WX_AUTH_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                boolean success = httpStatus.success;

                // There is no null check, so the listener must not be null.
                onDataListener.callBack(httpStatus);

            }
        });
    }

    /**
     * 获取套餐商品过期时间
     */
    public synchronized void getGoodsExpireList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_EXPIRE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String result;
                // A successful response refreshes the cache. On failure the cached copy is parsed
                // instead and success stays false, but the local expiry table is still rewritten
                // from the cache.
                if (httpStatus.success) {
                    result = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("pkgGoodsExpireList", result);
                } else {
                    result = (String) SharedPreferencesUtil.get("pkgGoodsExpireList", null);
                }
                if (result != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        List<ProductExpireModel> list = null;
                        // An empty array leaves list null, and null is what gets saved.
                        if (jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            JSONObject jsonObject;
                            ProductExpireModel productExpireModel;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // A non-object entry gives null here. The resulting exception
                                // turns the whole response into a failure with the parse-error
                                // message.
                                jsonObject = jsonArray.optJSONObject(i);
                                productExpireModel = new ProductExpireModel();
                                productExpireModel.setId(jsonObject.optLong("id"));
                                productExpireModel.setGoodsId(jsonObject.optLong("packageGoodsId"));
                                productExpireModel.setJson(jsonObject.toString());
                                list.add(productExpireModel);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateProductExpireList(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.jie_xi_xiao_shou_shi_duan_shu_ju_yi_chang);
                    }
                }

            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取商品类型
     */
    public HttpStatus<List<ProductTypeModel>> productTypeList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(httpParams);
        // This is a synchronous call that returns only after the response. obj becomes the parsed
        // list only on success.
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_TYPE_LIST, httpParams);
        if (httpStatus.success) {
            List<ProductTypeModel> list = new ArrayList<>();
            try {
                // A parse failure midway keeps the types read so far. Language data for those
                // types has already been saved.
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.opt(i);
                    ProductTypeModel type = ObjectJsonMapper.parseJsonObject(obj.toString(), ProductTypeModel.class);
                    type.setJson(obj.toString());
                    list.add(type);
                    // Language rows are stored per type while iterating, before the list is
                    // returned.
                    parseGoodsTypeLangInfo(type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    private void parseGoodsTypeLangInfo(ProductTypeModel productTypeModel) {
        if (productTypeModel.getGoodsTypeLangList() != null
                && !productTypeModel.getGoodsTypeLangList().isEmpty()) {
            LanguageInfoModel languageInfoModel = new LanguageInfoModel();
            // 商品类型
            languageInfoModel.setType(LanguageInfoModel.LanguageInfoType.GOODS_TYPE);
            languageInfoModel.setRelateId(productTypeModel.getTypeId());
            for (ProductTypeLangInfo data : productTypeModel.getGoodsTypeLangList()) {
                languageInfoModel.setLanguage(data.getLang(), data.getTypeName());
            }
            SqliteProductManager.getInstance().saveLanguageInfo(languageInfoModel);
        }
    }

    /**
     * 获取商品语言包信息
     */
    public void getGoodsLangInfo(String lastUpdTimeStr) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // When the time string is empty the parameter is omitted, so the request carries no time
        // filter.
        if (!TextUtils.isEmpty(lastUpdTimeStr)) {
            httpParams.put("lastUpdTimeStr", lastUpdTimeStr);
        }
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> longMapMap = new HashMap<>();
        parseGoodsLangInfo(httpStatus, longMapMap);
        saveLanguageData(longMapMap);
    }

    private void parseGoodsLangInfo(HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> result) {
        if (!httpStatus.success) {
            return;
        }
        try {
            // The response object must already be a JSONArray. Otherwise the cast throws, the
            // catch swallows it, and only the languages gathered so far are saved.
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                ProductLangInfo langInfo = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), ProductLangInfo.class);
                long relateId = langInfo.getGoodsId();
                long relateParentId = 0;

                // 按服务端商品id查找本地商品，找到时以本地商品id为关联id
                ProductModel productModel = SqliteProductManager.getInstance().findProductByRelateId(langInfo.getGoodsId());
                if (productModel != null) {
                    relateId = productModel.getGoodsId();
                    relateParentId = langInfo.getGoodsId();
                }

                Map<Integer, LanguageInfoModel> productLangTypeMap;
                // Rows are grouped by relate id, so every language of one product merges into a
                // single model per field type. For example, zh and en rows for goods 100 give 100
                // → {2: names in zh and en, 4: descriptions in zh and en}.
                if (result.containsKey(relateId)) {
                    productLangTypeMap = result.get(relateId);
                } else {
                    productLangTypeMap = new HashMap<>();
                    result.put(relateId, productLangTypeMap);
                }

                //商品名称
                handleProductLanguage(productLangTypeMap, LanguageInfoModel.LanguageInfoType.GOODS_NAME, relateId, relateParentId, langInfo.getLang(), langInfo.getGoodsName());
                //商品规格
                handleProductLanguage(productLangTypeMap, LanguageInfoModel.LanguageInfoType.GOODS_SPEC_NAME, relateId, relateParentId, langInfo.getLang(), langInfo.getSpecName());
                //商品描述
                handleProductLanguage(productLangTypeMap, LanguageInfoModel.LanguageInfoType.GOODS_DESC, relateId, relateParentId, langInfo.getLang(), langInfo.getGoodsDesc());
                //商品单位库存
                handleProductLanguage(productLangTypeMap, LanguageInfoModel.LanguageInfoType.GOODS_UNIT, relateId, relateParentId, langInfo.getLang(), langInfo.getStockUnit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleProductLanguage(Map<Integer, LanguageInfoModel> productLangTypeMap,
                                              int type, long relateId, long relateParentId,
                                              String lang, String value) {
        // An empty value adds nothing. A type gets a model only when some language supplies text
        // for it.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        LanguageInfoModel languageInfoModel;
        if (productLangTypeMap.containsKey(type)) {
            languageInfoModel = productLangTypeMap.get(type);
        } else {
            // The relate ids are set only when the model is created. Later rows for the same type
            // just add another language.
            languageInfoModel = new LanguageInfoModel();
            languageInfoModel.setType(type);
            languageInfoModel.setRelateId(relateId);
            languageInfoModel.setRelateParentId(relateParentId);
            productLangTypeMap.put(type, languageInfoModel);
        }

        languageInfoModel.setLanguage(lang, value);
    }

    /**
     * Flattens every product's per-type models into one list and stores them with a single call.
     */
    private static void saveLanguageData(Map<Long, Map<Integer, LanguageInfoModel>> result) {
        List<LanguageInfoModel> products = new ArrayList<>();
        for (Map<Integer, LanguageInfoModel> mapMap : result.values()) {
            products.addAll(mapMap.values());
        }
        SqliteProductManager.getInstance().saveLanguageInfos(products);
    }

    /**
     * 获取商品规格语言包信息
     */
    public void getGoodsSpecDetailLangInfo(List<ProductSpecModel> allProductSpecList, String lastUpdTimeStr) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(lastUpdTimeStr)) {
            httpParams.put("lastUpdTimeStr", lastUpdTimeStr);
        }
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_ALL_GOODS_SPEC_LANG_INFO, httpParams);
        Map<Long, Map<Integer, LanguageInfoModel>> longMapMap = new HashMap<>();
        // A null list is loaded from the database. An empty list is used as given and matches
        // nothing.
        if (allProductSpecList == null) {
            allProductSpecList = SqliteProductManager.getInstance().findAllProductSpec();
        }
        parseGoodsSpecDetailLangInfo(allProductSpecList, httpStatus, longMapMap);
        saveLanguageData(longMapMap);
    }

    private void parseGoodsSpecDetailLangInfo(List<ProductSpecModel> allProductSpecList, HttpStatus httpStatus, Map<Long, Map<Integer, LanguageInfoModel>> result) {
        if (!httpStatus.success) {
            return;
        }
        try {
            // The response object must already be a JSONArray. Any other type throws here, the
            // catch swallows it, and an empty or partial map is saved.
            JSONArray jsonArray = (JSONArray) httpStatus.obj;
            for (int i = 0; i < jsonArray.length(); i++) {
                ProductSpecLangInfo langInfo = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), ProductSpecLangInfo.class);

                long relateId = langInfo.getDetailTempId();
                long relateParentId = 0;

                // Only specs listed before the one whose id equals the entry's spec template id
                // are searched. Within a spec the inner loop keeps the last matching item, and the
                // first spec that yields any match ends the search. With no match, relateId stays
                // the server detailTempId and relateParentId stays 0.
                if (allProductSpecList != null) {
                    boolean isBreak = false;
                    for (ProductSpecModel productSpecModel : allProductSpecList) {
                        // Spec items are filled from the stored JSON on demand, so the inner loop
                        // has items to compare. This changes the models in the caller's list.
                        if (productSpecModel.getSpecItemList() == null || productSpecModel.getSpecItemList().isEmpty()) {
                            productSpecModel.parseWithJSON();
                        }
                        if (productSpecModel.getSpecId() == langInfo.getSpecTempId()) {
                            break;
                        }
                        // 取该规格中最后一个匹配的规格项
                        for (SpecItemModel specItemModel : productSpecModel.getSpecItemList()) {
                            if (specItemModel.getRelateDetailTempId() == langInfo.getDetailTempId()) {
                                relateId = specItemModel.getDetailTempId();
                                relateParentId = specItemModel.getRelateDetailTempId();
                                isBreak = true;
                            }
                        }

                        if (isBreak) {
                            break;
                        }
                    }

                }

                Map<Integer, LanguageInfoModel> productLangTypeMap;
                if (result.containsKey(relateId)) {
                    productLangTypeMap = result.get(relateId);
                } else {
                    productLangTypeMap = new HashMap<>();
                    result.put(relateId, productLangTypeMap);
                }

                //商品规格名称
                handleProductLanguage(productLangTypeMap, LanguageInfoModel.LanguageInfoType.SPEC_NAME, relateId, relateParentId, langInfo.getLang(), langInfo.getSpecName());
                //商品规格属性
                handleProductLanguage(productLangTypeMap, LanguageInfoModel.LanguageInfoType.SPEC_DETAIL_NAME, relateId, relateParentId, langInfo.getLang(), langInfo.getDetailName());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 同步第三方订单号
     */
    public void offlineSyncOrderNo(String thirdOrderNo, long orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("thirdOrderNo", thirdOrderNo);
        httpParams.put("orderNo", Long.valueOf(orderNo));
        // Whether this request may be handled offline follows the app-wide offline flag.
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(HttpUri.OFFLINE_SYNC_ORDER_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取商品库存
     */
    @Override
    public HttpStatus<List<ChangeProductCountParams.CountProduct>> productCountList(
            ChangeProductCountParams changeProductCountParams) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, changeProductCountParams);
        // The stock query is never sent as a long request, and its log output is enabled.
        httpParams.longRequest = false;
        httpParams.showLog = true;
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.GET_GOODS_STOCK, httpParams);
        if (httpStatus.success) {
            List<ChangeProductCountParams.CountProduct> list = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // optLong gives 0 for a missing goodsId, and optDouble gives NaN for a missing
                    // goodsCount.
                    list.add(new ChangeProductCountParams.CountProduct(Long.valueOf(jsonObject.optLong("goodsId")),
                            Double.valueOf(jsonObject.optDouble("goodsCount"))));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = list;
        }
        return httpStatus;
    }

    /**
     * 重置会员密码
     */
    public void findNewPwd(FindVipPwdParams data, final OnDataListener listener) {
        HttpUtils.asyncWithUri(HttpUri.FIND_NEW_VIP_PWD,
                HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), data), new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                        if (listener != null) {
                            listener.callBack(httpStatus);
                        }
                    }
                });

    }

    /**
     * 存酒
     */
    public void keepWine(KeepWineParams keepWineParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, keepWineParams);
        HttpUtils.asyncWithUri(HttpUri.KEEP_WINE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    WineStoreRecordModel wineStoreRecordModel = null;
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        // Only the first record of the array is used. An empty array gives obj
                        // null while success stays true.
                        if (jsonArray.length() > 0) {
                            wineStoreRecordModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(0), WineStoreRecordModel.class);
                        }
                        httpStatus.obj = wineStoreRecordModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }


    /**
     * 查询客户已有卡包
     */
    public void getUserCardList(String orderNo, String openid, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Both values go in as sign parameters rather than plain ones.
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.putSignParam("openId", openid);
        HttpUtils.asyncWithUri(HttpUri.GET_USER_CARD_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On a parse failure obj becomes null while success stays true.
                if (httpStatus.success) {
                    UserCardModel userCardModel = null;
                    try {
                        userCardModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), UserCardModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = userCardModel;
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 短信验证码
     * @param phone 验证手机号
     * @param smsCode 验证码
     * @param listener
     */
    public void verifySmsCode(String phone, String smsCode, OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_SMS_CODE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 短号查询手机号
     * @param shortPhone 短号
     * @param onDataListener
     */
    public void queryByShortPhone(String shortPhone, final OnDataListener<List<QueryShortPhoneVipInfoModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("shortPhone", shortPhone);
        HttpUtils.asyncWithUri(HttpUri.QUERY_BY_SHORYT_PHONE, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    // On success rsp.obj becomes a List of QueryShortPhoneVipInfoModel.
                    rsp.obj = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<QueryShortPhoneVipInfoModel>>() {
                    });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 获取酒柜位置
     * @param listener
     */
    public void loadKeepWinePositionList(final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_POSITION, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if(rsp.success){
                    // If the array cannot be parsed, success stays true and rsp.obj keeps the raw
                    // response text, so listeners can receive either a String or a List.
                    try {
                        JSONArray array = new JSONArray(rsp.obj.toString());
                        List<KeepWinePositionModel> data = new ArrayList<>();
                        for(int i = 0;i < array.length();i++){
                            KeepWinePositionModel model = ObjectJsonMapper.parseJsonObject(array.optString(i),KeepWinePositionModel.class);
                            data.add(model);
                        }
                        rsp.obj = data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(listener != null){
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 取酒接口
     * @param params
     * @param listener
     */
    public void takeWine(TakeWineParams params,final OnDataListener listener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams httpParams1 = HttpUtils.getHttpParamJSON(httpParams,params);
        HttpUtils.asyncWithUri(HttpUri.TAKE_WINE, httpParams1, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                boolean success = rsp.success;
                if(listener != null){
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 获取验证码
     *
     * @param phone    手机号
     * @param listener
     */
    public void getSmsCode(final String phone, final OnDataListener listener) {
        // Defaults sendType to "normal".
        getSmsCode(phone,"normal",listener);
    }

    /**
     * 按发送类型获取验证码
     * @param phone
     * @param sendType
     * @param listener
     */
    public void getSmsCode(final String phone,String sendType, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone", phone);
        params.put("sendType", sendType);
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 新增存酒柜子
     * @param cabinetNameList 柜字符串
     * @param listener
     */
    public void createWinePlace(List<String> cabinetNameList,final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cabinetNameList", cabinetNameList);
        HttpUtils.asyncWithUri(HttpUri.CREATE_WINE_CABINET, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    // On success rsp.obj becomes the updated list of cabinet positions.
                    rsp.obj = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                // The listener runs while the loading dialog is still showing; the dialog is
                // closed only afterwards.
                if (listener != null) {
                    listener.callBack(rsp);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 删除寄存柜位
     * @param cabinetNo 柜位号
     * @param listener
     */
    public void deleteWinePlace(int cabinetNo,final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cabinetNo", cabinetNo);
        HttpUtils.asyncWithUri(HttpUri.DETELE_WINE_CABINET, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    rsp.obj = ObjectJsonMapper.parseJsonList(rsp.obj.toString(), new TypeToken<List<KeepWinePositionModel>>() {
                    });
                }
                // Same order as in createWinePlace: callback first, then dismiss.
                if (listener != null) {
                    listener.callBack(rsp);
                }
                ActivityManager.getInstance().dismissDialog();
            }
        });
    }

    /**
     * 发送验证码
     * @param phone
     * @param listener
     */
    public void getCheckCode(String phone,final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone", phone);
        // Uses the same endpoint as getSmsCode but sends no sendType.
        HttpUtils.asyncWithUri(HttpUri.GET_SMS_CODE, params, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }


//  //////////////////////////////////// 商品相关接口 ///////////////////////////////////////////////

    /**
     * 商品分类 列表
     *
     * @param productType
     * @return
     */
    @Override
    public HttpStatus<List<ProductModel>> productList(long productType) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.addGoodsParams(params);
        params.showLog = true;
        // This is a blocking call; the result is returned directly instead of through a listener.
        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST, params);
        if (rsp.success) {
            List<ProductModel> data = new ArrayList<>();
            // A failure partway through keeps the items parsed so far. On success rsp.obj is
            // always a List, possibly empty.
            try {
                JSONArray array = new JSONArray(rsp.obj.toString());
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.opt(i);
                    String json = o.toString();
                    ProductModel m = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    // Each model keeps its own raw JSON next to the mapped fields.
                    m.setJson(json);
                    data.add(m);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            rsp.obj = data;
        }
        return rsp;
    }

    /**
     * 商品属性列表
     *
     * @param productId
     * @return
     */
    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(long productId) {
        HttpParams params = HttpUtils.getHttpParams();
        // The id is sent as a string.
        params.put("goodsId", "" + productId);
        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, params);
        if (rsp.success) {
            List<ProductSpecModel> data = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(rsp.obj.toString());
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.opt(i);
                    String json = o.toString();
                    ProductSpecModel m = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
                    m.setJson(json);
                    data.add(m);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            rsp.obj = data;
        }
        return rsp;
    }

    /**
     * 商品分类 商品属性列表
     *
     * @param goodsIdList
     * @return
     */
    @Override
    public HttpStatus<List<ProductSpecModel>> productSpecList(List<Long> goodsIdList) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("goodsIdList", goodsIdList);
        HttpUtils.addGoodsParams(params);
        // The batched overload sets its own read timeout of 45; the single-id overload keeps
        // whatever getHttpParams provides.
        params.readTimeOut = 45;
        HttpStatus rsp = HttpUtils.syncWithUri(HttpUri.PRODUCT_SPEC_LIST, params);
        if (rsp.success) {
            List<ProductSpecModel> data = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(rsp.obj.toString());
                for (int i = 0; i < array.length(); i++) {
                    Object o = array.opt(i);
                    String json = o.toString();
                    ProductSpecModel m = ObjectJsonMapper.parseJsonObject(json, ProductSpecModel.class);
                    m.setJson(json);
                    data.add(m);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            rsp.obj = data;
        } else {
            XLog.e("productSpecList goodsIdList=" + goodsIdList + " 获取商品属性信息异常");
        }
        return rsp;
    }

    /**
     * 更新 商品分类数据
     *
     * @param timestamp
     * @return
     */
    @Override
    public HttpStatus<List<ProductModel>> productUpdate(String timestamp) {
        // A null timestamp is sent as an empty string, so lastUpdTimeStr is always present. The
        // response is returned without parsing.
        if (timestamp == null) {
            timestamp = "";
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("lastUpdTimeStr", timestamp);
        HttpUtils.addGoodsParams(params);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_UPDATE, params);
        return httpStatus;
    }

    /**
     * 更新商品图片
     *
     * @param listener
     */
    @Override
    public void productPicZip(final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_PIC_ZIP, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if (rsp.success) {
                    // On success rsp.obj becomes a single FileModel.
                    FileModel model = ObjectJsonMapper.parseJsonObject(rsp.obj.toString(), FileModel.class);
                    rsp.obj = model;
                }
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 开台接口（重餐饮）
     */
    public void saasOpenDesk(boolean forceOpenTable,final DeskInfoModel deskInfoModel, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        // deskInfoModel is dereferenced before the request, so it must not be null.
        params.put("tableTalvatiaId", deskInfoModel.getTermId());
        params.put("tableTermName", deskInfoModel.getTableNm());
        params.put("guestsCount", deskInfoModel.getCurSeatNum());
        params.put("forceOpenTable", forceOpenTable);
        params.put("depositAmt", deskInfoModel.getDepositAmt());
        params.put("eatEndTime", deskInfoModel.getEatEndTime());
        params.put("tableMemo", deskInfoModel.getTableMemo());
        // Order mode and detail standards are sent only when detailStandardList is set; the order
        // mode is looked up by the desk's area id.
        if (deskInfoModel.detailStandardList != null) {
            params.put("orderModel", DeskStateManager.getInstance().getEatingModelByAreaId(deskInfoModel.getAreaId()));
            params.put("detailStandardList", DetailStandardModel.toJSONArray(deskInfoModel.detailStandardList));
        }
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE; // 是否支持离线使用
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_OPEN_DESK, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The server reply only supplies the open time. The order fields and states are
                // reset locally and saved before the listener runs, so local storage matches the
                // newly opened table.
                if (rsp.success) {
                    try {
                        DeskInfoModel m2 = ObjectJsonMapper.parseJsonObject(rsp.obj.toString(),DeskInfoModel.class);
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setThirdOrderNo("");
                        deskInfoModel.setOrderAmt(0L);
                        deskInfoModel.setTableState("01");
                        deskInfoModel.setIsOrderLocked("0");
                        deskInfoModel.setOpenTm(m2.getOpenTimeStr());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        rsp.obj = deskInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        rsp.success = false;
                    }
                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 清台
     * @param deskInfoModel
     * @param listener
     */
    public void saasClearDesk(final DeskInfoModel deskInfoModel, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("tableTalvatiaId", deskInfoModel.getTermId());
        params.put("tableTermName", deskInfoModel.getTableNm());
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE; // 是否支持离线使用
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The dialog is closed before the local reset, so it is dismissed whether the
                // reset succeeds or not.
                ActivityManager.getInstance().dismissDialog();
                if (rsp.success) {
                    try {
                        // The desk is reset in place and saved, so the caller's model and the
                        // local record both show the cleared state.
                        deskInfoModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        rsp.success = false;
                    }
                }
                if (listener != null) listener.callBack(rsp);
            }
        });
    }

    /**
     * 获取存酒记录
     * @param phone
     * @param listener
     */
    public void getKeepWineRecords(String phone, final OnDataListener listener){
        HttpParams params = HttpUtils.getHttpParams();
        params.put("phone",phone);
        HttpUtils.asyncWithUri(HttpUri.GET_KEEP_WINE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus rsp) {
                if(rsp.success){
                    // Same handling as loadKeepWinePositionList: a parse failure leaves the raw
                    // text in rsp.obj with success still true.
                    try {
                        JSONArray array = new JSONArray(rsp.obj.toString());
                        List<WineStoreRecordModel> data = new ArrayList<>();
                        for(int i = 0;i < array.length();i++){
                            WineStoreRecordModel model = ObjectJsonMapper.parseJsonObject(array.optString(i),WineStoreRecordModel.class);
                            data.add(model);
                        }
                        rsp.obj = data;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if(listener != null){
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 查询商户支持的外币
     * @param onDataListener
     */
    public void getShopCurrencyList(final boolean showLoad,final OnDataListener<List<CurrencyModel>> onDataListener){
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SHOP_CURRENCY_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if(showLoad){
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if(rsp.success){
                    // Only the raw text of a successful reply is cached under
                    // "getShopCurrencyList"; rsp.obj reaches the listener unparsed.
                    SharedPreferencesUtil.put("getShopCurrencyList",rsp.obj.toString());
                }else{
                    SharedPreferencesUtil.get("getShopCurrencyList",null);
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                // The dismiss is paired with the showDialog in onHttpStart and depends on the same
                // showLoad flag.
                if(showLoad){
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) onDataListener.callBack(rsp);
            }
        });
    }

    /**
     * 查询终端状态（重餐饮）
     */
    public void saasDeskState(final OnDataListener listener) {
        // A null termId refreshes every table.
        saasDeskState(null,listener);
    }

    /**
     * 查询终端状态（重餐饮）
     *
     * @param termId 单独刷新指定的一桌
     */
    public void saasDeskState(String termId, final OnDataListener listener) {
        final HttpParams params = HttpUtils.getHttpParams();
        // An empty termId is treated like null and refreshes all tables.
        boolean carryId = !TextUtils.isEmpty(termId);
        if (carryId) {
            params.put("tableTalvatiaId", termId);
        }
        // On the very first load there are no local tables to fall back on, so the offline flag
        // also controls whether stored rows can stand in for a server answer.
        if (SqliteProductManager.getInstance().findDeskInfoList().isEmpty()) {
            // 数据库里 第一次（从未同步过桌台）加载桌台就不能使用离线数据
            params.offlineRequest = false;
        } else {
            // 已有桌台数据时按配置决定是否使用离线数据
            params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        }

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_QUERY_DESK_STATE, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            // Parsing and database writes happen here, before onResponse, so the listener receives
            // models that are already stored.
            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (!rsp.success || rsp.obj == null) {
                    return;
                }
                try {
                    String sub = rsp.obj.toString();
                    List<DeskInfoModel> itemList = new ArrayList<>();
                    JSONArray array = new JSONArray(sub);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        // Only tables that already have a local record are refreshed; rows whose
                        // tableTalvatiaId is unknown locally are skipped and do not appear in the
                        // result.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(item.optString("tableTalvatiaId"));
                        if (deskInfoModel == null) {
                            continue;
                        }
                        deskInfoModel.loadInfo(item);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        itemList.add(deskInfoModel);
                        // When a single table was requested, rsp.obj becomes the matched model and
                        // DeskStateManager is updated with it; if several rows match, the last one
                        // wins.
                        if (carryId) {
                            rsp.obj = deskInfoModel;
                            DeskStateManager.getInstance().updateDeskModel(deskInfoModel, true);
                        }
                    }
                    // For a full refresh rsp.obj is always a list, possibly empty. With a termId
                    // and a non-empty array but no local match, rsp.obj keeps the raw response
                    // text.
                    if (!carryId) {
                        rsp.obj = itemList;
                    }
                    // An empty array for a specific termId means the server does not know that
                    // table, so the call is turned into a failure with a readable message.
                    if (array.length() == 0 && carryId) {
                        rsp.success = false;
                        rsp.msg = I18nUtils.getString(R.string.zhuo_tai_zhong_duan_bu_cun_zai_dqing_jian_cha);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.i("  saasDeskState  异常错误 : " + e.getMessage());
                    rsp.success = false;
                }
            }
            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 查询绑定终端（重餐饮）
     */
    public void saasQueryBindDesk(final OnDataListener listener) {
        final HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_QUERY_BIND_DESK, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
                if (!rsp.success || rsp.obj == null) {
                    return;
                }
                try {
                    String sub = rsp.obj.toString();
                    JSONArray array = new JSONArray(sub);
                    List<String> tmpList = new ArrayList<>();
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jb = array.optJSONObject(i);
                            String termId = jb.optString("termId");
                            tmpList.add(termId);
                        }
                    }
                    // A non-empty list is saved as JSON under "padBindDeskIds". An empty result
                    // removes the key, so no previous binding is left behind.
                    if(tmpList.size() > 0){
                        SharedPreferencesUtil.put("padBindDeskIds", GsonUtils.toJson(tmpList));
                    } else {
                        SharedPreferencesUtil.remove("padBindDeskIds");
                    }
                    // On success the listener receives a List of termId strings, possibly empty.
                    rsp.obj = tmpList;
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception message is appended to the generic error text.
                    rsp.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu) + e.getMessage();
                    rsp.success = false;
                }
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }

    /**
     * 绑定或解绑商户的桌台接口（重餐饮）
     *
     * @param isBind
     * @param termIdList
     * @param listener
     */
    public void saasBindDesk(boolean isBind, final List<BindDeskModel> termIdList, final OnDataListener listener) {
        HttpParams params = HttpUtils.getHttpParams();
        List<Map<String, String>> deskTerms = new ArrayList<>();
        // termIdList must not be null. An empty list sends an empty array. Each entry carries only
        // termId and tmSerialNo.
        for (int i = 0; i < termIdList.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("termId", termIdList.get(i).getTermId());
            map.put("tmSerialNo", termIdList.get(i).getTmSerialNo());
            deskTerms.add(map);
        }
        // Only one of the two keys is sent per call, chosen by isBind.
        if (isBind) {
            params.put("bindtableTalvatiaIdList", deskTerms);
        } else {
            params.put("unbindTableTalvatiaIdList", deskTerms);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BIND_DESK, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus rsp) {
                super.onParseRspData(rsp);
            }

            @Override
            public void onResponse(HttpStatus rsp) {
                if (listener != null) {
                    listener.callBack(rsp);
                }
            }
        });
    }


    /**
     * Reports the host of every network printer that has a device model, keyed by its terminal id.
     * When no printer qualifies, or reading them throws, it returns without ever calling the
     * listener.
     */
    public void netTicketUpdateAll(final OnDataListener onDataListener) {
        NetTicketUpdateParams ticketUpdateParams;
        try {
            Collection<NetworkTicketPrint> values = SSDeviceManager.getInstance().getNetTicketActions().values();
            ticketUpdateParams = new NetTicketUpdateParams();
            ticketUpdateParams.setPrintTermList(new ArrayList<>(values.size()));
            for (NetworkTicketPrint ticketPrint : values) {
                if (ticketPrint.getPrintDeviceModel() != null) {
                    //拼接实体
                    ticketUpdateParams.getPrintTermList().add(new NetTicketUpdateParams.PrintTermInfoReq(ticketPrint.getPrintDeviceModel().getTmTalvatiaId(), ticketPrint.getHost()));
                }
            }
            if (ticketUpdateParams.getPrintTermList().isEmpty()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        HttpParams params = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), ticketUpdateParams);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PRINT_DEVICE_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void saasCreateOrder(final OrderParams orderParams, final OnDataListener onDataListener) {
        saasCreateOrHandleOrder(orderParams, false, onDataListener);
    }

    public void saasCreateOrHandleOrder(final OrderParams orderParams, final boolean isHandleErrorOrder, final OnDataListener onDataListener) {
        final HttpParams httpParams = HttpUtils.getHttpParams(orderParams.getOrderCashierId());
        // The header uses the order's cashier id, while the pay cashier is always the logged-in
        // user.
        orderParams.setPayCashierId(LoginCtrl.getInstance().getUserModel().getCashierId());
        httpParams.put("mergeCouponFlag", "1");
        httpParams.put("orderDisChange", "1");
        httpParams.offlineRequest = true;
        boolean isPledge = "00".equals(orderParams.getCashPledgeOrder());

        HttpUri httpUri = HttpUri.SAAS_CREATE_ORDER;

        boolean isHeavyOrder = orderParams.isHeavy();

        // A pre-order takes this branch even when it is also heavy, so the heavy multi-create
        // route applies only to non-pre-orders.
        if (orderParams.isPreOrder()) {
            httpUri = HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE;
            OrderModel cartModel = CartHelps.orderParmsToOrderModel(orderParams);
            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderParams.getTableTalvatiaId());
            //吧台业务进行服务费的叠加
            List<OrderParams.ProductParam> productParams = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(cartModel, deskInfoModel, null, false);
            if (productParams != null) {
                // Service-fee lines for the bar desk are appended to the caller's detailList.
                // Calling this twice with the same params would add them twice.
                orderParams.detailList.addAll(productParams);
            }
            long pledgeOrderNo = CartHelps.getTableDepositOrderNo(orderParams.getTableTalvatiaId());
            orderParams.setCashPledgeOrderNo(pledgeOrderNo);
            // Part payment is flagged "1" only when the table's deposit order number exceeds 100.
            // Otherwise it is cleared to an empty string, overwriting any value the caller set.
            orderParams.setPartPay(pledgeOrderNo > 100 ? "1" : "");
        } else {
            boolean isPartPay = "1".equals(orderParams.getPartPay());
            boolean isMember = orderParams.getPlaceOrderMemberDisReqData() != null || orderParams.getGroupPayReqData() != null;
            if (isHeavyOrder) {
                httpUri = HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE;
                // Multi-create and light create must go online, so the offline flag set earlier is
                // cleared for them. Default create and pre-create stay offline-capable.
                httpParams.offlineRequest = false;
            } else if (!isPledge && (isMember || isPartPay)) {
                httpUri = HttpUri.SAAS_LIGHT_CREATE_ORDER;
                httpParams.offlineRequest = false;
            }
        }

        // The body is built only here, after payCashierId, detailList, the deposit number and
        // partPay have all been changed above. Moving this earlier would send stale values.
        HttpUtils.getBaseParamJSON(httpParams, orderParams);
        final HttpUri finalHttpUri = httpUri;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (orderParams.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    OrderModel orderModel = null;
                    try {
                        String obj = httpStatus.obj.toString();
                        orderModel = ObjectJsonMapper.parseJsonObject(obj, OrderModel.class);
                        orderModel.setJson(obj);
                        // Applied only to pre-create responses.
                        if (HttpUri.SAAS_HEAVY_ORDER_PRE_CREATE == finalHttpUri) {
                            ConstHelps.isBarBusiOrder(orderModel);
                        }
                        if (finalHttpUri == HttpUri.SAAS_HEAVY_ORDER_MULTI_CREATE) {
                            orderModel.isConfirmOrder = true;
                            //电子单，且已支付，直接打印
                            if (orderParams.isAllBefourPay()) {
                                // An electronic order that is fully paid before submission is
                                // always printed. This mutates the caller's orderParams.
                                orderParams.doNotPrint = false;
                            }
                        }
                        if (orderParams.doNotPrint) {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        } else {
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        }
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasCreateOrHandleOrder  异常错误 : " + e.getMessage());
                        httpStatus.success = false;
                    }

                    //针对桌台信息的更新
                    try {
                        // The desk update also runs when the block above failed after orderModel
                        // was assigned. Credit orders never touch the desk. Done orders reset it,
                        // and the rest mark it "02" with this order's numbers and amount.
                        if (orderParams.isHeavy() && orderModel != null && !orderModel.isCreditOrder()) {
                            DeskInfoModel deskInfoModel = SqliteProductManager.getInstance()
                                    .findDeskInfo(orderParams.getTableTalvatiaId());
                            if (deskInfoModel != null) {
                                if (orderModel.isDoneOrder()) {
                                    deskInfoModel.reset();
                                } else {
                                    deskInfoModel.setOrderNo(orderModel.getOrderNo());
                                    deskInfoModel.setThirdOrderNo(orderModel.getThirdOrderNo());
                                    deskInfoModel.setTableState("02");
                                    deskInfoModel.setOrderAmt(orderModel.getCashierDisAmt());
                                    deskInfoModel.setEatingModel(orderModel.getOrderModel());
                                    deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                                    deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                                }
                                SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                                DeskStateManager.getInstance().updateDeskModelUseAmt(deskInfoModel);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Pairs with the dialog shown in onHttpStart, gated on the same flag.
                if (orderParams.showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void sendSyncTableInfo(String tableTalvatiaId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", tableTalvatiaId);
        httpParams.mustOffline();
        HttpUtils.asyncWithUri(HttpUri.OFFLINE_SEND_SYNC_TABLE_INFO, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                OrderModel orderModel = null;
                try {
                    if (httpStatus.success) {
                        orderModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderModel.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.tong_bu_ding_dan_chu_li_shu_ju_yi_chang_dqing_shao_hou_zhong_shi);
                }
                // Always replaced: obj is null when the request failed or parsing threw.
                httpStatus.obj = orderModel;
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    private void parseOrderInfo(OrderModel lastModel, HttpStatus status, boolean saveNoCheck, boolean save, int request) {
        if (status.success) {
            try {


                String json = status.obj.toString();

                OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                boolean isSinglePrint = request == 1; // 推送触发
                String orderNo = orderModel.getOrderNoStr();
                orderModel.setHasPckList(true);
                orderModel.setJson(json);
                orderModel.getActionId();
                // Runs before any early return, so the stored error info is cleared even when the
                // order is only saved unchecked or not saved at all.
                SqliteProductManager.getInstance().deleteErrorInfoById(orderModel.getActionId());
                boolean isHeavyOrder = orderModel.isHeavyOrder();
                boolean isCanClose = orderModel.isCancelOrder();
                boolean isBarOrder = ConstHelps.isBarBusiOrder(orderModel);
                orderModel.isCellOrder();
                boolean isCreditOrder = orderModel.isCreditOrder();// 是否信用支付类型
                boolean isWaitCredit = orderModel.isCreditPayWait(); // 是否为等待信用支付结果
                boolean hasPercket = true;
                if (isCreditOrder) {
                    hasPercket = isWaitCredit;
                }

                if (isHeavyOrder) {
                    // Tickets of finished or cancelled heavy orders are deleted before the
                    // saveNoCheck shortcut, so that path removes them too.
                    if (orderModel.isDoneOrder() || isCanClose) { // 订单完成 关闭
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(orderModel.getActionId());
                    }
                }
                // Stores the order and returns before any print, voice or desk handling.
                if (saveNoCheck) {
                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    status.obj = orderModel;
                    return;
                }


                // When the caller gives no previous model, the stored copy found by action id
                // decides whether the order counts as local.
                if (lastModel == null) {
                    lastModel = SqliteProductManager.getInstance().findOrder(orderModel.getActionId());
                }

                boolean hasLocal = lastModel != null;

                // 重型订单 本地已存在时 校验是否需要处理
                boolean isnotError = true;
                if (isHeavyOrder && hasLocal && status.offlineRequest == false) {
                    // Processing continues only when the stored and incoming update times match,
                    // or when the multi-pay total, order version or offline order version differ.
                    // Otherwise the update is returned unsaved. Offline responses skip this check.
                    isnotError = lastModel.getRecUpdTm().equals(orderModel.getRecUpdTm())
                            || lastModel.getMultiTotalPayAmt() != orderModel.getMultiTotalPayAmt()
                            || lastModel.getOrderVersion() != orderModel.getOrderVersion()
                            || lastModel.getOfflineOrderVersion() != orderModel.getOfflineOrderVersion();
                }

                // With save false the parsed model is handed back but never written to the
                // database.
                if (isnotError == false || save == false) {
                    status.obj = orderModel;
                    return;
                }

                // State "02" is treated as paid throughout this method.
                boolean isPaidOrder = orderModel.getOrderState().equals("02");

                boolean isWaitOrder = hasLocal && lastModel.isCanPay();// 等待中订单标识 【本地存储】

                boolean isPrintBack;
                boolean newOrderVoice;
                String cType = orderModel.getChannelType();
                // A null channel type makes the String switch throw NullPointerException, which
                // the catch below turns into a failed status.
                switch (cType) {
                    case "03":
                        if (orderModel.getOrderState().equals("00")) {
                            isPrintBack = false;
                            newOrderVoice = false;
                        } else {
                            // Each of these flags requires no local copy, so for any state other
                            // than "00" the voice flag works out to true exactly when the order is
                            // not stored locally.
                            boolean isNewPaid = hasLocal == false && isPaidOrder;
                            boolean isWCOrder = hasLocal == false && orderModel.getOrderState().equals("03");
                            boolean isNewAdmit = hasLocal == false && orderModel.getOrderState().equals("05");
                            newOrderVoice = !(hasLocal && isNewPaid == false && isWCOrder == false && isNewAdmit == false);
                            isPrintBack = isWCOrder
                                    || hasLocal && lastModel.getOrderState().equals("02") && orderModel.getOrderState().equals("03");

                            XLog.i(orderNo + "  美团下单 打印 ：" + isPrintBack + " 语音播报 ：  " + newOrderVoice
                                    + "  hasLocal ： " + hasLocal);
                        }
                        break;
                    case "04":
                    case "02":
                        if (orderModel.getOrderState().equals("00")) {
                            isPrintBack = false;
                            newOrderVoice = false;
                        } else {
                            boolean isGetOrder = orderModel.getOrderState().equals("03");
                            boolean isReceive = orderModel.getOrderState().equals("04");
                            newOrderVoice = hasLocal == false && (isPaidOrder || isGetOrder || isReceive);
                            isPrintBack = hasLocal == false && (isGetOrder || isReceive)
                                    || hasLocal && lastModel.getOrderState().equals("02") && isGetOrder;

                            XLog.i(orderNo + "  美团聚宝盆 ==  打印 ："
                                    + isPrintBack + " 语音播报 ：  " + newOrderVoice + "  isGetOrder ："
                                    + isGetOrder + " hasLocal  ： " + hasLocal + " isReceive ： " + isReceive);

                            // 已支付订单 按设置自动接单
                            if (isPaidOrder && (SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && "02".equals(cType)
                                    || SSAppConfig.getSpShopInfoConfig().isAutoOrderMT() && "04".equals(cType))) {
                                orderHandle(orderModel, true, "01", new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus status) {
                                    }
                                });
                            }
                        }
                        break;
                    case "01":

                        if (isHeavyOrder) {
                            boolean isFinish = (hasLocal && lastModel.isDoneOrder() == false && orderModel.isDoneOrder()) || (hasLocal == false && orderModel.isDoneOrder());
                            isPrintBack = isFinish;

                            // A heavy order finished on another terminal may still print but gives
                            // no voice.
                            if (isFinish && orderModel.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId()) == false) {
                                // 非本机端结束
                                newOrderVoice = false;
                            } else
                                newOrderVoice = isFinish;
                        } else {

                            isPrintBack = hasLocal && "01".equals(lastModel.getOrderState()) && orderModel.isNotPay() == false;
                            newOrderVoice = isPrintBack;
                        }

                        if (orderModel.isCreditPayDone()) { // 信用已付款
                            // A completed credit payment overrides both flags. They are set only
                            // for pushed orders (request 1) that are new locally or whose stored
                            // copy was still waiting on credit.
                            newOrderVoice = isPrintBack = isSinglePrint && (hasLocal == false || lastModel.isCreditPayWait());
                        }

                        XLog.i(I18nUtils.getString(R.string.shou_yin_ji_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo
                                + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + orderModel.getOrderState()
                                + I18nUtils.getString(R.string.nda_yin_b) + isPrintBack + " \nhasLocal：" + hasLocal
                                + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + newOrderVoice + " \nisWaitOrder：" + isWaitOrder
                                + " \n=================== ");

                        break;
                    default:
                        if (isHeavyOrder) {
                            isPrintBack = (hasLocal && lastModel.isDoneOrder() == false && orderModel.isDoneOrder()) || (hasLocal == false && orderModel.isDoneOrder());
                            newOrderVoice = isPrintBack;
                        } else {
                            // 未进行小程序订单订阅时
                            boolean isWechatGoAutoPay = SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() == false && isPaidOrder;
                            boolean canNotice = hasLocal == false || isWaitOrder;

                            // 已进行小程序订单订阅
                            boolean is_Charge = canNotice && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                    && orderModel.getOrderState().equals("03");

                            boolean is_Cancel = canNotice && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                    && (orderModel.getOrderState().equals("05") || orderModel.getOrderState().equals("04"));

                            isPrintBack = is_Charge || is_Cancel;
                            // No voice for an unpaid order, or for a stored order when none of the
                            // payment, charge or cancel triggers apply.
                            newOrderVoice = !(hasLocal && isWechatGoAutoPay == false && is_Charge == false && is_Cancel == false
                                    || orderModel.isNotPay());

                            XLog.i(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo
                                    + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + orderModel.getOrderState()
                                    + I18nUtils.getString(R.string.nda_yin_b) + isPrintBack + " \nhasLocal：" + hasLocal
                                    + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + newOrderVoice + " \nisWaitOrder：" + isWaitOrder + I18nUtils.getString(R.string.nben_di_she_zhi_isautoorderwxminib) + SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                    + " \n isAutoComplete：" + SSAppConfig.getSpShopInfoConfig().isAutoComplete()
                                    + " \n=================== ");
                        }
                        break;
                }

                // 可打印时 判定由哪台设备打印
                if (isPrintBack) {
                    // Orders from FyMinApp channels print only on the shop's default device. Heavy
                    // orders are judged by their meal-confirm channel, others by their channel
                    // type. Every other order prints only on the terminal whose id matches the
                    // order's terminal.
                    if (isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(orderModel.getMealConfirmChannel())
                            || isHeavyOrder == false && DataConstants.ChannelType.FyMinApp.contains(orderModel.getChannelType())) {
                        isPrintBack = LoginCtrl.getInstance().getUserModel().isDefaultDevice();
                        XLog.i(" 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId()
                                + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                    } else {
                        isPrintBack = orderModel.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());
                    }
                }

                boolean filtOrder;
                if (orderModel.isThirdOrder() || orderModel.isFyThirdOrder()) {
                    // 外卖订单处理
                    filtOrder = hasLocal && DataConstants.OrderStatus.thirdRefundStates.contains(orderModel.getOrderState());
                } else {
                    filtOrder = hasLocal && lastModel.getOrderState().equals("99")
                            && orderModel.getOrderState().equals("99");
                }

                // Pushed orders on the desk project never print or speak, and are never filtered.
                if (LMAppConfig.isDeskProject() && request == 1) {
                    XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
                    isPrintBack = false;
                    newOrderVoice = false;
                    filtOrder = false;
                    hasPercket = false;
                }

                XLog.i("该设备  print ： " + isPrintBack + "  newOrderVoice ： " + newOrderVoice + "  isPrintBack : " + hasPercket);
                orderModel.needPrint = isPrintBack;
                orderModel.newOrderVoice = newOrderVoice;
                orderModel.isThirdOrder();

                DeskInfoModel info;
                if (filtOrder == false) {// 排除外卖重复推送订单
                    orderModel.useDeskPrint = isSinglePrint;
                    // Only heavy orders with a table id touch desk state. Everything else leaves
                    // info null.
                    if (isHeavyOrder && orderModel.getTableTalvatiaId().length() > 0) {
                        info = orderInfoUpdateDeskInfo(lastModel, orderModel);
                        // For bar orders, printing is suppressed when no desk info came back or
                        // the order is not done.
                        if (isBarOrder == false) {
                            if (orderModel.newOrderVoice && info != null
                                    && DataConstants.ChannelType.FyMinApp.contains(orderModel.getMealConfirmChannel())) {
                                EventBus.getDefault().post(new NotifyMessage("【" + orderModel.getDeskName() + "】" +
                                        ConfigResHelper.getString(R.string.dialog_desk_hint
                                                , StringHelp.formatSymbolMoneyFen(orderModel.displayPayAmt()))));
                            }
                            if (hasLocal && lastModel.isCancelOrder() == false) {
                            }
                            boolean useDeskPrint = orderModel.useDeskPrint;
                        } else if (info == null || orderModel.isDoneOrder() == false) {
                            // 吧台订单 桌号信息不存在或未完成时不打印
                            orderModel.needPrint = false;
                        }
                    } else {
                        info = null;
                    }

                    // Runs for any unfiltered order with dishes still awaiting confirmation,
                    // whatever the print and voice flags are.
                    if (orderModel.getNotConfirmDishCount() > 0) {
                        VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                    }
                } else {
                    info = null;
                }



                // Reached by filtered orders as well. Filtering only skips the desk update and the
                // wait-confirm prompt.
                VoiceSpeaker.getInstance().speak(orderModel);
                // 主动退款 语音播报
                if (orderModel.isCustomerCancel()) {
                    VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                    OrderManager.getInstance().sendRefundConfirmMsg();
                }

                // The order is saved before the desk model is updated.
                SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                if (info != null) {
                    DeskStateManager.getInstance().updateDeskModel(info);
                }
                status.obj = orderModel;

            } catch (Exception e) {
                XLog.e("DataManager getOrderInfo 订单详情解析失败", e);
                status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                status.success = false;
            }
        } else {
            // Failed responses are handed to the shared HTTP error handling and nothing is stored.
            ActivityManager.getInstance().handleHttpError(status);
        }
    }

    /**
     * 订单更新 桌号订单信息
     */
    public void orderUpdateCountProduct(final DeskInfoModel info, final OrderModel orderModel, ProductDiscountParams discountParams, final OnDataListener<OrderModel> onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_UPDATE_COUNT;
        HttpParams params = HttpUtils.getHttpParams();
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        params.putSignParam("orderNo", discountParams.getOrderNo() + "");
        params.put("thirdOrderNo", discountParams.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(params, orderModel);
        HttpUtils.getHttpParamJSON(params, discountParams);
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                // Closes the dialog opened in onHttpStart on every response, success or failure.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (model != null) {
                            model.setJson(json);
                            // The desk amount follows the cashier discount amount of the returned
                            // order.
                            info.setOrderAmt(model.getCashierDisAmt());
                        }

                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        status.obj = model;
                    } catch (Exception e) {
                    }

                    // The desk info is saved on every successful response, even when parsing above
                    // threw.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(info);
                }

                // The listener is called for both success and failure.
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    /**
     * Returns the desk to refresh in memory, or null. It is saved here when claimed by a paying
     * order or cleared on completion. It is returned unsaved when the desk is empty and the order
     * was paid in the last 5 minutes. Any exception yields null.
     */
    private DeskInfoModel orderInfoUpdateDeskInfo(OrderModel lastModel, OrderModel orderModel) {
        try {
            DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
            if (deskInfo != null) {

                // The desk is waiting on this very order, state "04" with the same action id.
                boolean isWaitOrder = "04".equals(deskInfo.getTableState()) && deskInfo.getActionId().equals(orderModel.getActionId());

                boolean isRet = false;
                // A payable, non-credit order takes the desk when the desk is empty, already holds
                // this action, or is waiting on it.
                if (orderModel.isCanPay() && orderModel.isCreditOrder() == false) {//支付中 未生成信用订单
                    if (deskInfo.isEmptyOrder() || deskInfo.getActionId().equals(orderModel.getActionId())
                            || isWaitOrder) {
                        deskInfo.setOrderNo(orderModel.getOrderNo());
                        deskInfo.setThirdOrderNo(orderModel.getThirdOrderNo());
                        deskInfo.setCurSeatNum(orderModel.getGuestsCount());
                        deskInfo.setOrderAmt(orderModel.getCashierDisAmt());
                        deskInfo.setTotalGoodsNum((long) orderModel.getProductCount());
                        // A desk claimed by a paying order is moved to state "02".
                        deskInfo.setTableState("02");
                        deskInfo.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfo.setIsPrintSettleList(orderModel.getIsPrintSettleList());

                        isRet = true;
                    }
                } else {

                    if (deskInfo.getActionId().equals(orderModel.getActionId()) == false) {
                        // Either the order is seen for the first time, or it moved from payable to
                        // done without being anti-checked-out.
                        boolean isPrintInternational = lastModel == null// 第一次
                                || orderModel.isAntiCheckouted() == false
                                && lastModel != null && lastModel.isCanPay() && orderModel.isDoneOrder(); // 等待完成了

                        if (deskInfo.isEmptyOrder() && isPrintInternational) { // 桌位空闲 会存在切换订单的情况
                            Date date = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(orderModel.getPayTm());
                            long now = System.currentTimeMillis();
                            long isNetTime = new Date(now).getTime();

                            long diff = isNetTime - date.getTime();
                            // 支付完成5分钟内 返回当前桌位
                            if (diff <= 300000L) {
                                return deskInfo;
                            }
                        }
                    } else {
                        // Same action as the desk, and the order is no longer payable. With auto
                        // clear the desk is reset. Otherwise state "02" becomes "04", and a desk
                        // already in "04" returns null, so nothing is saved or updated again.
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            deskInfo.reset();
                        } else { // 手动清台
                            if ("04".equals(deskInfo.getTableState())) {
                                return null;
                            }
                            if ("02".equals(deskInfo.getTableState())) {
                                deskInfo.setTableState("04");
                            }
                        }
                        isRet = true;
                    }

                }
                if (isRet) {

                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);


                    return deskInfo;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public HttpStatus<PageObjectModel<ProductModel>> productListWithPage(int pageNum, int pageSize) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageSize);
        httpParams.put("pageNum", pageNum);
        HttpUtils.addGoodsParams(httpParams);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_PAGE, httpParams);
        if (httpStatus.success) {
            PageObjectModel model = new PageObjectModel<ProductModel>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                model.list = new ArrayList<>(jsonArray.length());
                model.list2 = new ArrayList<>(jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ProductModel goodsModel = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                    goodsModel.setJson(json);
                    model.list.add(goodsModel);

                    // list holds every product on the page. list2 holds only those with a spec
                    // relation.
                    if (goodsModel.isHasSpecRelate()) {
                        model.list2.add(goodsModel);
                    }
                }

                model.pageNum = pageNum;
                model.pageSize = pageSize;
                // The totals come from the top-level response object, not from the data array.
                // optInt yields 0 when they are absent.
                model.totalPages = httpStatus.rspJSONObject.optInt("totalPages");
                model.totalCount = httpStatus.rspJSONObject.optInt("totalCount");

            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.shang_pin_lie_biao_shu_ju_huo_qu_shi_bai);
            }

            System.gc();
            httpStatus.obj = model;
        }
        return httpStatus;
    }

    public HttpStatus<List<ShopSpecModel>> getAllProductSpecList() {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.ALL_PRODUCT_SPEC_LIST, httpParams);
        if (httpStatus.success) {
            List<ShopSpecModel> models = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                for (int i = 0; i < jsonArray.length(); i++) {
                    String json = jsonArray.opt(i).toString();
                    ShopSpecModel shopSpecModel = ObjectJsonMapper.parseJsonObject(json, ShopSpecModel.class);
                    shopSpecModel.setJson(json);
                    models.add(shopSpecModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            httpStatus.obj = models;
        }
        return httpStatus;
    }

    public void loadAddProductPrintDevices(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tpye", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ADD_PRINT_DEVICE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json = "";
                // A successful response refreshes the cached device list. A failed one falls back
                // to the last cached copy.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("networkDeviceList2", json);
                } else {
                    json = SharedPreferencesUtil.get("networkDeviceList2", "");
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        List<PrintDeviceModel> printDeviceModels = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        SSDeviceManager.getInstance().setDeviceModelList(printDeviceModels);
                        // Success is forced to true whenever a list parses, cached copy included,
                        // so callers cannot tell fresh data from cached data.
                        httpStatus.success = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderAddProducts(final DeskInfoModel deskInfoModel, final OrderModel orderModel,
                                 final OrderAddProductParams addProductParams, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_ADD_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;

        //暂存的商品 也 定菜
        for (OrderParams.ProductParam productParam : addProductParams.detailList) {
            CartProductModel cartModel = CartHelps.getCartModelByProductParam(productParam);
            if (cartModel == null) {
                continue;
            }
            OrderProductModel productModel = CartHelps.carModelToOrderProductModel(cartModel);
            productModel.setDishConfirm(true);
            orderModel.getDetailList().add(productModel);
        }
        List<OrderParams.ProductParam> serviceParams = DeskActionWorkManager.getInstance().servicePriceAddOrUpdate(orderModel, deskInfoModel, null, false);
        // A non-null result means service fee lines were produced. The request then switches to
        // the batch add-or-change endpoint, which also needs the signed orderNo.
        if (serviceParams != null) {
            //加服务费了
            httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            //使用批量加菜
            httpUri = HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH;
            // The fee lines have to be appended before the params are serialized below, or they
            // are not sent.
            addProductParams.detailList.addAll(serviceParams);
        }
        // This must stay after every change to addProductParams.detailList.
        HttpUtils.getHttpParamJSON(httpParams, addProductParams);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProductParams.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Dismissed only when showProgress is set, matching the check in onHttpStart.
                if (addProductParams.showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        model.setJson(json);

                        //保存加菜数据
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);

                        //更新打印标识
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(model);

                        // The desk amount is set and its pending heavy products are cleared before
                        // the desk is saved, so the stored row reflects both.
                        deskInfoModel.setOrderAmt(model.getCashierDisAmt());

                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);

                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);

                        //通知其它终端，餐桌已经使用
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel, false);
                        //通知界面刷新数据
                        DeskStateManager.getInstance().updateOrderModel(model, true);

                        httpStatus.obj = model;

                        // The error-amount refresh is started with no listener, so the caller's
                        // callback does not wait for it. obj already holds the new order.
                        if (model.isErrorAmt()) {
                            refreshErrorOrder(model, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderRemovePartProduct(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final String dishCashierId, final OrderProductModel productModel,
                                       final Double backNumber, final String cancelReason, final boolean isBackStock,
                                       final OnDataListener<OrderModel> onDataListener) {
        // Removal runs only after menu verification succeeds. On a failed verification nothing is
        // sent and onDataListener is never called.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderRemoveProduct, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel model) {
                if (success) {
                    //核验成功，执行退菜业务
                    orderRemovePartProductNoVerify(deskInfoModel, orderModel, dishCashierId, productModel, backNumber, cancelReason,
                            isBackStock, onDataListener);
                }
            }
        });
    }




    /**
     * Returns an empty string, never null, when the id is blank or unknown.
     */
    public String getCashierNameById(String cashierId) {
        String name = "";
        CashierInfoModel infoModel = getCashierInfoById(cashierId);
        if (infoModel != null) {
            name = infoModel.getCashierName();
        }
        return name;
    }

    /**
     * Blank ids and an empty map both give null without touching the map.
     */
    public CashierInfoModel getCashierInfoById(String cashierId) {
        if (TextUtils.isEmpty(cashierId)) {
            return null;
        }
        CashierInfoModel cashierInfoModel = null;
        try {
            if (cashierInfoMap.isEmpty()) {
                return null;
            }
            cashierInfoModel = cashierInfoMap.get(cashierId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cashierInfoModel;
    }

    /**
     * Same lookup rules as getCashierInfoById.
     */
    public MechanicModel getMechanicModelById(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        MechanicModel model = null;
        try {
            if (mechanicMap.isEmpty()) {
                return null;
            }
            model = mechanicMap.get(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    public void offlineTestState(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = true;
        httpParams.showLog = true;
        httpParams.enableSign = false;
        // Forces the local offline server, without signing, since this call only probes its state.
        httpParams.mustOffline();

        HttpUtils.asyncWithUri(HttpUri.OFFLINE_TEST_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Only a data payload longer than 64 characters is parsed as server info.
                    // Anything shorter is passed on unchanged as a string.
                    if (httpStatus.rspJSONObject.has("data") && httpStatus.obj.toString().length() > 64) {
                        OfflineSeverInfoModel infoModle = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OfflineSeverInfoModel.class);
                        // order_pay_model is written before initOffline runs, and initOffline is
                        // only called on this parsed path.
                        if (!infoModle.isEnableOffline()) {
                            //在线
                            SharedPreferencesUtil.put("order_pay_model", "在线");
                        } else {
                            SharedPreferencesUtil.put("order_pay_model", "离线");
                        }
                        OfflineUtils.initOffline();
                        httpStatus.obj = infoModle;
                    } else {
                        httpStatus.obj = httpStatus.obj.toString();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Same check as offlineTestState but against the given ip. It does not touch order_pay_model
     * or reinitialise offline mode.
     */
    public void offlineTestStateWithIp(String ip, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.offlineRequest = true;
        httpParams.showLog = true;
        httpParams.enableSign = false;
        httpParams.longRequest = false;
        httpParams.mustOffline();
        HttpUtils.asyncWithUriForOffline(ip, HttpUri.OFFLINE_TEST_STATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // Same 64-character rule as offlineTestState.
                    if (httpStatus.rspJSONObject.has("data") && httpStatus.obj.toString().length() > 64) {
                        OfflineSeverInfoModel infoModle = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OfflineSeverInfoModel.class);
                        httpStatus.obj = infoModle;
                    } else {
                        httpStatus.obj = httpStatus.obj.toString();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getMerCardList(String cardType, String openId, OnDataListener<List<LocalTimesCardInfo>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // cardType is omitted when empty, but openId is always sent as given.
        if (!TextUtils.isEmpty(cardType)) {
            httpParams.put("cardType", cardType);
        }
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_MER_CARD_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed for every response, success or not.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        List<LocalTimesCardInfo> cardInfos = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<LocalTimesCardInfo>>() {
                        });
                        httpStatus.obj = cardInfos;
                    } catch (Exception e) {
                        // On a parse failure success stays true and obj keeps the raw response.
                        XLog.i(" 获取门店次卡 解析失败 ： " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * 获取商户下收银员信息
     *
     * @param showLoad       加载是否显示遮罩
     * @param onDataListener 数据回调监听
     */
    public synchronized void shopCashierList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (LMAppConfig.ENABLE_OFFLINE) {
            httpParams.longRequest = false;
        }
        HttpUtils.asyncWithUri(HttpUri.SHOP_CASHIER_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                String json = null;
                // Same cache-or-fallback rule as the print device list, keyed by shopCashierJson.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("shopCashierJson", json);
                } else {
                    json = SharedPreferencesUtil.get("shopCashierJson", null);
                }
                try {
                    cashierInfiList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<CashierInfoModel>>() {
                    });
                    // An empty or missing list counts as a failure, even if the server call itself
                    // succeeded.
                    if (cashierInfiList == null || cashierInfiList.isEmpty()) {
                        //列表为空
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_wei_kong);
                    } else {
                        for (CashierInfoModel cashier : cashierInfiList) {
                            cashierInfoMap.put(cashier.getCashierId(), cashier);
                        }
                        httpStatus.obj = cashierInfiList;
                        httpStatus.success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.shou_yin_yuan_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void orderRemovePartProductNoVerify(final DeskInfoModel deskInfoModel, final OrderModel orderModel, final String dishCashierId, final OrderProductModel productModel,
                                               final Double backNumber, final String cancelReason, boolean isBackStock, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_PART_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A back count equal to the line's full quantity removes the whole line through the
        // remove-goods endpoint; anything smaller is a partial return. For example, with 3 on the
        // line, backing 3 removes the line and backing 1 sends backNumber 1.
        boolean wholeBack = productModel.getGoodsNumber() == backNumber.doubleValue();
        boolean isNotBackStock = !isBackStock;
        httpParams.put("cancelReason", cancelReason);

        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("tableTermName", deskInfoModel.getTableNm());

        // The server field is the negation of isBackStock, sent as the text "true" or "false".
        httpParams.put("isNotBackStock", Boolean.toString(isNotBackStock));
        httpParams.put("dishCashierId", dishCashierId);

        httpParams.put("orderNo", Long.valueOf(orderModel.getOrderNo()));
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());

        HttpUtils.addOfflineOrderParams(httpParams, orderModel);

        // Whole removal sends the detail and third detail numbers as one-element lists, and sends
        // no backNumber.
        if (wholeBack) {
            httpUri = HttpUri.SAAS_HEAVY_ORDER_REMOVE_GOODS;
            List<Long> removeDetailList = new ArrayList<>(1);
            removeDetailList.add(productModel.getDetailNo());
            httpParams.put("removeDetailList", removeDetailList);

            List<String> removeThirdDetailList = Arrays.asList(productModel.getThirdDetailNo());
            httpParams.put("removeThirdDetailList", removeThirdDetailList);
            httpParams.put("cashierDisAmt", Long.valueOf(0L));
        } else {
            httpParams.put("backNumber", StringHelp.formatDoubleCount(backNumber));
            httpParams.put("detailNo", Long.valueOf(productModel.getDetailNo()));
            httpParams.put("thirdDetailNo", productModel.getThirdDetailNo());
            // Only multi-pay merchants get a fresh third detail number for the part that stays on
            // the order.
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                httpParams.put("newThirdDetailNo", CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.bu_fen_tui_cai)));
            }
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (model != null) {
                            model.setJson(json);
                            //更新打印标识
                            DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(model);

                            //通知界面刷新数据
                            DeskStateManager.getInstance().updateOrderModel(model);

                            deskInfoModel.setOrderAmt(model.getCashierDisAmt());


                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                        for (OrderProductModel productInfo : model.getDetailList()) {
                            if (productInfo.getActionId().equals(productModel.getActionId())) {
                                break;
                            }
                        }
                        httpStatus.obj = model;
                        if (model.isErrorAmt()) {
                            refreshErrorOrder(model, null);
                        }
                    } catch (Exception e) {

                    }
                    // This sits outside the try, so the desk is saved after any successful
                    // response, even when parsing the order threw.
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                } else {
                    // The failure toast is shown here, and the listener is still called
                    // afterwards.
                    ToastUtils.showShort(httpStatus.msg);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * On success the desk for the order's table is looked up again from the local store, not taken
     * from a caller.
     */
    public void updateErrorOrderAmt(long cashierDisAmt, final OrderModel orderModel, OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.REFRESH_ERROR_ORDER_AMT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("cashierDisAmt", Long.valueOf(cashierDisAmt));

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                    // Either branch is followed by zeroing the order number, seat count and amount
                    // and clearing the print and lock flags, so the desk no longer points at this
                    // order. A table with no local desk has nothing to update.
                    if (deskInfoModel != null) {
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            //如果支付完成后自动清除桌子状态
                            deskInfoModel.reset();
                        } else {
                            deskInfoModel.setTableState("04");
                        }
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setCurSeatNum(0L);
                        deskInfoModel.setOrderAmt(0L);
                        deskInfoModel.setIsPrintSettleList("0");
                        deskInfoModel.setIsOrderLocked("0");
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        EventBus.getDefault().post(new ModelMessage(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 查询充值规则：比例规则和手动规则各只保留第一条，手动规则排在最后，比例规则排在手动规则之前，其余规则插到最前
     */
    public void getMerRule(String openid, final OnDataListener<List<RechargeRuleModel>> onDataListener) {
        // Only the first proportional (BiLi) and first manual rule are kept, and unsupported types
        // are dropped. The manual rule stays last, BiLi sits just before it, and other rules are
        // pushed to the front, so they come out in reverse server order. Example: server [A, M, B,
        // C, M2] gives [C, A, B, M].
        HttpUri httpUri = HttpUri.GET_MER_RULE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openid);
        if (LMAppConfig.isCustomerOrder()) {
            // This parameter is sent only in customer-order mode.
            httpParams.put("qryCustomRule", "0");
        }
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed whatever the outcome.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List ruleList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeRuleModel>>() {});
                    List sortedList = new LinkedList<>();
                    boolean hasBiLi = false;
                    boolean hasManual = false;
                    for (RechargeRuleModel ruleModel : (List<RechargeRuleModel>) ruleList) {
                        if (ruleModel.isSupportRuleType()) {
                            if (ruleModel.isBiLiType()) {
                                if (hasBiLi) {
                                    continue;
                                }
                                if (hasManual) {
                                    // The manual rule is already the last element, so inserting at
                                    // size-1 keeps it last.
                                    sortedList.add(sortedList.size() - 1, ruleModel);
                                } else {
                                    sortedList.add(ruleModel);
                                }
                                hasBiLi = true;
                                continue;
                            }
                            if (ruleModel.isManualType()) {
                                if (hasManual) {
                                    continue;
                                }
                                sortedList.add(ruleModel);
                                hasManual = true;
                                continue;
                            }
                            sortedList.add(0, ruleModel);
                        }
                    }
                    // On failure obj is left as the server returned it, so listeners must check
                    // success before casting to List.
                    httpStatus.obj = sortedList;
                }
                OnDataListener listener = onDataListener;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void rechagrePay(final BaseVipChargeParams.VipChargeParams rechargeParams, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.RECHARGE_PAY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // ruleId, mchntOrderNo and openId go into the signed map. The other fields are plain
        // parameters.
        httpParams.putSignParam("ruleId", String.valueOf(rechargeParams.ruleId));
        httpParams.put("balance", rechargeParams.balance);
        if(!TextUtils.isEmpty(rechargeParams.phone)) {
            httpParams.put("phone", rechargeParams.phone);
        }
        if(!TextUtils.isEmpty(rechargeParams.barCode)) {
            httpParams.put("barCode", rechargeParams.barCode);
        }
        if(!TextUtils.isEmpty(rechargeParams.payType)) {
            httpParams.put("payType", rechargeParams.payType);
        }
        // Zero or negative amounts are omitted rather than sent as 0.
        if(rechargeParams.chargeAmt > 0){
            httpParams.put("chargeAmt", rechargeParams.chargeAmt);
        }

        if(rechargeParams.freePoint > 0){
            httpParams.put("freePoint", rechargeParams.freePoint);
        }

        if(rechargeParams.freeAmt > 0){
            httpParams.put("freeAmt", rechargeParams.freeAmt);
        }

        httpParams.put("promoterNo", rechargeParams.promoterNo);
        httpParams.putSignParam("mchntOrderNo", rechargeParams.mchntOrderNo);
        httpParams.put("terminal", rechargeParams.terminal);
        httpParams.putSignParam("openId", rechargeParams.openId);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void rechargeQuery(String mchntOrderNo, String openId, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.RECHARGE_QUERY;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("mchntOrderNo", mchntOrderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderDiscuontProduct(final DeskInfoModel deskInfoModel, OrderModel orderModel,
            ProductDiscountParams discountParams, final OnDataListener<OrderModel> onDataListener) {
        HttpUri httpUri = HttpUri.SAAS_HEAVY_ORDER_DISCOUNT_GOODS;
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.addOfflineOrderParams(httpParams, orderModel);
        HttpUtils.getHttpParamJSON(httpParams, discountParams);
        // Whether the request may be queued offline follows the global ENABLE_OFFLINE flag.
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel resultOrder = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        if (resultOrder != null) {
                            resultOrder.setJson(json);
                            // The desk's order amount is taken from the order's cashier discount
                            // amount.
                            deskInfoModel.setOrderAmt(resultOrder.getCashierDisAmt());
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(resultOrder);
                        // This is reached only if parsing and saving did not throw. Otherwise the
                        // listener still gets success with the raw JSON in obj.
                        httpStatus.obj = resultOrder;
                    } catch (Exception e) {
                        // 解析或保存失败时仍保存桌台信息
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }
                OnDataListener listener = onDataListener;
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 现金支付
     * */
    public void saasPayOrderWithCash(OrderModel orderModel, long amt, final OnDataListener onDataListener) {
        // This is cash with no barcode, and amt is sent as cashReceivedAmt.
        saasPayOrder(orderModel, null, "CASH", amt, onDataListener);
    }
    /**
     * 扫码支付
     * */
    public void saasPayOrderWithCash(OrderModel orderModel, String barCode, final OnDataListener onDataListener) {
        // Despite the name, this overload pays with type "SCAN" and amount 0.
        saasPayOrder(orderModel, barCode, "SCAN", 0, onDataListener);
    }


    //会员支付接口  barCode直接传openId
    public void saasPayOrderWithCustomer(OrderModel orderModel, String barCode, final OnDataListener onDataListener) {
        // The openId travels on the order model, and saasPayOrder sends it as openId.
        orderModel.setOpenid(barCode);
        saasPayOrder(orderModel, null, "YFK", 0, onDataListener);
    }

    public void saasPayOrder(OrderModel orderModel, String barCode, String payType, long oAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null order returns without ever calling the listener.
        if(orderModel == null){
            return;
        }
        if (barCode == null) {
            barCode = "";
        }

        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());

        if(!TextUtils.isEmpty(orderModel.getOpenid())){
            httpParams.put("openId", orderModel.getOpenid());
        }

        // Only "scte" takes the barcode branch. Every other type, including "SCAN", sends an empty
        // signed barCode and oAmt as cashReceivedAmt.
        if (!"scte".equals(payType)) {
            httpParams.put("payType", payType);
            httpParams.putSignParam("barCode", "");
            httpParams.put("cashReceivedAmt", "" + oAmt);
        } else {
            // A "scte" payment with no barcode returns silently and the listener is never called.
            if (TextUtils.isEmpty(barCode)) {
                return;
            }
            httpParams.putSignParam("barCode", barCode);
            httpParams.put("notQueryMember", "00");
        }

        //会员
        if("YFK".equals(payType)){
            httpParams.put("payType", payType);
            httpParams.putSignParam("barCode", "");
        }
        saasGoPay(httpParams, onDataListener);
    }

    public void saasPayOrder(BaseParams baseParams, OrderModel orderModel, String barCode, String payType, long oAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Fields from baseParams are copied first, so the explicit puts below win on any shared
        // key.
        httpParams = HttpUtils.getHttpParamJSON(httpParams, baseParams);
        if (barCode == null) {
            barCode = "";
        }
        httpParams.putSignParam("barCode", barCode);
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        // "SCAN" sends neither payType nor cashReceivedAmt.
        if (!"SCAN".equals(payType)) {
            httpParams.put("payType", payType);
            httpParams.put("cashReceivedAmt", "" + oAmt);
        }
        //会员
        if("YFK".equals(payType)){
            httpParams.put("payType", payType);
            //会员吗 openId
            httpParams.put("openId", barCode);
            httpParams.putSignParam("barCode", "");
        }
        saasGoPay(httpParams, onDataListener);
    }

    private void saasGoPay(HttpParams httpParams, final OnDataListener onDataListener) {
        // This short path adds only ver "3". Unlike the other saasGoPay, it adds no
        // mergeCouponFlag, partPayAmt, secondOrderNo or POS device fields.
        httpParams.put("ver", "3");
        HttpUtils.asyncWithUri(HttpUri.PAY_GO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void saasPayStateQuery(String orderNo, final OnDataListener onDataListener) {
        // An empty second order number means secondOrderNo is not sent.
        saasPayStateQuery(orderNo, "", onDataListener);
    }

    public void saasPayStateQuery(String mchntOrderNo,String orderNo2, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", mchntOrderNo);
        if (!TextUtils.isEmpty(orderNo2)) {
            httpParams.put("secondOrderNo", orderNo2);
        }
        HttpUtils.asyncWithUri(HttpUri.PAY_STATE_QUERY, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void saasSyncCallPayOrderInfo(String tranId, String outId, String tranAmt, final OnDataListener onDataListener) {
        // A bare HttpParams is built here rather than HttpUtils.getHttpParams(), and mchntCd and
        // termId are added explicitly.
        HttpParams httpParams = new HttpParams();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("appId", "");
        httpParams.putSignParam("openId", "");
        // This throws NullPointerException if no user model is logged in.
        httpParams.putSignParam("termId", userModel.getTermId());
        httpParams.putSignParam("orderNo", tranId);
        // outId is upper-cased with the default locale. A null outId throws NullPointerException.
        httpParams.putSignParam("mchntOrderNo", outId.toUpperCase());
        httpParams.putSignParam("orderType", "BRUSHCARD");
        httpParams.putSignParam("tradeAmt", tranAmt);
        httpParams.putSignParam("payState", "01");
        // The formatter is local per call, and the timestamp uses the device's time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        httpParams.put("createTime", sdf.format(new Date()));
        // The MD5 sign covers what was added before this call, so any signed parameter must be put
        // before it. enableSign is cleared right after.
        httpParams.calcMd5SignForSynoOrder("SYNC_SIGN_KEY_PLACEHOLDER");
        httpParams.enableSign = false;
        HttpUtils.asyncWithUri(HttpUri.CALL_PAY_SYNC, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                boolean success = httpStatus.success;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
            }
        });
    }


    //收银台其他支付/扫码支付
    public void saasPayOrderWithScan(OrderModel orderModel, String barCode, final OnDataListener onDataListener) {
        saasPayOrder(orderModel, barCode, "SCAN", 0, onDataListener);
    }

    /**
     * 扫码支付
     * @param orderModel
     * @param barCode
     * @param onDataListener
     */
    public void saasPayOrderWithScan(OrderModel orderModel, String barCode, MemberInfoModel memberInfoModel,long partPayAmt  ,String secondOrderNo,final OnDataListener onDataListener) {
        // With a member, the request goes straight to the short saasGoPay, so partPayAmt and
        // secondOrderNo are ignored on this path.
        if(memberInfoModel != null){
            HttpParams httpParams = HttpUtils.getHttpParams();
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
            // payType stays empty unless the barcode's code type is in OTHER_SCAN_PAY_LIST.
            httpParams.put("payType", "");
            httpParams.put("openId", memberInfoModel.getOpenId());
            httpParams.put("appId", memberInfoModel.getAppId());
            httpParams.put("discountType", "00");
            httpParams.putSignParam("barCode", barCode);
            //其他扫码支付
            String payCodeType = StringHelp.getPayCodeType(barCode);
            if(payCodeType != null) {
                if(DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {
                    httpParams.put("payType", payCodeType);
                }
            }
            httpParams.put("notQueryMember", "00");

            saasGoPay(httpParams, onDataListener);
        }else{
            saasPayOrderWithScan(orderModel,barCode,partPayAmt,secondOrderNo,onDataListener);
        }
    }

    /**
     * with 扫码支付
     * */
    public void saasPayOrderWithScan(OrderModel orderModel, String barCode,long partPayAmt,String secondOrderNo, final OnDataListener onDataListener) {
        // Scan payments use "scte". partPayAmt becomes the partial amount and cashReceivedAmt is
        // not sent.
        saasPayOrder(orderModel, barCode, "scte", partPayAmt,0,secondOrderNo,onDataListener);
    }

    public void saasPayOrder(OrderModel orderModel, String barCode, String payType, long pAmt, long cAmt, String orderNo2, final OnDataListener onDataListener) {
        // orderModel is not null-checked here, so a null order throws.
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (barCode == null) {
            barCode = "";
        }

        httpParams.putSignParam("barCode", barCode);
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());

        //扫码支付
        if ("scte".equals(payType)) {
            String payCodeType = StringHelp.getPayCodeType(barCode);
            // notQueryMember "00" is sent only for credit-pay-wait, heavy or multi-pay orders, or
            // orders already bound to a member.
            if (orderModel.isCreditPayWait() || orderModel.isHeavyOrder() || !TextUtils.isEmpty(orderModel.getMemberOpenId()) || orderModel.isPayTypeMultiPay()) {
                httpParams.put("notQueryMember", "00");
            }
            // If the code type is unknown or not in the list, no payType is sent for scans.
            if (payCodeType != null) {
                //其他扫码支付
                if(DataConstants.SSPayType.OTHER_SCAN_PAY_LIST.contains(payCodeType)) {
                    httpParams.put("payType", payCodeType);
                }
            }
        }else{//除了扫码其他支付
            httpParams.put("payType", payType);
            httpParams.put("cashReceivedAmt", "" + cAmt);

            //会员
            if("YFK".equals(payType)){
                //会员吗 openId
                httpParams.put("openId", barCode);
                httpParams.putSignParam("barCode", "");
            }
        }

        saasGoPay(httpParams, pAmt, orderNo2, onDataListener);
    }

    private void saasGoPay(final HttpParams params, long pAmt, String orderNo2, final OnDataListener onDataListener) {
        params.put("mergeCouponFlag", "1");
        params.put("ver", "3");
        // Any partial amount always carries a secondOrderNo, and one is generated when the caller
        // gave none.
        if (pAmt > 0) {
            params.put("partPayAmt", "" + pAmt);
            if (TextUtils.isEmpty(orderNo2)) {
                //生成一个二单号
                orderNo2 = ServerUtils.nextSecondOrderNo("saasGoPay");
            }
        }

        //扫码多单号
        if (!TextUtils.isEmpty(orderNo2)) {
            params.put("secondOrderNo", orderNo2);
        }


        // The order number is read before the request so the callback can store it after the
        // response.
        final String orderNo = (String) params.getSignHashMap().get("orderNo");

        // This must run after barCode is final, since it reads the signed barCode.
        posDeviceSpecialparams(params);

        HttpUtils.asyncWithUri(HttpUri.PAY_GO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // The dialog shown in onHttpStart is dismissed only when params.showDialog is set.
                if (params.showDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (httpStatus.success) {
                    try {
                        // The result is reshaped only when both obj and rspJSONObject are present.
                        // Otherwise obj and success stay as received.
                        if(httpStatus.obj!=null && httpStatus.rspJSONObject != null) {
                            //存在返回单条中优惠券列表showCouponList 情况
                            if (httpStatus.rspJSONObject.optBoolean("showCouponList")) {
                                try {
                                    // For coupon selection, obj becomes a MemberInfoModel while
                                    // success stays true. A parse failure leaves obj null.
                                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), MemberInfoModel.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    httpStatus.obj = null;
                                }
                            } else {
                                JSONArray rspJSONArray = null;
                                if("BRUSHCARD".equals(params.get("payType"))) {//刷卡支付
                                    // Card payments count as successful without checking payState,
                                    // and obj ends up null.
                                    httpStatus.success = true;
                                } else {//扫码支付
                                    // If obj is not a JSONObject, the cast throws. The outer catch
                                    // then leaves success and obj unchanged.
                                    JSONObject jsonObject = (JSONObject) httpStatus.obj;
                                    String payState = jsonObject.optString("payState");
                                    // Scan success is redefined by payState "00". On success, obj
                                    // becomes orderPayList (null if absent) and the cart is
                                    // unlocked. Otherwise obj is null.
                                    httpStatus.success = "00".equals(payState);
                                    if(httpStatus.success) {
                                        rspJSONArray = jsonObject.optJSONArray("orderPayList");
                                        ShopCartManager.getInstance().setLockCart(false);
                                    }
                                }
                                httpStatus.obj = rspJSONArray;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The order number is stored for printing whatever the outcome.
                MmkvUtil.put("dcb_print_order", orderNo);
                // This receives the reshaped status, before the listener does.
                AppActionManager.getInstance().actionOrderPay(params,httpStatus,null);

               // Code "030010" is excluded from the failure voice prompt.
               if(!httpStatus.success && !"030010".equals(httpStatus.code)){//支付失败时语音提示
                   VoiceSpeaker.getInstance().speakTranFailed();
               }

               if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    private void posDeviceSpecialparams(HttpParams httpParams) {
        // This applies only on a POS device connected to the POS service, and only when a signed
        // barCode is present.
        if(CustomApplicaiton.isPosDevice && LMAppConfig.IS_CONNECT_POS_SERVICE){
            String barCode = (String) httpParams.getSignHashMap().get("barCode");
            if(TextUtils.isEmpty(barCode)) {
                return;
            }

            String encryptRandNum = StringUtils.getFactorFromC2BCode(barCode);
            httpParams.put("encryptRandNum", encryptRandNum);

            DeviceManager.getInstance();
            Pair pair = DeviceManager.getScan259(encryptRandNum);
            // The pair's second element is sent as secretText and its first as serialNum.
            httpParams.put("secretText", pair.second);
            httpParams.put("serialNum", pair.first);
            // appVersion is sent with four trailing spaces appended.
            httpParams.put("appVersion", LMAppConfig.appVersion + "    ");
        }
    }

    /**
     * This synchronous variant returns the status instead of calling a listener. On success obj
     * holds the parsed OrderModel with its JSON attached.
     */
    public HttpStatus<OrderModel> getOrderInfo(String orderNo) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderNo);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams);
        if (httpStatus.success) {
            String json = httpStatus.obj.toString();
            OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
            orderModel.setJson(json);
            httpStatus.obj = orderModel;
        }
        return httpStatus;
    }

    public void getOrderInfo(final String orderNo, int postFlag, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, postFlag, true, onDataListener);
    }

    public void getOrderInfoSaveNoCheck(final String orderNo, final OnDataListener<OrderModel> onDataListener) {
        // postFlag defaults to 2, and the third and fourth arguments are true and false.
        getOrderInfo(orderNo, DataConstants.QueryFromType.QUERY, true, false, onDataListener);
    }

    public void getOrderInfoSaveNoCheck(final String orderNo,final boolean queryOrderDis, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, DataConstants.QueryFromType.QUERY, true, false, queryOrderDis, onDataListener);
    }

    public void getOrderInfoSaveNoCheck(final String orderNo, int postFlag, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, postFlag, true, false, onDataListener);
    }
    /**
     * @param save 是否保存订单
     */
    public void getOrderInfo(final String orderNo, final boolean save, final OnDataListener<OrderModel> onDataListener) {
        // postFlag defaults to 2 and the third argument is false, while save passes through.
        getOrderInfo(orderNo, DataConstants.QueryFromType.QUERY, false, save, onDataListener);
    }
    public void getOrderInfo(final String orderNo, int postFlag, final boolean save, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, postFlag, false, save, onDataListener);
    }


    /**
     * 获取订单详情
     */
    public void getOrderInfo(final OrderDetailParams queryParams, final OnDataListener<OrderModel> onDataListener) {

        String finalOrderNo = queryParams.orderNo;
        // The model's order number is used only when no order number was given.
        if (queryParams.queryOrderModel != null && TextUtils.isEmpty(finalOrderNo))
            finalOrderNo = queryParams.queryOrderModel.getOrderNoStr();
        // Null or one-character numbers fail at once with status "0", and no request is sent.
        if (finalOrderNo == null || finalOrderNo.length() < 2) {
            if (onDataListener != null) {
                onDataListener.callBack(new HttpStatus("0", I18nUtils.getString(R.string.qing_qiu_de_ding_dan_hao_bu_cun_zai)));
            }
            return;
        }
        final String orderNo = finalOrderNo;
        final int fromType = queryParams.fromType;
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryParams.shopId)) {
            httpParams.putSignParam("shopId", queryParams.shopId);
        }

        if (queryParams.queryOrderModel != null) {
            // The creation time goes with the order, and credit orders are flagged with
            // accountOrder "1".
            httpParams.put("orderCrtTm", queryParams.queryOrderModel.getCrtTmStr());
            if (queryParams.queryOrderModel.isCreditOrder()) {
                httpParams.put("accountOrder", "1");
            }
        }
        httpParams.putSignParam("orderNo", orderNo);
        if (queryParams.queryOrderDis != null) {
            httpParams.put("queryOrderDis", queryParams.queryOrderDis);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_INFO, httpParams, new HttpCallback() {


            @Override
            public void onHttpStart() {
                super.onHttpStart();

            }

            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                if (status.success) {
                    try {
                        // fromType 1 marks an order fetched because of a push.
                        boolean pushOrder = fromType == DataConstants.QueryFromType.MQTT;
                        String json = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        model.setHasPckList(true);
                        model.setJson(json);
                        SqliteProductManager.getInstance().deleteErrorInfoById(model.getActionId());
                        boolean isHeavyOrder = model.isHeavyOrder();
                        boolean isCancelOrder = model.isCancelOrder();
                        boolean isBarBugOrder = ConstHelps.isBarBusiOrder(model);
                        model.isCellOrder();
                        boolean isCreditOrder = model.isCreditOrder();
                        boolean isCreditPayWait = model.isCreditPayWait();
                        // True for every non-credit order, and for a credit order only while its
                        // payment is still waiting. The desk-project checks below can force it to
                        // false.
                        boolean isPrintBack = (!isCreditOrder) || (isCreditOrder && isCreditPayWait);
                        // Done or cancelled heavy orders lose their stored ticket even when save
                        // or saveNoCheck would skip the rest.
                        if (isHeavyOrder && (model.isDoneOrder() || isCancelOrder)) {
                            SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());
                        }
                        // saveNoCheck skips all print and voice decisions and writes the model
                        // straight to memory and the database.
                        if (!queryParams.saveNoCheck) {
                            OrderModel localOrderModel = SqliteProductManager.getInstance().findOrder(model.getActionId());
                            boolean hasLocalOrder = (localOrderModel != null);
                            boolean isWaitOrder = hasLocalOrder && localOrderModel.isCanPay();
                            boolean needSave = true;
                            // Heavy orders are stored and announced only when OrderUtils reports a
                            // change from the stored copy. Other orders always go on.
                            if (isHeavyOrder) {
                                needSave = OrderUtils.isOrderChange(localOrderModel, model);
                            }
                            // With save off, nothing is stored, printed or spoken, but the
                            // listener still receives the parsed model.
                            if (needSave && queryParams.save) {
                                boolean isGetOder = model.getOrderState().equals("02");
                                String channelType = model.getChannelType();
                                boolean isPrint = false;
                                boolean isVoice = false;

                                // A null channel type makes the String switch throw, and the catch
                                // below then reports the whole fetch as failed.
                                switch (channelType) {
                                    case "03":
                                        isVoice = false;
                                        isPrint = false;
                                        // State "00" leaves print and voice off. Otherwise voice
                                        // goes for any order not stored before, and print for a
                                        // first sight in state "03" or a stored "02" order that
                                        // has become "03".
                                        if (!model.getOrderState().equals("00")) {
                                            boolean isGetOrder =  (!hasLocalOrder) && isGetOder;
                                            boolean hasCreate = !hasLocalOrder && model.getOrderState().equals("03");
                                            boolean isReceive = !hasLocalOrder && model.getOrderState().equals("05");
                                            isVoice = !hasLocalOrder || isGetOrder || hasCreate || isReceive;
                                            isPrint = hasCreate || (hasLocalOrder && localOrderModel.getOrderState().equals("02") && model.getOrderState().equals("03"));
                                            XLog.i(orderNo + "  美团下单 打印 ：" + isPrint + " 语音播报 ：  " + isVoice + "  hasLocal ： " + hasLocalOrder);
                                        }
                                        break;
                                    case "04":
                                    case "02":
                                        // Voice is only for orders not yet stored. Print is for a
                                        // first sight in state "03" or "04", or for a stored "02"
                                        // order that has moved to "03".
                                        if (!model.getOrderState().equals("00")) {
                                            boolean isGetOrder = model.getOrderState().equals("03");
                                            boolean isReceive = model.getOrderState().equals("04");
                                            isVoice = (!hasLocalOrder) && (isGetOder || isGetOrder || isReceive);
                                            isPrint = (!hasLocalOrder) && (isGetOrder || isReceive) || (hasLocalOrder && localOrderModel.getOrderState().equals("02") && isGetOrder);
                                            XLog.i(orderNo + "  美团聚宝盆 ==  打印 ：" + isPrint + " 语音播报 ：  " + isVoice + "  isGetOrder ：" + isGetOrder + " hasLocal  ： " + hasLocalOrder + " isReceive ： " + isReceive
                                            );
                                            // 新订单按渠道的自动接单开关自动接单
                                            if (isGetOder && ((SSAppConfig.getSpShopInfoConfig().isAutoOrderELM() && "02".equals(channelType))
                                                    || (SSAppConfig.getSpShopInfoConfig().isAutoOrderMT() && "04".equals(channelType)))) {
                                                // This sends "01" for any fetched order in state
                                                // "02" whose channel has auto-accept on, whether or
                                                // not it is already stored. The result is ignored.
                                                DataManager.this.orderHandle(model, true, "01", new OnDataListener() {
                                                    @Override
                                                    public void callBack(HttpStatus bean) {
                                                    }
                                                });

                                            }
                                        }
                                        break;
                                    case "00":
                                    case "13":
                                    case "06":
                                    default:
                                        // Non-heavy orders print only with the mini-program
                                        // auto-order switch on, for an order that is new or stored
                                        // and still payable, in state "03", "04" or "05". Unpaid
                                        // orders never get voice.
                                        if (!isHeavyOrder) {
                                            boolean autoPrint = (!SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()) && isGetOder;
                                            boolean canAutoOrder = !hasLocalOrder || isWaitOrder;
                                            boolean autoGet = canAutoOrder && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi() && model.getOrderState().equals("03");
                                            boolean autoDone = canAutoOrder && SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                                    && (model.getOrderState().equals("05") || model.getOrderState().equals("04"));
                                            isPrint = autoGet || autoDone;
                                            // 未支付的订单不语音播报
                                            isVoice = (!hasLocalOrder || autoPrint || autoGet || autoDone) && !model.isNotPay();

                                            XLog.i(I18nUtils.getString(R.string.xiao_cheng_xu_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + model.getOrderState()
                                                    + I18nUtils.getString(R.string.nda_yin_b) + isPrint + " \nhasLocal：" + hasLocalOrder + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + isVoice + " \nisWaitOrder：" + isWaitOrder
                                                    + I18nUtils.getString(R.string.nben_di_she_zhi_isautoorderwxminib) + SSAppConfig.getSpShopInfoConfig().isAutoOrderWXMiNi()
                                                    + I18nUtils.getString(R.string.nben_di_she_zhi_isautocompleteb) + SSAppConfig.getSpShopInfoConfig().isAutoComplete()
                                                    + " \n=================== ");
                                        } else {
                                            // Heavy orders speak and print once: when first seen
                                            // already done, or when a stored order that was not
                                            // done comes back done.
                                            isVoice = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                            isPrint = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder()) || (!hasLocalOrder && model.isDoneOrder());
                                        }
                                        break;
                                    // This label sits after default, but a Java switch matches
                                    // labels by value, so channel "01" lands here and not in the
                                    // default branch. The default branch ends with break, so
                                    // nothing falls through into this case.
                                    case "01": //收银机扫码下单
                                        // A non-heavy order speaks and prints only when its stored
                                        // state was "01" and it is now paid.
                                        if (!isHeavyOrder) {
                                            isVoice = hasLocalOrder && "01".equals(localOrderModel.getOrderState()) && !model.isNotPay();
                                            isPrint = hasLocalOrder && "01".equals(localOrderModel.getOrderState()) && !model.isNotPay();
                                        } else {
                                            // 本地订单变为已完成，或本地无记录的推送订单已完成时播报
                                            isVoice = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder())
                                                    || (!hasLocalOrder && pushOrder && model.isDoneOrder());
                                            // Only the terminal that created the order announces
                                            // it.
                                            if (isVoice && !model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId())) {
                                                isVoice = false;//如果不是自己的，非自己创建的，无需播报，
                                            }
                                            isPrint = (hasLocalOrder && !localOrderModel.isDoneOrder() && model.isDoneOrder())
                                                    || (!hasLocalOrder && pushOrder && model.isDoneOrder());
                                        }
                                        // A credit order whose payment is done overrides the
                                        // result above. It prints and speaks only when pushed
                                        // (fromType 1) and either not yet stored or stored as
                                        // still waiting for credit payment.
                                        if (model.isCreditPayDone()) {//如果是挂账
                                            isPrint = pushOrder
                                                    && (!hasLocalOrder || (hasLocalOrder && localOrderModel.isCreditPayWait()));
                                            isVoice = isPrint;
                                        }
                                        XLog.i(I18nUtils.getString(R.string.shou_yin_ji_ding_dan) + I18nUtils.getString(R.string.nding_dan_hao_b) + orderNo + I18nUtils.getString(R.string.nding_dan_zhuang_tai_b) + model.getOrderState()
                                                + I18nUtils.getString(R.string.nda_yin_b) + isPrint + " \nhasLocal：" + hasLocalOrder + I18nUtils.getString(R.string.nyu_yin_bo_bao_b) + isVoice + " \nisWaitOrder：" + isWaitOrder
                                                + " \n=================== ");
                                        break;
                                }
                                if (isPrint) {
                                    // && binds tighter than ||. Heavy orders are checked by meal
                                    // confirm channel and others by channel type. Mini-program
                                    // orders print only on the store's default terminal; every
                                    // other order prints only on the terminal that created it.
                                    if (isHeavyOrder &&
                                            DataConstants.ChannelType.FyMinApp.contains(model.getMealConfirmChannel())
                                            || (!isHeavyOrder && DataConstants.ChannelType.FyMinApp.contains(model.getChannelType()))) {
                                        isPrint = LoginCtrl.getInstance().getUserModel().isDefaultDevice();//只需要默认终端打印
                                        XLog.i(" 终端号： " + LoginCtrl.getInstance().getUserModel().getTermId() + "   门店默认终端号 : " + LoginCtrl.getInstance().getUserModel().getDefaultTermId());
                                    } else {
                                        isPrint = model.getTmTalvatiaId().equals(LoginCtrl.getInstance().getUserModel().getTermId());//非自己的订单不打印
                                    }
                                }
                                // Third-party orders count as refunded when already stored and
                                // their new state is in the refund set. Other orders count only
                                // when both the stored and the new state are "99".
                                boolean isThirdRefund;//第三方退款
                                if (model.isThirdOrder() || model.isFyThirdOrder()) {
                                    isThirdRefund = hasLocalOrder && DataConstants.OrderStatus.thirdRefundStates.contains(model.getOrderState());
                                } else {
                                    isThirdRefund = hasLocalOrder && localOrderModel.getOrderState().equals("99") && model.getOrderState().equals("99");
                                }
                                // With an empty cached number, every push order on a desk project
                                // is silenced. Otherwise only the push for the cached order number
                                // keeps its print and voice.
                                String dcbOrderNo = MmkvUtil.get("dcb_print_order", "");
                                boolean isCanPushOrder = !TextUtils.isEmpty(dcbOrderNo);
                                if (LMAppConfig.isDeskProject() && pushOrder && (!isCanPushOrder || !model.getOrderNoStr().equals(dcbOrderNo))) {//点菜宝推送订单无需语音播报
                                    XLog.i("   点餐宝 推送订单不打印 不语音播报 ");
                                    isPrint = false;
                                    isThirdRefund = false;
                                    isVoice = false;
                                    isPrintBack = false;
                                }
                                // This only runs when printing is still on, so voice is cleared on
                                // non-POS desk devices only for orders that would have printed.
                                if (LMAppConfig.isDeskProject() && !CustomApplicaiton.isPosDevice && isPrint) {//点菜宝 不是pos设备不打印
                                    isPrint = false;
                                    isThirdRefund = false;
                                    isVoice = false;
                                    isPrintBack = false;
                                }
                                XLog.i("该设备  print ： " + isPrint + "  newOrderVoice ： " + isVoice + "  isPrintBack : " + isPrintBack + "  dcb cacheOrderNo " + dcbOrderNo);
                                model.needPrint = isPrint;
                                model.newOrderVoice = isVoice;
                                DeskInfoModel deskInfoModel = null;
                                model.isThirdOrder();
                                // Refunds skip desk updates, the desk-print flag and the
                                // pending-dish prompt, but are still spoken and saved below.
                                if (!isThirdRefund) {
                                    model.useDeskPrint = pushOrder;
                                    if (isHeavyOrder && !model.getTableTalvatiaId().isEmpty()) {
                                        //重餐订单 台位订单
                                        deskInfoModel = DataManager.this.orderInfoUpdateDeskInfo(localOrderModel, model);
                                        if (!isBarBugOrder) {
                                            if (model.newOrderVoice && deskInfoModel != null && DataConstants.ChannelType.FyMinApp.contains(model.getMealConfirmChannel())) {
                                                //提醒用户
                                                EventBus.getDefault().post(new NotifyMessage("【" + model.getDeskName() + "】"+ConfigResHelper.getString(R.string.dialog_desk_hint, StringHelp.formatSymbolMoneyFen(model.displayPayAmt()))));
                                            }
                                            boolean isVoiceMsg = hasLocalOrder && !localOrderModel.isCancelOrder();
                                            if (isVoiceMsg) {
                                            }
                                        } else if (deskInfoModel == null || !model.isDoneOrder()) {
                                            //酒吧订单 仅完成状态打印
                                            model.needPrint = false;
                                        }
                                    }
                                    if (model.getNotConfirmDishCount() > 0) {
                                        VoiceSpeaker.getInstance().speakWaitConfirmOrder();
                                    }
                                }
                                VoiceSpeaker.getInstance().speak(model);
                                if (model.isCustomerCancel()) {
                                    VoiceSpeaker.getInstance().speakRefundConfirmOrder();
                                    OrderManager.getInstance().sendRefundConfirmMsg();
                                }
                                // The order is saved before the desk state is refreshed from
                                // deskInfoModel.
                                SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                                if (deskInfoModel != null) {
                                    DeskStateManager.getInstance().updateDeskModel(deskInfoModel);
                                }
                            }
                        } else {//不做检查，直接更新内存和数据库
                            DeskStateManager.getInstance().updateOrderModel(model, true);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                        }
                        // On success the listener receives an OrderModel. On any exception obj
                        // keeps the raw response, success turns false and msg is a generic error.
                        status.obj = model;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderInfo 订单详情解析失败", e);
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                } else {
                    // Failed requests still reach the listener through onResponse.
                    ActivityManager.getInstance().handleHttpError(status);
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }

            }
        });

    }


    /**
     * 获取订单详情
     */
    public void getOrderInfo(final String orderNo, final int fromType, final boolean saveNoCheck, final boolean save, final OnDataListener<OrderModel> onDataListener) {
        getOrderInfo(orderNo, fromType, saveNoCheck, save, false, onDataListener);
    }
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
							boolean userDeskPrint = fromType == DataConstants.QueryFromType.MQTT;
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
									if(LMAppConfig.isDeskProject() && fromType == DataConstants.QueryFromType.MQTT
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

    /**
     * 根据订单更新桌台信息，可能更新的有订单就餐数，是否锁单，
     *
     * @param orderDetail
     */
    private DeskInfoModel updateDeskInfo(OrderModel localModel, OrderModel orderDetail) {
        try {
            DeskInfoModel deskInfo = SqliteProductManager.getInstance().findDeskInfo(orderDetail.getTableTalvatiaId());
            if (deskInfo != null) {
                boolean isHaveOrderNo = orderDetail.isCanPay();
                boolean isChangeOrder = false;
                if (isHaveOrderNo) {
                    // A payable order is written only to a free desk (order number 0) or to the
                    // desk that already holds this order, so a desk occupied by another order is
                    // never overwritten.
                    if (deskInfo.getOrderNo() == 0 || deskInfo.getOrderNo() == orderDetail.getOrderNo()) {
                        deskInfo.setOrderNo(orderDetail.getOrderNo());
                        deskInfo.setCurSeatNum(orderDetail.getGuestsCount());
                        deskInfo.setOrderAmt(orderDetail.getCashierDisAmt());
                        deskInfo.setTotalGoodsNum((long) orderDetail.getProductCount());
                        deskInfo.setTableState("02");
                        deskInfo.setIsOrderLocked(orderDetail.getIsOrderLocked());
                        deskInfo.setIsPrintSettleList(orderDetail.getIsPrintSettleList());
                        isChangeOrder = true;
                    }
                } else {
                    // A non-payable order touches the desk only if the desk still points at it;
                    // otherwise the desk has moved on and is left alone.
                    if (deskInfo.getOrderNo() == orderDetail.getOrderNo()) {
                        if (LoginCtrl.getInstance().getUserModel().isAutoClearDesk()) {
                            deskInfo.setTableState("00");
                            deskInfo.setOrderNo(0L);
                            deskInfo.setCurSeatNum(0L);
                            deskInfo.setOrderAmt(0L);
                            deskInfo.setIsPrintSettleList("0");
                            deskInfo.setIsOrderLocked("0");
                        } else {
                            // Without auto-clear, only state "02" moves to "04"; any other state
                            // is kept, yet the desk is still saved below.
                            if ("02".equals(deskInfo.getTableState())) {
                                deskInfo.setTableState("04");
                            }
                        }
                        isChangeOrder = true;
                    }
                }
                if (isChangeOrder) {
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfo);
                    return deskInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询云店订单
     *
     * @param queryParams
     * @param onDataListener
     */
    @Override
    public void getOrderList(OrderQueryParams queryParams, OnDataListener<List<OrderModel>> onDataListener) {
        UserModel user = LoginCtrl.getInstance().getUserModel();
        if (user != null) {
            String cashierId = user.getCashierId();
            //如果该字段不为空, 则按该收银员查询
            if (!TextUtils.isEmpty(queryParams.orderCasiherId)) {
                cashierId = queryParams.orderCasiherId;
            }
            getOrderList(queryParams, cashierId, onDataListener);
        } else {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.yong_hu_xin_xi_you_wu_dqing_zhong_xin_deng_lu_i);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
        }
    }

    /**
     * 按收银员查询云店订单
     */
    public void getOrderList(final OrderQueryParams queryParams, String cashierId, final OnDataListener<List<OrderModel>> onDataListener) {
        // Preconditions: queryDateCurr, queryDateStart, queryDateEnd, orderStateCoalition, phone,
        // orderNo, mealCode and tableTalvatiaId must be non-null, because they are read with
        // length(). A logged-in user is also needed for needAudit, even when this overload is
        // called directly.
        HttpParams params = HttpUtils.getHttpParams(cashierId, false);
        // A single day wins over a range, and a range is sent only when both ends are set.
        if (queryParams.queryDateCurr.length() > 0) {
            params.put("queryDateCurr", queryParams.queryDateCurr);
        } else if (queryParams.queryDateStart.length() > 0 && queryParams.queryDateEnd.length() > 0) {
            params.put("queryDateStart", queryParams.queryDateStart);
            params.put("queryDateEnd", queryParams.queryDateEnd);
        }
        if (queryParams.orderStateCoalition.length() > 0) {
            params.put("orderStateCoalition", queryParams.orderStateCoalition);
        }

        if (!TextUtils.isEmpty(queryParams.queryRefundApply)) {
            params.put("queryRefundApply", queryParams.queryRefundApply);
        }
        if (!TextUtils.isEmpty(queryParams.paySsn)) {
            params.put("paySsn", queryParams.paySsn);
        }

        // A single channel type wins over the list; orderType and selectOrderType are sent only
        // with the list, and orderType wins over selectOrderType.
        if (!TextUtils.isEmpty(queryParams.selectChannelType)) {
            params.put("selectChannelType", queryParams.selectChannelType);
        } else if (queryParams.selectChannelTypeList != null && !queryParams.selectChannelTypeList.isEmpty()) {
            params.put("selectChannelTypeList", queryParams.selectChannelTypeList);
            if (!TextUtils.isEmpty(queryParams.orderType)) {
                params.put("orderType", queryParams.orderType);
            } else if (!TextUtils.isEmpty(queryParams.selectOrderType)) {
                params.put("selectOrderType", queryParams.selectOrderType);
            }
        }

        // A single pay type wins over the combined pay types.
        if (!TextUtils.isEmpty(queryParams.payType)) {
            params.put("payType", queryParams.payType);
        } else if (!TextUtils.isEmpty(queryParams.payTypeCoalition)) {
            params.put("payTypeCoalition", queryParams.payTypeCoalition);
        }
        if (!TextUtils.isEmpty(queryParams.orderStatus)) {
            params.put("orderState", queryParams.orderStatus);
        }

        if (queryParams.phone.length() > 0) {
            params.put("phone", queryParams.phone);
        }
        if (queryParams.orderNo.length() > 0) {
            params.put("orderNo", queryParams.orderNo);
        }
        if (queryParams.mealCode.length() > 0) {
            params.put("mealCode", queryParams.mealCode);
        }
        if (queryParams.tableTalvatiaId.length() > 0) {
            params.put("tableTalvatiaId", queryParams.tableTalvatiaId);
        }
        params.put("needAudit", LoginCtrl.getInstance().getUserModel().isOrderRefundAudit());
        params.put("unhideAccountType", Boolean.toString(queryParams.unhideAccountType));
        params.put("onlyQueryChargeOffOrder", Boolean.toString(queryParams.onlyQueryChargeOffOrder));
        params.put("accountMemo", queryParams.accountMemo); //对账凭证
        // pageIndex is 1-based: pageIndex 3 with pageSize 20 gives startIndex 40. pageIndex 0
        // would give a negative start.
        params.put("startIndex", (queryParams.pageIndex - 1) * queryParams.pageSize);
        params.put("pageSize", queryParams.pageSize);

        params.put("queryOrderListType", queryParams.queryOrderListType);

        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    List<OrderModel> orderDetails = new ArrayList<OrderModel>();
                    try {
                        String objectJson = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(objectJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject js = jsonArray.optJSONObject(i);
                            String json = js.toString();
                            OrderModel d = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                            d.setHasPckList(false);
                            d.setJson(json);
                            // Heavy orders are not stored locally even when saving is requested.
                            boolean save = queryParams.save && !d.isHeavyOrder();
                            // Each customer-cancelled order triggers its own refund-confirm
                            // message and is stored regardless of the save flag or the heavy
                            // check.
                            if(d.isCustomerCancel()){
                                OrderManager.getInstance().sendRefundConfirmMsg();
                                // 顾客取消的订单总是保存
                                save = true;
                            }
                            if (save) {
                                SqliteProductManager.getInstance().saveOrUpdateOrder(d);
                            }
                            orderDetails.add(d);
                        }
                    } catch (Exception e) {
                        XLog.e("DataManager 订单列表失败", e);
                        httpStatus.msg = ConfigResHelper.getString(R.string.toast_excption_error);
                        httpStatus.success = false;
                    }
                    httpStatus.obj = orderDetails;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // The dialog is dismissed on both success and failure.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取终端未发送的订单列表
     *
     * @param onDataListener
     */
    public void getMqttNoSendOrder(final OnDataListener<List<String>> onDataListener) {
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        HttpParams params = HttpUtils.getScanAppBaseParams();
        // Goes to the scan-app host, not the default one used by most calls in this class.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_NO_SEND_ORDER, params, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                // On success obj becomes a List<String> of message ids; on a parse error obj holds
                // the ids read so far and the call is marked failed.
                if (httpStatus.success) {
                    List<String> mqttIds = new ArrayList<String>();
                    try {
                        String objectJson = httpStatus.obj.toString();
                        JSONArray jsonArray = new JSONArray(objectJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String mqttId = jsonArray.optString(i);
                            mqttIds.add(mqttId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                    httpStatus.obj = mqttIds;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Sent even when MQTT is disabled; the only guard is in the caller.
     */
    public void mqttSendSuccess(String orderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SAAS_MQTT_SEND_SUCCESS, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 上报设备状态并同步获取待处理的mqtt消息列表
     */
    public HttpStatus getMqttWaitList(boolean isForce) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (isForce || LMAppConfig.MQTT_MAKEUP) {
            HttpParams params = HttpUtils.getHttpParams();
            params.showDialog = false;
            try {
                // One DeviceStateParams is reused across calls. Every field is overwritten each
                // time, except cashierId and controllerHost, which keep their previous values when
                // no user is logged in.
                if (deviceStateParams == null) {
                    deviceStateParams = new DeviceStateParams();
                }
                StringBuilder builder = new StringBuilder();
                if (userModel != null && !TextUtils.isEmpty(userModel.getPhone())) {
                    builder.append(I18nUtils.getString(R.string.order_print_shop_phone));
                    builder.append(userModel.getPhone());
                }
                deviceStateParams.setCenterHost(builder.toString());
                deviceStateParams.setAppCode(AppInfoUtils.VERSION_CODE + "");
                if (userModel != null) {
                    deviceStateParams.setCashierId(userModel.getCashierId() + "");
                }
                deviceStateParams.setDeviceTime(System.currentTimeMillis());
                deviceStateParams.setEthConnect(HttpManager.getInstance().isHasETH());
                deviceStateParams.setWifiConnect(HttpManager.getInstance().useWifiNetwork());
                deviceStateParams.setHttpType(HttpManager.getInstance().useWifiNetwork() ? "01" : "00");
                deviceStateParams.setMqttConnect(FyAbility.INSTANCE.isRegisterSuccess() ? "1" : "0");
                if (userModel != null) {
                    deviceStateParams.setControllerHost(userModel.isDefaultDevice() ? "1" : "0");
                }

                SSDeviceManager ssDeviceManager = SSDeviceManager.getInstance();
                BaseAction inTicket = ssDeviceManager.getInTicketAction();
                boolean hasInTicket = false;
                if (inTicket != null) {
                    hasInTicket = inTicket.isCanTask();
                }
                deviceStateParams.setHasInTicket(hasInTicket);
                deviceStateParams.setHasUsbLabel(false);
                deviceStateParams.setHasUsbTicket(false);
                deviceStateParams.setTicketInternet(false);
                deviceStateParams.setTicketType(0);

                Collection<NetworkTicketPrint> values = ssDeviceManager.getNetTicketActions().values();
                // Cleared first so printers removed since the last report do not linger in the
                // reused list.
                deviceStateParams.getNetTicketStateParams().clear();
                NetPrintStatusManager netPrintStatusManager = NetPrintStatusManager.getInstance();
                // All network printers are reported with the same ping start time.
                long startTime = netPrintStatusManager.getStartPingTime();
                if (values != null && !values.isEmpty()) {
                    for (NetworkTicketPrint value : values) {
                        // Printers without a terminal id are left out of the report.
                        if (value != null && value.getTermId() != null) {
                            DeviceStateParams.NetTicketStateParams tmp =
                                    new DeviceStateParams.NetTicketStateParams(value.getTermId(), value.getHost(), startTime,netPrintStatusManager.getPrintCanUse(value));
                            deviceStateParams.getNetTicketStateParams().add(tmp);
                        }
                    }
                }
                params.put("data", ObjectJsonMapper.toJson(deviceStateParams));
            } catch (Exception e) {
                e.printStackTrace();
                params.put("msg", e.getMessage());
            }
            HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.MQTT_QUERY_WAIT_LIST, params);
            // Same contract as the async list calls: on success obj is replaced with a
            // List<String> of message ids.
            if (httpStatus.success) {
                List<String> mqttIds = new ArrayList<String>();
                try {
                    String objectJson = httpStatus.obj.toString();
                    JSONArray jsonArray = new JSONArray(objectJson);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String mqttId = jsonArray.optString(i);
                        mqttIds.add(mqttId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                    httpStatus.success = false;
                }
                httpStatus.obj = mqttIds;
            }
            return httpStatus;
        }
        return new HttpStatus();
    }

    public void mqttConfig(final boolean showProgress, final OnDataListener onDataListener) {
        if (!LMAppConfig.MQTT_ENABLE) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.MQTT_CONFIG, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog("");
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // A new configuration is applied only on success, but a connect is requested
                // either way, so a failed fetch reconnects with the configuration already held.
                if (httpStatus.success) {
                    String objectJson = httpStatus.obj.toString();
                    MQTTManager.getInstance().changeMqttInfo(objectJson);
                }
                MQTTManager.getInstance().requestConnect();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新mqtt消息状态
     *
     * @param mqttId
     */
    public void mqttUpdateMsgState(String mqttId, final OnDataListener onDataListener) {
        // An empty id sends nothing and the listener is not called.
        if (TextUtils.isEmpty(mqttId)) {
            return;
        }
        mqttUpdateMsgState(Arrays.asList(mqttId), onDataListener);
    }

    /**
     * 更新mqtt消息状态
     *
     * @param mqttIds
     */
    public void mqttUpdateMsgState(List<String> mqttIds, final OnDataListener onDataListener) {
        // A null or empty list sends nothing and the listener is not called.
        if (mqttIds == null || mqttIds.isEmpty()) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.put("mqttIdList", mqttIds);
        HttpUtils.asyncWithUri(HttpUri.MQTT_UPDATE_MSG_STATE, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 消息发送到收银机，打印打单等功能
     *
     * @param mapParams
     * @param onDataListener
     */
    public void sendMsgToCashier(Map<String, Object> mapParams, final OnDataListener onDataListener) {
        // A null or empty map sends nothing and the listener is not called. Otherwise the whole
        // map goes as one JSON string under "message".
        if (mapParams == null || mapParams.isEmpty()) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject(mapParams);
        params.put("message", jsonObject.toString());
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_TO_CASHIER, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 呼叫店员
     *
     * @param mapParams
     * @param onDataListener
     */
    public void sendMsgCallAssit(Map<String, Object> mapParams, final OnDataListener onDataListener) {
        if (mapParams == null || mapParams.isEmpty()) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        JSONObject jsonObject = new JSONObject(mapParams);
        params.put("message", jsonObject.toString());
        HttpUtils.asyncWithUri(HttpUri.SEND_MESSAGE_CALL_ASSIT, params, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void sendPrintMsg(OrderModel orderDetail, String ticketType, boolean isNeedPrint, OnDataListener onDataListener) {
        // Defaults to detail number 0 and an empty third-party detail number.
        sendPrintMsg(orderDetail, 0L, "", ticketType, isNeedPrint, onDataListener);
    }

    public void sendPrintMsg(OrderModel orderDetail, long detailNo, String thirdDetailNo, String ticketType, boolean isNeedPrint, OnDataListener onDataListener) {
        // Defaults to an empty old table name.
        sendPrintMsg(orderDetail, detailNo, thirdDetailNo, "", ticketType, isNeedPrint, onDataListener);
    }

    /**
     * 打印单据
     *
     * @param orderDetail  订单
     * @param detailNo     订单明细号
     * @param ticketType   打单类型
     * @param isNeedPrint  是否真打
     * @param onDataListener
     */
    public void sendPrintMsg(OrderModel orderDetail, long detailNo, String thirdDetailNo, String oldTableName, String ticketType, boolean isNeedPrint, OnDataListener onDataListener) {
        // Needs a logged-in user. The bound sn falls back to this device's appSn when the user has
        // none.
        Map<String, Object> params = new HashMap<String, Object>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderDetail.getOrderNo());
        params.put("ticketType", ticketType);//打单类型
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);//本机唯一标识
        params.put("oldTableNm", oldTableName);//旧桌台
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);//当前登录的收银机sn
        params.put("detailNo", detailNo);//订单明细号
        params.put("isPrintTicket", isNeedPrint);//真打
        params.put("thirdDetailNo", thirdDetailNo);//第三方订单明细号
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }



    /**
     * 并桌
     *
     */
    public void sendMergeOrderMsg(List<DeskInfoModel> fromDeskTalvatiaId, DeskInfoModel toTable, OnDataListener onDataListener) {
        Map<String, Object> params = new HashMap<String, Object>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("ticketType", "11");//并桌
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);//本机唯一标识
        params.put("isPrintTicket", true);//真打
        params.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);//当前登录的收银机sn
        // The desks' terminal ids are sent as the source table ids.
        List<String> fromDeskTalvatiaIdList = new ArrayList<>();
        for (DeskInfoModel it : fromDeskTalvatiaId) {
            fromDeskTalvatiaIdList.add(it.getTermId());
        }
        // The id list goes as a JSON string nested inside the message, not as a JSON array.
        params.put("formTableTalvatiaIdList", ObjectJsonMapper.toJson(fromDeskTalvatiaIdList));//原桌台列表
        params.put("toTableTalvatiaId", toTable.getTermId());//新桌台
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }

    /**
     * 转菜消息发送到收银机
     */
    public void sendPrintTranferDishMsg(GoodChangeDeskParams params, boolean isBatch, OnDataListener onDataListener) {
        TranferDishMsgParams msgParams = new TranferDishMsgParams();
        msgParams.setOrderNo(params.orderNo);
        msgParams.setThirdOrderNo(params.thirdOrderNo);
        msgParams.setPhoneSn(LMAppConfig.padAppSn);
        msgParams.setFromTableTalvatiaId(params.tableTalvatiaId);
        msgParams.setToTableTalvatiaId(params.newTableTalvatiaId);
        // A single transfer sends one detail and a dish count; a batch sends detail sets instead.
        // Fields of the other mode are left unset.
        if (!isBatch) {
            msgParams.setSrcDetailNo(params.srcDetailNo);
            msgParams.setSrcThirdDetailNo(params.srcThirdDetailNo);
            msgParams.setDishNumber(params.dishNumber);
        } else {
            msgParams.setSrcDetailSet(params.srcDetailSet);
            msgParams.setSrcThirdDetailSet(params.srcThirdDetailSet);
        }
        try {
            // Round-trips through JSON to turn the params object into the map sendMsgToCashier
            // takes. If that fails, nothing is sent and the listener is never called.
            String jsonData = ObjectJsonMapper.toJson(msgParams);
            Map parseJsonObject = ObjectJsonMapper.parseJsonObject(jsonData, Map.class);
            sendMsgToCashier(parseJsonObject, onDataListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 换桌
     */
    public void sendPrintChangeTableMsg(OrderModel orderDetail, String oldTableName, boolean isPrint, String oldTableTalvatiaId, DeskInfoModel toTable, OnDataListener onDataListener) {
        // Needs a logged-in user; the bound sn falls back as in sendPrintMsg. The new table is
        // identified by the desk's terminal id.
        Map<String, Object> params = new HashMap<String, Object>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        params.put("orderNo", orderDetail.getOrderNo());
        params.put("actionId", orderDetail.getActionId());
        params.put("ticketType", "08");//换桌
        params.put("type", 1);
        params.put("phoneSn", LMAppConfig.padAppSn);//本机唯一标识
        params.put("oldTableNm", oldTableName);//旧桌台
        params.put("bindAppsn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);//当前登录的收银机sn
        params.put("isPrintTicket", isPrint);//真打
        params.put("formTableTalvatiaId", oldTableTalvatiaId);//旧桌台
        params.put("toTableTalvatiaId", toTable.getTermId());//新桌台
        params.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        params.put("toObject", "08");
        sendMsgToCashier(params, onDataListener);
    }
    public void sendPrintMsg(OrderModel orderModel, Set<Long> detailNoList, Set<String> thirdDetailNoList, String ticketType, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("orderNo", orderModel.getOrderNo());
        map.put("actionId", orderModel.getActionId());
        map.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        map.put("ticketType", ticketType);
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        // This overload carries sets of detail numbers and an empty previous table name. The
        // single-detail overload below sends one detail and the old desk name.
        map.put("oldTableNm", "");
        // Falls back to the configured app SN when the logged-in user has none. Both sendPrintMsg
        // overloads use the key "bindAppsn", while the recharge and fast-pay messages use
        // "bindAppSn".
        map.put("bindAppsn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("detailNoList", detailNoList);
        map.put("thirdDetailNoList", thirdDetailNoList);
        map.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }

    public void sendVipChargeMsg(RechargePrintModel printModel, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("ticketType", "10");
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        map.put("bindAppSn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("isPrintTicket", true);
        if(printModel != null){
            // The model is turned into JSON and back into a Map, so it is sent as a nested object.
            // A null model sends no printJson key.
            map.put("printJson", new Gson().fromJson(ObjectJsonMapper.toJson(printModel),Map.class));
        }
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }


    public void sendFastPayMsg(OrderModel orderModel, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("ticketType", "07");
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        map.put("bindAppSn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("isPrintTicket", true);
        map.put("orderNo", orderModel.getOrderNoStr());
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }

    public void callAssit(DeskInfoModel deskInfoModel, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("shopId", LoginCtrl.getInstance().getUserModel().getShopId());
        map.put("serNo", deskInfoModel.getTmSerialNo());
        map.put("tableName", deskInfoModel.getTableNm());
        map.put("tableTalvatiaId", deskInfoModel.getTermId());
        map.put("contentType", "01");
        // Unlike the print messages, call-assistant messages go through sendMsgCallAssit.
        map.put("toObject", "16");
        sendMsgCallAssit(map, onDataListener);
    }

    public void sendPrintMsg(OrderModel orderModel, long detailNo, String thirdDetailNo, String oldDeskName, String ticketType, final OnDataListener onDataListener) {
        HashMap<String, Object> map = new HashMap<>(3);
        String appSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        map.put("orderNo", orderModel.getOrderNo());
        map.put("actionId", orderModel.getActionId());
        map.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        map.put("ticketType", ticketType);
        map.put("type", 1);
        map.put("phoneSn", LMAppConfig.padAppSn);
        map.put("oldTableNm", oldDeskName);
        map.put("bindAppsn", TextUtils.isEmpty(appSn) ? LMAppConfig.appSn : appSn);
        map.put("detailNo", detailNo);
        map.put("thirdDetailNo", thirdDetailNo);
        map.put("isOffline", LMAppConfig.ENABLE_OFFLINE);
        map.put("toObject", "08");
        sendMsgToCashier(map, onDataListener);
    }

    /**
     * 处理订单
     * @param orderModel 需要处理的订单
     */
    @Override
    public void orderHandle(final OrderModel orderModel, final String dealType, final OnDataListener onDataListener) {
        orderHandle(orderModel, false, dealType, onDataListener);
    }

    /**
     * channelType and dealType must be non-null, since equals and switch are called on them.
     * Channel "01" uses signed SAAS params. Every other channel goes to the scan-app URL with its
     * base params.
     */
    public void orderHandle(final OrderModel orderModel, final boolean autoPrint, final String dealType, final OnDataListener onDataListener) {
        String url = null;
        HttpUri httpUri = null;
        HttpParams params;
        String channelType = orderModel.getChannelType();
        if(channelType.equals("01")){
            // 内部实体订单操作
            params = HttpUtils.getHttpParams();
            params.putSignParam("orderNo", orderModel.getOrderNo() + "");
            // Without a valid order number the order is known only by its third-party number, and
            // the request follows the offline setting.
            if(!orderModel.isVaildOrderNo()){
                params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
                params.put("thirdOrderNo", orderModel.getThirdOrderNo());
            }
            // For channel "01" only dealType "03" has an endpoint; any other dealType leaves
            // httpUri null.
            if (dealType.equals("03")) {
                httpUri = HttpUri.SAAS_ORDER_FINISH;
            }
        }else {
            // 外卖和扫码点餐订单操作
            url = LMAppConfig.getScanAppUrl();
            params = HttpUtils.getScanAppBaseParams();
            params.put("orderNo", orderModel.getOrderNo() + "");
            // Channels "03", "02" and "04" each map dealType "01", "02" and "03" to their own
            // endpoints. "1002" exists only for "02" and "04". Any other dealType leaves httpUri
            // null.
            switch (channelType){
                case "03":
                    switch (dealType){
                        case "01":
                            httpUri = HttpUri.MT_ORDER_DEAL;
                            break;
                        case "02":
                            httpUri = HttpUri.MT_ORDER_CALL_COURIER;
                            break;
                        case "03":
                            httpUri = HttpUri.MT_ORDER_CONFIRM_FINISH;
                            break;
                    }
                    break;
                case "02":
                    switch (dealType){
                        case "01":
                            httpUri = HttpUri.ELE_ORDER_DEAL;
                            break;
                        case "02":
                            httpUri = HttpUri.ELE_ORDER_CALL_COURIER;
                            break;
                        case "03":
                            httpUri = HttpUri.ELE_ORDER_SELF_FINFISH;
                            break;
                        case "1002":
                            httpUri = HttpUri.ELE_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                case "04":
                    switch (dealType){
                        case "01":
                            httpUri = HttpUri.JBP_ORDER_CONFIRM;
                            break;
                        case "02":
                            httpUri = HttpUri.JBP_ORDER_DISPATCH;
                            break;
                        case "03":
                            httpUri = HttpUri.JBP_ORDER_COMPLETED;
                            break;
                        case "1002":
                            httpUri = HttpUri.JBP_ORDER_OUT_FOOD;
                            break;
                    }
                    break;
                default:
                    // For other channels, "03" goes to the finish endpoint and any other dealType
                    // is forwarded as the dealType param.
                    if (dealType.equals("03")) {
                        httpUri = HttpUri.SCANAPP_ORDER_FINISH;
                    }else {
                        params.put("dealType", dealType);
                        httpUri = HttpUri.SCANAPP_ORDER_DEAL;
                    }
                    break;
            }
        }
        // An unsupported channel and dealType pair sends no request and reports the
        // unsupported-operation message to the listener.
        if(httpUri == null){
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        HttpUtils.asyncWithUri(url, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // Dismissed before branching, so the dialog closes on failure as well.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        orderModel.setOrderState(jsonObject.optString("orderState"));
                        if (dealType.equals("01")) {
                            orderModel.setMealCode(jsonObject.optString("mealCode"));
                            orderModel.needPrint = true;
                        }
                        if (dealType.equals("02")) {
                            String expressState = jsonObject.optString("expressState");
                            // A missing expressState is stored as "0".
                            if (expressState == null || expressState.length() < 1) {
                                expressState = "0";
                            }
                            orderModel.setExpressState(expressState);
                        }
                        // The order is saved locally and replaces the raw response, so on success
                        // listeners get the updated OrderModel.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    public void errorOrderRefundAmt(OrderModel orderModel, String paySsn, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNo() + "");
        params.put("paySsn", paySsn);
        // No dialog and no parsing: the response reaches the listener unchanged.
        HttpUtils.asyncWithUri(HttpUri.SAAS_ERROR_ORDER_REFUND, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void orderRefundAmt(final OrderModel orderModel, final boolean isOnlyRefund, final List<Long> detailNoList, final long refundAmt, final String cancelReason, final boolean canBackStock, final OnDataListener onDataListener) {
        // 走验证动作菜单
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String msg, VerifyMenuModel verifyMenuModel) {
                if (result) {
                    // The argument order differs here: detailNoList goes last in
                    // orderRefundAmtNoVerify.
                    orderRefundAmtNoVerify(orderModel, isOnlyRefund, refundAmt, cancelReason, canBackStock, detailNoList, onDataListener);
                } else {
                    // onDataListener is called here without a null check, so callers must pass
                    // one. A failed verification reports code "-2" with the verifier's message.
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void orderRefundAmt(final RufendOrderParams rufendOrderParams, final OnDataListener onDataListener) {
        // 走验证动作菜单
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.RefundOrderAmt, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean result, String msg, VerifyMenuModel verifyMenuModel) {
                if (result) {
                    orderRefundAmtNoVerify(rufendOrderParams, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void saasCashPay(OrderModel orderModel, boolean useLocalOrder, String settlementType, long payAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if(useLocalOrder){
            // A caller's request to pay against the local order is kept only when every condition
            // holds. Offline mode must be on, a third-party order number must be present, and it
            // must not be a credit order. The payment type must not be "YMSS". A heavy order
            // qualifies only once its meal is confirmed offline, and a non-heavy order only while
            // its order number is not valid.
            useLocalOrder = LMAppConfig.ENABLE_OFFLINE
                    && !TextUtils.isEmpty(orderModel.getThirdOrderNo())
                    && !orderModel.isCreditOrder()
                    && !("YMSS".equals(settlementType))
                    && (!orderModel.isHeavyOrder() || orderModel.isMealConfirmOffline())
                    && (orderModel.isHeavyOrder() || !orderModel.isVaildOrderNo());
        }
        // A local order is paid by its third-party number, with the signed order number fixed at
        // "0" and the request marked offline. Otherwise the real order number is signed together
        // with an empty barCode.
        if (useLocalOrder) {
            httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
            httpParams.putSignParam("orderNo", "0");
            httpParams.offlineRequest = true;
        } else {
            httpParams.putSignParam("barCode", "");
            httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        }
        httpParams.put("payType", settlementType);
        // The cash amount is sent as a decimal string of the long value.
        httpParams.put("cashReceivedAmt", payAmt + "");
        saasGoPay(httpParams, onDataListener);
    }
    /**
     * 不验证直接退款
     */
    public void orderRefundAmtNoVerify(final OrderModel orderModel, boolean isOnlyRefund, final long refundAmt, String cancelReason, boolean canBackStock, List<Long> detailNoList, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNo() + "");
        String url = null;
        HttpUri httpUri;
        httpUri = HttpUri.SAAS_ORDER_REFUND;
        // A null reason is sent and stored as "".
        final String cancel = cancelReason == null ? "" : cancelReason;
        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        params.put("canBackStock", Boolean.toString(canBackStock));
        params.put("isOnlyRefund", Boolean.toString(isOnlyRefund));
        params.put("refundAmt", refundAmt + "");
        params.put("cancelReason", cancel);
        // detailNoList is sent only when it has entries.
        if (detailNoList != null && detailNoList.size() > 0) {
            params.put("detailNoList", detailNoList);
        }
        HttpUtils.asyncWithUri(url, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // On success this dialog is closed only in the order-refresh callback below, so it
                // stays up until the refresh ends.
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(json);
                        orderModel.setOrderState(jsonObject.optString("orderState"));
                        orderModel.setRefundAmt(refundAmt);
                        orderModel.setOrderCancelReason(cancel);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                    // This refresh runs after every successful refund, even when parsing above
                    // turned success to false. The listener then gets the refresh status, not the
                    // refund response. On a successful refresh, the caller's order takes the
                    // refreshed update time and JSON.
                    DataManager.getInstance().getOrderInfo(orderModel.getActionId() + "", true, new OnDataListener<OrderModel>() {

                        @Override
                        public void callBack(HttpStatus<OrderModel> httpStatus) {
                            ActivityManager.getInstance().dismissDialog();
                            if (httpStatus.success) {
                                OrderModel newOrderModel = httpStatus.obj;
                                orderModel.setRecUpdTm(newOrderModel.getRecUpdTm());
                                orderModel.setJson(newOrderModel.getJson());
                                if (onDataListener != null) {
                                    onDataListener.callBack(httpStatus);
                                }
                            } else {
                                if (onDataListener != null) {
                                    onDataListener.callBack(httpStatus);
                                }
                            }
                        }
                    });

                } else {
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }


            }
        });
    }
    /**
     * 不验证直接退款
     */
    public void orderRefundAmtNoVerify(final RufendOrderParams rufendOrderParams, final OnDataListener onDataListener) {
        // A payable multi-pay order is refunded through orderMultiPayRefundAmt and never reaches
        // the request below.
        if (rufendOrderParams.orderModel != null && rufendOrderParams.orderModel.isCanPay() && rufendOrderParams.orderModel.isPayTypeMultiPay()) {
            orderMultiPayRefundAmt(rufendOrderParams, onDataListener);
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", rufendOrderParams.orderNo + "");
        // 内部实体订单操作
        HttpUri httpUri = HttpUri.SAAS_ORDER_REFUND;
        // A parent order that is still payable, or whose payment did not succeed, uses the
        // multi-order refund endpoint.
        if (rufendOrderParams.orderModel != null && rufendOrderParams.orderModel.isParentOrder() && (rufendOrderParams.orderModel.isCanPay() || rufendOrderParams.orderModel.isPayNotSuccess())) {
            httpUri = HttpUri.SAAS_MULIT_ORDER_REFUND;
        }
        if (httpUri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) {
                onDataListener.callBack(httpStatus);
            }
            return;
        }
        // batchRefundList must be non-null. isOnlyRefund is sent only when the batch list is
        // empty; otherwise the list is sent in its place.
        if (rufendOrderParams.batchRefundList.isEmpty()) {
            params.put("isOnlyRefund", Boolean.toString(rufendOrderParams.isOnlyRefund));
        } else {
            try {
                params.put("batchRefundList", new JSONArray(ObjectJsonMapper.toJson(rufendOrderParams.batchRefundList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.put("refundAmt", rufendOrderParams.refundAmt);
        params.put("aggregationCoupon", "1");
        params.put("cancelReason", rufendOrderParams.cancelReason);
        params.put("needAudit", rufendOrderParams.needAudit);
        params.put("supportMultiRefund", rufendOrderParams.supportMultiRefund);
        params.put("canBackStock", Boolean.toString(rufendOrderParams.canBackStock));
        if(!rufendOrderParams.removeDetailList.isEmpty()){
            try {
                params.put("removeDetailList", new JSONArray(ObjectJsonMapper.toJson(rufendOrderParams.removeDetailList)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        HttpUtils.asyncWithUri(null, httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel = rufendOrderParams.orderModel;
                        // A refunded deposit order clears the deposit order number held for its
                        // table.
                        if (orderModel.isDeposit()) {
                            CartHelps.resetTableDepositOrderNo(orderModel.getTableTalvatiaId());
                        }
                        // Listeners get a new order built from the response. The caller's order
                        // receives only its state, refund amount, reason, update time and JSON.
                        // The new order, not the caller's, is the one saved locally.
                        OrderModel newOrder = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        newOrder.setHasPckList(true);
                        newOrder.setJson(json);
                        orderModel.setOrderState(newOrder.getOrderState());
                        orderModel.setRefundAmt(newOrder.getRefundAmt());
                        orderModel.setOrderCancelReason(newOrder.getOrderCancelReason());
                        orderModel.setRecUpdTm(newOrder.getRecUpdTm());
                        orderModel.setJson(json);
                        newOrder.needPrint = true;
                        VoiceSpeaker.getInstance().speakRefundAmt(rufendOrderParams.refundAmt);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(newOrder);
                        httpStatus.obj = newOrder;
                    } catch (Exception e) {
                        XLog.e("DataManager orderRefundAmtNoVerify 异常错误", e);
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                } else {
                    // Code "300001" also clears the table's deposit order number, and the listener
                    // still receives the failure.
                    if("300001".equals(httpStatus.code)){
                        OrderModel orderModel = rufendOrderParams.orderModel;
                        if (orderModel.isDeposit()) {
                            CartHelps.resetTableDepositOrderNo(orderModel.getTableTalvatiaId());
                        }
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void orderMultiPayRefundAmt(RufendOrderParams params, final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_MULTI_REFUND;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", "" + params.orderNo);
        httpParams.put("refundAmt", params.refundAmt);
        httpParams.put("cancelReason", params.cancelReason);
        try {
            // If serialising the batch list fails, the error is only printed and the request is
            // sent without batchRefundList.
            httpParams.put("batchRefundList", new JSONArray(ObjectJsonMapper.toJson(params.batchRefundList)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                // The response is parsed into an order and persisted before the listener runs. If
                // parsing fails, success is turned to false with a generic error message.
                if (status.success) {
                    try {
                        String json = status.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel.setJson(json);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        status.obj = orderModel;
                    } catch (Exception e) {
                        XLog.e("DataManager orderMultiPayRefundAmt 异常错误", e);
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    @Override
    public void orderCancel(final DataConstants.CancelType cancelType, final OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {
        if (DataConstants.CancelType.OrderCancel.equals(cancelType) && orderModel.isHeavyOrder()) {
            getInstance().deskCancel(orderModel, cancelReason, onDataListener);
            return;
        }
        if (cancelType == null) {
            return;
        }
        HttpUri uri = null;
        HttpParams httpParams;
        String url = null;
        String channelType = orderModel.getChannelType();
        if ("01".equals(channelType)) {
            httpParams = HttpUtils.getHttpParams();
            httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            // Orders without a valid order number are sent as orderNo "0" plus the third-party
            // number. Only this path may go offline, and only when LMAppConfig.ENABLE_OFFLINE is
            // set.
            if (orderModel.isVaildOrderNo()) {
                httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
            } else {
                httpParams.put("orderNo", "0");
                httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
                httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
            }
            // Channel "01" supports only OrderCancel. Any other type leaves uri null and gets the
            // unsupported reply below.
            switch (cancelType) {
                case OrderCancel:
                    uri = HttpUri.SAAS_ORDER_CANCEL;
                    break;
            }
        } else {
            // All other channels use the scan-app URL and base params. A null channelType reaches
            // the String switch below, and a switch on a null String throws NullPointerException.
            url = LMAppConfig.getScanAppUrl();
            httpParams = HttpUtils.getScanAppBaseParams();
            httpParams.put("orderNo", orderModel.getOrderNo() + "");
            switch (channelType) {
                // "02" also supports reject and agree. "03" and "04" support only OrderCancel. The
                // default branch adds ExpressCancel.
                case "02":
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.ELE_ORDER_CANCEL;
                            break;
                        case CancelReject:
                            uri = HttpUri.ELE_CANCEL_REJECT;
                            break;
                        case CancelAgree:
                            uri = HttpUri.ELE_CANCEL_AGREE;
                            break;
                    }
                    break;
                case "03":
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.MT_ORDER_CANCEL;
                            break;
                    }
                    break;
                case "04":
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.JBP_ORDER_CANCEL;
                            break;
                    }
                    break;
                default:
                    switch (cancelType) {
                        case OrderCancel:
                            uri = HttpUri.SCANAPP_ORDER_CANCEL;
                            break;
                        case ExpressCancel:
                            uri = HttpUri.SCANAPP_ORDER_COURIER_CANCEL;
                            break;
                    }
                    break;
            }
        }
        // A null reason is sent as an empty string and stored as the cancel reason on the online
        // path.
        final String cancelStr = cancelReason == null ? "" : cancelReason;
        // An unsupported channel and type pair sends no request. Only the listener is told.
        if (uri == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.bu_zhi_chi_dang_qian_cao_zuo);
            if (onDataListener != null) onDataListener.callBack(httpStatus);
            return;
        }
        httpParams.put("cancelReason", cancelStr);
        HttpParams finalHttpParams = httpParams;
        HttpUtils.asyncWithUri(url, uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        String respStr = status.obj.toString();
                        // Offline requests return a full order, so its fields are copied onto the
                        // caller's model in place. expressState takes the returned orderState.
                        if (finalHttpParams.offlineRequest) {
                            OrderModel rspModel = ObjectJsonMapper.parseJsonObject(respStr, OrderModel.class);
                            orderModel.setJson(respStr);
                            orderModel.setRecUpdTm(rspModel.getRecUpdTm());
                            orderModel.setExpressState(rspModel.getOrderState());
                            orderModel.setOrderCancelReason(rspModel.getOrderCancelReason());
                            orderModel.setRecUpdTm(rspModel.getRecUpdTm());
                            orderModel.setOrderState(rspModel.getOrderState());
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        } else {
                            JSONObject rspObj = new JSONObject(respStr);
                            orderModel.setOrderState(rspObj.optString("orderState"));
                            orderModel.setOrderCancelReason(cancelStr);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        }
                        status.obj = orderModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                    if (finalHttpParams.offlineRequest) {
                        if (onDataListener != null) onDataListener.callBack(status);
                    } else {
                        // Online cancels only return orderState, so the order is fetched again by
                        // actionId to refresh its json and update time. The listener then gets
                        // this refetch status with the new model, not the cancel status, so a
                        // failed refetch reaches the caller as a failure even though the cancel
                        // went through.
                        DataManager.getInstance().getOrderInfo("" + orderModel.getActionId(), true, new OnDataListener<OrderModel>() {
                            @Override
                            public void callBack(HttpStatus<OrderModel> status) {
                                if (status.success) {
                                    OrderModel orderModelNew = status.obj;
                                    orderModel.setJson(orderModelNew.getJson());
                                    orderModel.setRecUpdTm(orderModelNew.getRecUpdTm());
                                    orderModel.setExpressState(orderModelNew.getOrderState());
                                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                                }
                                if (onDataListener != null) onDataListener.callBack(status);
                            }
                        });
                    }
                } else {
                    if (onDataListener != null) onDataListener.callBack(status);
                }
            }
        });
    }

    public void getInvoinceTypeList(OrderModel orderModel, OnDataListener listener) {
        HttpUri uri = HttpUri.GET_INVOICE_TYPE_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    String json = status.obj.toString();
                    // No loading dialog is shown for this call. On success, obj is replaced with a
                    // List of InvoinceTypeModel, and parse errors are not caught here.
                    status.obj = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<InvoinceTypeModel>>() {
                    });
                }
                if (listener != null) listener.callBack(status);

            }
        });
    }

    public void queryDrawInvoinceAndDraw(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.QUERY_INVOICE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus status) {
                // On success, obj must be non-null because toString is called on it.
                if (status.success) {
                    final String invoiceState = status.obj.toString();
                    // 1: 已开票；0: 弹出开票窗口；其他: 用保存的默认信息直接开票
                    switch (invoiceState) {
                        case "1":
                            // An order that already has an invoice is reported as a failure. Its
                            // state "1" is still saved locally, so later checks see it.
                            status.success = false;
                            status.msg = I18nUtils.getString(R.string.dang_qian_ding_dan_yi_kai_piao);
                            orderModel.setInvoiceState(invoiceState);
                            SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                            break;
                        case "0":
                            // The dialog is dismissed before the form is shown. Only confirm is
                            // handled, so the listener is called only after a confirmed draw
                            // request returns.
                            ActivityManager.getInstance().dismissDialog();
                            DialogUtils.showDrawInvoice(ActivityManager.getInstance().getCurrentActivity(), orderModel, new OrderInvoiceDialog.OnInvoiceDialogListener() {
                                @Override
                                public void onInvoiceConfirm(long invoiceAmt, OrderInvoiceParams invoiceParams) {
                                    // 保存开票默认信息
                                    SharedPreferencesUtil.put("invoice_cashier", invoiceParams.cashier);
                                    SharedPreferencesUtil.put("invoice_checker", invoiceParams.checker);
                                    SharedPreferencesUtil.put("invoice_drawer", invoiceParams.drawer);
                                    SharedPreferencesUtil.put("invoice_FySpbm", invoiceParams.invoiceFySpbm);
                                    SharedPreferencesUtil.put("invoice_rate", invoiceParams.invoiceRate);
                                    getDrawInvoice(orderModel, invoiceParams, onDataListener);
                                }
                            });
                            break;
                        default:
                            OrderInvoiceParams params = new OrderInvoiceParams();
                            // Amount is the paid amount minus the refunded amount. For example,
                            // 10000 - 2500 gives 7500.
                            params.invoiceAmt = orderModel.displayPayAmt() - orderModel.getRefundAmt();
                            // The defaults are the ones saved on an earlier confirm. If none were
                            // saved they are empty strings, and getDrawInvoice then omits the
                            // empty spbm and rate fields.
                            params.cashier = SharedPreferencesUtil.get("invoice_cashier", "");
                            params.checker = SharedPreferencesUtil.get("invoice_checker", "");
                            params.drawer = SharedPreferencesUtil.get("invoice_drawer", "");
                            params.invoiceFySpbm = SharedPreferencesUtil.get("invoice_FySpbm", "");
                            params.invoiceRate = SharedPreferencesUtil.get("invoice_rate", "");
                            getDrawInvoice(orderModel, params, onDataListener);
                            break;
                    }
                }
                if (!status.success) {
                    ActivityManager.getInstance().dismissDialog();
                    if (onDataListener != null) onDataListener.callBack(status);
                }

            }
        });
    }


    public void antiCheckout(final OrderModel model, final OnDataListener onDataListener) {
        // Reverse checkout needs menu permission. A denial reaches the listener as code "-2", so
        // this path needs a non-null listener.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderAntiCheckOut, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyMenuModel) {
                if (success) {
                    antiCheckoutNoVerify(model, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    public void antiCheckoutNoVerify(final OrderModel model, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_ORDER_ANTI_CHECKOUT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", model.getOrderNo() + "");
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        // On success the table is marked "02" and linked to this order with the
                        // cashier discount amount. A failure here is swallowed, so the order is
                        // still saved below.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                        if (deskInfoModel != null) {
                            deskInfoModel.setOrderNo(model.getOrderNo());
                            deskInfoModel.setTableState("02");
                            deskInfoModel.setOrderAmt(model.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        String obj = status.obj.toString();
                        // The server's returned order is what gets persisted. Parse errors are
                        // ignored, and the print-state delete and the event post still run.
                        OrderModel orderModelTmp = ObjectJsonMapper.parseJsonObject(obj, OrderModel.class);
                        orderModelTmp.setJson(obj);
                        model.setOrderState(model.getOrderState());
                        model.setRecUpdTm(model.getRecUpdTm());
                        model.setJson(model.getJson());
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelTmp);
                    } catch (Exception e) {
                    }
                    SqliteProductManager.getInstance().deletePrintState(model.getOrderNo(), DataConstants.PrintType.ORDER_TICKET);
                    EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                }
                // The listener receives the raw response, not the parsed model.
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    public void getDrawInvoice(final OrderModel orderModel, OrderInvoiceParams invoiceParams, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.GET_DRAW_INVOICE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("invoiceAmt", invoiceParams.invoiceAmt);
        // The spbm and rate fields are sent only when non-empty. Cashier, checker and drawer are
        // always sent.
        if (!TextUtils.isEmpty(invoiceParams.invoiceFySpbm)) {
            httpParams.put("invoiceFySpbm", invoiceParams.invoiceFySpbm);
        }
        if (!TextUtils.isEmpty(invoiceParams.invoiceRate)) {
            httpParams.put("invoiceRate", invoiceParams.invoiceRate);
        }
        httpParams.put("cashier", invoiceParams.cashier);
        httpParams.put("checker", invoiceParams.checker);
        httpParams.put("drawer", invoiceParams.drawer);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        status.obj.toString();
                        // A zero or negative amount leaves the stored invoice amount unchanged.
                        // The state is set to "8" either way.
                        if (invoiceParams.invoiceAmt > 0) {
                            orderModel.setInvoiceAmt(invoiceParams.invoiceAmt);
                        }
                        orderModel.setInvoiceState("8");
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) onDataListener.callBack(status);
            }
        });
    }

    public void deskCancel(final OrderModel model, final String cancelReason, final OnDataListener onDataListener) {
        // 无取消原因时不做权限校验
        if (cancelReason == null) {
            deskCancelNoVerify(model, cancelReason, onDataListener);
            return;
        }
        // An empty string reason still goes through the permission check. Only null skips it. A
        // denial returns code "-2", so the listener must be non-null.
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String msg, VerifyMenuModel verifyMenuModel) {
                if (success) {
                    deskCancelNoVerify(model, cancelReason, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", msg));
                }
            }
        });
    }

    /**
     * 获取服务器Pad相关设置
     */
    public void getConfig() {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("configType", "PAD_DISPLAY");
        HttpUtils.asyncWithUri(HttpUri.GET_CONFIG, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    try {
                        // The response may arrive as a JSONArray or as text that parses to one. A
                        // null body becomes null and is handled by the empty check below.
                        JSONArray jsonArray = status.obj instanceof JSONArray
                                ? ((JSONArray) status.obj)
                                : status.obj != null
                                ? new JSONArray(status.obj.toString())
                                : null;
                        if (jsonArray == null || jsonArray.length() == 0) {
                            XLog.i("服务器Pad设置为空，保留本地设置");
                            return;
                        }
                        // Only the first row of the array is used. Any further rows are ignored.
                        JSONObject jsonObject = jsonArray.optJSONObject(0);
                        if (jsonObject == null) {
                            XLog.i("服务器Pad设置数据格式异常，保留本地设置" + " data=" + status.obj);
                            return;
                        }
                        String configContent = jsonObject.optString("configContent");
                        if (TextUtils.isEmpty(configContent)) {
                            XLog.i("服务器Pad设置configContent为空，保留本地设置");
                            return;
                        }
                        JSONObject configContentJsonObject = new JSONObject(configContent);
                        JSONObject generalJsonObject = configContentJsonObject.optJSONObject("general");
                        if (generalJsonObject == null) {
                            XLog.i("服务器Pad设置general为空，保留本地设置" + " configContent=" + configContent);
                            return;
                        }
                        // The version is looked up in this order: "version" inside configContent,
                        // then "version" on the row, then "configVersion" on the row. If all three
                        // are empty the config is ignored.
                        String serverConfigVersion = configContentJsonObject.optString("version");
                        if (TextUtils.isEmpty(serverConfigVersion)) {
                            serverConfigVersion = jsonObject.optString("version");
                        }
                        if (TextUtils.isEmpty(serverConfigVersion)) {
                            serverConfigVersion = jsonObject.optString("configVersion");
                        }
                        if (TextUtils.isEmpty(serverConfigVersion)) {
                            XLog.i("服务器Pad设置version为空，保留本地设置" + " configId=" + jsonObject.optString("configId"));
                            return;
                        }
                        String localVersion = AppSettingManager.getInstance().getConfigVersion();
                        XLog.i("保留本地设置" + " localVersion=" + localVersion);
                        // Only a strictly newer server version is applied. An equal or older
                        // version returns here and keeps the local settings, so a repeated fetch
                        // of the same config does nothing.
                        if (AppSettingManager.getInstance().compareConfigVersion(serverConfigVersion, localVersion) <= 0) {
                            XLog.i(
                                    "服务器Pad设置version未更新，保留本地设置"
                                            + " localVersion=" + localVersion
                                            + " serverVersion=" + serverConfigVersion
                                            + " configId=" + jsonObject.optString("configId")
                            );
                            return;
                        }
                        // Read before setSettingData so the old and new values can be compared.
                        // Reading it after the call would always show no change, and
                        // handleNewStyleChanged would never run.
                        boolean enableNewStyleBefore = SSAppConfig.getDisplayConfig().enableNewStyle;
                        AppSettingManager.getInstance().setSettingData(generalJsonObject, serverConfigVersion);
                        boolean enableNewStyleAfter = SSAppConfig.getDisplayConfig().enableNewStyle;
                        if (enableNewStyleBefore != enableNewStyleAfter) {
                            XLog.i("服务器Pad设置enableNewStyle发生变化 old=" + enableNewStyleBefore + " new=" + enableNewStyleAfter);
                            AppSettingManager.getInstance().handleNewStyleChanged(enableNewStyleAfter);
                        }
                        JSONObject systemJsonObject = generalJsonObject.optJSONObject("system");
                        JSONObject currentLanguageJsonObject = systemJsonObject != null
                                ? systemJsonObject.optJSONObject("currentLanguage")
                                : null;
                        // The language is applied only when general.system.currentLanguage is
                        // present. A missing "system" object skips it without error.
                        if (currentLanguageJsonObject != null) {
                            // The current activity is preferred as the context. When there is
                            // none, the application-wide context is used.
                            ContextWrapper activity = ActivityManager.getInstance().getCurrentActivity();
                            LanguageUtils.applyServerLanguage(activity != null ? activity : AppGlobals.INSTANCE.get(), currentLanguageJsonObject);
                        }
                        XLog.i(
                                "服务器Pad设置适配完成"
                                        + " configId=" + jsonObject.optString("configId")
                                        + " version=" + AppSettingManager.getInstance().getConfigVersion()
                        );
                        // Message 13 is posted only after a config has been fully applied. None of
                        // the early returns above post it.
                        EventBusHelp.post(new BaseMessage(MessageType.CONFIG_SYNC_SUCCESS));
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.e("服务器Pad设置解析异常，保留本地设置", e);
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
            }
        });
    }

    /**
     * 取消桌台订单
     */
    public void deskCancelNoVerify(final OrderModel orderModel, final String cancelReason, final OnDataListener onDataListener) {

        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("cancelReason", cancelReason);
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("tableTermName", orderModel.getDeskName());
        mHttpParams.put("isNotPrintOrder", false);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_CANCEL, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    //更新桌台信息
                    try {
                        // The desk update and the order save sit in separate try blocks. A failure
                        // in the desk step marks the status failed, but the order step still runs.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfoWithOrderNo(orderModel.getOrderNo());
                        if (deskInfoModel != null) {
                            // Clearing the desk means state "00", order number 0 and seat count 0,
                            // then save and post message 21. The DeskInfoModel variant below does
                            // the same.
                            deskInfoModel.setTableState("00");
                            deskInfoModel.setOrderNo(0L);
                            deskInfoModel.setCurSeatNum(0L);
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                            EventBus.getDefault().post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                    //保存作废后的订单
                    try {
                        String objJson = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);


                        // The stored ticket for this action id is deleted before the cancelled
                        // order is saved.
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());

                        // The caller's OrderModel is updated in place, so it shows the cancelled
                        // state, update time and JSON without being reloaded.
                        orderModel.setOrderState(model.getOrderState());
                        orderModel.setRecUpdTm(model.getRecUpdTm());
                        orderModel.setJson(model.getJson());

                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 取消桌台订单
     */
    public void deskCancel(final DeskInfoModel deskInfoModel, final String cancelReason, final OnDataListener onDataListener) {
        // A null reason skips permission verification. Any non-null reason, even an empty one,
        // goes through verifyMenuAction first.
        if (cancelReason == null) {
            deskCancelNoVerify(deskInfoModel, cancelReason, onDataListener);
        } else {
            OnVerifyActionListener listener = new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean isAuto, String msgResult, VerifyMenuModel menuModel) {
                    // The cancel runs only when verification passed automatically. Otherwise the
                    // listener gets status "-2" with the verifier's message.
                    if (isAuto) {
                        deskCancelNoVerify(deskInfoModel, cancelReason, onDataListener);
                    } else {
                        HttpStatus status = new HttpStatus("-2", msgResult);
                        onDataListener.callBack(status);
                    }
                }
            };
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskCancel, listener);
        }
    }

    /**
     * 取消桌台订单
     */
    public void deskCancelNoVerify(final DeskInfoModel deskInfoModel, final String cancelReason, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("cancelReason", cancelReason);

        if (deskInfoModel != null) {
            mHttpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
            mHttpParams.put("tableTermName", deskInfoModel.getTableNm());
        }
        mHttpParams.put("isNotPrintOrder", false);
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_CANCEL, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus status) {
                if (status.success) {
                    //更新桌台信息
                    try {
                        deskInfoModel.setTableState("00");
                        deskInfoModel.setOrderNo(0L);
                        deskInfoModel.setCurSeatNum(0L);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        EventBusHelp.post(new ModelMessage<>(MessageType.UPDATE_DESK_INFO, deskInfoModel));
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }

                    //保存作废后的订单
                    try {
                        String objJson = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().deleteDBTicketByActionId(model.getActionId());
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 催菜
     */
    public void hurryDishList(final OrderModel orderModel, List<CartProductModel> productModels, String actionType, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("orderNo", orderModel.getOrderNo());
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(mHttpParams, orderModel);
        // Sets drop repeated detail numbers, so two cart lines with the same detail are sent once.
        // Both sets are sized from the product count.
        Set<Long> detailNoList = new HashSet<>(productModels.size());
        Set<String> thirdDetailNoList = new HashSet<>(productModels.size());
        for (CartProductModel productModel : productModels) {
            detailNoList.add(productModel.getOrderProductModel().getDetailNo());
            thirdDetailNoList.add(productModel.getOrderProductModel().getThirdDetailNo());
        }
        mHttpParams.put("hurryThirdDetailList", thirdDetailNoList);
        mHttpParams.put("hurryDetailList", detailNoList);
        // The key is spelled "actonType" and must match what the request expects.
        mHttpParams.put("actonType", actionType);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_HURRY_DISH, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                // The dialog shown in onHttpStart is dismissed before anything else, so it closes
                // on failure as well.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();

                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        // On success the listener receives the parsed OrderModel in place of the
                        // raw response. If parsing fails, obj becomes null and success becomes
                        // false.
                        status.obj = model;
                    } catch (Exception e) {
                        status.obj = null;
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai_i);
                    }
                    // The print message with action "06" is sent on any server success, even when
                    // the local parse above failed. It uses the detail sets built before the
                    // request.
                    sendPrintMsg(orderModel, detailNoList, thirdDetailNoList, "06", null);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 呼叫
     */
    public void callDishList(final OrderModel orderModel, List<CartProductModel> productModels, String actionType, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("orderNo", orderModel.getOrderNo());
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(mHttpParams, orderModel);
        Set<Long> orderProductModelList = new HashSet<>(productModels.size());
        Set<String> thirdDetailNoList = new HashSet<>(productModels.size());
        for (CartProductModel productModel : productModels) {
            orderProductModelList.add(productModel.getOrderProductModel().getDetailNo());
            thirdDetailNoList.add(productModel.getOrderProductModel().getThirdDetailNo());
        }
        mHttpParams.put("hurryThirdDetailList", thirdDetailNoList);
        mHttpParams.put("hurryDetailList", orderProductModelList);
        mHttpParams.put("actonType", actionType);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_CALL_DISH, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();

                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                        status.obj = model;
                    } catch (Exception e) {
                        status.obj = null;
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai_i);
                    }
                    // The same flow as hurryDishList, but the print action is "102".
                    sendPrintMsg(orderModel, orderProductModelList, thirdDetailNoList, "102", null);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }

        });
    }

    /**
     * 设置已上菜品
     */
    public void updateDishFinishState(final OrderModel orderModel, ArrayList<Long> finishDetailNoArray, List<String> finishThirdDetailNoArray, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("finishDetailList", finishDetailNoArray);
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        // orderNo is added as a signed parameter, passed as a string.
        mHttpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        mHttpParams.put("finishThirdDetailList", finishThirdDetailNoArray);
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HttpUtils.addOfflineOrderParams(mHttpParams, orderModel);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_DISH_FINISH_STATE, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();
                        // A parse or save failure here is swallowed. The listener still sees
                        // success with the raw response in obj.
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * Splits dishNumber units off one order line.
     */
    public void splitDish(final OrderModel orderModel, OrderProductModel orderProductModel, final double dishNumber, final OnDataListener onDataListener) {
        HttpParams mHttpParams = HttpUtils.getHttpParams();
        mHttpParams.put("orderNo", orderModel.getOrderNo());
        mHttpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
        mHttpParams.put("detailNo", orderProductModel.getDetailNo());
        mHttpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        mHttpParams.put("thirdDetailNo", orderProductModel.getThirdDetailNo());
        // Only multi-pay users send a newThirdDetailNo for the split-off part. It is generated
        // from the localized dish-action label.
        if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
            String thirdDetailNoNew = CartHelps.newThirdDetailNo(I18nUtils.getString(R.string.action_cai_dish));
            mHttpParams.put("newThirdDetailNo", thirdDetailNoNew);
        }
        mHttpParams.put("dishNumber", dishNumber);
        mHttpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_SPLIT_DISH, mHttpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        //将返回数据解析
                        String objJson = status.obj.toString();
                        OrderModel model = ObjectJsonMapper.parseJsonObject(objJson, OrderModel.class);
                        model.setJson(objJson);
                        // The order is saved with the extra true flag, unlike the other handlers
                        // in this class.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(model, true);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }
    /**
     * Moves some or all of the given dishes from fromModel's order to toModel. isChangePart and
     * dishNumber are passed through to the server unchanged.
     */
    public void dishChangeTable(final DeskInfoModel fromModel, final DeskInfoModel toModel
            , List<OrderProductModel> srcList, boolean isChangePart, double dishNumber
            , final boolean isBatch
            , final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CHANGE_TABLE;
        final GoodChangeDeskParams changeDeskParams = new GoodChangeDeskParams();
        changeDeskParams.tableTalvatiaId = fromModel.getTermId();
        changeDeskParams.newTableTalvatiaId = toModel.getTermId();
        changeDeskParams.orderNo = fromModel.getOrderNo();
        changeDeskParams.thirdOrderNo = fromModel.getThirdOrderNo();
        List<Long> longList = new ArrayList<>(srcList.size());
        List<String> longList2 = new ArrayList<>(srcList.size());

        for (OrderProductModel orderProductModel : srcList) {
            longList.add(orderProductModel.getDetailNo());
            longList2.add(orderProductModel.getThirdDetailNo());
        }
        // A single detail that is not a batch goes in the scalar fields; anything else goes in the
        // set fields, including an empty list, which never reaches get(0). The sets collapse
        // repeated detail numbers, so duplicates in srcList are sent once.
        if (isBatch || longList.size() != 1) {
            changeDeskParams.srcDetailSet = new HashSet<>(longList);
            changeDeskParams.srcThirdDetailSet = new HashSet<>(longList2);
        } else {
            changeDeskParams.srcDetailNo = longList.get(0);
            changeDeskParams.srcThirdDetailNo = longList2.get(0);
        }
        changeDeskParams.isChangePart = isChangePart;
        changeDeskParams.dishNumber = dishNumber;
        // Only a target table in state "01" gets an orderReq, which carries the settle-list flag,
        // table name, guest count and cashier id. getTableState() must not be null here, or a
        // NullPointerException is thrown before any request is sent.
        if (toModel.getTableState().equals("01")){
            GoodChangeDeskParams.OrderReq orderReq = new GoodChangeDeskParams.OrderReq();
            orderReq.setIsPrintSettleList("1");
            orderReq.setHeavy(true);
            orderReq.setTableTermName(toModel.getTableNm());
            orderReq.setTableTalvatiaId(toModel.getTermId());
            orderReq.setPreOrder(false);
            orderReq.setGuestsCount(toModel.getCurSeatNum());
            if (LoginCtrl.getInstance().getUserModel().isMultiPay()) {
                orderReq.setThirdOrderNo(orderReq.getParentOrderNo());
            }
            orderReq.cashierId = LoginCtrl.getInstance().getUserModel().getCashierId();
            changeDeskParams.orderReq = orderReq;
        }

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.getHttpParamJSON(httpParams, changeDeskParams);

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    // The transfer print message is sent before either order is parsed, so
                    // printing does not depend on the parsing below succeeding.
                    sendPrintTranferDishMsg(changeDeskParams, isBatch, null);
                    JSONObject jsonObject = (JSONObject) httpStatus.obj;
                    // Source and destination are parsed in separate try blocks. A bad srcOrderData
                    // still lets the target desk be updated, and the reverse also holds.
                    try {

                        String jsonStr = jsonObject.optString("srcOrderData");
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        fromModel.setOrderAmt(orderModel.getCashierDisAmt());
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(fromModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        String jsonStr = jsonObject.optString("destOrderData");
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        // After the move the target desk is marked "02". Its order number and
                        // amount come from the server's destOrderData, not from the source desk.
                        toModel.setTableState("02");
                        toModel.setOrderAmt(orderModel.getCashierDisAmt());
                        toModel.setEatingModel(orderModel.getOrderModel());
                        //订单
                        toModel.setOrderNo(orderModel.getOrderNo());
                        toModel.setThirdOrderNo(orderModel.getThirdOrderNo());
                        DeskStateManager.getInstance().updateOrderModel(orderModel, true);

                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(toModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The local store was already updated in onParseRspData, so here only the dialog
                // is closed and the listener is told.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 台加锁/解锁
     *
     * @param deskInfoModel
     * @param isOrderLocked
     * @param onDataListener
     */
    public void deskLock(final DeskInfoModel deskInfoModel
            , boolean isOrderLocked
            , final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0
                , isOrderLocked ? "1" : "0", null, onDataListener);
    }

    /**
     * 打印台账开/关接口
     *
     * @param isPrinttableList
     */
    public void deskPrintSettle(final DeskInfoModel deskInfoModel
            , boolean isPrinttableList
            , final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, 0, null, isPrinttableList ? "1" : "0", onDataListener);
    }

    /**
     * 修改订单就餐人数
     *
     * @param deskInfoModel
     * @param guestsCount
     */
    public void modifyOrderGuestsCount(final DeskInfoModel deskInfoModel, final long guestsCount
            , final OnDataListener onDataListener) {
        updateDeskInfo(deskInfoModel, guestsCount, null, null, onDataListener);
    }

    /**
     * @param deskInfoModel 餐台信息对象
     * @param guestsCount   大于0才去修改就餐人数
     * @param isOrderLocked 非空才更新
     */
    public void updateDeskInfo(final DeskInfoModel deskInfoModel, final long guestsCount
            , String isOrderLocked, String isPrintSettleList
            , final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_MODIFY_ORDER_BASE_INFO;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", deskInfoModel.getTermId());
        httpParams.put("orderNo", deskInfoModel.getOrderNo());
        httpParams.put("guestsCount", guestsCount);
        // A null flag is left out of the request, so callers can change one setting without
        // touching the other.
        if (isOrderLocked != null) {
            httpParams.put("isOrderLocked", isOrderLocked);
        }
        if (isPrintSettleList != null) {
            httpParams.put("isPrintSettleList", isPrintSettleList);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(
                                jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                        // The lock and print flags are read back from the server's order, not from
                        // the arguments. If parsing fails, the desk keeps its old flags but is
                        // still saved.
                        deskInfoModel.setIsOrderLocked(orderModel.getIsOrderLocked());
                        deskInfoModel.setIsPrintSettleList(orderModel.getIsPrintSettleList());
                    } catch (Exception e) {
                    }
                    // guestsCount is always sent, even when it is 0. Only a positive value changes
                    // the local seat count, which is why deskLock and deskPrintSettle pass 0.
                    if (guestsCount > 0) {
                        deskInfoModel.setCurSeatNum(guestsCount);
                    }
                    SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 转台
     *
     * @param fromModel
     * @param toModel
     */
    public void changeTable(final OrderModel fromOrderModel, final DeskInfoModel fromModel
            , final DeskInfoModel toModel
            , final boolean printTicket
            , final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_CHANGE_TABLE;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // If either desk is null, the request still goes out without table or order fields.
        if (toModel != null && fromModel != null) {
            httpParams.put("newTableTalvatiaId", toModel.getTermId());
            httpParams.put("newTableTermName", toModel.getTableNm());
            //原餐台
            httpParams.put("tableTalvatiaId", fromModel.getTermId());
            httpParams.put("tableTermName", fromModel.getTableNm());
            httpParams.put("orderNo", fromModel.getOrderNo());
            httpParams.put("thirdOrderNo", fromModel.getThirdOrderNo());
            if (null != fromOrderModel) {
                HttpUtils.addOfflineOrderParams(httpParams, fromOrderModel);
            }
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // Everything is copied onto the target before fromModel.reset() below,
                        // because the reset clears these source fields. Moving the reset earlier
                        // would give the target a blank order.
                        toModel.setTableState(fromModel.getTableState());
                        toModel.setOrderNo(fromModel.getOrderNo());
                        toModel.setThirdOrderNo(fromModel.getThirdOrderNo());
                        toModel.setOrderAmt(fromModel.getOrderAmt());
                        toModel.setCurSeatNum(fromModel.getCurSeatNum());

                        fromModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(fromModel);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(toModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                    // If parsing fails, obj keeps the raw server payload instead of an OrderModel.
                    // Listeners should check its type.
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject
                                (jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        httpStatus.obj = orderModel;
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel);
                    } catch (Exception e) {
                    }
                } else {
                    // On failure the server's message is kept when both desks were given;
                    // otherwise it is replaced with the desk-state-changed text.
                    if (fromModel != null && toModel != null) {
                    } else {
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 合台,验证权限
     *
     * @param tagertModel 目标台
     */
    public void mergeOrder(final OrderModel orderModel
            , final DeskInfoModel tagertModel, final List<DeskInfoModel> deskInfoModels
            , final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.OrderDeskMerge
                , new OnVerifyActionListener() {
                    @Override
                    public void onVerifyAction(boolean isSuccess, String msg, VerifyMenuModel _verifyModel) {
                        if (isSuccess) {
                            mergeOrderNoVerify(orderModel, tagertModel, deskInfoModels, onDataListener);
                        } else {
                            // Permission was denied, so the listener gets code "-2" with the
                            // verifier's message. This path calls onDataListener without a null
                            // check.
                            onDataListener.callBack(new HttpStatus<>("-2", msg));
                        }
                    }
                });
    }

    /**
     * 合台
     *
     * @param tagertModel 目标台
     */
    public void mergeOrderNoVerify(final OrderModel orderModel
            , final DeskInfoModel tagertModel, final List<DeskInfoModel> mergedTableList
            , final OnDataListener onDataListener) {

        HttpUri uri = HttpUri.SAAA_HEAVY_ORDER_MERGE_ORDER;
        HttpParams httpParams = HttpUtils.getHttpParams();
        List<String> deskTermIdList = new ArrayList<>();
        if (tagertModel != null) {

            httpParams.put("tableTalvatiaId", tagertModel.getTermId());
            httpParams.put("tableTermName", tagertModel.getTableNm());
            httpParams.put("orderNo", tagertModel.getOrderNo());
            httpParams.put("thirdOrderNo", tagertModel.getThirdOrderNo());

            // orderModel is read here without a null check, so it must be non-null whenever a
            // target is given.
            HttpUtils.addOfflineOrderParams(httpParams, orderModel);

            //mergedOrderList 订单号
            //mergedTableList termId可以
            List<Long> list = new ArrayList<>();
            List<String> thirdOrderNos = new ArrayList<>();
            // This removes the target from the caller's own list, not a copy. The callback below
            // iterates the same list and relies on it holding only the tables being merged in.
            mergedTableList.remove(tagertModel);
            for (DeskInfoModel deskInfoModel : mergedTableList) {
                list.add(deskInfoModel.getOrderNo());
                thirdOrderNos.add(deskInfoModel.getThirdOrderNo());
                deskTermIdList.add(deskInfoModel.getTermId());
            }
            httpParams.put("mergedOrderList", list);
            httpParams.put("mergedTableList", deskTermIdList);
            httpParams.put("mergedThirdOrderList", thirdOrderNos);
        }
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr,
                                OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        // On success obj becomes the parsed merged order. If parsing fails it
                        // stays the raw payload.
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                    }
                    try {
                        //合成订单
                        List<OrderModel> orderModelList = new ArrayList<>(deskTermIdList.size());
                        // The target's seat count and amount are sums of its own values and those
                        // of every merged table. For example, a target with 3 seats and 5000 plus
                        // a table with 2 seats and 3000 gives 5 seats and 8000. A null order
                        // amount on any of these desks throws while unboxing, and the catch then
                        // reports failure.
                        long curSeatNum = tagertModel.getCurSeatNum();
                        Long amt = tagertModel.getOrderAmt();
                        for (DeskInfoModel deskInfoModel : mergedTableList) {
                            if (deskInfoModel.getTermId() != tagertModel.getTermId()) {
                                deskInfoModel.setTableState("00");
                                curSeatNum += deskInfoModel.getCurSeatNum();
                                deskInfoModel.setCurSeatNum(0L);
                                amt = amt + deskInfoModel.getOrderAmt();
                                // Each merged table's order is looked up by the desk's actionId
                                // and marked "00". A desk with no stored order is skipped
                                // silently.
                                OrderModel delOrderModel = SqliteProductManager.getInstance().findOrder(deskInfoModel.getActionId());
                                if (delOrderModel != null) {
                                    delOrderModel.setOrderState("00");
                                    orderModelList.add(delOrderModel);
                                }
                                // The merged desks are emptied here: state "00", 0 seats, order
                                // number 0. They are saved below together with the collected
                                // orders.
                                deskInfoModel.setOrderNo(0L);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModelList);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(mergedTableList);

                        tagertModel.setOrderAmt(amt);
                        tagertModel.setCurSeatNum(curSeatNum);
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(tagertModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                } else {
                    // The server's message is kept when a target was given; otherwise it is
                    // replaced with the desk-state-changed text.
                    if (tagertModel != null) {
                    } else {
                        httpStatus.msg = I18nUtils.getString(R.string.zhuo_tai_zhuang_tai_yi_bian);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取系统信息列表
     *
     * @param reqTimeStamp
     * @return 同步返回
     */
    public HttpStatus getOfflineNotifyMessageList(long reqTimeStamp) {
        // Runs synchronously and only against the offline service. Without it, the method returns
        // a new status carrying only an explanatory message.
        if (LMAppConfig.useOffline()) {
            HttpUri uri = HttpUri.OFFLINE_NOTIFY_MESSAGE;
            HttpParams httpParams = HttpUtils.getHttpParams();
            httpParams.put("reqTimeStamp", reqTimeStamp);
            httpParams.mustOffline();
            httpParams.showLog = false;
            httpParams.longRequest = false;
            HttpStatus httpStatus = HttpUtils.syncWithUri(uri, httpParams);
            if (httpStatus.success) {
                List<String> strings = null;
                // A successful status with a null payload returns a null list, not an empty one.
                // Any non-null payload must be a JSONArray, or the cast throws.
                if (httpStatus.obj != null) {
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    strings = new ArrayList<>(jsonArray.length());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        strings.add(jsonArray.optString(i));
                    }
                }
                httpStatus.obj = strings;
            }
            return httpStatus;
        } else {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.msg = I18nUtils.getString(R.string.wei_qi_yong_li_xian_fu_wu_huo_wei_she_zhi_li_xian_fu_wu_de_ip);
            return httpStatus;
        }
    }

    /**
     * 菜品确认/退菜
     *
     * @param orderModel
     * @param confirmDetailList
     * @param cancelDetailList
     * @param onDataListener
     */
    public void orderDishConfirm(final OrderModel orderModel, List<OrderProductModel> confirmDetailList
            , List<OrderProductModel> cancelDetailList, final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.SAAS_HEAVY_ORDER_DISH_CONFIRM;
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is sent as a signed parameter in string form.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());

        //xcx 同步
        HttpUtils.addOfflineOrderParams(httpParams, orderModel);
        //加个餐台id、名称
        httpParams.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        httpParams.put("tableTermName", orderModel.getDeskName());

        // Null or empty lists are left out entirely. The sets collapse repeated detail numbers.
        if (cancelDetailList != null && cancelDetailList.size() > 0) {
            Set<Long> detailNoSet = new HashSet<>();
            Set<String> thirdNoSet = new HashSet<>();
            for (OrderProductModel productModel : cancelDetailList) {
                detailNoSet.add(productModel.getDetailNo());
                thirdNoSet.add(productModel.getThirdDetailNo());
            }
            httpParams.put("cancelDetailList", detailNoSet);

            httpParams.put("cancelThirdDetailList", thirdNoSet);
        }
        if (confirmDetailList != null && confirmDetailList.size() > 0) {
            Set<Long> detailNoSet = new HashSet<>();
            Set<String> thirdNoSet = new HashSet<>();
            for (OrderProductModel productModel : confirmDetailList) {
                detailNoSet.add(productModel.getDetailNo());
                thirdNoSet.add(productModel.getThirdDetailNo());
            }
            httpParams.put("confirmDetailList", detailNoSet);
            httpParams.put("confirmThirdDetailList", thirdNoSet);
        }

        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr
                                , OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                        // The event is posted only after the confirmed order has been saved
                        // locally.
                        EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_DESK, true));
                    } catch (Exception e) {
                        XLog.e("菜品确认异常了  Exception : ", e.getMessage());
                    }
                } else {
                    // For code "100013" a fresh copy of the order is fetched and stored in the
                    // background. The caller is not made to wait for it; it gets the original
                    // status with a prefixed message.
                    if ("100013".equals(httpStatus.code)) {
                        getOrderInfo(orderModel.getActionId() + "", DataConstants.QueryFromType.QUERY
                                , false, false, new OnDataListener<OrderModel>() {
                                    @Override
                                    public void callBack(HttpStatus<OrderModel> httpStatus) {
                                        if (httpStatus.success) {
                                            SqliteProductManager.getInstance().saveOrUpdateOrder(httpStatus.obj);
                                        }
                                    }
                                });
                        httpStatus.msg = I18nUtils.getString(R.string.qing_shua_xin_zhuo_tai_zai_shi_dcuo_wu_yuan_yin_b) + httpStatus.msg;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 更新菜品打印状态
     *
     * @param orderNo
     * @param detailList
     * @param onDataListener
     */
    public void orderUpdatePrintState(final long orderNo, final List<Long> detailList
            , final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.ORDER_UPDATE_DISH_PRINT;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("detailList", detailList);
        httpParams.putSignParam("orderNo", orderNo + "");

        // No progress dialog is shown for print-state updates.
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    //保存订单
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr
                                , OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    } catch (Exception e) {
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The lock covers only building and dispatching the request; the callback methods are not
     * synchronized.
     */
    public synchronized void orderUpdatePrintState(final OrderModel orderModel
            , final Set<String> detailList
            , final OnDataListener onDataListener) {
        HttpUri uri = HttpUri.ORDER_UPDATE_DISH_PRINT;

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        List<String> thirdLosg = new ArrayList<>(detailList.size());
        List<Long> thirdLongs = new ArrayList<>(detailList.size());
        for (OrderProductModel orderProductModel : orderModel.getDetailList()) {
            // detailList holds action ids of the order's details. Ids that match no entry in
            // orderModel.getDetailList() are dropped without notice.
            if (detailList.contains(orderProductModel.getActionId())) {
                thirdLosg.add(orderProductModel.getThirdDetailNo());
                thirdLongs.add(orderProductModel.getDetailNo());
            }
        }
        // The third-party detail numbers, the thirdOrderNo and the offline flag are added only
        // when offline service is in use. The plain detail numbers are always sent.
        if (LMAppConfig.useOffline()) {
            //离线更新菜品打印
            httpParams.put("thirdDetailList", thirdLosg);
            httpParams.put("thirdOrderNo", orderModel.getThirdOrderNo());
            httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        }
        httpParams.put("detailList", thirdLongs);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    //保存订单
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        OrderModel orderModel = ObjectJsonMapper.parseJsonObject(jsonStr, OrderModel.class);
                        orderModel.setJson(jsonStr);
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel, true);
                    } catch (Exception e) {
                    }

                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });


    }


    /**
     * Channel "03" and channel "02" each have their own courier log endpoint. Every other channel
     * type uses the scan-app endpoint.
     */
    public void orderCourierLog(final OrderModel orderModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", "" + orderModel.getOrderNo());
        HttpUri url;
        switch (orderModel.getChannelType()) {
            case "03":
                url = HttpUri.MT_ORDER_COURIER_LOG;
                break;
            case "02":
                url = HttpUri.ELE_ORDER_COURIER_LOG;
                break;
            default:
                url = HttpUri.SCANAPP_ORDER_COURIER_LOG;
                break;
        }
        // The base URL comes from the scan-app configuration rather than the default one used by
        // the other requests here.
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), url, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The dialog is dismissed before any parsing, so it closes on success, failure and
                // parse errors alike.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // On success the parsed list is stored on orderModel. A parse error is only
                    // logged, and the status still reports success.
                    try {
                        List<CellStatusModel> list = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<CellStatusModel>>() {
                        });
                        orderModel.setCellStatusList(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    @Override
    public void orderCourierLocation(String orderNo, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getScanAppBaseParams();
        params.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.SCANAPP_COURIER_LOCATION, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // If parsing fails, obj keeps the raw response while success stays true.
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), OrderCourierModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void uploadSystemConfig(NetConfigModel netConfigModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParamJSON(netConfigModel);
        HttpUtils.asyncWithUri(HttpUri.SAVE_SETTING_CONFIG, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // If parsing fails, obj keeps the raw response while success stays true.
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), NetConfigModel.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void cashierShiftInfo(String queryType, OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        cashierShiftInfo(queryType, null, null, onDataListener);
    }

    @Override
    public void cashierShiftInfo(String queryType,String startTimeStr, String endTimeStr, final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
            if (!TextUtils.isEmpty(startTimeStr)) {
                params.put("startTimeStr", startTimeStr);
            }
            if (!TextUtils.isEmpty(endTimeStr)) {
                params.put("endTimeStr", endTimeStr);
            }
        HttpUtils.asyncWithUri(HttpUri.CASHIER_SHIFT_INFO, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // A parse error turns the status into a failure with a generic message. A status
                // passed on as successful therefore carries a parsed CashierShiftStatisticsModel.
                if (httpStatus.success) {
                    try {
                        CashierShiftStatisticsModel cashierShiftStatisticsModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        httpStatus.obj = cashierShiftStatisticsModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void logout(OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        logout(DataConstants.ShiftChangeType.LOCAL_QUERY.param, "2", onDataListener);
    }

    @Override
    public void logout(String queryType, String shiftLogoutType, final OnDataListener<CashierShiftStatisticsModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(shiftLogoutType)) {
            params.put("shiftLogoutType", shiftLogoutType);
        }
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        HttpUtils.asyncWithUri(HttpUri.CASHIER_LOGOUT, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        CashierShiftStatisticsModel cashierShiftStatisticsModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CashierShiftStatisticsModel.class);
                        httpStatus.obj = cashierShiftStatisticsModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void getSalesGoodsList(String queryType, final OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType))
            params.put("queryType", queryType);
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // 解析数据并封装成JavaBean对象
                        String jsonString = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = jsonObject.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = jsonObject.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = jsonObject.optLong("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = jsonObject.optLong("totalSaleAmt");
                        List<SalesGoodsModel> salesGoodsModels = new ArrayList<>();
                        // getJSONArray throws when goodsDataList is absent, and the whole response
                        // then becomes a failure. The header fields above fall back to an empty
                        // string or 0.
                        JSONArray goodsArray = jsonObject.getJSONArray("goodsDataList");
                        for (int i = 0; i < goodsArray.length(); i++) {
                            JSONObject goodsObject = goodsArray.optJSONObject(i);
                            SalesGoodsModel salesGoodsModel = ObjectJsonMapper.parseJsonObject(goodsObject.toString(), SalesGoodsModel.class);
                            salesGoodsModels.add(salesGoodsModel);
                        }
                        salesGoodsStatisModel.goodsDataList = salesGoodsModels;
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, OnDataListener<SalesGoodsStatisModel> onDataListener) {
        getSalesGoodsSpacList(queryType, null, null, onDataListener);
    }

    @Override
    public void getSalesGoodsSpacList(String queryType, String startTimeStr, String endTimeStr, final OnDataListener<SalesGoodsStatisModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("termId", LoginCtrl.getInstance().getUserModel().getTermId());
        if (!TextUtils.isEmpty(queryType)) {
            params.put("queryType", queryType);
        }
        if (!TextUtils.isEmpty(startTimeStr)) {
            params.put("startTimeStr", startTimeStr);
        }
        if (!TextUtils.isEmpty(endTimeStr)) {
            params.put("endTimeStr", endTimeStr);
        }
        HttpUtils.asyncWithUri(HttpUri.GET_SALES_GOODS_SPAC_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        // 解析数据并封装成JavaBean对象
                        String jsonString = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(jsonString);
                        SalesGoodsStatisModel salesGoodsStatisModel = new SalesGoodsStatisModel();
                        salesGoodsStatisModel.loginTimeStr = jsonObject.optString("loginTimeStr");
                        salesGoodsStatisModel.logoutTimeStr = jsonObject.optString("logoutTimeStr");
                        salesGoodsStatisModel.totalNumber = jsonObject.optLong("totalNumber");
                        salesGoodsStatisModel.totalSaleAmt = jsonObject.optLong("totalSaleAmt");

                        List<SalesGoodsSpacModel> salesGoodsSpacModels = new ArrayList<>();
                        // getJSONArray throws when specDataList is absent, which sends the whole
                        // response to the failure branch. The opt calls above fall back to an
                        // empty string or 0 instead.
                        JSONArray specArray = jsonObject.getJSONArray("specDataList");
                        for (int i = 0; i < specArray.length(); i++) {
                            JSONObject specObject = specArray.optJSONObject(i);
                            SalesGoodsSpacModel salesGoodsSpacModel = ObjectJsonMapper.parseJsonObject(specObject.toString(), SalesGoodsSpacModel.class);
                            salesGoodsSpacModels.add(salesGoodsSpacModel);
                        }
                        salesGoodsStatisModel.specDataList = salesGoodsSpacModels;
                        // Free and returned totals are not read from the response but added up
                        // over the specs. For example, two specs with freeGoodsNumber 1 and 2 add
                        // 3 to totalFreeNum.
                        for (SalesGoodsSpacModel m : salesGoodsStatisModel.specDataList) {
                            salesGoodsStatisModel.totalFreeNum += m.freeGoodsNumber;
                            salesGoodsStatisModel.totalFreeAmt += m.freeGoodsPrice;
                            salesGoodsStatisModel.totalBackNum += m.backGoodsNumber;
                            salesGoodsStatisModel.totalBackAmt += m.backGoodsPrice;
                        }
                        salesGoodsStatisModel.productTypeModels = SqliteProductManager.getInstance().findProductTypes();
                        if (salesGoodsStatisModel.specDataList != null && salesGoodsStatisModel.specDataList.size() > 0) {
                            for (SalesGoodsSpacModel model : salesGoodsStatisModel.specDataList) {
                                // Long.parseLong throws on a non-numeric goodsId, and that fails
                                // the whole response.
                                List<ProductTypeModel> typeModels = SqliteProductManager.getInstance().findProductTypesWithGoods(Long.parseLong(model.goodsId));

                                String descTxt = "";
                                if (NullCheck.listNotEmpty(typeModels)) {
                                    int size = typeModels.size();
                                    for (int i = 0; i < size; i++) {
                                        // Type names are joined with "/", so types A and B give
                                        // "A/B". With no types, groupDescList is an empty string
                                        // and productTypeModels is whatever the lookup returned.
                                        if (i < size - 1) {
                                            descTxt += typeModels.get(i).getTypeName() + "/";
                                        } else {
                                            descTxt += typeModels.get(i).getTypeName();
                                        }
                                    }
                                }
                                model.groupDescList = descTxt;
                                model.productTypeModels = typeModels;
                            }
                        }
                        httpStatus.obj = salesGoodsStatisModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    @Override
    public void takeStock(final boolean isScrap, final String remark, final ChangeProductCountParams params, final OnDataListener onDataListener) {
        // The request is sent only after the menu verification passes; scrap and count updates use
        // different actions. A failed verification reports status code "-2" with the verifier's
        // message, so onDataListener must not be null here.
        ActivityManager.getInstance().verifyMenuAction(isScrap ? VerifyAction.ProductAcrap : VerifyAction.UpdateProductCount, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean success, String errorMsg, VerifyMenuModel model) {
                if (success) {
                    takeStockNoVerify(isScrap, remark, params, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus("-2", errorMsg));
                }
            }
        });
    }

    /**
     * Sends the stock check or scrap request without the menu verification. Local data changes
     * only on success, and only when a listener was given, because that work sits inside the
     * listener check.
     */
    public void takeStockNoVerify(final boolean isScrap, final String remark, final ChangeProductCountParams params, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams params1 = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUri url = isScrap ? HttpUri.PRODUCT_SCRAP : HttpUri.TAKE_STOCK;
        HttpUtils.asyncWithUri(url, params1, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    if (httpStatus.success) {
                        List<Long> productIds = new ArrayList<>();
                        List<Double> productCounts = new ArrayList<>();
                        for (ChangeProductCountParams.CountProduct product : params.detailList) {
                            productIds.add(product.goodsId);
                            // Scrap quantities are negated before going to addProductCount, so an
                            // incomeCount of 3 is passed as -3. A stock check passes them
                            // unchanged.
                            productCounts.add(isScrap ? -product.incomeCount : product.incomeCount);
                        }
                        if (isScrap) {//报损自动更新
                            SqliteProductManager.getInstance().addProductCount(productIds, productCounts);
                            EventBus.getDefault().post(new ProductCountMessage(productIds, productCounts));
                        } else if ("02".equals(params.checkState)) {//自动更新库存
                            SqliteProductManager.getInstance().updateProductCount(productIds, productCounts);
                            EventBus.getDefault().post(new ProductCountMessage(productIds, productCounts));
                        }
                    }
                    onDataListener.callBack(httpStatus);
                }

            }
        });
    }

    public void sellOutProduct(List<Long> goodIdList, String sellOutState, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodIdList);
        httpParams.put("sellOutState", sellOutState);
        HttpUtils.asyncWithUri(HttpUri.SELL_OUT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Submits a stock order. Local counts change only when the request succeeded and
     * isManualConfirm is "0". In every case the status is passed on, so onDataListener must not be
     * null.
     */
    public void prouctStock(final StockProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams httpParams1 = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.PRODUCT_STOCK, httpParams1, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success && params.isManualConfirm.equals("0")) {
                    // orderType "01" adds to stock. Any other order type subtracts.
                    boolean addOrJian = params.orderType.equals("01");
                    List<Long> productIds = new ArrayList<>();
                    List<Double> productCounts = new ArrayList<>();
                    for (StockProductParams.StockProduct product : params.detailList) {
                        // When tmpGoodsId and goodsId differ, both items are adjusted, each by its
                        // own count. Otherwise only the tmpGoodsCount entry is added. For example,
                        // goodsId 5, tmpGoodsId 7, orderType "01", incomeCount 2 and tmpGoodsCount
                        // 3 give ids [5, 7] and counts [2.0, 3.0].
                        if (product.tmpGoodsId != product.goodsId) {
                            productIds.add(product.goodsId);
                            double value = addOrJian ? product.incomeCount : -product.incomeCount;
                            productCounts.add(value);
                        }
                        productIds.add(product.tmpGoodsId);
                        double value = addOrJian ? product.tmpGoodsCount : -product.tmpGoodsCount;
                        productCounts.add(value);
                    }
                    // The two lists are index-aligned: count i belongs to id i. The same lists go
                    // to the local database and to the posted message.
                    SqliteProductManager.getInstance().addProductCount(productIds, productCounts);
                    EventBus.getDefault().post(new ProductCountMessage(productIds, productCounts));
                }
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Uploads each file through uploadFile, joins the returned strings into a comma-separated
     * paidPic, then submits the stock order through the two-argument overload. With a null or
     * empty file list the order is submitted straight away. The work runs on a new thread so that
     * waiting on the latch does not block the caller.
     */
    public void prouctStock(final StockProductParams params, List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        if (httpFiles == null || httpFiles.isEmpty()) {
            prouctStock(params, onDataListener);
            return;
        }
        // One count per file. Each upload callback counts down exactly once, whether the upload
        // succeeded, failed or returned a value already in the list.
        final CountDownLatch countDownLatch = new CountDownLatch(httpFiles.size());
        // This is a single-element array so the anonymous callback can change a value captured as
        // final.
        final int[] failCount = {0};
        final StringBuilder sb = new StringBuilder();
        // 开设线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (int index = 0; index < httpFiles.size(); index++) {
                        HttpFile f = httpFiles.get(index);
                        uploadFile(Arrays.asList(f), new OnDataListener<String>() {
                            @Override
                            public void callBack(HttpStatus<String> httpStatus) {
                                if (httpStatus.success) {
                                    String obj = httpStatus.obj;
                                    // A returned value already found in the joined string is not
                                    // appended again. The latch is still counted down before
                                    // returning.
                                    if (!TextUtils.isEmpty(sb.toString())) {
                                        if (sb.toString().contains(obj)) {
                                            // 文件不再进行拼串
                                            countDownLatch.countDown();
                                            return;
                                        }
                                        // A comma goes before every entry but the first, so
                                        // uploads returning "a" and then "b" give "a,b".
                                        sb.append(",");
                                    }
                                    sb.append(obj);
                                } else {
                                    failCount[0]++;
                                }
                                countDownLatch.countDown();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.notify();
                }
                try {
                    // The wait lasts at most one minute. After a timeout, the order goes on with
                    // whatever values were collected by then.
                    countDownLatch.await(1, TimeUnit.MINUTES);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Failed uploads do not stop the order. Their number is shown in a toast, and
                    // paidPic holds only the successful results.
                    if (failCount[0] != 0) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.dialog_have_str) + failCount[0] + I18nUtils.getString(R.string.zhang_tu_pian_shang_chuan_shi_bai_ii));
                    }
                    // This is an empty string when no upload succeeded.
                    params.paidPic = sb.toString();
                    prouctStock(params, onDataListener);
                }
            }
        }).start();
    }

    /**
     * onDataListener must not be null, since it is called without a check.
     */
    public void makeProuct(final MakeProductParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpParams httpParams1 = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.MAKE_PRODUCT, httpParams1, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                boolean success = httpStatus.success;
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 获取进货列表
     */
    @Override
    public void getGoodsPurchaseList(final PageParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, params);
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PURCHASE_LIST, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    // A page index of 0 or 1 counts as the first page and restarts the collected
                    // order numbers.
                    if (params.pageIndex <= 1) {
                        stockOrderList.clear();
                    }
                    List<LogisticsManageOrderModel> list = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            LogisticsManageOrderModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), LogisticsManageOrderModel.class);
                            list.add(model);
                            // Orders in state "02" or "15", or with either check-shift flag, are
                            // collected. orderNo must parse as a long. A parse failure ends the
                            // loop, and both lists keep only the items read before it.
                            if ("02".equals(model.orderState) || model.isSelfShopCheckShift() || model.isTransShopCheckShift() || "15".equals(model.orderState)) {
                                stockOrderList.add(Long.valueOf(model.orderNo));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This is assigned even after a parse failure, so callers get a list, possibly
                    // partial or empty, and never the raw JSON.
                    httpStatus.obj = list;
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 进货单处理
     */
    public void dealGoodsPurchase(final DealGoodsPurchaseParams inParams, double stockAddHelperCount, boolean verify, final OnDataListener onDataListener) {
        // With verify set, the request is sent only after verifyMenuAction approves it. A refusal
        // is reported as status "-2" carrying the given reason.
        if (verify) {
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.StockUpdateCountConfirm, new OnVerifyActionListener() {
                @Override
                public void onVerifyAction(boolean verified, String reason, VerifyMenuModel model) {
                    if (verified) {
                        dealGoodsPurchaseNoVerify(inParams, stockAddHelperCount, onDataListener);
                    } else {
                        onDataListener.callBack(new HttpStatus("-2", reason));
                    }
                }
            });
        } else {
            dealGoodsPurchaseNoVerify(inParams, stockAddHelperCount, onDataListener);
        }
    }

    /**
     * onDataListener must not be null, because it is called without a check. The dialog shown at
     * start is dismissed before the callback.
     */
    public void dealGoodsPurchaseNoVerify(final DealGoodsPurchaseParams inParams, double stockAddHelperCount, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, inParams);
        HttpUtils.asyncWithUri(HttpUri.DEAL_GOODS_PURCHASE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * 查询厂商列表
     */
    @Override
    public void getManufacturerList(final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_MANUFACTURER_LIST, httpParams, new HttpCallback() {


            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // This callback shows no dialog of its own, so the dismiss only closes one opened
                // elsewhere.
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ManufacturerModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ManufacturerModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ManufacturerModel.class);
                            model.setKeyAndValue(model.mftName, null);
                            list.add(model);
                        }
                        // This is assigned only when every item parses. On failure the listener
                        // receives the raw response body in obj.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    public void getRepositoryGoodsList(long transShopId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("transShopId", Long.valueOf(transShopId));
        HttpUtils.asyncWithUri(HttpUri.GET_REPOSITORY_GOODS_LIST, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                // The listener is called only when the request succeeds and the whole array
                // parses. On failure or a JSONException it is never called.
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        BookModel bookModel = new BookModel();
                        int i = 0;
                        while (true) {
                            if (i < jsonArray.length()) {
                                SimpleGoodInfoModel simpleGoodInfoModel = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), SimpleGoodInfoModel.class);
                                ProductModel findProduct = SqliteProductManager.getInstance().findProduct(simpleGoodInfoModel.getGoodsId());
                                // Goods not found locally, or marked temporary, are left out of
                                // the map. isOverOrdering ends with the value from the last
                                // included item.
                                if (findProduct != null && !findProduct.isTempGood()) {
                                    findProduct.setTmpStockCount(simpleGoodInfoModel.getTransGoodsCount());
                                    bookModel.map.put(findProduct.getGoodsId(), simpleGoodInfoModel.getTransGoodsCount());
                                    bookModel.isOverOrdering = simpleGoodInfoModel.isOverOrder();
                                }
                                i++;
                            } else {
                                httpStatus.obj = bookModel;
                                if (onDataListener != null) {
                                    onDataListener.callBack(httpStatus);
                                    return;
                                }
                                return;
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void getShopList(final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("shopType", "03");
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_LIST, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            model.setKeyAndValue(model.getShopName(), null);
                            list.add(model);
                        }
                        // This is assigned only when every item parses. On failure obj keeps the
                        // raw response body.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void customerLoginWithCode(String phone, String areaCode, String checkCode, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("checkCode", checkCode);
        httpParams.put("areaCode", areaCode);
        httpParams.putSignParam("phone", phone);

        HttpUtils.asyncWithUri(HttpUri.MER_LOGIN_CODE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.deng_lu_zhong_1));

            }

            // A parse failure turns the status into a failure that carries the exception message.
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = e.getMessage();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // On success the dialog stays open, and the member list is only checked for being
                // non-empty. The result the caller receives comes from queryCustomerMultiPay with
                // the same phone and listener.
                if (httpStatus.success) {
                    List<MemberInfoModel> merchantInfoModel = (List<MemberInfoModel>) httpStatus.obj;
                    // A null or empty member list is reported as a failure with the no-data
                    // message.
                    if (merchantInfoModel == null || merchantInfoModel.isEmpty()) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.zan_wu_shu_ju_i));
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.no_data);
                        if (onDataListener != null)
                            onDataListener.callBack(httpStatus);
                        return;
                    }
                    queryCustomerMultiPay(true, true, 0L, phone, "", onDataListener);
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    // onDataListener must not be null on this path, because it is called without a
                    // check.
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryCustomerById(boolean showLoading, String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_USER_INFO_BY_OPEN_ID, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown and dismissed only when showLoading is set, so both ends
                // stay paired.
                if (showLoading) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_cha_xun_zhong));
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // A parse failure turns the status into a failure that carries the
                        // exception message.
                        httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), CustomerModel.class);
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = e.getMessage();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (showLoading) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);

            }
        });
    }

    /**
     * 查询用户信息
     */
    public void queryCustomerInfos(long orderNo, String phone, final OnDataListener onDataListener) {
        // Passes no paging, which matters only when orderNo is -1.
        queryCustomerInfos(null, orderNo, phone, onDataListener);
    }

    public void queryCustomerInfosNoOrder(PageParams pageParams, String phone, final OnDataListener onDataListener) {
        // Supplies default paging when none is given, and passes -1 to select the query by phone.
        queryCustomerInfos(pageParams == null ? new PageParams() : pageParams, -1, phone, onDataListener);
    }

    public void queryCustomerInfos(PageParams pageParams, long orderNo, String phone, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // A null or empty phone is left out of the request.
        if (!TextUtils.isEmpty(phone)) httpParams.putSignParam("phone", phone);
        HttpUri uri;
        // An orderNo of -1 selects the query by phone, with paging sent only when pageParams is
        // given. Any other value selects the coupon query and sends the order number as a string.
        if (orderNo == -1) {
            if (pageParams != null) {
                httpParams.put("pageSize", pageParams.pageSize);
                httpParams.put("pageNum", pageParams.pageIndex);
            }

            uri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
        } else {
            uri = HttpUri.QUERY_CUSTOMER_COUPON_BY_PHONE;
            httpParams.put("orderNo", orderNo + "");
        }
        httpParams.put("ver", "3");

        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // On a parse failure the status stays successful and obj keeps the raw response.
                if (httpStatus.success) {
                    try {
                        httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<MemberInfoModel>>() {
                                });
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void getMoreCoupons(PageParams pageParams, String orderNo, String openId, OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // pageParams must not be null, because its fields are read directly.
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("pageNum", pageParams.pageIndex);
        httpParams.put("orderNo", orderNo);
        httpParams.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.GET_MORE_COUPONS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        CustomerModel info = null;
                        final List<CustomerModel> customerModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                                new TypeToken<List<CustomerModel>>() {
                                });
                        // Only the first customer's usable coupons are returned. obj becomes null
                        // when the list is null or empty.
                        if (customerModels != null && !customerModels.isEmpty()) {
                            info = customerModels.get(0);
                        }
                        httpStatus.obj = info != null ? info.getCanUseCouponList() : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Wraps the single id in a list for the list overload.
     */
    public void getGoodsBatchList(final long goodsId, OnDataListener onDataListener) {
        ArrayList<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);
        getGoodsBatchList(goodsIdList, onDataListener);
    }

    public void getGoodsBatchList(ArrayList<Long> goodsIdList, final OnDataListener onDataListener) {
        HttpUri httpUri = HttpUri.GET_GOODS_BATCH_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("goodsIdList", goodsIdList);
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    Map listMap = new HashMap<>();
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BatchModel batchModel = ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), BatchModel.class);
                            // The map is keyed by goodsId, so a repeated id keeps the last entry.
                            // After a JSONException the map holds the entries read before it.
                            listMap.put(batchModel.getGoodsId(), batchModel.getList());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    httpStatus.obj = listMap;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryShopListInfos(QueryShopProductParams inParams, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams = HttpUtils.getHttpParamJSON(httpParams, inParams);
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_LIST, httpParams, new HttpCallback() {

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = new JSONArray(httpStatus.obj.toString());
                        List<ShopInfoModel> list = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShopInfoModel model = ObjectJsonMapper.parseJsonObject(jsonArray.optString(i), ShopInfoModel.class);
                            model.setKeyAndValue(model.getShopName(), null);
                            list.add(model);
                        }
                        // This is assigned only when every item parses. On failure obj keeps the
                        // raw response body.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void syncShopInfo(boolean loadProductAndPdType, final OnDataListener onDataListener) {
        // Delegates with selfLoadProductAndPdType set to false, so the full set of follow-up loads
        // runs.
        syncShopInfo(false, loadProductAndPdType, onDataListener);
    }

    public void syncShopInfoAuto(final OnDataListener onDataListener) {
        // Products are loaded only when findDeskCount(-1L) returns less than 1.
        boolean loadProduct = SqliteProductManager.getInstance().findDeskCount(-1L) < 1L;
        syncShopInfo(false, loadProduct, onDataListener);
    }


    /**
     * @param selfLoadProductAndPdType 为 true 时只同步店铺信息并回调，不加载其他数据
     */
    public synchronized void syncShopInfo(final boolean selfLoadProductAndPdType,
                                          final boolean loadProductAndPdType,
                                          final OnDataListener onDataListener) {

        // The synchronized lock covers only building and sending this request. The callbacks below
        // run outside it.
        HttpParams httpParams = HttpUtils.getHttpParams();
        List<String> list = Arrays.asList("showNewCoupon");
        httpParams.put("queryMarkList", list);


        HttpUtils.asyncWithUri(HttpUri.SHOP_SYNC_DATA, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json = null;
                // initShopData runs before the response is checked, so it happens on success and
                // on failure alike.
                DataManager.this.initShopData();
                // A successful response replaces the "cache_shop_data" entry, and a failed one
                // reads that entry back instead.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    if (json != null) {
                        FyStorage.INSTANCE.saveCache("cache_shop_data", json);
                    }
                } else {
                    json = (String) FyStorage.INSTANCE.getCache("cache_shop_data");
                }
                // Whenever JSON is present, fresh or cached, this block ends by forcing success to
                // true. That includes a failed request served from this shop's cache or made
                // with no user model, so onResponse still takes its success branch. An empty or
                // null cache leaves the status unchanged.
                if (!TextUtils.isEmpty(json)) {
                    ShopDataModel shopDataModel = ObjectJsonMapper.parseJsonObject(json, ShopDataModel.class);

                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        // On a failed request the cached JSON is not applied when its shop id
                        // differs from the current user's shop id. In that case "shopJson" is cleared
                        // and success stays false, so onResponse takes the failure branch. Cached
                        // data of the same shop goes through the update below.
                        if (!httpStatus.success && !TextUtils.equals(shopDataModel.getShopId(), userModel.getShopId())) {
                            MmkvUtil.put("shopJson", "");
                            return;
                        }
                        try {
                            // shopAppSn is read from the raw JSON rather than from ShopDataModel.
                            // If the field is missing or unreadable, the exception is ignored and
                            // the previous value stays.
                            userModel.setShopAppSn(new JSONObject(json).getString("shopAppSn"));
                        } catch (Exception e) {
                        }
                        userModel.setShopDataModel(shopDataModel);
                        LoginCtrl.getInstance().saveUserInfo();
                        LoginCtrl.getInstance().shopSyncSuccess();
                        if (userModel.isBusiNewGas()) {
                            loadGasTermList(null);
                        }
                        //更新店铺相关图片
                        DownloadManager.getInstance().addDownloadBean(userModel.getReceiptLogo(), ProductConst.ShopPicType.logo.getTag(), FileUtils.shopPicParent);
                        DataManager.getInstance().productCustomProcticeInfos();
                    }
                    //刷新支付方式
                    if (LoginCtrl.getInstance().isLogin()) {
                        clearPayTypes();
                        getPayTypeList();
                    }
                    //设置同步完成
                    httpStatus.success = true;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (httpStatus.success) {
                    // With selfLoadProductAndPdType the listener is called straight away.
                    // Otherwise it is handed to loadProductUnitList and called from there, and the
                    // other loads run without a listener.
                    if (selfLoadProductAndPdType) {
                        if (onDataListener != null)
                            onDataListener.callBack(httpStatus);
                    } else {
                        getGoodsExpireList(false, null);
                        getGoodsPromotionList(false, null);
                        Log.i("DataManager", "  MessageType.LOGIN syncOtherAll " + loadProductAndPdType);
                        loadProductUnitList(true, loadProductAndPdType, onDataListener);
                        loadNetPrintAndPdTypes(null);
                        shopCashierList(false, null);
                        loadSystemConfig(SettingSharedPrefenceUtil.getInstance(AppGlobals.INSTANCE.get()).getVersionId(), null);
                        loadFormulaList(null);
                        saasQueryBindDesk(null);
                    }

                    // 判断应用sn与店铺的sn是否一致，如果不一致则判定商户号已进行换绑
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    // A mismatch between the app sn and the shop's sn shows a toast and stores
                    // "changeShopAppsn" as true, and a match stores it as false. getAppSn() must
                    // not return null here, or this line throws.
                    if (userModel != null && !userModel.getAppSn().equals(userModel.getShopAppSn())) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.jian_ce_dao_jie_dan_shou_yin_ji_bian_hua_dqing_qian_wang_she_zhi_qing_zhong_xin_bang_ding));
                        SharedPreferencesUtil.put("changeShopAppsn", true);
                    } else {
                        SharedPreferencesUtil.put("changeShopAppsn", false);
                    }
                } else {
                    UserModel userModel = LoginCtrl.getInstance().getUserModel();
                    if (userModel != null) {
                        // On failure the open times and eat-in days are blanked and saved, and
                        // then the listener receives the failed status.
                        userModel.setEatInOpenTime("");
                        userModel.setTakeOutOpenTime("");
                        userModel.setEatInDays("");
                        LoginCtrl.getInstance().setUserModel(userModel);
                        LoginCtrl.getInstance().saveUserInfo();
                    }
                    if (onDataListener != null)
                        onDataListener.callBack(httpStatus);
                }

                // This message is posted on both success and failure, after the listener branch
                // above.
                EventBus.getDefault().post(new BaseMessage(MessageType.SYNC_SHOP_DATA));

            }
        });
    }

    public List<FormulaInfoModel> getFormulaList() {
        // An empty list counts as not loaded, so every call retries the MMKV cache and then the
        // bundled formula.json.
        if (formulaList == null || formulaList.isEmpty()) {
            String formulaListStr = MmkvUtil.get("formulaList", "");
            try {
                if (TextUtils.isEmpty(formulaListStr)) {
                    formulaListStr = StringUtil.getJson(CustomApplicaiton.applicaiton, "formula.json");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (formulaListStr != null && formulaListStr.length() > 0) {
                formulaList = ObjectJsonMapper.parseJsonList(formulaListStr, new TypeToken<List<FormulaInfoModel>>() {
                });
            }
        }
        return formulaList;
    }

    public HttpStatus productCustomProcticeInfos() {
        HttpParams params = HttpUtils.getHttpParams();
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_CUSTOM_PRACTICE_INFOS, params);
        if (status.success) {
            ArrayList practices = new ArrayList<>();
            try {
                // The raw response is cached, and the parsed model is dropped so the next
                // getProductPracticeListModel call reparses it from the cache.
                MmkvUtil.put("productProcticeJson", status.obj.toString());
                productPracticeListModel = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Callers get an empty list in status.obj, not the practice data.
            status.obj = practices;
        }
        return status;
    }

    public ProductPracticeListModel getProductPracticeListModel() {
        if (this.productPracticeListModel == null) {
            String json = MmkvUtil.get("productProcticeJson", "");
            if (!TextUtils.isEmpty(json)) {
                this.productPracticeListModel = ObjectJsonMapper.parseJsonObject(json, ProductPracticeListModel.class);
            }
            // A model that fails isVaild is discarded. Because null triggers a reload, every later
            // call reparses the cache until valid data is stored.
            if (this.productPracticeListModel != null && !this.productPracticeListModel.isVaild()) {
                this.productPracticeListModel = null;
            }
        }
        return this.productPracticeListModel;
    }

    public void loadGasTermList(final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GAS_TERM_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // The parsed terms are saved to SQLite and replace the raw JSON in
                        // httpStatus.obj. A parse or save error is only printed.
                        List<GasTermModel> gasTermModelList = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<GasTermModel>>() {
                        });
                        SqliteProductManager.getInstance().saveOrUpdateGasTermList(gasTermModelList);
                        httpStatus.obj = gasTermModelList;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    public void queryPrintTemplate(final boolean showLoad, String invoiceType, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // A null invoiceType requests all templates. It is sent as an empty string, and isAll
        // tells loadTemplast that the whole set is being replaced.
        final boolean isAll = invoiceType == null;
        if (isAll) {
            invoiceType = "";
        }
        params.put("invoiceType", invoiceType);
        HttpUtils.asyncWithUri(HttpUri.QUERY_PRINT_TEMLATE, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown only when showLoad is set, and onResponse dismisses it on
                // the same flag.
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    String templastString = httpStatus.obj.toString();
                    try {
                        PrintTemplateManager.getTemplast().loadTemplast(templastString, isAll);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                boolean success = httpStatus.success;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void verifyShopPwd(String menuId, String password, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUri httpUri;
        // Cashier actions use a separate endpoint and send only the MD5 hex of the password. Other
        // menus send menuId together with the password as entered.
        final boolean isCashierVerify = VerifyAction.VERIFY_CASHIER_ACTIONS.contains(menuId);
        if (isCashierVerify) {
            httpUri = HttpUri.VERIFY_SHOP_CASHIER_PWD;
            params.put("selfCashierPwd", Convert.MD5EncodeToHex(password));
        } else {
            httpUri = HttpUri.VERIFY_SHOP_PWD;
            params.put("menuId", menuId);
            params.put("shopPwd", password);
        }
        HttpUtils.asyncWithUri(httpUri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                // For cashier verification the else branch runs even on success, so its message is
                // toasted either way.
                if (httpStatus.success && !isCashierVerify) {
                    try {
                        JSONObject object = (JSONObject) httpStatus.obj;
                        // "00" in syncVerifyMenu triggers a shop info sync before the listener is
                        // called.
                        if ("00".equals(object.optString("syncVerifyMenu"))) {
                            syncShopInfo(true, false, null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showShort(httpStatus.msg);
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }

    /**
     * synchronized covers only sending the request; the callback methods below run without this
     * lock.
     */
    public synchronized void getGoodsPromotionList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_PROMOTION_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String promotionListString = null;
                JSONObject jsonObject = null;
                if (httpStatus.success) {
                    try {
                        promotionListString = httpStatus.obj.toString();
                        // The raw response is cached before the cast, so it is stored even if the
                        // body is not a JSONObject.
                        MmkvUtil.put("goodsPromotionList", promotionListString);
                        jsonObject = (JSONObject) httpStatus.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Failed requests fall back to the last cached list; with no cache, nothing is
                    // loaded.
                    promotionListString = MmkvUtil.get("goodsPromotionList", null);
                }
                // jsonObject is still null when the request failed, or when the cast above threw
                // after the string was already cached. In both cases the JSON is reparsed from the
                // string.
                if (!TextUtils.isEmpty(promotionListString) && jsonObject == null) {
                    try {
                        jsonObject = new JSONObject(promotionListString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonObject != null) {
                    try {
                        AppCalcManager.getInstance().loadPromotionList(jsonObject);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Always chained, on success or failure, without a listener. That request in turn
                // triggers the applet discount and tax-free loads.
                getShopOrderDiscountList(showLoad, null);
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getShopOrderDiscountList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_ORDER_DISCOUNT_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                String FlowInfoJson = null;
                JSONArray jsonArray = null;
                if (httpStatus.success) {
                    try {
                        FlowInfoJson = httpStatus.obj.toString();
                        MmkvUtil.put("shopOrderDiscountList", FlowInfoJson);
                        // A body that is not a JSONArray is still cached as a string and reparsed
                        // below.
                        jsonArray = (JSONArray) httpStatus.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FlowInfoJson = MmkvUtil.get("shopOrderDiscountList", null);
                }
                if (!TextUtils.isEmpty(FlowInfoJson) && jsonArray == null) {
                    try {
                        jsonArray = new JSONArray(FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonArray != null) {
                    try {
                        // The flag pair (true, false) marks the shop order discount list; the
                        // applet list below loads with (false, true) into the same manager.
                        AppCalcManager.getInstance().loadDiscountItemList(true, false, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                // These follow-up loads never show the loading dialog and report to no listener.
                getWxAppDiscountList(false, null);//读取微信小程序订单折扣列表
                getShopTaxFreeList(false, null);//读取商品税费列表
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getWxAppDiscountList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // Same endpoint as the shop discount list. onlyApplet=1 narrows it to applet discounts,
        // which are cached under their own key.
        params.put("onlyApplet", "1");
        HttpUtils.asyncWithUri(HttpUri.GET_ORDER_DISCOUNT_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                String FlowInfoJson = null;
                JSONArray jsonArray = null;
                if (httpStatus.success) {
                    try {
                        FlowInfoJson = httpStatus.obj.toString();
                        MmkvUtil.put("getWxAppDiscountList", FlowInfoJson);
                        jsonArray = (JSONArray) httpStatus.obj;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FlowInfoJson = MmkvUtil.get("getWxAppDiscountList", null);
                }
                if (!TextUtils.isEmpty(FlowInfoJson) && jsonArray == null) {
                    try {
                        jsonArray = new JSONArray(FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jsonArray != null) {
                    try {
                        AppCalcManager.getInstance().loadDiscountItemList(false, true, jsonArray);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void getShopTaxFreeList(final boolean showLoad, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_TAX_FREE_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showLoad) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                String FlowInfoJson = null;
                JSONArray jsonArray = null;
                if (httpStatus.success) {
                    try {
                        // A successful response with no body is stored as an empty array, so the
                        // cached tax-free list is overwritten with "[]" instead of keeping the old
                        // one.
                        if (httpStatus.obj != null) {
                            jsonArray = (JSONArray) httpStatus.obj;
                        } else {
                            jsonArray = new JSONArray();
                        }
                        FlowInfoJson = jsonArray.toString();
                        MmkvUtil.put("getShopTaxFreeList", FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    FlowInfoJson = MmkvUtil.get("getShopTaxFreeList", null);
                }
                if (!TextUtils.isEmpty(FlowInfoJson) && jsonArray == null) {
                    try {
                        jsonArray = new JSONArray(FlowInfoJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called even when jsonArray is still null, for example on failure with nothing
                // cached.
                loadTaxFreeItemList(null, jsonArray);

            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showLoad) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadProductUnitList(final boolean isSyncDeskInfo, final boolean isDeskAreaFromSvr, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("roleType", "0");
        // Without a shop id, "0" is sent as a signed shopId parameter.
        if (TextUtils.isEmpty(LMAppConfig.shopId)) {
            params.putSignParam("shopId", "0");
        }
        HttpUtils.asyncWithUri(HttpUri.GET_GOODS_UNIT_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                String unitJsonString;
                // On failure the cache is tried first, then the bundled units.json, so units are
                // available even offline on first start.
                if (httpStatus.success) {
                    unitJsonString = httpStatus.obj.toString();
                    MmkvUtil.put("unitList", unitJsonString);
                } else {
                    unitJsonString = MmkvUtil.get("unitList", "");
                    try {
                        if (TextUtils.isEmpty(unitJsonString)) {
                            unitJsonString = StringUtil.getJson(CustomApplicaiton.applicaiton, "units.json");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (unitJsonString != null && !unitJsonString.isEmpty()) {
                    unitList = ObjectJsonMapper.parseJsonList(unitJsonString, new TypeToken<List<UnitModel>>() {
                    });
                    // unitHash is rebuilt only when parsing yields a list. A null result keeps the
                    // previous mapping.
                    if (unitList != null) {
                        unitHash.clear();
                        for (UnitModel unitModel : unitList) {
                            unitHash.put(unitModel.getUnitEngId(), unitModel.getUnitName());
                        }
                    }
                }
                if (isSyncDeskInfo) {
                    boolean isDeskAreaFromSvrTemp = isDeskAreaFromSvr;
                    if (LoginCtrl.getInstance().getUserModel() != null
                            && LoginCtrl.getInstance().getUserModel().isHeavyBusi()) {
                        // A heavy-business shop with no stored desks always reloads desk areas
                        // from the server, whatever isDeskAreaFromSvr says.
                        if (SqliteProductManager.getInstance().findDeskCount(0L) < 1L) {
                            isDeskAreaFromSvrTemp = true;//重餐重拉桌位
                        }
                    }
                    if (isDeskAreaFromSvrTemp) {
                        loadDeskArea(true, onDataListener);
                    } else {
                        saasDeskState(onDataListener);
                    }
                }
            }
        });
    }

    public void parseUnitJson() {
        String unitJsonString;
        unitJsonString = SharedPreferencesUtil.get("unitList", "");
        // Nothing is cached, so unitList and unitHash are left unchanged.
        if (TextUtils.isEmpty(unitJsonString)) {
            return;
        }
        unitList = ObjectJsonMapper.parseJsonList(unitJsonString, new TypeToken<List<UnitModel>>() {
        });
        if (unitList != null) {
            unitHash.clear();
            for (UnitModel unitModel : unitList) {
                unitHash.put(unitModel.getUnitEngId(), unitModel.getUnitName());
            }
        }
    }

    public void loadDeskArea(boolean isSyncDeskInfo, final OnDataListener<List<DeskAreaModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.DESK_AREA_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // Stored desk data is cleared before the response is parsed. If parsing or
                        // saving throws, the table stays empty, but the chain still continues to
                        // loadDeskInfoList.
                        SqliteProductManager.getInstance().clearDeskData();
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        // Stays null for an empty or missing array, so saveOrUpdateDeskAreas
                        // receives null rather than an empty list.
                        List<DeskAreaModel> list = null;
                        if (jsonArray != null && jsonArray.length() > 0) {
                            list = new ArrayList<>(jsonArray.length());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                DeskAreaModel model = new DeskAreaModel();
                                model.parseResponse(object);
                                list.add(model);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateDeskAreas(list);
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loadDeskInfoList(onDataListener);
                }
                // With isSyncDeskInfo true and a good answer the listener is not called here; it is
                // handed on through loadDeskInfoList to saasDeskState.
                if (!isSyncDeskInfo || !httpStatus.success) {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    public synchronized void loadFormulaList(final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_FORMULA_INFO_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String formulaDataJson;
                if (httpStatus.success) {
                    formulaDataJson = httpStatus.obj.toString();
                    MmkvUtil.put("formulaList", formulaDataJson);
                } else {
                    formulaDataJson = MmkvUtil.get("formulaList", null);
                }
                try {
                    formulaList = ObjectJsonMapper.parseJsonList(formulaDataJson, new TypeToken<List<FormulaInfoModel>>() {
                    });
                    // The success flag is decided by the parse result, not by the network. Cached
                    // data after a failed request reports success, and an empty list from a good
                    // request reports failure.
                    if (formulaList != null && !formulaList.isEmpty()) {
                        httpStatus.obj = formulaList;
                        httpStatus.success = true;
                    } else {
                        httpStatus.success = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.pei_fang_lie_biao_shu_ju_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void loadDeskInfoList(final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.DESK_INFO_LIST, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // On success the listener goes on to saasDeskState; only a failed request reports
                // straight to it.
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        List<DeskInfoModel> list = new ArrayList<>(jsonArray.length());
                        if (jsonArray != null && jsonArray.length() > 0) {
                            DeskInfoModel model;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.optJSONObject(i);
                                model = new DeskInfoModel();
                                model.parseWithJSON(object);
                                list.add(model);
                            }
                        }
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfos(list);
                        // The parsed desk list replaces the raw JSON array for later callbacks.
                        httpStatus.obj = list;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    saasDeskState(onDataListener);
                } else {
                    if (onDataListener != null) {
                        onDataListener.callBack(httpStatus);
                    }
                }
            }
        });
    }

    public void loadNetPrintAndPdTypes(final OnDataListener onDataListener) {
        HttpUtils.asyncWithUri(HttpUri.GET_PRINT_DEVICE_PD_TYPES, HttpUtils.getHttpParams(), new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;
                boolean isServer = false;
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    SharedPreferencesUtil.put("networkDeviceList", json);
                    isServer = true;
                } else {
                    json = SharedPreferencesUtil.get("networkDeviceList", "");
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // All three maps are cleared before parsing. A parse exception leaves them
                        // empty, while an empty json string leaves the previous contents in place.
                        printBackDeviceHash.clear();
                        printTicketDeviceHash.clear();
                        printCellDeviceHash.clear();
                        List<PrintDeviceModel> pdList = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<PrintDeviceModel>>() {
                        });
                        if (pdList != null && !pdList.isEmpty()) {
                            // One device can appear in several maps, since the three flags are
                            // checked independently. A repeated UUID keeps the last entry.
                            for (PrintDeviceModel pdModel : pdList) {
                                if (pdModel.isBindDesk()) {
                                    printTicketDeviceHash.put(pdModel.getUUID(), pdModel);
                                }
                                if (pdModel.isBindBack()) {
                                    printBackDeviceHash.put(pdModel.getUUID(), pdModel);
                                }
                                if (pdModel.isCellPrint()) {
                                    printCellDeviceHash.put(pdModel.getUUID(), pdModel);
                                }
                            }
                        }
                        // isServer tells loadNetTickets whether the list came from this response
                        // or from the SharedPreferences cache.
                        SSDeviceManager.getInstance().loadNetTickets(pdList, isServer);
                        // Cached data also counts as success, so the listener cannot tell a
                        // network failure from a fresh list unless the cache was empty or parsing
                        // threw.
                        httpStatus.success = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public  HttpStatus<String> xmfPayScancode(String payType, String orderNo){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo",orderNo);
        // HZG merchants always send an empty payType.
        httpParams.put("payType",LoginCtrl.getInstance().getUserModel().isMerTypeHzg()?"":payType);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.XMF_PAY_SCANCODE,httpParams);
        if (httpStatus.success) {
            // A non-object response body fails the cast and is reported as a data error instead of
            // a success.
            try {
                JSONObject object = (JSONObject) httpStatus.obj;
                String payUrl = object.optString("payUrl");
                httpStatus.obj = payUrl;
            } catch (Exception e) {
                e.printStackTrace();
                httpStatus.msg = I18nUtils.getString(R.string.toast_data_error);
                httpStatus.success = false;
            }
        }
        return httpStatus;
    }
    public HttpStatus<String> getPayQrcode( OrderModel orderModel,long payAmt,boolean isMixPay) {
        // Merchants that create pay barcodes get the URL from the server. Otherwise it is built
        // locally, falling back to the third-party order number when the order number is not
        // valid.
        if (LoginCtrl.getInstance().getUserModel().isCreatePayBarcode()){
            return xmfPayScancode("", orderModel.getOrderNoStr());
        }
        String orderNoStr = orderModel.isVaildOrderNo() ? orderModel.getOrderNoStr() : orderModel.getThirdOrderNo();
        return getPayQrcode(orderModel,orderNoStr, payAmt,isMixPay);
    }
    /**
     * 获取支付url
     *
     * @param orderNo
     * @param isMixPay
     * @return
     */
    private HttpStatus<String> getPayQrcode( OrderModel orderModel,String orderNo, long payAmt,boolean isMixPay) {
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // Without a logged-in user no URL can be built, so the error text is returned in obj with
        // success false.
        if (userModel == null) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.obj = I18nUtils.getString(R.string.xin_xi_you_wu_dqing_zhong_xin_deng_lu);
            return httpStatus;
        }
        StringBuffer stringBuffer = new StringBuffer(LMAppConfig.payUrl);
        String termId = userModel.getTermId();
        String mchntCd = userModel.getMchntCd();
        // rmk is the last 7 characters of the merchant code plus "_" and the terminal id. For
        // example, "123456789012" with terminal "T1" gives "6789012_T1". Codes that are empty or
        // shorter than 7 characters are used unchanged. t is a random 0–99, so repeated URLs for
        // the same order differ. cp is "1" for mixed payment.
        String url = String.format("%s?rmk=%s&v=%s&t=%d&cp=%s",
                (((TextUtils.isEmpty(mchntCd) || mchntCd.length() < 7)) ? mchntCd : mchntCd.substring(mchntCd.length() - 7)) + "_" + termId
                ,orderNo,AppInfoUtils.VERSION_NAME, new Random().nextInt(100), isMixPay ? "1":"0");
        stringBuffer.append(url);
        //第二支付单号
        if (!TextUtils.isEmpty(orderModel.secondOrderNo)) {
            // The payment amount is appended only together with a second order number.
            stringBuffer.append("&eo=");
            stringBuffer.append(orderModel.secondOrderNo);
            stringBuffer.append("&a=");
            stringBuffer.append(payAmt);
        }
        //第二支付单号可优惠金额
        if (!TextUtils.isEmpty(orderModel.memberBalanceCanDis)){
            stringBuffer.append("&bl=");
            stringBuffer.append(orderModel.memberBalanceCanDis);
        }
        String oldUrl = stringBuffer.toString();
        XLog.i("DataManager  getPayQrcode  payUrl=" + oldUrl);
        HttpStatus<String> httpStatus = new HttpStatus<>();
        httpStatus.success = true;
        httpStatus.obj = oldUrl;
        return httpStatus;
    }
    public String getUnitName(String unitKey) {
        String unitName = unitHash.get(unitKey);
        // A missing or empty name falls back to the key itself.
        if (unitName != null && unitName.length() >= 1) {
            return unitName;
        } else {
            return unitKey;
        }
    }

    public void sendBackTicketNotifyMsg(DeskInfoModel toTable, long orderNo, String msg, OnDataListener onDataListener) {
        Map<String, Object> mapParams = new HashMap<>(3);
        String bindAppSn = LoginCtrl.getInstance().getUserModel().getAppSn();
        mapParams.put("type", 1);
        mapParams.put("phoneSn", LMAppConfig.padAppSn);
        // Falls back to the app's own serial number when the user has no bound one.
        mapParams.put("bindAppSn", TextUtils.isEmpty(bindAppSn) ? LMAppConfig.appSn : bindAppSn);
        mapParams.put("ticketType", "17");
        mapParams.put("tableTalvatiaId", toTable.getTermId());
        mapParams.put("orderNo", orderNo);
        mapParams.put("notifyMsg", msg);
        mapParams.put("toObject", "08");
        sendMsgToCashier(mapParams, onDataListener);
    }

    /**
     * 套餐新增加/减少套餐子菜接口
     *
     * @param deskInfoModel
     * @param orderModel
     * @param addProducts
     * @param onDataListener
     */
    public void orderAddFeeProducts(final DeskInfoModel deskInfoModel, OrderModel orderModel, OrderAddProductParams addProducts, final OnDataListener onDataListener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        httpParams.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.getHttpParamJSON(httpParams, addProducts);
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_BATCH_ADD_OR_CHANGE_DISH, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (addProducts.showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                // The dialog is dismissed before parsing, so a parse failure does not leave it
                // showing.
                if (addProducts.showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (httpStatus.success) {
                    try {
                        String json = httpStatus.obj.toString();
                        OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                        orderModel1.setJson(json);
                        // The returned order is saved and printed first. Then the desk takes its
                        // amount, pending set-meal changes are cleared, and the desk is saved
                        // before both state updates are published. On success the listener
                        // receives the parsed OrderModel in obj.
                        SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1);
                        DeskActionWorkManager.getInstance().payAfterEatConfirmPrint(orderModel1);
                        //调整台位的账单金额
                        deskInfoModel.setOrderAmt(orderModel1.getCashierDisAmt());
                        CartHelps.clearPeedingHeavyProducts(deskInfoModel);//清除套餐﹑退菜的缓存
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        DeskStateManager.getInstance().updateDeskModel(deskInfoModel,false);//更新台位信息
                        DeskStateManager.getInstance().updateOrderModel(orderModel1,true);//更新订单
                        httpStatus.obj = orderModel1;
                        if (orderModel1.isErrorAmt()){
                            refreshErrorOrder(orderModel1,null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
    /**
     * 获取收银台快餐支持的收款方式
     */
    public synchronized List<PayTypeModel> getFastCasiherPayTypeList() {
        List<PayTypeModel> list = new ArrayList<>();
        List<PayTypeModel> payTypeList = getPayTypeList();
        for (PayTypeModel p: payTypeList){
            // Types in the not-supported set are hidden on the fast-food page. SCAN and CASH are
            // moved to the front, and the one inserted last ends up first. Example: [scte, SCAN,
            // CASH, BRUSHCARD] becomes [CASH, SCAN, scte, BRUSHCARD].
            if(DataConstants.SSPayType.FAST_PAY_LIST_NOT_SUPPORT.contains(p.getPayId())){
                //集合包含的收款方式不在快餐页面显示
                continue;
            }
            if ("SCAN".equals(p.getPayId())){
                list.add(0, p);
            }else if ("CASH".equals(p.getPayId())){
                list.add(0, p);
            }else {
                list.add(p);
            }
        }
        return list;
    }

    /**
     * 获取绑定的KDS信息列表
     */
    public void kdsGetKdsInfoList(final OnDataListener<List<PrintDeviceModel>> listener) {
        HttpUtils.asyncWithUri(HttpUri.KDS_GET_BIND_KDS_INFO_LIST, HttpUtils.getHttpParams(), new HttpCallback() {

            @Override
            public void onParseRspData(HttpStatus status) {
                if (status.success) {
                    List<PrintDeviceModel> kdsList = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(status.obj.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            kdsList.add(ObjectJsonMapper.parseJsonObject(jsonArray.opt(i).toString(), PrintDeviceModel.class));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    status.obj = kdsList;
                }
                super.onParseRspData(status);
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }



    public synchronized List<PayTypeModel> getPayTypeList() {
        if (payTypeList == null) {
            payTypeList = new Vector<>(12);
        }

        List<PayTypeModel> resultList = new Vector<>(12);
        UserModel userModel = LoginCtrl.getInstance().getUserModel();

        // The payment-type cache is built only while payTypeList is empty. Later calls skip this
        // block and return the cached models, so user-model changes appear only after
        // clearPayTypes().
        if (payTypeList.isEmpty()) {
            payTypeHash.put("DIGICCY", I18nUtils.getString(R.string.shu_zi_ren_min_bi));
            payTypeHash.put("GC", I18nUtils.getString(R.string.qi_you_ka_zhi_fu));
            payTypeHash.put("TC", I18nUtils.getString(R.string.ci_ka_zhi_fu));
            payTypeHash.put("DC", I18nUtils.getString(R.string.chai_you_ka_zhi_fu));
            payTypeHash.put("NC", I18nUtils.getString(R.string.tian_ran_qi_ka_zhi_fu));
            if (userModel.isSupportScanPay()) {
                payTypeList.addAll(getScanCodePay());
            } else {
                // Scan pay is not offered here, but SCAN still gets a display name so lookups
                // through payTypeHash can resolve it.
                payTypeHash.put("SCAN", I18nUtils.getString(R.string.sao_ma_zhi_fu));
            }

            if ((!LMAppConfig.isDeskProject() && userModel.isSupportCashPay()) ||
                (LMAppConfig.isDeskProject() && userModel.isSupportCashPay() && userModel.isSupportDcbCashPay())) {
                payTypeList.add(getCashPay());
            } else {
                // As with SCAN, CASH keeps a display name even when cash is not offered.
                payTypeHash.put("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
            }
            if (isSupportShowBankCardType()){
                payTypeList.add(getCardPay());
            }
            //设置是否展示充值和充值判断
            for (PayTypeModel pm : payTypeList) {
                if (!"SCAN".equals(pm.getPayType())) {
                    pm.setSupportRecharge("00");
                } else {
                    pm.setSupportRecharge(userModel.isShowRechargeBarcode() ? "01" : "00");
                }
            }

            // Shop settings then override the recharge flag. Pay types are compared
            // case-insensitively, and only the first matching model is updated.
            if (userModel.getShopPayTypeList() != null && !userModel.getShopPayTypeList().isEmpty()) {
                // 匹配下是否隐藏支持充值的方式
                for (PaySupportModel supportModel : userModel.getShopPayTypeList()) {
                    for (PayTypeModel payTypeModel : payTypeList) {
                        if (payTypeModel.getPayType().equalsIgnoreCase(supportModel.getPayType())) {
                            payTypeModel.setSupportRecharge(supportModel.getSupportRecharge());
                            break;
                        }
                    }
                }
            }
            for (PayTypeModel payTypeModel : payTypeList) {
                payTypeHash.put(payTypeModel.getPayId(), payTypeModel.getPayName());
            }


            List<PayTypeModel> dcbPayTypeList =  userModel.getPayTypeList();
            if (dcbPayTypeList != null) {

                for (PayTypeModel payTypeModel : dcbPayTypeList) {

                    if (!payTypeModel.isSupportDcb()) {
                        continue;
                    }
                    // A DCB type gets a name even when disabled. Only enabled types that pass the
                    // group-coupon check are offered.
                    payTypeHash.put(payTypeModel.getPayId(), payTypeModel.getPayName());

                    if (payTypeModel.isEnable()) {
                        if(ExtendPayTypeModelObject.INSTANCE.isNotSupportPayGroupCoupon(payTypeModel)){
                            continue;
                        }
                        if (payTypeModel.isNormalDefinePayType()) {
                            payTypeModel.setCommondPay(true);
                        }
                        payTypeList.add(payTypeModel);
                    }
                }
            }
            if (LMAppConfig.isPhonePosProject() || LMAppConfig.isOilApp()) {
                if (userModel.isSupportAccountPay()) {// 记账收款
                    PayTypeModel model = new PayTypeModel("account", I18nUtils.getString(R.string.shift_charge_account));
                    model.setPayType("account");
                    model.setTypes("00");
                    model.setSupportRecharge("00");//不支持二维码充值
                    payTypeList.add(model);
                }
                // The account name is registered even when account pay is not supported.
                payTypeHash.put("account", I18nUtils.getString(R.string.shift_charge_account));
            }
            // The map is rebuilt keyed by payId. If two models share a payId, the later one in the
            // list wins.
            payTypeModelMap.clear();
            // 按收款方式id更新收款方式表
            for (PayTypeModel payTypeModel : payTypeList) {
                payTypeModelMap.put(payTypeModel.getPayId(), payTypeModel);

            }
            DBConstHelps.setPayTypeHash(payTypeHash);
        }
        // 恢复收款方式的值
        for (PayTypeModel payTypeModel : payTypeList) {
            payTypeModel.disable = false;
            payTypeModel.check = false;
            payTypeModel.resetDiscountSelect();
            resultList.add(0, payTypeModel);
        }
        Collections.reverse(resultList);
        return resultList;
    }

    public boolean isSupportShowBankCardType(){
        // Bank-card pay is offered only on these terminal makers, excluding LANDI's APOS A3 and
        // SUNMI models whose name starts with M2.
        return ("LANDI".equalsIgnoreCase(Build.MANUFACTURER) && !"APOS A3".equalsIgnoreCase(Build.MODEL))
                || ("SUNMI".equalsIgnoreCase(Build.MANUFACTURER) && !Build.MODEL.startsWith("M2"))
                || "newland".equalsIgnoreCase(Build.MANUFACTURER)
                || "Centerm".equalsIgnoreCase(Build.MANUFACTURER)
                || "topwise".equalsIgnoreCase(Build.MANUFACTURER)
                || "NEWPOS".equalsIgnoreCase(Build.MANUFACTURER)
                || "NEWPOSTECH".equalsIgnoreCase(Build.MANUFACTURER)
                || "XGD".equalsIgnoreCase(Build.MANUFACTURER)
                || "sprd".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 刷卡
     *
     * @return
     */
    public PayTypeModel getCardPay() {
        PayTypeModel cardPayType = new PayTypeModel("BRUSHCARD", I18nUtils.getString(R.string.shua_ka_zhi_fu));
        cardPayType.setPayType("BRUSHCARD");
        cardPayType.setCommondPay(true);
        cardPayType.setSupportRecharge("00");
        return cardPayType;
    }

    /**
     * 获取现金支付
     */
    public PayTypeModel getCashPay() {
        PayTypeModel cashPayType = new PayTypeModel("CASH", I18nUtils.getString(R.string.xian_jin_zhi_fu));
        cashPayType.setPayType("CASH");
        cashPayType.setCommondPay(true);
        cashPayType.setSupportRecharge("01");
        return cashPayType;
    }

    /**
     * 扫码收款方式
     */
    public List<PayTypeModel> getScanCodePay() {
        List<PayTypeModel> listResult = new ArrayList<>();

        // "scte" is always offered. SCAN is added only when a user is logged in and the merchant
        // has not turned off the pay barcode.
        PayTypeModel payTypeModel = new PayTypeModel("scte", I18nUtils.getString(R.string.wo_sao_ke_ren));
        payTypeModel.setPayType("scte");
        payTypeModel.setCommondPay(true);
        payTypeModel.setSupportRecharge("01");
        listResult.add(payTypeModel);
        //商户未关闭收款二维码时才提供客人扫我
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        if (userModel == null || userModel.isNotPayBarcode()) {
            return listResult;
        }
        PayTypeModel skPayTypeModel = new PayTypeModel("SCAN", I18nUtils.getString(R.string.ke_ren_sao_wo));
        skPayTypeModel.setPayType("SCAN");
        skPayTypeModel.setCommondPay(true);
        skPayTypeModel.setSupportRecharge("01");
        listResult.add(skPayTypeModel);
        return listResult;
    }

    //清理支付方式
    public synchronized void clearPayTypes() {
        // Emptying the lists forces getPayTypeList() and getDiscountList() to rebuild on the next
        // call. Setting discountList to null is what triggers the rebuild.
        if (payTypeList != null) payTypeList.clear();
        payTypeHash.clear();
        if (discountList != null) {
            discountList.clear();
            discountHash.clear();
            discountList = null;
        }
    }

    public List<UnitModel> getUnitList() {
        return unitList;
    }

    /**
     * 初始化折扣列表
     */
    public List<DiscountItemModel> getDiscountList() {
        // discountHash records names of all discounts, including disabled ones. Only enabled
        // discounts are offered.
        if (discountList == null) {
            discountList = new ArrayList<>();
            if (LoginCtrl.getInstance().getUserModel().getDiscountList() != null) {
                for (DiscountItemModel item : LoginCtrl.getInstance().getUserModel().getDiscountList()) {
                    discountHash.put(item.getDisId(), item.getDisName());
                    if (item.isEnable()) {
                        discountList.add(item);
                    }
                }
            }
        }
        return discountList;
    }

    public List<DiscountItemModel> getDiscountList(BigDecimal orderAmt){
        getDiscountList();
        List<DiscountItemModel> supportList = new ArrayList<>();
        if (discountList != null && discountList.size() > 0) {
            // longValue() drops any fraction before the threshold check. Items that qualify have
            // their selection count reset to 0, which changes the shared cached objects.
            long mTotalAmt = orderAmt.longValue();
            for (DiscountItemModel disItem : discountList) {
                if (mTotalAmt >= (disItem.getUseInitAmt()) && PromotionHelp.isDiscountItemSupport(disItem)) {//利用门槛
                    disItem.setSelectCount(0);
                    supportList.add(disItem);
                }
            }
        }
        return supportList;
    }

    //mqtt库存预警都未处理的订单
    public void mqttStockOrders(JSONArray array) {
        // A null or empty array keeps the previous list. Otherwise the list is replaced, and an
        // entry without orderNo is stored as 0.
        if (array != null && array.length() > 0) {
            stockOrderList.clear();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                stockOrderList.add(object.optLong("orderNo"));
            }
        }
    }

    public List<Long> getStockOrderList() {
        // Returns the live list, not a copy.
        return stockOrderList;
    }

    public HashMap<String, PrintDeviceModel> getPrintBackDeviceHash() {
        return printBackDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintTicketDeviceHash() {
        return printTicketDeviceHash;
    }

    public HashMap<String, PrintDeviceModel> getPrintCellDeviceHash() {
        return printCellDeviceHash;
    }

    /**
     * 修改会员信息
     *
     * @param mParams
     * @param offLineReserve
     * @param onLineReserve
     * @param listener
     */
    public void applementMemInfo(final UpdateMemberInfoParams mParams, String offLineReserve, String onLineReserve, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), mParams);
        HttpUtils.asyncWithUri(HttpUri.CUSTONER_EDIT, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 注册会员
     *
     * @param mParams
     * @param listener
     */
    public void regsiterCustomer(final RegsiterCustomerParams mParams, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParamJSON(HttpUtils.getHttpParams(), mParams);
        httpParams.put("userName", mParams.userName);//会员名称
        httpParams.put("userbirth", mParams.userbirth);
        httpParams.put("sex", mParams.sex);
        // Optional fields are sent only when non-empty. levelValue is sent only when it is 1 or
        // more.
        if (!TextUtils.isEmpty(mParams.pwd)) {
            httpParams.put("pwd", mParams.pwd);
        }
        if (!TextUtils.isEmpty(mParams.offlineCardNo)){
            httpParams.put("offlineCardNo", mParams.offlineCardNo);
        }
        if (!TextUtils.isEmpty(mParams.phone)) {
            httpParams.put("phone", mParams.phone);
        }
        if (mParams.levelValue >= 1) {
            httpParams.put("levelValue", mParams.levelValue);
        }
        httpParams.put("experience", mParams.experience);
        httpParams.put("merchantCode", LMAppConfig.mchntCd);
        if (!mParams.reservelistStr.isEmpty()) {
            httpParams.put("reservelistStr", mParams.reservelistStr);
        }
        HttpUtils.asyncWithUri(HttpUri.REGSIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });

    }

    public void queryMchntReserveFields(final OnDataListener<List<MchntReserveFieldModel>> listener){
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_MCHNT_RESERVE_FIELDS, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // obj is always replaced by a list, which is empty when the request fails.
                List<MchntReserveFieldModel> arrayList = new ArrayList<>();
                if (httpStatus.success){
                    arrayList.addAll(ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MchntReserveFieldModel>>() {
                    }));
                }
                httpStatus.obj = arrayList;
                if (listener != null){
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Checks the refund menu permission before sending anything. On denial the listener gets code
     * "-2" with the check's message, so onDataListener must be non-null here even though the
     * unverified variant allows null.
     */
    public void rechargeRefund(final String openId, final String mchntOrderNo, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String message, VerifyMenuModel verifyMenuInfo) {
                if (isPass) {
                    // The progress dialog is shown only on the permitted path, just before the
                    // request is sent.
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, mchntOrderNo, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", message));
                }
            }

        });
    }

    public void rechargeRefund(final String openId, final SingleRechargeModel rechargeModel, final OnDataListener onDataListener) {
        ActivityManager.getInstance().verifyMenuAction(VerifyAction.CUSTOMER_RECHARGE_RUFUND, new OnVerifyActionListener() {
            @Override
            public void onVerifyAction(boolean isPass, String message, VerifyMenuModel verifyMenuInfo) {
                if (isPass) {
                    ActivityManager.getInstance().showDialog();
                    rechargeRefundNoVerify(openId, rechargeModel, onDataListener);
                } else {
                    onDataListener.callBack(new HttpStatus<>("-2", message));
                }
            }

        });
    }

    /**
     * rechargeModel must be non-null. Only mchntOrderNo and openId are signed, and the card number
     * and phone are sent only when non-empty.
     */
    public void rechargeRefundNoVerify(final String openId, SingleRechargeModel rechargeModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("mchntOrderNo", rechargeModel.mchntOrderNo);
        httpParams.putSignParam("openId", openId);
        if (rechargeModel.memberCardNo != null && !rechargeModel.memberCardNo.isEmpty()) {
            httpParams.put("memberCardNo", rechargeModel.memberCardNo);
        }
        if (rechargeModel.phone != null && !rechargeModel.phone.isEmpty()) {
            httpParams.put("phone", rechargeModel.phone);
        }
        // The amount goes as the decimal string of orderAmt, e.g. 1500 becomes "1500".
        httpParams.put("chargeAmt", String.valueOf(rechargeModel.orderAmt));


        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            SingleRechargeModel.class);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Refunds by order number alone, without card number, phone or amount.
     */
    public void rechargeRefundNoVerify(final String openId, String oriOrderNo, final OnDataListener onDataListener) {


        HttpParams httpParams = HttpUtils.getHttpParams();

        httpParams.putSignParam("mchntOrderNo", oriOrderNo);
        httpParams.putSignParam("openId", openId);

        HttpUtils.asyncWithUri(HttpUri.CUSTOMER_REFUND, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {

                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                            SingleRechargeModel.class);
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });

    }


    public void rechargeDetailWithOpenId(PageParams pageParams, final String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("pageSize", pageParams.pageSize);
        // This endpoint takes the page number as "pageIndex", while the consume list sends the
        // same value as "pageNum".
        httpParams.put("pageIndex", pageParams.pageIndex);
        httpParams.put("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL_WITH_OPENID, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<SingleRechargeModel>>() {
                            });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The openToken argument is sent under the "openId" key, and showType "0" is part of the
     * signed set.
     */
    public void getUserConmeList(PageParams pageParams, String openToken, final OnDataListener<UserConsumeModel> onDataListener) {
        HttpUri uri = HttpUri.GET_USER_CONSUME_LIST;
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId", openToken);
        httpParams.putSignParam("showType", "0");
        httpParams.put("pageSize", pageParams.pageSize);
        httpParams.put("pageNum", pageParams.pageIndex);
        HttpUtils.asyncWithUri(uri, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // The dialog is dismissed whatever the result.
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {
                        status.obj = ObjectJsonMapper.parseJsonList(status.obj.toString(), new TypeToken<List<UserConsumeModel>>() {
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });

    }

    public void rechargeDetail(VipChargeListParams params, final OnDataListener<List<RechargeModel>> onDataListener) {
        // The whole params object becomes the JSON request body instead of individual fields.
        HttpParams httpParams = HttpUtils.getHttpParamJSON(params);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_DETAIL, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<RechargeModel>>() {
                            });
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 类似上传日志功能
     *
     * @param httpFiles
     * @param onDataListener
     */
    public void uploadLog(List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        httpParams.httpFiles = httpFiles;
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.PING_LOG_UPLOAD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 上传图片数据
     *
     * @param httpFiles
     * @param onDataListener
     */
    public void uploadFile(List<HttpFile> httpFiles, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getSPBaseParams();
        // Marks the upload as coming from the cashier app.
        httpParams.put("isCashierUpload", "1");
        httpParams.httpFiles = httpFiles;
        HttpUtils.asyncIpFileUploadWithUri(HttpUri.UPLOAD_FILE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * At most one log upload runs at a time, and a call made while one is in flight is dropped
     * without a callback. The work runs on a new thread so the caller does not wait for the
     * monitoring upload and zipping.
     */
    public synchronized void appLogUpload(final OnDataListener onDataListener) {
        if (isUploadLog) {
            return;
        }
        isUploadLog = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                //上传日志之前 上传一次监控信息
                DeviceMonitorManager.getInstance().workUpload();

                HttpParams httpParams = HttpUtils.getSPBaseParams();

                String filePath = FULog.logToZipPath();

                // With nothing to zip, the flag is released so a later call can try again, and the
                // listener is not called.
                if (filePath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadLog = false;
                    return;
                }

                HttpFile httpFile = new HttpFile();
                // The multipart field name "file" is what the upload endpoint reads.
                httpFile.setKey("file");
                httpFile.setFilePath(filePath);


                // Arrays.asList gives a fixed-size list holding the single zip.
                List<HttpFile> httpFiles = Arrays.asList(httpFile);

                httpParams.httpFiles = httpFiles;

                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_LOG_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        isUploadLog = false;
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Follows the same single-flight pattern as appLogUpload, guarded by its own flag.
     */
    public synchronized void appHttpStatisticalUpload(final OnDataListener onDataListener) {
        if (isUploadHttpStatistical) {
            return;
        }
        isUploadHttpStatistical = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpParams httpParams = HttpUtils.getSPBaseParams();

                String filePath = FUHttpStatistical.getInstance().logToZipPath();

                if (filePath == null) {
                    Log.d("DataManager", "上传的zip文件为空");
                    isUploadHttpStatistical = false;
                    return;
                }

                HttpFile httpFile = new HttpFile();
                httpFile.setKey("file");
                httpFile.setFilePath(filePath);


                List<HttpFile> httpFiles = Arrays.asList(httpFile);

                httpParams.httpFiles = httpFiles;

                HttpUtils.asyncIpFileUploadWithUri(HttpUri.APP_HTTP_STATISTICAL_UPLOAD, httpParams, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus status) {
                        // The flag is cleared before the data reset and the listener call. On
                        // failure the collected statistics stay, so the next call sends them
                        // again.
                        isUploadHttpStatistical = false;
                        if (status.success) {
                            //上传后 清理原来文件 减小文件体积
                            FUHttpStatistical.getInstance().resetData();
                        }
                        if (onDataListener != null) {
                            onDataListener.callBack(status);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 获取收营机列表
     *
     * @param shopId
     * @param operId
     * @param listener
     */
    public void getShopTremList(String shopId, String operId, final OnDataListener listener) {
        // Built from a bare HttpParams rather than a HttpUtils helper, so every identity field is
        // filled in here. operId is sent as "cashierId" and channelType is fixed at "01".
        HttpParams httpParams = new HttpParams();
        httpParams.putSignParam("cashierId", operId);
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("channelType", "01");
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("shopId", shopId);
        httpParams.put("systemType", "Android");
        httpParams.put("appType", LMAppConfig.getAppTypeParam());
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("oprByPad", true);
        httpParams.put("padAppSn", LMAppConfig.padAppSn);
        HttpUtils.asyncWithUri(HttpUri.SHOP_TERM_LIST, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    httpStatus.obj = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(),
                            new TypeToken<List<CasherDeviceModel>>() {
                            });
                }
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * The signed appSn is this device's LMAppConfig.appSn. The appSn argument is the terminal to
     * bind and goes only as "targetBindAppSn".
     */
    public void bingCashierSn(final String shopId, String operatorId, String appSn, final OnDataListener listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.putSignParam("cashierId", operatorId);
        httpParams.putSignParam("appSn", LMAppConfig.appSn);
        httpParams.putSignParam("channelType", "01");
        httpParams.putSignParam("mchntCd", LMAppConfig.mchntCd);
        httpParams.putSignParam("shopId", shopId);
        httpParams.put("systemType", "Android");
        httpParams.put("appType", LMAppConfig.getAppTypeParam());
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("oprByPad", true);
        httpParams.put("padAppSn", LMAppConfig.padAppSn);
        httpParams.put("targetBindAppSn", appSn);
        HttpUtils.asyncWithUri(HttpUri.UPDATE_PAD_INFO, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 代金券 优免券 核销
     *
     * @param couponCodeList
     * @param onDataListener
     */
    public void payCouponConsume(final String srcPayType, final PayCouponListModel couponCodeList, final String orderNo, final int consumeCount, final OnDataListener onDataListener) {

        // couponCodeList must hold at least one coupon. The first one supplies the code, value,
        // price and title sent in the request.
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        List<PayCouponModel> couponCodeListModel = couponCodeList.getList();
        PayCouponModel couponCodeModel = couponCodeListModel.get(0);

        httpParams.put("couponCode", couponCodeModel.getCouponCode());
        httpParams.put("counts", consumeCount);
        httpParams.put("dealValue", couponCodeModel.getDealValue());
        httpParams.put("couponBuyPrice", couponCodeModel.getCouponBuyPrice());
        httpParams.put("dealTitle", couponCodeModel.getDealTitle());
        httpParams.put("payType", srcPayType);
        httpParams.put("verifyToken", couponCodeList.getVerifyToken());
        // An empty or "0" order number is sent as an empty string, meaning no order.
        if (TextUtils.isEmpty(orderNo) || "0".equals(orderNo)) {
            httpParams.put("orderNo", "");
        } else {
            httpParams.put("orderNo", orderNo);
        }

        // Maps coupon codes to their models so per-coupon results for pay type "7" can be matched
        // back. Duplicate codes collapse to one entry.
        HashMap<String, PayCouponModel> couponMap = new HashMap<>();

        // Only pay type "7" batches codes, and the list must then hold at least consumeCount
        // coupons. For example, codes A, B and C with a count of 3 are sent as "A,B,C" under the
        // same couponCode key.
        if (consumeCount > 1 && "7".equals(srcPayType)) {//多张券一起核销时，券码用逗号拼接
            StringBuffer stringBuffer = new StringBuffer("");
            for (int j = 0; j < consumeCount; j++) {
                PayCouponModel payCouponModel = couponCodeList.getList().get(j);
                stringBuffer.append(payCouponModel.getCouponCode());
                if (j < consumeCount - 1) {
                    stringBuffer.append(",");
                }
                couponMap.put(payCouponModel.getCouponCode(), payCouponModel);
            }
            httpParams.put("couponCode", stringBuffer);
        } else {
            couponMap.put(couponCodeModel.getCouponCode(), couponCodeModel);
        }

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CONSUME, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {

                    {//封装成统一核销对象
                        String msg = null;
                        ArrayList<PayCouponModel.CouponResultModel> couponResults = new ArrayList<>();
                        // srcPayType must be non-null, since a switch on a null String throws
                        // NullPointerException. The default label comes first but still applies
                        // only to types other than "7" and "5".
                        switch (srcPayType) {//按支付类型解析核销结果
                            default: {
                                // The payload is expected to be a JSONArray of code strings. Every
                                // result takes the first coupon's value and price.
                                JSONArray arrays = (JSONArray) httpStatus.obj;
                                for (int j = 0; j < arrays.length(); j++) {
                                    PayCouponModel.CouponResultModel resultModel = new PayCouponModel.CouponResultModel();
                                    resultModel.setCouponCode(arrays.optString(j));
                                    resultModel.setDealValue(couponCodeModel.getDealValue());
                                    resultModel.setCouponBuyPrice(couponCodeModel.getCouponBuyPrice());
                                    couponResults.add(resultModel);
                                }
                            }
                            break;
                            // Each element carries couponCodes, result, message and originCode. A
                            // non-zero result keeps its message, with the last failure winning. A
                            // success whose code is not in couponMap is skipped.
                            case "7": {//逐条解析，失败的记下提示信息
                                JSONArray arrays = (JSONArray) httpStatus.obj;
                                if (arrays == null || arrays.length() <= 0) {
                                    break;
                                }

                                for (int j = 0; j < arrays.length(); j++) {
                                    JSONObject jsonObject = arrays.optJSONObject(j);
                                    String couponCodes = jsonObject.optString("couponCodes");
                                    PayCouponModel payCouponModel = couponMap.get(couponCodes);
                                    if (jsonObject.optInt("result") != 0) {
                                        msg = jsonObject.optString("message");
                                    } else if (payCouponModel != null) {
                                        PayCouponModel.CouponResultModel resultModel = new PayCouponModel.CouponResultModel();
                                        // The reported code is originCode, not the couponCodes
                                        // value used for matching.
                                        resultModel.setCouponCode(jsonObject.optString("originCode"));
                                        resultModel.setDealValue(payCouponModel.getDealValue());
                                        resultModel.setCouponBuyPrice(payCouponModel.getCouponBuyPrice());
                                        couponResults.add(resultModel);
                                    }
                                }
                            }
                            break;
                            case "5": {//券码在 couponCodes 字段中
                                // The payload is a single object whose couponCodes field holds a
                                // JSON array as a string. Value and price come from the response,
                                // not from the request.
                                JSONObject jsonObject = (JSONObject) httpStatus.obj;
                                JSONArray couponCodes = null;
                                try {
                                    couponCodes = new JSONArray(jsonObject.optString("couponCodes"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (couponCodes == null || couponCodes.length() <= 0) {
                                    break;
                                }
                                for (int j = 0; j < couponCodes.length(); j++) {
                                    PayCouponModel.CouponResultModel resultModel = new PayCouponModel.CouponResultModel();
                                    resultModel.setCouponCode(couponCodes.optString(j));
                                    resultModel.setDealValue(jsonObject.optLong("dealValue"));
                                    resultModel.setCouponBuyPrice(jsonObject.optLong("couponBuyPrice"));
                                    couponResults.add(resultModel);
                                }
                            }
                            break;
                        }

                        httpStatus.obj = couponResults;
                        // Zero parsed coupons turns the call into a failure. The message is the
                        // last per-coupon message when there is one, otherwise the generic failure
                        // text.
                        if (couponResults.size() < 1) {
                            if (TextUtils.isEmpty(msg)) {
                                msg = I18nUtils.getString(R.string.he_xiao_shi_bai_huo_wu_he_xiao_de_quan_xin_xi);
                            }
                            httpStatus.success = false;
                            httpStatus.msg = msg;
                        }
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Shows the dialog when the request starts and dismisses it on any response.
     */
    public void payCouponCancel(String couponCode, String payType, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();

        httpParams.put("couponCode", couponCode);
        httpParams.put("payType", payType);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_CANCEL, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 手工核销usd券
     *
     * @param handleCouponParams
     * @param listener
     */
    public void handUsdConpon(HandleCouponParams handleCouponParams, final OnDataListener listener) {
        // Only openId and couponId are signed, and the other fields are sent unsigned.
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId", handleCouponParams.openId);
        httpParams.putSignParam("couponId", handleCouponParams.couponId);
        httpParams.put("couponAmt", handleCouponParams.couponAmt);
        httpParams.put("userName", handleCouponParams.userName);
        httpParams.put("phone", handleCouponParams.phone);
        httpParams.put("offlineCardNo", handleCouponParams.offlineCardNo);
        httpParams.put("couponName", handleCouponParams.couponName);
        httpParams.put("couponNum", handleCouponParams.couponNum);
        HttpUtils.asyncWithUri(HttpUri.HAND_USE_COUPON, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void payCouponListByOrder(final String orderNo, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("orderNo", orderNo);

        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();

                if (httpStatus.success) {
                    // The capacity of 10 is only an initial size, and the list grows as needed.
                    List<DiscountItemModel> discountItemModels = new ArrayList<>(10);

                    // Each element describes one deal, and its couponCodes field is a JSON array
                    // held in a string.
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        String couponCodes = jsonObject.optString("couponCodes");

                        JSONArray codesArray = null;
                        try{
                            // Backslashes are stripped before parsing. For example,
                            // [\"A1\",\"A2\"] becomes ["A1","A2"] and yields two items.
                            codesArray = new JSONArray(couponCodes.replace("\\",""));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // A deal whose codes cannot be parsed or are empty is skipped, and the
                        // remaining deals are still listed.
                        if (codesArray == null || codesArray.length() <= 0) {
                            continue;
                        }

                        // Produces one discount item per code, each selected once, with the deal's
                        // title, value and buy price and disType "05".
                        for (int i = 0; i < codesArray.length(); i++) {
                            DiscountItemModel discountItemModel = new DiscountItemModel();
                            discountItemModel.setSelectCount(1);
                            discountItemModel.setTempCount(1);//临时字段 临时存储可用数量
                            discountItemModel.setDisName(jsonObject.optString("dealTitle"));
                            discountItemModel.setFaceValue(jsonObject.optLong("dealValue"));
                            discountItemModel.setActualReceipts(jsonObject.optLong("couponBuyPrice"));
                            discountItemModel.setDisType("05");
                            discountItemModel.couponCode = codesArray.optString(i);
                            discountItemModels.add(discountItemModel);
                        }
                    }

                    httpStatus.obj = discountItemModels;
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Queries the coupons tied to an order and flattens them into one DiscountItemModel per coupon
     * code.
     */
    public void payTypesCouponListByOrder(String orderNo, String couponCode, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        // An empty or null orderNo is sent as "0" rather than left out.
        httpParams.put("orderNo", TextUtils.isEmpty(orderNo) ? "0" : orderNo);
        httpParams.put("couponCode", couponCode);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPONS_QUERY_BY_ORDER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    List<DiscountItemModel> discountItemModelList = new ArrayList<>(10);
                    JSONArray jsonArray = (JSONArray) httpStatus.obj;
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        JSONArray couponCodeJson = null;
                        try {
                            // couponCodes arrives as a string holding a JSON array with escaped
                            // quotes, so backslashes are stripped before parsing. If parsing
                            // fails, couponCodeJson stays null and that entry adds no coupons,
                            // while the other entries are still read.
                            couponCodeJson = new JSONArray(jsonObject.optString("couponCodes").replace("\\", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This local orderNo shadows the method parameter. Every coupon built from
                        // this entry gets the entry's own orderId as its groupId.
                        String orderNo = jsonObject.optString("orderId");
                        if (couponCodeJson != null && couponCodeJson.length() > 0) {
                            // One DiscountItemModel is built per coupon code. All codes from the
                            // same entry share its title, face value, buy price and payType, and
                            // each starts with a count of 1.
                            for (int i = 0; i < couponCodeJson.length(); i++) {
                                DiscountItemModel weChatCoupon = new DiscountItemModel();
                                weChatCoupon.setSelectCount(1);
                                weChatCoupon.setTempCount(1);
                                weChatCoupon.setDisName(jsonObject.optString("dealTitle"));
                                weChatCoupon.setFaceValue(jsonObject.optLong("dealValue"));
                                weChatCoupon.setActualReceipts(jsonObject.optLong("couponBuyPrice"));
                                weChatCoupon.setDisType("05");
                                weChatCoupon.srcThirdPay = jsonObject.optString("payType");
                                weChatCoupon.couponCode = couponCodeJson.optString(i);
                                weChatCoupon.groupId = orderNo;
                                discountItemModelList.add(weChatCoupon);
                            }
                        }
                    }
                    // On success obj is always replaced by a list, which may be empty. On failure
                    // the listener gets the response untouched.
                    httpStatus.obj = discountItemModelList;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Prepares one coupon for payment and always hands back a PayCouponListModel on success.
     */
    public void payCouponQuery(final String srcPayType, String couponCode, String orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getScanAppBaseParams();
        httpParams.put("payType", srcPayType);
        httpParams.put("couponCode", couponCode);
        httpParams.put("orderNo", orderNo);
        HttpUtils.asyncWithUri(LMAppConfig.getScanAppUrl(), HttpUri.PAY_COUPON_PREPAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    PayCouponListModel payCouponListModel = new PayCouponListModel();
                    // For payType "7" the response is an object carrying a verifyToken and a
                    // coupons array. Any other type returns a single coupon, which is wrapped in a
                    // one-element list so callers always read a list.
                    if ("7".equals(srcPayType)) {
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        payCouponListModel.setVerifyToken(jsonObject.optString("verifyToken"));
                        payCouponListModel.setList(ObjectJsonMapper.parseJsonList(jsonObject.optString("coupons"), new TypeToken<List<PayCouponModel>>() {
                        }));
                    } else {
                        PayCouponModel payCouponModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), PayCouponModel.class);
                        payCouponListModel.setList(new ArrayList<PayCouponModel>(Arrays.asList(payCouponModel)));
                    }
                    httpStatus.obj = payCouponListModel;
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 获取跳转后的url
     */
    public void getRedirectURL(boolean showProgress, final String url, final OnDataListener<HttpUrl> onDataListener) {
        // An empty or malformed URL fails at once with code "-1". No request is made and no dialog
        // is shown.
        if (TextUtils.isEmpty(url) || !StringUtil.isURL(url)) {
            //url不合法
            onDataListener.callBack(new HttpStatus("-1", I18nUtils.getString(R.string.urldi_zhi_bu_he_fa)));
            return;
        }
        HttpManager.getInstance().getRedirectURL(url, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showProgress)
                    ActivityManager.getInstance().dismissDialog();
                HttpUrl httpUrl = null;
                if (httpStatus.success) {
                    //跳转url解析
                    try {
                        // Reading every query parameter makes a non-HttpUrl obj, or any parsing
                        // error, surface here. Such errors turn the status into a failure with a
                        // message. The values themselves are not kept.
                        httpUrl = (HttpUrl) httpStatus.obj;
                        Set<String> queryNames = httpUrl.queryParameterNames();
                        for (String name : queryNames) {
                            httpUrl.queryParameter(name);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.urllian_jie_chu_li_shi_bai_i);
                    }
                }
                XLog.d("getRedirectURL=" + url + "\nhttpUrl=" + httpUrl + " " + httpStatus.msg);
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    /**
     * Asks the server for a recharge URL and returns it decoded as a String in obj.
     */
    public void createUrlForMainScan(CreateUrlForMainScanRechargeParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("balance", params.balance);

        // orderAmt is sent only when positive, and the optional string fields below only when
        // non-empty. balance, openId, orderNo, type and shopName are always sent.
        if (params.orderAmt > 0)
            httpParams.put("orderAmt", params.orderAmt);

        httpParams.put("openId", params.openId);
        httpParams.put("orderNo", params.orderNo);

        if (!TextUtils.isEmpty(params.promoterNo))
            httpParams.put("promoterNo", params.promoterNo);

        if (!TextUtils.isEmpty(params.freePoint))
            httpParams.put("freePoint", params.freePoint);

        if (!TextUtils.isEmpty(params.timesCardId))
            httpParams.put("timesCardId", params.timesCardId);

        if (!TextUtils.isEmpty(params.userCardId))
            httpParams.put("userCardId", params.userCardId);

        if (!TextUtils.isEmpty(params.free))
            httpParams.put("free", params.free);

        if (!TextUtils.isEmpty(params.levelValue))
            httpParams.put("levelValue", params.levelValue);

        if (!TextUtils.isEmpty(params.ruleId))
            httpParams.put("ruleId", params.ruleId);

        httpParams.put("type", params.type);
        httpParams.put("shopName", params.shopName);

        HttpUtils.asyncWithUri(HttpUri.CREATE_URL_BY_MAIN_SCAN, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                String url = "";
                if (httpStatus.success) {
                    try {
                        String jsonStr = httpStatus.obj.toString();
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.has("url")) {
                            //解析
                            url = jsonObject.optString("url");
                            try {
                                // The returned URL is percent-encoded and is decoded as UTF-8.
                                // URLDecoder also turns '+' into a space.
                                url = URLDecoder.decode(url, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // An HTTP success that yields no URL is reported as a failure. obj is always
                // replaced by a String, which is "" when nothing was found.
                if (TextUtils.isEmpty(url)) {
                    httpStatus.success = false;
                }
                httpStatus.obj = url;
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void addTempGoods(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.ADD_TEMP_GOODS, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                // Parsing and the local save run in onParseRspData, so the product is already
                // stored when onResponse reaches the listener.
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        ProductModel productModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ProductModel.class);
                        productModel.setJson(httpStatus.obj.toString());
                        // The product must be saved before loadTempProductId, so the reload sees
                        // the newly added temporary product.
                        SqliteProductManager.getInstance().saveOrUpdateProduct(productModel);
                        SqliteProductManager.getInstance().loadTempProductId();
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  添加临时商品报错 ！ ：" + e.getMessage());
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.tian_jia_lin_shi_shang_pin_shi_bai_dqing_tong_bu_men_dian_shang_pin_ii);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryPadImg(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("panelType", "00");
        HttpUtils.asyncWithUri(HttpUri.QUERY_PAD_IMG, httpParams, new HttpCallback() {
            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        LoginOrHomeBgModel loginOrHomeBgModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), LoginOrHomeBgModel.class);
                        httpStatus.obj = loginOrHomeBgModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                        XLog.i("  获取图片错误，请重新获取 ！ ：" + e.getMessage());
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.huo_qu_tu_pian_cuo_wu_dqing_zhong_xin_huo_qu_ii);
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * Checks the cloud config for an app update. The dialog is shown only when showProgress is
     * set.
     */
    public void appVerisonUpdate(boolean showProgress, final OnDataListener onDataListener) {
        HttpParams httpParams = ApkUpdateManager.getInstance().getParams();
        httpParams.longRequest = false;
        // The device producer is read from the request params before sending, so it can be copied
        // into the parsed version model.
        String companyType = httpParams.get("deviceProducer");
        HttpUtils.asyncWithUri(LMAppConfig.getCloudConfigUrl(), HttpUri.APP_VERSION_UPDATE_NEW, httpParams, new HttpCallback() {

            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if(showProgress)
                    ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if(showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        AppVersionModel appVersionModel = new AppVersionModel();
                        // A successful response with no body still yields an empty
                        // AppVersionModel, never null.
                        if (httpStatus.obj != null) {
                            appVersionModel.parseWithJSON((JSONObject) httpStatus.obj);
                            appVersionModel.companyType = companyType;
                            appVersionModel.applicationId = CustomApplicaiton.applicaiton.getPackageName();
                        } else {
                            httpStatus.obj = null;
                        }
                        httpStatus.obj = appVersionModel;
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.huo_qu_ban_ben_shi_bai_i);
                    }
                }

                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    public void queryCustomerMultiPayWithOpenId(boolean isPayOrder, long orderNo, String openId, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        // The openId lookup always shows progress and sends an empty phone and qryUserType.
        queryCustomerMultiPay(true, isPayOrder, orderNo, "", openId, onDataListener);
    }

    public void queryCustomerMultiPayWithPhone(boolean isPayOrder, long orderNo, String phone, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        // This overload sends an empty qryUserType; the one below lets the caller choose it.
        queryCustomerMultiPay(true, isPayOrder, orderNo, phone, "", "", onDataListener);
    }

    public void queryCustomerMultiPayWithPhone(boolean isPayOrder, long orderNo, String phone, String qryUserType, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(true, isPayOrder, orderNo, phone, "", qryUserType, onDataListener);
    }

    public void queryCustomerMultiPay(boolean showProgress, boolean isPayOrder, long orderNo, String phone, String openId, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        queryCustomerMultiPay(showProgress, isPayOrder, orderNo, phone, openId, "", onDataListener);
    }


    /**
     * Looks up members by phone or openId for either an order or a plain query. On success obj
     * holds a List<MemberInfoModel>.
     */
    public void queryCustomerMultiPay(boolean showProgress, boolean isPayOrder, long orderNo, String phone, String openId, String qryUserType, final OnDataListener<List<MemberInfoModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();

        HttpUri httpUri = HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY;
        // The multi-pay endpoint is used when isPayOrder is set or orderNo is above 1. Both openId
        // and phone go out as signed params, even if empty. For example, isPayOrder false with
        // orderNo 1 takes the phone-query branch below.
        if (isPayOrder || orderNo > 1) {
            // With isPayOrder true and orderNo 0, orderNo is left out of the request entirely.
            if (orderNo > 0) {
                httpParams.put("orderNo", orderNo);
            }
            httpParams.putSignParam("openId", openId);
            httpParams.putSignParam("phone", phone);
        } else {
            // The phone-query endpoint sends only one identifier. A non-empty openId wins and
            // phone is ignored.
            httpUri = HttpUri.QUERY_CUSTOMER_BY_PHONE;
            httpParams.put("ver", "3");
            if (!TextUtils.isEmpty(openId)) {
                httpParams.put("openId", openId);
            } else {
                httpParams.putSignParam("phone", phone);
            }
        }

        // These flags and qryUserType are sent on both endpoints. qryUserType goes out even when
        // it is "".
        httpParams.put("mergeCouponFlag", "1");
        httpParams.put("morePhoneVer", "1");

        httpParams.put("qryUserType", qryUserType);

        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress)
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.cha_xun_zhong), false);
            }


            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        // On success obj becomes the parsed member list. Any parse or cache error
                        // marks the response failed.
                        List<MemberInfoModel> memberInfoModels = ObjectJsonMapper.parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
                        });
                        httpStatus.obj = memberInfoModels;
                        //保存
                        if (memberInfoModels != null && memberInfoModels.size() > 0 && isPayOrder) {
                            TableCacheManager.getInstance().saveMemberInfo(memberInfoModels.get(0), orderNo, null);
                        }
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    public void customerExit(boolean showProgress, final OrderModel orderModel, String openId, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", openId);
        httpParams.put("memberOpenIdChange", "1");
        // The order number is a signed param here, while the member openId is sent unsigned.
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        HttpUtils.asyncWithUri(HttpUri.ORDER_EXIT_CUSTOMER, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress)
                    ActivityManager.getInstance().showDialog("");
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                //退出会员后 更新缓存的订单
                if (httpStatus.success) {
                    //清除会员缓存信息
                    FyCustomerManager.getInstance().clearCustomerInfo(orderModel.getTableTalvatiaId());
                    String json = httpStatus.obj.toString();
                    // The response body is the updated order. It is saved locally with its raw
                    // JSON and replaces obj for the listener.
                    OrderModel orderModel1 = ObjectJsonMapper.parseJsonObject(json, OrderModel.class);
                    orderModel1.setJson(json);
                    SqliteProductManager.getInstance().saveOrUpdateOrder(orderModel1);
                    httpStatus.obj = orderModel1;
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (showProgress)
                    ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }

    public void customerRecord(long orderNo, String openId, OnDataListener onDataListener) {
        // Order numbers below 100 return at once, and the listener is never called in that case.
        if (orderNo < 100) {
            return;
        }
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("memberOpenId", openId);
        httpParams.putSignParam("orderNo", orderNo + "");
        HttpUtils.asyncWithUri(HttpUri.ORDER_CUSTOMER_RECORD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);
            }
        });
    }


    /**
     * 会员添加积分
     */
    public HttpStatus countOrderPoint(CountPointParams countParams) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("openId", countParams.openId);
        httpParams.putSignParam("orderNo", countParams.orderNo + "");
        httpParams.put("paySsn", countParams.paySsn);
        httpParams.put("payAmt", countParams.payAmt + "");

        // Mixed-payment fields are sent only together, and only when a mixed pay type is set.
        if (!TextUtils.isEmpty(countParams.mixedPayType)) {
            httpParams.put("mixedPayType", countParams.mixedPayType);
            httpParams.put("mixedPayAmt", countParams.mixedPayAmt + "");
        }

        httpParams.putSignParam("tmTalvatiaId", countParams.tmTalvatiaId);
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.PRINT_ORDER_ADD_VIP_POINT, httpParams);
        PointModel pointModel = null;
        // The point data is parsed from the whole response JSON, not from obj.
        if (httpStatus.success && httpStatus.rspJSONObject != null) {
            pointModel = ObjectJsonMapper.parseJsonObject(httpStatus.rspJSONObject.toString(), PointModel.class);
        }
        httpStatus.obj = pointModel;
        return httpStatus;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers are seen by every user of this
     * DataManager.
     */
    public HashMap<String, PayTypeModel> getPayTypeModelMap() {
        return payTypeModelMap;
    }


    /**
     * Loads the account list, falling back to the cached copy when the request fails.
     */
    public void getNewOrderAccountList(final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String json;

                // On success the raw JSON is cached under "getNewOrderAccountList". On failure the
                // last cached copy is parsed instead, so the listener can get success == false
                // with a usable list in obj. Callers should check obj as well as success.
                if (httpStatus.success) {
                    json = httpStatus.obj.toString();
                    MmkvUtil.put("getNewOrderAccountList", json);
                } else {
                    json = MmkvUtil.get("getNewOrderAccountList", null);
                }

                try {
                    List<OrderAccountModel> orderAccountModels = ObjectJsonMapper.parseJsonList(json, new TypeToken<List<OrderAccountModel>>() {
                    });
                    httpStatus.obj = orderAccountModels;
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (onDataListener != null)
                    onDataListener.callBack(httpStatus);

            }
        });
    }


    public void getOrderAccountList(final OnDataListener<List<OrderAccountModel>> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The same type value is used below to pick the matching entry out of the response array.
        httpParams.put("templateType", "04");
        HttpUtils.asyncWithUri(HttpUri.QUERY_SHOP_PRINT_CONFIG, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }

            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                String data;
                if (status.success) {
                    data = status.obj.toString();
                    // A successful response overwrites the cached copy. A failed one falls back to
                    // the last cached copy, so the listener can get a parsed list while
                    // status.success is still false.
                    FyStorage.INSTANCE.saveCache("cache_shop_print_config", data);
                } else {
                    data = (String) FyStorage.INSTANCE.getCache("cache_shop_print_config");
                }
                List<OrderAccountModel> list = null;
                try {
                    if (data != null) {
                        // JSON 解析
                        JSONArray jsonArray = new JSONArray(data);
                        JSONArray configTemplateList = null;
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                String tType = jsonObject.optString("templateType");
                                // This must match the templateType sent in the request. Only the
                                // first matching entry is used, and later duplicates are ignored.
                                if ("04".equals(tType)) {
                                    configTemplateList = jsonObject.optJSONArray("templateList");
                                    break;
                                }
                            }
                        }
                        if (configTemplateList != null && configTemplateList.length() > 0) {
                            // Each template produces one OrderAccountModel, even when none of its
                            // fields are recognised.
                            list = new ArrayList<>(configTemplateList.length());
                            for (int i = 0; i < configTemplateList.length(); i++) {
                                JSONObject jsonObject = configTemplateList.optJSONObject(i);
                                JSONArray configList = jsonObject.optJSONArray("configList");
                                OrderAccountModel accountModel = new OrderAccountModel();
                                String fieldId, defaultValue;
                                // A template without configList throws here. The catch below turns
                                // that into a failed status, so no partial list is delivered.
                                for (int j = 0; j < configList.length(); j++) {
                                    jsonObject = configList.optJSONObject(j);
                                    fieldId = jsonObject.optString("fieldId");
                                    defaultValue = jsonObject.optString("defaultValue");
                                    int index = 0;
                                    // The loop body runs exactly once, and the break after the
                                    // switch leaves it. Any fieldId other than the three names
                                    // maps to -1 and is skipped.
                                    while (true) {
                                        switch (fieldId) {
                                            case "chargeName":
                                                index = 0;
                                                break;
                                            case "chargePhone":
                                                index = 1;
                                                break;
                                            case "chargeInfo":
                                                index = 2;
                                                break;
                                            default:
                                                index = -1;
                                                break;
                                        }
                                        break;
                                    }
                                    switch (index) {
                                        case 0:
                                            accountModel.setAccountName(defaultValue);
                                            break;
                                        case 1:
                                            accountModel.setAccountPhone(defaultValue);
                                            break;
                                        case 2:
                                            accountModel.setRemark(defaultValue);
                                            break;
                                    }
                                }
                                list.add(accountModel);
                            }
                        }
                    }
                    // This replaces the raw response even when the request failed. It is null when
                    // there is no data, no "04" entry, or an empty templateList.
                    status.obj = list;
                } catch (Exception e) {
                    e.printStackTrace();
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.jie_xi_gua_zhang_ren_lie_biao_shu_ju_yi_chang);
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * This blocks until the response arrives. Page size and page number are both 1, and forceReZip
     * is passed through unchanged.
     */
    public HttpStatus<JSONObject> productListWithZip(boolean forceReZip) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("forceReZip", forceReZip);
        httpParams.put("pageSize", 1);
        httpParams.put("pageNum", 1);
        // Goods-related params are added after the paging fields and go into the same request.
        HttpUtils.addGoodsParams(httpParams);
        HttpStatus status = HttpUtils.syncWithUri(HttpUri.PRODUCT_LIST_ZIP, httpParams);
        return status;
    }


    public void getOrderAccountDetail(OrderAccountModel accountModel, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("accountId", accountModel.getId());
        HttpUtils.asyncWithUri(HttpUri.QUERY_ACCOUNTS_DETAIL_INFO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                try {
                    // This expects status.obj to be a JSONObject. Any other type, including null
                    // on a failed request, ends in the catch and marks the status failed.
                    JSONObject shopRelate = ((JSONObject) status.obj).optJSONObject("shopRelate");
                    // The caller's accountModel is filled in place and returned as status.obj, so
                    // the caller sees the change on its own instance too.
                    accountModel.parseWithDetail(shopRelate);
                    status.obj = accountModel;
                } catch (Exception e) {
                    e.printStackTrace();
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.gua_zhang_ren_xiang_qing_jie_xi_shi_bai);
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void initShopData() {
        // If nothing is stored under this key, the value is null and loadTaxFreeItemList changes
        // nothing.
        String ss = SharedPreferencesUtil.get("getShopTaxFreeList", null);
        loadTaxFreeItemList(ss, null);
    }

    /**
     * 处理获取到的免税数据
     *
     * @param rspData
     * @param list
     */
    private void loadTaxFreeItemList(String rspData, JSONArray list) {
        if (!TextUtils.isEmpty(rspData)) {
            // A list passed in takes precedence, and rspData is parsed only when list is null. A
            // parse error is swallowed and leaves the tax-free data as it was.
            if (list == null) {
                //为空时才对rspData进行解析
                try {
                    list = new JSONArray(rspData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (list != null) {
            //初始化免税数据
            try {
                // The true flag and list go straight to the calc manager. Any exception is
                // swallowed, so a bad cached list never stops shop initialisation.
                AppCalcManager.getInstance().loadTaxFreeItemList(true, list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void orderUpdateAccountMemo(String orderNo, String accountMemo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // orderNo is signed, while accountMemo is sent as a plain parameter.
        httpParams.putSignParam("orderNo", orderNo);
        httpParams.put("accountMemo", accountMemo);
        HttpUtils.asyncWithUri(HttpUri.SAAS_ORDER_UPDATE_ACCOUNT_MEMO, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
            }

            @Override
            public void onResponse(final HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    /**
     * 无密码方式校验结果
     *
     * @param openId
     * @param orderAmt
     * @param onDataListener
     */

    public void vipCheckNoPwd(String openId, long orderAmt, final OnDataListener onDataListener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        httpParams.put("orderAmt", orderAmt);
        HttpUtils.asyncWithUri(HttpUri.VIP_VERIFY_NO_PWD_PAY, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
            }


            @Override
            public void onResponse(HttpStatus status) {
                // This defaults to false on a failed request or malformed JSON. Only a checkPwd of
                // exactly "1" gives true.
                boolean isVip = false;
                if (status.success) {
                    try {
                        String datas = status.obj.toString();
                        JSONObject jsonObject = new JSONObject(datas);
                        String checkPwd = jsonObject.optString("checkPwd", "");
                        isVip = "1".equals(checkPwd);


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
                // status.obj is always replaced by a Boolean here, so callers must not expect the
                // raw response.
                status.obj = isVip;
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }


    public void getChargeOrderDetail(String orderNo, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        HttpUri httpUri = HttpUri.GET_ORDER_RECHARGE_DETAIL;
        httpParams.put("mchntOrderNo", orderNo);

        httpParams.put("printFlag", "1");
        HttpUtils.asyncWithUri(httpUri, httpParams, new HttpCallback() {
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus status) {
                try {
                    String o = status.obj.toString();
                    // A null parse result marks the status failed with a data-error message. An
                    // exception leaves the status as received. In both cases the dialog is
                    // dismissed below.
                    RechargeModel rechargeModel = ObjectJsonMapper.parseJsonObject(o, RechargeModel.class);
                    if (rechargeModel != null) {
                        status.obj = rechargeModel;
                    } else {
                        status.success = false;
                        status.msg = I18nUtils.getString(R.string.toast_data_error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityManager.getInstance().dismissDialog();

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    /**
     * 查询发票状态
     *
     * @param model
     * @param listener
     */
    public void queryRechargeVipInvoinceStatus(SingleRechargeModel model, final OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Both identifiers are signed parameters, the same pair used by rechargeVipInvoince.
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    status.obj.toString();
                    status.obj = status;
                }
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void rechargeVipInvoince(SingleRechargeModel model, MemberInfoModel memberInfoModel, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        //mchntOrderNo：充值时生成的订单号
        //openId：用户id
        httpParams.putSignParam("mchntOrderNo", model.mchntOrderNo);
        httpParams.putSignParam("openId", model.openId);
        HttpUtils.asyncWithUri(HttpUri.RECHARGE_INVOCICING, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void verifyCustomerPwd(String openId, String userPw, OnDataListener listener) {

        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("openId", openId);
        // The verify type is fixed to password verification for this call.
        httpParams.put("verifyType", "pwd");
        httpParams.put("userPw", userPw);
        HttpUtils.asyncWithUri(HttpUri.VERIFY_CUSTOMER_PWD, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void verifyLoginOutPwd(String userPw, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The cashier id comes from the logged-in user and is signed. The password is sent as a
        // plain parameter next to it.
        httpParams.putSignParam("cashierId", LoginCtrl.getInstance().getUserModel().getCashierId());
        httpParams.put("pwd", userPw);
        httpParams.put("configEnv", "MX");
        HttpUtils.asyncWithUri(HttpUri.LOGIN_OUT_CHECK, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (listener != null) {
                    listener.callBack(httpStatus);
                }
            }
        });
    }

    public void getInviteCode(String mobile, String contactName, String shopName, String address, OnDataListener listener) {
        // Registration params are used here, and the request goes through asyncAppStore rather
        // than asyncWithUri.
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("contactName", contactName);
        httpParams.put("shopName", shopName);
        httpParams.put("address", address);
        getInviteCodeAliyunVerity(false, httpParams, listener);
    }

    private void getInviteCodeAliyunVerity(boolean isSecondVerity, HttpParams httpParams,OnDataListener listener) {
        AliyunVerityCodeManager.getInstance().getVerifyCode(new AliyunVerityCodeManager.OnAliyunCallback() {
            @Override
            public void onAliyunCode(boolean isFinish, String code) {
                // When verification does not finish, the text in code is shown as a toast. No
                // request is sent and the listener is never called.
                if (!isFinish) {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(code);
                } else {
                    ActivityManager.getInstance().showDialog();
                    // The same HttpParams object is reused on a retry, and each new verification
                    // code overwrites the previous one here.
                    httpParams.setAliyunVerityCode(code);
                    HttpUtils.asyncAppStore(HttpUri.LOGIN_GET_INIVITE_CODE, httpParams, new HttpCallback() {
                        @Override
                        public void onResponse(HttpStatus status) {
                            ActivityManager.getInstance().dismissDialog();
                            // On this status code a new verification code is fetched and the same
                            // params are sent again. The listener is called only once some other
                            // code comes back, so it may never fire if this code keeps repeating.
                            if("100165".equals(status.code)){
                                //重新验证阿里验证码
                                getInviteCodeAliyunVerity(true, httpParams, listener);
                            }else{
                                // On this code the verification page is refreshed, and the
                                // listener still receives the status unchanged.
                                if ("100166".equals(status.code)) {
                                    AliyunVerityCodeManager.getInstance().refreshPage();
                                }
                                if (listener != null) {
                                    listener.callBack(status);
                                }
                            }
                        }
                    });
                }
            }
        });

    }


    public void changeInViteOperate(String userId, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("userId", userId);
        // The merchant code is read from the static app config at call time.
        httpParams.put("mchntCd", LMAppConfig.mchntCd);
        HttpUtils.asyncAppStore(HttpUri.CHANG_INVITE_OPERATE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void getNameByInviteCode(String inviteCode, OnDataListener listener) {
        HttpParams httpParams = HttpUtils.getRegisterHttpParams();
        httpParams.put("inviteCode", inviteCode);
        HttpUtils.asyncAppStore(HttpUri.GET_NAME_BY_INVITE_CODE, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus status) {
                // This stays null when the request fails or the JSON cannot be parsed. A missing
                // key gives an empty string for that field.
                Pair<String, String> p = null;
                if (status.success) {
                    try {
                        JSONObject jsonObject = new JSONObject(status.obj.toString());
                        String userName = "";
                        String userId = "";
                        if (jsonObject.has("userName")) {
                            userName = jsonObject.optString("userName");
                        }
                        if (jsonObject.has("userId")) {
                            userId = jsonObject.optString("userId");
                        }
                        p = new Pair<>(userName, userId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                status.obj = p;
                if (listener != null) {
                    listener.callBack(status);
                }
            }
        });
    }

    public void saasCreditPay(OrderModel orderModel, String payType, OnDataListener onDataListener) {
        // Credit pay goes through the cash path with zero received amount, zero part payment and
        // no second order number.
        saasCashPay(true, orderModel, payType, 0, 0, null, onDataListener);
    }

    public void saasCashPay(boolean showDialog, OrderModel orderModel,String payType, long cashReceivedAmt, long partPayAmt, String secondOrderNo,
                            final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.putSignParam("barCode", "");
        httpParams.putSignParam("orderNo", orderModel.getOrderNoStr());
        httpParams.put("payType", payType);
        //实收金额
        httpParams.put("cashReceivedAmt", cashReceivedAmt + "");
        saasGoPay(httpParams, partPayAmt, secondOrderNo, onDataListener);

    }

    public void saasClearDesk(boolean showProgress, final DeskInfoModel model, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTermId());
        httpParams.put("tableTermName", model.getTableNm());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (status.success) {
                    try {
                        // The order matters: the desk is reset in memory first, then persisted,
                        // then pushed to the state manager. A failure at any step marks the status
                        // failed.
                        model.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(model);
                        DeskStateManager.getInstance().updateDeskModel(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        XLog.i("  saasClearDesk  异常错误 : " + e.getMessage());
                        status.success = false;
                    }
                }
                // This runs for both success and failure, so table listeners always see the final
                // status before the caller does.
                AppActionManager.getInstance().actionTable(AppConst.AppActionType.TABLE_CLEAR, model, null, status);
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void orderPayTypeMultiComplete(boolean showProgress, OrderModel orderModel, long wipeZeroAmt, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is turned into a string before it is added as a signed parameter.
        httpParams.putSignParam("orderNo", orderModel.getOrderNo() + "");
        // wipeZeroAmt is sent as a long, unlike cashReceivedAmt in saasCashPay, which is sent as a
        // string.
        httpParams.put("wipeZeroAmt", wipeZeroAmt);

        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_COMPLETE, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }


            @Override
            public void onParseRspData(HttpStatus status) {
                super.onParseRspData(status);
                try {
                    if (status.success) {
                        // The order is parsed only on success. A parse exception replaces a
                        // success with a failure and a retry message.
                        parseOrderInfo(orderModel, status, false, true, 1);
                    }
                } catch (Exception e) {
                    status.success = false;
                    status.msg = I18nUtils.getString(R.string.wan_cheng_ding_dan_chu_li_shu_ju_yi_chang_dqing_shao_hou_zhong_shi);
                }
            }

            @Override
            public void onResponse(HttpStatus status) {
                if (showProgress) {
                    ActivityManager.getInstance().dismissDialog();
                }

                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void saasClearDeskWithOrderDone(boolean showProgress, final OrderModel model, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        httpParams.put("tableTalvatiaId", model.getTableTalvatiaId());
        httpParams.put("tableTermName", model.getTableTermName());
        HttpUtils.asyncWithUri(HttpUri.DESK_CLEAR, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (showProgress) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onResponse(final HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    try {

                        // The desk is looked up by the table id carried on the order, not by a
                        // DeskInfoModel passed in. It is then reset, saved back and pushed to the
                        // state manager.
                        DeskInfoModel deskModel = SqliteProductManager.getInstance().findDeskInfo(model.getTableTalvatiaId());
                        if (deskModel != null) deskModel.reset();
                        SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskModel);
                        DeskStateManager.getInstance().updateDeskModel(deskModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                        status.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        status.success = false;
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    public void orderUpdateDeposit(long orderNo, String paySsn, boolean isSupportDeposit, OnDataListener<OrderModel> onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        // The order number is sent as a signed parameter in string form, for example 10023 becomes
        // "10023".
        httpParams.putSignParam("orderNo", orderNo + "");
        httpParams.put("paySsn", paySsn);
        // The flag is sent as "1" or "0" rather than as a boolean.
        httpParams.put("supportDeposit", isSupportDeposit ? "1" : "0");
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_PAY_UPDATE_DEPOSIT, httpParams, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }


            @Override
            public void onResponse(HttpStatus status) {
                ActivityManager.getInstance().dismissDialog();
                boolean success = status.success;
                if (onDataListener != null) {
                    onDataListener.callBack(status);
                }
            }
        });
    }

    @Override
    public void loadShopMemberInfo(final OnDataListener<ShopVipInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        HttpUtils.asyncWithUri(HttpUri.GET_SHOP_MEMBER_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // If parsing fails, success stays true and obj keeps the raw response.
                        ShopVipInfoModel vipInfoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(), ShopVipInfoModel.class);
                        httpStatus.obj = vipInfoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void shopMechanicList(final boolean isShowDialog, String queryShopEmployeeType, final OnDataListener<List<MechanicModel>> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("queryShopEmployeeType", queryShopEmployeeType);
        HttpUtils.asyncWithUri(HttpUri.SHOP_MECHANIC_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                // The dialog is shown only when asked for, and onResponse dismisses it under the
                // same flag, so shows and dismisses stay paired.
                if (isShowDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                String jsonData = "";
                if (httpStatus.success) {
                    // The cache is written before parsing, so a response that fails to parse still
                    // replaces the previous cached list.
                    jsonData = httpStatus.obj.toString();
                    FyStorage.INSTANCE.saveCache("cache_shop_mechanic_list", jsonData);
                } else {
                    // On failure the last cached list is used. If nothing was ever cached, parsing
                    // either yields no list or throws, and both paths below end with success set
                    // to false.
                    jsonData = (String) FyStorage.INSTANCE.getCache("cache_shop_mechanic_list");
                }
                try {
                    mechaniclList = ObjectJsonMapper.parseJsonList(jsonData, new TypeToken<List<MechanicModel>>() {
                    });

                    if (mechaniclList == null || mechaniclList.isEmpty()) {
                        // This overrides the request outcome. A failed request with a usable
                        // cached list is reported as success, and a successful request with an
                        // empty list is reported as failure.
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.app_data_dg_list_null);
                    } else {
                        httpStatus.obj = mechaniclList;
                        httpStatus.success = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.app_data_dg_parse_fail);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (isShowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * memberModel must not be null. It is updated in place, but the callback's obj stays the raw
     * JSONObject. A missing field gives 0 for balance and level and "" for the name, because the
     * opt getters supply those defaults.
     */
    public void queryCustomerBalance(boolean isShowDialog, final MemberInfoModel memberModel, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("openId", memberModel.getOpenId());
        HttpUtils.asyncWithUri(HttpUri.QUERY_USER_INFO_BY_OPEN_ID, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isShowDialog) {
                    ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.zheng_zai_cha_xun_zhong));
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        JSONObject jsonObject = (JSONObject) httpStatus.obj;
                        memberModel.setBalance(jsonObject.optLong("userBalance"));
                        memberModel.setLevelValue(jsonObject.optInt("memberLevel"));
                        memberModel.setNickName(jsonObject.optString("memberName"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (isShowDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }


    /**
     * A new model is built on each call, so callers may change it freely.
     */
    public PayTypeModel getMemberPayModel() {
        PayTypeModel vipPay = new PayTypeModel("YFK", I18nUtils.getString(R.string.vip_member_pay));
        vipPay.setSupportRecharge("00");
        return vipPay;
    }

    public void advanceOrderCouldPrint(final OrderModel orderModel, final OnDataListener onDataListener) {
        orderCouldPrint(orderModel, false);
    }

    public void orderCouldPrint(final OrderModel orderModel, final boolean isBackTicket) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                HttpParams params = HttpUtils.getHttpParams();
                params.put("orderNo", orderModel.getOrderNoStr());
                // The print type depends on two flags. For a refund order it is "2" with a back
                // ticket and "99" without. For a normal order it is "0" with a back ticket, "6"
                // when the order is payable and heavy, and "7" otherwise.
                String type = "7";
                if (orderModel.isRefundOrder()) {
                    if (isBackTicket) {
                        type = "2";
                    } else {
                        type = "99";
                    }
                } else {
                    if (isBackTicket) {
                        type = "0";
                    } else if (orderModel.isCanPay() && orderModel.isHeavyOrder()) {
                        // The pay URL is added only if the lookup succeeds. The type is still "6"
                        // when it fails, so the print request goes out without the URL.
                        HttpStatus status = DataManager.getInstance().getPayQrcode(orderModel, orderModel.getScanPay(), false);
                        if (status.success) {
                            params.put("payByCardUrl", status.obj);
                        }
                        type = "6";
                    }
                }
                params.put("printType", type);
                HttpUtils.asyncWithUri(HttpUri.ORDER_COULD_PRINT, params, new HttpCallback() {
                    @Override
                    public void onResponse(HttpStatus httpStatus) {
                    }
                });
            }
        });
    }

    /**
     * orderModel itself gets the parsed pay list and is returned as obj. A parse failure turns
     * success into false with a generic error message.
     */
    public void getOrderPayList(final boolean isDialog, final OrderModel orderModel, String paySsn, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("orderNo", orderModel.getOrderNoStr());
        // paySsn is optional and is sent only when it is non-empty.
        if (!TextUtils.isEmpty(paySsn)) {
            params.put("paySsn", paySsn);
        }
        HttpUtils.asyncWithUri(HttpUri.SAAS_HEAVY_ORDER_MULTI_PAY_LIST, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (isDialog) {
                    ActivityManager.getInstance().showDialog();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);
                if (httpStatus.success) {
                    try {
                        JSONArray jsonArray = (JSONArray) httpStatus.obj;
                        orderModel.parsePayList(jsonArray);
                        httpStatus.obj = orderModel;
                    } catch (Exception e) {
                        XLog.e("DataManager getOrderPayList 异常错误", e);
                        httpStatus.msg = I18nUtils.getString(R.string.yi_chang_cuo_wu);
                        httpStatus.success = false;
                    }
                }
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (isDialog) {
                    ActivityManager.getInstance().dismissDialog();
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * 买卡
     */
    public void goBuyCard(BaseVipChargeParams.VipBuyCardParams params, final OnDataListener onDataListener) {
        HttpParams httpParams = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(params.payType)) {
            httpParams.put("payType", params.payType);
        }
        if (!TextUtils.isEmpty(params.barCode)) {
            httpParams.put("barCode", params.barCode);
        }
        if (params.cardAmt > 0) {
            httpParams.put("cardAmt", params.cardAmt);
        }
        httpParams.putSignParam("mchntOrderNo", params.mchntOrderNo);
        httpParams.putSignParam("openId", params.openId);
        httpParams.putSignParam("timesCardId", "" + params.timesCardId);
        httpParams.put("userCardId", params.userCardId);
        httpParams.put("chargeRuleId", params.chargeRuleId);
        HttpUtils.asyncWithUri(HttpUri.GO_BUY_CARD, httpParams, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                // This only dismisses the dialog; showing it is left to the caller.
                ActivityManager.getInstance().dismissDialog();
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * A null params object returns without calling the listener.
     */
    public void buyCardQuery(BaseVipChargeParams.VipBuyCardParams tparams, final OnDataListener onDataListener) {
        if (tparams == null) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        /*
         使用主扫时用主扫订单号查询
         */
        String mchntOrderNo = tparams.isUseMainScan ? tparams.mainScanOrderNo : tparams.mchntOrderNo;
        params.putSignParam("mchntOrderNo", mchntOrderNo);
        params.putSignParam("openId", tparams.openId);
        params.putSignParam("timesCardId", "" + tparams.timesCardId);
        HttpUtils.asyncWithUri(HttpUri.BUY_CARD_QUERY, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    public void queryGasCardInfo(String timesCardId, String openId, final OnDataListener<GasTimeCardInfoModel> onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        params.putSignParam("timesCardId", timesCardId);
        params.putSignParam("openId", openId);
        HttpUtils.asyncWithUri(HttpUri.QUERY_OIL_CARD_INFO, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    try {
                        // If parsing fails, success stays true and obj keeps the raw response.
                        GasTimeCardInfoModel infoModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                GasTimeCardInfoModel.class);
                        httpStatus.obj = infoModel;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * This returns without calling the listener when no user is logged in or the user has no shop
     * id.
     */
    public void loadSystemConfig(String configVersion, final OnDataListener<NetConfigModel> onDataListener) {
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        if (LoginCtrl.getInstance().getUserModel() == null || TextUtils.isEmpty(LoginCtrl.getInstance().getUserModel().getShopId())) {
            return;
        }
        HttpParams params = HttpUtils.getHttpParams();
        // An empty or "0" version is sent as "01".
        if (TextUtils.isEmpty(configVersion) || "0".equals(configVersion)) {
            configVersion = "01";
        }
        params.put("configVersion", configVersion);
        HttpUtils.asyncWithUri(HttpUri.GET_SETTING_CONFIG, params, new HttpCallback() {
            @Override
            public void onResponse(HttpStatus httpStatus) {
                if (httpStatus.success) {
                    NetConfigModel configModel = null;
                    try {
                        configModel = ObjectJsonMapper.parseJsonObject(httpStatus.obj.toString(),
                                NetConfigModel.class);
                    } catch (Exception e) {
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.jie_xi_yi_chang);
                        XLog.i(HttpUri.GET_SETTING_CONFIG + " 异常：  " + e.getMessage() + " " + httpStatus.obj.toString());
                        e.printStackTrace();
                    }
                    // On a parse failure, obj becomes null and success is false. The shared
                    // cashier discount config is replaced only when the response contains one.
                    httpStatus.obj = configModel;
                    if (configModel != null && configModel.getCashierDis() != null) {
                        CashierDisConfig cashierDisConfig = configModel.getCashierDis();
                        SSAppConfig.getCashierDisConfig().setData(cashierDisConfig);
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * When no list is set, a new empty list is returned each time, so additions to it are not
     * kept. Otherwise the stored list itself is returned.
     */
    public List<CashierInfoModel> getCashierInfiList() {
        if (cashierInfiList == null) {
            return new ArrayList<>();
        } else {
            return cashierInfiList;
        }
    }

    public void isShouldCompleteInfo(String linkMobile, OnDataListener listener) {

    }

    /**
     * Duplicate detail numbers collapse because they are collected in sets. The cancel reason is
     * always sent empty, and the request may be sent offline when LMAppConfig.ENABLE_OFFLINE is
     * set.
     */
    public void orderDeleteProductListNoVerify(final OrderModel orderModel, List<OrderProductModel> addList, final OnDataListener<OrderModel> onDataListener) {
        HttpUri uri;
        uri = HttpUri.SAAS_HEAVY_ORDER_DELETE_GOODS;
        HttpParams params = HttpUtils.getHttpParams();
        params.put("cancelReason", "");
        params.put("tableTalvatiaId", orderModel.getTableTalvatiaId());
        params.put("tableTermName", orderModel.getTermName());
        params.put("orderNo", orderModel.getOrderNo());
        params.put("thirdOrderNo", orderModel.getThirdOrderNo());
        HashSet removeDetailList = new HashSet<>(addList.size());
        HashSet removeThirdDetailList = new HashSet<>(addList.size());
        for (OrderProductModel model : addList) {
            removeDetailList.add(model.getDetailNo());
            removeThirdDetailList.add(model.getThirdDetailNo());
        }
        params.put("removeDetailList", removeDetailList);
        params.put("removeThirdDetailList", removeThirdDetailList);
        params.offlineRequest = LMAppConfig.ENABLE_OFFLINE;
        HttpUtils.asyncWithUri(uri, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        String jsonData = httpStatus.obj.toString();
                        // The desk is looked up before the order is saved. Its order amount is
                        // then set to the returned order's cashier discount amount.
                        DeskInfoModel deskInfoModel = SqliteProductManager.getInstance().findDeskInfo(orderModel.getTableTalvatiaId());
                        OrderModel returnModel = ObjectJsonMapper.parseJsonObject(jsonData, OrderModel.class);
                        if (returnModel != null) {
                            returnModel.setJson(jsonData);
                            DeskStateManager.getInstance().updateOrderModel(returnModel);
                        }
                        SqliteProductManager.getInstance().saveOrUpdateOrder(returnModel);
                        if (deskInfoModel != null) {
                            deskInfoModel.setOrderAmt(returnModel.getCashierDisAmt());
                            SqliteProductManager.getInstance().saveOrUpdateDeskInfo(deskInfoModel);
                        }
                        httpStatus.obj = returnModel;
                    } catch (Exception e) {

                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }

    /**
     * This blocks until the request returns. Parse exceptions are not caught here and reach the
     * caller.
     */
    public HttpStatus<OrderDisModel> queryOrderDis(long orderNo) {
        HttpParams params = HttpUtils.getHttpParams();
        params.put("mergeCouponFlag", "1");
        // The order number is signed as a string, while mergeCouponFlag is sent unsigned.
        params.putSignParam("orderNo", orderNo + "");
        HttpStatus http = HttpUtils.syncWithUri(HttpUri.QUERY_ORDER_DIS, params);
        if (http.success) {
            OrderDisModel model = ObjectJsonMapper.parseJsonObject(http.obj.toString(), OrderDisModel.class);
            http.obj = model;
        }
        return http;
    }

    /**
     * This blocks until the request returns. If both openId and phone are empty, it fails locally
     * and sends no request. When both are given, openId wins. The unused key is sent as "" so both
     * signed keys are always present.
     */
    public HttpStatus<MemberInfoModel> queryMemberInfo(long orderNo, String openId, String phone) {
        if (TextUtils.isEmpty(openId) && TextUtils.isEmpty(phone)) {
            HttpStatus httpStatus = new HttpStatus();
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.can_shu_you_wu);
            return httpStatus;
        }
        HttpParams params = HttpUtils.getHttpParams();
        if (!TextUtils.isEmpty(openId)) {
            params.putSignParam("openId", openId);
            params.putSignParam("phone", "");
        } else {
            params.putSignParam("openId", "");
            params.putSignParam("phone", phone);
        }
        params.put("orderNo", orderNo);
        params.put("mergeCouponFlag", "1");
        HttpStatus httpStatus = HttpUtils.syncWithUri(HttpUri.QUERY_CUSTOMER_BY_MULTI_PAY, params);
        // Parsing runs whether or not the request succeeded. Any exception replaces the message
        // with the generic processing failure.
        try {
            List<MemberInfoModel> memberInfoModelList = ObjectJsonMapper.<MemberInfoModel>parseJsonList(httpStatus.obj.toString(), new TypeToken<List<MemberInfoModel>>() {
            });
            httpStatus.obj = memberInfoModelList;
            if (memberInfoModelList != null && memberInfoModelList.size() > 0) {
                // Only the first member is used. It is cached against orderNo before being
                // returned as obj.
                TableCacheManager.getInstance().saveMemberInfo(memberInfoModelList.get(0), orderNo, null);
                httpStatus.obj = memberInfoModelList.get(0);
            } else {
                httpStatus.success = false;
                httpStatus.msg = I18nUtils.getString(R.string.mei_you_cha_xun_dao_hui_yuan_xin_xi);
            }
        } catch (Exception e) {
            httpStatus.success = false;
            httpStatus.msg = I18nUtils.getString(R.string.chu_li_shu_ju_shi_bai);
            e.printStackTrace();
        }
        return httpStatus;
    }

    /**
     * This returns a copy in insertion order, so changing it does not affect the map.
     */
    public List<MechanicModel> getMechanicList() {
        return new ArrayList<>(mechanicMap.values());
    }

    /**
     * This returns a copy in insertion order, so changing it does not affect the map.
     */
    public List<CashierInfoModel> getCashierInfoList() {
        return new ArrayList<>(cashierInfoMap.values());
    }

    /**
     * An unknown spec id returns without a request or a callback.
     */
    public void updateSpecSellOut(long specItemId, boolean isSellOut, final OnDataListener onDataListener) {
        ShopSpecItemModel shopSpecItemModel = SqliteProductManager.getInstance().getSpecItem(specItemId);
        if (shopSpecItemModel == null) {
            return;
        }
        updateSpecSellOut(shopSpecItemModel, isSellOut, onDataListener);
    }

    /**
     * The server is asked first. The local model, the database and the spec cache change only
     * after success. Event 65 is posted last so receivers see refreshed data.
     */
    public void updateSpecSellOut(final ShopSpecItemModel itemModel, final boolean isSellOut, final OnDataListener onDataListener) {
        HttpParams params = HttpUtils.getHttpParams();
        // Arrays.asList gives a fixed-size list with the single detail template id.
        List<Long> detailTempIds = Arrays.asList(itemModel.getDetailTempId());
        params.put("detailTempIdList", detailTempIds);
        params.put("isSellOut", isSellOut ? "1" : "0");
        HttpUtils.asyncWithUri(HttpUri.UPDATE_SPEC_SELL_OUT, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                ActivityManager.getInstance().showDialog();
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                ActivityManager.getInstance().dismissDialog();
                if (httpStatus.success) {
                    try {
                        itemModel.setSellOut(isSellOut);
                        SqliteProductManager.getInstance().saveOrUpdateShopSpecs(itemModel.getSpecTempId(), itemModel.getDetailTempId(), isSellOut);
                        SqliteProductManager.getInstance().refreshSpecData();
                        EventBusHelp.post(new BaseMessage(MessageType.UPDATE_PRODUCT_SPEC_SELL_ONE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (onDataListener != null) {
                    onDataListener.callBack(httpStatus);
                }
            }
        });
    }
}
