/*
 * Runs in-app updates: asks the server whether a newer version exists, shows an update dialog,
 * downloads the APK through DownloadManager into a fixed folder and starts the system installer.
 * checkAppVersion either defers to an app market or requests version info; checkAppVersionModel
 * keeps the result, and switchAlertNewVerison chooses the dialog by updateType. The download side
 * calls apkInitADownload, apkDownloadProgress and apkDownloadDone in that order, and all three
 * share progressDialog. A successful download sets downloadSuccess, so a later confirm installs
 * the existing file instead of downloading again. OnApkUpdateListener hears whether a new version
 * exists and when the user cancels.
 */
package com.talvatia.pay.saas.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.talvatia.pay.device.SSDeviceManager;
import com.talvatia.pay.dialog.ProgressDialog;
import com.talvatia.pay.http.HttpParams;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.UpdateApkDialog;
import com.talvatia.pay.saas.http.HttpUtils;
import com.talvatia.pay.saas.model.AppVersionModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.DateUtil;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.translate.I18nUtils;

import java.io.File;
import java.util.List;

public class ApkUpdateManager {

    private static final String BASE_PATH = "/sdcard/talvatia/apk/";
    private static ApkUpdateManager instance = new ApkUpdateManager();
    /**
     * Set by setAlertActivity; when null, getActivity falls back to ActivityManager's current
     * activity.
     */
    private Activity activity;
    public static ApkUpdateManager getInstance() {
        return instance;
    }
    private ApkUpdateManager() {}
    public void setAlertActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity == null ? ActivityManager.getInstance().getCurrentActivity() : activity;
    }

    // 版本检查请求参数
    public HttpParams getParams() {
        // The current time doubles as randomStr, so each request is signed over a different value.
        long tempMill = System.currentTimeMillis();
        HttpParams httpParams = HttpUtils.getHttpParams();
        // Cleared first so entries from an earlier use of the returned object do not go into this
        // request.
        httpParams.clear();
        httpParams.enableSign = false;
        httpParams.putSignParam("appSn", LMAppConfig.padAppSn);
        httpParams.putSignParam("randomStr", tempMill + "");
        // The sign covers only the two putSignParam entries, since the plain entries below are
        // added after it is calculated.
        httpParams.calcMd5Sign("YOUR_SIGN_KEY");
        httpParams.put("systemType", "Android");
        httpParams.put("version", LMAppConfig.appVersion);
        httpParams.put("appType", LMAppConfig.getAppTypeParam());
        CustomApplicaiton.applicaiton.getPackageName();
        httpParams.put("versionType", "01");
        return httpParams;
    }

    // 获取生产厂商
    public static String getDeviceProducer() {
        // "99" stays for an empty or unmatched company name.
        String type = "99";
        String company = SSDeviceManager.DEVICE_COMPANY;
        if (!TextUtils.isEmpty(company)) {
            switch (company) {
                case "LANDI":
                    type = "00";
                    break;
                case "SUNMI":
                    type = "01";
                    break;
                case "TZH":
                    type = "02";
                    break;
                case "NEOSTRA":
                    type = "03";
                    break;
            }
        }
        // This check runs after the switch and wins over it, so a company that is both matched
        // above and in FY_MARKET_LIST still gets "04".
        if (SSDeviceManager.FY_MARKET_LIST.contains(company)) {
            type = "04";
        }
        return type;
    }

    /** 检测应用版本更新
     * @param openMark 先尝试打开应用市场
     */
    public void checkAppVersion(boolean openMark) {
        // With openMark, a successful market launch ends here and a failed one falls through to
        // the server check; without it, devices that support a market never query the server.
        if (openMark) {
            if (AppInfoUtils.openAppMarket(getActivity(), "", false)) return;
        } else {
            // 支持应用市场的设备只通过应用市场更新
            if (AppInfoUtils.isSupportMarket()) return;
        }
        DataManager.getInstance().appVerisonUpdate(true,
            new OnDataListener<AppVersionModel>() {
                @Override
                public void callBack(HttpStatus<AppVersionModel> status) {
                    // Only a successful query saves the current date under "checkUpdateTag"; a
                    // failure tells the listener there is no new version and toasts the server
                    // message.
                    if (status.success) {
                        AppVersionModel obj = status.obj;
                        checkAppVersionModel(true, obj);
                        SharedPreferencesUtil.put("checkUpdateTag", DateUtil.getCurrentDate());
                    } else {
                        if (onApkUpdateListener != null) {
                            onApkUpdateListener.onNewVersion(false);
                        }
                        AppInfoUtils.toast(status.msg);
                    }
                }
            });
    }

    /** 实际版本更新 */
    private void checkAppVersionModel(boolean isForce, AppVersionModel appVersionModel) {
        // A null model or one not marked for update tells the listener there is no new version;
        // the up-to-date toast needs both a model and isForce.
        if (appVersionModel == null || !appVersionModel.isUpdateVersion()) {
            if (onApkUpdateListener != null) {
                onApkUpdateListener.onNewVersion(false);
            }
            if (appVersionModel != null && isForce) {
                AppInfoUtils.toast(
                    I18nUtils.getString(R.string.dang_qian_yi_jing_shi_zui_xin_ban_ben_i));
            }
            return;
        }
        if (onApkUpdateListener != null) {
            onApkUpdateListener.onNewVersion(true);
        }
        // Kept for the dialog, download and install steps, which all read it.
        this.appVersionModel = appVersionModel;
        switchAlertNewVerison();
    }

    private void switchAlertNewVerison() {
        // "01" shows a non-forced dialog; "02" shows a forced one and passes downloadSuccess as
        // isCanCancel; any other value shows nothing.
        switch (this.appVersionModel.updateType) {
            case "01":
                showNewVersionDialog(false, false);
                break;
            case "02":
                showNewVersionDialog(true, downloadSuccess);
                break;
        }
    }

    private AppVersionModel appVersionModel;

    private void showNewVersionDialog(boolean isForcedFlag, boolean isCanCancel) {
        UpdateApkDialog updateApkDialog = new UpdateApkDialog(getActivity());
        updateApkDialog.setForce(isForcedFlag);
        updateApkDialog.setVersionName(appVersionModel.versionName);
        updateApkDialog.setUpdateDesc(appVersionModel.remark);
        updateApkDialog.setListener(new UpdateApkDialog.CallBackListener() {
            @Override
            public void conFirmUpdate() {
                startDownloadNewVersion();
            }

            @Override
            public void cancelUpdate() {
                if (onApkUpdateListener != null) {
                    onApkUpdateListener.onIgnoreVersion();
                }
            }
        });
        updateApkDialog.show();
    }

    public void startDownloadNewVersion() {
        // When the version is not marked for APK install, the app exits instead of downloading.
        if (appVersionModel.isApkInstall()) {
            DownloadManager.DownloadBean downloadBean = new DownloadManager.DownloadBean();
            downloadBean.setDownloadId("fyPadVersion2018");
            downloadBean.setUrl(appVersionModel.versionUrl);
            // The file is named after checkCode, so each version gets its own file under
            // BASE_PATH.
            downloadBean.setFileName(appVersionModel.checkCode + ".apk");
            downloadBean.setDirPath(BASE_PATH);
            // 已下载成功且文件存在时直接安装
            if (downloadSuccess) {
                String path = downloadBean.getDirPath() + File.separator
                    + downloadBean.getFileName();
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    installApk(path);
                    return;
                }
            }
            // Otherwise any file at the save path is deleted, a new download is queued and the
            // flag is reset until apkDownloadDone reports success.
            FileUtils.deleteFile(downloadBean.getSavePath());
            DownloadManager.getInstance().addDownload(downloadBean);
            downloadSuccess = false;
        } else {
            ActivityManager.getInstance().exitApp();
        }
    }

    public void installApk(final String outFile) {
        File apkFile = new File(outFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On Android 7.0 and later, file URIs cannot be shared with other apps, so a FileProvider
        // content URI with a read grant is used; older systems take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri =
                FileProvider.getUriForFile(CustomApplicaiton.applicaiton, CustomApplicaiton.applicaiton.getPackageName() + ".fileProvider", apkFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile),
                "application/vnd.android.package-archive");
        }
        List<ResolveInfo> resolveInfoList =
            CustomApplicaiton.applicaiton.getPackageManager().queryIntentActivities(intent, 0);
        // The installer is started only if some activity can handle the intent; otherwise nothing
        // is launched.
        if (resolveInfoList.size() > 0) {
            CustomApplicaiton.applicaiton.startActivity(intent);
        }
        // The update dialog is shown again after the installer starts, and by then downloadSuccess
        // is true, so the "02" dialog gets true for isCanCancel.
        switchAlertNewVerison();
    }

    private boolean downloadSuccess = false;
    private ProgressDialog progressDialog;

    public void apkInitADownload() {
        // A dialog from an earlier download is closed first, and any error while closing is
        // ignored.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception ex) {
            }
        }
        progressDialog = new ProgressDialog(getActivity(), R.style.Dialog);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.getTitleTv().setText(
            I18nUtils.getString(R.string.xin_ban_ben_sheng_ji) + "（" + appVersionModel.versionName + "）"
        );
        progressDialog.getMsgTv().setText(I18nUtils.getString(R.string.zhun_bei_geng_xin_ban_ben));
        progressDialog.getProgressBar().setMax(100);
        progressDialog.getProgressBar().setProgress(0);
    }

    public void apkDownloadProgress(long total, long progress) {
        // Requires apkInitADownload to have run; for example, 500000 of 2000000 bytes gives 0.25 ×
        // 100 = 25, while a total of 0 gives NaN (0) or Infinity (Integer.MAX_VALUE) after the
        // cast.
        int percent = (int) (progress * 1.0f / (total * 1.0f) * 100);
        progressDialog.getProgressBar().setProgress(percent);
        progressDialog.getMsgTv()
            .setText(I18nUtils.getString(R.string.yi_xia_zai_b) + FileUtils.formetFileSize(progress) +
                " / " + FileUtils.formetFileSize(total));
    }

    public void apkDownloadDone(boolean success, String backMsg, final String outFile) {
        try {
            if (progressDialog != null) progressDialog.dismiss();
            // On failure the message is toasted and the listener is told a new version is still
            // available; downloadSuccess keeps its value.
            if (!success) {
                AppInfoUtils.toast(backMsg);
                if (onApkUpdateListener != null) {
                    onApkUpdateListener.onNewVersion(true);
                }
                return;
            }
            downloadSuccess = true;
            ApkUpdateManager.getInstance().installApk(outFile);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only one listener is kept; setting a new one replaces the old.
     */
    private OnApkUpdateListener onApkUpdateListener;

    public void setOnApkUpdateListener(OnApkUpdateListener onApkUpdateListener) {
        this.onApkUpdateListener = onApkUpdateListener;
    }

    /** 应用更新状态监听 */
    public interface OnApkUpdateListener {
        /** 是否有可更新的新版本 */
        void onNewVersion(boolean hasNew);
        /** 点击取消版本更新 */
        void onIgnoreVersion();
    }
}
