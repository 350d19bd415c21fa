/*
 * Represents one shopping-cart line that is backed either by a ProductModel, for an item being
 * added now, or by an OrderProductModel, for an item already in a placed order. Prices, names and
 * ids are read from whichever source is set. Most price getters prefer productModel and return 0
 * or an empty string when neither source exists, while id, uuid and memo getters prefer the order
 * line. A lazily created CalcProductModel is re-pointed at both sources by updateCalcProductModel,
 * and item discount and coupon data are loaded through it. Package sub-items are held as nested
 * CartProductModel instances.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.amount.AmtHelps;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.jarmodel.DetailStandardModel;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.model.extandModel.ExtandCartModel;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.util.List;

/**
 * 综合展示商品和订单商品信息
 * <p>
 * 如果 productModel 为空则说明有 orderProductModel，此商品是订单中已有商品
 */
public class CartProductModel extends ExtandCartModel implements Serializable
{
    /**
     * Quantity of this line; a double so that weighed goods can hold fractional amounts.
     */
    private double count = 0;

    public int addIndex;

    public int cartSort;

    public int jarSort;
    @Deprecated
    public boolean newOrder = true;

    public boolean checked = false;

    public double tranferCount = 0;

    public int showIndex; // 促销信息展示排序

    public boolean isCanChecked;// 是否可以选择商品

    /**
     * Returned and replaced as the same list reference by its getter and setter.
     */
    private List<SplitFormulaModel> SplitFormulaModelList = null;

    private boolean isFromDefaultProduct = false;// 是否是默认商品

    /**
     * Only stored here; whatever code computes a total writes it through the setter.
     */
    private long currentGoodsPayAmt;// 计算总金额的商品的支付金额

    /**
     * 存放套餐子商品
     */
    private List<CartProductModel> pckProductList;

    public GoodsBatchModel batchModel;

    public boolean isPromptionLine;

    private ProductModel productModel;

    public Object extModel;

    private CalcProductModel calcProductModel;

    private OrderProductModel orderProductModel;

    public double befourCount;

    public boolean showPckProduct;

    private String goodsEmployeeCommission;

    private String dishCashierId;

    /**
     * 修改前数量
     */
    public double oldProductCount;


    /**
     * 计算附加数据用
     */
    public GasTermModel gasTermModel;

    /**
     * Kept private so that a line is always built from a product, an order line or a spec.
     */
    private CartProductModel()
    {

    }

    public List<SplitFormulaModel> getSplitFormulaModelList()
    {
        return SplitFormulaModelList;
    }

    public void setSplitFormulaModelList(List<SplitFormulaModel> splitFormulaModelList)
    {
        SplitFormulaModelList = splitFormulaModelList;
    }

    /**
     * Used for items not yet ordered; orderProductModel stays null. The calc model is not built
     * here and is created later on first use.
     */
    public CartProductModel(double count, ProductModel productModel)
    {
        this.count = count;
        this.productModel = productModel;

        // Records the product's own count as the pre-edit quantity, so later edits can be compared
        // against it.
        this.oldProductCount = productModel.getGoodsCount();
    }

    /**
     * Used for lines already in an order: the count comes from the order line and the calc model
     * is built at once.
     */
    public CartProductModel(OrderProductModel orderProductModel)
    {
        this.orderProductModel = orderProductModel;
        this.count = orderProductModel.getGoodsNumber();
        this.newOrder = false;
        updateCalcProductModel();
    }

    /**
     * 由明细规格构造购物车商品
     */
    public CartProductModel(LevelProductModel levelProductModel, DetailStandardModel standardModel)
    {
        // The synthetic product is priced entirely from the spec: the member, cashier-discount and
        // discount prices all equal the standard price. A cashier discount of 100 and the
        // fixed-price flag are set alongside it.
        productModel = new ProductModel();
        productModel.setGoodsId(standardModel.getGoodsId());
        productModel.setGoodsName(standardModel.getMealStdName());
        productModel.setCashierDiscount(100);
        productModel.setMemberPrice(standardModel.getStandardGoodsPrice());
        productModel.setCashierDisAmt(standardModel.getStandardGoodsPrice());
        productModel.setDishPrintState("1");
        productModel.setDiscountPrice(standardModel.getStandardGoodsPrice());
        productModel.setFixedPriceGoods("1");
        productModel.standardModel = standardModel;
        count = standardModel.getSelectCount();
    }

    public double getCount()
    {
        return count;
    }

    /**
     * Decided only by whether productModel is set; the newOrder field is not read here.
     */
    public boolean isNewOrder()
    {
        return productModel != null;
    }

    public void setNewOrder(boolean newOrder)
    {
        this.newOrder = newOrder;
    }

    public double getOldProductCount()
    {
        return oldProductCount;
    }

    public void setOldProductCount(double oldProductCount)
    {
        this.oldProductCount = oldProductCount;
    }

    /**
     * Keeps the product's practice total and the calc model in step with the new count. For
     * order-only lines, just the local count changes.
     */
    public void setCount(double count)
    {
        this.count = count;

        if (productModel != null)
        {
            productModel.updatePracticeTotalAmt(count);
        }

        updateCalcProductModel();
    }

    public ProductModel getProductModel()
    {
        return productModel;
    }

    /**
     * Re-syncs the calc model so discount and coupon data follow the new product.
     */
    public void setProductModel(ProductModel productModel)
    {
        this.productModel = productModel;

        updateCalcProductModel();
    }

    public OrderProductModel getOrderProductModel()
    {
        return orderProductModel;
    }

    public List<CartProductModel> getPckProductList()
    {
        return pckProductList;
    }

    public boolean isFromDefaultProduct()
    {
        return isFromDefaultProduct;
    }

    public void setFromDefaultProduct(boolean fromDefaultProduct)
    {
        isFromDefaultProduct = fromDefaultProduct;
    }

    public void setPckProductList(List<CartProductModel> pckProductList)
    {
        this.pckProductList = pckProductList;
    }

    public String getDishCashierId()
    {
        return dishCashierId;
    }

    public void setDishCashierId(String dishCashierId)
    {
        this.dishCashierId = dishCashierId;
    }

    public String getGoodsEmployeeCommission()
    {
        return goodsEmployeeCommission;
    }

    public void setGoodsEmployeeCommission(String goodsEmployeeCommission)
    {
        this.goodsEmployeeCommission = goodsEmployeeCommission;
    }

    /**
     * Returns 0 for order-only lines. The stock price depends on whether the logged-in user is a
     * storehouse user, treated as false when nobody is logged in, and is combined with the given
     * count by AmtHelps.
     */
    public long calculateInStockAmt(double count)
    {
        if (productModel == null)
        {
            return 0;
        }
        UserModel userModel = LoginCtrl.getInstance().getUserModel();
        return AmtHelps.goodsStockTotalAmt(productModel.getTmpStockPrice(userModel == null ? false : userModel.isStoreHouse(), AppConst.ShopCartScenes.STOCK_SCENES), count);
    }

    // 计算 数量 与 标签数量
    public int getLabelCount()
    {
        if (productModel == null)
        {
            return 0;
        }
        // 称重商品打印 1份
        if (productModel.isWeighGoods())
        {
            return 1;
        }
        return (int)Math.ceil(count);
    }

    /**
     * 更新计算商品实例，注，所有修改商品数量与价格的地方都需要更新计算商品实例，
     * 包括下单商品数据更新后
     */
    public void updateCalcProductModel()
    {
        // Creates the calc model once and then only re-points it, so loaded discount data is kept
        // on that same instance.
        if (calcProductModel == null)
        {
            calcProductModel = new CalcProductModel();
        }

        calcProductModel.setProductModel(productModel);
        calcProductModel.setOrderProductModel(orderProductModel);
    }

    /**
     * Rebuilds the link when the calc model or its discount data is missing. The result can still
     * be null if rebuilding does not produce data.
     */
    public ItemDisDetailData getItemDisData()
    {
        if (calcProductModel == null || calcProductModel.getItemDisDetailData() == null)
        {
            updateCalcProductModel();
        }
        return calcProductModel.getItemDisDetailData();
    }

    /**
     * 只计算商品促销数据
     */
    public void loadItemDisData()
    {
        if (calcProductModel == null)
        {
            updateCalcProductModel();
        }
        calcProductModel.loadItemDisData();
    }

    /**
     * Takes the quantity from the discount result, bypassing setCount, so the product's practice
     * total is not recalculated. The calc model must already exist.
     */
    public void updateProductDisData(ItemDisDetailData itemDisDetailData)
    {
        count = itemDisDetailData.getGoodsNumber();
        calcProductModel.updateProductDisData(itemDisDetailData);
    }

    public long getGoodsSpecsPrice()
    {
        if (productModel != null)
        {
            return productModel.getGoodsSpecsPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getGoodsPrice();
        }
        return 0;
    }

    public long getCashierDisAmt()
    {
        if (productModel != null)
        {
            return productModel.getCashierDisAmt();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getCashierDisPrice();
        }
        return 0;
    }

    public long getDiscountPrice()
    {
        if (productModel != null)
        {
            return productModel.getDiscountPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getGoodsDisPrice();
        }
        return 0;
    }

    public String getProductSpecName()
    {
        if (productModel != null)
        {
            return productModel.getProductSpecName();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getProductSpecName();
        }
        return "";
    }

    public String getDishCashierMemo()
    {
        if (productModel != null)
        {
            return productModel.getDishCashierMemo();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getDishCashierMemo();
        }
        return "";
    }

    public boolean isPackage()
    {
        if (productModel != null)
        {
            return productModel.isPackage();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.isPackage();
        }
        return false;
    }

    /**
     * The order line's id wins. Otherwise the product's cart id is used, which may differ from
     * getSelfGoodsId; productModel must then be non-null.
     */
    public long getGoodsId()
    {
        if (orderProductModel != null)
        {
            return orderProductModel.getGoodsId();
        }
        return productModel.cartGoodsId();
    }

    /**
     * Same precedence as getGoodsId, but returns the product's own goods id instead of its cart
     * id.
     */
    public long getSelfGoodsId()
    {
        if (orderProductModel != null)
        {
            return orderProductModel.getGoodsId();
        }
        return productModel.getGoodsId();
    }

    /**
     * For order lines this is the stored coupon face value; for new items the discount price
     * serves as that value.
     */
    public long getCouponFaceValue()
    {
        if (orderProductModel != null)
        {
            return orderProductModel.getCouponFaceValue();
        }
        return productModel.getDiscountPrice();
    }

    /**
     * For order lines the numeric detail number is turned into text. For new items the product's
     * own uuid is used.
     */
    public String getUuid()
    {
        if (orderProductModel != null)
        {
            return orderProductModel.getDetailNo() + "";
        }
        return productModel.getUuid();
    }

    public void updateCouponData()
    {
        if (calcProductModel == null)
        {
            updateCalcProductModel();
        }

        calcProductModel.updateCouponData();
    }

    public String getPackageDishMemo()
    {
        if (orderProductModel != null)
        {
            return orderProductModel.getPackageDishMemo();
        }
        return productModel.getPackageDishMemo();
    }

    public long getCurrentGoodsPayAmt()
    {
        return currentGoodsPayAmt;
    }

    public void setCurrentGoodsPayAmt(long currentGoodsPayAmt)
    {
        this.currentGoodsPayAmt = currentGoodsPayAmt;
    }

    /**
     * Gives the same detail-number text as getUuid for order lines; only new items use a separate
     * third-party number.
     */
    public String getThirdDetailNo()
    {
        if (orderProductModel != null)
        {
            return orderProductModel.getDetailNo() + "";
        }
        return productModel.getThirdDetailNo();
    }

    /**
     * Reads the same fields, in the same order, as getCashierDisAmt.
     */
    public long getCashierDisPrice()
    {
        if (productModel != null)
        {
            return productModel.getCashierDisAmt();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getCashierDisPrice();
        }
        return 0;
    }

    /**
     * For new items the spec amount is combined with count by AmtHelps, and the extra price is
     * then added once, not per unit. Order lines return their stored total.
     */
    public long getTotalAmt()
    {
        if (productModel != null)
        {
            return AmtHelps.goodsTotalAmt(this.productModel.getGoodsSpecsAmt(), count) + this.productModel.getGoodsExtraPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getTotalAmt();
        }
        return 0;
    }

    /**
     * Mirrors getTotalAmt, using the cashier-discounted unit amount and the extra discounted
     * price.
     */
    public long getTotalDisAmt()
    {
        if (productModel != null)
        {
            return AmtHelps.goodsTotalAmt(this.productModel.getCashierDisAmt(), count) + this.productModel.getGoodsExtraDisPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getTotalDisAmt();
        }
        return 0;
    }

    /**
     * Reads the same fields, in the same order, as getGoodsSpecsPrice.
     */
    public long getGoodsPrice()
    {
        if (productModel != null)
        {
            return productModel.getGoodsSpecsPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getGoodsPrice();
        }
        return 0;
    }

    public long getGoodsExtraPrice()
    {
        if (productModel != null)
        {
            return productModel.getGoodsExtraPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getGoodsExtraPrice();
        }
        return 0;
    }

    public String getGoodsName()
    {
        // Has no empty-string fallback: with no order line, productModel must be set.
        return orderProductModel != null ? orderProductModel.getGoodsName() : productModel.getGoodsName();
    }

    public long getGoodsExtraDisPrice()
    {
        if (productModel != null)
        {
            return this.productModel.getGoodsExtraDisPrice();
        }
        else if (orderProductModel != null)
        {
            return orderProductModel.getGoodsExtraDisPrice();
        }
        return 0;
    }
}
