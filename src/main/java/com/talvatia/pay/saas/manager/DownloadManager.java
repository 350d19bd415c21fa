/*
 * Wraps the FileDownloader library in a single shared manager that queues file downloads and
 * reports their results to one registered listener. init must run first, because it sets up
 * FileDownloader and builds the queue set bound to downloadListener. addDownload records a
 * DownloadBean under its id, builds a task tagged with that id and starts the queue. The callbacks
 * look the bean up by that tag, forward start, progress and end events, and drop the entry on
 * completion, error or pause. addDownloadBean builds a bean from a url, file name and directory
 * and hands it to addDownload.
 */
package com.talvatia.pay.saas.manager;

import android.content.Context;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.listener.OnDownloadListener;
import com.talvatia.pay.saas.utils.FileUtils;
import com.talvatia.pay.translate.I18nUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.LinkedHashMap;

public class DownloadManager {
    private static final String TAG = "DownloadManager";
    /**
     * Created eagerly when the class loads, so getInstance needs no null check or locking.
     */
    private static DownloadManager instance = new DownloadManager();
    /**
     * Keyed by downloadId and kept in insertion order. An entry lives from addDownload until its
     * completed, error or paused callback, and while present it blocks re-adding the same id.
     */
    private LinkedHashMap<String, DownloadBean> downloadList = new LinkedHashMap();
    /**
     * Stays null until init, so start and addDownload throw NullPointerException if called before
     * init.
     */
    private FileDownloadQueueSet queueSet;
    /**
     * Holds one listener; a new setter call replaces the old one, and while it is null the
     * callbacks only log and update downloadList.
     */
    private OnDownloadListener onDownloadListener;

    public static DownloadManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        FileDownloader.setup(context);
        queueSet = new FileDownloadQueueSet(downloadListener);
        // 失败重试次数
        queueSet.setAutoRetryTimes(0);
        //  已存在的文件不强制重新下载
        queueSet.setForceReDownload(false);
        //  每隔600回调一次进度
        queueSet.setCallbackProgressMinInterval(600);
    }

    /**
     * 退出时调用
     */
    public void exit() {
        try {
            FileDownloader.getImpl().unBindService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载
     */
    public void start() {
        queueSet.start();
    }

    /**
     * 停止下载
     */
    public void stop() {
        // Pauses every FileDownloader task, not only this queue's. The paused callback removes
        // paused ids from downloadList, so they can be re-added.
        FileDownloader.getImpl().pauseAll();
    }

    /**
     * 清空下载
     */
    public void clear() {
        FileDownloader.getImpl().clearAllTaskData();
    }

    /**
     * 添加下载
     */
    public void addDownload(DownloadBean downloadBean) {
        //已在下载列表中的任务不再重复添加
        if (downloadList.containsKey(downloadBean.downloadId)) {
            return;
        }

        // The entry is stored before the task exists, so any callback for this tag can already
        // find the bean.
        downloadList.put(downloadBean.downloadId, downloadBean);
        //创建下载任务
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(downloadBean.url)
                .setPath(downloadBean.getSavePath())
                .setForceReDownload(true)
                .setTag(downloadBean.downloadId);
        // Each add queues the task in sequential mode and starts the queue at once.
        queueSet.downloadSequentially(task);
        queueSet.start();
    }

    private FileDownloadListener downloadListener = new FileDownloadListener() {
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            if (onDownloadListener != null) {
                // The tag is the downloadId set in addDownload, so the lookup returns the bean
                // that was added.
                onDownloadListener.onDownloadStart(downloadList.get(task.getTag()));
            }
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            if (onDownloadListener != null) {
                // Total comes before the bytes so far, so for a 1000-byte file half done the
                // listener gets (bean, 1000, 500).
                onDownloadListener.onDownloadProgress(downloadList.get(task.getTag()), totalBytes, soFarBytes);
            }
        }

        @Override
        protected void blockComplete(BaseDownloadTask task) {
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadEnd(downloadList.get(task.getTag()), true, I18nUtils.getString(R.string.xia_zai_cheng_gong));
            }
            XLog.i(task.getTag() + " " + task.getUrl() + " 下载成功 ");
            // Removal happens after the listener is told, so the listener still receives the bean,
            // and the same id can then be added again.
            downloadList.remove(task.getTag());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // A pause tells the listener nothing; it only frees the id.
            downloadList.remove(task.getTag());
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            if (onDownloadListener != null) {
                // The message is the localized failure text followed by the exception's message.
                onDownloadListener.onDownloadEnd(downloadList.get(task.getTag()), false, I18nUtils.getString(R.string.xia_zai_shi_bai_iyuan_yin_b) + e.getMessage());
            }
            XLog.e(task.getUrl() + " 下载失败!", e);
            downloadList.remove(task.getTag());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        @Override
        protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {
        }
    };

    /**
     * 设置下载的回调
     */
    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * Describes one download: its id, source url, target directory and optional file name.
     */
    public static class DownloadBean {
        private String downloadId;// 下载Id
        private String url;// 下载路径
        private String dirPath;// 保存位置
        private String fileName;

        public DownloadBean() {
            // The id is the current time in milliseconds, so two beans made in the same
            // millisecond share an id and addDownload skips the second.
            downloadId = System.currentTimeMillis() + "";
        }

        public DownloadBean(String downloadId, String url, String dirPath) {
            this.downloadId = downloadId;
            this.url = url;
            this.dirPath = dirPath;
        }

        public DownloadBean(String downloadId, String url, String dirPath, String fileName) {
            this.downloadId = downloadId;
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setDirPath(String dirPath) {
            this.dirPath = dirPath;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getDownloadId() {
            return downloadId;
        }

        public void setDownloadId(String downloadId) {
            this.downloadId = downloadId;
        }

        public String getUrl() {
            return url;
        }

        public String getDirPath() {
            return dirPath;
        }

        public String getFileName() {
            return fileName;
        }

        /**
         * 返回文件路径
         */
        public String getSavePath() {
            // A missing name is derived from the url once and stored, so later calls return the
            // same path; dirPath "/data/img" with fileName "a.png" gives "/data/img/a.png".
            if (fileName == null) {
                fileName = FileUtils.getFileName(url);
            }
            return this.dirPath + File.separator + fileName;
        }
    }

    /**
     * 添加图片下载
     */
    public void addDownloadBean(String url, String fileName, String savePath) {
        // FileUtils paths are set up on demand when shopPicParent has not been initialized yet.
        if (FileUtils.shopPicParent == null) {
            FileUtils.initFilePath();
        }
        XLog.d(TAG + "下载开始 url=" + url + " fileName=" + fileName + " savePath=" + savePath);
        // Both url and savePath must be non-empty; otherwise the request is only logged and
        // dropped.
        if (url != null && url.length() >= 1 && savePath != null && savePath.length() >= 1) {
            // Any file already at the target is deleted before queueing, so the download writes a
            // fresh copy.
            FileUtils.deleteFile(new File(savePath, fileName));
            DownloadBean bean = new DownloadBean();
            // The file name doubles as the id, so a second request for the same name while the
            // first is pending is ignored by addDownload.
            bean.setDownloadId(fileName);
            bean.setUrl(url);
            bean.setFileName(fileName);
            bean.setDirPath(savePath);
            addDownload(bean);
        } else {
            XLog.d(TAG + " 下载的信息为空,终止下载请求");
        }
    }

}
