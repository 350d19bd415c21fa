/*
 * Runs the product catalogue sync on a pool of three worker threads and reports start, progress
 * and results to listeners through a Handler tied to the thread that created the manager. A full
 * sync (sync(true)) refreshes categories, then gets products either as a server-built ZIP that it
 * polls for, downloads and unpacks, or page by page. It fetches specs in batches and writes
 * everything through SqliteProductManager while building a per-category map. A non-clearing sync
 * refreshes categories and then only stock counts. Incremental updates are started by a delayed
 * MSG_UPDATE message and work from a stored sysCurTime baseline. The shared isSync flag stops full
 * syncs and incremental updates from overlapping, and the progress, title and text fields let
 * later progress calls pass null to keep the previous wording.
 */
package com.talvatia.pay.saas.manager;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper;
import com.talvatia.pay.http.HttpManager;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.http.OnDownloadListener;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.listener.OnProductCountListener;
import com.talvatia.pay.saas.listener.OnSyncProductListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.message.BooleanMessage;
import com.talvatia.pay.saas.message.UpdateProductMessage;
import com.talvatia.pay.saas.model.LanguageInfoModel;
import com.talvatia.pay.saas.model.PageObjectModel;
import com.talvatia.pay.saas.model.ProductListTypeModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.params.ChangeProductCountParams;
import com.talvatia.pay.saas.utils.DateFormatCacher;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.MmkvUtil;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品服务
 */
public class ProductSyncManager implements Handler.Callback {

    public static final String TAG = "ProductSyncManager";
    /**
     * Weights of the three phases on the 0..1 progress bar: categories end at 0.02, the product
     * list at 0.10, and specs or ZIP parsing fill the rest, 1 - 0.02 - 0.08 = 0.90, so the three
     * phases add up to exactly 1.
     */
    private final static float PROGRESS_PRODUCT_TYPE_LIST = 0.02f;//分类点
    private final static float PROGRESS_PRODUCT_LIST = 0.08f;//商品列表点
    private final static float PROGRESS_PRODUCT_SPEC_LIST = 1f - PROGRESS_PRODUCT_TYPE_LIST - PROGRESS_PRODUCT_LIST;//商品规格点
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static ProductSyncManager instance;
    /**
     * Worked out once, when the class is first initialised, from the application's external cache
     * directory. Both products.zip and the unzipProducts folder live under it.
     */
    private static final String BASE_PATH = CustomApplicaiton.applicaiton.getExternalCacheDir().getAbsolutePath() + "/product";
    /**
     * Gets the start callback directly on the calling thread. Progress and end callbacks arrive
     * later through handleMessage on the handler's thread.
     */
    private OnSyncProductListener onSyncProductListener;


    private int pIndex;
    public static final boolean DOWLOAD_IMAGE = false;
    /**
     * Message codes that handleMessage dispatches. MSG_START does nothing, and MSG_UPDATE is the
     * delayed trigger for an incremental update.
     */
    private static final int MSG_START = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_END = 3;
    private static final int MSG_UPDATE_COUNT = 4;
    private static final int MSG_UPDATE = 100;
    private Handler handler;
    /**
     * Only written by getProduct, as the size of the single-call product list.
     */
    private int productCount;
    /**
     * In ZIP mode this is the server's totalCount. In paged mode it is the number of products
     * actually collected from all pages.
     */
    private int shopProductCount = 0;//商品总数

    /**
     * True while a full sync or an incremental update is running. It is set on the calling thread
     * and cleared from the worker, through notifyResult or directly in startUpdate.
     */
    private boolean isSync;
    /**
     * Last fraction reported. In ZIP mode getProductSpec reuses it as-is, so spec batches keep
     * showing the file-parsing position.
     */
    private float progress;
    /**
     * Last non-null title and text. notifyProgress sends these again whenever a caller passes
     * null.
     */
    private String updateTitle;
    private String updateText;
    /**
     * Running totals across all batches of one full sync. getProductListAndSpec resets both to
     * zero and saveProductData adds to them; they are only used for logging.
     */
    private int saveProductCount;
    private int saveSpecCount;
    /**
     * ZIP包读取到的商品数量
     */
    private int zipApplyProductCount;

    /**
     * Taken from the server's useZipDownload flag on each full sync. It decides whether
     * getProductSpec works out its own progress.
     */
    private boolean isZipProduct;
    /**
     * 商品包轮询次数
     */
    private int queryZipIndex = 0;

    private int ptIndex;
    private int specProductCount;
    /**
     * Number of spec batches in the current saveProductData call, that is the ceiling of
     * specProductList size over spcePageSize. It is the divisor for spec progress and the total
     * shown in the batch label.
     */
    private int specProductPage;
    /**
     * Start time of the current save or language fetch, used only to log how long it took.
     */
    private long startTime;
    /**
     * False until the first saveProductData of a run. That first save clears the product and spec
     * tables and the category map; later batches in the same run only add to them.
     */
    private boolean isApplyProduct;//是否应用商品
    /**
     * 10 minutes, 600000 ms, between scheduled incremental updates.
     */
    private static final long UPDATE_GAP = 1000 * 60 * 10;
    /**
     * 全量更新商品时间
     */
    private String syncUpdateTime = null;

    private OnProductCountListener onProductCountListener;

    /**
     * 25 minutes, 1500000 ms. Once this long has passed since the last forced ZIP request, the
     * next full sync asks the server to repackage instead of reusing the existing package.
     */
    private static final long PRODUCT_RE_FORCE_ZIP_TIME = 1000 * 60 * 25;
    /**
     * Products waiting to be written. saveProductData empties it after each write, so in ZIP mode
     * it never holds much more than one batch.
     */
    private List<ProductModel> pageProductList;
    /**
     * Products whose specs still have to be fetched; it is cleared together with pageProductList.
     */
    private List<ProductModel> specProductList;
    /**
     * 所有商品规格列表（用于多语言翻译）
     */
    private List<ProductSpecModel> allProductSpecList;
    /**
     * Once ZIP parsing has gathered 20000 products, they are written to the database before more
     * files are read, which keeps memory bounded.
     */
    private int maxPageProductSize = 20000;//分页商品数量2万条更新一次数据库
    /**
     * Number of goods ids sent in each spec request.
     */
    private int spcePageSize = 100;
    /**
     * Category summaries keyed by type id. They build up across all batches of a run and are
     * written once, by endProductTypeMap, on the final save.
     */
    private HashMap<Long, ProductListTypeModel> typeProductMap;
    /**
     * Preference key under which saveSysTime stores the incremental baseline.
     */
    private static final String KEY_UPDATE_TIME = "sysCurTime";

    /**
     * MMKV key holding the epoch millis of the last forced ZIP request.
     */
    private static final String KEY_ZIP_PACKAGE_TIME = "productLastTime";
    private static final int MAX_SIZE = 500;
    /**
     * Products requested per page in paged mode.
     */
    int pageSize = MAX_SIZE;
    private Logger Log= XLog.tag(TAG).build();

    /**
     * Synchronized so that two threads calling at the same time still get one instance. The first
     * call decides which thread's looper the handler uses.
     */
    public static synchronized ProductSyncManager getInstance() {

        if (instance == null) {
            instance = new ProductSyncManager();
        }
        return instance;
    }

    /**
     * new Handler(this) binds to the calling thread's Looper, so the first construction has to
     * happen on a thread that has one. All background work shares the three-thread pool.
     */
    public ProductSyncManager() {
        handler = new Handler(this);
        executorService = Executors.newFixedThreadPool(3);
        pageProductList = new LinkedList<>();
        specProductList = new LinkedList<>();
        allProductSpecList = new ArrayList<>();
        typeProductMap = new HashMap<>();
    }

    public void setOnSyncProductListener(OnSyncProductListener onSyncProductListener) {
        this.onSyncProductListener = onSyncProductListener;
    }

    /**
     * After removal, progress and end messages already queued are dropped without error, because
     * handleMessage checks for null.
     */
    public void removeOnSyncProductListener() {
        onSyncProductListener = null;
    }

    /**
     * 清空本地数据
     */
    public void clearData() {
        // Deletes local products and the product and shop picture folders, and resets the stored
        // picture version to an empty string; it starts no sync.
        SqliteProductManager.getInstance().clearProductAll();
        LoginCtrl.getInstance().setProductPicVersion("");
        FileUtils.deleteFile(FileUtils.productPicParent);
        FileUtils.deleteFile(FileUtils.shopPicParent);
        Log.i("清除本地数据完成");
    }

    /**
     * 清空数据并且同步
     */
    public void clearAndSync() {
        // Does not call clearData. The product tables are emptied later, on the first
        // saveProductData of the full sync.
        sync(true);
    }

    public boolean isSync() {
        return isSync;
    }

    /**
     * 同步商品信息
     *
     * @param isClear true则清空本地数据 并且刷新所有数据
     */
    public void sync(final boolean isClear) {
        // A second request while a sync is running gets a failure end message. It passes true so
        // that isSync stays set for the run already in progress.
        if (isSync) {
            notifyResult(false, I18nUtils.getString(R.string.zheng_zai_tong_bu_zhong), true);
            return;
        }
        // Called synchronously on the caller's thread, before any work is queued.
        if (onSyncProductListener != null) {
            onSyncProductListener.onSyncProductStart();
        }
        // Set before the task is queued, so a repeated call returns at once rather than starting a
        // second run.
        isSync = true;
        // A pending incremental update is cancelled. Nothing in this method schedules it again.
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception in the chain becomes a failure end message carrying the exception
                // text. notifyResult's false argument clears isSync whether the run succeeded or
                // not.
                boolean isSuc = false;
                String msg = null;
                try {
                    getProductType(isClear);
                    isSuc = true;
                    msg = I18nUtils.getString(R.string.success);
                } catch (Exception e) {
                    msg = e.getMessage();
                    XLog.e("获取商品异常", e);
                }
                notifyResult(isSuc, msg, false);
            }
        });
    }

    /**
     * 获取商品分类，全量同步时再获取商品列表和规格，否则只更新库存
     */
    public void getProductType(boolean isClear) throws Exception {
        // Progress restarts at 0 for every run, clearing or not.
        notifyProgress(0, I18nUtils.getString(R.string.dialog_produc_group), I18nUtils.getString(R.string.dialog_update_product_group));
        // Glide requires clearDiskCache to run off the main thread; here it runs on the worker.
        // Any failure is only printed, so the sync goes on.
        if (isClear) {
            try {
                Log.d("开始清除图片缓存");
                Glide.get(CustomApplicaiton.applicaiton).clearDiskCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reset so that the first batch saved in this run clears the old product and spec tables.
        isApplyProduct = false;
        //清空语言
        if (isClear) {
            // All stored language rows are dropped before a full sync, and the language step near
            // the end of this method fetches them again.
            SqliteProductManager.getInstance().clearAllLanguageInfo();
        }
        //全量更新商品分类
        HttpStatus httpStatus = DataManager.getInstance().productTypeList();
        //商品添加功能需要的设备信息
        DataManager.getInstance().loadAddProductPrintDevices(null);
        //配置信息
        DataManager.getInstance().getConfig();
        // Only the category request decides success. The results of the print-device and config
        // calls are not checked.
        if (httpStatus.success) {
            List data = (List) httpStatus.obj;
            SqliteProductManager.getInstance().saveOrUpdateProductTypes(data);
            // Full path: fetch and store all products and specs, reload the manager's data, save
            // the baseline, then fetch language data if needed.
            if (isClear) {
                long updateStart = System.currentTimeMillis();
                // On return all batches have been saved and progress has reached 1.
                getProductListAndSpec();
                long end = System.currentTimeMillis();
                Log.d("获取商品列表耗时：" + (end - updateStart) / 1000 + " 秒 " + "zip下载：" + isZipProduct + "，门店总计： " + shopProductCount
                        + " 储存商品数量：" + saveProductCount
                        + " 储存规格数量：" + saveSpecCount);
                //获取全部规格列表，多语言翻译使用
                DataManager.getInstance().getAllProductSpecList();
                // Runs after every batch has been saved, so the reload sees the complete
                // catalogue.
                SqliteProductManager.getInstance().loadData();
                // Stores the baseline gathered during the download: the ZIP's info.txt startTime
                // or the first page's sysCurTime. An empty value is not stored.
                saveSysTime();
                Log.i("上次全量更新时间：" + syncUpdateTime);
                //判断是否需要更新多语言
                if (SettingConst.isChangeLanguage) {
                    // This local variable hides the startTime field, so the field is left
                    // untouched.
                    long startTime = System.currentTimeMillis();
                    //商品分类同步多语言调用
                    DataManager.getInstance().getGoodsLangInfo(null);
                    //商品信息同步多语言调用
                    DataManager.getInstance().getGoodsSpecDetailLangInfo(allProductSpecList, null);
                    Log.d("获取多语言耗时：" + (System.currentTimeMillis() - startTime) / 1000 + " 秒");
                }
            } else {
                // Non-clearing path: products and specs are left alone and only stock counts are
                // refreshed before reporting 100%.
                getProductCount();
                notifyProgress(1f, null, I18nUtils.getString(R.string.success));
            }
        } else {
            // Carries the server message up to the runnable in sync, which sends it as the end
            // message.
            throw new Exception(httpStatus.msg);
        }
    }

    /**
     * Resets all per-run lists and counters first, so a run that failed earlier leaves no products
     * or specs behind.
     */
    private void getProductListAndSpec() throws Exception {
        isApplyProduct = false;
        saveSpecCount = 0;
        saveProductCount = 0;
        pageProductList.clear();
        specProductList.clear();
        allProductSpecList.clear();

        // A default of 0 makes the difference larger than 25 minutes, so the first full sync on a
        // device always forces a new package.
        long lastUpdateTime = MmkvUtil.get(KEY_ZIP_PACKAGE_TIME, 0L);
        //是否强制重新获取zip地址获取商品
        boolean isForceZip = System.currentTimeMillis() - lastUpdateTime >= PRODUCT_RE_FORCE_ZIP_TIME;
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.zheng_zai_huo_qu_shang_pin_shu_liang), I18nUtils.getString(R.string.zheng_zai_huo_qu_shang_pin_shu_liang_qing_qiu_zhong_dqing_shao_deng));
        // The returned object tells whether ZIP mode applies and, if so, where the package will
        // be.
        HttpStatus httpStatus = DataManager.getInstance().productListWithZip(isForceZip);
        if (!httpStatus.success) {
            throw new Exception(httpStatus.msg);
        }
        JSONObject obj = (JSONObject) httpStatus.obj;
        isZipProduct = obj.optBoolean("useZipDownload");

        if (isZipProduct) {
            long zipStartTime = System.currentTimeMillis();
            // The time is recorded only for forced requests. Unforced runs within the next 25
            // minutes reuse the package the forced run asked for.
            if (isForceZip) {
                //记录本次获取zip包的时间
                MmkvUtil.put(KEY_ZIP_PACKAGE_TIME, zipStartTime);
            }
            String zipUrl = obj.optString("zipUrl");
            // Read from the raw response rather than from obj. It drives the polling and download
            // waits below.
            shopProductCount = httpStatus.rspJSONObject.optInt("totalCount");
            Log.d("使用zip模式更新图片，一共： " + shopProductCount + " 条商品数据 forceReZip（重新打包）：" + isForceZip + " 下载地址：" + zipUrl);
            if (TextUtils.isEmpty(zipUrl)) {
                throw new Exception(I18nUtils.getString(R.string.shang_pin_wen_jian_lu_jing_wei_kong_dqing_shao_hou_zai_shi_i ));
            }
            // Polls at most shopProductCount / 100 one-second rounds, with a minimum of 1.
            // waitCount delays the first size check on forced runs. Example: 12000 products,
            // forced, gives maxCount 120 and waitCount 2.
            int maxCount = Math.max(1, shopProductCount / 100);
            int waitCount = shopProductCount / 5000;

            // An unforced run expects the package to exist already, so the first size check
            // happens on the first round.
            boolean isDelay = isForceZip;
            if (!isDelay) {
                waitCount = 0;
            }
            queryZipIndex = 0;
            boolean isZipHasData = false;
            // Each round sleeps one second. The file size is checked only from round waitCount on,
            // and only every fifth round. Example, forced with 12000 products: checks happen at i
            // = 5, 10, 15 and so on. With 50 products there is one round (maxCount 1), checked at
            // i = 0.
            for (int i = 0; i < maxCount; i++) {
                queryZipIndex++;
                notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.zheng_zai_deng_dai_shang_pin_shu_ju) + queryZipIndex + I18nUtils.getString(R.string.miao_1), I18nUtils.getString(R.string.gong_3) + shopProductCount + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju_dzheng_zai_deng_dai_shang_pin_shu_ju_da_bao_dqing_shao_deng));
                Thread.sleep(1000);
                if (i >= waitCount && i % 5 == 0) {
                    long totalSize = HttpManager.getInstance().getUrlFileSize(zipUrl);
                    Log.d(zipUrl + " 商品文件打包结果：total=" + totalSize);
                    // Any size above 0 is taken to mean the package is ready. If it never becomes
                    // ready, the sync fails below.
                    if (totalSize > 0) {
                        isZipHasData = true;
                        break;
                    }
                }
            }
            long zipEndTime = System.currentTimeMillis();
            Log.d("一共：" + shopProductCount + "条商品数据" + " 打包结果：" + isZipHasData + " 一共等待：" + (zipEndTime - zipStartTime) + "毫秒"
                    + " queryZipIndex=" + queryZipIndex + " maxWaitCount=" + maxCount + " minWaitCount=" + waitCount
            );
            if (!isZipHasData) {
                throw new Exception(I18nUtils.getString(R.string.shang_pin_bao_xia_zai_shi_bai_dqing_shao_hou_zai_shi_i));
            }
            notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.deng_dai_xia_zai) + queryZipIndex + I18nUtils.getString(R.string.miao_1), I18nUtils.getString(R.string.gong_3) + shopProductCount + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju_dzheng_zai_deng_dai_shang_pin_shu_ju_xia_zai_dqing_shao_deng));
            //按商品数量等待下载，至少2秒
            int waitDownloadSeconds = shopProductCount / 10000;
            if (waitDownloadSeconds < 2) {
                waitDownloadSeconds = 2;
            }
            Thread.sleep(waitDownloadSeconds * 1000);
            //开始下载zip包
            downloadProductZipList(zipUrl);
        } else {
            // In paged mode every product stays in pageProductList until the single final save
            // below.
            getProductWithPage();
        }
        // The final save writes any remaining products, then the category map, and reports 100%.
        saveProductData(true);
    }

    /**
     * 下载商品压缩包列表
     */
    private void downloadProductZipList(String zipUrl) throws Exception {
        String filePath = BASE_PATH;
        File f = new File(filePath);
        // The directory is created if missing, and an old products.zip is deleted, so a failed
        // download cannot leave an older package to be parsed.
        f.mkdirs();
        File file = new File(filePath, "products.zip");
        if (file.exists()) {
            file.delete();
        }
        // The download's 0..100 percent is mapped into the 0.02..0.10 band. Example: 50% gives
        // 0.02 + 0.08 * 0.5 = 0.06, shown as 6.
        boolean isDownload = HttpManager.getInstance().syncDownloadFile(zipUrl, filePath, "products.zip", new OnDownloadListener() {
            @Override
            public void onDownloadStart() {
                notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.kai_shi_xia_zai_shang_pin_shu_ju), I18nUtils.getString(R.string.xia_zai_shang_pin_shu_ju_dqing_shao_deng));
            }

            @Override
            public void onDownloadProgress(int progress) {
                notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST * (progress * 1.0f / 100), I18nUtils.getString(R.string.zheng_zai_xia_zai_shang_pin_shu_ju), I18nUtils.getString(R.string.xia_zai_shang_pin_shu_ju_dxia_zai_jin_du_b) + progress + "%");
            }

            @Override
            public void onDownloadCallback(boolean isSuccess, String msg) {
                if (isSuccess) {
                    notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST, I18nUtils.getString(R.string.xia_zai_cheng_gong_dzheng_zai_chu_li_shang_pin_shu_ju), I18nUtils.getString(R.string.zheng_zai_chu_li_shang_pin_shu_ju_dqing_shao_deng));
                } else {
                    // On failure the message is shown as progress text. isDownload then comes
                    // back false and the method throws.
                    notifyProgress(ProductSyncManager.this.progress, null, msg);
                }
            }
        });
        // Only a true return lets the method go on to unpacking; anything else aborts the sync.
        if (!isDownload) {
            throw new Exception(I18nUtils.getString(R.string.shang_pin_shu_ju_xia_zai_shi_bai));
        }
        parseZipProducts(filePath, "products.zip");
    }

    private void parseZipProducts(String filePath, String zipName) throws Exception {
        File zipFile = new File(filePath, zipName);
        // Guards against a download that reported success but left no file.
        if (!zipFile.exists()) {
            throw new Exception(I18nUtils.getString(R.string.xia_zai_de_shang_pin_xin_xi_bu_cun_zai_dqing_zhong_shi_i));
        }
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST, I18nUtils.getString(R.string.zheng_zai_jie_ya_shang_pin_shu_ju), I18nUtils.getString(R.string.zheng_zai_jie_ya_shang_pin_shu_ju_dqing_shao_deng));
        // The unpack folder is deleted and created again, so files from an earlier run are never
        // read with this package.
        String unZipFilePath = BASE_PATH;
        File unZipFile = new File(unZipFilePath, "unzipProducts");
        FileUtils.deleteFile(unZipFile);
        unZipFile.mkdirs();
        Log.d(" 开始文件解压，zipFile=" + zipFile.getAbsolutePath() + " unZipFile=" + unZipFile.getAbsolutePath());
        FileUtils.unzip(zipFile.getAbsolutePath(), unZipFile.getAbsolutePath(), null);

        unZipFile = new File(BASE_PATH, "unzipProducts");
        // Every unpacked file is either info.txt with the baseline or a JSON array of products.
        File[] files = unZipFile.listFiles();
        Log.d(" 文件解压成功，zipFile=" + zipFile.getAbsolutePath() + " unZipFile=" + unZipFile.getAbsolutePath() + " unZipFile.count=" + files.length);

        // Progress moves through the 0.10..1.0 band by file index. Example: 4 files, i = 2 gives
        // 0.10 + 0.90 * 2 / 4 = 0.55.
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST + (PROGRESS_PRODUCT_SPEC_LIST * (i * 1f) / (files.length * 1f)), I18nUtils.getString(R.string.zheng_zai_chu_li_jie_ya_de_shang_pin_shu_ju) + (i + 1) + "/" + files.length + " )", I18nUtils.getString(R.string.zheng_zai_chu_li_jie_ya_de_shang_pin_shu_ju_dqing_shao_deng));
            String content = FileUtils.getContentWithFile(f);
            // Provides the startTime baseline for incremental updates. If parsing fails,
            // syncUpdateTime keeps its previous value.
            if (f.getName().equals("info.txt")) {
                try {
                    JSONObject infoObj = new JSONObject(content);
                    syncUpdateTime = infoObj.optString("startTime");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    // Products from a file are added to pageProductList only after its whole array
                    // has parsed; a file that throws is logged and left out.
                    JSONArray jsonArray = new JSONArray(content);
                    int size = jsonArray.length();
                    List<ProductModel> productModels = new ArrayList<ProductModel>(size);
                    for (int index = 0; index < size; index++) {
                        String jsonStr = jsonArray.opt(index).toString();
                        ProductModel productModel = ObjectJsonMapper.parseJsonObject(jsonStr, ProductModel.class);
                        // The raw JSON is kept on each model along with the parsed fields.
                        productModel.setJson(jsonStr);
                        productModels.add(productModel);
                        // Only products flagged as having spec relations are queued for spec
                        // requests.
                        if (productModel.isHasSpecRelate()) {
                            specProductList.add(productModel);
                        }
                    }
                    pageProductList.addAll(productModels);

                } catch (Exception e) {
                    Log.e("处理商品文件数据失败,文件：" + f.getAbsolutePath(), e);
                }

                // Checked after each file, so one batch can go past 20000 by up to one file's
                // worth of products.
                checkSaveProductData();
            }
        }
        FileUtils.deleteFile(unZipFile);
        FileUtils.deleteFile(zipFile);
        Log.i("ZIP包 共读取到：" + zipApplyProductCount + " 条数据，失败：" + (shopProductCount - zipApplyProductCount) + " syncUpdateTime=" + syncUpdateTime);
    }

    /**
     * 检测保存
     */
    private void checkSaveProductData() throws Exception {
        // Below the threshold nothing happens, and the products stay for a later check or for the
        // final save.
        if (pageProductList.size() < maxPageProductSize) {
            return;
        }
        saveProductData(false);
    }

    /**
     * 保存商品列表和规格信息 并维护成第二个map
     */
    private void saveProductData(boolean isEnd) throws Exception {
        // Fetches specs in batches for the pending products, clears the tables on the first save
        // of a run, writes products and specs, updates the category map, then empties the pending
        // lists and adds to the counters.
        startTime = System.currentTimeMillis();
        List<ProductSpecModel> allSpecList = new LinkedList<>();
        int ptSize = specProductList.size();
        specProductPage = 0;
        // Ceiling division. Example: 250 products give 2 full pages plus a remainder of 50, so 3
        // batches covering 0-99, 100-199 and 200-249.
        if (ptSize > 0) {
            specProductPage = ptSize / spcePageSize;
            if (ptSize % spcePageSize != 0) {
                specProductPage++;
            }
            for (int i = 0; i < ptSize; i += spcePageSize) {
                int end = Math.min(i + spcePageSize, ptSize);
                // The batch index i / 100 is used for progress and the label. A failed spec
                // request throws and aborts the whole sync.
                List<ProductSpecModel> list = getProductSpec(specProductList.subList(i, end), i / spcePageSize);
                allSpecList.addAll(list);
                // Also collected run-wide, because the language step after the full sync needs
                // every spec, not just this batch's.
                this.allProductSpecList.addAll(list);
            }
        }
        // Clearing here, rather than when the sync starts, keeps the old catalogue in place until
        // the download and first batch of spec requests have succeeded.
        if (!isApplyProduct) {
            SqliteProductManager.getInstance().clearProductInfo();
            SqliteProductManager.getInstance().clearProductSpec();
            isApplyProduct = true;
            typeProductMap.clear();
        }
        SqliteProductManager.getInstance().saveOrUpdateProduct(pageProductList);
        SqliteProductManager.getInstance().saveOrUpdateProductSpecs(allSpecList);

        // Runs after the write so the map reflects exactly the products just saved.
        workProductMap(pageProductList);
        // Only the last call writes the collected category map and reports completion.
        if (isEnd) {
            endProductTypeMap();
            notifyProgress(1f, I18nUtils.getString(R.string.ji_jiang_wan_cheng), I18nUtils.getString(R.string.ma_shang_cheng_gong_dqing_shao_deng));
        }
        saveProductCount += pageProductList.size();
        saveSpecCount += allSpecList.size();
        // Emptied so the next ZIP batch starts fresh and the same products are not saved twice.
        pageProductList.clear();
        specProductList.clear();
    }

    /**
     * 维护分类Map
     */
    private void workProductMap(List<ProductModel> pageProductList) {
        for (ProductModel p : pageProductList) {
            parseProductTypeMap(p);
        }
    }

    /**
     * 更新到数据库
     */
    private void endProductTypeMap() {
        // Writes one entry per category id seen in this run.
        SqliteProductManager.getInstance().saveOrUpdateProductTypeListModels(new ArrayList<>(this.typeProductMap.values()));
    }

    /**
     * 构建分类Map
     */
    private void parseProductTypeMap(ProductModel productModel) {
        // A product without type ids adds nothing to the map.
        long[] typeArray = productModel.getTypeIdArray();
        if (typeArray == null || typeArray.length == 0) {
            return;
        }
        for (long typeId : typeArray) {
            // Entries are created on first sight of a type id and then shared by every later
            // product in that category.
            ProductListTypeModel productListTypeModel = typeProductMap.get(typeId);
            if (productListTypeModel == null) {
                productListTypeModel = new ProductListTypeModel();
                productListTypeModel.setTypeId(typeId);
                typeProductMap.put(typeId, productListTypeModel);
            }
            // The hide list is fetched again for every type id of every product.
            productListTypeModel.checkProductModel(productModel, SqliteProductManager.getInstance().getHideGoodsList());
        }
    }

    /**
     * 获取库存
     */
    public void getProductCount() throws Exception {
        long startTime = System.currentTimeMillis();
        //从数据库中获取所有的商品
        LinkedList<ProductModel> productInfoList = new LinkedList<>(SqliteProductManager.getInstance().findProducts(null));
        if (productInfoList.size() < 1) {
            return;
        }
        ChangeProductCountParams changeProductCountParams = new ChangeProductCountParams();
        for (ProductModel p : productInfoList) {
            // The request holds one entry per local product, keyed by goods id.
            changeProductCountParams.detailList.add(new ChangeProductCountParams.CountProduct(p.getGoodsId()));
        }
        HttpStatus httpStatus = DataManager.getInstance().productCountList(changeProductCountParams);
        if (httpStatus.success && httpStatus.obj != null) {
            // Each product scans the remaining entries from the start, and matched entries are
            // removed.
            LinkedList<ChangeProductCountParams.CountProduct> productCounts = new LinkedList<>((Collection<ChangeProductCountParams.CountProduct>) httpStatus.obj);
            // Products with no matching entry keep their old count, but they are still passed to
            // changeProductCount.
            for (ProductModel p : productInfoList) {
                Iterator<ChangeProductCountParams.CountProduct> it = productCounts.iterator();
                while (it.hasNext()) {
                    ChangeProductCountParams.CountProduct countProduct = it.next();
                    if (p.getGoodsId() == countProduct.goodsId) {
                        p.setGoodsCount(countProduct.incomeCount);
                        it.remove();
                        break;
                    }
                }
            }
            // Writes the updated counts for every local product in one call.
            SqliteProductManager.getInstance().changeProductCount(productInfoList);
            long endTime = System.currentTimeMillis();
            XLog.d("更新全部商品的库存耗时：" + (endTime - startTime));
        } else {
            throw new Exception(httpStatus.msg);
        }
    }

    /**
     * 获取全量商品列表
     */
    public List<ProductModel> getProduct() throws Exception {
        // Fetches the whole list in one request with argument 0L. It records sysCurTime as the
        // baseline and stores the list size in productCount.
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.shang_pin_geng_xin), I18nUtils.getString(R.string.dialog_request_update_prodyce));
        HttpStatus httpStatus = DataManager.getInstance().productList(0L);
        if (httpStatus.success) {
            syncUpdateTime = httpStatus.rspJSONObject.optString("sysCurTime");
            productCount = ((List<ProductModel>) httpStatus.obj).size();
            Log.i("全量共" + productCount + "条数据 syncUpdateTime=" + syncUpdateTime);
            return (List<ProductModel>) httpStatus.obj;
        } else {
            throw new Exception(httpStatus.msg);
        }
    }

    /**
     * 分页获取全量商品列表，后续页失败时跳过
     */
    public void getProductWithPage() throws Exception {
        // Fetches page 1 to learn totalPages, then pages 2 to totalPages in order. Spec-related
        // products from list2 go to specProductList.
        notifyProgress(PROGRESS_PRODUCT_TYPE_LIST, I18nUtils.getString(R.string.dialog_loading_product_data), I18nUtils.getString(R.string.dialog_product_loading_request_ing));
        int totalPage = 1;
        // Pages are numbered from 1. Only a failure of this first request fails the sync.
        HttpStatus httpStatus = DataManager.getInstance().productListWithPage(1, pageSize);
        if (httpStatus.success && httpStatus.obj != null) {
            PageObjectModel pageObjectModel = (PageObjectModel) httpStatus.obj;
            totalPage = pageObjectModel.totalPages;
            pageProductList.addAll(pageObjectModel.list);
            specProductList.addAll(pageObjectModel.list2);
            // Progress over the 0.02..0.10 band. Example: 4 pages, i = 2 gives 0.02 + 2 * 0.08 / 4
            // = 0.06.
            for (int i = 2; i <= totalPage; i++) {
                notifyProgress(PROGRESS_PRODUCT_TYPE_LIST + (i * 1f * PROGRESS_PRODUCT_LIST / (totalPage * 1f)), I18nUtils.getString(R.string.zheng_zai_qing_qiu_mdi) + i + I18nUtils.getString(R.string.ye_g) + totalPage + I18nUtils.getString(R.string.ye_nshang_pin_shu_ju), I18nUtils.getString(R.string.shang_pin_lie_biao_shu_ju_qing_qiu_zhong_dqing_shao_deng_mgong_b) + pageObjectModel.totalCount + I18nUtils.getString(R.string.tiao_shang_pin_n));
                HttpStatus httpStatus1 = DataManager.getInstance().productListWithPage(i, pageSize);
                // A failed page, or one without a list, is skipped, so shopProductCount counts
                // only the products actually received.
                if (httpStatus1.success && httpStatus1.obj != null && ((PageObjectModel) httpStatus1.obj).list != null) {
                    pageProductList.addAll(((PageObjectModel) httpStatus1.obj).list);
                    specProductList.addAll(((PageObjectModel) httpStatus1.obj).list2);
                }
            }
            shopProductCount = pageProductList.size();

            // The baseline comes from the first page's response, not from the last.
            syncUpdateTime = httpStatus.rspJSONObject.optString("sysCurTime");
            Log.i("全量共" + shopProductCount + "条数据 syncUpdateTime=" + syncUpdateTime);
            AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, I18nUtils.getString(R.string.quan_liang_tong_bu) + shopProductCount + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju));
        } else {
            AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, I18nUtils.getString(R.string.quan_liang_tong_bu_shi_bai_dyuan_yin_b) + httpStatus.msg);
            throw new Exception(httpStatus.msg);
        }
    }

    /**
     * Fixed pool of three threads, shared by sync, startUpdate and asyncUpdateCount.
     */
    private ExecutorService executorService;

    /**
     * 获取商品列表规格
     */
    public List<ProductSpecModel> getProductSpec(List<ProductModel> productModels, int pIndex) throws Exception {
        List<Long> goodsIds = new ArrayList<>(productModels.size());
        for (ProductModel productModel : productModels) {
            goodsIds.add(productModel.getGoodsId());
        }
        HttpStatus httpStatus = DataManager.getInstance().productSpecList(goodsIds);
        if (httpStatus.success) {
            // In ZIP mode the last progress value is kept, so the bar stays at the file-parsing
            // position during spec requests.
            if (!isZipProduct) {
                progress = PROGRESS_PRODUCT_TYPE_LIST + PROGRESS_PRODUCT_LIST + PROGRESS_PRODUCT_SPEC_LIST * (pIndex * 1f) / (specProductPage * 1f);
            }

            notifyProgress(progress, I18nUtils.getString(R.string.geng_xin_shang_pin) + (pIndex + 1) + "/" + specProductPage + "]", I18nUtils.getString(R.string.zheng_zai_geng_xin_shang_pin_shu_xing_gjia_liao_xin_xi));
            return (List<ProductSpecModel>) httpStatus.obj;
        } else {
            throw new Exception(httpStatus.msg);
        }
    }

    /**
     * Clamps only values above 1, stores the state, and sends a MSG_PROGRESS carrying a whole
     * percent. Example: 0.455 becomes 45. Null title or text falls back to the previous one.
     */
    private void notifyProgress(float progress, String title, String text) {
        if (progress > 1f) {
            progress = 1f;
        }
        this.progress = progress;
        if (title != null) {
            this.updateTitle = title;
        }
        if (text != null) {
            this.updateText = text;
        }
        Message message = Message.obtain();
        message.what = MSG_PROGRESS;
        message.arg1 = (int) (progress * 100);
        message.getData().putString("title", updateTitle);
        message.getData().putString("text", updateText);
        handler.sendMessage(message);
    }

    /**
     * Sets isSync straight from the argument: false ends a run, and true is used only by the busy
     * rejection in sync.
     */
    private void notifyResult(boolean isSuccess, String msg, boolean isSync) {
        this.isSync = isSync;
        Message message = Message.obtain();
        message.what = MSG_END;
        message.arg1 = isSuccess ? 1 : 0;
        message.obj = msg;
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                break;
            case MSG_PROGRESS:
                if (onSyncProductListener != null) {
                    onSyncProductListener.onSyncProductProgress(msg.arg1, msg.getData().getString("title"), msg.getData().getString("text"));
                }
                break;
            case MSG_END:
                if (onSyncProductListener != null) {
                    onSyncProductListener.onSyncProductEnd(msg.arg1 == 1, msg.obj != null ? msg.obj.toString() : "");
                }
                break;
            case MSG_UPDATE_COUNT:
                if (onProductCountListener != null) {
                    onProductCountListener.onProductCountChange(msg.arg1 == 1, msg.obj != null ? msg.obj.toString() : "");
                }
                break;
            // The delayed trigger from delayedUpdateProduct; startUpdate then hands the work to
            // the pool.
            case MSG_UPDATE:
                startUpdate();
                break;
        }
        return false;
    }

    /**
     * 延时加载发起任务
     */
    public void delayedUpdateProduct() {
        if (handler.hasMessages(MSG_UPDATE)) {
            handler.removeMessages(MSG_UPDATE);
        }
        handler.sendEmptyMessageDelayed(MSG_UPDATE, UPDATE_GAP);
    }

    /**
     * 立马开启增量更新
     */
    public void nowUpdateProduct() {
        handler.removeMessages(MSG_UPDATE);
        startUpdate();
    }

    /**
     * 开启增量更新
     */
    private void startUpdate() {
        if (!LoginCtrl.getInstance().isLogin()) {
            return;
        }
        Log.i("开始增量更新商品");
        if (isSync) {
            return;
        }
        isSync = true;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Takes the baseline from memory first, then from preferences.
                if (TextUtils.isEmpty(syncUpdateTime)) {
                    syncUpdateTime = SharedPreferencesUtil.get(KEY_UPDATE_TIME, null);
                }
                // Normally the baseline is moved back 5 seconds. If only the newest local
                // product's update time is available, it is moved back just 1 second.
                int updateTime = -1 * 5;
                if (TextUtils.isEmpty(syncUpdateTime)) {
                    ProductModel productModel = SqliteProductManager.getInstance().getNewProduct();
                    if (productModel != null) {
                        syncUpdateTime = productModel.getUpdateTime();
                        updateTime = -1;
                    }
                }
                // If parsing fails, the string is sent unchanged.
                if (!TextUtils.isEmpty(syncUpdateTime)) {
                    try {
                        Date time = DateFormatCacher.getYYYY_MM_dd_HHmmss().parse(syncUpdateTime);
                        time = DateUtil.updateTime(time, Calendar.SECOND, updateTime);
                        //时间往前回退几秒，保证数据不遗漏
                        syncUpdateTime = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                HttpStatus httpStatus = DataManager.getInstance().productUpdate(syncUpdateTime);
                if (httpStatus.success) {
                    boolean isSuccess = false;
                    int _goodsCount = 0;
                    try {
                        JSONObject obj = new JSONObject(httpStatus.obj.toString());
                        // 增量更新商品数量
                        _goodsCount = obj.optInt("goodsCount");
                        // A positive goodsCount skips the local apply. Instead an
                        // UpdateProductMessage with that count and the current baseline is posted,
                        // and no next update is scheduled here.
                        if (_goodsCount > 0) {
                            isSuccess = true;
                        }
                        if (!isSuccess) {
                            // The pre-update baseline is kept so the language requests cover the
                            // same window as the product delta.
                            String oldUpdateTime=syncUpdateTime;
                            // The new baseline is held aside and applied only after the delta has
                            // been saved. It reaches preferences through saveSysTime below, which
                            // is skipped if anything in between throws.
                            String newUpdateTime = obj.optString("sysCurTime");
                            List<ProductModel> list = parseProductList(obj.optJSONArray("goodsList"));
                            //重新获取商品分类及其多语言信息
                            try {
                                //清空语言
                                SqliteProductManager.getInstance().clearLanguageInfoByType(LanguageInfoModel.LanguageInfoType.GOODS_TYPE);
                                //全量更新商品分类
                                HttpStatus httpStatus1 = DataManager.getInstance().productTypeList();
                                if (httpStatus1.success) {
                                    List data = (List) httpStatus1.obj;
                                    SqliteProductManager.getInstance().saveOrUpdateProductTypes(data);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SqliteProductManager.getInstance().saveOrUpdateProduct(list, false);
                            //商品更新后再更新库存
                            List<ProductModel> changeCountList = parseProductCountList(obj.optJSONArray("goodsStockList"));
                            if (!changeCountList.isEmpty()) {
                                SqliteProductManager.getInstance().changeProductCount(changeCountList);
                            }
                            // The update event is posted only when at least one product or stock
                            // entry changed.
                            if (!list.isEmpty() || !changeCountList.isEmpty()) {
                                String str = I18nUtils.getString(R.string.zeng_liang_geng_xin) + list.size() + I18nUtils.getString(R.string.tiao_shang_pin_shu_ju_dzeng_liang_geng_xin) + changeCountList.size() + I18nUtils.getString(R.string.tiao_ku_cun_xin_xi);
                                Log.i(str);
                                if (list.size() > 0) {
                                    AppActionManager.getInstance().actionApp(AppConst.AppActionType.PRODUCT_SYNC, str);
                                }
                                //发送商品更新事件
                                EventBus.getDefault().post(new BooleanMessage(MessageType.UPDATE_PRODUCT, true));
                            }
                            //判断是否需要更新多语言
                            if (SettingConst.isChangeLanguage) {
                                startTime=System.currentTimeMillis();
                                //商品分类同步多语言调用
                                DataManager.getInstance().getGoodsLangInfo(oldUpdateTime);
                                //商品信息同步多语言调用
                                DataManager.getInstance().getGoodsSpecDetailLangInfo(null, oldUpdateTime);
                                Log.d("获取多语言耗时：" + (System.currentTimeMillis() - startTime) / 1000 + " 秒");
                            }
                            // The baseline moves forward only after every step above has
                            // succeeded.
                            syncUpdateTime = newUpdateTime;
                            saveSysTime();
                        }
                    } catch (Exception e) {
                        Log.e("增量更新失败", e);
                    }

                    // Cleared on both outcomes. If the delta was applied or failed, the next
                    // update is scheduled 10 minutes later.
                    isSync = false;
                    if (!isSuccess) {
                        delayedUpdateProduct();
                    } else {
                        //更新商品基础信息
                        EventBus.getDefault().post(new UpdateProductMessage(_goodsCount, syncUpdateTime));
                    }
                } else {
                    // A failed request keeps the baseline in preferences as it was and tries again
                    // after UPDATE_GAP.
                    isSync = false;
                    delayedUpdateProduct();
                }
            }
        });
    }

    /**
     * 获取商品库存
     */
    private List<ProductModel> parseProductCountList(JSONArray array) {
        // Each entry is matched to a local product by goodsId. Ids not found locally are skipped,
        // and the count is read as a double.
        List<ProductModel> productModelList=new LinkedList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                long goodsId=jsonObject.optLong("goodsId");
                ProductModel productModel1 = SqliteProductManager.getInstance().findProductSimple(goodsId);
                if(productModel1==null){
                    continue;
                }
                productModel1.setGoodsCount(jsonObject.optDouble("goodsCount"));
                productModelList.add(productModel1);
            }
        }
        return productModelList;
    }

    /**
     * 保存系统同步时间
     */
    private void saveSysTime() {
        // Empty or null baselines are never written, so the stored value survives runs that
        // produced none.
        if (!StringHelp.isEmpty(syncUpdateTime)) {
            SharedPreferencesUtil.put(KEY_UPDATE_TIME, syncUpdateTime);
        }
    }

    /**
     * 解析商品列表
     */
    private List<ProductModel> parseProductList(JSONArray array) {
        // Parses each product and attaches its goodsSpecRelates as spec models, each keeping its
        // raw JSON. A product without relates keeps whatever spec list its parsed JSON gave it.
        List<ProductModel> list = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.optJSONObject(i);
                String json = jsonObject.toString();
                ProductModel productModel = ObjectJsonMapper.parseJsonObject(json, ProductModel.class);
                productModel.setJson(json);

                JSONArray relateArray = jsonObject.optJSONArray("goodsSpecRelates");
                if (relateArray != null && relateArray.length() > 0) {
                    List<ProductSpecModel> relateList = new ArrayList<>();
                    for (int i1 = 0; i1 < relateArray.length(); i1++) {
                        JSONObject relateObject = relateArray.optJSONObject(i1);
                        String ss = relateObject.toString();
                        ProductSpecModel productSpecModel = ObjectJsonMapper.parseJsonObject(ss, ProductSpecModel.class);
                        productSpecModel.setJson(ss);
                        relateList.add(productSpecModel);
                    }
                    productModel.setSpecList(relateList);
                }

                list.add(productModel);
            }
        }
        return list;
    }

    private void checkPicUpdate(ProductModel productModel) {
    }

    /**
     * 新增需要下载的图片
     */
    private void addDownloadPic(long productId, String url, ProductConst.ProductPicType productPicType) {
        if (url == null || url.length() < 1) {
            return;
        }
        DownloadManager.DownloadBean downloadBean = new DownloadManager.DownloadBean();
        downloadBean.setDownloadId(productId + "_" + productPicType.getId());
        downloadBean.setUrl(url);
        downloadBean.setFileName(productPicType.getTag() + ".jpg");
        downloadBean.setDirPath(FileUtils.productPicParent + File.separator + productId);
        FileUtils.deleteFile(downloadBean.getSavePath());
        DownloadManager.getInstance().addDownload(downloadBean);
    }

    /**
     * Replaces the stored count listener, refreshes stock on the pool, and sends the outcome as
     * MSG_UPDATE_COUNT. It does not check or set isSync.
     */
    public void asyncUpdateCount(OnProductCountListener onProductCountListener) {
        this.onProductCountListener = onProductCountListener;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                boolean isSuc = false;
                // Starts as the success text and is replaced by the exception message on failure.
                String msg = I18nUtils.getString(R.string.success);
                try {
                    getProductCount();
                    isSuc = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = e.getMessage();
                }
                Message message = Message.obtain();
                message.what = MSG_UPDATE_COUNT;
                message.arg1 = isSuc ? 1 : 0;
                message.obj = msg;
                handler.sendMessage(message);
            }
        });
    }
}
