/*
 * Feeds a sectioned product menu for a tablet layout. Each section is one product type from
 * leftTypeList, and each list item is one row of products from rightProductList. getItemView picks
 * a row layout from showStyle, sizes it from the parent's height through a small cache, and fills
 * up to one, two, three or five ProductCustomView slots. The first row of a section can show
 * sub-type tabs; choosing or clearing a tab queries SqliteProductManager again, rebuilds that
 * section's rows in place, and notifies both the list and an optional listener. When
 * updateLastSectionFooterHeight computes a positive height, the last section gets one extra blank
 * footer item.
 */
package com.talvatia.pay.saas.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.calc.AppCalcManager;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.constants.AppConst;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.utils.ListConverter;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.saas.views.ProductCustomView;
import com.talvatia.pay.saas.views.section.SectionedBaseAdapter;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.pay.ui.tab.top.FyTabTopInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Headers read leftTypeList and rows read rightProductList with the same section index, so the two
 * lists must stay index-aligned: section i of rightProductList holds the rows for type i of
 * leftTypeList.
 */
public class ProductPadAdapter extends SectionedBaseAdapter {
    /*
     * 0-一行三个
     * 1-一行一个
     * 2-一行二个
     * 3-一行五个
     * 4-一行多个
     * */

    public interface OnSectionSubTypeChangedListener {
        /**
         * Receives the index of the section whose rows were just replaced, either by selecting a
         * sub-type tab or by clearing that selection.
         */
        void onSectionSubTypeChanged(int section);
    }

    private int showStyle = 0;//0-一行三个 1-一行一个 2-一行二个  3-一行五个  4-一行多个
    private Context mContext;

    /**
     * item类型,用来区分最后一组右侧占位区域.
     */
    private static final int ITEM_VIEW_TYPE_PRODUCT = 0;
    private static final int ITEM_VIEW_TYPE_LAST_FOOTER = 1;

    private OnListViewItemMultiClickListener onItemClickListener;

    /**
     * Three levels: sections, then the rows of a section, then the products of one row. One row is
     * one list item.
     */
    private List<List<List<ProductModel>>> rightProductList;
    private List<ProductTypeModel> leftTypeList;
    private OnSectionSubTypeChangedListener onSectionSubTypeChangedListener;

    /**
     * Copied into every query built by this adapter, so changing it affects only later queries,
     * not rows already shown.
     */
    private long levelProductId = 0L;
    protected Set<Long> levelGoodsIds = null;
    private boolean showNoTimeGoods = false;
    private boolean showInlineSectionSubTypes = true;
    /**
     * A value of 0 means the last section has no footer item; any positive value adds one item of
     * this pixel height.
     */
    private int lastSectionFooterHeight = 0;
    /**
     * Fallback height for when the parent or viewport has no usable height yet. It is fixed at
     * construction as the screen height minus 180dp.
     */
    int recyclerViewHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(180);

    /**
     * A value of -1 marks the cache as empty; ensureHeightCache fills all three cached values
     * together whenever the resolved parent height changes.
     */
    private int cachedParentHeight = -1;
    private int cachedPageItemHeight = -1;
    private int cachedHalfHeight = -1;


    public ProductPadAdapter(Context context, List<ProductTypeModel> leftTypeList, int showStyle, List<List<List<ProductModel>>> rightProductList) {
        this.mContext = context;
        this.leftTypeList = leftTypeList;
        this.rightProductList = rightProductList;
        this.showStyle = showStyle;
    }

    /**
     * Returns a whole row (a list of products), not a single product; the footer position has no
     * data and yields null.
     */
    public Object getItem(int section, int position) {
        if (isLastSectionFooter(section, position)) {
            return null;
        }
        return rightProductList.get(section).get(position);
    }

    /**
     * Ids are the position within the section, so they repeat across sections; the footer uses -1.
     */
    public long getItemId(int section, int position) {
        if (isLastSectionFooter(section, position)) {
            return -1;
        }
        return position;
    }

    @Override
    public int getSectionCount() {
        // Taking the smaller size keeps the adapter from asking for a header or rows past the end
        // of either list.
        return Math.min(leftTypeList.size(), rightProductList.size());
    }

    @Override
    public int getCountForSection(int section) {
        if (section < 0 || section >= rightProductList.size()) {
            return 0;
        }
        int itemCount = rightProductList.get(section).size();
        // The footer adds one position after the last row. For example, a last section with 4 rows
        // reports 5, and position 4 is the footer.
        if (isLastSection(section) && lastSectionFooterHeight > 0) {
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int section, int position) {
        return isLastSectionFooter(section, position) ? ITEM_VIEW_TYPE_LAST_FOOTER : ITEM_VIEW_TYPE_PRODUCT;
    }

    @Override
    public int getItemViewTypeCount() {
        // Matches the two view types above, so the footer's plain View is recycled apart from
        // product rows.
        return 2;
    }

    public void setOnItemClickListener(OnListViewItemMultiClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnSectionSubTypeChangedListener(OnSectionSubTypeChangedListener listener) {
        this.onSectionSubTypeChangedListener = listener;
    }

    public void setShowInlineSectionSubTypes(boolean showInlineSectionSubTypes) {
        this.showInlineSectionSubTypes = showInlineSectionSubTypes;
    }

    /**
     * Only notifies when the computed height changes, so repeated calls with the same viewport
     * height cause no relayout.
     */
    public void updateLastSectionFooterHeight(int menuViewportHeight) {
        int nextHeight = calculateLastSectionFooterHeight(menuViewportHeight);
        if (lastSectionFooterHeight == nextHeight) {
            return;
        }
        lastSectionFooterHeight = nextHeight;
        notifyDataSetChanged();
    }

    private int calculateLastSectionFooterHeight(int menuViewportHeight) {
        if (menuViewportHeight <= 0) {
            return 0;
        }
        // Worked example, assuming 48dp is 96px: a 1000px viewport gives a 904px column. Style 4
        // halves that to 452px, so the footer is 1000 - 452 = 548px. Styles 1, 2 and 3 use the
        // whole column as the item height.
        int columnHeight = menuViewportHeight - SizeUtils.dp2px(48);
        if (columnHeight <= 0) {
            columnHeight = recyclerViewHeight;
        }
        int itemHeight = columnHeight;
        if (showStyle == 0) {
            itemHeight = columnHeight / SettingConst.PAGE_ITEM_COUNT;
        } else if (showStyle == 4) {
            itemHeight = columnHeight / 2;
        }
        // The footer fills the viewport less one row, which lets the list scroll until the final
        // row reaches the top. Math.max(1, …) keeps a zero row height from making the footer the
        // full viewport.
        return Math.max(0, menuViewportHeight - Math.max(1, itemHeight));
    }

    private boolean isLastSection(int section) {
        // The section >= 0 check means an adapter with no sections (last index -1) has no last
        // section.
        return section >= 0 && section == getSectionCount() - 1;
    }

    /**
     * The footer position is the one just past the last real row of the last section, and only
     * exists while the footer height is positive.
     */
    private boolean isLastSectionFooter(int section, int position) {
        return isLastSection(section) && lastSectionFooterHeight > 0
                && section >= 0 && section < rightProductList.size()
                && position == rightProductList.get(section).size();
    }

    private View getLastSectionFooterView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new View(parent.getContext());
        }
        // The height is reapplied on every bind because a recycled footer view may still carry an
        // older height. The footer is made non-clickable and non-focusable so it takes no input.
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(0, lastSectionFooterHeight)));
        convertView.setClickable(false);
        convertView.setFocusable(false);
        return convertView;
    }

    /**
     * Prefers the laid-out height and falls back to the measured height before the first layout.
     * It then subtracts 48dp, and uses recyclerViewHeight if the result is not positive.
     */
    private int resolveAvailableHeight(ViewGroup parent) {
        int parentHeight = parent.getHeight();
        if (parentHeight <= 0) {
            parentHeight = parent.getMeasuredHeight();
        }
        parentHeight -= SizeUtils.dp2px(48);
        if (parentHeight <= 0) {
            parentHeight = recyclerViewHeight;
        }
        return parentHeight;
    }

    /**
     * Example: a resolved height of 1000px caches 1000 as the parent height, 500 as the half
     * height, and 1000 / PAGE_ITEM_COUNT as the page item height. A later bind at the same height
     * skips the divisions.
     */
    private void ensureHeightCache(ViewGroup parent) {
        int parentHeight = resolveAvailableHeight(parent);
        if (parentHeight == cachedParentHeight) {
            return;
        }
        cachedParentHeight = parentHeight;
        cachedPageItemHeight = parentHeight / SettingConst.PAGE_ITEM_COUNT;
        cachedHalfHeight = parentHeight / 2;
    }

    /**
     * A new style needs a different row layout, so needReload makes getItemView inflate fresh
     * views instead of reusing ones built for the old style.
     */
    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        needReload = true;
        notifyDataSetChanged();
    }

    boolean needReload = false;
    /**
     * Remembers the chosen sub-type per section. The key is the parent type's name and the value
     * is the sub-type id as a decimal string. A section with no entry has no tab preselected.
     */
    private Map<String, String> choiceTypeIds = new HashMap<>();

    /**
     * Returns the live map itself, so changes made through it change which tab is preselected on
     * the next bind.
     */
    public Map<String, String> getChoiceTypeIds() {
        return choiceTypeIds;
    }

    @Override
    public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
        // The footer check comes first because the footer has no row in rightProductList to read.
        if (isLastSectionFooter(section, position)) {
            return getLastSectionFooterView(convertView, parent);
        }
        View view = convertView;
        // In style 4, rows with fewer than three products use a different layout from fuller rows,
        // so a recycled view may have the wrong layout; forcing needReload makes every bind
        // inflate anew.
        if (showStyle == 4) {
            needReload = true;
        }
        if (needReload) {
            view = null;
        }
        // Style 0 uses the three-slot grid, 2 the two-slot grid, 1 the single-slot grid, and 3 the
        // left combined layout. Style 4 picks one of two combined layouts by row size.
        if (view == null) {
            if (showStyle == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_show_grid3, parent, false);
            } else if (showStyle == 2) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_show_grid2, parent, false);
            } else if (showStyle == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_show_grid1, parent, false);
            } else if (showStyle == 3) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_combine_left_pad, parent, false);
            } else if (showStyle == 4) {
                if (rightProductList.get(section).get(position).size() < 3) {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_combine_right_2_pad, parent, false);
                } else {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_product_combine_right_pad, parent, false);
                }
            }
        }
        // 添加子分类标签
        FyExpandTopTabView expandView = view.findViewById(R.id.expandView);
        // Tabs appear only on the first row of a section, and only while inline sub-types are
        // enabled. Every other row hides the tab view, because a recycled view may still show tabs
        // from an earlier section.
        if (showInlineSectionSubTypes && position == 0 && section < leftTypeList.size()) {
            List<FyTabTopInfo<?>> tabList = new ArrayList<>();
            List<ProductTypeModel> subTypeList = leftTypeList.get(section).getSubTypeList();
            if (subTypeList != null && !subTypeList.isEmpty()) {
                expandView.setVisibility(View.VISIBLE);
                List<ProductTypeModel> typeModels = new ArrayList<>(leftTypeList.get(section).getSubTypeList());
                // Sorts by reserve1 parsed as an int, so "10" comes after "9". Every sub-type's
                // reserve1 must parse as an int, or the NumberFormatException escapes from the
                // bind.
                Collections.sort(typeModels, new Comparator<ProductTypeModel>() {
                    @Override
                    public int compare(ProductTypeModel o1, ProductTypeModel o2) {
                        return Integer.compare(Integer.parseInt(o1.getReserve1()), Integer.parseInt(o2.getReserve1()));
                    }
                });
                int index = -1;
                for (int i = 0; i < typeModels.size(); i++) {
                    ProductTypeModel typeModel = typeModels.get(i);
                    // Each sub-type is queried here so that tabs with no valid products are left
                    // out. This runs on every bind of a section's first row, with one query per
                    // sub-type.
                    ProductQueryParams productQueryParams = getProductQueryParams(typeModel.getTypeId(), "");
                    productQueryParams.showTempProduct = false;
                    productQueryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
                    productQueryParams.levelProductId = levelProductId;
                    List<ProductModel> productModels = SqliteProductManager.getInstance().findProducts(productQueryParams);
                    ProductUtils.checkValid(productModels, showNoTimeGoods);
                    if (!productModels.isEmpty()) {
                        FyTabTopInfo tabTopInfo = FyTabTopInfo.getDefaulInstance(typeModel.getTypeName());
                        tabTopInfo.obj = typeModel.getTypeId();
                        tabList.add(tabTopInfo);
                        // The restored index counts positions in tabList, not typeModels, because
                        // empty sub-types are skipped. It stays -1 when nothing was chosen or the
                        // chosen sub-type now has no products.
                        String existTypeId = choiceTypeIds.get(leftTypeList.get(section).getTypeName());
                        if (!StringUtil.isEmpty(existTypeId) && typeModel.getTypeId() == Long.parseLong(existTypeId)) {
                            index = tabList.size() - 1;
                        }
                    }
                }
                if (tabList.isEmpty()) {
                    expandView.setVisibility(View.GONE);
                } else {
                    expandView.setData(tabList, index);
                }
            } else {
                expandView.setVisibility(View.GONE);
            }
            // The listener is rebound on every bind and captures this bind's section index, so it
            // always acts on the section the recycled view now shows.
            expandView.setListener(new FyExpandTopTabView.OnTabSelectListener() {
                @Override
                public void tabSelect(FyTabTopInfo<?> indo) {
                    // obj holds the boxed long type id stored when the tab was built; the cast
                    // unboxes it.
                    long typeId = (long) indo.obj;
                    ProductQueryParams productQueryParams = getProductQueryParams(typeId, "");
                    productQueryParams.showTempProduct = false;
                    productQueryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
                    productQueryParams.levelProductId = levelProductId;
                    List<ProductModel> productModels = SqliteProductManager.getInstance().findProducts(productQueryParams);
                    // The list returned by updateProductTaxFee replaces the queried one, and
                    // validity filtering runs only when it is non-empty.
                    productModels = ProductUtils.updateProductTaxFee(productModels);
                    if (!productModels.isEmpty())
                        ProductUtils.checkValid(productModels, showNoTimeGoods);
                    // If the sub-type has no valid products, nothing changes: no choice is
                    // recorded, the rows stay, and there is no notify or callback.
                    if (!productModels.isEmpty()) {
                        choiceTypeIds.put(leftTypeList.get(section).getTypeName(), "" + typeId);
                        // Example: with a group size of 3, seven products become rows of 3, 3 and
                        // 1. At bind time, the short row's unused slots are made invisible.
                        List<List<ProductModel>> data = ListConverter.convertToDoubleList(productModels, ListConverter.getGroupSize(showStyle));
                        // Removing and then adding at the same index replaces only this section's
                        // rows and keeps every other section at its index.
                        rightProductList.remove(section);
                        rightProductList.add(section, data);
                        notifyDataSetChanged();
                        if (onSectionSubTypeChangedListener != null) {
                            onSectionSubTypeChangedListener.onSectionSubTypeChanged(section);
                        }
                    }
                }

                @Override
                public void cancelSelect() {
                    // Clearing the choice reloads the parent type. Like tab selection, this
                    // query applies the level-product filter.
                    choiceTypeIds.remove(leftTypeList.get(section).getTypeName());
                    ProductQueryParams productQueryParams = getProductQueryParams(leftTypeList.get(section).getTypeId(), "");
                    productQueryParams.showTempProduct = false;
                    productQueryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
                    productQueryParams.levelProductId = levelProductId;
                    List<ProductModel> productModels = SqliteProductManager.getInstance().findProducts(productQueryParams);
                    productModels = ProductUtils.updateProductTaxFee(productModels);
                    ProductUtils.checkValid(productModels, showNoTimeGoods);
                    // The temp product is prepended only in section 0, and only when the query
                    // found something; addTempProduct skips it if one is already in the list.
                    if (shouldShowTempProductForSection(section) && !productModels.isEmpty()) {
                        addTempProduct(productModels);
                    }
                    // Unlike tabSelect, an empty result keeps the old rows but still refreshes the
                    // list and calls the listener.
                    if (!productModels.isEmpty()) {
                        List<List<ProductModel>> data = ListConverter.convertToDoubleList(productModels, ListConverter.getGroupSize(showStyle));
                        rightProductList.remove(section);
                        rightProductList.add(section, data);
                    }
                    notifyDataSetChanged();
                    if (onSectionSubTypeChangedListener != null) {
                        onSectionSubTypeChangedListener.onSectionSubTypeChanged(section);
                    }
                }
            });
        } else {
            expandView.setVisibility(View.GONE);
        }
        // Each product is parsed once, lazily, on first bind. The flag is set first so later binds
        // skip it, and the cart promotion is then looked up by the product's promotion id.
        for (int i = 0; i < rightProductList.get(section).get(position).size(); i++) {
            ProductModel currentModel = rightProductList.get(section).get(position).get(i);
            if (!currentModel.isParseJson) {
                currentModel.isParseJson = true;
                currentModel.parseWithJSON();
                currentModel.setPromotionModel(AppCalcManager.getInstance().findCartPromotionById(currentModel.getPromotionId()));
            }
        }

        if (showStyle == 0) {// 一行三个
            ensureHeightCache(parent);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int pageItemHeight = cachedPageItemHeight;
            // Example: with a cached page item height of 200px and visible tabs, the row becomes
            // 200px plus 20dp, so the tab strip does not shrink the products.
            layoutParams.height = expandView.getVisibility() == View.VISIBLE ? pageItemHeight + SizeUtils.dp2px(20) : pageItemHeight;
            view.setLayoutParams(layoutParams);
            ProductCustomView[] productCustomViews = {
                    view.findViewById(R.id.product_view1),
                    view.findViewById(R.id.product_view2),
                    view.findViewById(R.id.product_view3)
            };
            int size = rightProductList.get(section).get(position).size();
            for (int i = 0; i < productCustomViews.length; i++) {
                ProductCustomView productCustomView = productCustomViews[i];
                if (productCustomView != null) {
                    // INVISIBLE rather than GONE keeps an empty slot's space, so a short last row
                    // keeps the same column widths as full rows.
                    productCustomView.setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);  // 根据商品数量设置显示
                    if (productCustomView.getVisibility() == View.VISIBLE)
                        productCustomView.setProductData(false, showStyle, rightProductList.get(section).get(position).get(i), section, position, i, null, onItemClickListener);
                }
            }
        } else if (showStyle == 1) {// 一行一个
            // In single-slot rows, each row takes the whole available height.
            ensureHeightCache(parent);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = cachedParentHeight;
            view.setLayoutParams(layoutParams);
            ProductCustomView[] productCustomViews = {
                    view.findViewById(R.id.product_view1)
            };
            int size = rightProductList.get(section).get(position).size();
            for (int i = 0; i < productCustomViews.length; i++) {
                ProductCustomView productCustomView = productCustomViews[i];
                if (productCustomView != null) {
                    productCustomView.setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
                    if (productCustomView.getVisibility() == View.VISIBLE)
                        productCustomView.setProductData(true, showStyle, rightProductList.get(section).get(position).get(i), section, position, i, null, onItemClickListener);
                }
            }
        } else if (showStyle == 2) {// 一行两个
            // In two-slot rows, each row also takes the whole available height.
            ensureHeightCache(parent);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = cachedParentHeight;
            view.setLayoutParams(layoutParams);
            ProductCustomView[] productCustomViews = {
                    view.findViewById(R.id.product_view1),
                    view.findViewById(R.id.product_view2)
            };
            int size = rightProductList.get(section).get(position).size();
            for (int i = 0; i < productCustomViews.length; i++) {
                ProductCustomView productCustomView = productCustomViews[i];
                if (productCustomView != null) {
                    productCustomView.setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
                    if (productCustomView.getVisibility() == View.VISIBLE)
                        productCustomView.setProductData(false, showStyle, rightProductList.get(section).get(position).get(i), section, position, i, null, onItemClickListener);
                }
            }
        } else if (showStyle == 3 || showStyle == 4) {// 一行五个 / 一行多个
            ensureHeightCache(parent);
            ProductCustomView[] productCustomViews;
            // In style 4, a row with fewer than three products is half height with three slots;
            // other rows are full height with five. Style 3 always takes the full-height five-slot
            // branch.
            if (showStyle == 4 && rightProductList.get(section).get(position).size() < 3) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = cachedHalfHeight;
                view.setLayoutParams(layoutParams);
                productCustomViews = new ProductCustomView[]{
                        view.findViewById(R.id.product_view1),
                        view.findViewById(R.id.product_view2),
                        view.findViewById(R.id.product_view3),
                };
            } else {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = cachedParentHeight;
                view.setLayoutParams(layoutParams);
                productCustomViews = new ProductCustomView[]{
                        view.findViewById(R.id.product_view1),
                        view.findViewById(R.id.product_view2),
                        view.findViewById(R.id.product_view3),
                        view.findViewById(R.id.product_view4),
                        view.findViewById(R.id.product_view5)
                };
            }
            int size = rightProductList.get(section).get(position).size();
            for (int i = 0; i < productCustomViews.length; i++) {
                ProductCustomView productCustomView = productCustomViews[i];
                if (productCustomView != null) {
                    productCustomView.setVisibility(i < size ? View.VISIBLE : View.INVISIBLE);
                    if (productCustomView.getVisibility() == View.VISIBLE)
                        productCustomView.setProductData(false, showStyle, rightProductList.get(section).get(position).get(i), section, position, i, null, onItemClickListener);
                }
            }
        }

        return view;
    }

    @Override
    public View getSectionHeaderView(final int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        // Header views are inflated only when there is none to reuse; otherwise the recycled
        // layout is rebound.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = (LinearLayout) inflator
                    .inflate(R.layout.item_product_all_classify_title, parent, false);
        } else {
            layout = (LinearLayout) convertView;
        }
        layout.setClickable(true);
        TextView textView = layout.findViewById(R.id.tv_title);
        textView.setText(leftTypeList.get(section).getTypeName());
        // Titles are set bold only outside the new UI.
        if (!SettingConst.IS_NEW_UI) {
            textView.setTypeface(null, Typeface.BOLD);
        }

        ImageView img_type = layout.findViewById(R.id.img_type);
        // Loads the type's picture when it has one, otherwise the bundled default. Loading into
        // img_type every time replaces any image left by a recycled header.
        if (!StringUtil.isEmpty(leftTypeList.get(section).getTypePic())) {
            Picasso.get().load(leftTypeList.get(section).getTypePic()).into(img_type);
        } else {
            Picasso.get().load(R.mipmap.img_product_type_default).into(img_type);
        }

        return layout;
    }


    /**
     * Builds the shared query for one type: the type id, the level goods-id filter, the search
     * text, the order-product scene and the sold-out hiding setting from the product config.
     */
    private ProductQueryParams getProductQueryParams(long typeId, String queryTxt) {
        ProductQueryParams productQueryParams = new ProductQueryParams();
        productQueryParams.showTempProduct = !LMAppConfig.isCustomerOrder();
        productQueryParams.type = typeId;
        productQueryParams.goodsIds = levelGoodsIds;
        productQueryParams.seachText = queryTxt;
        productQueryParams.sceneType = AppConst.ShopCartScenes.ORDER_PRODUCT_SCENES;
        // Every caller in this adapter then sets showTempProduct to false; section 0 gets the temp
        // product separately through addTempProduct.
        productQueryParams.showTempProduct = SSAppConfig.getProductConfig().showTempProduct;
        productQueryParams.screenSelloutProduct = SSAppConfig.getProductConfig().hideSoldOutProduct;

        return productQueryParams;
    }

    /**
     * Only the first section can show the temp product, and only when the config enables it
     * outside customer ordering.
     */
    private boolean shouldShowTempProductForSection(int section) {
        return section == 0 && SSAppConfig.getProductConfig().showTempProduct && !LMAppConfig.isCustomerOrder();
    }

    /**
     * Does nothing if no temp product is stored or the list already has a temp good. Otherwise the
     * temp product goes first, ahead of the queried products.
     */
    private void addTempProduct(List<ProductModel> productModels) {
        ProductModel tempProduct = SqliteProductManager.getInstance().findTempProduct();
        if (tempProduct == null) {
            return;
        }
        for (ProductModel productModel : productModels) {
            if (productModel != null && productModel.isTempGood()) {
                return;
            }
        }
        productModels.add(0, tempProduct);
    }

    public void setKdsNoticeModel(KDSNoticeModel kdsNoticeModel) {

    }

    /**
     * Read when the next query is built; it does not refresh rows already shown.
     */
    public void setLevelProductId(long levelProductId) {
        this.levelProductId = levelProductId;
    }

    /**
     * The goods-id set is passed to each later query as its filter and is not copied here.
     */
    public void setLevelGoodsId(Set<Long> levelGoodsId) {
        this.levelGoodsIds = levelGoodsId;
    }

    /**
     * Passed to checkValid on later queries to decide whether products outside their sale time are
     * kept.
     */
    public void setShowNoTimeGoods(boolean showNoTimeGoods) {
        this.showNoTimeGoods = showNoTimeGoods;
    }
}
