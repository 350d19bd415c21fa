package com.talvatia.pay.saas.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.cart.CartHelps;
import com.talvatia.pay.saas.cart.ShopCartManager;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.ProductConst;
import com.talvatia.pay.saas.dialog.DialogUtils;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.pay.saas.model.DeskInfoModel;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.utils.AppInfoUtils;
import com.talvatia.pay.saas.utils.JpCartAnimationHelper;
import com.talvatia.pay.saas.utils.ListConverter;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringHelp;
import com.talvatia.pay.translate.I18nUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {
    private int showStyle = 0;
    private boolean isPicAddGoods;
    private DeskInfoModel mDeskModel;

    private List<List<List<ProductModel>>> rightProductList;
    private List<List<ProductModel>> searchProductList;
    View aniView;
    private RelativeLayout rl_search_product;
    private final List<AnimatorSet> jpQuickAddAnimators;

    /**
     * 商品列表项的点击动作
     */
    public enum ClickProductAction {
        SIMPLE_CILICK, LONG_CLICK, DELETE_OR_ADD_CLICK, FIRST_CHOICE, INPUT_COUNT, NAME_CLICK
    }

    DetailStandardModel detailStandardModel;

    /**
     * 订单中已有重复商品时，移除新加入的默认商品并提示
     */
    private boolean checkDefGoods() {
        List<CartProductModel> productList = ShopCartManager.getInstance().getNewProductList();
        List<CartProductModel> orderList = ShopCartManager.getInstance().getOrderProductList();
        // Only checked when new items are in the cart and the desk has heavy products.
        if (!productList.isEmpty()) {
            List<CartProductModel> cartList = CartHelps.loadHeavyProducts(mDeskModel);
            if (cartList != null && !cartList.isEmpty()) {
                // 原数据
                StringBuilder builOld = new StringBuilder();
                // 新数据
                StringBuilder builNew = new StringBuilder();
                for (CartProductModel CartModel : cartList) {
                    for (CartProductModel orderCart : orderList) {
                        // 是否已在订单商品中
                        if (CartModel.getGoodsId() == orderCart.getGoodsId()) {
                            builOld.append(orderCart.getProductSpecName()).append("x").append(StringHelp.formatDoubleCount(orderCart.getCount())).append("，");
                        }

                    }
                }
                // 订单中已有这些商品时，移除新加入的默认商品
                if (builOld.length() > 0) {
                    List<String> names = new ArrayList<>();
                    for (CartProductModel newCart : productList) {
                        if (newCart.isFromDefaultProduct()) {
                            builNew.append(newCart.getProductSpecName()).append("x").append(StringHelp.formatDoubleCount(newCart.getCount())).append("，");
                            // 循环中，无法移除商品，只有建立临时变量
                            names.add(newCart.getUuid());
                        }
                    }
                    for (String uuid : names) {
                        // Each removal skips notifying; one notifyChange follows below, after all
                        // removals.
                        ShopCartManager.getInstance().removeProduct(uuid, false);
                    }
                    if (!names.isEmpty()) {
                        ShopCartManager.getInstance().notifyChange();
                        // substring drops the trailing "，" separator. Both builders are non-empty
                        // at this point.
                        String des = I18nUtils.getString(R.string.nngou_wu_che_yi_xia_shang_pin_bei_shan_chu_bn) + builNew.substring(0, builNew.length() - 1);
                        DialogUtils.showAlert(this, I18nUtils.getString(R.string.gou_wu_che_geng_xin), I18nUtils.getString(R.string.yi_xia_shang_pin_yi_xia_dan_bn) + builOld.substring(0, builOld.length() - 1) + des, I18nUtils.getString(R.string.wo_zhi_dao_le), null);
                        // True only when default items were actually removed and the alert was
                        // shown.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onItemInputCountClick(int seciton, int position, int index) {
        handelProductItemClick(ClickProductAction.INPUT_COUNT, seciton, position, index);
    }

    /**
     * 商品图片飞入购物车的加购动画
     */
    private void playJpQuickAddCartAnim(View sourceView) {
        // At most three fly animations run at once; extra taps still add to the cart but show no
        // animation. Nothing starts on a finishing activity.
        if (sourceView == null || isFinishing() || jpQuickAddAnimators.size() >= 3) {
            return;
        }
        ImageView flyView = null;
        Bitmap productBitmap = null;
        ViewGroup decorView = null;
        AnimatorSet animatorSet = null;
        try {
            View targetView = findProductImageView(sourceView);
            // The image must be attached, on screen and laid out, or there is nothing to copy and
            // no position to start from.
            if (targetView == null || !targetView.isShown() || targetView.getWindowToken() == null
                    || targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
                return;
            }
            Rect sourceRect = new Rect();
            // getGlobalVisibleRect returns false when the view is fully clipped. Slivers of 1 px
            // or less are also skipped.
            if (!targetView.getGlobalVisibleRect(sourceRect) || sourceRect.width() <= 1 || sourceRect.height() <= 1) {
                return;
            }
            productBitmap = createViewBitmap(targetView);
            decorView = (ViewGroup) getWindow().getDecorView();
            // The bitmap is already allocated here, so it is recycled before returning.
            if (productBitmap == null || decorView == null || decorView.getWindowToken() == null) {
                recycleBitmap(productBitmap);
                return;
            }

            int[] decorLocation = new int[2];
            decorView.getLocationInWindow(decorLocation);
            // Width is capped at 116 dp. Height keeps the source aspect ratio but is never below
            // 64 dp. For example, a 200x150 px source under the cap gives 200x150; a 200x60 px
            // source is raised to 64 dp tall.
            int flyWidth = Math.min(sourceRect.width(), AppInfoUtils.dipToPx(116));
            int flyHeight = Math.max(AppInfoUtils.dipToPx(64), flyWidth * sourceRect.height() / Math.max(1, sourceRect.width()));
            // Screen coordinates are shifted into the decor view's own space, then the fly view is
            // centred on the source. For example, a 200 px wide source at left 100 with a 200 px
            // fly view starts at x = 100 - decorX.
            float flyStartX = sourceRect.left - decorLocation[0] + (sourceRect.width() - flyWidth) / 2f;
            float flyStartY = sourceRect.top - decorLocation[1] + (sourceRect.height() - flyHeight) / 2f;
            PointF target = JpCartAnimationHelper.getCartTargetPoint(AppInfoUtils.widthPs, AppInfoUtils.heightPs);
            // The delta moves the fly view's centre, not its top-left corner, onto the cart target
            // point, so half the fly size is subtracted.
            float deltaX = target.x - decorLocation[0] - flyWidth / 2f - flyStartX;
            float deltaY = target.y - decorLocation[1] - flyHeight / 2f - flyStartY;
            // Negative so the path bows upward. The offset arcHeight * v * (1 - v) is zero at both
            // ends and peaks at v = 0.5 at a quarter of arcHeight, about -17.5 dp.
            float arcHeight = -AppInfoUtils.dipToPx(70);

            flyView = new ImageView(this);
            flyView.setImageBitmap(productBitmap);
            flyView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(flyWidth, flyHeight);
            params.leftMargin = (int) flyStartX;
            params.topMargin = (int) flyStartY;
            decorView.addView(flyView, params);
            flyView.bringToFront();

            ValueAnimator translateAnimator = ValueAnimator.ofFloat(0f, 1f);
            translateAnimator.setDuration(820);
            translateAnimator.setInterpolator(new DecelerateInterpolator());
            final ImageView finalFlyView = flyView;
            translateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    finalFlyView.setTranslationX(deltaX * value);
                    // Only the Y axis gets the arc; X moves in a straight line toward the target.
                    finalFlyView.setTranslationY(deltaY * value + arcHeight * value * (1f - value));
                }
            });

            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(flyView, View.SCALE_X, 1f, 0.3f);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(flyView, View.SCALE_Y, 1f, 0.3f);
            // Three evenly spaced values: alpha stays at 1 for the first half, then fades to 0.15
            // by the end.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(flyView, View.ALPHA, 1f, 1f, 0.15f);
            animatorSet = new AnimatorSet();
            // The set's 820 ms duration is applied to all four child animators.
            animatorSet.setDuration(820);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.playTogether(translateAnimator, scaleXAnimator, scaleYAnimator, alphaAnimator);

            final AnimatorSet finalAnimatorSet = animatorSet;
            final ViewGroup finalDecorView = decorView;
            final Bitmap finalProductBitmap = productBitmap;
            // Android calls onAnimationEnd after onAnimationCancel, so cleanup would run twice
            // without this flag. A one-element array lets the listener change it.
            final boolean[] removed = new boolean[]{false};
            animatorSet.addListener(new AnimatorListenerAdapter() {
                private void removeFlyView() {
                    if (removed[0]) {
                        return;
                    }
                    removed[0] = true;
                    try {
                        // The view is removed only while it is still attached to the decor view.
                        if (finalFlyView.getParent() == finalDecorView) {
                            finalDecorView.removeView(finalFlyView);
                        }
                    } catch (Throwable throwable) {
                        XLog.e(TAG + " remove quick add anim view error", throwable);
                    }
                    // Recycling happens after the view is removed, so the ImageView never draws a
                    // recycled bitmap.
                    recycleBitmap(finalProductBitmap);
                    // Frees one of the three slots checked at the top.
                    jpQuickAddAnimators.remove(finalAnimatorSet);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    removeFlyView();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    removeFlyView();
                }
            });
            // Registered before start, so the catch block below can unregister it if start throws.
            jpQuickAddAnimators.add(animatorSet);
            animatorSet.start();
        } catch (Throwable throwable) {
            // Undoes whatever setup finished before the failure: the added view, the registered
            // set and the bitmap.
            if (flyView != null && decorView != null && flyView.getParent() == decorView) {
                try {
                    decorView.removeView(flyView);
                } catch (Throwable removeThrowable) {
                    XLog.e(TAG + " remove quick add anim view error", removeThrowable);
                }
            }
            if (animatorSet != null) {
                jpQuickAddAnimators.remove(animatorSet);
            }
            recycleBitmap(productBitmap);
            XLog.e(TAG + " playJpQuickAddCartAnim error", throwable);
        }
    }

    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    private View findProductImageView(View sourceView) {
        View current = sourceView;
        // Walks at most 5 levels up. At each level it checks the view itself, then a visible
        // iv_product inside it. If nothing matches, it falls back to the tapped view.
        for (int step = 0; step < 5 && current != null; step++) {
            if (current.getId() == R.id.iv_product) {
                return current;
            }
            if (current instanceof ViewGroup) {
                View imageView = current.findViewById(R.id.iv_product);
                if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                    return imageView;
                }
            }
            if (!(current.getParent() instanceof View)) {
                break;
            }
            current = (View) current.getParent();
        }
        return sourceView;
    }

    private Bitmap createViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            // ARGB_8888 uses 4 bytes per pixel, so a 200x150 view needs 120,000 bytes. An
            // allocation failure is caught and yields null.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Throwable throwable) {
            XLog.e(TAG + " createViewBitmap error", throwable);
            return null;
        }
    }

    @Override
    public void onItemClick(int seciton, int position, int index, View sourceView) {
        // The reduce button never becomes the animation source; aniView keeps the previous source.
        if (sourceView.getId() != R.id.iv_product_reduce) {
            this.aniView = sourceView;
        }

        // 点击图片：未开启图片加菜时进入商品展示页，开启时直接加购
        if (sourceView.getId() == R.id.iv_product) {
            if (!isPicAddGoods) {
                // With picture-add off, a tap on the image opens the gallery instead of adding, so
                // no animation source is kept.
                aniView = null;
                handelProductItemClick(ClickProductAction.SIMPLE_CILICK, seciton, position, index);
            } else {
                handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
            }
        } else if (sourceView.getId() == R.id.iv_product_add) {
            handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
        } else if (sourceView.getId() == R.id.iv_product_reduce) {
            handelProductItemClick(ClickProductAction.DELETE_OR_ADD_CLICK, seciton, position, index, true);
        } else if (sourceView.getId() == R.id.tv_choice_spec) {
            handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
        } else if (sourceView.getId() == R.id.tv_name || sourceView.getId() == R.id.tv_left_price
                || sourceView.getId() == R.id.tv_price
                || sourceView.getId() == R.id.ll_member_price) {
            ProductModel model;
            // The search panel list is indexed by position and index. The normal list adds a
            // section level in front.
            if (rl_search_product.getVisibility() == View.VISIBLE) {
                model = searchProductList.get(position).get(index);
            } else {
                model = rightProductList.get(seciton).get(position).get(index);
            }
            if (model.isPackage()) {
                handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
            } else {
                // On the JP app a name or price tap adds to the cart directly instead of opening
                // the name-click path.
                if (SettingConst.IS_JP_APP) {
                    handelProductItemClick(ClickProductAction.FIRST_CHOICE, seciton, position, index);
                } else {
                    handelProductItemClick(ClickProductAction.NAME_CLICK, seciton, position, index);
                }
            }
        }
    }

    private void handelProductItemClick(ClickProductAction clickProductAction, int seciton, int position, int index) {
        handelProductItemClick(clickProductAction, seciton, position, index, false);
    }

    private void handelProductItemClick(ClickProductAction clickProductAction, int seciton, int position, int index, boolean isDelete) {
        ProductModel model;
        if (rl_search_product.getVisibility() == View.VISIBLE) {
            model = searchProductList.get(position).get(index);
        } else {
            model = rightProductList.get(seciton).get(position).get(index);
        }
        if (model == null) {
            return;
        }
        switch (clickProductAction) {
            case SIMPLE_CILICK:
                ProductInfoPadActivity.isShowProductInfo = false;
                onClickProductItem(seciton, position, index);
                break;
            case DELETE_OR_ADD_CLICK:
                onClickProductAddOrDelete(model, isDelete);
                break;
            case FIRST_CHOICE:
                onClickProductSpec(model, position, false);
                break;
            case INPUT_COUNT:
                showInputDialog(model, position);
                break;
            case NAME_CLICK:
                // A name click asks for the dialog, except for temporary goods.
                onClickProductSpec(model, position, !model.isTempGood());
                break;
        }
    }

    /**
     * 点击商品弹出到展示页
     */
    private void onClickProductItem(int seciton, int position, int index) {
        List<Long> productList = new ArrayList<>();
        Pair<List<ProductModel>, Integer> resultPair;
        int choiceIndex;

        if (rl_search_product.getVisibility() == View.VISIBLE) {
            // Search results use a fixed group size of 3. The normal list uses the size for the
            // current showStyle.
            resultPair = ListConverter.getItemsAroundIndex(searchProductList, position, index, 3);
            choiceIndex = resultPair.second;
        } else {
            resultPair = ListConverter.getItemsAroundIndex(rightProductList.get(seciton), position, index, ListConverter.getGroupSize(showStyle));
            choiceIndex = resultPair.second;
        }

        if (resultPair != null && resultPair.first != null) {
            for (ProductModel model : resultPair.first) {
                productList.add(model.getGoodsId());
            }
            Intent it = new Intent(ProductListPadActivity.this, ProductGalleryActivity.class);
            it.putExtra("choiceIndex", choiceIndex);
            it.putExtra("levelProductId", getLevelProductId());
            // 0 is passed when no detail model is set.
            it.putExtra("levelProductGoodsId", detailStandardModel == null ? 0L : detailStandardModel.getGoodsId());
            it.putExtra("_model", mDeskModel);
            Bundle bundle = new Bundle();
            // The list is an ArrayList, so the Serializable cast holds.
            bundle.putSerializable("productList", (Serializable) productList);
            it.putExtras(bundle);
            startActivity(it);
        } else {
            XLog.d("itemsAroundIndex == null");
        }
    }

    // 商品减操作
    private void onClickProductAddOrDelete(ProductModel model, boolean removeFlag) {
        if (removeFlag && model != null) {
            List<CartProductModel> list = ShopCartManager.getInstance().getNewProductList();
            int id = -1;
            if (!list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    // There is no break, so the last cart line with this product id is the one
                    // reduced.
                    if (list.get(i).getProductModel().getId() == model.getId()) {
                        id = i;
                    }
                }
            }
            if (id != -1) {
                CartProductModel cartProductModel = list.get(id);
                double count = cartProductModel.getCount() - 1;

                // Must-order goods may not drop below their required count; the count is left
                // unchanged.
                if (!ProductUtils.checkProductIsMustAddOrReduce(cartProductModel.getProductModel(), count)) {
                    AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                    return;
                }

                // A line that falls below its start-sell copies is removed, not reduced. For
                // example, start-sell 3 and count 3: 2 < 3, so the line goes.
                if ((count <= 0) || (count < cartProductModel.getProductModel().getStartSellCopies())) {
                    ShopCartManager.getInstance().removeIndexProduct(id);
                    return;
                }
                addOrDeleteDish(id, count, cartProductModel);
            }
        }
    }

    private void addOrDeleteDish(int id, double count, CartProductModel cartProductModel) {
        double positionCount = ShopCartManager.getInstance().getCountByProductId(cartProductModel.getProductModel().getGoodsId());
        // The stock check applies only to non-oversold self-take goods. The projected total is the
        // whole-cart count for this goodsId plus the change on this line. For example, cart total
        // 5 with this line going from 3 to 4 gives 6.
        if (count >= positionCount && !cartProductModel.getProductModel().isOverSold() && cartProductModel.getProductModel().isTakeSelf() && ((count - cartProductModel.getCount()) + positionCount) > cartProductModel.getProductModel().getGoodsCount()) {
            AppInfoUtils.toast(getActivity().getString(R.string.inventory_shortage));
            return;
        }
        cartProductModel.setCount(count);
        ShopCartManager.getInstance().refreshProduct(id, cartProductModel);
    }

    /**
     * 加入购物车，不可加购的商品跳过
     */
    private void onClickProductSpec(ProductModel model, int position, boolean showDialogFlag) {
        if (isNoCartAmountProduct(model)) {
            XLog.w(TAG + " skip quick add no-cart amount product, goodsId=" + model.getGoodsId()
                    + ", goodsType=" + model.getGoodsType()
                    + ", specialGoodsType=" + model.getSpecialGoodsType());
            return;
        }
        CartHelps.addProductToCart(this, model, false, 0, showDialogFlag);
    }

    /**
     * 是否属于不能加入点菜购物车的商品类型
     */
    private boolean isNoCartAmountProduct(ProductModel model) {
        // Null counts as not addable.
        if (model == null) {
            return true;
        }
        String goodsType = model.getGoodsType();
        String specialGoodsType = model.getSpecialGoodsType();
        // A match on either the type or the special type blocks adding.
        return (!TextUtils.isEmpty(goodsType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(goodsType))
                || (!TextUtils.isEmpty(specialGoodsType) && ProductConst.PRODUCT_NO_CART_AMT_LIST.contains(specialGoodsType));
    }

    /**
     * 弹框输入点菜数量判断逻辑
     */
    private void onClickModelForInputNum(ProductModel productModel, double inputCount) {
        // Only negative counts are rejected here; zero passes on to the later checks.
        if (inputCount < 0) {
            toast(getString(R.string.add_count_error_zero));
            return;
        }

        // Start-sell, purchase limit and must-order rules apply only to non-weighed goods in desk
        // business mode.
        if (!productModel.isWeighGoods() && LoginCtrl.getInstance().getUserModel().isDeskBusi()) {
            if (inputCount < productModel.getStartSellCopies()) {
                // Going below start-sell is allowed when the product is already in the cart.
                if (!ShopCartManager.getInstance().hasThisProduct(productModel.getGoodsId())) {
                    toast(I18nUtils.getString(R.string.dialogs_sell_count_start) + StringHelp.formatDoubleCount(productModel.getStartSellCopies()));
                    return;
                }
            }

            // A limit of 0 or less means unlimited.
            if (productModel.getLimitedCopies() > 0 && inputCount > productModel.getLimitedCopies()) {
                toast(I18nUtils.getString(R.string.dang_qian_shang_pin_xian_gou_shu_liang_wei) + productModel.getLimitedCopies());
                return;
            }

            if (!ProductUtils.checkProductIsMustAddOrReduce(productModel, inputCount)) {
                AppInfoUtils.toast(I18nUtils.getString(R.string.bi_dian_shang_pin_dbu_ke_jian_shao));
                return;
            }
        }

        // The stock check runs in every mode, weighed goods included.
        if (!productModel.isOverSold() && productModel.isTakeSelf() && inputCount > productModel.getGoodsCount()) {
            toast(getString(R.string.inventory_shortage));
            return;
        }

        CartHelps.cartUpdateProductCount(productModel, inputCount);
    }

}
