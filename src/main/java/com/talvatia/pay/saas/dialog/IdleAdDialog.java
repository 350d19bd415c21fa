package com.talvatia.pay.saas.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ImageNetAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Idle advertising dialog.
 * <p>
 * <ul>
 * <li>Singleton — at most one instance is alive at a time.</li>
 * <li>{@link #dismiss()} ensures the last instance is always released;
 * callers only need to call {@code dismiss()} and it covers the rest.</li>
 * </ul>
 * <p>
 * Typical usage:
 * <pre>
 * // Show ad
 * IdleAdDialog.show(context, imageUrls, onDismiss, onAdClick);
 *
 * // Dismiss (safe, no-op if never shown)
 * IdleAdDialog.dismissInstance();
 * </pre>
 */
public class IdleAdDialog extends BaseDialog {

    /**
     * Click callback — fired when user taps the ad banner.
     */
    public interface OnIdleAdClickListener {
        void onIdleAdClick();
    }

    /**
     * Holds the one live dialog. It is cleared by dismissInstance and by dismiss when it still
     * points at the dismissed dialog.
     */
    private static IdleAdDialog sInstance;

    private Runnable onDialogDismissListener;
    private Runnable onAdClickListener;

    private IdleAdDialog(@NonNull Context context) {
        super(context);
    }

    // ---------------------------------------------------------------
    //  Static entry points
    // ---------------------------------------------------------------

    /**
     * 显示空闲广告弹窗（无关闭回调、无点击回调）。
     *
     * @param context   宿主上下文；为 LifecycleOwner 时用于绑定 Banner 生命周期
     * @param imageUrls 广告图片链接列表
     */
    public static void show(@NonNull Context context,
                            @NonNull List<String> imageUrls) {
        show(context, imageUrls, null);
    }

    /**
     * 显示空闲广告弹窗（无点击回调）。
     *
     * @param context           宿主上下文；为 LifecycleOwner 时用于绑定 Banner 生命周期
     * @param imageUrls         广告图片链接列表
     * @param onDialogDismiss    弹窗消失时回调（关闭或点击都会触发）
     */
    public static void show(@NonNull Context context,
                            @NonNull List<String> imageUrls,
                            Runnable onDialogDismiss) {
        show(context, imageUrls, onDialogDismiss, null);
    }

    /**
     * 显示空闲广告弹窗（完整回调）。
     *
     * @param context            宿主上下文；为 LifecycleOwner 时用于绑定 Banner 生命周期
     * @param imageUrls          广告图片链接列表
     * @param onDialogDismiss    弹窗消失时回调（关闭或点击都会触发）
     * @param onAdClick          广告点击回调
     */
    public static void show(@NonNull Context context,
                            @NonNull List<String> imageUrls,
                            Runnable onDialogDismiss,
                            Runnable onAdClick) {
        if (context == null) return;
        if (imageUrls == null || imageUrls.isEmpty()) return;
        // A show call while a dialog is visible is ignored, so the first caller's callbacks stay
        // in place.
        if (sInstance != null && sInstance.isShowing()) return;

        try {
            sInstance = new IdleAdDialog(context);
            sInstance.onDialogDismissListener = onDialogDismiss;
            sInstance.onAdClickListener = onAdClick;
            sInstance.setCancelable(true);
            Window window = sInstance.getWindow();
            if (window != null) {
                window.setType(WindowManager.LayoutParams.TYPE_APPLICATION);
            }
            // show() must come first: onCreate, and with it setContentView, runs on the first
            // show. Before that, findViewById in setupBanner would find no banner.
            sInstance.show();
            sInstance.setupBanner(imageUrls);
        } catch (Exception e) {
            // Any failure is only printed. sInstance may then point at a dialog that is not
            // showing, and the next show call replaces it.
            e.printStackTrace();
        }
    }

    /**
     * 关闭当前正在显示的空闲广告弹窗。
     * 无论是通过 {@link #show(Context, List)} 打开的没有回调的实例，
     * 还是带回调的实例，都可以用这个方法关闭。
     */
    public static void dismissInstance() {
        if (sInstance != null) {
            sInstance.dismiss();
        }
        sInstance = null;
    }

    /**
     * 查询当前是否有空闲广告弹窗正在展示。
     *
     * @return {@code true} 弹窗可见
     */
    public static boolean isVisible() {
        return sInstance != null && sInstance.isShowing();
    }

    // ---------------------------------------------------------------
    //  BaseDialog lifecycle
    // ---------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_idle_ad);
        setCanceledOnTouchOutside(false);

        View closeIv = findViewById(R.id.idleAdCloseIv);
        if (closeIv != null) {
            closeIv.setOnClickListener(v -> safeDismissIfShowing());
        }

        View rootView = findViewById(R.id.idleAdRootView);
        if (rootView != null) {
            rootView.setOnClickListener(v -> handleAdClick());
        }
    }

    @Override
    public void dismiss() {
        // The callback is read before the finally block clears the field. It runs once, and later
        // dismiss calls find it null.
        Runnable cb = onDialogDismissListener;
        try {
            // Skipping super.dismiss when not showing avoids dismissing twice.
            // IllegalArgumentException is the case where the window is already detached.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (IllegalArgumentException e) {
            XLog.w("IdleAdDialog dismiss ignored: view not attached to window manager");
        } catch (Exception e) {
            XLog.e("IdleAdDialog dismiss error", e);
        } finally {
            onDialogDismissListener = null;
            onAdClickListener = null;
            // Only clears the static field when it still refers to this dialog, so an older dialog
            // being dismissed cannot drop a newer one.
            if (sInstance == this) {
                sInstance = null;
            }
            // Runs in finally, so the dismiss callback fires even when super.dismiss threw.
            if (cb != null) cb.run();
        }
    }

    // ---------------------------------------------------------------
    //  Banner setup
    // ---------------------------------------------------------------

    /**
     * Sets up the banner carousel loading images
     * from the given URL list via {@link ImageNetAdapter}.
     */
    private void setupBanner(@NonNull List<String> imageUrls) {
        Banner banner = findViewById(R.id.idleAdBanner);
        if (banner == null) return;

        // 有多张图且后台开启轮播时才自动切换
        banner.isAutoLoop(SSAppConfig.getAdvertisingConfig().openAdvertisingCarousel && imageUrls.size() > 1);
        banner.setLoopTime(getAdLoopTimeMs());

        if (getContext() instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) getContext());
        }

        banner.setAdapter(new ImageNetAdapter(imageUrls, banner.getWidth(), banner.getHeight()));
        banner.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int position) {
                handleAdClick();
            }
        });
        // Taps on a banner item, the banner view and the root view all go through handleAdClick.
        banner.setOnClickListener(v -> handleAdClick());
    }


    /**
     * The configured interval is in seconds. For example, "5" gives 5000 ms, while a null,
     * non-numeric, zero or negative value gives 3000 ms.
     */
    private long getAdLoopTimeMs() {
        try {
            long seconds = Long.parseLong(SSAppConfig.getAdvertisingConfig().advertisingCarouselInterval);
            if (seconds > 0) {
                return seconds * 1000L;
            }
        } catch (Exception ignored) {
        }
        return 3000L;
    }

    // ---------------------------------------------------------------
    //  Internal click + dismiss helpers
    // ---------------------------------------------------------------

    private void handleAdClick() {
        // With no click callback, tapping the ad does nothing and the dialog stays open. The
        // callback is read first because dismiss clears the field.
        Runnable cb = onAdClickListener;
        if (cb == null) return;
        // Dismissing first means the dismiss callback runs before the click callback.
        safeDismissIfShowing();
        cb.run();
    }

    private void safeDismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }
}
