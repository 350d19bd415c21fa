/*
 * Describes one printer and the rules that decide which orders and products are routed to it.
 * newType holds comma-separated order-type codes, bindType picks the binding mode (product, group,
 * stall or making way), and typesList and stallsList hold ids matched against a product. Several
 * getters create empty lists or default values on first call and store them, and initInfo has to
 * run after tmModel is set to fill cutRongdaPaper. equals and hashCode use only tmTalvatiaId and
 * tmSerialNo, so sets and lookups treat printers with those two values as the same.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.constants.DataConstants;
import com.talvatia.pay.saas.db.R;
import com.talvatia.pay.saas.jarmodel.OrderProductModel;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 打印机
 */
public class PrintDeviceModel extends BaseModel {

    /**
     * A printer matches another by tmTalvatiaId and tmSerialNo only, as equals and hashCode show.
     */
    public boolean isCheck;//是否有选中

    //    卡合伙人终端号（商户号4位+终端号4位+终端流水）
    private String tmTalvatiaId;
    //    商米终端号
    private String tmSerialNo;
    //    设备品牌 商米:01
    private String tmProducer;
    //    mac
    private String mac;
    //    设备安装区域
    private String tmInstArea;
    //    设备名称
    private String tmNameCn = "";

    //    打印方式 00 分单打印 01 一品一单
    private String printType = "00";

    //打印机宽度 58 76 80
    private String paperWidth = "";

    /**
     * Comma-separated order-type codes; read as raw text by isContainsTypes and split into a list
     * by getNewTypeList.
     */
    private String newType = "";

    // 设备类型 02云打印打印机
    private String deviceType = "";

    // 云打印打印类型： 2标签 其它票据
    private String tmReserve1 = "";

    // 0 globalPrint 1微打 2大华
    private String tmModel = "";
    // 设备类型 01：票据打印 02：标签打印
    private String tmType = "";

    /**
     * 需要打印商品的分单类型
     */
    private List<Long> typesList;

    //    按菜品分单：仅保存菜品分类id 不能将typesList用固定字符拼接
    private List<String> typesIdList;

    /**
     * Stall ids matched against a product's stalls in isUseStalls; null or empty means isStalls is
     * false.
     */
    private List<String> stallsList;

    /**
     * Built once from newType on the first getNewTypeList call; setNewType does not clear it, so
     * later newType changes are not reflected here.
     */
    private List<String> newTypeList = null;

    // 是否开启极速模式
    private String isOpenSpeed = "1";
    //是否只打外卖 废弃
    @Deprecated
    private String isOnlyTakeOut = "1";
    /**
     * udp广播时客户端上传的设备ip
     */
    private String printIp = "";

    /**
     * 00 菜品 01分组 02档口 03 制作途径 null/其它 默认菜品
     */
    private String bindType = "";

    private List<String> tableList;

    /**
     * 0 means not yet worked out; getWidth fills and keeps it.
     */
    private int width = 0;

    /**
     * 标记是否启用 打印机 默认启用
     */
    public boolean enable = true;

    private List<String> goodsList;

    public String getTmTalvatiaId() {
        return tmTalvatiaId;
    }

    public void setTmTalvatiaId(String tmTalvatiaId) {
        this.tmTalvatiaId = tmTalvatiaId;
    }

    public List<String> getTableList() {
        // Creates and stores an empty list on first call, so callers get a non-null list and
        // additions stay on this model.
        if (tableList == null) {
            tableList = new ArrayList<>();
        }
        return tableList;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }

    public String getNewType() {
        // Null is turned into "" and stored, so later reads of the field also see "".
        if (newType == null) {
            newType = "";
        }
        return newType;
    }

    /**
     * 是否产品分组绑定的打印机
     *
     * @return
     */
    public boolean isProductTypeBind() {
        // Tests the same code "01" as isTypeBindPrinter below, so both always return the same
        // answer.
        return "01".equals(this.bindType);
    }

    /**
     * 是否为商品类型 绑定的打印机
     *
     * @return
     */
    public boolean isTypeBindPrinter() {
        return "01".equals(this.bindType);
    }

    /**
     * 打印机是否包含商品类型（多个）
     *
     * @param typeIds
     * @return
     */
    public boolean isContainsTypesIds(String... typeIds) {
        // Returns true on the first match; ids are compared as text, e.g. typesList [12] matches
        // "12" but not "012".
        if (typeIds != null && typeIds.length > 0 && typesList != null && typesList.size() > 0) {
            for (String typeId : typeIds) {
                for (Long id : this.typesList) {
                    if (String.valueOf(id).equals(typeId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 是否是默认菜品绑定的打印机
     *
     * @return
     */
    public boolean isGoodsBindPrinter() {
        // Only the exact code "00" counts; an empty or unknown bindType returns false here.
        return "00".equals(this.bindType);
    }

    /**
     * 是否制作途径绑定方式
     *
     * @return
     */
    public boolean isParcticeBindPrinter() {
        return "03".equals(this.bindType);
    }

    /**
     * 是否档口绑定方式
     *
     * @return
     */
    public boolean isStallBindPrinter() {
        return "02".equals(this.bindType);
    }

    public List<String> getNewTypeList() {
        if (newTypeList == null) {
            newTypeList = new ArrayList<>(10);
            if (!TextUtils.isEmpty(this.newType)) {
                // Splits on commas without trimming, so "1, 3" gives "1" and " 3".
                String[] newTypeArr = this.newType.split(",");
                this.newTypeList.addAll(Arrays.asList(newTypeArr));
            }
        }
        return newTypeList;
    }

    public String getBindTypeName() {
        // An unknown or empty bindType gives an empty label.
        if ("00".equals(bindType)) {
            return I18nUtils.getString(R.string.product);
        } else if ("01".equals(bindType)) {
            return I18nUtils.getString(R.string.fen_zu);
        } else if ("02".equals(bindType)) {
            return I18nUtils.getString(R.string.dang_kou);
        } else if ("03".equals(bindType)) {
            return I18nUtils.getString(R.string.product_add_make_way);
        }
        return "";
    }

    public void setNewType(String newType) {
        this.newType = newType;
    }

    public String getTmSerialNo() {
        return tmSerialNo;
    }

    public void setTmSerialNo(String tmSerialNo) {
        this.tmSerialNo = tmSerialNo;
    }

    public String getTmProducer() {
        return tmProducer;
    }

    public void setTmProducer(String tmProducer) {
        this.tmProducer = tmProducer;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTmInstArea() {
        return tmInstArea;
    }

    public void setTmInstArea(String tmInstArea) {
        this.tmInstArea = tmInstArea;
    }

    public String getTmNameCn() {
        // Falls back to the serial number when the name is empty, whereas getShowName falls back
        // to "--".
        if (TextUtils.isEmpty(tmNameCn)) {
            return tmSerialNo;
        }
        return tmNameCn;
    }

    /**
     * 获取显示的内容
     *
     * @return
     */
    public String getShowName() {
        if (TextUtils.isEmpty(tmNameCn)) {
            return "--";
        } else {
            return tmNameCn;
        }
    }

    public void setTmNameCn(String tmNameCn) {
        this.tmNameCn = tmNameCn;
    }

    public List<String> getGoodsList() {
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        return goodsList;
    }

    public void setGoodsList(List<String> goodsList) {
        this.goodsList = goodsList;
    }

    public List<String> getCashList() {
        // Created and stored on first call, like the other list getters.
        if (cashList == null) {
            cashList = new ArrayList<>();
        }
        return cashList;
    }

    public void setCashList(List<String> cashList) {
        this.cashList = cashList;
    }

    private List<String> cashList;

    public String getTmType() {
        return tmType;
    }

    public void setTmType(String tmType) {
        this.tmType = tmType;
    }

    public String getPrintType() {
        // Null becomes "00" and is stored; isCutOrder and isOneProductPrint read the field
        // directly, so a null printType matches neither until this getter has run.
        if (printType == null) {
            printType = "00";
        }
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }


    public String getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(String paperWidth) {
        this.paperWidth = paperWidth;
    }


    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }


    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTmReserve1() {
        return tmReserve1;
    }

    public void setTmReserve1(String tmReserve1) {
        this.tmReserve1 = tmReserve1;
    }

    public String getTmModel() {
        return tmModel;
    }

    public void setTmModel(String tmModel) {
        this.tmModel = tmModel;
    }

    public List<Long> getTypesList() {
        if (typesList == null) {
            // Created with capacity 1 and stored, so adding through the returned list changes the
            // routing matches.
            typesList = new ArrayList<>(1);
        }
        return typesList;
    }

    public void setTypesList(List<Long> typesList) {
        this.typesList = typesList;
    }

    public List<String> getStallsList() {
        // Unlike the other list getters, this can return null.
        return stallsList;
    }

    public void setStallsList(List<String> stallsList) {
        this.stallsList = stallsList;
    }

    /**
     * 是否一品一单
     *
     * @return
     */
    public boolean isOneProductPrint() {
        return "01".equals(this.printType);
    }

    public int getWidth() {
        // Worked out once and cached: "58" or "58mm" gives 58, "76" or "76mm" gives 76, anything
        // else including "" gives 80; a later setPaperWidth does not change it.
        if (width < 1) {
            width = 80;
            if ("58".equals(this.paperWidth) || "58mm".equals(this.paperWidth)) {
                width = 58;
            } else if ("76".equals(this.paperWidth) || "76mm".equals(this.paperWidth)) {
                width = 76;
            }
        }
        return width;
    }

    public String getUUID() {
        // The serial number doubles as the printer's identifier.
        return getTmSerialNo();
    }

    public List<String> getTypesIdList() {
        return typesIdList;
    }

    public void setTypesIdList(List<String> typesIdList) {
        this.typesIdList = typesIdList;
    }

    /**
     * 是否绑定桌台或总台
     *
     * @return
     */
    public boolean isBindDesk() {
        //3扫码点餐 4 RPA 1 堂食
        return isContainsTypes(new String[]{"3", "4", "1"});
    }

    /**
     * 是否绑定后台
     *
     * @return
     */
    public boolean isBindBack() {
        // Order-type codes "0" and "2"; matched by substring in isContainsTypes.
        return isContainsTypes(new String[]{"0", "2"});
    }

    /**
     * 是否开启极速模式
     *
     * @return
     */
    public boolean isOpenSpeed() {
        return "1".equals(this.isOpenSpeed);
    }


    public boolean isShopBack() {
        return isContainsTypes(new String[]{"0"});
    }

    public boolean isCellPrint() {
        return isContainsTypes(new String[]{"2"});
    }

    public boolean isBackOrDesk() {
        return isContainsTypes(new String[]{"0", "2", "3", "4", "1"});
    }

    public boolean isContainsTypes(String... orderTypeArr) {
        // An empty newType or no codes to test gives false.
        if (orderTypeArr == null || orderTypeArr.length == 0 || TextUtils.isEmpty(newType)) {
            return false;
        }
        for (String type : orderTypeArr) {
            // A substring test on the raw text, not on split codes: newType "12" contains both "1"
            // and "2", so it matches either.
            if (this.newType.contains(type)) {
                return true;
            }
        }
        return false;
    }

    public boolean isCloud() {
        return "02".equals(deviceType);
    }

    public boolean isCloudTicket() {
        // Any value other than "2", including "", counts as a ticket printer; isCloudLabel is its
        // exact opposite.
        return !"2".equals(tmReserve1);
    }

    public boolean isCloudLabel() {
        return "2".equals(tmReserve1);
    }

    private boolean cutRongdaPaper;

    public boolean isCutRongdaPaper() {
        return cutRongdaPaper;
    }

    public void initInfo() {
        // Stays false until this runs, so call it after tmModel has been set.
        if (TextUtils.isEmpty(tmModel)) {
            cutRongdaPaper = false;
        } else {
            cutRongdaPaper = DataConstants.TmModelType.CUT_RONGDA_LIST.contains(tmModel);
        }
    }

    /**
     * 判断产品是否在该打印机打印
     *
     * @param model
     * @param orderProductModel
     * @return
     */
    public boolean isProductTypePrint(ProductModel model, OrderProductModel orderProductModel) {
        // With no type ids bound, nothing prints here, temporary dishes included.
        if (typesList == null || typesList.size() == 0) {
            return false;
        }
        // Goods id 0 prints only on a printer whose typesList holds type id 0.
        if (orderProductModel.getGoodsId() == 0) {//临时菜品直接打印到默认打印机
            return this.typesList.contains(0L);
        }
        // A package on a split-order printer with package item types is matched by those item type
        // ids; every other case is matched by the product model's type ids.
        if (orderProductModel.isPackage() && isCutOrder() && orderProductModel.packageGoodsTypeIdList.size() > 0) {//套餐拆分 控制明细打印
            for (long typeId : orderProductModel.packageGoodsTypeIdList) {
                if (this.typesList.contains(typeId)) {
                    return true;
                }
            }
        } else {
            // Without a product model there are no type ids to match.
            if (model == null) {
                return false;
            }
            long[] typeIdArrs = model.getTypeIdArray();
            if (typeIdArrs != null && typeIdArrs.length != 0) {
                for (long typeId : typeIdArrs) {
                    if (this.typesList.contains(typeId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isProductTypePrint(long typeId) {
        if (this.typesList == null || this.typesList.size() == 0) {
            return false;
        }
        return this.typesList.contains(typeId);
    }

    /**
     * 是否分单打印
     *
     * @return
     */
    public boolean isCutOrder() {
        return "00".equals(this.printType);
    }

    public boolean isStalls() {
        return stallsList != null && stallsList.size() != 0;
    }

    public boolean isUseStalls(ProductModel model) {
        // Both the printer and the product need non-empty stall lists; any shared stall id is
        // enough.
        if (!isStalls()) {
            return false;
        }
        if (model == null || model.getStallsList().size() == 0) {
            return false;
        }
        for (String userStallId : stallsList) {
            if (model.getStallsList().contains(userStallId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PrintDeviceModel that = (PrintDeviceModel) obj;
        // isCheck, enable and all routing fields are ignored, so two entries for the same terminal
        // and serial are equal even if their settings differ.
        return (Objects.equals(this.tmTalvatiaId, that.tmTalvatiaId) && Objects.equals(this.tmSerialNo, that.tmSerialNo));
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal printers land in the same hash
        // bucket.
        return Objects.hash(tmTalvatiaId, tmSerialNo);
    }
}
