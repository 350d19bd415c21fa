/*
 * Carries out the actions a cashier can take on one cart entry, each given the entry and its cart
 * index. Edit and remark open a dialog or popup on the current activity, the wait toggles post a
 * ShopCartMessage on EventBus, and delete goes straight to ShopCartManager. Discount and giveaway
 * first build a ProductAmtCale from the entry's spec price and cashier discount. They then go
 * through checkZeroPermission, which asks for ProductDiscountZero verification when the discount
 * amount is below 1. After that, updateProductAmt writes the values to the product model and
 * refreshes the cart row. Cancelling a giveaway skips the permission check.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.amount.ProductAmtCale
import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.constants.VerifyAction
import com.talvatia.pay.saas.dialog.DialogUtil
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.message.ShopCartMessage
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.saas.views.RemarkPopWindow
import com.talvatia.pay.translate.I18nUtils
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.math.RoundingMode

object CartActionManager {

    fun onNewProductEditAction(cartIndex: Int, cartProductModel: CartProductModel) {
        // Entries without a product model are ignored silently, here and in the other actions that
        // read it.
        val productModel = cartProductModel.productModel ?: return
        // Change-price products win: the return stops the temp-product dialog from also opening
        // when both flags are set.
        if (productModel.isChangePriceProduct) {
            DialogUtils.showTimeProductDialog(
                    ActivityManager.getInstance().currentActivity,
                    cartProductModel,
                    cartIndex
            )
            return
        }
        // A product with neither flag gets no dialog.
        if (productModel.isTempGood) {
            DialogUtils.showTempProductDialog(
                    ActivityManager.getInstance().currentActivity,
                    cartProductModel,
                    cartIndex
            )
        }
    }

    fun onNewProductWaitAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        // Already waiting, so the cashier only gets a toast and the model is left unchanged.
        if (productModel.isWaitCall) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_yi_shi_deng_jiao_zhuang_tai_i))
        } else {
            // The flag is set before posting so receivers see the new value; the cancel action
            // sets it back to "0".
            productModel.dishHasHurried = "2"
            // The index is attached so receivers can find the row the message refers to.
            EventBus.getDefault().post(
                    ShopCartMessage(0, productModel).apply {
                        index = cartIndex
                    })
        }
    }

    fun onNewProductWaitCancelAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        if (!productModel.isWaitCall) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.dang_qian_cai_pin_bu_shi_deng_jiao_zhuang_tai_i))
        } else {
            productModel.dishHasHurried = "0"
            EventBus.getDefault().post(
                    ShopCartMessage(0, productModel).apply {
                        index = cartIndex
                    })
        }
    }

    fun onNewProductDeleteAction(cartIndex: Int, cartProductModel: CartProductModel) {
        ShopCartManager.getInstance().removeIndexProduct(cartIndex)
    }

    fun onNewProductDiscountAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productModel = cartProductModel.productModel ?: return
        val productAmt = ProductAmtCale()
        productAmt.productAmt = BigDecimal.valueOf(cartProductModel.goodsSpecsPrice)
        productAmt.discountAmt = BigDecimal.valueOf(cartProductModel.cashierDisAmt)

        // Snapshot taken as a Long so the dialog result can be compared at the end.
        val oldDiscountAmt = productAmt.discountAmt.toLong()
        // The third argument is disAmt divided by 100 with integer division, so 1250 shows as
        // "12".
        DialogUtil.showInputDiscountAmtDialog(ActivityManager.getInstance().currentActivity, 0L,
                productAmt.maxDisAmt,
                (productAmt.disAmt / 100).toString(),
                productAmt.discountPctStr,
                false) { disType, disAmt, disPctStr ->
            if (disType == 0L) {
                val total = BigDecimal.valueOf(AmtHelps.goodsTotalAmt(productAmt.productAmt.toLong(), cartProductModel.count))
                val amt = BigDecimal.valueOf(disAmt)
                // The entered amount is taken from the line total, e.g. a total of 1000 minus 250
                // gives 750.00.
                val discountAmt = total.setScale(2).subtract(amt)
                // Split back to a unit value at scale 2 with HALF_EVEN, e.g. 750.00 over 3 items
                // is 250.00.
                val divide = discountAmt.divide(BigDecimal.valueOf(cartProductModel.count), RoundingMode.HALF_EVEN)
                // On change-price products the result replaces the unit price rather than the
                // discount amount.
                if (productModel.isChangePriceProduct) {
                    productAmt.productAmt = divide
                } else {
                    productAmt.discountAmt = divide
                }

            } else {
                productAmt.discountPctStr = disPctStr.toString()
            }
            // The check compares truncated Longs, so 250.40 against an old 250 counts as unchanged
            // and nothing is applied.
            if (oldDiscountAmt == productAmt.discountAmt.toLong()) {
                return@showInputDiscountAmtDialog
            }
            checkZeroPermission(productAmt, cartIndex, cartProductModel)
        }
    }

    fun onNewProductGiveAwayAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productAmt = ProductAmtCale()
        productAmt.productAmt = BigDecimal.valueOf(cartProductModel.goodsSpecsPrice)
        productAmt.discountAmt = BigDecimal.valueOf(cartProductModel.cashierDisAmt)
        // Giveaway sets the percentage to "0.0", which goes through the zero-price permission
        // check.
        productAmt.discountPctStr = "0.0"
        checkZeroPermission(productAmt, cartIndex, cartProductModel)
    }

    fun onNewProductGiveAwayCancelAction(cartIndex: Int, cartProductModel: CartProductModel) {
        val productAmt = ProductAmtCale()
        productAmt.productAmt = BigDecimal.valueOf(cartProductModel.goodsSpecsPrice)
        productAmt.discountAmt = BigDecimal.valueOf(cartProductModel.cashierDisAmt)
        // Restoring "100" applies directly, with no verification.
        productAmt.discountPctStr = "100"
        updateProductAmt(cartIndex, cartProductModel, productAmt)
    }

    private fun checkZeroPermission(productAmt: ProductAmtCale, cartIndex: Int, cartProductModel: CartProductModel) {
        // toLong truncates, so an amount of 0.5 also counts as zero and needs verification.
        if (productAmt.discountAmt.toLong() < 1) {
            //0元赠送 需要权限
            ActivityManager.getInstance().verifyMenuAction(VerifyAction.ProductDiscountZero) { isSuccess, verifyId, userModel ->
                if (isSuccess) {
                    // A failed verification leaves the cart entry untouched.
                    updateProductAmt(cartIndex, cartProductModel, productAmt)
                }
            }
        } else {
            updateProductAmt(cartIndex, cartProductModel, productAmt)
        }
    }

    private fun updateProductAmt(cartIndex: Int, cartProductModel: CartProductModel, productAmt: ProductAmtCale) {
        val productModel = cartProductModel.productModel ?: return
        productModel.cashierDiscount = StringHelp.getMinDiscount(productAmt.discountPctStr)
        if (productModel.isChangePriceProduct) {
            // The price left after subtracting totalItemAmt is floored at 0, e.g. 100 - 120 gives
            // 0 and 500 - 120 gives 380.
            var tempPrice = productAmt.discountAmt.toLong() - productModel.totalItemAmt
            if (tempPrice < 0) {
                tempPrice = 0
            }
            productModel.discountPrice = tempPrice
            productModel.memberPrice = tempPrice
        }
        productModel.cashierDisAmt = productAmt.discountAmt.toLong()
        // Runs after the new cashier values are written to the model.
        productModel.updateGoodsExtraDisPrice()
        // Any non-zero disAmt drops the product's promotion.
        if (productAmt.disAmt != 0L) {
            productModel.promotionModel = null
        }
        ShopCartManager.getInstance().refreshProduct(cartIndex, cartProductModel)
    }

    fun onNewProductRemarkAction(cartIndex: Int, cartProductModel: CartProductModel) {
        // A null memo opens the popup with an empty remark, and the confirmed text replaces the
        // memo before the row is refreshed.
        RemarkPopWindow(1, cartProductModel.productModel.dishCashierMemo ?: "") { remark ->
            cartProductModel.productModel.dishCashierMemo = remark
            ShopCartManager.getInstance().refreshProduct(cartIndex, cartProductModel)
        }.show()
    }
}
