/*
 * Shows a member's profile as a compound LinearLayout that inflates layout_member_info into
 * itself. The constructor reads two styleable flags before initView runs, because initView uses
 * them to pick which sections show. initView binds the child views and sets up a horizontal label
 * list; when the permission check passes, it also wires recharge and buy-card buttons. setModel
 * then fills either the top balance strip alone or the full detail section from a MemberInfoModel.
 * The button handlers read the field model when clicked, so setModel must have stored a model
 * before they are tapped.
 */
package com.talvatia.pay.saas.views;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.MemberMoreCouponActivity;
import com.talvatia.pay.saas.activity.RechargeDetailActivity;
import com.talvatia.pay.saas.activity.vip.VipBuyCardActivity;
import com.talvatia.pay.saas.activity.vip.VipRechargeActivity;
import com.talvatia.pay.saas.adapter.QuickAdapter;
import com.talvatia.pay.saas.constants.VerifyAction;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.jarmodel.member.MemberLabelInfo;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.RechargeRuleModel;
import com.talvatia.pay.saas.model.VerifyMenuModel;
import com.talvatia.pay.saas.model.oldModels.ExtendVipInfoObject;
import com.talvatia.pay.saas.model.vip.UserCardModel;
import com.talvatia.pay.saas.permission.AppPermissionHelps;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.AppUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.GlideHelp;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.vip.ChangeVipInfoDialog;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Also serves as the click listener for the recharge-detail and edit areas, told apart by view id
 * in onClick.
 */
public class MemberInfoUView extends LinearLayout implements View.OnClickListener {
    private android.content.Context mContext;
    private ImageView memberHeadIv;
    private ImageView sexIv;
    private EditItemView sourceShopNameEi;
    private EditItemView brightEI;
    private EditItemView cardNoEI;
    private EditItemView balanceEI;
    private EditItemView couponCountEi;
    private EditItemView timeCardEi;
    private EditItemView pointEI;
    private EditItemView phoneEi;
    private EditItemView registDateEi;
    private EditItemView registSiteEI;
    private TextView memberLevelTv;
    private TextView memberNameTv;
    private TextView availableAmtTv;
    private TextView topVipBlanceTv;
    private TextView topVipCardNoTv;
    private RecyclerView markRw;

    private View rechargeDetailFy;
    private View topBlanceRl;
    private View bottomSv;
    private View writeFl;
    private android.view.View rootView;
    /**
     * labelAdapter is built over labelList itself, so setModel refreshes labels by clearing and
     * refilling this same list, never by assigning a new one.
     */
    private QuickAdapter<MemberLabelInfo> labelAdapter;
    private List<MemberLabelInfo> labelList = new ArrayList<>();
    private MemberInfoModel model;
    private boolean isCanHandleCounpon = false;//是否可以处理优惠,可以显示该控件并补刷
    private boolean isOnlyShowTopInfo = false;// 是否仅仅只显示顶部
    /**
     * Set only inside the permission branch of initView and false otherwise; setModel reads it to
     * choose between the oil-card and times-card titles.
     */
    private boolean isGasBusi = false;// 是否加油商家

    /**
     * Every public constructor ends here, so inflation, flag reading and initView always run in
     * that order.
     */
    public MemberInfoUView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_member_info, this);
        // Index 0 of the MemberInfoUView styleable is read as isCanHandleCounpon and index 1 as
        // isOnlyShowTopInfo. With null attrs, as the one-argument constructor passes, both fall
        // back to false.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MemberInfoUView);
        isCanHandleCounpon = ta.getBoolean(0, false);
        isOnlyShowTopInfo = ta.getBoolean(1, false);
        ta.recycle();
        initView();
    }

    public MemberInfoUView(android.content.Context context) {
        this(context, null);
    }

    public MemberInfoUView(android.content.Context context, android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both flags are already set when this runs; isNewVip is still false here because the
     * constructor calls this before setNewVip can be called.
     */
    private void initView() {
        availableAmtTv = (TextView) findViewById(R.id.availableAmtTv);
        topVipBlanceTv = (TextView) findViewById(R.id.topVipBlanceTv);
        topVipCardNoTv = (TextView) findViewById(R.id.topVipCardNoTv);
        topBlanceRl = findViewById(R.id.topBlanceRl);
        rechargeDetailFy = findViewById(R.id.rechargeDetailFy);
        bottomSv = findViewById(R.id.bottomSv);
        writeFl = rootView.findViewById(R.id.writeFl);
        // The top-only mode shows just the balance strip and hides the edit area, the detail
        // scroll area and the recharge-detail entry.
        if (isOnlyShowTopInfo) {// 仅仅显示头部信息
            topBlanceRl.setVisibility(VISIBLE);
            writeFl.setVisibility(GONE);
            bottomSv.setVisibility(GONE);
            rechargeDetailFy.setVisibility(GONE);
        } else {
            topBlanceRl.setVisibility(GONE);
            bottomSv.setVisibility(VISIBLE);
            // The recharge-detail entry appears only on the phone POS build and only when coupon
            // handling is enabled.
            rechargeDetailFy.setVisibility((LMAppConfig.isPhonePosProject() && isCanHandleCounpon) ? VISIBLE : GONE);
        }

        memberLevelTv = (TextView) rootView.findViewById(R.id.memberLevelTv);
        memberNameTv = (TextView) rootView.findViewById(R.id.memberNameTv);
        memberHeadIv = (ImageView) rootView.findViewById(R.id.memberHeadIv);
        sourceShopNameEi = (EditItemView) rootView.findViewById(R.id.sourceShopNameEi);
        sexIv = rootView.findViewById(R.id.sexIv);
        brightEI = rootView.findViewById(R.id.brightEI);
        cardNoEI = rootView.findViewById(R.id.cardNoEI);
        balanceEI = rootView.findViewById(R.id.balanceEI);
        couponCountEi = rootView.findViewById(R.id.couponCountEi);
        timeCardEi = rootView.findViewById(R.id.timeCardEi);
        pointEI = rootView.findViewById(R.id.pointEI);
        phoneEi = rootView.findViewById(R.id.phoneEi);
        registDateEi = rootView.findViewById(R.id.registDateEi);
        registSiteEI = rootView.findViewById(R.id.registSiteEI);
        markRw = rootView.findViewById(R.id.markRw);

        // A horizontal LinearLayoutManager lays the member's labels out in a single scrolling row.
        RecyclerView.LayoutManager layoutManage = new LinearLayoutManager(getContext());
        ((LinearLayoutManager) layoutManage).setOrientation(RecyclerView.HORIZONTAL);
        markRw.setLayoutManager(layoutManage);
        markRw.setAdapter(labelAdapter = new QuickAdapter<MemberLabelInfo>(labelList) {

            @Override
            public void convert(VH holder, MemberLabelInfo data, int position) {
                TextView tv = (TextView) holder.getView(R.id.labelTv);
                tv.setText(data.labelName);
                // Label styles cycle every three items by position; for example position 4 gives 4
                // % 3 = 1, so it gets orange text on the orange background.
                int i = position % 3;
                if (i == 0) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.nav_color));
                    tv.setBackgroundResource(R.drawable.bg_label);
                } else if (i == 1) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
                    tv.setBackgroundResource(R.drawable.bg_organe_label);
                } else {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_hint));
                    tv.setBackgroundResource(R.drawable.bg_bule_label);
                }
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.layout_label;
            }
        });

        // The extra text views of the time-card and balance rows are reused as the buy-card and
        // recharge buttons.
        TextView timeCardTV = timeCardEi.getTestTv();
        TextView btnCz = balanceEI.getTestTv();
        // The permission code passed is a Long on the phone POS build and a String elsewhere;
        // failing the check hides both buttons.
        if (AppPermissionHelps.actionCheckPermission(LMAppConfig.isPhonePosProject() ? Long.valueOf(700403050000L) : "501136")) {// 显示购买次卡 充值
            timeCardTV.setVisibility(VISIBLE);
            timeCardTV.setBackgroundResource(R.drawable.green_btn);
            timeCardTV.setTextColor(Color.WHITE);
            timeCardEi.getContentTv().setTextColor(getResources().getColor(R.color.nav_color));
            // Guards against a missing user model, treating that case as not a gas business.
            isGasBusi = LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isBusiGas();//加油行业显示购买油卡
            if (isGasBusi) {
                timeCardTV.setText(I18nUtils.getString(R.string.gou_mai_you_ka));
            } else {
                timeCardTV.setText(I18nUtils.getString(R.string.gou_mai_ci_ka));
            }
            //购买计次卡或油卡
            timeCardTV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // A fast repeated tap is dropped before opening the buy-card screen for the
                    // current model.
                    VipBuyCardActivity.toThere(AppUtils.unwrap(mContext), model);
                }
            });
            btnCz.setText(I18nUtils.getString(R.string.chong_zhi));
            btnCz.setBackgroundResource(R.drawable.green_btn);
            btnCz.setTextColor(Color.WHITE);
            btnCz.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Recharge rules are fetched for the member's openId, and the member is then
                    // routed to the recharge screen or a hint dialog.
                    com.talvatia.pay.saas.data.DataManager.getInstance().getMerRule(model.getOpenId(), new OnDataListener<List<RechargeRuleModel>>() {
                        @Override
                        public void callBack(HttpStatus<List<RechargeRuleModel>> status) {
                            // Closes the dialog held by ActivityManager before any branch shows
                            // its own dialog, toast or screen.
                            ActivityManager.getInstance().dismissDialog();
                            if (status.success) {
                                List<RechargeRuleModel> rules = status.obj;
                                if (!rules.isEmpty()) {
                                    // rm keys rules by rule type in first-seen order, and a later
                                    // rule of the same type replaces the value. Fixed-amount rules
                                    // map their type to null and go to the front of qm, so qm ends
                                    // in reverse order. Example: A fixed type "1", B fixed type
                                    // "1", C type "2" gives qm [B, A] and rm {"1": null, "2": C}.
                                    Map<String, RechargeRuleModel> rm = new LinkedHashMap<>();
                                    List<RechargeRuleModel> qm = new ArrayList<>();
                                    try {
                                        for (RechargeRuleModel r : rules) {
                                            if (r.isFixedAmountType()) {
                                                qm.add(0, r);
                                                rm.put(r.getRuleType(), null);
                                            } else {
                                                rm.put(r.getRuleType(), r);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Each loop pass adds a key to rm, so with a non-empty list rm
                                    // is empty only if the loop throws on the first rule.
                                    if (rm.isEmpty()) {
                                        DialogUtils.showVipChargeHintDialog(AppUtils.unwrap(getContext()));
                                    } else {
                                        VipRechargeActivity.toThere(AppUtils.unwrap(getContext()), model, qm, rm, true);
                                    }
                                } else {
                                    DialogUtils.showVipChargeHintDialog(AppUtils.unwrap(getContext()));
                                }
                            } else {
                                // A failure whose message contains the localized "no recharge rule
                                // enabled" text gets the hint dialog; any other failure message is
                                // shown as a toast.
                                if (status != null && status.msg.contains(I18nUtils.getString(R.string.wei_kai_qi_chong_zhi_gui_ze))) {
                                    DialogUtils.showVipChargeHintDialog(AppUtils.unwrap(getContext()));
                                } else {
                                    AppInfoUtils.toast(status.msg);
                                }
                            }
                        }
                    });
                }
            });
            btnCz.setVisibility(VISIBLE);
        } else {
            btnCz.setVisibility(GONE);
            timeCardTV.setVisibility(GONE);
        }

        // The time-card row is hidden on the desk build or for a new VIP; setNewVip re-applies
        // this rule later.
        if (LMAppConfig.isDeskProject() || isNewVip) {
            timeCardEi.setVisibility(View.GONE);
        }
    }

    /**
     * Passing no order makes setModel show the model's own time-card list instead of fetching one.
     */
    public void setModel(MemberInfoModel model) {
        setModel(model, null);
    }

    private boolean isNewVip = false;

    /**
     * Recomputes the row's visibility both ways, so calling this with false shows the row again
     * unless this is the desk build.
     */
    public void setNewVip(boolean isNewVip) {
        this.isNewVip = isNewVip;
        timeCardEi.setVisibility((LMAppConfig.isDeskProject() || isNewVip) ? View.GONE : View.VISIBLE);
    }

    /**
     * A null model returns at once and leaves the previously shown member and the field model
     * untouched.
     */
    public void setModel(MemberInfoModel model, OrderModel orderModel) {
        if (model == null) {
            return;
        }
        this.model = model;
        // The avatar is cropped to a circle, with the default head shown while it loads or when
        // there is no image.
        GlideHelp.requestManager().load(model.getImgUrl()).placeholder(R.mipmap.default_head)
                .circleCrop()
                .dontAnimate()
                .into(memberHeadIv);

        if (LoginCtrl.getInstance().getUserModel().isMchntLevelRole() || LoginCtrl.getInstance().getUserModel().isShopeManger()) {
            LoginCtrl.getInstance().getUserModel().isRealCashierRole();
        }
        sexIv.setVisibility(VISIBLE);
        // Only the two recognized sex values get an icon; any other value hides the icon.
        switch (model.getSex()) {
            case "男":
                sexIv.setBackgroundResource(R.mipmap.icon_boy);
                break;
            case "女":
                sexIv.setBackgroundResource(R.mipmap.icon_gril);
                break;
            default:
                sexIv.setVisibility(GONE);
                break;
        }
        memberNameTv.setText(model.getShowName());
        memberLevelTv.setText(model.getLevelName());
        sourceShopNameEi.setContentText(model.getSourceShopName());
        if (!isOnlyShowTopInfo) {
            // The edit area is shown only when the VIP_EDIT verify action exists and reports shop
            // confirmation.
            VerifyMenuModel t = ActivityManager.getInstance().getVerifyAction(VerifyAction.VIP_EDIT);
            if (t != null && t.isShopConfirm()) {
                writeFl.setVisibility(VISIBLE);
            } else {
                writeFl.setVisibility(GONE);
            }
            // The click handler is attached only while the edit area is visible, so a hidden area
            // cannot trigger the edit dialog.
            writeFl.setOnClickListener(writeFl.getVisibility() == VISIBLE ? this : null);
            rechargeDetailFy.setOnClickListener(this);

            brightEI.setContentText(model.getUserBirth());
            registDateEi.setContentText(model.getRegistTime());
            registSiteEI.setContentText(model.getAddress());
            // Coupons become tappable, with the icon and highlight colour, only when coupon
            // handling is enabled and the count is above zero; otherwise the count is shown in
            // grey with no listener.
            if (isCanHandleCounpon && model.getCouponSum() > 0) {
                // 可补刷且优惠券数量大于0
                couponCountEi.setIconShowable(true);
                couponCountEi.setContentColor(FyRes.INSTANCE.getColor(R.color.nav_color));
                couponCountEi.setContentText(String.valueOf(model.getCouponSum()) + I18nUtils.getString(R.string.zhang));
                couponCountEi.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return;
                        }
                        MemberMoreCouponActivity.toThere(AppUtils.unwrap(getContext()), model, true);
                    }
                });
            } else {
                couponCountEi.setIconShowable(false);
                couponCountEi.setOnClickListener(null);
                couponCountEi.setContentColor(Color.parseColor("#FFCCCCCC"));
                couponCountEi.setContentText(String.valueOf(model.getCouponSum()) + I18nUtils.getString(R.string.zhang));
            }
            cardNoEI.setContentText(model.getCardNum());
            pointEI.setContentText(model.getUserTotalPoint() + "");


            // With an order, the title switches to the usable-card wording and the card list is
            // fetched for that order. The row is updated when the callback arrives, not during
            // this call.
            if (orderModel != null) {
                timeCardEi.setTitle(I18nUtils.getString(isGasBusi ? R.string.ke_yong_you_ka : R.string.ke_yong_ci_ka));
                DataManager.getInstance().getUserCardList(orderModel.getOrderNoStr(), model.getOpenId(), new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus httpStatus) {
                        if (httpStatus.success) {
                            // The model's list is cleared and refilled from the response, skipping
                            // null entries. A successful response with a null body leaves it
                            // empty, and a failure also empties it, so the row reads zero.
                            model.getUserTimesCardList().clear();
                            UserCardModel tmp = (UserCardModel) httpStatus.obj;
                            if (tmp != null) {
                                for (TimesCardInfo cardModel : tmp.getUsableCardList()) {
                                    if (cardModel == null) {// 过滤掉
                                        continue;
                                    }
                                    model.getUserTimesCardList().add(cardModel);
                                }
                            }
                        } else {// 获取失败,展示0张
                            model.getUserTimesCardList().clear();
                        }
                        updateTimeCardShow();
                    }
                });
            } else {
                timeCardEi.setTitle(I18nUtils.getString(isGasBusi ? R.string.vip_oil_card : R.string.vip_times_card));
                updateTimeCardShow();
            }

            phoneEi.setContentText(StringHelp.keepPhoneScreat(model.getPhone()));
            balanceEI.setContentText(StringHelp.formatSymbolMoneyFen(model.getRealBal()));
            // Replaces the labels in place and notifies the adapter so the label row redraws.
            labelList.clear();
            labelList.addAll(model.getLabelList());
            labelAdapter.notifyDataSetChanged();
            // The false argument selects the detail-row form of the balance text; the top strip
            // passes true.
            balanceEI.setSubTitle(ExtendVipInfoObject.INSTANCE.getRealBlanceShowText(model, false));
        } else {
            // 只显示顶部
            writeFl.setVisibility(View.GONE);
            // The top-only mode hides the edit area and shows the card number, the balance and the
            // available-amount text in the top strip.
            topVipCardNoTv.setVisibility(VISIBLE);
            topVipBlanceTv.setVisibility(VISIBLE);
            availableAmtTv.setVisibility(VISIBLE);
            availableAmtTv.setText(ExtendVipInfoObject.INSTANCE.getRealBlanceShowText(model, true));
            topVipCardNoTv.setText(mContext.getString(R.string.vip_card_no, model.getCardNum()));
            topVipBlanceTv.setText(StringHelp.formatSymbolMoneyFen(model.getRealBal()));
        }
    }

    /**
     * 更新计次和油卡显示
     */
    private void updateTimeCardShow() {
        // An empty or null list shows the localized zero-count text; otherwise the count is
        // prefixed to a unit string, for example 3 cards give "3" followed by the zhang_10 text.
        timeCardEi.setContentText((model.getUserTimesCardList() == null || model.getUserTimesCardList().isEmpty()) ? I18nUtils.getString(R.string.ling_zhang) : model.getUserTimesCardList().size() + I18nUtils.getString(R.string.zhang_10));
        // tmCardListener goes on both the icon and the count text only when at least one card is
        // present; this method never removes it.
        if (model.getUserTimesCardList().size() > 0) {
            timeCardEi.getIconIv().setOnClickListener(tmCardListener);
            timeCardEi.getContentTv().setOnClickListener(tmCardListener);
        }
    }

    /**
     * Both branches ignore a fast repeated tap before opening the recharge detail screen or the
     * member edit dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rechargeDetailFy) {//充值明细
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            RechargeDetailActivity.toThere(AppUtils.unwrap(mContext), model);
        } else if (id == R.id.writeFl) {//修改会员信息
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            // The edit dialog receives the current model and a callback whose return value is
            // null.
            ChangeVipInfoDialog.Companion.show(mContext, model, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String contentCur) {
                    return null;
                }
            });
        }
    }

    /**
     * Attached by updateTimeCardShow to the time-card icon and count; its body only applies the
     * fast-double-click check.
     */
    View.OnClickListener tmCardListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
        }
    };

}
