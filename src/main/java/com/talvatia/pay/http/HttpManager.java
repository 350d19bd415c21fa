/*
 * Wraps OkHttp for the app. It keeps a long-timeout and a short-timeout client for the default
 * route and, once setWifiClient binds a specific Android Network, a matching pair whose sockets
 * and DNS go over that network. Every request picks its client through getOkHttpClient, which
 * consults useWifiNetwork and the hasEthNetork flag; checkBestNetwork updates that flag on a
 * background thread by timing the same probe URL over both routes. requestBuilder turns an
 * HttpParams map into a query, form, JSON or multipart request, reqSync and reqAsync record the
 * outcome in an HttpStatus, and the fy* methods unwrap the server's JSON envelope. Async results
 * are parsed on OkHttp's worker thread and delivered through the Handler created in init, so init
 * must run before any async call with a callback.
 */
package com.talvatia.pay.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.TimeZoneUtils;
import com.talvatia.pay.http.utils.NetworkUtils;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求管理：
 * <p>
 * 1、上传文件使用 MultiPart 形式
 * 2、普通 get 请求或 post 请求使用 k，v 形式
 * 3、post JSON 请求
 * 4、onHttpStart 与 onResponse 通过 Handler 回调到 init 所在线程，onParseRspData 在请求线程回调
 * 5、离线请求（httpParams.offlineRequest）失败时 code 置为 -3，连接被重置时为 -4
 * 6、同时存在有线与 wifi 网络时，可检测最佳网络并选择对应的 httpClient
 */
@SuppressWarnings("all")
public class HttpManager {

    public static final String TAG = "HttpManager";
    //长连接超时时间 单位秒
    private long connectTimeSecond = 5L;
    /**
     * Read and write timeouts for the long clients, in seconds; the short clients use fixed
     * 2-second values instead.
     */
    private long readTimeSecond = 25L;
    private long writeTimeSecond = 5;

    /**
     * Wi-Fi and wired presence flags; useWifiNetwork and checkBestNetwork need both to be true
     * before the Wi-Fi route can be chosen.
     */
    private boolean hasWifi;
    // 是否拥有以太网
    private boolean hasETH;
    private boolean wifi;
    private Context mContext;
    private Logger logger;

    //是否使用网络切换功能
    private boolean useNetChange = true;
    //是否使用最佳网络 如果使用最佳网络 有线弱网络则不采用
    private boolean useNetBestChange = true;

    /**
     * Result of the last best-network probe, where true means the wired route is kept. It starts
     * true, so requests stay on the default clients until checkBestNetwork finds Wi-Fi better.
     */
    private boolean hasEthNetork = true;

    /**
     * Set while a probe thread runs, so a second checkBestNetwork call returns at once instead of
     * starting another probe.
     */
    private boolean checkNetworking = false;

    // 是否支持网络切换
    private boolean supportNetChange;
    /**
     * Obtained in init only when network switching is on; it stays null otherwise.
     */
    private ConnectivityManager connectivityManager;

    public static final int NETWORK_TYPE_NONE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;
    public static final int NETWORK_TYPE_ETH = 2;

    private int networkType = NETWORK_TYPE_NONE;

    //http是否重连
    public static final boolean httpRetry = false;

    //超长连接超时时间
    public static final long LONG_TIME_OUT = 45000L;

    private static final int MSG_START_REQUEST = 1;

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static SimpleDateFormat formatYYYY_MM_DD_HHMMSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private OnNetworkChangeListener onNetworkChangeListener;

    /**
     * Supplies the probe URL for checkBestNetwork; with no config or a null URL the probe never
     * runs.
     */
    private FyHttpConfig config;

    /**
     * Created in init on the caller's thread; every onHttpStart and onResponse callback is posted
     * through it.
     */
    private Handler handler;

    /**
     * Private so that instances come only from getInstance; builds the tagged XLog logger used by
     * the log calls here.
     */
    private HttpManager() {
        logger = XLog.tag(TAG).build();
    }

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile HttpManager manager;


    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static HttpManager getInstance() {
        if (manager == null) {
            synchronized (HttpManager.class) {
                if (manager == null) {
                    manager = new HttpManager();
                }
            }
        }
        return manager;
    }


    /**
     * 初始化 Handler 并注册网络监听，建议在 Application 的 onCreate 中调用
     */
    public void init(final Context mContext) {
         // The no-argument Handler binds to the Looper of the calling thread, so callbacks later
         // run on the thread that called init; this happens even when network switching is off.
         handler = new Handler();
        // With network switching off, init stops here and the connectivity service and network
        // callback are never set up.
        if (!useNetChange) {
            return;
        }
        this.mContext = mContext;
        connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // NetworkRequest and NetworkCallback need API 21; below that no callback is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                NetworkRequest request = builder.build();
                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        if (connectivityManager != null) {
                            connectivityManager.getActiveNetworkInfo();
                        }
                    }
                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }
                };
                // Any exception from registering the callback is printed and ignored, so init
                // still completes.
                connectivityManager.requestNetwork(request, networkCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 使用指定网络创建 wifi httpClient
     * @param mNetWork
     */
    private void setWifiClient(final Network mNetWork) {
        // Sockets from this factory are bound to the given Network, so traffic from both Wi-Fi
        // clients leaves through it whatever the system default route is.
        SocketFactory socketFactory = mNetWork.getSocketFactory();
        OkHttpClient.Builder builder;
        // The first call builds from the default long-timeout settings; later calls start from the
        // existing client's builder, so only the socket factory and DNS are replaced.
        if (longWifiHttpClient == null) {
            builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
                    .readTimeout(readTimeSecond, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            builder = longWifiHttpClient.newBuilder();
        }

        OkHttpClient.Builder shortBuilder;
        if (shortWifiHttpClient == null) {
            shortBuilder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(httpRetry)
                    .connectTimeout(2L, TimeUnit.SECONDS)
                    .writeTimeout(2, TimeUnit.SECONDS)
                    .readTimeout(2, TimeUnit.SECONDS)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1));
        } else {
            shortBuilder = shortWifiHttpClient.newBuilder();
        }

        // NetworkDns is a shared instance, so pointing it at this network affects every client
        // that resolves through it.
        NetworkDns networkDns = NetworkDns.getInstance();
        networkDns.setNetwork(mNetWork);
        //socket 连接与 DNS 解析都走该网络
        builder.socketFactory(socketFactory).dns(networkDns);
        shortBuilder.socketFactory(socketFactory).dns(networkDns);
        longWifiHttpClient = builder.build();
        shortWifiHttpClient = shortBuilder.build();
        logger.i("初始化wifiOkHttpCLient " + (longWifiHttpClient != null));
        // Set only after both Wi-Fi clients are assigned, so useWifiNetwork can never select a
        // null client.
        supportNetChange = true;
    }

    public void setOnNetworkChangeListener(OnNetworkChangeListener onNetworkChangeListener) {
        this.onNetworkChangeListener = onNetworkChangeListener;
    }

    public void setConfig(FyHttpConfig config) {
        this.config = config;
    }

    public void setWifi(boolean wifi) {
        this.wifi = wifi;
    }


    //使用最佳网络时，仅在有线无线同时存在且有线不通时才使用wifi
    public boolean useWifiNetwork() {
        // Example with best-network mode on: hasETH and hasWifi are true and the probe set
        // hasEthNetork false, so this check passes and the result is useNetChange &&
        // supportNetChange. If either link is missing, or the wired link won the probe, the method
        // returns false and the default clients are used.
        if (useNetBestChange) {
            if (!hasETH || !hasWifi || hasEthNetork) {
                return false;
            }
        }
        return useNetChange && supportNetChange && hasWifi ;
    }

    public boolean isHasWifi() {
        return hasWifi;
    }

    public boolean isHasETH() {
        return hasETH;
    }

    /**
     * 获取 长短 链接  httpClient
     */
    public OkHttpClient getOkHttpClient(boolean isLong) {
        // Zero keeps the chosen client's own read timeout.
        return getOkHttpClient(isLong, 0);
    }

    /**
     * 获取 长短超时 ，且可以 定制超时时间 ，否则为默认
     *
     * @param readTimeOutTime 秒
     */
    public OkHttpClient getOkHttpClient(boolean isLong, long readTimeOutTime) {
        OkHttpClient okHttpClient;
        //wifi 检测
      if (useWifiNetwork()) {
            if (isLong) {
                okHttpClient = longWifiHttpClient;
            } else {
                okHttpClient = shortWifiHttpClient;
            }
        } else {
            if (isLong) {
                okHttpClient = longHttpClient;
            } else {
                okHttpClient = shortHttpClient;
            }
        }

        //动态配置超时
        if (readTimeOutTime > 0) {
            // A positive value derives a one-off client with newBuilder, which shares the base
            // client's connection pool and dispatcher. For example, 60 gives a 60-second read
            // timeout for this call only.
            okHttpClient = okHttpClient.newBuilder().readTimeout(readTimeOutTime, TimeUnit.SECONDS).build();
        }
        return okHttpClient;
    }

    /**
     * 检测文件大小
     */
    public long getUrlFileSize(String path) {
        // Sends a GET on the short client and reads Content-Length from the response. Returns -1
        // for a 404 or any exception; OkHttp also reports -1 when the length is unknown. Other
        // status codes return the length of their own body.
        try {
            Request request = new Request.Builder().url(path).build();
            Response response = getOkHttpClient(false).newCall(request).execute();
            try {
                logger.d("检测文件大小：" + path + "\nresponse=" + response);
                if (response.code() == 404) {
                    return -1;
                }
                return response.body().contentLength();
            } finally {
                // Closing in finally releases the connection whether or not a length was returned.
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * 同步下载方法，请注意是同步方法
     */
    public boolean syncDownloadFile(String url, final String fileSaveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        try {
            // Blocks the calling thread on the long client, so it must be called off Android's
            // main thread.
            Response response = getOkHttpClient(true).newCall(request).execute();
            // The listener may be null; both the request phase and the write phase check it.
            return downloadFileWrite(response, fileSaveDir, fileName, listener);
        } catch (Exception e) {
            // Only failures before the body phase land here, such as connection errors; write
            // errors are handled inside downloadFileWrite.
            logger.e("下载失败：", e);
            if (listener != null) {
                listener.onDownloadCallback(false, e.getMessage());
            }
            return false;
        }
    }

    /**
     * Streams the body to fileSaveDir/fileName in 2 KB chunks and reports percent progress after
     * each chunk. Returns true only after the whole body is written and flushed.
     */
    private boolean downloadFileWrite(Response response, final String fileSaveDir, final String fileName, final OnDownloadListener listener) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            // A non-2xx status is turned into an IOException so it reaches the same catch as I/O
            // errors; the listener then gets a message such as "HTTP 404".
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            is = response.body().byteStream();
            long total = response.body().contentLength();
            File file = new File(fileSaveDir);
            // Missing directories are created, and an existing file with the same name is removed
            // so the download replaces it.
            if (!file.exists()) {
                file.mkdirs();
            }
            File destFile = new File(file, fileName);
            if (destFile.exists()) {
                destFile.delete();
            }
            fos = new FileOutputStream(destFile);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Percent of the total received; for example, 1024 of 4096 bytes gives 25. Float
                // math avoids integer division, which would stay at 0 until the end.
                int progress = (int) (sum * 1.0f / total * 100);
                // Progress is reported only when a listener is set.
                if (listener != null) {
                    listener.onDownloadProgress(progress);
                }
            }
            fos.flush();
            if (listener != null) {
                listener.onDownloadCallback(true, I18nUtils.getString(R.string.xia_zai_wen_jian_cheng_gong));
            }
            return true;
        } catch (Exception e) {
            if (listener != null) {
                listener.onDownloadCallback(false, e.getLocalizedMessage());
            }
        } finally {
            // The two streams are closed independently, so a failure closing one still closes the
            // other; close errors are ignored.
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
        return false;
    }

    /**
     * 生产OkHttp Request RequestBuilder
     */
    private Request.Builder requestBuilder(String url, HttpMethod mHttpMethod, Map<String, String> mHeaderParams, HttpParams mHttpParams) {
        // A null params object becomes an empty one, so later code reads its fields without null
        // checks. With no keys, a GET keeps the bare URL and a POST sends an empty form.
        if (mHttpParams == null) {
            mHttpParams = new HttpParams();
        }
        if (mHttpParams.showLog) {
            logger.d("request url=" + url);
            logger.d("request params\n" + mHttpParams.getJSON() + "\n");
        }
        //构建头部
        if (mHttpParams.headerHashMap != null && mHttpParams.headerHashMap.size() > 0) {
            if (mHeaderParams == null) {
                mHeaderParams = new HashMap<>();
            }
            mHeaderParams.putAll(mHttpParams.headerHashMap);

        }
        Request.Builder requestBuilder = new Request.Builder();
        if (mHeaderParams != null) {
            requestBuilder.headers(Headers.of(mHeaderParams));
        }
        requestBuilder.url(url);

        // Files force a multipart POST whatever mHttpMethod says; without files, the method picks
        // query, form or JSON encoding.
        if (mHttpParams.httpFiles == null) {
            switch (mHttpMethod) {
                case GET:
                    HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(url).newBuilder();
                    for (String key : mHttpParams.keySet()) {
                        // Each value is sent as its toString, so an Integer 5 becomes "5".
                        httpUrlBuilder.addQueryParameter(key, mHttpParams.get(key).toString());
                    }
                    HttpUrl httpUrl = httpUrlBuilder.build();
                    // Replaces the URL set earlier with a copy that carries the query string.
                    requestBuilder.url(httpUrl);

                    break;
                case POST:
                    FormBody.Builder formBodyBuilder = new FormBody.Builder();

                    for (String key : mHttpParams.keySet()) {
                        formBodyBuilder.add(key, mHttpParams.get(key).toString());
                    }
                    requestBuilder.post(formBodyBuilder.build());
                    break;
                case POST_JSON:
                    String paramsJson = mHttpParams.getJSON();
                    requestBuilder.post(RequestBody.create(JSON, paramsJson));
                    break;
                default:
                    break;
            }
        } else {
            List<HttpFile> httpFiles = mHttpParams.httpFiles;
            //文件以 multipart/form-data 形式上传
            MultipartBody.Builder multiBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Each file part is named by its key and carries the file name; the remaining keys
            // follow as plain form fields in the same body.
            for (HttpFile httpFile : httpFiles) {
                File file = new File(httpFile.getFilePath());
                multiBuilder.addFormDataPart(httpFile.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), file));
            }
            //还有其它键值对
            for (String key : mHttpParams.keySet()) {
                multiBuilder.addFormDataPart(key, mHttpParams.get(key).toString());
            }
            //设置POST方式请求参数
            requestBuilder.post(multiBuilder.build());
        }
        return requestBuilder;
    }

    /**
     * 同步请求
     */
    public HttpStatus reqSync(String url, HttpMethod mHttpMethod, Map<String, String> mHeaderParams, HttpParams mHttpParams) {
        // Fills an HttpStatus on the calling thread. success means some response arrived, so a 500
        // still yields success true, httpCode 500 and the body text in obj.
        HttpStatus mHttpStatus = new HttpStatus();
        // 超时配置1
        boolean isLong = true;
        if (mHttpParams != null) {
            isLong = mHttpParams.longRequest;
        }
        OkHttpClient okHttpClient;
        // Unlike reqAsync, this method honours a positive readTimeOut from params.
        if (mHttpParams != null && mHttpParams.readTimeOut > 0) {
            okHttpClient = getOkHttpClient(isLong, mHttpParams.readTimeOut);
        } else {
            okHttpClient = getOkHttpClient(isLong);
        }
        // startTime is taken before the call is built, so the logged duration includes building
        // the request.
        mHttpStatus.startTime = System.currentTimeMillis();
        final Call call = okHttpClient.newCall(requestBuilder(url, mHttpMethod, mHeaderParams, mHttpParams).build());
        if (mHttpParams != null) {
            mHttpStatus.tag = mHttpParams.tag;
            mHttpStatus.offlineRequest = mHttpParams.offlineRequest;
        }
        try {
            Response response = call.execute();
            mHttpStatus.httpCode = response.code();
            // string() reads the whole body into memory and closes it.
            mHttpStatus.obj = response.body().string();
            mHttpStatus.success = true;
            mHttpStatus.msg = I18nUtils.getString(R.string.success);
            mHttpStatus.endTime = System.currentTimeMillis();
            printResponseLog(url, mHttpParams, mHttpStatus, response, null);
        } catch (Exception e) {
            mHttpStatus.endTime = System.currentTimeMillis();
            // Timeouts are flagged separately so callers can tell them apart from other failures;
            // httpCode keeps its default.
            if (e instanceof SocketTimeoutException) {
                mHttpStatus.setTimeOut(true);
            }
            printResponseLog(url, mHttpParams, mHttpStatus, null, e);
            mHttpStatus.msg = I18nUtils.getString(R.string.wang_luo_qing_qiu_shi_bai_dqing_jian_cha_wang_luo_m) + e.getMessage() + "】";
            // Offline requests get a local code in place of a server code: -3 for any failure, and
            // -4 when the message is exactly "Connection reset".
            if (mHttpStatus.offlineRequest) {
                //直接使用 code
                mHttpStatus.code = "-3";
                if ("Connection reset".equals(e.getMessage())) {
                    mHttpStatus.code = "-4";
                }
                logger.i("  离线请求失败  当前网络状态  ： " + connectivityManager.getActiveNetworkInfo() + " \n IP : " + NetworkUtils.getIPAddress(mContext) + (e == null ? "" : (" \n 异常 " + e.getMessage())));
            }
        }
        return mHttpStatus;
    }

    /**
     * 异步请求
     */
    public void reqAsync(final String url, HttpMethod mHttpMethod, Map<String, String> mHeaderParams, final HttpParams mHttpParams, final HttpCallback callback) {
        // onHttpStart is posted to the init thread, so it runs on a later Looper turn, possibly
        // after the request has started.
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                }
            });
        }
        final HttpStatus mHttpStatus = new HttpStatus();
        // 超时配置2
        boolean isLong = true;
        if (mHttpParams != null) {
            mHttpStatus.tag = mHttpParams.tag;
            mHttpStatus.offlineRequest = mHttpParams.offlineRequest;
            isLong = mHttpParams.longRequest;
        }
        OkHttpClient okHttpClient;
        // readTimeOut from params is not read here; only longRequest picks the client.
        okHttpClient = getOkHttpClient(isLong);
        final Call call = okHttpClient.newCall(requestBuilder(url, mHttpMethod, mHeaderParams, mHttpParams).build());
        mHttpStatus.startTime = System.currentTimeMillis();
        // Both Callback methods run on an OkHttp worker thread. onParseRspData is called there
        // directly, and only onResponse moves to the Handler thread through notifyCallback.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException e) {
                mHttpStatus.endTime = System.currentTimeMillis();
                if (e instanceof SocketTimeoutException) {
                    mHttpStatus.setTimeOut(true);
                }
                printResponseLog(url, mHttpParams, mHttpStatus, null, e);
                if (mHttpStatus.offlineRequest) {
                    //直接使用 code
                    mHttpStatus.code = "-3";
                    if ("Connection reset".equals(e.getMessage())) {
                        mHttpStatus.code = "-4";
                    }
                    logger.i("  离线请求失败  当前网络状态  ： " + connectivityManager.getActiveNetworkInfo() + " \n IP : " + NetworkUtils.getIPAddress(mContext) + (e == null ? "" : ("\n 异常 " + e.getMessage())));
                }
                if (callback != null) {
                    // The message is replaced with a generic network error only when a callback
                    // exists to read it.
                    mHttpStatus.msg = I18nUtils.getString(R.string.net_error);
                    // 使用 onParseRspData 预留于 此处理
                    callback.onParseRspData(mHttpStatus);
                    notifyCallback(callback, mHttpStatus);
                }
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                mHttpStatus.success = true;
                mHttpStatus.httpCode = response.code();
                mHttpStatus.msg = I18nUtils.getString(R.string.success);
                try {
                    mHttpStatus.obj = response.body().string();
                } catch (IOException e) {
                    // A failed body read reverts success and reuses the failure path, so the
                    // callback sees a single outcome.
                    mHttpStatus.success = false;
                    onFailure(arg0, e);
                    return;
                }
                mHttpStatus.endTime = System.currentTimeMillis();
                printResponseLog(url, mHttpParams, mHttpStatus, response, null);
                if (callback != null) {
                    callback.onParseRspData(mHttpStatus);
                    notifyCallback(callback, mHttpStatus);
                }
            }
        });
    }

    /**
     * 输出响应日志
     */
    private void printResponseLog(String url, HttpParams mHttpParams, HttpStatus mHttpStatus, Response response, Exception e) {
        // With showLog false, only the URL, status code and duration are logged. Otherwise the
        // body text is logged too, and failures go out at error level with the stack trace.
        try {
            if (mHttpParams != null && mHttpParams != null && !mHttpParams.showLog) {
                if (response != null) {
                    logger.d("rsp url=" + url + " 接口设置不输出日志 httpCode=" + mHttpStatus.httpCode + " 耗时：" + (mHttpStatus.endTime - mHttpStatus.startTime));
                } else {
                    logger.d("rsp url=" + url + " 请求失败【" + e.getMessage() + "】 httpCode=" + mHttpStatus.httpCode + " 耗时：" + (mHttpStatus.endTime - mHttpStatus.startTime));
                }
            } else {
                if (response != null) {
                    logger.d("rsp url=" + url + " httpCode=" + response.code() + " 耗时：" + (mHttpStatus.endTime - mHttpStatus.startTime));
                    logger.d("rsp:\n" + mHttpStatus.obj);
                } else {
                    logger.e("rsp url=" + url + " 请求失败【" + e.getMessage() + "】 httpCode=" + mHttpStatus.httpCode + " 耗时：" + (mHttpStatus.endTime - mHttpStatus.startTime), e);
                }
            }
        } catch (Exception ex) {
            // Any exception while building the log text is swallowed, so logging never breaks the
            // request flow.
            XLog.e("  Http 日志 " + ex.getMessage());
        }
        // The failure message is logged again through the global logger, whatever showLog says.
        if (e != null) {
            XLog.e("  Http 异常日志  ： " + e.getMessage());
        }
    }


    /**
     * 异步文件下载
     */
    public void downloadFile(String url, final String fileSaveDir, final String fileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // Asynchronous twin of syncDownloadFile with the write logic repeated inline. The listener
        // is called on the OkHttp worker thread, not the Handler thread.
        getOkHttpClient(true).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                logger.e("下载失败：" + e.getMessage());
                if (listener != null) {
                    listener.onDownloadCallback(false, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File file = new File(fileSaveDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File destFile = new File(file, fileName);
                    if (destFile.exists()) {
                        destFile.delete();
                    }
                    fos = new FileOutputStream(destFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                        if (listener != null) {
                            listener.onDownloadProgress(progress);
                        }
                    }
                    fos.flush();
                    if (listener != null) {
                        listener.onDownloadCallback(true, I18nUtils.getString(R.string.xia_zai_wen_jian_cheng_gong));
                    }
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onDownloadCallback(false, e.getLocalizedMessage());
                    }
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * 默认的POST  body 是 k- v形式
     */
    public void fyPostAsync(final String url, final HttpParams params, final HttpCallback callback) {
        // Sends a form-encoded body; fyPostJsonAsync sends the same params as JSON.
        fyPostAsync(url, HttpMethod.POST, params, callback);
    }

    /**
     * 默认的 POST BODY 是 JSON 形式
     */
    public void fyPostJsonAsync(final String url, final HttpParams params, final HttpCallback callback) {
        fyPostAsync(url, HttpMethod.POST_JSON, params, callback);
    }

    /**
     * POST 接口统一解析返回数据
     */
    public void fyPostAsync(final String url, HttpMethod httpMethod, final HttpParams params, final HttpCallback callback) {
        // Wraps the caller's callback so the raw body is unwrapped on the worker thread before the
        // caller's onParseRspData runs; onResponse then arrives on the Handler thread.
        reqAsync(url, httpMethod, null, params, new HttpCallback() {
            @Override
            public void onHttpStart() {
                super.onHttpStart();
                if (callback != null) {
                    callback.onHttpStart();
                }
            }

            @Override
            public void onParseRspData(HttpStatus httpStatus) {
                super.onParseRspData(httpStatus);

                if (httpStatus.success) {
                    JSONObject rsp;
                    try {
                        rsp = new JSONObject(httpStatus.obj.toString());
                        // The presence of the timeZoneResponseFixed key, whatever its value, skips
                        // the time-zone rewrite of the response fields.
                        if (!params.containsKey("timeZoneResponseFixed")) {
                            TimeZoneUtils.workTimeZoneByJson(rsp, params.getTimeZoneResponseFields(), params.getTimeZoneResponseWhiteFields(), false);
                        }

                        // Two envelope shapes are recognised: resultCode/resultMsg/data and
                        // respCode/respDesc, and only "000000" counts as success. For respCode,
                        // obj keeps the raw body text. JSON with neither key is left as received,
                        // with success still true.
                        if (rsp.has("resultCode")) {
                            //APP 接口结构
                            httpStatus.code = rsp.optString("resultCode");
                            httpStatus.success = "000000".equals(httpStatus.code);
                            httpStatus.msg = rsp.optString("resultMsg");
                            httpStatus.obj = rsp.opt("data");
                            httpStatus.rspJSONObject = rsp;
                        } else if (rsp.has("respCode")) {
                            //SDK 自有接口 需转换
                            httpStatus.code = rsp.optString("respCode");
                            httpStatus.success = "000000".equals(httpStatus.code);
                            httpStatus.msg = rsp.optString("respDesc");
                            httpStatus.rspJSONObject = rsp;
                        }
                    } catch (JSONException e) {
                        // A body that isn't a JSON object marks the request failed, with httpCode
                        // -1.
                        e.printStackTrace();
                        httpStatus.success = false;
                        httpStatus.msg = I18nUtils.getString(R.string.net_reqest_error);
                        httpStatus.httpCode = -1;
                    }
                } else {
                    // For example, an offline failure gives a message like "[-3]" followed by the
                    // network error text.
                    httpStatus.msg = "[" + httpStatus.code + "]" + httpStatus.msg;
                }
                if (callback != null) {
                    callback.onParseRspData(httpStatus);
                }
            }

            @Override
            public void onResponse(final HttpStatus httpStatus) {
                if (callback != null) {
                    callback.onResponse(httpStatus);
                }
            }
        });
    }

    /**
     * POST 同步方法
     */
    public HttpStatus fyPostSync(final String url, HttpMethod httpMethod, final HttpParams params) {
        // Same flow as fyPostAsync, but envelope parsing runs only when params.parseData is set,
        // and only the resultCode shape is read.
        HttpStatus httpStatus = reqSync(url, httpMethod, null, params);
        if (httpStatus.success) {
            if (params != null && params.parseData) {
                JSONObject rsp;
                try {
                    rsp = new JSONObject(httpStatus.obj.toString());

                    //处理时区字段
                    if (!params.containsKey("timeZoneResponseFixed")) {
                        TimeZoneUtils.workTimeZoneByJson(rsp, params.getTimeZoneResponseFields(), params.getTimeZoneResponseWhiteFields(), false);
                    }


                    // optString returns an empty string when resultCode is absent, so a
                    // respCode-style body ends with success false.
                    httpStatus.code = rsp.optString("resultCode");
                    httpStatus.success = "000000".equals(httpStatus.code);
                    httpStatus.msg = rsp.optString("resultMsg");
                    httpStatus.obj = rsp.opt("data");
                    httpStatus.rspJSONObject = rsp;
                } catch (JSONException e) {
                    e.printStackTrace();
                    httpStatus.success = false;
                    httpStatus.msg = I18nUtils.getString(R.string.ferqing_qiu_shu_ju_cuo_wu_dqing_shao_hou_zai_shi);
                }
            }
        } else {
            httpStatus.msg = "[" + httpStatus.code + "]" + httpStatus.msg;
        }
        return httpStatus;
    }


    /**
     * Needs the handler created in init. The global network listener sees every delivered status
     * after the caller's onResponse.
     */
    private void notifyCallback(final HttpCallback callback, final HttpStatus httpStatus) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(httpStatus);
                if (onNetworkChangeListener != null) {
                    onNetworkChangeListener.httpResponse(httpStatus);
                }
            }
        });
    }

    private static final String WARN_URL = "http://warn-api.example/report";

    /**
     * 统一 发送报警
     *
     * @param warnType 报警类型
     * @param content  报警内容
     */
    public static void sendWarn(final String warnType, final String content) {
        // Fire-and-forget form POST with a null callback, so nothing is posted to the handler and
        // the outcome is discarded.
        HttpParams httpParams = new HttpParams();
        httpParams.put("action", "warning");
        //平台标示
        httpParams.put("platId", "saasapp");
        httpParams.put("content", content);
        httpParams.put("warnType", warnType);
        getInstance().reqAsync(WARN_URL, HttpMethod.POST, null, httpParams, null);
    }

    /**
     * Instance initialisers run in declaration order, so this default long client reads the
     * timeout fields after they are set above. Changing those fields later doesn't rebuild it.
     */
    OkHttpClient longHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(httpRetry)
            .connectTimeout(connectTimeSecond, TimeUnit.SECONDS)
            .writeTimeout(writeTimeSecond, TimeUnit.SECONDS)
            .readTimeout(readTimeSecond, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .build();


    /**
     * Assigned only by setWifiClient and null until then.
     */
    OkHttpClient longWifiHttpClient;

    /**
     * Default short client with 2-second connect, write and read timeouts, used by size checks and
     * redirect lookups.
     */
    OkHttpClient shortHttpClient = new OkHttpClient.Builder()
            .retryOnConnectionFailure(httpRetry)
            .connectTimeout(2L, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .protocols(Collections.singletonList(Protocol.HTTP_1_1))
            .build();
    OkHttpClient shortWifiHttpClient;


    /**
     * Decides whether Wi-Fi should replace the wired route. synchronized, together with
     * checkNetworking, keeps at most one probe thread running at a time.
     */
    public synchronized void checkBestNetwork() {
        Log.i(TAG, "网络配置情况： hasETH " + hasETH + " hasWifi " + hasWifi + " useNetBestChange " + useNetBestChange);
        if (!useNetBestChange) {
            return;
        }
        if (config == null || config.getCheckUrl() == null) {
           return;
        }
        // Without a bound Wi-Fi client, or with only one link present, the wired route is kept and
        // no probe runs.
        if (longWifiHttpClient == null || !hasWifi || !hasETH) {
            hasEthNetork = true;
            return ;
        }
        if (checkNetworking) {
            return;
        }
        checkNetworking = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String url = config.getCheckUrl();
                logger.i("开始监测有线网络是否连接互联网，连接的URL：" + url);
                Call call;

                // The wired probe uses longHttpClient and the Wi-Fi probe uses longWifiHttpClient,
                // one after the other, and each is timed. Any HTTP status counts as reachable.
                HttpStatus ethStatus = new HttpStatus();
                OkHttpClient o = longHttpClient;
                ethStatus.startTime = System.currentTimeMillis();
                call = o.newCall(new Request.Builder().url(url).build());
                try {
                    Response response = call.execute();
                    ethStatus.httpCode = response.code();
                    response.close();
                    ethStatus.success = true;
                    ethStatus.msg = I18nUtils.getString(R.string.success);
                } catch (IOException e) {
                    ethStatus.msg = I18nUtils.getString(R.string.net_error);
                    logger.e("网络请求失败【" + e.getMessage() + "】：" , e);
                    if (e instanceof SocketTimeoutException) {
                        ethStatus.setTimeOut(true);
                    }
                }
                ethStatus.endTime = System.currentTimeMillis();
                long ethTime = ethStatus.endTime - ethStatus.startTime;

                logger.i("开始监测WIFI网络是否连接互联网，连接的URL：" + url);
                HttpStatus wifiStatus = new HttpStatus();
                o = longWifiHttpClient;
                wifiStatus.startTime = System.currentTimeMillis();
                call = o.newCall(new Request.Builder().url(url).build());
                try {
                    Response response = call.execute();
                    wifiStatus.httpCode = response.code();
                    response.close();
                    wifiStatus.success = true;
                    wifiStatus.msg = I18nUtils.getString(R.string.success);
                } catch (IOException e) {
                    wifiStatus.msg = I18nUtils.getString(R.string.net_error);
                    logger.e("网络请求失败【" + e.getMessage() + "】：" + e);
                    if (e instanceof SocketTimeoutException) {
                        wifiStatus.setTimeOut(true);
                    }
                }
                wifiStatus.endTime = System.currentTimeMillis();
                long wifiTime = wifiStatus.endTime - wifiStatus.startTime;

                // Example: wired 4500 ms and Wi-Fi 1000 ms differ by 3500 ms, which is over 3000,
                // so hasEthNetork becomes false and requests may move to Wi-Fi. If only Wi-Fi
                // answered, the wired link is dropped; if Wi-Fi failed, it is kept.
                if (ethStatus.success && wifiStatus.success) {
                    //都可用时 有线比wifi慢超过3秒则不用有线
                    if (ethTime - wifiTime > 3000) {
                        hasEthNetork = false;
                    } else {
                        hasEthNetork = true;
                    }
                } else if (wifiStatus.success) {
                    hasEthNetork = false;
                } else {
                    hasEthNetork = true;
                }
                // Cleared at the end so a later call can start a new probe.
                checkNetworking = false;
            }


        }).start();

    }

    /**
     * Finds where a URL ends up. OkHttp follows redirects by default, so the request attached to
     * the final response carries the last URL. obj receives an HttpUrl, not a String.
     */
    public void getRedirectURL(String urlPath, final HttpCallback callback) {
        Request request = new Request.Builder().url(urlPath.trim()).build();
        final Call call = getOkHttpClient(false).newCall(request);

        final HttpStatus status = new HttpStatus();
        status.startTime = System.currentTimeMillis();
        if (callback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onHttpStart();
                }
            });
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call arg0, IOException e) {
                status.endTime = System.currentTimeMillis();
                if (e instanceof SocketTimeoutException) {
                    status.setTimeOut(true);
                }
                if (callback != null) {
                    status.msg = I18nUtils.getString(R.string.net_error);
                    // 使用 onParseRspData 预留于 此处理
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }

            @Override
            public void onResponse(Call arg0, Response response) throws IOException {
                status.success = true;
                status.httpCode = response.code();
                status.msg = I18nUtils.getString(R.string.success);
                status.endTime = System.currentTimeMillis();
                // 返回最终URL
                status.obj = response.request().url();
                // Only the URL is needed, so the body is closed unread to free the connection.
                response.close();
                if (callback != null) {
                    callback.onParseRspData(status);
                    notifyCallback(callback, status);
                }
            }
        });

    }


}
