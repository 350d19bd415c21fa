/*
 * Keeps a dish's practice choices in sync with an SfOrderGoodsPracticeParams order object: three
 * lists of option groups (common practices, tastes and positions) plus one free-text common entry.
 * setPracticeParams reads the params into the checked flags of the group details. packageParams or
 * practiceSelect go the other way, writing the checked details back into the params' lists and
 * then repricing with the stored product count. Both directions change the params and the group
 * lists in place, so the group lists must be set before setPracticeParams for their selections to
 * show. reset clears the params and every selection.
 */
package com.talvatia.pay.saas.model;

import android.text.TextUtils;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.params.SfOrderGoodsPracticeParams;
import com.talvatia.pay.translate.I18nUtils;

import java.util.List;

public class ProductPracticeListModel {
    /**
     * Type codes accepted by practiceSelect; any other value only reprices.
     */
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_TASTE = 1;
    public static final int TYPE_POSITION = 2;

    /**
     * Option groups per kind; each may stay null, and isVaild, the package steps and parseParams
     * all treat a null list as absent.
     */
    public List<ProductPracticeModel> commonCustomPracticeInfos;
    public List<ProductPracticeModel> tasteCustomPracticeInfos;
    public List<ProductPracticeModel> positionCustomPracticeInfos;
    /**
     * Free-text common practice. parseParams fills it from the params entry whose detail id is 0,
     * and packageCommon writes it first into practiceInfoList when its name is non-empty.
     */
    public ProductPracticeModel.PracticeDetailModel commonCustomModel = new ProductPracticeModel.PracticeDetailModel();

    private SfOrderGoodsPracticeParams practiceParams;
    /**
     * Quantity handed to updateTotalPrice; stays 1 until setProductCount changes it.
     */
    private double productCount = 1;

    /**
     * True when any of the three group lists is set, even if that list is empty.
     */
    public boolean isVaild() {
        return tasteCustomPracticeInfos != null || positionCustomPracticeInfos != null || commonCustomPracticeInfos != null;
    }

    public SfOrderGoodsPracticeParams getPracticeParams() {
        return practiceParams;
    }

    /**
     * Replacing the params at once rebuilds the checked flags from them; passing null clears every
     * selection.
     */
    public void setPracticeParams(SfOrderGoodsPracticeParams params) {
        this.practiceParams = params;
        parseParams();
    }

    /**
     * With repack false the count is only stored and takes effect at the next updateNamePrice,
     * packageParams or practiceSelect.
     */
    public void setProductCount(double product_count, boolean repack) {
        this.productCount = product_count;
        if (repack) {
            updateNamePrice();
        }
    }

    /**
     * Default params are created here because the package methods dereference practiceParams
     * without a null check. The position, taste and common lists are then rebuilt in that order,
     * and the total is repriced.
     */
    public SfOrderGoodsPracticeParams packageParams() {
        if (practiceParams == null) {
            practiceParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way));
        }
        packagePosition();
        packageTaste();
        packageCommon();
        updateNamePrice();
        return practiceParams;
    }

    private void packageCommon() {
        //常用做法
        if (null != commonCustomPracticeInfos && commonCustomPracticeInfos.size() > 0) {
            // practiceInfoList is cleared only when common groups exist; with none, its old
            // entries, including any custom one, stay as they were.
            practiceParams.practiceInfoList.clear();
            // The custom entry goes first and gets no group id or group name; an empty name leaves
            // it out entirely.
            if (null != commonCustomModel && !TextUtils.isEmpty(commonCustomModel.getDetailName())) {
                SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo commonInfo =
                        new SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo(commonCustomModel.getDetailId(),
                                commonCustomModel.getDetailName(), commonCustomModel.getPrice());
                commonInfo.markupType = commonCustomModel.getMarkupType();
                practiceParams.practiceInfoList.add(commonInfo);
            }
            // For example, a custom name plus group 5 with detail 12 checked and detail 13
            // unchecked yields the list [custom, detail 12 of group 5].
            for (int i = 0; i < commonCustomPracticeInfos.size(); i++) {
                ProductPracticeModel goodsPracticeModel = commonCustomPracticeInfos.get(i);
                if (goodsPracticeModel.hasDetails()) {
                    for (ProductPracticeModel.PracticeDetailModel detailPracticeModel : goodsPracticeModel.getDetails()) {
                        if (detailPracticeModel.checked) {
                            SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo practiceInfo =
                                    new SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo(detailPracticeModel.getDetailId(),
                                            detailPracticeModel.getDetailName(), detailPracticeModel.getPrice());
                            practiceInfo.groupId = goodsPracticeModel.getGroupId();
                            practiceInfo.groupName = goodsPracticeModel.getGroupName();
                            practiceInfo.markupType = detailPracticeModel.getMarkupType();
                            practiceParams.practiceInfoList.add(practiceInfo);
                        }
                    }
                }
            }
        }
    }

    private void packageTaste() {
        // Same rule as packageCommon: tasteList is rebuilt only when taste groups exist, otherwise
        // its old entries remain.
        if (null != tasteCustomPracticeInfos && tasteCustomPracticeInfos.size() > 0) {
            practiceParams.tasteList.clear();
            for (int i = 0; i < tasteCustomPracticeInfos.size(); i++) {
                ProductPracticeModel goodsPracticeModel = tasteCustomPracticeInfos.get(i);
                if (goodsPracticeModel.hasDetails()) {
                    for (ProductPracticeModel.PracticeDetailModel detailPracticeModel : goodsPracticeModel.getDetails()) {
                        if (detailPracticeModel.checked) {
                            SfOrderGoodsPracticeParams.SfOrderGoodsTaste taste =
                                    new SfOrderGoodsPracticeParams.SfOrderGoodsTaste(detailPracticeModel.getDetailId(),
                                            detailPracticeModel.getDetailName(), detailPracticeModel.getPrice());
                            taste.groupId = goodsPracticeModel.getGroupId();
                            taste.groupName = goodsPracticeModel.getGroupName();
                            taste.markupType = detailPracticeModel.getMarkupType();
                            practiceParams.tasteList.add(taste);
                        }
                    }
                }
            }
        }
    }

    private void packagePosition() {
        // Same rule again: positionList is rebuilt only when position groups exist.
        if (null != positionCustomPracticeInfos && positionCustomPracticeInfos.size() > 0) {
            practiceParams.positionList.clear();
            for (int i = 0; i < positionCustomPracticeInfos.size(); i++) {
                ProductPracticeModel goodsPracticeModel = positionCustomPracticeInfos.get(i);
                if (goodsPracticeModel.hasDetails()) {
                    for (ProductPracticeModel.PracticeDetailModel detailPracticeModel : goodsPracticeModel.getDetails()) {
                        if (detailPracticeModel.checked) {
                            // Position entries are built without group id, group name or price,
                            // and parseParams matches them back by detail id alone.
                            SfOrderGoodsPracticeParams.SfOrderGoodsPosition position =
                                    new SfOrderGoodsPracticeParams.SfOrderGoodsPosition(detailPracticeModel.getDetailId()
                                            , detailPracticeModel.getDetailName());
                            position.markupType = detailPracticeModel.getMarkupType();
                            practiceParams.positionList.add(position);
                        }
                    }
                }
            }
        }
    }

    /**
     * Default params are created when none exist, then the params compute their own total for
     * productCount.
     */
    public void updateNamePrice() {
        if (practiceParams == null) {
            practiceParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way));
        }
        practiceParams.updateTotalPrice(productCount);
    }

    private void parseParams() {
        // Null params still run the group loops below, so every group gets its flags cleared.
        boolean hasData = practiceParams != null;
        // Cleared first so that params without a detail-id-0 entry leave no stale custom text,
        // price or markup type.
        commonCustomModel.clear();
        if (hasData && practiceParams.practiceInfoList.size() > 0) {
            // the entry without a detail id is the free-text custom practice
            for (SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo info : practiceParams.practiceInfoList) {
                if (info.practiceDetailId == 0) {
                    commonCustomModel.setMarkupType(info.markupType);
                    commonCustomModel.setPrice(info.addPrice);
                    commonCustomModel.setDetailName(info.practiceName);
                    // Only the first entry with detail id 0 is read; any later one is ignored.
                    break;
                }
            }
        }

        if (commonCustomPracticeInfos != null && commonCustomPracticeInfos.size() > 0) {
            for (int i = 0; i < commonCustomPracticeInfos.size(); i++) {
                ProductPracticeModel list_two = commonCustomPracticeInfos.get(i);
                // The group's own flag is cleared and listChecked(false) is called for every
                // group, even when there is nothing to match against.
                list_two.checked = false;
                list_two.listChecked(false);

                if (!hasData || practiceParams.practiceInfoList.size() == 0) {
                    continue;
                }
                if (!list_two.hasDetails()) {
                    continue;
                }
                // A detail is checked only when both group id and detail id match. For example, an
                // entry with group 5 and detail 12 checks detail 12 in group 5 but not a detail 12
                // in group 6.
                for (SfOrderGoodsPracticeParams.SfOrderGoodsPracticeInfo info : practiceParams.practiceInfoList) {
                    if (list_two.getGroupId() != info.groupId) {
                        continue;
                    }
                    for (ProductPracticeModel.PracticeDetailModel detail : list_two.getDetails()) {
                        if (info.practiceDetailId == detail.getDetailId()) {
                            detail.checked = true;
                        }
                    }
                }
            }
        }

        if (tasteCustomPracticeInfos != null && tasteCustomPracticeInfos.size() > 0) {
            for (int i = 0; i < tasteCustomPracticeInfos.size(); i++) {
                ProductPracticeModel list_two = tasteCustomPracticeInfos.get(i);
                list_two.checked = false;
                list_two.listChecked(false);

                if (!hasData || practiceParams.tasteList.size() == 0) {
                    continue;
                }

                if (!list_two.hasDetails()) {
                    continue;
                }
                // Taste entries match on group id and tasteDetailId, the same way common practices
                // do.
                for (SfOrderGoodsPracticeParams.SfOrderGoodsTaste info : practiceParams.tasteList) {
                    if (list_two.getGroupId() != info.groupId) {
                        continue;
                    }
                    for (ProductPracticeModel.PracticeDetailModel detail : list_two.getDetails()) {
                        if (info.tasteDetailId == detail.getDetailId()) {
                            detail.checked = true;
                        }
                    }
                }
            }
        }

        if (positionCustomPracticeInfos != null && positionCustomPracticeInfos.size() > 0) {
            for (int i = 0; i < positionCustomPracticeInfos.size(); i++) {
                ProductPracticeModel list_two = positionCustomPracticeInfos.get(i);
                list_two.checked = false;
                list_two.listChecked(false);

                if (!hasData || practiceParams.positionList.size() == 0) {
                    continue;
                }

                if (!list_two.hasDetails()) {
                    continue;
                }

                // There is no group id check here, so a position detail id that appears in several
                // groups gets checked in each of them.
                for (SfOrderGoodsPracticeParams.SfOrderGoodsPosition info : practiceParams.positionList) {
                    for (ProductPracticeModel.PracticeDetailModel detail : list_two.getDetails()) {
                        if (info.positionDetailId == detail.getDetailId()) {
                            detail.checked = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds only the list for the given type, then reprices. An unknown type only reprices.
     * Default params are created first if none exist, because the package methods do not create
     * them.
     */
    public void practiceSelect(int type) {
        if (practiceParams == null) {
            practiceParams = new SfOrderGoodsPracticeParams(I18nUtils.getString(R.string.product_add_make_way));
        }
        switch (type) {
            case ProductPracticeListModel.TYPE_POSITION:
                packagePosition();
                break;
            case ProductPracticeListModel.TYPE_TASTE:
                packageTaste();
                break;
            case ProductPracticeListModel.TYPE_COMMON:
                packageCommon();
                break;
        }
        updateNamePrice();
    }

    /**
     * Works through setPracticeParams(null): it drops the params, clears the custom model and
     * unchecks every group. The next package or reprice call then starts from fresh default
     * params.
     */
    public void reset() {
        setPracticeParams(null);
    }
}
