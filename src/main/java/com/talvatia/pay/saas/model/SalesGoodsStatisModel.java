/*
 * Turns a flat list of goods sales rows (specDataList) into display lists grouped by spec, by
 * product group or by sales channel, placing a subtotal row flagged isStatis after each group's
 * rows. isShowDetail decides whether a group's member rows are kept before its subtotal or dropped
 * so that only the subtotal remains. The spec and group check lists are built lazily from the data
 * on first request and cached, and they then hold the user's selection, which the getChecked
 * methods read. groupList is filled as a side effect of getGroupSpecDataList. Each list method
 * returns the whole specDataList when no group produced a row.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.utils.NullCheck;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SalesGoodsStatisModel {
    /**
     * Channels are matched as substrings of goodsName. Both strings are read once, when the class
     * is first initialised, in the language active at that time.
     */
    private static final String CHANNEL_ELM = I18nUtils.getString(R.string.e_le_me_1);
    private static final String CHANNEL_MT = I18nUtils.getString(R.string.mei_tuan_wai_mai);
    public long totalSaleAmt = 0L;//总销售金额
    public long totalFreeNum = 0L;//赠送总数量
    public long totalFreeAmt = 0L;//赠送总金额
    public long totalBackNum = 0L;//退货总数量
    public long totalBackAmt = 0L;//退货总金额
    /**
     * The source rows for every list method below; a row that matches several specs or groups is
     * counted in each.
     */
    public List<SalesGoodsSpacModel> specDataList;//所有商品明细（不分组）
    public List<SalesGoodsModel> goodsDataList;//商品销售列表
    public String loginTimeStr;//上班时间
    public String logoutTimeStr;//下班时间
    public long totalNumber = 0L;//销售总数量
    /**
     * The product groups that have at least one matching row; null until getGroupSpecDataList
     * runs, and rebuilt on every call to it.
     */
    public Set<ProductTypeModel> groupList;
    public List<ProductTypeModel> productTypeModels;//品类信息
    /**
     * Created once per instance, these then keep the check and gray state that empty and the
     * getChecked methods work on.
     */
    private List<BaseSalesCheckModel> specCheckModels = new ArrayList<>();
    private List<BaseSalesCheckModel> groupCheckModels = new ArrayList<>();

    /**
     * 规格名称
     */
    private Set<String> getSpecList() {
        // A set, so a spec shared by many rows yields one check box; returns an empty set when
        // there is no data.
        Set<String> specList = new HashSet<>();
        if (specDataList != null) {
            for (SalesGoodsSpacModel salesReportMainModel : specDataList) {
                List<String> spacList = salesReportMainModel.getSpacList();
                for (String tmp : spacList) {
                    specList.add(tmp);
                }
            }
        }
        return specList;
    }

    /**
     * 商品分组
     */
    public Set<ProductTypeModel> getGroupList() {
        // Runs the grouping only to fill groupList; the list that call returns is discarded here.
        if (groupList == null) {
            getGroupSpecDataList(false);
        }
        return groupList;
    }

    /**
     * 获取选中商品分组
     */
    public Set<ProductTypeModel> getCheckedGroupList() {
        Set<ProductTypeModel> ptms = new HashSet<>();
        if (groupList == null) {
            getGroupList();
        }
        if (groupCheckModels == null) {
            getGroupCheckModels();
        }

        // Groups are matched to check boxes by type name because the check models keep only the
        // name; break stops a group from being added twice.
        for (ProductTypeModel typeModel : groupList) {
            for (BaseSalesCheckModel checkModel : groupCheckModels) {
                if (checkModel.isCheck()
                        && typeModel.getTypeName().equals(checkModel.getSpecName())) {
                    ptms.add(typeModel);
                    break;
                }
            }
        }
        return ptms;
    }

    public List<BaseSalesCheckModel> getSpecCheckModels() {
        // Builds the list only when data exists and the list is still empty, so once filled it is
        // not refreshed if specDataList changes. Entries follow HashSet iteration order, which is
        // not fixed.
        if (specDataList != null && specDataList.size() > 0
                && specCheckModels.size() == 0) {
            Set<String> specList = getSpecList();
            for (String sp : specList) {
                SpecCheckModel specCheckModel = new SpecCheckModel();
                specCheckModel.setSpecName(sp);
                specCheckModels.add(specCheckModel);
            }
        }
        return specCheckModels;
    }

    public List<BaseSalesCheckModel> getGroupCheckModels() {
        // Uses the same lazy build as getSpecCheckModels, with one entry per group name from
        // getGroupList, which may run the grouping first.
        if (specDataList != null && specDataList.size() > 0
                && groupCheckModels.size() == 0) {
            Set<ProductTypeModel> chanelList = getGroupList();
            for (ProductTypeModel ptm : chanelList) {
                GroupCheckModel groupCheckModel = new GroupCheckModel();
                groupCheckModel.setSpecName(ptm.getTypeName());
                groupCheckModels.add(groupCheckModel);
            }
        }
        return groupCheckModels;
    }

    /**
     * 清空规则选中信息
     */
    public void empty(boolean isGroup) {
        // Each entry of the chosen list is unchecked and ungrayed; the getter builds the list
        // first if it is still empty.
        if (isGroup) {
            List<BaseSalesCheckModel> groupCheckModels = getGroupCheckModels();
            for (BaseSalesCheckModel bm : groupCheckModels) {
                bm.setCheck(this, false);
                bm.setGray(false);
            }
        } else {
            List<BaseSalesCheckModel> specCheckModels = getSpecCheckModels();
            for (BaseSalesCheckModel bm : specCheckModels) {
                bm.setCheck(this, false);
                bm.setGray(false);

            }
        }
    }

    /**
     * 点击复选框时选中的规格列表全部数据
     */
    public List<SalesGoodsSpacModel> getCheckedSpecDataList(boolean isShowDetail) {
        List<SalesGoodsSpacModel> channelSalesGoodsSpacModels = new ArrayList<>();
        List<BaseSalesCheckModel> specCheckModels = getSpecCheckModels();
        for (BaseSalesCheckModel specCheckModel : specCheckModels) {
            if (specCheckModel.isCheck()) {
                long totalAmt = 0;
                int totalNum = 0;
                List<SalesGoodsSpacModel> specModels = new ArrayList<>();
                // A row matches when its spec list holds the checked name. A row with two checked
                // specs appears under both, and its specGroup ends up as the later name because
                // the same instance is written each time.
                for (SalesGoodsSpacModel model : specDataList) {
                    List<String> spacList = model.getSpacList();
                    if (spacList.contains(specCheckModel.getSpecName())) {
                        totalAmt += model.totalGoodsPrice;
                        totalNum += model.goodsNumber;
                        model.specGroup = specCheckModel.getSpecName();
                        specModels.add(model);
                    }
                }
                //添加规格的统计项
                SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
                salesGoodsSpacModel.totalGoodsPrice = totalAmt;
                salesGoodsSpacModel.goodsNumber = totalNum;
                salesGoodsSpacModel.specDescList = specCheckModel.getSpecName();
                // Example: checked spec S with rows priced 300 and 200 and counts 1 and 2 gives a
                // subtotal row of 500 and 3, named by the subtotal label, then S, then a closing
                // bracket.
                salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.gui_ge_xiao_ji) + specCheckModel.getSpecName() + ")";
                salesGoodsSpacModel.isStatis = true;
                // Clearing after the sums are taken keeps the totals while leaving only the
                // subtotal row in the output.
                if (!isShowDetail) {
                    specModels.clear();
                }
                specModels.add(salesGoodsSpacModel);
                channelSalesGoodsSpacModels.addAll(specModels);
            }
        }
        // When nothing is checked, or the checked specs match no rows, every source row is
        // returned unchanged.
        if (channelSalesGoodsSpacModels.size() == 0) {
            channelSalesGoodsSpacModels.addAll(specDataList);
        }
        return channelSalesGoodsSpacModels;
    }

    /**
     * 获取选中分组数据列表
     */
    public List<SalesGoodsSpacModel> getCheckedGroupDataList(boolean isShowDetail) {
        List<SalesGoodsSpacModel> channelSalesGoodsSpacModels = new ArrayList<>();
        // Copied from a HashSet, so the order of the groups in the output is not fixed.
        List<ProductTypeModel> ptModes = new ArrayList<>(getCheckedGroupList());
        if (groupCheckModels == null || groupCheckModels.isEmpty()) {
            getGroupCheckModels();
        }
        // Same matching and subtotal steps as getGroupSpecDataList, limited to the checked groups;
        // groupList is left untouched.
        if (NullCheck.listNotEmpty(ptModes)) {
            for (ProductTypeModel pt : ptModes) {
                long totalAmt = 0;
                int totalNum = 0;
                List<SalesGoodsSpacModel> groupModels = new ArrayList<>();
                for (SalesGoodsSpacModel model : specDataList) {
                    if (model != null && model.productTypeModels != null) {
                        if (isTypeContain(model.productTypeModels, pt)) {
                            totalAmt += model.totalGoodsPrice;
                            totalNum += model.goodsNumber;
                            groupModels.add(model);
                        }
                    }

                }
                if (groupModels.size() > 0) {
                    //添加分组的统计项
                    SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
                    if (isShowDetail) {
                        salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.fen_zu_xiao_ji) + pt.getTypeName() + ")";
                    } else {
                        salesGoodsSpacModel.goodsName = pt.getTypeName() + "";
                    }
                    salesGoodsSpacModel.isStatis = true;
                    salesGoodsSpacModel.goodsNumber = totalNum;
                    salesGoodsSpacModel.totalGoodsPrice = totalAmt;
                    if (!isShowDetail) {
                        groupModels.clear();
                    }
                    groupModels.add(salesGoodsSpacModel);
                    channelSalesGoodsSpacModels.addAll(groupModels);
                }
            }
        }
        if (channelSalesGoodsSpacModels.size() == 0) {
            channelSalesGoodsSpacModels.addAll(specDataList);
        }
        return channelSalesGoodsSpacModels;
    }


    /**
     * 分组信息
     */
    public List<SalesGoodsSpacModel> getGroupSpecDataList(boolean isShowDetail) {
        List<SalesGoodsSpacModel> channelSalesGoodsSpacModels = new ArrayList<>();
        // Replaced before the loop, so after this call groupList holds exactly the groups that
        // matched at least one row.
        groupList = new HashSet<>();
        if (NullCheck.listNotEmpty(productTypeModels)) {
            for (ProductTypeModel pt : productTypeModels) {
                long totalAmt = 0;
                int totalNum = 0;
                List<SalesGoodsSpacModel> groupModels = new ArrayList<>();
                for (SalesGoodsSpacModel model : specDataList) {
                    if (model != null && model.productTypeModels != null) {
                        // Rows without product types never join a group, and a row in several
                        // types is summed into each of them.
                        if (isTypeContain(model.productTypeModels, pt)) {
                            totalAmt += model.totalGoodsPrice;
                            totalNum += model.goodsNumber;
                            groupModels.add(model);
                        }
                    }

                }
                if (groupModels.size() > 0) {
                    groupList.add(pt);
                    //添加分组的统计项
                    SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
                    // With details, the subtotal puts the group-subtotal label around the type
                    // name; without them it carries the bare type name, so the list reads as one
                    // row per group.
                    if (isShowDetail) {
                        salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.fen_zu_xiao_ji) + pt.getTypeName() + ")";
                    } else {
                        salesGoodsSpacModel.goodsName = pt.getTypeName() + "";
                    }
                    salesGoodsSpacModel.isStatis = true;
                    salesGoodsSpacModel.goodsNumber = totalNum;
                    salesGoodsSpacModel.totalGoodsPrice = totalAmt;
                    if (!isShowDetail) {
                        groupModels.clear();
                    }
                    groupModels.add(salesGoodsSpacModel);
                    channelSalesGoodsSpacModels.addAll(groupModels);
                }
            }
        }
        if (channelSalesGoodsSpacModels.size() == 0) {
            channelSalesGoodsSpacModels.addAll(specDataList);
        }
        return channelSalesGoodsSpacModels;
    }

    /**
     * Matches on typeId rather than on the object, so a separately built ProductTypeModel with the
     * same id still counts; the loop stops at the first hit.
     */
    private boolean isTypeContain(List<ProductTypeModel> productTypeModels, ProductTypeModel productTypeModelLocal) {
        boolean isContain = false;
        for (ProductTypeModel model : productTypeModels) {
            if (model.getTypeId() == productTypeModelLocal.getTypeId()) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    /**
     * 返回点击复选框渠道统计后的数据列表
     */
    public List<SalesGoodsSpacModel> getChannelSpecDataList(boolean isELMMTMerge, boolean isShowDetail) {
        List<SalesGoodsSpacModel> channelSalesGoodsSpacModels = new ArrayList<>();
        // Self-run rows are added first, and the later channel handlers skip any row already in
        // the output.
        handleSYJChannel(channelSalesGoodsSpacModels, isShowDetail);
        // Merged mode yields one third-party subtotal covering both delivery channels instead of
        // one subtotal each.
        if (isELMMTMerge) {
            //饿了么美团合并统计
            handleMergeChannel(channelSalesGoodsSpacModels, isShowDetail);
        } else {
            handleELMChannel(channelSalesGoodsSpacModels, isShowDetail);
            handleMTChannel(channelSalesGoodsSpacModels, isShowDetail);
        }
        if (channelSalesGoodsSpacModels.size() == 0) {
            channelSalesGoodsSpacModels.addAll(specDataList);
        }
        return channelSalesGoodsSpacModels;
    }

    /**
     * Collects rows whose goodsName contains the MT channel string. When details are kept, a row
     * already placed by the ELM handler (its name holds both strings) is skipped, so it is counted
     * once. When only subtotals are kept, the source rows are not in the output, so such a row is
     * summed in both channels.
     */
    private void handleMTChannel(List<SalesGoodsSpacModel> channelSalesGoodsSpacModels, boolean isShowDetail) {
        long totalAmt = 0;
        int totalNum = 0;
        List<SalesGoodsSpacModel> mtModels = new ArrayList<>();
        for (SalesGoodsSpacModel model : specDataList) {
            // A row is tested only when the same instance is not already in the output list.
            if (!channelSalesGoodsSpacModels.contains(model)
                    && model != null && model.goodsName != null) {
                if (model.goodsName.contains(CHANNEL_MT)) {
                    totalAmt += model.totalGoodsPrice;
                    totalNum += model.goodsNumber;
                    mtModels.add(model);
                }
            }
        }
        // With no matching rows nothing is added, not even an empty subtotal.
        if (mtModels.size() > 0) {
            SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
            salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_mei_tuan_wai_mai);
            salesGoodsSpacModel.isStatis = true;
            salesGoodsSpacModel.goodsNumber = totalNum;
            salesGoodsSpacModel.totalGoodsPrice = totalAmt;
            if (!isShowDetail) {
                mtModels.clear();
            }
            mtModels.add(salesGoodsSpacModel);

        }
        channelSalesGoodsSpacModels.addAll(mtModels);
    }

    /**
     * Runs before handleMTChannel, so in detail mode a name containing both channel strings is
     * counted here.
     */
    private void handleELMChannel(List<SalesGoodsSpacModel> channelSalesGoodsSpacModels, boolean isShowDetail) {
        long totalAmt = 0;
        int totalNum = 0;
        List<SalesGoodsSpacModel> elmModels = new ArrayList<>();
        for (SalesGoodsSpacModel model : specDataList) {
            if (!channelSalesGoodsSpacModels.contains(model)
                    && model != null && model.goodsName != null) {
                if (model.goodsName.contains(CHANNEL_ELM)) {
                    totalAmt += model.totalGoodsPrice;
                    totalNum += model.goodsNumber;
                    elmModels.add(model);
                }
            }
        }

        if (elmModels.size() > 0) {
            SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
            salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_e_le_me);
            salesGoodsSpacModel.isStatis = true;
            salesGoodsSpacModel.goodsNumber = totalNum;
            salesGoodsSpacModel.totalGoodsPrice = totalAmt;
            if (!isShowDetail) {
                elmModels.clear();
            }
            elmModels.add(salesGoodsSpacModel);
        }
        channelSalesGoodsSpacModels.addAll(elmModels);
    }

    /**
     * 饿了么美团统计合并
     */
    private void handleMergeChannel(List<SalesGoodsSpacModel> channelSalesGoodsSpacModels, boolean isShowDetail) {
        long totalAmt = 0;
        int totalNum = 0;
        List<SalesGoodsSpacModel> channelOtherModels = new ArrayList<>();
        for (SalesGoodsSpacModel model : specDataList) {
            if (!channelSalesGoodsSpacModels.contains(model)
                    && model != null && model.goodsName != null) {
                // A row counts once here even when its name contains both channel strings, because
                // the test is a single or.
                if (model.goodsName.contains(CHANNEL_ELM) || model.goodsName.contains(CHANNEL_MT)) {
                    totalAmt += model.totalGoodsPrice;
                    totalNum += model.goodsNumber;
                    channelOtherModels.add(model);
                }
            }
        }

        if (channelOtherModels.size() > 0) {
            SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
            salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_san_fang_wai_mai);
            salesGoodsSpacModel.isStatis = true;
            salesGoodsSpacModel.goodsNumber = totalNum;
            salesGoodsSpacModel.totalGoodsPrice = totalAmt;
            if (!isShowDetail) {
                channelOtherModels.clear();
            }
            channelOtherModels.add(salesGoodsSpacModel);
        }
        channelSalesGoodsSpacModels.addAll(channelOtherModels);

    }

    /**
     * 自营渠道统计
     */
    private void handleSYJChannel(List<SalesGoodsSpacModel> channelSalesGoodsSpacModels, boolean isShowDetail) {
        // With an empty specDataList no self-run rows or subtotal are added.
        if (NullCheck.listNotEmpty(specDataList)) {
            long totalAmt = 0;
            int totalNum = 0;
            List<SalesGoodsSpacModel> channelXjModels = new ArrayList<>();
            for (SalesGoodsSpacModel model : specDataList) {
                // Rows with a null goodsName are skipped here and in every channel handler, so
                // they appear in no channel group.
                if (model != null && model.goodsName != null) {
                    // A row is self-run when its name contains neither channel string; a row whose
                    // name holds the ELM string goes to the ELM or merged subtotal instead.
                    boolean isSyj = !model.goodsName.contains(CHANNEL_ELM)
                            && !model.goodsName.contains(CHANNEL_MT);
                    if (isSyj) {
                        totalAmt += model.totalGoodsPrice;
                        totalNum += model.goodsNumber;
                        channelXjModels.add(model);
                    }
                }

            }

            if (channelXjModels.size() > 0) {
                SalesGoodsSpacModel salesGoodsSpacModel = new SalesGoodsSpacModel();
                salesGoodsSpacModel.goodsName = I18nUtils.getString(R.string.qu_dao_xiao_ji_zi_ying);
                salesGoodsSpacModel.isStatis = true;
                salesGoodsSpacModel.goodsNumber = totalNum;
                salesGoodsSpacModel.totalGoodsPrice = totalAmt;
                if (!isShowDetail) {
                    channelXjModels.clear();
                }
                channelXjModels.add(salesGoodsSpacModel);
            }
            channelSalesGoodsSpacModels.addAll(channelXjModels);
        }
    }

}
