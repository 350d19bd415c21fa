/*
 * Verifies group-buy coupon codes from an outside channel against the current order and turns the
 * accepted ones into discount items for payment. A code is typed, read by a hardware scanner
 * through dispatchKeyEvent, or read by the camera scan observer. URL codes are first resolved to a
 * plain code, then verifyCode queries the coupons, checkCouponCanUse vets them, and the confirm
 * page lets the cashier pick a count. consumeCoupon then reports the chosen codes, and
 * applyDiscountItem stores the returned items in useCouponList, which the result page lists and
 * the done, cancel or clear buttons hand to OnGroupCouponListener. setLastGroupList supplies the
 * pay type, order and earlier items that these checks and the result page read.
 */
package com.talvatia.pay.saas.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.talvatia.pay.ability.FyAbility;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialog;
import com.talvatia.pay.dialog.customkeyboard.KeyBoardDialogType;
import com.talvatia.pay.dialog.customkeyboard.SceneType;
import com.talvatia.pay.dialog.utils.KeyboardUtils;
import com.talvatia.pay.dialog.utils.ViewHelps;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.adapter.PayCouponAdapter;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.calc.AppCalcUtils;
import com.talvatia.pay.saas.calc.CopyBeanUtils;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.databinding.DialogGroupCouponBinding;
import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.GroupPayModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayCouponModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.AppCouponManager;
import com.talvatia.pay.saas.manager.InputScannerManager;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.params.GroupCouponCodeReqData;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Moves between pages by toggling layout visibility inside one window instead of opening further
 * dialogs, so every page shares the fields below.
 */
public class PayCouponDialog extends BaseDialog implements View.OnClickListener, View.OnTouchListener, OnScannerListener {

    Context context;
    DialogGroupCouponBinding binding;
    /**
     * Set to null at the start of every query and filled only on success; the confirm page, count
     * buttons and consumeCoupon read it, so they expect a completed query.
     */
    PayCouponListModel listModel;//查询成功的哭口bean
    PayCouponAdapter payCouponAdapter;//列表适配器
    private OnGroupCouponListener onGroupCouponListener;
    private String srcPayType = "";
    private PayTypeModel payTypeModel;
    private OrderModel orderModel;
    /**
     * Keyed by item uuid, so adding an item whose uuid is already present replaces it rather than
     * duplicating it. Insertion order is kept, which is the order the result list shows.
     */
    LinkedHashMap<String, DiscountItemModel> useCouponList = new LinkedHashMap<>();//付款时，使用的团购优惠券列表
    List<DiscountItemModel> timeCardItemList = new ArrayList<>();//时间次卡修改
    private String verityOrderNo;//校验订单号
    private boolean reVeriy = false;//重新校验

    KeyBoardDialog keyBoardDialog;

    private long payAmt;

    /**
     * maxCount and count are both reset from the calc manager each time the confirm page opens, so
     * the count starts at the maximum.
     */
    int maxCount;//输入框，最大数量
    int count;//输入框数量
    int tcCount;//时间次卡的使用次数
    /**
     * Chooses which cart list the goods-coupon check reads, and is passed on to the coupon query.
     */
    boolean isHeavy;
    /**
     * Set only after a consume call succeeds, and gates the cancel and done callbacks. A session
     * that verifies nothing new does not report back, even when earlier items were preloaded.
     */
    boolean hasVerifyCoupon = false;//已经校验过团购券了

    /**
     * setLastGroupList overwrites this with the pay type's own channel, so a value set here only
     * lasts if it is called afterwards.
     */
    public void setSrcPayType(String srcPayType) {
        this.srcPayType = srcPayType;
    }

    /**
     * payTypeModel must be non-null because its channel is read at the end. Earlier items are
     * merged by uuid, so calling this twice with the same items does not duplicate them. A
     * non-empty list makes onShow open on the result page.
     */
    public void setLastGroupList(String orderNo, PayTypeModel payTypeModel, OrderModel orderModel, List<DiscountItemModel> payModels) {
        this.verityOrderNo = orderNo;
        this.payTypeModel = payTypeModel;
        this.orderModel = orderModel;
        //将原先的已校验产生的团购列表放入临时全局存储，进去后可以看见历史的已使用支付券
        if (payModels != null && !payModels.isEmpty()) {
            for (DiscountItemModel model : payModels) {
                useCouponList.put(model.getUuid(), model);
            }
        }
        this.srcPayType = payTypeModel.getSrcThirdPay();
        this.isHeavy = orderModel != null && orderModel.isHeavyOrder();
    }

    /**
     * The stored context is later cast to AppCompatActivity for camera scanning and to Activity
     * for the key pad, so it has to be such an activity.
     */
    public PayCouponDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PayCouponDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PayCouponDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only key-down events carrying a non-zero hardware scan code go to the scanner manager. When
     * it consumes one, returning true keeps the same key from also reaching the focused field.
     * Key-up events and events with no scan code use normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getScanCode() != 0) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && InputScannerManager.getInstance().handleKeyCode(keyCode)) return true;
        }


        return super.dispatchKeyEvent(event);
    }

    /**
     * Page ids accepted by showLayoutInfo.
     */
    static final int PAGE_VERITY = 0;//校验输入输入号及吗的界面
    static final int PAGE_COUPON_CONFIRM = 1;//券信息的界面
    static final int PAGE_COUPON_RESULE = 2;//校验结果的界面

    static final int PAGE_COUPON_TIME = 3;//时间次卡

    /**
     * The dialog cannot be dismissed by back or outside touch, so it only closes through its
     * buttons, which are where results are reported. Both window sides derive from
     * ViewHelps.heightPs: with 1000 the window is 800 tall and 700 wide.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding = DialogGroupCouponBinding.inflate(getLayoutInflater());
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.height = (int) (0.8 * ViewHelps.heightPs);
        windowParams.width = (int) (0.7 * ViewHelps.heightPs);
        getWindow().setAttributes(windowParams);
        setContentView(binding.getRoot());

        binding.clearGroupBtn.setOnClickListener(this);
        payCouponAdapter = new PayCouponAdapter(getContext());//支付券
        binding.resultListView.setAdapter(payCouponAdapter);
        binding.addCountTv.setOnClickListener(this);
        binding.removeCountTv.setOnClickListener(this);
        binding.verifyBtn.setOnClickListener(this);
        binding.cfCancelBtn.setOnClickListener(this);
        binding.cfSubmitBtn.setOnClickListener(this);
        binding.rsDoneBtn.setOnClickListener(this);
        binding.rsVerifyBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);

        binding.verifyBtn.setVisibility(View.VISIBLE);
        // Channel-specific texts and input rules are applied on each show, using whatever
        // srcPayType holds at that moment.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                KeyboardUtils.hideInput(binding.codeEt, getContext());
                // 根据channel设置adapter类型
                payCouponAdapter.setSrcPayType(srcPayType);
                // Only channel "7" keeps free text with URI input. Every other value, including
                // one matching no case, gets a key listener limited to the characters in the
                // input_english_and_number resource.
                boolean isDigits = true;
                switch (srcPayType) {
                    case "7"://抖音内容

                        binding.supTv.setText(I18nUtils.getString(R.string.jin_zhi_chi_dou_yin_yan_quan_nn) + I18nUtils.getString(R.string.yiasao_ma_she_bei_ruo_zhi_zhi_chi_sao_yi_wei_ma_dzhi_neng_shou_shu_dou_yin_quan_ma_dhuo_qing_geng_huan_zhi_chi_sao_er_wei_ma_de_sao_ma_she_bei_enn)
                                + I18nUtils.getString(R.string.erayan_quan_cheng_gong_dan_wei_ji_xu_zhi_fu_dxia_ci_zai_jin_ru_shou_yin_tai_zuo_zhei_zhang_quan_de_di_kou_dzhi_zhi_chi_shou_shu_yi_he_xiao_guo_dan_wei_shi_yong_de_quan_ma_e));
                        binding.codeEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);

                        binding.codeEt.setHint(I18nUtils.getString(R.string.qing_sao_dou_yin_quan_er_wei_ma_gshu_ru_dou_yin_quan_ma));
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.yixiao_shi_nei_ke_yi_che_xiao_he_xiao_eru_xu_che_xiao_dqing_da_kai_dou_yin_shang_jia_hou_tai_jin_xing_che_xiao));
                        isDigits = false;
                        break;
                    case "3"://美团支付
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_mei_tuan_ada_zhong_dian_ping_yan_quan));
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_mei_tuan_kai_dian_bao_appgmei_tuan_dian_ping_shang_jia_hou_tai_jin_xing_che_xiao));
                        break;
                    case "5"://口碑支付
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_kou_bei_yan_quan));
                        binding.rsHelpTv.setText(I18nUtils.getString(R.string.ru_xu_che_xiao_dqing_da_kai_kou_bei_shang_jia_hou_tai_jin_xing_che_xiao));
                        break;
                    case "4"://海盾支付
                        binding.supTv.setText(I18nUtils.getString(R.string.zhi_chi_hai_dun_yan_quan));
                        binding.rsHelpTv.setVisibility(View.INVISIBLE);
                        break;
                }
                if (isDigits) {
                    // 本地收银方式
                    binding.codeEt.setKeyListener(DigitsKeyListener.getInstance(getContext().getString(R.string.input_english_and_number)));
                }

                // Clearing these window flags lets the input method attach to the dialog's fields.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                // onCreate has already shown the input page, so preloaded items switch the first
                // view to the result page.
                if (!useCouponList.isEmpty()) {
                    showLayoutInfo(PAGE_COUPON_RESULE);
                }

            }
        });
        showLayoutInfo(PAGE_VERITY);

        // Fast repeated taps are ignored so only one scan activity opens.
        binding.scanCodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                FyAbility.INSTANCE.openHmsScanActivity((AppCompatActivity) context, scanObserver);
            }
        });
    }


    /**
     * A non-empty camera result takes the same path as a hardware scan. The global loading dialog
     * is dismissed whether or not anything was read.
     */
    Observer<String> scanObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                onScannerResult(s);
            }
            ActivityManager.getInstance().dismissDialog();
        }
    };

    /**
     * Each branch either returns or falls through to the end, so a click handles at most one
     * button.
     */
    @Override
    public void onClick(View v) {
        int aId = v.getId();
        // After confirmation, an empty list is reported regardless of hasVerifyCoupon, which tells
        // the caller to drop every coupon; the dialog then closes.
        if (aId == R.id.clearGroupBtn) {
            DialogUtils.showWarnDialog(ActivityManager.getInstance().getCurrentActivity(),
                    I18nUtils.getString(R.string.shi_fou_que_ren_qing_chu_dang_qian_de_yan_quan_xin_xi_j), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            if (onGroupCouponListener != null) {
                                onGroupCouponListener.onCouponVerifyDone(new ArrayList<DiscountItemModel>(0));
                            }
                            dismiss();
                        }
                    });
            return;
        }
        // Reports the full current list, including preloaded items, but only when a consume
        // succeeded in this session.
        if (aId == R.id.cancelBtn) {                    // 取消
            if (onGroupCouponListener != null) {
                if (hasVerifyCoupon) {
                    onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));
                }
            }
            dismiss();
            return;
        } else if (aId == R.id.verifyBtn) {             // 校验二维码,去预创建券信息
            String code = binding.codeEt.getText().toString();
            if (TextUtils.isEmpty(code)) {
                AppInfoUtils.toast(binding.codeEt.getHint().toString());
                return;
            }
            if (StringUtil.isURL(code)) {
                douyinUrlVerity(code);
                return;
            }
            verifyCode(code);
        } else if (aId == R.id.cfCancelBtn) {           // 返回到券校验验证界面
            showLayoutInfo(PAGE_VERITY);
        } else if (aId == R.id.cfSubmitBtn) {           // 确认创建支付券，
            if (count <= 0) {
                Context context = getContext();
                AppInfoUtils.toast(context.getString(R.string.add_count_error_zero));
                return;
            }
            if (count < listModel.getMinConsume()) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_tuan_gou_quan_zui_di_shi_yong_b)
                        + listModel.getMinConsume() + I18nUtils.getString(R.string.zhang));
                return;
            }
            consumeCoupon();
        } else if (aId == R.id.addCountTv) {            //增加数量

            if (count >= maxCount) {
                return;
            } else {
                count++;
            }
            binding.countEt.setText("" + count);
            updateCount();

        } else if (aId == R.id.removeCountTv) {
            if (count > listModel.getMinConsume()) {
                count--;
            }
            binding.countEt.setText("" + count);
            updateCount();
        } else if (aId == R.id.rsDoneBtn) {             // 支付券创建完成对外数据的回调，

            if (onGroupCouponListener != null && hasVerifyCoupon) {
                onGroupCouponListener.onCouponVerifyDone(new ArrayList<>(useCouponList.values()));

            }
            dismiss();
        } else if (aId == R.id.rsVerifyBtn) {// 重新创建支付券
            binding.codeEt.setText("");
            showLayoutInfo(PAGE_VERITY);
            reVeriy = true;
        }
    }

    /**
     * The loading dialog shown here is dismissed in the callback before any result handling. A
     * list with no coupons, or one that fails checkCouponCanUse, leaves the user on the input
     * page.
     */
    private void verifyCode(String code) {
        listModel = null;
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().payCouponProductQuery(true, false, isHeavy, srcPayType, code, new OnDataListener<PayCouponListModel>() {
            @Override
            public void callBack(HttpStatus<PayCouponListModel> obj) {
                ActivityManager.getInstance().dismissDialog();
                if (!obj.success) {
                    AppInfoUtils.toast(obj.msg);
                } else {
                    listModel = obj.obj;
                    if (listModel.getCount() < 1) {
                        AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_lie_biao_wei_kong_i));
                        return;
                    }

                    if (!checkCouponCanUse(listModel)) {
                        return;
                    }
                    showLayoutInfo(PAGE_COUPON_CONFIRM);
                }
            }
        });
    }

    /**
     * 查询回来的列表，使用前的检测
     */
    private boolean checkCouponCanUse(PayCouponListModel listModel) {
        OrderDisCalcRspData calcRspData = AppCalcManager.getInstance().getOrderDisCalcRspData();
        List<PayCouponModel> list = listModel.getList();
        for (PayCouponModel m : list) {
            PayTypeModel model = payTypeModel.getPayTypeWithCouponId(m.getThirdProductId());
            if (model == null) {//为空直接走面额判断
                return isVaildFaceValue();
            }
            // 判断卡券是否可以使用
            String toastString = checkCouponItemModel(model, calcRspData);
            if (!TextUtils.isEmpty(toastString)) {
                DialogUtils.showAlert(ActivityManager.getInstance().getCurrentActivity(), I18nUtils.getString(R.string.ding_dan_zhong_mei_you_ke_di_kou_de_shang_pin), toastString, I18nUtils.getString(R.string.wo_zhi_dao_le), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                return false;
            }
        }
        return true;
    }

    /**
     * 面额判断
     */
    private boolean isVaildFaceValue() {
        // Values below 1 are rejected. A dealValue of 0 shows the invalid-value toast and returns
        // false.
        boolean price = listModel.getDealValue() < 1;
        if (price) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i));
        }
        return !price;
    }

    /**
     * Returns an empty string when the coupon can be used, or the message to show. A goods coupon
     * passes if any cart line's goods id is in the coupon's getUnDiscountGoodsIdList. Heavy orders
     * use the order product list and skip lines with no order product or a deleted one.
     */
    private String checkCouponItemModel(PayTypeModel payTypeModel, OrderDisCalcRspData calcRspData) {
        DiscountItemModel couponModel = payTypeModel.getCouponModel();
        String toastString = "";
        /*******************检查商品券的校验信息******************/
        if (couponModel.isGoodsCoupon()) {
            List<CartProductModel> productModels = new ArrayList<>(isHeavy ? ShopCartManager.getInstance().getOrderProductNoExtList() : ShopCartManager.getInstance().getNewProductList());
            List<Long> goodsIds = new ArrayList<>(couponModel.getUnDiscountGoodsIdList());
            boolean find = false;
            for (CartProductModel p : productModels) {
                if (isHeavy && (p.getOrderProductModel() == null || p.getOrderProductModel().isDelete())) {
                    continue;
                }

                long pGoodsId = p.getGoodsId();
                if (goodsIds.contains(pGoodsId)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                toastString = CartHelps.getGoodsCouponCannotUseInfo(goodsIds);
            }
        } else {
            /*******************非商品券检测面额信息与限制信息******************/
            AppCalcManager.getInstance().loadLastPayType(payTypeModel, orderModel);
            // The other coupon kinds are tested in this order, and only the first failing message
            // is kept: nothing left to pay, then a maxCount of zero or less, then a face value
            // below 1.
            if (calcRspData.getOrderPayAmt() <= 0) {
                toastString = I18nUtils.getString(R.string.ding_dan_yi_zu_e_zhi_fu_le_i);
            } else if (couponModel.maxCount <= 0) {
                toastString = "【" + couponModel.getCouponName() + "】" + CartHelps.getCashCouponCannotUseInfo(couponModel.maxCount, isHeavy, couponModel);
            } else if (listModel.getDealValue() < 1) {
                toastString = I18nUtils.getString(R.string.cha_xun_de_quan_mian_zhi_wu_xiao_i);
            }
        }
        return toastString;
    }


    /**
     * 消耗支付券信息，并向后端报备
     */
    private void consumeCoupon() {
        List<PayCouponModel> listModels = listModel.getList();
        PayCouponModel modelFirst = listModels.get(0);
        GroupCouponCodeReqData.GroupCouponInfoReq payModel = new GroupCouponCodeReqData.GroupCouponInfoReq();
        payModel.dealValue = modelFirst.getDealValue();
        payModel.couponBuyPrice = modelFirst.getCouponBuyPrice();

        payModel.dealTitle = modelFirst.getDealTitle();
        payModel.couponType = modelFirst.getCouponType();

        payModel.platformTitle = modelFirst.getPlatformTitle();
        payModel.couponOperType = modelFirst.getCouponOperType();

        payModel.goodsId = modelFirst.getGoodsId();
        payModel.thirdProductId = modelFirst.getThirdProductId();

        payModel.payType = listModel.getPayType();
        payModel.verifyToken = listModel.getVerifyToken();
        payModel.counts = count;


        // Takes the codes of the first count coupons, capped at the list size. The set drops
        // duplicate codes, and the joined string does not keep list order: a count of 2 over codes
        // A, B and C sends A and B in either order.
        Set<String> codes = new HashSet<>();

        for (int i = 0; i < count; i++) {
            if (i >= listModel.getList().size()) {
                break;
            }
            codes.add(listModel.getList().get(i).getCouponCode());
        }
        String codeList = ArrayUtils.setToString(codes, ",");
        payModel.couponCode = codeList;

        // No loading dialog is shown for this call. On failure the message is shown and the
        // confirm page stays open so the user can retry.
        AppCouponManager.getInstance().payCouponParams(orderModel, payModel, new OnDataListener<List<GroupPayModel>>() {
            @Override
            public void callBack(HttpStatus<List<GroupPayModel>> obj) {
                if (obj.success) {
                    hasVerifyCoupon = true;
                    List<GroupPayModel> tempObjList = obj.obj;
                    // 将请求报备的结果同步到本地缓存中
                    applyDiscountItem(tempObjList);
                    showLayoutInfo(PAGE_COUPON_RESULE);
                } else {
                    AppInfoUtils.toast(obj.msg);
                }
            }
        });
    }


    /**
     * 将预创建的券信息转换成正式的支付券，
     *
     * @param resultList 消耗券信息回来的数据
     */
    private void applyDiscountItem(List<GroupPayModel> resultList) {
        if (listModel == null || resultList == null) {
            return;
        }
        for (GroupPayModel m : resultList) {
            DiscountItemModel copyModel = CopyBeanUtils.copyDiscountBean(m);
            //校验的时候，更新支付方式
            AppCalcUtils.updatePayType(payTypeModel, copyModel);
            useCouponList.put(copyModel.getUuid(), copyModel);
        }
    }


    private void useTimeCardList() {
        if (timeCardItemList == null || timeCardItemList.size() <= 0) {
            return;
        }
        int count = 0;
        for (DiscountItemModel model : timeCardItemList) {
            if (count >= tcCount) {
                break;
            }
            int sc = model.getSelectCount();
            if (sc > (tcCount - count)) {
                sc = tcCount - count;
            }
            count += sc;
            model.isTimeCard = true;
            model.setSelectCount(sc);
            model.setDisType("05");//用于小票统计
            useCouponList.put(model.getUuid(), model);
        }
    }


    /**
     * 界面状态初始化
     *
     * @param status 要显示的界面
     */
    private void showLayoutInfo(int status) {
        binding.inputCodeLayout.setVisibility(View.GONE);
        binding.confirmCodeLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.GONE);
        binding.timeCardResultLayout.setVisibility(View.GONE);
        binding.clearGroupBtn.setVisibility(View.GONE);
        switch (status) {
            case PAGE_VERITY:           //初始化界面
                binding.inputCodeLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(I18nUtils.getString(R.string.kai_shi_yan_quan));
                break;
            case PAGE_COUPON_CONFIRM:   //校验成功后的界面
                // Both values are recomputed from the calc manager, so leaving the confirm page
                // and verifying again starts the count at the new maximum.
                count = maxCount = AppCalcManager.getInstance().getMaxGroupCount(listModel, payTypeModel, orderModel);
                binding.confirmCodeLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(I18nUtils.getString(R.string.que_ren_yan_quan));
                binding.nameTv.setText(listModel.getDealTitle());
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(I18nUtils.getString(R.string.mian_zhi_b));
                // dealValue is formatted as fen.
                StringHelp.hignStr(sb, StringHelp.formatSymbolMoneyFen(listModel.getDealValue()), Color.RED);
                binding.couponPriceTv.setText(sb);
                if (listModel.isTimeCard()) {        //次卡模块
                    binding.selectCountTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_ci_ka_de_shu_liang));
                } else {                             //普通支付券
                    binding.selectCountTv.setText(I18nUtils.getString(R.string.qing_xuan_ze_xiao_fei_zhang_shu));
                    SpannableStringBuilder sb2 = new SpannableStringBuilder();
                    sb2.append(I18nUtils.getString(R.string.sheng_yu_b));
                    StringHelp.hignStr(sb2, "" + listModel.getCount(), Color.RED);
                    sb2.append(I18nUtils.getString(R.string.zhang_quan_ma_ke_yong_ddang_qian_ding_dan_ke_di_kou_b));
                    StringHelp.hignStr(sb2, "" + maxCount, Color.RED);
                    sb2.append(I18nUtils.getString(R.string.zhang_quan_dzui_di_shi_yong_b));
                    StringHelp.hignStr(sb2, "" + listModel.getMinConsume(), Color.RED);
                    sb2.append(I18nUtils.getString(R.string.zhang_10));
                    binding.maxCountTv.setText(sb2);
                }
                updateCount();
                break;
            case PAGE_COUPON_RESULE:    //结果界面的显示
                binding.resultLayout.setVisibility(View.VISIBLE);
                binding.titleTv.setText(I18nUtils.getString(R.string.yan_quan_jie_guo));
                // The adapter receives a copy of the map values, and the total covers every stored
                // item, including preloaded ones.
                List<DiscountItemModel> tempList = new ArrayList<>(useCouponList.values());
                payCouponAdapter.setList(tempList);
                SpannableStringBuilder sbAmt = new SpannableStringBuilder();
                sbAmt.append(I18nUtils.getString(R.string.he_ji_mian_zhi_b));
                StringHelp.hignStr(sbAmt, StringHelp.formatSymbolMoneyFen(getTotalAmt()), binding.rsTotalAmtTv.getResources().getColor(R.color.orange_hign));
                binding.rsTotalAmtTv.setText(sbAmt);
                binding.rsVerifyBtn.setVisibility(View.VISIBLE);
                // Only the first item is checked: if it is a time card, the button to verify
                // another code is hidden.
                if (!tempList.isEmpty()) {
                    DiscountItemModel model = tempList.get(0);
                    if (model.isTimeCard) {
                        binding.rsVerifyBtn.setVisibility(View.GONE);
                    }
                }


                break;
            case PAGE_COUPON_TIME:      //时间次卡

                binding.timeCardResultLayout.setVisibility(View.VISIBLE);
                tcCount = maxCount = 0;
                tcCount = maxCount = AppCalcManager.getInstance().getMaxGroupCount(timeCardItemList, payTypeModel, orderModel);
                // 更新次卡显示
                updateTimeCount();
                break;

        }
    }

    private void updateTimeCount() {
        binding.tcCountEt.setText("" + tcCount);
        SpannableStringBuilder sb2 = new SpannableStringBuilder();
        sb2.append(I18nUtils.getString(R.string.yi_he_xiao_wei_shi_yong_ke_shi_yong_ci_shu_b));
        StringHelp.hignStr(sb2, "" + maxCount, Color.RED);
        binding.tcCountTv.setText(sb2);
    }

    /**
     * For time cards the remaining uses are total minus used minus the current count: 10 total, 3
     * used and a count of 2 shows 5/10. listModel must be set before this runs.
     */
    private void updateCount() {

        binding.countEt.setText("" + count);

        if (listModel.isTimeCard()) {//修改一下展示界面
            SpannableStringBuilder sb2 = new SpannableStringBuilder();
            sb2.append(I18nUtils.getString(R.string.sheng_yu_ci_shu_gzong_ci_shu_b));
            int useCount = listModel.getTimesCount() - listModel.getTimesUsed();
            StringHelp.hignStr(sb2, "" + (useCount - count), Color.RED);
            sb2.append("/");
            StringHelp.hignStr(sb2, "" + listModel.getTimesCount(), Color.RED);
            sb2.append(I18nUtils.getString(R.string.ci_1));
            binding.maxCountTv.setText(sb2);
        }
    }

    /**
     * 支付券总额统计
     */
    private long getTotalAmt() {
        long selectAmt = 0;
        for (DiscountItemModel m : useCouponList.values()) {
            selectAmt += (m.getFaceValue() * m.getSelectCount());
        }

        return selectAmt;
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideInput(binding.codeEt, getContext());
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && v == binding.codeEt) {
            if (keyBoardDialog == null) {
                keyBoardDialog = new KeyBoardDialog((Activity) context);
            }
            binding.codeEt.setFocusable(true);
            keyBoardDialog.changeSceneType(SceneType.PAY_GROUP_COUPON)
                    .setEtCurrentShow(binding.codeEt)
                    .setEtFirstSelected(true)
                    .creat(KeyBoardDialogType.POP_BUBBLE)
                    .setGravity(Gravity.BOTTOM).setBubbleOffset(ViewHelps.dipToPx(0))
                    .setMaxLength(20).setMinNumber("").setMaxNumber("")
                    .setDismissListener(new KeyBoardDialog.OnKeyBoardClickListener() {
                        @Override
                        public void onClick(KeyBoardDialog dialog) {
                            String str = binding.codeEt.getText().toString();
                            if (TextUtils.isEmpty(str)) {
                                binding.codeEt.setText(str);
                            }

                        }
                    })
                    .show();
        }
        return false;
    }


    /**
     * Receives the complete list of coupons to apply. An empty list means the user cleared them
     * all.
     */
    public interface OnGroupCouponListener {
        void onCouponVerifyDone(List<DiscountItemModel> payModels);
    }

    public void setOnGroupCouponListener(OnGroupCouponListener onGroupCouponListener) {
        this.onGroupCouponListener = onGroupCouponListener;
    }

    /**
     * Scans are ignored unless the input page is visible. When the field is enabled, the code is
     * only placed in it with the cursor at the end, and verification waits for the button. When
     * the field is disabled, only channel "7" reacts, verifying non-URL codes at once and ignoring
     * URLs.
     */
    @Override
    public void onScannerResult(String scanResult) {
        if (TextUtils.isEmpty(scanResult)) {
            return;
        }
        if (binding.inputCodeLayout.getVisibility() != View.VISIBLE) {
            return;
        }

        if (binding.codeEt.isEnabled()) {
            binding.codeEt.setText(scanResult);
            binding.codeEt.setSelection(scanResult.length());
        } else {
            switch (srcPayType) {
                case "7"://抖音
                    if (!StringUtil.isURL(scanResult)) {
                        binding.codeEt.setText(scanResult);
                        verifyCode(scanResult);
                    }
                    break;
            }
        }
    }


    /**
     * Resolves a URL-form code through the coupon service and verifies the result. On success the
     * loading dialog is left open for verifyCode, which dismisses it in its own callback; on
     * failure it is dismissed here.
     */
    private void douyinUrlVerity(String scanResult) {
        ActivityManager.getInstance().showDialog();
        AppCouponManager.getInstance().douyinUrlParse(false, scanResult, new OnDataListener() {
            @Override
            public void callBack(HttpStatus obj) {
                if (obj.success) {
                    verifyCode(obj.obj.toString());
                } else {
                    ActivityManager.getInstance().dismissDialog();
                    AppInfoUtils.toast(obj.msg);
                }
            }
        });
    }
}
