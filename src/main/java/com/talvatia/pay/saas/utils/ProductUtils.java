/*
 * Decides whether products and set-meal packages can be sold, keeps a package's per-spec
 * selections within their count limits, works out which service charges and taxes apply to a
 * product, and formats prices with optional after-tax text. Sale-time checks look up expiry
 * records by goods id and by related goods id through SqliteProductManager. isCanBuy reports
 * failures as toasts, while isValidProduct is silent and checkValid uses it to filter lists.
 * updateProductTaxFee uses isUseProductList to pick the applicable charges and stores before-tax
 * and after-tax prices on each ProductModel, which showItemPriceText then reads. Callers set the
 * static orderModel and deskInfoModel before checkProductIsMustAddOrReduce can enforce desk-area
 * minimum quantities.
 */
package com.talvatia.pay.saas.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.util.ArrayUtils;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.activity.BaseActivity;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.ProductExpireModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.DefGoodsInfo;
import com.talvatia.pay.saas.model.DeskAreaModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductSpecModel;
import com.talvatia.pay.saas.model.ServiceChargeModel;
import com.talvatia.pay.saas.model.SpProductModel;
import com.talvatia.pay.saas.model.SpecItemModel;
import com.talvatia.pay.translate.I18nUtils;
import com.talvatia.saas.order.client.tax.model.TaxInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProductUtils {

    /**
     * Shared with callers; checkProductIsMustAddOrReduce enforces minimum counts only while this
     * is null and deskInfoModel is set.
     */
    public static OrderModel orderModel;
    /**
     * The desk's area id and current seat number drive the minimum-quantity check; null disables
     * that check.
     */
    public static DeskInfoModel deskInfoModel;
    public static MutableLiveData<Boolean> memberHasChange = new MutableLiveData<>();

    /**
     * Runs parsePckJSON but does not recurse into each sub-item's own sale-time check.
     */
    public static boolean isCanBuy(ProductModel productModel) {
        return isCanBuy(productModel, true, false);
    }

    /**
     * @param isLoop        是否递归查询套餐子项
     * @return 是否可以购买
     */
    public static boolean isCanBuy(ProductModel productModel,
                                   boolean isLoadPackage, boolean isLoop) {
        // A package is checked against the sale-time records for its own id and its related id,
        // then against its specs' sub-items. A plain product gets only the two time checks. The
        // first failing check shows a toast and returns false.
        if (productModel.isPackage()) {
            ProductExpireModel expireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getGoodsId());
            if (expireModel != null) {
                if (!PromotionHelp.isProductExpire(expireModel)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.package_sell_over_time));
                    return false;
                }
            }
            // The second lookup uses the related goods id, so the product fails if either record
            // rejects it.
            expireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getRelateGoodsId());
            if (expireModel != null) {
                if (!PromotionHelp.isProductExpire(expireModel)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.tao_can_bu_zai_xiao_shou_shi_jian_fan_wei_e));
                    return false;
                }
            }
            // Passing false skips parsePckJSON, so the spec list below is iterated as it currently
            // stands.
            if (isLoadPackage) {
                productModel.parsePckJSON();
            }
            // Collects one line per sold-out sub-item in a required spec, so every such item
            // appears in one toast instead of stopping at the first.
            StringBuffer toastBuffer = new StringBuffer();
            for (ProductSpecModel specModel : productModel.getSpecList()) {
                for (SpecItemModel itemModel : specModel.getSpecItemList()) {
                    ProductModel productItemModel = itemModel.productModel;
                    if (productItemModel != null) {
                        //套餐购买 检测子项商品时候可以购买
                        if (isLoop) {
                            // The recursive call uses the one-argument defaults (isLoop false), so
                            // sub-items are checked one level deep and their own sub-items are
                            // not.
                            if (!isCanBuy(productItemModel)) {
                                return false;
                            }
                        }
                        // Only required specs block the purchase; sold-out items in optional specs
                        // are ignored here.
                        if (specModel.isMust() && productItemModel.isNotSell()) {
                            if (toastBuffer.length() > 1) {
                                toastBuffer.append("\n");
                            }
                            toastBuffer.append(productItemModel.getProductSpecName());
                            toastBuffer.append(I18nUtils.getString(R.string.x_sell_out));
                        }
                    }
                }
            }
            // A single collected name is enough to fail the whole package.
            if (!TextUtils.isEmpty(toastBuffer)) {
                AppInfoUtils.toast(toastBuffer.toString());
                return false;
            }
        } else {
            // Plain product: the same two lookups, but the toast quotes the goods name.
            ProductExpireModel expireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getGoodsId());
            if (expireModel != null) {
                if (!PromotionHelp.isProductExpire(expireModel)) {
                    AppInfoUtils.toast("\"" + productModel.getGoodsName() + "\"" + I18nUtils.getString(R.string.product_sell_over_time));
                    return false;
                }
            }
            expireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getRelateGoodsId());
            if (expireModel != null) {
                if (!PromotionHelp.isProductExpire(expireModel)) {
                    AppInfoUtils.toast("\"" + productModel.getGoodsName() + "\"" + I18nUtils.getString(R.string.product_sell_over_time));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Silent form of the sale-time checks: the same two lookups, with no toast and no sub-item
     * checks. A missing record for either id counts as valid.
     */
    public static boolean isValidProduct(ProductModel productModel) {
        ProductExpireModel expireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getGoodsId());
        if (expireModel != null) {
            if (!PromotionHelp.isProductExpire(expireModel)) {
                return false;
            }
        }
        expireModel = SqliteProductManager.getInstance().findProductExpireByProductId(productModel.getRelateGoodsId());
        if (expireModel != null) {
            if (!PromotionHelp.isProductExpire(expireModel)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检测套餐已选子项是否已估清
     */
    public static boolean isItemCanBuy(ProductModel productModel) {
        // Unlike isCanBuy, this looks only at sub-items already chosen (the values of
        // getSelectSpecItems), in every spec whether required or not. Non-package products always
        // pass.
        if (productModel.isPackage()) {
            // A package with no selection map at all is rejected with a toast.
            if (productModel.getSelectSpecItems() == null) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.gai_tao_can_shang_pin_xia_mei_you_shang_pin_dqing_lian_xi_men_dian_guan_li_yuan_e));
                return false;
            }
            StringBuffer toastBuffer = new StringBuffer();
            for (List<SpecItemModel> selectItemModels : productModel.getSelectSpecItems().values()) {
                for (SpecItemModel item : selectItemModels) {
                    ProductModel productItemModel = item.productModel;
                    if (productItemModel != null && productItemModel.isNotSell()) {
                        if (toastBuffer.length() > 1) {
                            toastBuffer.append("\n");
                        }
                        toastBuffer.append(productItemModel.getProductSpecName());
                        toastBuffer.append(I18nUtils.getString(R.string.x_sell_out));
                    }
                }
            }
            if (!TextUtils.isEmpty(toastBuffer)) {
                AppInfoUtils.toast(toastBuffer.toString());
                return false;
            }

        }

        return true;
    }


    /**
     * Returns the list's own element that equals findItem under equals, which may be a different
     * instance from the argument. Returns null for a null or empty list, or when nothing matches.
     */
    public static SpecItemModel specItemsFindModel(List<SpecItemModel> specItemModels, SpecItemModel findItem) {
        if (specItemModels == null || specItemModels.size() < 1) {
            return null;
        }
        // indexOf returns -1 when nothing matches; the range test below exists only to filter that
        // case.
        int position = specItemModels.indexOf(findItem);
        if (position >= 0 && position < specItemModels.size()) {
            return specItemModels.get(position);
        }
        return null;
    }

    /**
     * Linear scan by spec detail id; returns false for a null or empty list.
     */
    public static boolean isSpecItemsExists(List<SpecItemModel> specItemModels, long specDetailId) {
        if (specItemModels == null || specItemModels.size() < 1) {
            return false;
        }
        for (SpecItemModel item : specItemModels) {
            if (item.getSpecDetailId() == specDetailId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns every item with a matching detail id, or null rather than an empty list when the
     * input is null, empty or has no match, so callers must null-check the result.
     */
    public static List<SpecItemModel> getSelectSpecItemsBySpecDetailId(List<SpecItemModel> specItemModels, long specDetailId) {
        List<SpecItemModel> itemModels = null;
        if (specItemModels != null && !specItemModels.isEmpty()) {
            for (SpecItemModel item : specItemModels) {
                if (item.getSpecDetailId() == specDetailId) {
                    if (itemModels == null) {
                        itemModels = new ArrayList<>();
                    }
                    itemModels.add(item);
                }
            }
        }
        return itemModels;
    }


    /**
     * 更新商品规格子项数量
     */
    public static void specItemCountUpdate(int clickType,
                                           ProductModel productModel, int specIndex, int specItemIndex) {
        // Resolves the spec and the item by position; an index out of range throws from List.get.
        ProductSpecModel specModel = productModel.getSpecList().get(specIndex);
        SpecItemModel detailModel = specModel.getSpecItemList().get(specItemIndex);
        specItemCountUpdate(clickType, productModel, specModel, detailModel);
    }

    /**
     * 更新商品规格子项数量
     */
    public static void specItemCountUpdate(int clickType, ProductModel productModel,
                                           ProductSpecModel specModel, SpecItemModel mustItemModel) {

        // A sold-out item is never changed: a toast names it and the selection stays as it was.
        if (mustItemModel.isOverSell) {
            AppInfoUtils.toast(mustItemModel.getDetailDesc() + I18nUtils.getString(R.string.yi_bei_gu_qing_le_i));
            return;
        }

        // Clamps the item's own count into 0..getItemMaxCount before the spec-wide total is
        // rebalanced. For example, a count of 5 with an item maximum of 3 becomes 3.
        if (mustItemModel.count < 0) {
            mustItemModel.count = 0;
        }
        if (mustItemModel.count >= specModel.getItemMaxCount()) {
            mustItemModel.count = specModel.getItemMaxCount();
        }
        // refreshUUID(0) runs on the attached product for every count change that gets past the
        // sold-out check.
        if (mustItemModel.productModel != null) {
            mustItemModel.productModel.refreshUUID(0);
        }
        // The spec's selection list is keyed by spec id. If no list exists yet, the private
        // overload returns without adding the item.
        List<SpecItemModel> specItemModels = productModel.getSelectSpecItems().get(specModel.getSpecId());
        specItemCountUpdate(clickType, specModel, specItemModels, mustItemModel);
    }


    /**
     * Rebuilds one spec's selection in place. First the clicked item is added, kept or removed;
     * then the other items are dropped or trimmed so the total stays within getMaxCount. The final
     * total is stored in specModel.currentCount.
     */
    private static void specItemCountUpdate(int clickType, ProductSpecModel specModel, List<SpecItemModel> specItemModels, SpecItemModel mustItemModel) {
        if (specItemModels == null) {
            return;
        }

        //需要累计总数量 限制大小 不能超过最大
        int maxCount = specModel.getMaxCount();
        int currentCount = 0;
        boolean hasMust = mustItemModel != null;

        if (hasMust) {
            // A newly picked item always starts at count 1 and goes to the front of the list,
            // replacing whatever clamped count it had.
            if (!specItemModels.contains(mustItemModel)) {
                mustItemModel.count = 1;
                specItemModels.add(0, mustItemModel);
            } else {
                //如果规格少于最小规格，那么就不能减为0
                if (clickType == 0 && specItemModels.size() > specModel.getMinCount()) {
                    mustItemModel.count = 0;
                }
                // An item whose count ends at zero leaves the selection and is no longer treated
                // as protected in the loop below.
                if (mustItemModel.count == 0) {
                    specItemModels.remove(mustItemModel);
                    hasMust = false;
                }
            }
            // After a removal the count is 0, so this addition leaves the total unchanged.
            currentCount += (int) mustItemModel.count;
        }

        Iterator<SpecItemModel> it = specItemModels.iterator();
        while (it.hasNext()) {
            SpecItemModel tmpModel = it.next();
            //对于强制选择的必须项 不需要进行累加
            if (hasMust && tmpModel.equals(mustItemModel)) {
                continue;
            }
            //单选去掉其他项
            if (!specModel.isMultiChoice()) {
                it.remove();
            } else {
                // Multi-choice: an item is dropped if it has no count, or if the total has already
                // reached the maximum when the loop gets to it. The clicked item sits at the front
                // and takes priority. Example: maximum 3, clicked item count 1, next item count 3
                // is trimmed to 2 for a total of 3, and any later item is removed.
                if (tmpModel.count <= 0 || currentCount >= maxCount) {
                    it.remove();
                    continue;
                }
                //看添加之后会不会超过最大 就调整到max值
                if (currentCount + tmpModel.count > maxCount) {
                    tmpModel.count = maxCount - currentCount;
                }
                //统计当前总数量
                currentCount += (int) tmpModel.count;
            }
        }
        //更新当前选中数量
        specModel.currentCount = currentCount;
    }

    /**
     * Passes 0 as the related goods id, which only matters if 0 appears in one of the lists.
     */
    public static boolean isUseProductList(ServiceChargeModel serviceChargeModel, long goodsId) {
        return isUseProductList(serviceChargeModel, goodsId, 0);
    }

    /**
     * 判断某个商品是否能使用服务费
     */
    public static boolean isUseProductList(ServiceChargeModel serviceChargeModel, long goodsId, long relateGoodsId) {

        // Goods scope "00" applies to all goods, "01" to included goods or types, and "02" to
        // goods or types outside an exclusion list. Any other scope falls through to true.
        boolean chargeScope01 = "01".equals(serviceChargeModel.getGoodsScope());
        boolean chargeScope02 = "02".equals(serviceChargeModel.getGoodsScope());

        boolean isTypeMode = serviceChargeModel.isProductTypeMode();

        //如果是指定商品并且包含在黑名单中 不走服务费
        if (chargeScope01 && serviceChargeModel.isHasBlackGoods()) {
            if (serviceChargeModel.getChargeBlackGoodsList().contains(goodsId)) {
                return false;
            }
        }

        //全部商品 直接适用
        if ("00".equals(serviceChargeModel.getGoodsScope())) {
            return true;
        }

        List<Long> blackGoodIds = serviceChargeModel.getChargeBlackGoodsList();
        if (isTypeMode) {
            // Type mode matches the product types bound to goodsId in the local database; the
            // related goods id plays no part in this lookup.
            List<Long> productTypIds = SqliteProductManager.getInstance().getBindProductTypeIdsByProductId(goodsId);
            if (chargeScope01) {
                //指定商品时 匹配到其中一个即可
                if (!ArrayUtils.setContains(productTypIds, serviceChargeModel.getChargeTypeList())) {
                    return false;
                } else {
                    //类型中的商品匹配黑名单
                    if (blackGoodIds.contains(goodsId) || blackGoodIds.contains(relateGoodsId)) {
                        return false;
                    }
                }
            } else if (chargeScope02) {
                // Scope "02" in type mode inverts the test. A product whose types miss the
                // excluded list gets the charge; inside those types, only blacklisted ids get it.
                if (!ArrayUtils.setContains(productTypIds, serviceChargeModel.getChargeTypeList())) {
                    return true;
                } else {
                    //排除的类型中 只有黑名单里的商品适用
                    return blackGoodIds.contains(goodsId) || blackGoodIds.contains(relateGoodsId);
                }
            }
        } else if (chargeScope01) {
            // Goods mode, scope "01": the charge applies when either the goods id or the related
            // id is in the goods list.
            if (!ArrayUtils.setContains(serviceChargeModel.getChargeGoodsList(), goodsId)
                    && !ArrayUtils.setContains(serviceChargeModel.getChargeGoodsList(), relateGoodsId)) { //商品和零售ID都不在包含中 则不适用
                return false;
            }
        } else if (chargeScope02) {
            //在排除列表中则不适用
            if (ArrayUtils.setContains(serviceChargeModel.getChargeGoodsList(), goodsId) || ArrayUtils.setContains(serviceChargeModel.getChargeGoodsList(), relateGoodsId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Toggles the sold-out status of a product with no spec variants. The new status is the
     * opposite of isNotSell, and it is sent for the goods id plus tmpSingleShopGoodsId when that
     * is positive. A parent product that has spec goods is left untouched.
     */
    public static void prouctSellOutAction(FragmentManager fragmentManager, final SpProductModel itemModel, RecyclerView.Adapter productAdapter, final int position) {
        if (!itemModel.isParentProduct() || itemModel.getSpecGoodsInfoVOList() == null
                || itemModel.getSpecGoodsInfoVOList().isEmpty()) {
            // The dialog shown here is dismissed in the callback whether the request succeeds or
            // fails.
            ActivityManager.getInstance().showDialog();
            //SOLD_OUT_STATUS 0--未估清，1--已估清
            String soldOutStatus = itemModel.isNotSell() ? "0" : "1";
            ArrayList<Long> shopGoodsId = new ArrayList<>();
            shopGoodsId.add(itemModel.getGoodsId());
            if (itemModel.tmpSingleShopGoodsId > 0) {
                shopGoodsId.add(itemModel.tmpSingleShopGoodsId);
            }
            // On success the local copy is updated and saved, its row is redrawn and message 49 is
            // posted. The server message is toasted in either case.
            DataManager.getInstance().sellOutProduct(shopGoodsId, soldOutStatus, status -> {
                ActivityManager.getInstance().dismissDialog();
                if (status.success) {
                    // An exception while updating local state is only printed; the toast still
                    // runs.
                    try {
                        itemModel.setIsSellOut(soldOutStatus);
                        SqliteProductManager.getInstance().saveOrUpdateSimpleProduct(itemModel);
                        productAdapter.notifyItemChanged(position);
                        EventBus.getDefault().post(new BaseMessage(49));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                AppInfoUtils.toast(status.msg);
            });
        }
    }

    public static void prouctEditAction(final BaseActivity activity, final SpProductModel itemModel, final int position, long shopMenuId) {
    }

    public static void prouctEditPriceAction(final BaseActivity activity, final ProductModel itemModel, RecyclerView.Adapter productAdapter, final int position) {
    }

    //检查当前商品出摆买时候 是否是 增加必须减少的商品
    public static boolean checkProductIsMustAddOrReduce(ProductModel productModel, double newCount) {
        // Returns false only when newCount would fall below a required minimum. Every case where
        // the check cannot apply returns true.
        if (!LMAppConfig.isCustomerOrder()) {
            return true;
        }
        // The check applies only before an order exists and while a desk is chosen.
        if (orderModel == null && deskInfoModel != null) {
            //查找到当前桌位 当前区域的默认的增加减少的商品
            DeskAreaModel areaModel = SqliteProductManager.getInstance().findDeskArea(deskInfoModel.getAreaId());
            if (areaModel != null) {
                areaModel.parseWithJSON();
            }
            boolean isDeskAreaSet = areaModel != null && areaModel.getMustGoodIds() != null && !areaModel.getMustGoodIds().isEmpty();
            // When the user setting getUseAreaDefGoods is "1" and the desk's area has no goods
            // list of its own, no minimum is enforced.
            if ("1".equals(LoginCtrl.getInstance().getUserModel().getUseAreaDefGoods()) && !isDeskAreaSet) {
                return true;
            }
            // The minimums come from the logged-in user's default goods list; with no such list,
            // nothing is enforced.
            List<DefGoodsInfo> defGoodsInfoList = LoginCtrl.getInstance().getUserModel().getDefGoodsList();
            if (defGoodsInfoList == null || defGoodsInfoList.isEmpty()) {
                return true;
            }
            //如果游当前区域的设置 检测当前商品是否设置了桌位 如果没有 直接返回
            if (areaModel != null && areaModel.getMustGoodIds() != null && !areaModel.getMustGoodIds().contains(productModel.getGoodsId())) {
                return true;
            }
            boolean checkOK = true;
            for (DefGoodsInfo item : defGoodsInfoList) {
                if (item.getGoodsId().equals(productModel.getGoodsId())) {
                    double limitCount = item.getDefGoodsCopies();
                    // Scope "00" multiplies the copies by the seat count, so 1 copy at 4 seats
                    // means at least 4. Scope "01" and any other code use the copy count as it is.
                    switch (item.getDefGoodsScope()) {
                        case "00":
                            //按座位数计算
                            limitCount = limitCount * deskInfoModel.getCurSeatNum();
                            break;
                        case "01":
                            break;
                    }
                    // Each matching entry must be met, including duplicates for the same goods;
                    // any single shortfall makes the result false.
                    if (newCount < limitCount) {
                        checkOK = false;
                    }
                }
            }
            return checkOK;
        }
        return true;
    }

    /**
     * return true 说明可以使用当前优惠券
     * return false 说明不可以使用当前优惠券
     */
    public static boolean isCanCustomerCoupon(long payAmt, MemberCouponInfo couponModel) {
        // The coupon is usable when payAmt is at least the coupon's order amount, so equal amounts
        // pass.
        return !(payAmt < couponModel.getOrderAmt());
    }

    /**
     * Collects the tax type id of each TaxInfo whose goods list contains goodsId, in list order.
     * An empty list comes back when nothing matches.
     */
    public static List<Long> getTaxGoodsIdList(long goodsId, List<TaxInfo> taxInfoList) {
        if (taxInfoList == null || taxInfoList.isEmpty()) {
            return new ArrayList<>(0);
        }
        List<Long> tmp = new ArrayList<>(taxInfoList.size());
        for (TaxInfo item : taxInfoList) {
            if (item.getGoodsIdList() == null || item.getGoodsIdList().isEmpty()) {
                continue;
            }
            if (item.getGoodsIdList().contains(goodsId)) {
                tmp.add(item.getTaxTypeId());
            }
        }
        return tmp;
    }

    public static CharSequence showItemPriceText(ProductModel product) {
        // Price-change products show a fixed label instead of any amount.
        if (product.isChangePriceProduct()) {
            return I18nUtils.getString(R.string.product_time_price);
        }
        String unitName = "";
        if (SSAppConfig.getProductConfig().showGoodsUnit) {
            unitName = product.getStockZhUnit();
        }

        // Without tax display, only the discount price is shown, followed by "/unit" when the unit
        // setting is on and the product has a unit.
        if (!showTaxPrice()) {
            return !TextUtils.isEmpty(unitName) ? StringHelp.formatSymbolMoneyFen(product.getDiscountPrice()) + "/" + unitName :
                    StringHelp.formatSymbolMoneyFen(product.getDiscountPrice());
        }

        // Stored tax prices of zero or less fall back: before-tax to the discount price, and
        // after-tax to before-tax. A product never passed through updateProductTaxFee therefore
        // shows the same amount twice.
        long taxBefore = product.getTaxBefourPrice() > 0 ? product.getTaxBefourPrice() : product.getDiscountPrice();
        long taxAfter = product.getTaxAfterPrice() > 0 ? product.getTaxAfterPrice() : taxBefore;

        SpannableStringBuilder builder = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(unitName)) {
            builder.append(StringHelp.formatSymbolMoneyFen(taxBefore)).append("/").append(unitName);
        } else {
            builder.append(StringHelp.formatSymbolMoneyFen(taxBefore));
        }
        StringHelp.hignStr(builder, I18nUtils.getString(R.string.oshui_hou) + StringHelp.formatSymbolMoneyFen(taxAfter) + ")", Color.BLACK, 10);
        return builder;
    }

    public static boolean isShowTaxPriceEnabled() {
       return showTaxPrice();
    }

    public static CharSequence showTaxPriceText(long priceBefore, long priceAfter) {
        // Each non-positive side borrows the other side's value; if both are non-positive, both
        // are left as they are.
        if (priceBefore <= 0 && priceAfter > 0) {
            priceBefore = priceAfter;
        }
        if (priceAfter <= 0 && priceBefore > 0) {
            priceAfter = priceBefore;
        }

        if (!showTaxPrice()) {
            return StringHelp.formatSymbolMoneyFen(priceBefore);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(StringHelp.formatSymbolMoneyFen(priceBefore));
        StringHelp.hignStr(builder, I18nUtils.getString(R.string.oshui_hou) + StringHelp.formatSymbolMoneyFen(priceAfter) + ")", Color.BLACK, 10);
        return builder;
    }

    private static boolean showTaxPrice() {
        return SSAppConfig.getProductConfig().showProductTaxPrice;
    }

    /**
     * 根据商品计算税费
     * */
    public static List<ProductModel> updateProductTaxFee(List<ProductModel> productModels) {
        // Fills the before-tax and after-tax prices of each product in place and returns the same
        // list. When tax display is off, nothing is changed.
        if (!showTaxPrice()) {
            return productModels;
        }
        if (productModels == null || productModels.isEmpty()) {
            return productModels;
        }
        HashMap<Long, ServiceChargeModel> _map = SqliteProductManager.getInstance().getShopTaxFreeMap();
        // With no charge records, both prices equal the discount price.
        if (_map == null || _map.isEmpty()) {
            for (ProductModel pm : productModels) {
                long discountPrice = pm.getDiscountPrice();
                pm.setTaxBefourPrice(discountPrice);
                pm.setTaxAfterPrice(discountPrice);
            }
            return productModels;
        }

        List<String> holidays = null;
        // Holidays are optional; any failure reading them leaves null, which is then passed to
        // isServiceChargeSupport.
        try {
            holidays = LoginCtrl.getInstance().getUserModel().getHolidays();
        } catch (Exception ex) {
        }
        List<ServiceChargeModel> _taxFree = new ArrayList<>();
        for (ServiceChargeModel sc : _map.values()) {
            // Only charges with fee type "02" that isServiceChargeSupport accepts are applied as
            // taxes.
            if ("02".equals(sc.getFeeType()) && PromotionHelp.isServiceChargeSupport(sc, holidays)) {
                _taxFree.add(sc);
            }
        }

        for (ProductModel pm : productModels) {
            long goodsId = pm.getGoodsId();
            long relateGoodsId = pm.getRelateGoodsId();

            long discountPrice = pm.getDiscountPrice();
            long taxBefourPrice = discountPrice; //税前价格
            long taxFreePrice = taxBefourPrice; //税后价格

            // The rounding mode and the whole-unit flag are overwritten by each applicable charge,
            // so the last applicable charge decides the final rounding.
            boolean zeroWipingMethod0 = false;
            RoundingMode mode = RoundingMode.HALF_UP;
            for (ServiceChargeModel taxFree : _taxFree) {
                if (!isUseProductList(taxFree, goodsId, relateGoodsId)) {
                    continue;
                }
                // Charges with a non-positive rate are skipped.
                double rate = taxFree.getChargeScale();
                if (rate <= 0) {
                    continue;
                }
                String taxType = taxFree.getTaxType();
                String zeroWipingMethod = taxFree.getZeroWipingMethod();
                String decimalNum = taxFree.getDecimalNum(); //保留小数位数
                int decimal = 0;
                try {
                    // A missing or malformed decimal count falls back to 0.
                    decimal = TextUtils.isEmpty(decimalNum) ? 0 : Integer.parseInt(decimalNum);
                } catch (NumberFormatException ex) {
                }

                // Method "01" rounds half up; any other value rounds down with FLOOR.
                if ("01".equals(zeroWipingMethod)) { //四舍五入
                    mode = RoundingMode.HALF_UP;
                } else { //向下抹零
                    mode = RoundingMode.FLOOR;
                }
                zeroWipingMethod0 = decimal == 0 || "00".equals(zeroWipingMethod);
                // Tax type "01" extracts the before-tax price from the discount price. Example:
                // 1100 at rate 10 with 0 decimals gives 1100*100/110 = 1000. Each such charge
                // recomputes from the discount price, so only the last inclusive charge counts,
                // and longValue drops any kept decimals.
                if ("01".equals(taxType)) { //含税
                    taxBefourPrice = BigDecimal.valueOf(discountPrice).multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100 + rate), decimal, mode).longValue();
                } else if ("02".equals(taxType)) { //不含税
                    // Tax type "02" adds tax onto the after-tax price. When getIsCollTax is "1" it
                    // stacks on earlier charges' results; otherwise it restarts from the discount
                    // price. Example: 1000 at rate 6 gives 1060, and a further stacked 10% gives
                    // 1166.
                    if (!"1".equals(taxFree.getIsCollTax())) { //非累计时按原价计算
                        taxFreePrice = discountPrice;
                    }
                    taxFreePrice += BigDecimal.valueOf(taxFreePrice).multiply(BigDecimal.valueOf(rate)).divide(BigDecimal.valueOf(100), decimal, mode).longValue();
                }
            }
            // Rounds both prices to a multiple of 100: 1060 becomes 1100 with half-up or 1000 with
            // floor. This happens only when the last applicable charge had 0 decimals or method
            // "00".
            if (zeroWipingMethod0) {
                taxBefourPrice = BigDecimal.valueOf(taxBefourPrice).divide(BigDecimal.valueOf(100), 0, mode).multiply(BigDecimal.valueOf(100)).longValue();
                taxFreePrice = BigDecimal.valueOf(taxFreePrice).divide(BigDecimal.valueOf(100), 0, mode).multiply(BigDecimal.valueOf(100)).longValue();
            }
            pm.setTaxBefourPrice(taxBefourPrice);
            pm.setTaxAfterPrice(taxFreePrice);
        }
        return productModels;
    }

    /**
     * Removes in place every product that isValidProduct rejects. When noCheckMenu is true the
     * list is left untouched, but a null list still throws at the log line because size() is
     * called first.
     */
    public static void checkValid(List<ProductModel> productModels, boolean noCheckMenu) {
        XLog.d("检查商品的可售时间：" + productModels.size() + " showNoTimeGoods: " + noCheckMenu);

        if (noCheckMenu) {
            return;
        }
        if (productModels.isEmpty()) {
            return;
        }
        Iterator<ProductModel> _it = productModels.iterator();
        while (_it.hasNext()) {
            ProductModel pm = _it.next();

            if (!isValidProduct(pm)) {
                XLog.d(pm.getGoodsName() + " 不在销售时间内： id: " + pm.getGoodsId());
                _it.remove();
            }
        }
    }
}
