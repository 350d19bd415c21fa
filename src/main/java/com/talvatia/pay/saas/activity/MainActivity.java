/*
 * Runs the ordering pad's home screen: every action button of both layouts goes to one click
 * handler, and mode, language buttons and current table are redrawn on each resume. The current
 * table is kept only as a term id under the preference key mainCurrentDesk; showCurrentDesk
 * resolves it through the local SQLite store into currentDesk, which startOrder and the bind
 * button read. Starting an order sends a non-free table to a server state check, with
 * isProductListEntering blocking repeat taps until resetProductListEnterState clears it;
 * checkChildTableAndEnter offers sub-tables and opens the product list. A minute-tick receiver
 * registered in onResume and removed in onPause keeps the clock current, and the first-use guide
 * shows at most one step per visit. Event bus messages about tables refresh the page, and a logout
 * closes it.
 */
package com.talvatia.pay.saas.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.ImageNetAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.databinding.ActivityMainPadBinding;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.SelectDeskChildListDialog;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.message.LogoutMessage;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.TableAdModel;
import com.talvatia.pay.saas.model.UserModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.LanguageUtils;
import com.talvatia.pay.saas.utils.SharedPreferencesUtil;
import com.talvatia.pay.saas.utils.guide.MainTipsUtils;
import com.talvatia.pay.translate.I18nUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Home screen of the ordering pad: the pad's current table, the service mode, the shop's
 * banner, and the entries to start ordering, the table list, table binding, the service mode,
 * settings, product update and (new style) language.
 */
public class MainActivity extends BaseMainPadActivity {

    /**
     * Bound from mRootView in initViews; every later view access goes through it, so initViews
     * must run before any of them.
     */
    private ActivityMainPadBinding binding;
    /**
     * Set by showCurrentDesk or setCurreentDeskModel; null when no term id is stored or the local
     * store has no table for it.
     */
    private DeskInfoModel currentDesk;
    /** Set while a start-ordering check is running, so a second tap doesn't enter twice. */
    private boolean isProductListEntering;
    /** One guide step per visit of the screen. */
    private boolean guideShown;

    /** Updates the clock each minute while the screen is shown. */
    private final BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on each ACTION_TIME_TICK, which the system sends once a minute and only to
            // receivers registered at run time, as onResume does.
            showTime();
        }
    };

    @Override
    protected void initViews() {
        super.initViews();
        binding = ActivityMainPadBinding.bind(mRootView);
        // Default-row and new-style buttons are paired by id in onClick, and only the row that
        // refreshPage makes visible can be tapped; llTable has no new-style twin, and tvChoiceDesk
        // opens the same table list.
        View[] buttons = {binding.llStart, binding.llJpStart, binding.llTable, binding.llTableBind,
                binding.llJpTableBind, binding.llSelfService, binding.llJpService, binding.llSetting,
                binding.llJpSetting, binding.llUpdateProduct, binding.llJpUpdateProduct, binding.tvChoiceDesk,
                binding.llJpLangCn, binding.llJpLangEn, binding.llJpLangJa};
        for (View view : buttons) {
            view.setOnClickListener(this);
        }
    }

    @Override
    protected void initPageData() {
        super.initPageData();
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        // With no logged-in user the shop name is empty and initBanner falls back to the default
        // banner.
        tvShopName.setText(userModel == null ? "" : userModel.getShopName());
        initBanner(userModel);
        refreshPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // refreshPage runs again on every resume, so a mode, language or table changed on another
        // screen shows when the user returns.
        refreshPage();
        showTime();
        // RECEIVER_NOT_EXPORTED exists only from API 33 (TIRAMISU), so older versions use the
        // overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }

    private void showTime() {
        Date now = new Date();
        // New formatters on each call, in the default locale, so the weekday name follows it; HH
        // gives a 24-hour clock.
        binding.tvTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
        binding.tvDateWeek.setText(new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(now));
    }

    /** Action row (default or new style), service mode, current table and the guide. */
    private void refreshPage() {
        // SettingConst.IS_NEW_UI makes exactly one of the two action rows visible.
        binding.llJpActionContainer.setVisibility(SettingConst.IS_NEW_UI ? View.VISIBLE : View.GONE);
        binding.llDefaultActionContainer.setVisibility(SettingConst.IS_NEW_UI ? View.GONE : View.VISIBLE);
        String model = I18nUtils.getString(LMAppConfig.isCustomerOrder() ? R.string.zi_zhu_mo_shi : R.string.fu_wu_yuan_mo_shi);
        binding.tvServiceModel.setText(model);
        binding.tvJpServiceModel.setText(model);
        List<I18nUtils.LanguageConfigItem> languages = LanguageUtils.getMainLanguageList();
        // An empty language list shows all three buttons; otherwise only listed languages show, so
        // a list holding only EN leaves just llJpLangEn visible.
        binding.llJpLangCn.setVisibility(languages.isEmpty() || languages.contains(I18nUtils.LanguageConfigItem.CN) ? View.VISIBLE : View.GONE);
        binding.llJpLangEn.setVisibility(languages.isEmpty() || languages.contains(I18nUtils.LanguageConfigItem.EN) ? View.VISIBLE : View.GONE);
        binding.llJpLangJa.setVisibility(languages.isEmpty() || languages.contains(I18nUtils.LanguageConfigItem.JP) ? View.VISIBLE : View.GONE);
        showCurrentDesk();
    }

    private void initBanner(UserModel userModel) {
        List<TableAdModel> ads = new ArrayList<>();
        if (userModel != null && userModel.getTabletAdvertList() != null) {
            for (TableAdModel ad : userModel.getTabletAdvertList()) {
                // Only home-type ads that have a picture URL become banner pages.
                if (TableAdModel.TYPE_HOME.equals(ad.advertType) && !TextUtils.isEmpty(ad.advertPicture)) {
                    ads.add(ad);
                }
            }
        }
        // Sorting happens before the URLs are taken, so the pages follow TableAdSortComparator's
        // order.
        Collections.sort(ads, new TableAdSortComparator());
        List<String> urls = new ArrayList<>();
        for (TableAdModel ad : ads) {
            urls.add(ad.advertPicture);
        }
        // With no usable image the default banner shows in place of the carousel, and no adapter
        // is set.
        binding.rlDefaultBanner.setVisibility(urls.isEmpty() ? View.VISIBLE : View.GONE);
        binding.bannerView.setVisibility(urls.isEmpty() ? View.GONE : View.VISIBLE);
        if (!urls.isEmpty()) {
            binding.bannerView.addBannerLifecycleObserver(this);
            // Auto looping needs both the carousel setting and at least two images; a single image
            // never loops.
            binding.bannerView.isAutoLoop(SSAppConfig.getAdvertisingConfig().openAdvertisingCarousel && urls.size() > 1);
            // If the banner is not laid out yet its size reads as 0, and ImageNetAdapter then
            // loads without a size override.
            binding.bannerView.setAdapter(new ImageNetAdapter(urls, binding.bannerView.getWidth(), binding.bannerView.getHeight()));
        }
    }

    /** The table this pad serves, kept as "mainCurrentDesk". */
    private void showCurrentDesk() {
        // Only the term id is stored; the table is read again from the local store each time, so
        // its name and state follow the latest local data.
        String termId = SharedPreferencesUtil.get("mainCurrentDesk", "");
        currentDesk = TextUtils.isEmpty(termId) ? null : SqliteProductManager.getInstance().findDeskInfo(termId);
        // A missing table shows the choose-a-table text in place of a name.
        binding.tvCurrentDesk.setText(currentDesk == null ? I18nUtils.getString(R.string.qing_xuan_ze_zhuo_tai) : currentDesk.getTableNm());
    }

    /** First use: bind tables, then choose the service mode, then start ordering. */
    private void showGuide() {
        // guideShown is cleared in onPause, so each visit shows at most one step, however often
        // focus returns.
        if (guideShown) {
            return;
        }
        guideShown = true;
        String bound = SharedPreferencesUtil.get("padBindDeskIds", "");
        // vertical is true for the default layout, so each step points at the button in the row
        // refreshPage made visible.
        boolean vertical = !SettingConst.IS_NEW_UI;
        // No bound tables, stored as empty or as the text [], repeats the binding step on every
        // visit, since nothing here marks it as seen.
        if (TextUtils.isEmpty(bound) || "[]".equals(bound)) {
            MainTipsUtils.showGuideView(this, vertical ? binding.llTableBind : binding.llJpTableBind, new BindDeskAfterTipsListener(this));
        } else if (!SharedPreferencesUtil.get("mainTipsServiceModel", false)) {
            // The flag is written before the guide appears, so this step shows once even if the
            // screen closes before it is dismissed.
            SharedPreferencesUtil.put("mainTipsServiceModel", true);
            MainTipsUtils.showGuideView(this, vertical ? binding.llSelfService : binding.llJpService, new MainTipsUtils.OnTargetViewDissmiss() {
                @Override
                public void onDissmissed() {
                    startActivity(ChoiceServiceModelActivity.class);
                }
            });
        } else if (!SharedPreferencesUtil.get("mainTipsStart", false)) {
            SharedPreferencesUtil.put("mainTipsStart", true);
            MainTipsUtils.showGuideView(this, vertical ? binding.llStart : binding.llJpStart, new MainTipsUtils.OnTargetViewDissmiss() {
                @Override
                public void onDissmissed() {
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The guide starts when the window gains focus, when its target buttons are on screen;
        // further focus gains, such as after a dialog, stop at guideShown.
        if (hasFocus) {
            showGuide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so the next visit can show the next guide step; the receiver registered in
        // onResume is removed here, keeping each registration paired with one removal.
        guideShown = false;
        unregisterReceiver(timeTickReceiver);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The check comes after super.onClick, so the base class still sees every tap and only
        // this screen's actions are filtered.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.llStart || id == R.id.llJpStart) {
            startOrder();
        } else if (id == R.id.llTable || id == R.id.tv_choice_desk) {
            OpenDeskPadActivity.toThere(this, false);
        } else if (id == R.id.llTableBind || id == R.id.llJpTableBind) {
            // An empty term id is passed when no table is current.
            BindDeskPadActivity.toThere(this, currentDesk == null ? "" : currentDesk.getTermId());
        } else if (id == R.id.llSelfService || id == R.id.llJpService) {
            startActivity(ChoiceServiceModelActivity.class);
        } else if (id == R.id.llSetting || id == R.id.llJpSetting) {
            SettingActivity.toThere(this);
        } else if (id == R.id.llUpdateProduct || id == R.id.llJpUpdateProduct) {
            updateAllProduct();
        } else if (id == R.id.llJpLangCn) {
            LanguageUtils.changeLanguage(this, I18nUtils.LanguageConfigItem.CN);
        } else if (id == R.id.llJpLangEn) {
            LanguageUtils.changeLanguage(this, I18nUtils.LanguageConfigItem.EN);
        } else if (id == R.id.llJpLangJa) {
            LanguageUtils.changeLanguage(this, I18nUtils.LanguageConfigItem.JP);
        }
    }

    /**
     * Without a current table, or with a free one, the table list opens to start a table;
     * otherwise the table's state is checked on the server and ordering opens.
     */
    private void startOrder() {
        // The table is reloaded from storage first, so a table cleared or changed on another
        // screen is seen before the check.
        showCurrentDesk();
        // No table, or a free one, opens the table list in its start-table mode (true) in place of
        // the server check.
        if (currentDesk == null || currentDesk.isFreeStatus()) {
            OpenDeskPadActivity.toThere(this, true);
            return;
        }
        if (isProductListEntering) {
            return;
        }
        isProductListEntering = true;
        ActivityManager.getInstance().showDialog();
        // The callback receives the table's open time and two true flags; isProductListEntering
        // stays set until resetProductListEnterState runs.
        DataManager.getInstance().saasDeskState(currentDesk.getTermId(),
                new CheckTableStateCallback(true, this, currentDesk.getOpenTm(), true));
    }

    /**
     * Clears the start-ordering guard; checkChildTableAndEnter calls it when guarded is true, and
     * while it stays set, start taps on a current non-free table do nothing.
     */
    public void resetProductListEnterState() {
        isProductListEntering = false;
    }

    /**
     * Stores the term id under mainCurrentDesk so showCurrentDesk resolves the same table later;
     * deskInfoModel must not be null.
     */
    public void setCurreentDeskModel(DeskInfoModel deskInfoModel) {
        currentDesk = deskInfoModel;
        SharedPreferencesUtil.put("mainCurrentDesk", deskInfoModel.getTermId());
        binding.tvCurrentDesk.setText(deskInfoModel.getTableNm());
    }

    /**
     * A table with open sub-tables lets the user pick one first; then ordering opens for it when
     * autoEnter is set.
     */
    public void checkChildTableAndEnter(DeskInfoModel deskInfoModel, boolean autoEnter, boolean guarded) {
        // Sub-tables of this table whose states are 01, 02 or 04, read from the local store.
        List<DeskInfoModel> children = SqliteProductManager.getInstance().findDeskChildList(deskInfoModel.getTermId(), "01", "02", "04");
        if (children != null && !children.isEmpty()) {
            // The guard is cleared before the dialog, because entering now waits on the user's
            // choice and not on this call.
            if (guarded) {
                resetProductListEnterState();
            }
            // The parent goes first, so a table A with sub-tables B and C is offered as A, B, C.
            children.add(0, deskInfoModel);
            DialogUtils.showDeskChildDialog(this, children, new SelectDeskChildListDialog.OnSelectDeskListener() {
                @Override
                public void onSelectDesk(DeskInfoModel model) {
                    // A free choice opens the table list in start-table mode even when autoEnter
                    // is false.
                    if (model.isFreeStatus()) {
                        OpenDeskPadActivity.toThere(MainActivity.this, true);
                    } else if (autoEnter) {
                        enterProductList(model);
                    }
                }
            });
            return;
        }
        if (autoEnter) {
            enterProductList(deskInfoModel);
        }
        // Cleared only after the product list is requested, so a tap in between still meets the
        // guard.
        if (guarded) {
            resetProductListEnterState();
        }
    }

    private void enterProductList(DeskInfoModel deskInfoModel) {
        // The third argument is true only when the table's state is exactly 01.
        startActivity(ProductListPadActivity.class, deskInfoModel, "01".equals(deskInfoModel.getTableState()));
    }

    @Override
    public void onEventMainThread(BaseMessage msg) {
        super.onEventMainThread(msg);
        switch (msg.what) {
            case MessageType.CLEAN_LOCAL_DESK://当前桌台已清台或解绑
                // No break: the case falls through to refreshPage, so showCurrentDesk finds no
                // term id and shows the choose-a-table text.
                SharedPreferencesUtil.remove("mainCurrentDesk");
            case MessageType.UPDATE_DESK:
            case MessageType.UPDATE_MAIN_TIPS:
            case MessageType.UPDATE_MAIN_CURRENT_DESK:
                refreshPage();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutMessage message) {
        // EventBus delivers the logout on the main thread, and the home screen closes.
        finish();
    }
}
