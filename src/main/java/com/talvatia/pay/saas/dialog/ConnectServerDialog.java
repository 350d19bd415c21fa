/*
 * A dialog for entering or discovering the IPv4 address of a LAN server and connecting to it. The
 * address is typed into four octet fields whose text watchers clean and clamp each octet and move
 * focus onward. Alternatively, scanLocalServer fills a list from LanScanner and a tapped entry is
 * used directly. Both paths end in connectServer, which probes the address through DataManager,
 * stores the pay mode and server address in SharedPreferencesUtil, and calls
 * OfflineUtils.initOffline(). A ConnectivityManager callback, registered in initView and
 * re-registered across onStop/onStart, keeps the local-IP label current.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.IpAdapter;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.Device;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.LanScanner;
import com.talvatia.pay.saas.utils.OfflineUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ConnectServerDialog extends Dialog implements View.OnClickListener {
    IpAdapter adapter;
    /**
     * Shared with the IpAdapter set in initView, so item positions in the ListView index straight
     * into it; it is cleared when a scan starts and grows on the main thread as devices are found.
     */
    private List<Device> deviceList = new ArrayList<>();
    private String title;
    private OnBtnClickListener listener;
    private EditText firstIpEt;
    private EditText secondIpEt;
    private EditText thirdIpEt;
    private EditText fourthIpEt;
    private TextView scanIpTv;
    private Button submitBtn;
    private Button cancelBtn;
    private ListView ipListView;
    private TextView titleTv;
    /**
     * Dotted address used to prefill the four fields; initData applies it only when it splits into
     * exactly four parts.
     */
    private String ipContent;
    /**
     * Per-field octet values computed by each watcher's onTextChanged and written back to the
     * field in afterTextChanged; getText later overwrites all four from the fields themselves.
     */
    private String firstIP = "";

    private String secondIP = "";
    private String thirdIP = "";

    private String fourthIP = "";

    /**
     * Set while a LAN scan runs so a second tap cannot start an overlapping scan; reset when the
     * scan completes or errors.
     */
    private boolean isScan = false;

    private TextView deviceIdTv;

    private Context mContext;

    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Tracks whether networkCallback is currently registered, so onStart and onStop never register
     * it twice or unregister it when it is not registered.
     */
    private boolean isNetworkCallbackRegistered = false;


    public static final class Builder {
        private  Context context;
        private boolean isShowScanView;
        private String title;
        private  String ipContent;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitlle(String title) {
            this.title = title;
            return this;
        }


        public Builder setIpContent(String ipContent) {
            this.ipContent = ipContent;
            return this;
        }

        public Builder isShowScanView(boolean isShowScanView) {
            this.isShowScanView = isShowScanView;
            return this;
        }

        public ConnectServerDialog build() {
            ConnectServerDialog manageDialog = new ConnectServerDialog(this);
            if(context==null){
                throw new RuntimeException("can’t init");
            }
            return manageDialog;
        }
    }

    private ConnectServerDialog(Context context) {
        super(context);
    }

    private ConnectServerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private ConnectServerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps the builder's context in mContext, which is later used for system services, toasts and
     * the IP lookup.
     */
    public ConnectServerDialog(Builder builder) {
        super(builder.context, R.style.Dialog);
        this.mContext = builder.context;
        this.title = builder.title;
        this.ipContent = builder.ipContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initData and setListener use the views it finds;
        // initData runs before setListener, so prefilled octets are set without passing through
        // the watchers.
        setContentView(R.layout.dialog_connect_server);
        setCanceledOnTouchOutside(false);
        initView();
        initData();

        setListener();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start after creation the flag is already true from initView, so nothing is
        // added; this branch re-registers only after onStop has removed the callback.
        if (networkCallback != null && !isNetworkCallbackRegistered && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
            isNetworkCallbackRegistered = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters while the dialog is stopped and clears the flag so the next onStart can
        // register again.
        if (isNetworkCallbackRegistered && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(networkCallback);
            isNetworkCallbackRegistered = false;
        }
    }


    /**
     * Each octet watcher ends the octet on a typed "." or a third digit. It then clamps the octet
     * to 255 and moves focus to the next field; an octet that is not a number is cleared.
     */
    public void setListener() {

        scanIpTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        firstIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A field holding only "." is emptied: the return leaves only onTextChanged, and
                // afterTextChanged still writes the empty value back.
                if (s.toString().trim().equals(".")) {
                    firstIP = "";
                    return;
                } else {
                    // The octet ends on a third character or on a typed dot, e.g. "19" stays as
                    // typed, while "192" or "12." is stripped of dots, clamped and followed by a
                    // focus move.
                    if (s.length() > 2 || s.toString().trim().contains(".")) {
                        firstIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                        // An empty clamp result keeps focus here, and afterTextChanged then clears
                        // the field.
                        if (firstIP.isEmpty()) {
                            return;
                        }
                        // Focus moves to the next octet with the caret at its end so typing
                        // continues there.
                        secondIpEt.setFocusable(true);
                        secondIpEt.requestFocus();//请求焦点
                        secondIpEt.setSelection(secondIpEt.length());
                    } else {
                        firstIP = s.toString().trim();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed around setText because setText fires the watchers again;
                // without this, writing the value back would re-enter this watcher.
                firstIpEt.removeTextChangedListener(this);
                firstIpEt.setText(firstIP);
                firstIpEt.setSelection(firstIpEt.length());
                firstIpEt.addTextChangedListener(this);
            }
        });
        secondIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    secondIP = "";
                    return;
                } else {
                    // Same rule as the first field, moving focus to the third octet.
                    if (s.length() > 2 || s.toString().trim().contains(".")) {
                        secondIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                        if (secondIP.isEmpty()) {
                            return;
                        }
                        thirdIpEt.setFocusable(true);
                        thirdIpEt.requestFocus();//请求焦点
                        thirdIpEt.setSelection(thirdIpEt.length());
                    } else {
                        secondIP = s.toString().trim();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the cleaned octet back with this watcher detached, as in the first field.
                secondIpEt.removeTextChangedListener(this);
                secondIpEt.setText(secondIP);
                secondIpEt.setSelection(secondIP.length());
                secondIpEt.addTextChangedListener(this);
            }
        });
        thirdIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    thirdIP = "";
                    return;
                } else {
                    // Same rule as the first field, moving focus to the fourth octet.
                    if (s.length() > 2 || s.toString().trim().contains(".")) {
                        thirdIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                        if (thirdIP.isEmpty()) {
                            return;
                        }
                        fourthIpEt.setFocusable(true);
                        fourthIpEt.requestFocus();//请求焦点
                        fourthIpEt.setSelection(fourthIpEt.length());
                    } else {
                        thirdIP = s.toString().trim();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                thirdIpEt.removeTextChangedListener(this);
                thirdIpEt.setText(thirdIP);
                thirdIpEt.setSelection(thirdIP.length());
                thirdIpEt.addTextChangedListener(this);
            }
        });
        fourthIpEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().equals(".")) {
                    fourthIP = "";
                    return;
                } else {
                    // The last octet is clamped the same way, but there is no next field, so focus
                    // stays.
                    if (s.length() > 2 || s.toString().trim().contains(".")) {
                        fourthIP = ModifiyIpDialog.clampIpPart(s.toString().trim().replace(".", ""));
                        if (fourthIP.isEmpty()) {
                            return;
                        }
                    } else {
                        fourthIP = s.toString().trim();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the cleaned last octet back with this watcher detached.
                fourthIpEt.removeTextChangedListener(this);
                fourthIpEt.setText(fourthIP);
                fourthIpEt.setSelection(fourthIP.length());
                fourthIpEt.addTextChangedListener(this);
            }
        });
    }


    private void initData() {
        // A null or empty ipContent leaves the fields as they are.
        if (TextUtils.isEmpty(ipContent)) {
            return;
        }
        String[] strings = ipContent.split("\\.");
        // Anything that does not split into four parts, such as "10.0.1", is ignored; otherwise
        // each part goes into its field and focus goes to the first field.
        if (strings.length == 4) {
            firstIpEt.setText("" + strings[0]);
            secondIpEt.setText("" + strings[1]);
            thirdIpEt.setText("" + strings[2]);
            fourthIpEt.setText("" + strings[3]);
            firstIpEt.setFocusable(true);
            firstIpEt.requestFocus();
            firstIpEt.setSelection(firstIpEt.length());
        }
    }

    public void setIpContent(String ipContent) {
        this.ipContent = ipContent;
        // Writes into the views found in initView, so it only has an effect once the dialog has
        // been created; after setListener, each setText passes through the octet watchers.
        initData();

    }

    /**
     * Returns "a.b.c.d", or "" when any field is empty or any octet is above 255 or not a
     * number. Toasts only when isNeedToast is true. It re-reads all four fields and overwrites
     * the octets held by the watchers.
     */
    public String getText(boolean isNeedToast) {
        firstIP = "" + firstIpEt.getText().toString().trim();
        secondIP = "" + secondIpEt.getText().toString().trim();
        thirdIP = "" + thirdIpEt.getText().toString().trim();
        fourthIP = "" + fourthIpEt.getText().toString().trim();
        // Any empty field makes the whole address empty, with the "enter a complete IP" toast when
        // requested.
        if (TextUtils.isEmpty(firstIP) || TextUtils.isEmpty(secondIP) || TextUtils.isEmpty(thirdIP) || TextUtils.isEmpty(fourthIP)) {
            if (isNeedToast) {
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_wan_zheng_de_ip), Toast.LENGTH_LONG).show();
            }
            return "";
        }
        // An octet that fails ModifiyIpDialog.isPartInRange also yields "", with a separate toast.
        if (!ModifiyIpDialog.isPartInRange(firstIP) || !ModifiyIpDialog.isPartInRange(secondIP)
                || !ModifiyIpDialog.isPartInRange(thirdIP) || !ModifiyIpDialog.isPartInRange(fourthIP)) {
            if (isNeedToast) {
                Toast.makeText(mContext, I18nUtils.getString(R.string.qing_shu_ru_he_fa_de_ipdi_zhi), Toast.LENGTH_LONG).show();
            }
            return "";
        }
        return firstIP + "." + secondIP + "." + thirdIP + "." + fourthIP;
    }


    protected void initView() {

        firstIpEt = findViewById(R.id.firstIpEt);
        secondIpEt = findViewById(R.id.secondIpEt);
        thirdIpEt = findViewById(R.id.thirdIpEt);
        fourthIpEt = findViewById(R.id.fourthIpEt);
        titleTv = findViewById(R.id.titleTv);
        scanIpTv = findViewById(R.id.scanIpTv);
        submitBtn = findViewById(R.id.submitBtn);
        deviceIdTv = findViewById(R.id.deviceIdTv);
        cancelBtn = findViewById(R.id.cancelBtn);
        ipListView = findViewById(R.id.ipListView);
        // The adapter keeps deviceList, so the scan only needs to mutate the list and call
        // notifyDataSetChanged.
        ipListView.setAdapter(adapter = new IpAdapter(mContext));
        adapter.setList(deviceList);
        ipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips rapid repeat taps so one tap does not start two connection attempts.
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                Device device = deviceList.get(position);
                connectServer(device.ip);
            }
        });
        try {
            // Any failure while reading the local IP is printed, and the label is left as it was.
            deviceIdTv.setText(I18nUtils.getString(R.string.ben_ji_ip_b) + AppInfoUtils.getIPAddress(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }

        scanIpTv.setVisibility(View.VISIBLE);
        submitBtn.setText(I18nUtils.getString(R.string.connect));
        titleTv.setText(I18nUtils.getString(R.string.lian_jie_zhu_shou_yin_ji));

        //安卓 5.0  新增手机网络监听
        ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            request = new NetworkRequest.Builder()
                    .build();
            // Registered at creation, with the flag set, so the first onStart does not add a
            // second registration.
            mConnectivityManager.registerNetworkCallback(request, networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    super.onAvailable(network);
                    // Network callbacks may arrive off the UI thread, so the label update is
                    // posted to deviceIdTv to run on the main thread.
                    deviceIdTv.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mContext != null) {
                                    deviceIdTv.setText(I18nUtils.getString(R.string.ben_ji_ip_b) + AppInfoUtils.getIPAddress(mContext));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

                @Override
                public void onUnavailable() {
                    super.onUnavailable();
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);

                }
            });
            isNetworkCallbackRegistered = true;
        }


    }

    public interface OnBtnClickListener {
        void onScan(ConnectServerDialog dialog);

        void onClose(ConnectServerDialog dialog, boolean isSuccess);
    }

    public ConnectServerDialog setListener(OnBtnClickListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 开始搜索服务端IP
     */
    private void scanLocalServer() {
        // Ignores the request while a scan is in progress.
        if (isScan) {
            return;
        }
        isScan = true;
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.sou_suo_ju_yu_wang_zhu_shou_yin_ji), false);
        deviceList.clear();
        // Bridges LanScanner's listener into an Observable, with each onFound emitted as an item
        // and onFinished completing the stream.
        Observable.create(new ObservableOnSubscribe<Device>() {
            @Override
            public void subscribe(ObservableEmitter<Device> e) throws Exception {
                LanScanner.getInstance().scanServer(new LanScanner.OnScanListener() {
                    @Override
                    public void onFound(Device device) {
                        e.onNext(device);
                    }

                    @Override
                    public void onFinished() {
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Device>() {
            @Override
            public void onSubscribe(Disposable d) {
                deviceList.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(Device device) {
                deviceList.add(device);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On error the progress dialog is dismissed and isScan is reset, so the user can
                // scan again.
                AppInfoUtils.toast(I18nUtils.getString(R.string.wei_sou_suo_dao_ben_di_zhu_shou_yin_ji_dqing_que_ren_zhu_shou_yin_ji_shi_fou_kai_qi_gwang_duan));
                ActivityManager.getInstance().dismissDialog();
                isScan = false;
            }

            @Override
            public void onComplete() {
                // A scan that finds nothing shows the "no local server found" toast; in every case
                // the progress dialog is dismissed and scanning is allowed again.
                if (deviceList.isEmpty()) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.wei_sou_suo_dao_ben_di_zhu_shou_yin_ji_dqing_que_ren_zhu_shou_yin_ji_shi_fou_kai_qi_gwang_duan));
                }
                ActivityManager.getInstance().dismissDialog();
                isScan = false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                dismiss();
                break;
            case R.id.scanIpTv:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                scanLocalServer();
                break;
            case R.id.submitBtn:
                // getText(true) has already shown the reason toast when the address is empty or
                // invalid, so this branch just stops.
                String ip = getText(true);
                if (TextUtils.isEmpty(ip)) {
                    return;
                }
                connectServer(ip);
                break;

        }
    }

    @Override
    public void show() {
        // Showing is skipped without a context, and any exception from super.show() is printed
        // instead of thrown.
        if (mContext == null) {
            return;
        }
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 连接服务端
     */
    private void connectServer(String ip) {
        // Shows a progress dialog, asks DataManager to test the server at ip, and handles the
        // result in the callback.
        ActivityManager.getInstance().showDialog(I18nUtils.getString(R.string.connecting), false);

        DataManager.getInstance().offlineTestStateWithIp(ip, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    if (status.obj instanceof OfflineSeverInfoModel) {
                        // A server whose info reports offline disabled sets "在线" as the pay mode;
                        // otherwise "离线" is set.
                        boolean isEnableOffline = ((OfflineSeverInfoModel) status.obj).isEnableOffline();
                        if (!isEnableOffline) {
                            SharedPreferencesUtil.put("order_pay_model", "在线");
                        } else {
                            SharedPreferencesUtil.put("order_pay_model", "离线");
                        }
                    } else {
                        // A successful reply without an OfflineSeverInfoModel is treated as
                        // offline mode.
                        SharedPreferencesUtil.put("order_pay_model", "离线");
                    }
                    // The address is saved before OfflineUtils.initOffline() runs.
                    SharedPreferencesUtil.put("offline_server", ip);

                    OfflineUtils.initOffline();
                    // Both the progress dialog and this dialog close one second after a successful
                    // connection.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ActivityManager.getInstance().dismissDialog();
                            ConnectServerDialog.this.dismiss();
                        }
                    }, 1000);

                } else {
                    // On failure only the progress dialog closes, so the user can correct the
                    // address or pick another device.
                    AppInfoUtils.toast(I18nUtils.getString(R.string.lian_jie_shi_bai_dqing_que_ren_zhu_shou_yin_ji_shi_fou_kai_qi_gwang_duan));
                    ActivityManager.getInstance().dismissDialog();
                }
            }
        });
    }
}
