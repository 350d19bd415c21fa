/*
 * Binds cart and order lines to list rows for a point-of-sale cart shown in several screen scenes.
 * The scene type given to the constructor decides which row layout and holder getView inflates.
 * Each holder stores itself as its view's tag, so a recycled row is rebound through update(),
 * which runs the shared base binding (name, highlight background) before the fields for that
 * scene. Package rows host a nested instance of this adapter in the package-child scene to list
 * their sub-items. Clicks go to the listener interfaces or to cart helper singletons, and flags
 * set through the setters are read while rows bind.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.device.utils.Log;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.data.ConstHelps;
import com.talvatia.pay.saas.dialog.DialogUtil;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.CartActionManager;
import com.talvatia.pay.saas.manager.DeskActionWorkManager;
import com.talvatia.pay.saas.model.CartCouponModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.saas.views.cashier.CashierActionWork;
import com.talvatia.pay.translate.I18nUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShopCartAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private Context mContext;

    private int scenesType;

    /**
     * Index of the highlighted row; -1 matches no position, so no row gets the orange highlight.
     * The setter does not refresh the list, so callers must trigger a redraw themselves.
     */
    private int selectIndex = -1;

    private OnItemClickListener onItemClickListener = null;

    private OnActionItemListener onActionItemListener = null;
    private DeleteCartItemListener listener;


    private boolean showCheck;

    /**
     * Check mode shows per-row checkboxes and sends row taps to OnItemClickListener instead of the
     * action listener in the order-product rows.
     */
    public boolean isShowCheck() {
        return showCheck;
    }

    /**
     * Refreshes immediately so every visible row re-evaluates its checkbox visibility.
     */
    public void setShowCheck(boolean showCheck){
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    private KDSNoticeModel kdsNoticeModel = null;

    /**
     * Holds the kitchen display notice whose made-dish detail list marks order rows with the
     * "made" icon; refreshing makes visible rows re-check it.
     */
    public void setKdsNoticeModel(KDSNoticeModel kdsNoticeModel){
        this.kdsNoticeModel = kdsNoticeModel;
        notifyDataSetChanged();
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    List<CartProductModel> dataList;

    Map<Long, ?> goodOtherMap;

    /**
     * Inflater and scene type are fixed here; the scene type cannot change later, so a different
     * scene needs a new adapter.
     */
    public ShopCartAdapter(Context context, int scenesType) {
        this.mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Read once at construction; an empty string when no user is logged in.
        currentCashierId = LoginCtrl.getInstance().getUserModel() != null ? LoginCtrl.getInstance().getUserModel().getCashierId() : "";
        this.scenesType = scenesType;
    }


    private boolean isNewOrder; //桌台扫码点餐 是否是新在新单 新单 不参加凑单，赠品的计算

    /**
     * When not in new-order mode, reorders the given list in place before storing it. Lines whose
     * order product is a fee product are taken out: free ones are dropped, the rest are moved to
     * the front in their original order. Example: [A, G1 (fee, not free), B, G2 (fee, free)]
     * becomes [G1, A, B]. The caller's list object itself is changed and then kept. A null list
     * skips this and makes getCount return 0.
     */
    public void setDataList(List<CartProductModel> dataList) {
        try {
            if (!isNewOrder && dataList != null) {
                Iterator<CartProductModel> its = dataList.iterator();
                List<CartProductModel> cartProductModels = new ArrayList<>();
                while (its.hasNext()) {
                    CartProductModel model = its.next();
                    boolean isGiftedProduct = model.getOrderProductModel() != null && model.getOrderProductModel().isFeeProduct();
                    if (isGiftedProduct) {
                        if (model.getOrderProductModel().isFreeProduct()) {
                            its.remove();
                        } else {
                            cartProductModels.add(model);
                            its.remove();
                        }
                    }
                }
                dataList.addAll(0, cartProductModels);
            }
        } catch (Exception e) {
            // Any failure while reordering is only logged; the list, possibly partly reordered, is
            // still stored and shown.
            XLog.d("setDataList" + e);
        }
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public List<CartProductModel> getDataList() {
        return dataList;
    }

    private boolean isShowAdd = false;
    private String currentCashierId = "";


    public void setShowAdd(boolean showAdd) {
        isShowAdd = showAdd;
        showCheck = false;
    }

    public void setOnActionItemListener(OnActionItemListener onActionItemListener) {
        this.onActionItemListener = onActionItemListener;
    }

    public void setDeleteListener(DeleteCartItemListener listener) {
        this.listener = listener;

    }

    @Override
    public int getCount() {

        // A null list counts as empty, so clearing the data with setDataList(null) shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list or an out-of-range position.
        return dataList.get(position);
    }

    List<OrderProductModel> orderDataList;

    private boolean supportLongClick = false;

    /**
     * In the order scenes the type flips with isNewOrder (1 for order-product rows, 0 for
     * new-order rows), so ListView never hands a recycled view of one holder kind to a row of the
     * other. All other scenes use type 0, which stays within the two types reported by
     * getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES || scenesType == AppConst.ShopCartScenes.ORDER_PAY_SHOP_CART || scenesType == AppConst.ShopCartScenes.ADD_DISH_SHOP_CART) {
            boolean isNewProduct = !isNewOrder;
            return isNewProduct ? 1 : 0;
        } else {
            return 0;
        }
    }

    /**
     * Base for all row holders. It extends RecyclerView.ViewHolder only to reuse itemView; tagging
     * the view with the holder is what lets getView recover it for a recycled convertView.
     */
    protected abstract class ShopCartHolder extends RecyclerView.ViewHolder {
        TextView productNameTv;
        CartProductModel model;
        int index;
        DeskAreaModel deskAreaModel;
        TextView tableLevelTv;//桌台等级

        public ShopCartHolder(View convertView) {
            super(convertView);
            convertView.setTag(this);
            productNameTv = (TextView) convertView.findViewById(R.id.productNameTv);
            tableLevelTv = (TextView) convertView.findViewById(R.id.tableLevelTv);
        }

        /**
         * Sets the plain product name, preferring the order product's name over the cart
         * product's. Background priority: the selected row is orange, otherwise a new-order line
         * is white and any other line gray. Subclasses call this first and then overwrite the name
         * with their own decorated text.
         */
        public void update() {
            if (index < dataList.size()) {
                model = dataList.get(index);
                if (model.getOrderProductModel() != null) {
                    productNameTv.setText(model.getOrderProductModel().getProductSpecName());
                } else {
                    productNameTv.setText(model.getProductModel().getProductSpecName());
                }
            }

            if (selectIndex == index) {
                itemView.setBackgroundColor(itemView.getResources().getColor(R.color.orange_20));
            } else {
                if (model.newOrder) {
                    itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
                } else {
                    itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray_5));
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the list end returns the incoming view unchanged without binding.
        if (position >= dataList.size()) {
            return convertView;
        }
        CartProductModel model = dataList.get(position);
        ShopCartHolder holder = null;
        if (convertView == null) {
            // The three order scenes share one pair of layouts; isNewOrder chooses between the
            // editable new-order row and the placed-order row.
            if (scenesType == AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES || scenesType == AppConst.ShopCartScenes.ORDER_PAY_SHOP_CART || scenesType == AppConst.ShopCartScenes.ADD_DISH_SHOP_CART) {
                if (isNewOrder) {
                    convertView = inflater.inflate(R.layout.item_layout_cart_order_new_product, null);
                    holder = new NewOrderProductHolder(convertView);
                } else {
                    convertView = inflater.inflate(R.layout.item_layout_cart_order_product, null);
                    holder = new OrderProductHolder(convertView);
                }
            } else if (scenesType == AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES) {
                convertView = inflater.inflate(R.layout.item_layout_cart_order_pkg_product, null);
                holder = new OrderPckProductHolder(convertView);
            } else if (scenesType == AppConst.ShopCartScenes.PRESENTATION_PRODUCT_SCENES) {
                convertView = inflater.inflate(R.layout.item_layout_cart_presentation_product, null);
                holder = new PresentationProductHolder(convertView);
            } else if (scenesType == AppConst.ShopCartScenes.ORDER_PAY_SCENES) {
                // The pay scene and the simple presentation scene share the same layout and
                // holder; the holder itself branches on scene type when it binds.
                convertView = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, null);
                holder = new PresentationSimpleProductHolder(convertView);
            } else if (scenesType == AppConst.ShopCartScenes.PRESENTATION_PRODUCT_SIMPLE_SCENES) {
                convertView = inflater.inflate(R.layout.item_layout_cart_presentation_simple_product, null);
                holder = new PresentationSimpleProductHolder(convertView);
            }
        } else {
            holder = (ShopCartHolder) convertView.getTag();
        }
        // Index and model are set before update() because every holder reads them to pick data,
        // number the name and route clicks.
        holder.index = position;
        holder.model = model;
        holder.update();
        return convertView;
    }

    /**
     * Changes the holder kind chosen for new rows and the view type, but does not refresh; callers
     * refresh afterwards.
     */
    public void setIsNewOrder(boolean isNewOrder) {
        this.isNewOrder = isNewOrder;
    }

    /**
     * Shows the "can_biao" label when either the order product or the cart product carries a
     * standard model, checked in that order; otherwise the label is removed from layout. A null
     * label view, when the layout lacks it, is skipped.
     */
    private void updateTableLevel(TextView tableLevelTv, CartProductModel model) {
        if (tableLevelTv == null) {
            return;
        }
        if (model.getOrderProductModel() != null && model.getOrderProductModel().standardModel != null) {
            tableLevelTv.setText(I18nUtils.getString(R.string.can_biao));
            tableLevelTv.setVisibility(View.VISIBLE);
        } else if (model.getProductModel() != null && model.getProductModel().standardModel != null) {
            tableLevelTv.setText(I18nUtils.getString(R.string.can_biao));
            tableLevelTv.setVisibility(View.VISIBLE);
        } else {
            tableLevelTv.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a price-change type to a colored tag: free gets a green tag, discount and raised price
     * get red tags. Any other type makes the tag INVISIBLE, so it keeps its space and the row's
     * alignment stays the same.
     */
    public void disTagTextView(int amtDisPriceType, TextView discountTv) {
        switch (amtDisPriceType) {
            case DataConstants.DisPriceType.DISPRICE_FREE:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_green_tag_left);
                discountTv.setText(R.string.price_free);
                break;
            case DataConstants.DisPriceType.DISPRICE_DISCOUNT:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_red_tag_left);
                discountTv.setText(R.string.price_discount);
                break;
            case DataConstants.DisPriceType.DISPRICE_HIGH:
                discountTv.setVisibility(View.VISIBLE);
                discountTv.setBackgroundResource(R.mipmap.icon_red_tag_left);
                discountTv.setText(R.string.price_high);
                break;
            default:
                discountTv.setVisibility(View.INVISIBLE);
                break;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public interface DeleteCartItemListener{
        public void deleteItem(int position);
    }

    /**
     * Actions raised by order-product rows: the row tap outside check mode, which also passes the
     * name view, and a tap on the count of a weighed line.
     */
    public interface OnActionItemListener {

        void onActionMoreClick(CartProductModel model);

        void onActionMoreFuncNew(int pos, CartProductModel model, View productNameTv);

        void onActionUpdateCount(CartProductModel model);
    }

    /**
     * Row for a line already placed on an order, backed by OrderProductModel. It shows
     * confirmation state, kitchen progress, discount, package children and a weighed-count editor.
     */
    public class OrderProductHolder extends ShopCartHolder {
        TextView productTimeTv;
        TextView productRemarkTv;
        ImageView showPckBtn; //是否显示套餐子商品
        TextView tableLevelTv;
        ListView pckProductListView;
        ShopCartAdapter adapter;
        TextView dishCashierNameTv;
        TextView discountTv;
        TextView countTv;
        TextView priceTv;
        TextView confirmTv;
        CheckBox checkBox;
        TextView reAddBtn;
        ImageView moreBtn;
        ImageView huaOrfinshDishTv;
        TextView noInMinCostAmtTv;
        TextView promotionInfoTv;
        ImageView productDoneIv;
        TextView practiceInfo; //做法
        ImageView couponTv;

        TextView indexTv;

        OrderProductModel orderProductModel;

        public OrderProductHolder(View convertView) {
            super(convertView);
            moreBtn = convertView.findViewById(R.id.moreBtn);

            productTimeTv = convertView.findViewById(R.id.productTimeTv);
            productRemarkTv = convertView.findViewById(R.id.productRemarkTv);
            dishCashierNameTv = convertView.findViewById(R.id.dishCashierNameTv);
            priceTv = convertView.findViewById(R.id.priceTv);
            countTv = convertView.findViewById(R.id.countTv);
            confirmTv = convertView.findViewById(R.id.confirmTv);
            noInMinCostAmtTv = convertView.findViewById(R.id.noInMinCostAmtTv);
            discountTv = convertView.findViewById(R.id.discountTv);
            showPckBtn = convertView.findViewById(R.id.showPckBtn);
            tableLevelTv = convertView.findViewById(R.id.tableLevelTv);
            huaOrfinshDishTv = convertView.findViewById(R.id.huaOrfinshDishTv);
            pckProductListView = convertView.findViewById(R.id.pckProductListView);
            // Each row owns a separate nested adapter in the package-child scene, used to list
            // that package's sub-items under the row.
            adapter = new ShopCartAdapter(itemView.getContext(), AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES);
            promotionInfoTv = convertView.findViewById(R.id.promotionInfoTv);
            productDoneIv = convertView.findViewById(R.id.productDoneIv);
            practiceInfo = convertView.findViewById(R.id.practiceInfo);
            couponTv = convertView.findViewById(R.id.couponTv);

            indexTv = convertView.findViewById(R.id.indexTv);

            checkBox = convertView.findViewById(R.id.checkBox);
            reAddBtn = convertView.findViewById(R.id.reAddBtn);
            // The desk area is captured when the row is inflated, so the minimum-spend marker uses
            // the area current at that moment.
            deskAreaModel = DeskActionWorkManager.getInstance().getDeskAreaModel();
            showPckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding only toggles when the order product has package details; the whole
                    // outer list is then refreshed so the nested list appears or disappears.
                    if (orderProductModel.getPackageDetailList() != null) {
                        model.showPckProduct = !model.showPckProduct;
                    } else {
                        return;
                    }
                    notifyDataSetChanged();
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Fee product lines ignore row taps entirely, in check mode as well.
                    if (orderProductModel != null && orderProductModel.isFeeProduct()) {
                        return;
                    }
                    // In check mode the tap goes to the item-click listener by position; otherwise
                    // it opens the action menu through the action listener.
                    if (showCheck) {
                        if (null != onItemClickListener) {
                            onItemClickListener.onItemClick(index);
                        }
                    } else if (onActionItemListener != null) {
                        onActionItemListener.onActionMoreFuncNew(index, model, productNameTv);
                    }
                }
            });

            reAddBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (model != null && model.getOrderProductModel() != null) {
                        DialogUtils.reAddProduct(model.getOrderProductModel());
                    }
                }
            });
        }

        /**
         * Binds the placed-order row. Rows without an order product get only the base name and
         * background from the parent.
         */
        @Override
        public void update() {
            super.update();
            // Prices are hidden when the app runs in the IS_JP_APP configuration.
            priceTv.setVisibility(SettingConst.IS_JP_APP ? View.GONE : View.VISIBLE);
            Log.d("isNewOrder", "isNewOrder: " + isNewOrder);
            orderProductModel = model.getOrderProductModel();
            if (orderProductModel == null) {
                return;
            }
            updateTableLevel(tableLevelTv, model);
            boolean isDelete = orderProductModel.isDelete();

            if (showCheck) {
                if (model.isCanChecked) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(model.checked);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // The pay cart hides the more button completely; fee products keep its space but make
            // it INVISIBLE.
            if (AppConst.ShopCartScenes.ORDER_PAY_SHOP_CART == scenesType) {
                moreBtn.setVisibility(View.GONE);
            } else {
                if (orderProductModel.isFeeProduct()) {
                    moreBtn.setVisibility(View.INVISIBLE);
                } else {
                    moreBtn.setVisibility(View.VISIBLE);
                }
            }

            reAddBtn.setVisibility(!TextUtils.isEmpty(orderProductModel.getDetailType()) ? View.GONE : View.VISIBLE);

            // The re-add button stays only for lines outside the pay cart that are not deleted and
            // have no detail type.
            if (AppConst.ShopCartScenes.ORDER_PAY_SHOP_CART == scenesType || isDelete || !TextUtils.isEmpty(orderProductModel.getDetailType())) {
                reAddBtn.setVisibility(View.GONE);
            } else {
                reAddBtn.setVisibility(View.VISIBLE);
            }

            // A coupon icon appears when the cart manager holds a coupon for this line's uuid.
            CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(model.getUuid());
            if (couponModel != null) {
                couponTv.setVisibility(View.VISIBLE);
            } else {
                couponTv.setVisibility(View.GONE);
            }

            SpannableStringBuilder productName2 = new SpannableStringBuilder();
            huaOrfinshDishTv.setVisibility(View.GONE);

            // Names are numbered from one, so position 0 is shown as "1、" followed by tags and the
            // name.
            productName2.append((index + 1) + "、");

            // A finished dish shows only the finished icon, and in that case no made icon or hurry
            // tag is added.
            if (orderProductModel.isFinshStateDish()) {
                huaOrfinshDishTv.setImageResource(R.mipmap.icon_finshed_dish);
                huaOrfinshDishTv.setVisibility(View.VISIBLE);

            } else {
                // By Java precedence this is (third-party detail number listed and non-empty) or
                // (the detail number as a string listed), so an empty third-party number never
                // matches on its own.
                if (kdsNoticeModel != null && (kdsNoticeModel.getMakeDishDetailList().contains(orderProductModel.getThirdDetailNo())
                        && !TextUtils.isEmpty(orderProductModel.getThirdDetailNo())
                        || kdsNoticeModel.getMakeDishDetailList().contains(orderProductModel.getDetailNo() + ""))) {
                    huaOrfinshDishTv.setImageResource(R.mipmap.icon_maked_dish);
                    huaOrfinshDishTv.setVisibility(View.VISIBLE);
                }
                // Hurry state "1" adds a red "cui" tag and "2" adds an orange wait tag; any other
                // value adds none.
                if ("1".equals(orderProductModel.getDishHasHurried())) {
                    StringHelp.hignStr(productName2, I18nUtils.getString(R.string.cui), R.color.white, 10, R.color.red);
                } else if ("2".equals(orderProductModel.getDishHasHurried())) {
                    StringHelp.hignStr(productName2, I18nUtils.getString(R.string.order_print_tag_wait), R.color.white, 10, R.color.orange_hign);
                }
            }

            discountTv.setVisibility(View.GONE);
            // The type compares the list price with the cashier's price. A free line gets a tag
            // inside the name instead of the separate badge.
            int amtDisPriceType = ConstHelps.getAmtDisPriceType(orderProductModel.getGoodsPrice(), orderProductModel.getCashierDisPrice());
            switch (amtDisPriceType) {
                case DataConstants.DisPriceType.DISPRICE_FREE:
                    discountTv.setVisibility(View.GONE);
                    StringHelp.hignStr(productName2, I18nUtils.getString(R.string.price_free), R.color.white, 10, R.color.pay_zero_text);
                    break;
                case DataConstants.DisPriceType.DISPRICE_DISCOUNT:
                    discountTv.setVisibility(View.VISIBLE);
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    // The badge shows the cashier discount divided by ten with one decimal, e.g. a
                    // discount of 85 shows as "8.5" followed by the "zhe" suffix.
                    discountTv.setText(decimalFormat.format(orderProductModel.getCashierDiscount() / 10.0) + I18nUtils.getString(R.string.zhe));
                    break;
                case DataConstants.DisPriceType.DISPRICE_HIGH:
                    discountTv.setVisibility(View.VISIBLE);
                    discountTv.setText(R.string.price_high);

                    break;
                default:
                    discountTv.setVisibility(View.GONE);
                    break;
            }
            confirmTv.setVisibility(View.GONE);
            if (orderProductModel.isDelete()) {
                // setFlags replaces every paint flag, so a deleted line gets strike-through. The
                // else branch resets the flags to anti-alias, which also clears strike-through
                // left from a recycled view.
                productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                StringHelp.hignStr(productName2, I18nUtils.getString(R.string.history_order_refund_tag), R.color.white, 10, R.color.style_60_color);
            } else {
                confirmTv.setVisibility(View.VISIBLE);
                // Confirmation badge priority: weighing not yet confirmed, then confirmed or
                // unconfirmed for printable dishes, and unconfirmed for everything else.
                if (orderProductModel.isWeighNoConfirm()) {
                    confirmTv.setText(I18nUtils.getString(R.string.dai_cheng_zhong));
                    confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
                } else if (orderProductModel.isCanPrint()) {
                    if (orderProductModel.isDishConfirm()) {
                        confirmTv.setText(I18nUtils.getString(R.string.yi_que_ren));
                        confirmTv.setBackgroundResource(R.drawable.dish_confirm);
                    } else {
                        confirmTv.setText(I18nUtils.getString(R.string.dai_que_ren));
                        confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
                    }
                } else {
                    confirmTv.setText(I18nUtils.getString(R.string.dai_que_ren));
                    confirmTv.setBackgroundResource(R.drawable.dish_no_confirm);
                }
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            }
            // The name goes after the number and any tags, so the tags lead the text.
            productName2.append(orderProductModel.getProductSpecName());
            productNameTv.setText(productName2);

            // The arrow points up only when a package is expanded and has details; a package
            // without details always shows the down arrow.
            if (orderProductModel.isPackage()) {
                if (orderProductModel.getPackageDetailList() != null) {
                    showPckBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
                } else {
                    showPckBtn.setImageResource(R.mipmap.arrow_down_black);
                }
                showPckBtn.setVisibility(View.VISIBLE);
            } else {
                showPckBtn.setVisibility(View.GONE);
            }

            // Collapsed rows give the nested adapter a null list, so it shows no children. The
            // converted child list also goes through setDataList's fee-product reordering, because
            // the nested adapter is never put in new-order mode.
            adapter.setDataList(model.showPckProduct ? CartHelps.orderProductModelListToCartProductModelList(orderProductModel.getPackageDetailList()) : null);
            pckProductListView.setAdapter(adapter);

            noInMinCostAmtTv.setVisibility(View.GONE);
            // Marks goods listed in the desk area's minimum-spend goods ids.
            if (isNoLimitGoods(deskAreaModel, orderProductModel.getGoodsId())) {
                noInMinCostAmtTv.setVisibility(View.VISIBLE);
            }

            String remark = orderProductModel.getDishCashierMemo();
            if (!TextUtils.isEmpty(remark)) {
                productRemarkTv.setVisibility(View.VISIBLE);
                productRemarkTv.setText(I18nUtils.getString(R.string.logistics_manage_remark,remark));
            } else {
                productRemarkTv.setText("");
                productRemarkTv.setVisibility(View.GONE);
            }

            String infoStr = orderProductModel.getPracticeInfoStr();
            if (!TextUtils.isEmpty(infoStr)) {
                practiceInfo.setVisibility(View.VISIBLE);
                practiceInfo.setText(I18nUtils.getString(R.string.zuo_fa_b) + infoStr);
            } else {
                practiceInfo.setVisibility(View.GONE);
            }
            // The shown price is the cashier price plus the extra spec price, summed before
            // formatting, e.g. 1200 and 300 give 1500 passed to formatSymbolMoneyFen.
            priceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getCashierDisPrice() + orderProductModel.getGoodsExtraDisPrice()));
            String stockUnit = showGoodsUnit ? orderProductModel.getStockZhUnit() : "";
            // Only a weighed line that is not deleted and not in the pay cart gets the editable
            // count with the edit icon and a click handler. Every other line clears both, because
            // this view may be reused from an editable row.
            if (!orderProductModel.isWeighGoods() || isDelete || AppConst.ShopCartScenes.ORDER_PAY_SHOP_CART == scenesType) {
                countTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Not clickable either, so a tap on the count reaches the row's click as before.
                countTv.setOnClickListener(null);
                countTv.setClickable(false);
                countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + stockUnit);
            } else {
                countTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.update_count, 0);

                // A weighed line with no count yet asks for weighing confirmation instead of
                // showing 0; a set count is shown raw, not through formatDoubleCount.
                if (model.getCount() <= 0) {
                    countTv.setText(I18nUtils.getString(R.string.weighing_confirmation));
                } else {
                    countTv.setText(model.getCount() + stockUnit);
                }
                countTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onActionItemListener) {
                            onActionItemListener.onActionUpdateCount(model);
                        }
                    }
                });
            }

            // Fee products hide the confirmation badge, which may have been shown above, and use
            // the nav color for the name; other lines reset to dark gray for recycled views.
            if (orderProductModel.isFeeProduct()) {
                confirmTv.setVisibility(View.GONE);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.nav_color));
            } else {
                productNameTv.setTextColor(Color.parseColor("#ff333333"));
            }
        }
    }

    //设置点餐页面展示实体类
    public class NewOrderProductHolder extends ShopCartHolder {
        TextView productRemarkTv;
        TextView dishCashierNameTv;
        TextView discountTv;
        TextView countTv;
        TextView priceTv;
        ImageView showPckBtn; //是否显示套餐子商品
        ListView pckProductListView;
        ShopCartAdapter adapter;

        TextView promotionInfoTv;
        /*促销信息*/
        TextView promotionTv;

        ImageView addBtn; //添加按钮

        ImageView descBtn; //减少按钮

        ImageView payDoneIv; //支付完成标志

        TextView practiceInfo; //做法
        TextView noInMinCostAmtTv;

        CheckBox checkBox;

        ImageView deleteIv;

        TextView couponTv;//折扣信息

        TextView indexTv;
        ProductModel productModel;

        public NewOrderProductHolder(View convertView) {
            super(convertView);
            productRemarkTv = convertView.findViewById(R.id.productRemarkTv);
            dishCashierNameTv = convertView.findViewById(R.id.dishCashierNameTv);
            priceTv = convertView.findViewById(R.id.priceTv);
            countTv = convertView.findViewById(R.id.countTv);
            noInMinCostAmtTv = convertView.findViewById(R.id.noInMinCostAmtTv);
            discountTv = convertView.findViewById(R.id.discountTv);
            showPckBtn = convertView.findViewById(R.id.showPckBtn);
            pckProductListView = convertView.findViewById(R.id.pckProductListView);
            adapter = new ShopCartAdapter(itemView.getContext(), AppConst.ShopCartScenes.ORDER_PACKAGE_PRODUCT_SCENES);
            promotionInfoTv = convertView.findViewById(R.id.promotionInfoTv);
            promotionTv = convertView.findViewById(R.id.promotionTv);
            addBtn = convertView.findViewById(R.id.addBtn);
            descBtn = convertView.findViewById(R.id.descBtn);
            payDoneIv = convertView.findViewById(R.id.payDoneIv);
            checkBox = convertView.findViewById(R.id.checkBox);
            deleteIv = convertView.findViewById(R.id.deleteIv);
            practiceInfo = convertView.findViewById(R.id.practiceInfo);
            couponTv = convertView.findViewById(R.id.couponTv);
            indexTv = convertView.findViewById(R.id.indexTv);
            deskAreaModel = DeskActionWorkManager.getInstance().getDeskAreaModel();
            // Taps are ignored in the IS_JP_APP configuration and on fast double clicks; otherwise
            // they always go to the item-click listener, with no check-mode branching here.
            itemView.setOnClickListener((view) -> {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                if (SettingConst.IS_JP_APP){
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            });

            promotionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.INSTANCE.cartChangePromotionProduct(model);
                }
            });

            showPckBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expansion depends on the cart line's own package list, not on an order
                    // product's package details.
                    if (model.getPckProductList() != null) {
                        model.showPckProduct = !model.showPckProduct;
                        notifyDataSetChanged();
                    }
                }
            });

            addBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count changes are ignored while the count view is not visible.
                    if (countTv.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    CartHelps.cartAddProductCount(index, model);
                }
            });
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CartActionManager.INSTANCE.onNewProductDeleteAction(index, model);
                }
            });

            descBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countTv.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    // A group-pay alert may intercept the decrement. In that case the count is
                    // lowered only when the dialog button is clicked, after dismissing it;
                    // otherwise it is lowered at once, so each path lowers the count one time.
                    boolean intercept = CashierActionWork.Companion.checkGroupPayAlert(ActivityManager.getInstance().getCurrentActivity(), null, model, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CartHelps.cartRemoveProductCount(index, model);
                        }
                    });
                    if (!intercept) {
                        CartHelps.cartRemoveProductCount(index, model);
                    }
                }
            });
        }

        /**
         * Binds the new-order row; rows without a ProductModel keep only the base binding.
         */
        @Override
        public void update() {
            super.update();
            priceTv.setVisibility(SettingConst.IS_JP_APP ? View.GONE : View.VISIBLE);
            productModel = model.getProductModel();
            if (productModel == null) {
                return;
            }

            indexTv.setText(String.valueOf(index + 1));
            if (showCheck) {
                if (model.isCanChecked) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(model.checked);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // The promotion memo is shown only for lines sold under a cashier promotion that carry
            // a promotion model.
            if (productModel.isPromptionCashier() && productModel.getPromotionModel() != null) {
                promotionInfoTv.setText(productModel.getPromotionModel().getPromotionMemo());
            } else {
                promotionInfoTv.setText("");
            }

            SpannableStringBuilder productName2 = new SpannableStringBuilder();

            productName2.append((index + 1) + "、");

            // Only the "2" wait state is tagged on new lines; there is no hurry tag here.
            if ("2".equals(productModel.getDishHasHurried())) {
                StringHelp.hignStr(productName2, I18nUtils.getString(R.string.order_print_tag_wait), R.color.white, 10, R.color.orange_hign);
            }

            discountTv.setVisibility(View.GONE);
            int amtDisPriceType = ConstHelps.getAmtDisPriceType(productModel.getGoodsSpecsPrice(), productModel.getCashierDisAmt());

            switch (amtDisPriceType) {
                // A free price gets the free tag only when the line has a promotion id above zero;
                // otherwise nothing is shown, since the badge was already hidden.
                case DataConstants.DisPriceType.DISPRICE_FREE:
                    if (productModel.getPromotionId() > 0) {
                        discountTv.setVisibility(View.GONE);
                        StringHelp.hignStr(productName2, I18nUtils.getString(R.string.price_free), R.color.white, 10, R.color.pay_zero_text);
                    }
                    break;
                case DataConstants.DisPriceType.DISPRICE_DISCOUNT:
                    discountTv.setVisibility(View.VISIBLE);
                    // Rate is cashier amount times 0.1 over spec price times 0.01, e.g. 850
                    // against 1000 gives 85 / 10 = 8.5, formatted with one decimal.
                    double rate = productModel.getCashierDisAmt() * 0.1 / (productModel.getGoodsSpecsPrice() * 0.01);
                    DecimalFormat df = new DecimalFormat("0.0");
                    discountTv.setText(df.format(rate) + I18nUtils.getString(R.string.zhe));
                    break;
                case DataConstants.DisPriceType.DISPRICE_HIGH:
                    discountTv.setVisibility(View.VISIBLE);
                    discountTv.setText(R.string.price_high);
                    break;
                case DataConstants.DisPriceType.DISPRICE_NONE:
                default:
                    discountTv.setVisibility(View.GONE);
                    break;
            }
            productName2.append(productModel.getProductSpecName());
            productNameTv.setText(productName2);

            noInMinCostAmtTv.setVisibility(View.GONE);
            if (isNoLimitGoods(deskAreaModel, productModel.getGoodsId())) {
                noInMinCostAmtTv.setVisibility(View.VISIBLE);
            }

            String remark = productModel.getDishCashierMemo();
            if (!TextUtils.isEmpty(remark)) {
                productRemarkTv.setVisibility(View.VISIBLE);
                productRemarkTv.setText(I18nUtils.getString(R.string.logistics_manage_remark,remark));
            } else {
                productRemarkTv.setText("");
                // Unlike the placed-order row, an empty remark is INVISIBLE, so the row height
                // stays the same.
                productRemarkTv.setVisibility(View.INVISIBLE);
            }

            CartCouponModel couponModel = ShopCartManager.getInstance().getCouponModel(model.getUuid());
            if (couponModel != null) {
                couponTv.setVisibility(View.VISIBLE);
                couponTv.setText(couponModel.getShowStr());
            } else {
                couponTv.setVisibility(View.GONE);
            }

            promotionTv.setVisibility(productModel.isCanChangePromotion() ? View.VISIBLE : View.GONE);//促销转普通

            // Builds the detail line from spec make names with their extra price, followed by the
            // practice text with its total when that total is positive. The final visibility
            // depends only on whether anything was appended.
            StringBuilder practiceStringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(productModel.getSpecMakeNames())) {
                practiceStringBuilder.append(productModel.getSpecMakeNames());
                practiceStringBuilder.append("(").append(StringHelp.formatSymbolMoneyFen(productModel.getGoodsExtraDisPrice())).append(")").append("\n");
            }
            if (productModel.getPracticeTotalAmt() > 0) {
                practiceStringBuilder.append(I18nUtils.getString(R.string.zuo_fa_b)).append(productModel.getPracticeInfoStr()).append("(").append(StringHelp.formatSymbolMoneyFen(productModel.getPracticeTotalAmt())).append(")");
            } else {
                practiceInfo.setVisibility(View.GONE);
            }
            if (practiceStringBuilder.length() > 0) {
                practiceInfo.setVisibility(View.VISIBLE);
                practiceInfo.setText(practiceStringBuilder);
            } else {
                practiceInfo.setVisibility(View.GONE);
            }
            priceTv.setText(StringHelp.formatSymbolMoneyFen(CartHelps.getTotalAmt(model)));

            // Add and remove are offered only when enabled through setShowAdd and the line is not
            // a cashier promotion, not prepaid, and not a weighed good in desk business.
            if (isShowAdd && !productModel.isPromptionCashier() && !productModel.isPreAmt() && !(productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi())) {
                addBtn.setVisibility(View.VISIBLE);
                descBtn.setVisibility(View.VISIBLE);
            } else {
                addBtn.setVisibility(View.GONE);
                descBtn.setVisibility(View.GONE);
            }

            // Weighed goods on a new line show the weighing label in place of a count, except for
            // the goods serial excluded here.
            boolean isWightGoods = (productModel.isWeighGoods() && model.isNewOrder() && productModel.getGoodsSn() != -3691);

            if (isWightGoods) {
                countTv.setText(I18nUtils.getString(R.string.cheng_zhong));
            } else {
                // The unit falls back from the display unit to a name looked up from the stock
                // unit code, and is dropped when the unit setting is off.
                String stockUnit = productModel.getStockZhUnit();

                if (TextUtils.isEmpty(stockUnit)) {
                    stockUnit = StringHelp.getUnitName(productModel.getStockUnit());
                }

                String stockUint = showGoodsUnit ? stockUnit : "";
                countTv.setText(StringHelp.formatDoubleCount(model.getCount()) + stockUint);
            }

            // The delete icon appears in exactly the cases where add and remove are not tied to
            // those three product kinds; gifted goods never show it.
            if (productModel.isPromptionCashier() || productModel.isPreAmt() || (productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi())) {
                deleteIv.setVisibility(View.VISIBLE);
            } else {
                deleteIv.setVisibility(View.GONE);
            }
            if(productModel.isGiftedGoods()){
                deleteIv.setVisibility(View.GONE);
            }

            payDoneIv.setVisibility(productModel.isPayDone ? View.VISIBLE : View.GONE);

            if (productModel.isPackage()) {
                if (model.getPckProductList() != null) {
                    showPckBtn.setImageResource(model.showPckProduct ? R.mipmap.arrow_up_black : R.mipmap.arrow_down_black);
                } else {
                    showPckBtn.setImageResource(R.mipmap.arrow_down_black);
                }
                showPckBtn.setVisibility(View.VISIBLE);
            } else {
                showPckBtn.setVisibility(View.GONE);
            }

            // The package list is passed straight from the cart line, so the nested adapter's
            // reordering changes that list in place.
            adapter.setDataList(model.showPckProduct ? model.getPckProductList() : null);
            pckProductListView.setAdapter(adapter);
            // Applied last so that, in the add-dish cart, delete and promotion switching stay
            // hidden whatever was decided above.
            if(AppConst.ShopCartScenes.ADD_DISH_SHOP_CART == scenesType){
                deleteIv.setVisibility(View.GONE);
                promotionTv.setVisibility(View.GONE);
            }
        }
    }

    //展示界面的套餐商品子商品展示
    public class OrderPckProductHolder extends ShopCartHolder {
        TextView productRemarkTv;
        TextView countTv;
        TextView priceTv;

        public OrderPckProductHolder(View convertView) {
            super(convertView);
            productRemarkTv = (TextView) convertView.findViewById(R.id.productRemarkTv);
            priceTv = (TextView) convertView.findViewById(R.id.priceTv);
            countTv = (TextView) convertView.findViewById(R.id.countTv);
        }

        @Override
        public void update() {

            super.update();
            // The child line's own package memo, not the cashier memo, is used as its remark.
            String remark = model.getPackageDishMemo();
            if (TextUtils.isEmpty(remark)) {
                productRemarkTv.setVisibility(View.GONE);
            } else {
                productRemarkTv.setVisibility(View.VISIBLE);
                productRemarkTv.setText(I18nUtils.getString(R.string.logistics_manage_remark,remark));
            }
            countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()) + "");
            priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisAmt()));
            productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            countTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            // Runs after the base update, so the base highlight and new-order colors never show on
            // child rows.
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            priceTv.setText("");
        }
    }

    /**
     * Compact row with name, count and price-change tag. In the pay scene it reads the parallel
     * orderDataList by the same index instead of the cart line.
     */
    public class PresentationSimpleProductHolder extends ShopCartHolder {
        TextView discountTv;
        TextView countTv;

        public PresentationSimpleProductHolder(View convertView) {
            super(convertView);
            countTv = (TextView) convertView.findViewById(R.id.countTv);
            discountTv = (TextView) convertView.findViewById(R.id.discountTv);
        }

        @Override
        public void update() {
            boolean isDelete;
            // The pay-scene branch skips the base update, so its background is not set here.
            if (scenesType == AppConst.ShopCartScenes.ORDER_PAY_SCENES) {
                OrderProductModel orderProductModel = orderDataList.get(index);
                productNameTv.setText(orderProductModel.getProductSpecName());
                countTv.setText("x" + StringHelp.formatDoubleCount(orderProductModel.getGoodsNumber()));
                int amtDisPriceType = ConstHelps.getAmtDisPriceType(orderProductModel.getGoodsPrice(), orderProductModel.getCashierDisPrice());
                disTagTextView(amtDisPriceType, discountTv);
                isDelete = orderProductModel.isDelete();
            } else {
                super.update();
                isDelete = model.getProductModel().isDelete;
                countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()) + "");
                // Outside the pay scene the tag compares the spec price with the product price.
                int amtDisPriceType = ConstHelps.getAmtDisPriceType(model.getProductModel().getGoodsSpecsPrice(), model.getProductModel().getProductPrice());
                disTagTextView(amtDisPriceType, discountTv);
            }
            Log.d("isDelete", "isDelete:" + isDelete);
            // Strike-through and gray for deleted lines; the else branch restores anti-alias and a
            // darker gray, since the view may be reused from a deleted row.
            if (isDelete) {
                productNameTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            } else {
                productNameTv.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                productNameTv.setTextColor(itemView.getResources().getColor(R.color.gray_80));
            }
        }

    }

    /**
     * Row with index, name, count and price. Like the simple row, it reads orderDataList in the
     * pay scene and the cart line otherwise.
     */
    public class PresentationProductHolder extends ShopCartHolder {
        TextView indexTv;
        TextView priceTv;
        TextView countTv;

        public PresentationProductHolder(View convertView) {
            super(convertView);
            indexTv = (TextView) convertView.findViewById(R.id.indexTv);
            priceTv = (TextView) convertView.findViewById(R.id.priceTv);
            countTv = (TextView) convertView.findViewById(R.id.countTv);
        }

        @Override
        public void update() {
            if (scenesType == AppConst.ShopCartScenes.ORDER_PAY_SCENES) {
                OrderProductModel orderProductModel = orderDataList.get(index);
                productNameTv.setText(orderProductModel.getProductSpecName());
                // In the pay scene the count is printed raw and the price is the goods discounted
                // price; other scenes format the count and show the product price.
                countTv.setText("x" + orderProductModel.getGoodsNumber());
                priceTv.setText(StringHelp.formatSymbolMoneyFen(orderProductModel.getGoodsDisPrice()));
            } else {

                super.update();
                countTv.setText("x" + StringHelp.formatDoubleCount(model.getCount()) + "");
                priceTv.setText(StringHelp.formatSymbolMoneyFen(model.getProductModel().getProductPrice()));
            }
        }
    }

    /**
     * False when there is no desk area or its minimum-spend id list is null or empty; otherwise a
     * membership test on the boxed goods id.
     */
    private boolean isNoLimitGoods(DeskAreaModel deskAreaModel, long goodsId) {
        if (deskAreaModel == null || deskAreaModel.getMinCostGoodIds() == null || deskAreaModel.getMinCostGoodIds().isEmpty()) {
            return false;
        }
        return deskAreaModel.getMinCostGoodIds().contains(goodsId);
    }

    /**
     * Defaults to showing units until the first refresh reads the product setting.
     */
    private boolean showGoodsUnit = true;

    /**
     * Re-reads the goods-unit setting on every refresh, so later row binding uses the current
     * configuration.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        showGoodsUnit = SSAppConfig.getProductConfig().showGoodsUnit;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two view types, matching the 0 and 1 values from getItemViewType.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
