package com.talvatia.pay.saas.activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvatia.pay.saas.adapter.ProductPadAdapter;
import com.talvatia.pay.saas.adapter.ProductTypeHorizontalAdapter;
import com.talvatia.pay.saas.adapter.ProductTypePadAdapter;
import com.talvatia.pay.saas.config.SSAppConfig;
import com.talvatia.pay.saas.config.SettingConst;
import com.talvatia.pay.saas.db.params.ProductQueryParams;
import com.talvatia.pay.saas.dialog.IdleAdDialog;
import com.talvatia.pay.saas.listener.OnListViewItemMultiClickListener;
import com.talvatia.pay.saas.listener.OnScannerListener;
import com.talvatia.pay.saas.manager.SqliteProductManager;
import com.talvatia.pay.saas.model.ProductModel;
import com.talvatia.pay.saas.model.ProductTypeModel;
import com.talvatia.pay.saas.model.kds.KDSNoticeModel;
import com.talvatia.pay.saas.utils.ClickUtils;
import com.talvatia.pay.saas.utils.ListConverter;
import com.talvatia.pay.saas.utils.ProductUtils;
import com.talvatia.pay.saas.utils.StringUtil;
import com.talvatia.pay.saas.views.MyLinearLayoutManager;
import com.talvatia.pay.saas.views.section.PinnedHeaderListView;
import com.talvatia.pay.ui.tab.top.FyExpandTopTabView;
import com.talvatia.pay.ui.tab.top.FyTabTopInfo;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProductListPadActivity extends BaseActivity implements View.OnClickListener, OnScannerListener, OnListViewItemMultiClickListener, IdleAdDialog.OnIdleAdClickListener {

    //判断当前的一级菜单右边的listview 是否滑动， 这里用于在左边侧菜单滑动后 跳转右边的listview时不因为监听侧滑而执行相关代码
    private boolean canScroll = true;
    private int showStyle = 0;
    protected Set<Long> goodsIds = null;
    ProductPadAdapter productAdapter;
    private PinnedHeaderListView pinnedListView;
    private MyLinearLayoutManager jpCategoryLayoutManager;
    private RecyclerView jpCategoryRecyclerView;
    private KDSNoticeModel kdsNoticeModel;
    private ListView leftListView;
    private ProductQueryParams productQueryParams;
    private ProductTypeHorizontalAdapter productTypeHorizontalAdapter;
    private ProductTypePadAdapter productTypePadAdapter;
    private RelativeLayout rl_search_product;
    private LinearLayout sectionHeaderBar;
    private ImageView sectionHeaderIcon;
    private LinearLayout sectionHeaderPrimaryRow;
    private TextView sectionHeaderTitle;
    private FyExpandTopTabView stickyExpandView;
    private boolean showNoTimeGoods;
    /**
     * The section bound to the sticky bar, or -1 when the bar is hidden for lack of a valid
     * section.
     */
    private int stickySection;
    /**
     * -1 means no section is being held on screen.
     */
    private int keepVisibleSection;
    private boolean stickyHeaderInitialized;
    /**
     * Maps a section index to its sub-types that have valid products.
     */
    private final Map<Integer, List<ProductTypeModel>> stickyVisibleSubTypeCache;
    private int productTypeIndex;
    private List<ProductTypeModel> leftProductTypelList;
    private List<List<List<ProductModel>>> rightProductList;
    int rightSection;


    private void setProductUI() {
        // 重建列表前先清空子分类可见性缓存
        invalidateStickySubTypeCache();
        productAdapter = new ProductPadAdapter(this, leftProductTypelList, showStyle, rightProductList);
        productAdapter.setOnItemClickListener(this);
        productAdapter.setOnSectionSubTypeChangedListener(section -> {
            updateStickyHeaderBar(section);
            resetStickyHeaderOffset();
            keepStickySectionProductsVisible(section);
        });
        pinnedListView.setAdapter(productAdapter);
        // The adapter's own pinning is off. The sticky bar above the list (sectionHeaderBar) shows
        // the current section instead.
        pinnedListView.setPinHeaders(false);
        productAdapter.setKdsNoticeModel(kdsNoticeModel);
        productAdapter.setLevelProductId(getLevelProductId());
        productAdapter.setLevelGoodsId(goodsIds);
        productAdapter.setShowNoTimeGoods(showNoTimeGoods);
        productAdapter.setShowInlineSectionSubTypes(!isJpCategoryMode());

        //左侧分类
        productTypePadAdapter = isJpCategoryMode() ? null : new ProductTypePadAdapter(this, leftProductTypelList);
        productTypeHorizontalAdapter = isJpCategoryMode() ? new ProductTypeHorizontalAdapter(this, leftProductTypelList) : null;
        bindCategoryNavigator();
        updateCategorySelection(productTypeIndex);
        scrollCategoryToPosition(productTypeIndex, false);

        pinnedListView.setOnTouchListener(null);
        pinnedListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
                switch (arg1) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // A manual drag ends any request to keep a section's products on screen.
                        keepVisibleSection = -1;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        canScroll = true;
                        // When the list rests at its end, the navigator is scrolled to its last
                        // entry. The last sections may never become the first visible item, so
                        // onScroll alone would not reach them.
                        if (pinnedListView.getLastVisiblePosition() == pinnedListView.getCount() - 1) {
                            scrollCategoryToEdge(true);
                        }

                        if (pinnedListView.getFirstVisiblePosition() == 0) {
                            scrollCategoryToEdge(false);
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount <= 0) {
                    return;
                }
                // onScroll can fire before the post in setProductUI has measured the list and
                // bound the first header. Until then, section and offset values would be stale.
                if (!stickyHeaderInitialized) {
                    return;
                }
                if (canScroll) {
                    int section = getCurrentVisibleSection(firstVisibleItem, visibleItemCount);
                    if (section != stickySection) {
                        updateStickyHeaderBar(section);
                    }
                    updateStickyHeaderOffset(firstVisibleItem, visibleItemCount);
                    // Keeps the category navigator in step with the list while the user scrolls.
                    // It only runs when canScroll is true, so a click-driven jump is not
                    // overridden while it settles.
                    if (section >= 0 && section < leftProductTypelList.size() && section != productTypeIndex) {
                        updateCategorySelection(section);
                        scrollCategoryToVisible(section, true);
                    }
                }
            }
        });
        // Hides the old header until the posted rebind runs, so the previous category is not shown
        // over the new data.
        if (stickyHeaderInitialized) {
            sectionHeaderBar.setVisibility(View.GONE);
        }
        stickyHeaderInitialized = false;
        // This is posted so it runs after layout. Before that, the list height and the first
        // visible position are not yet valid.
        pinnedListView.post(() -> {
            updateProductListLastSectionFooterHeight();
            int section = productAdapter.getSectionForPosition(pinnedListView.getFirstVisiblePosition());
            updateStickyHeaderBar(section);
            resetStickyHeaderOffset();
            stickyHeaderInitialized = true;
        });
    }

    /**
     * Gives the adapter the list's current height for sizing the last section's footer. Does
     * nothing until both the list and the adapter exist.
     */
    private void updateProductListLastSectionFooterHeight() {
        if (pinnedListView == null || productAdapter == null) {
            return;
        }
        productAdapter.updateLastSectionFooterHeight(pinnedListView.getHeight());
    }

    private void updateStickyHeaderBar(int section) {
        if (sectionHeaderBar == null) {
            return;
        }
        if (leftProductTypelList == null || leftProductTypelList.isEmpty()) {
            stickySection = -1;
            sectionHeaderBar.setVisibility(View.GONE);
            if (stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            return;
        }
        if (section < 0 || section >= leftProductTypelList.size()) {
            stickySection = -1;
            sectionHeaderBar.setVisibility(View.GONE);
            if (stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            return;
        }
        stickySection = section;
        // stickySection is already updated here, so onScroll will not rebind this section while
        // the search bar is showing.
        if (rl_search_product.getVisibility() == View.VISIBLE) {
            sectionHeaderBar.setVisibility(View.GONE);
            if (stickyExpandView != null) {
                stickyExpandView.setVisibility(View.GONE);
            }
            return;
        }
        applyStickyPrimaryRowVisibility();
        ProductTypeModel currentLeftObj = leftProductTypelList.get(section);
        if (shouldShowStickyPrimaryHeader()) {
            sectionHeaderTitle.setText(currentLeftObj.getTypeName());
            if (!StringUtil.isEmpty(currentLeftObj.getTypePic())) {
                Picasso.get().load(currentLeftObj.getTypePic()).into(sectionHeaderIcon);
            } else {
                Picasso.get().load(com.talvatia.pay.saas.R.mipmap.img_product_type_default).into(sectionHeaderIcon);
            }
        }
        bindStickySubTypeViews(section);
        updateStickyHeaderContainerVisibility();
    }

    private void bindStickySubTypeViews(final int section) {
        if (stickyExpandView == null || productAdapter == null) {
            return;
        }
        // The old listener is detached while the tabs are rebuilt. The new one is attached only
        // after setData and captures this section.
        stickyExpandView.setListener(null);
        List<ProductTypeModel> subTypes = getVisibleStickySubTypes(section);
        if (subTypes.isEmpty()) {
            stickyExpandView.setVisibility(View.GONE);
            return;
        }

        List<FyTabTopInfo<Long>> tabInfoList = new ArrayList<>();
        // Stays -1 when no sub-type is chosen or the stored id matches no visible tab.
        int checkedPosition = -1;
        String selectedTypeStr = productAdapter.getChoiceTypeIds().get(leftProductTypelList.get(section).getTypeName());
        for (ProductTypeModel subType : subTypes) {
            FyTabTopInfo<Long> tabTopInfo = FyTabTopInfo.getDefaulInstance(subType.getTypeName());
            tabTopInfo.obj = subType.getTypeId();
            tabInfoList.add(tabTopInfo);
            // The stored value always comes from String.valueOf(typeId) in
            // reloadStickySectionProducts, so it parses as a long.
            if (!StringUtil.isEmpty(selectedTypeStr) && Long.parseLong(selectedTypeStr) == subType.getTypeId()) {
                checkedPosition = tabInfoList.size() - 1;
            }
        }

        if (tabInfoList.isEmpty()) {
            stickyExpandView.setVisibility(View.GONE);
            return;
        }
        stickyExpandView.setVisibility(View.VISIBLE);
        stickyExpandView.setData(tabInfoList, checkedPosition);
        stickyExpandView.setListener(new FyExpandTopTabView.OnTabSelectListener() {
            @Override
            public void tabSelect(FyTabTopInfo<?> tabInfo) {
                reloadStickySectionProducts(section, (Long) tabInfo.obj, true);
            }

            @Override
            public void cancelSelect() {
                // Cancelling reloads the whole parent category and drops the stored sub-type
                // choice.
                reloadStickySectionProducts(section, leftProductTypelList.get(section).getTypeId(), false);
            }
        });
    }

    /**
     * Runs one product query per sub-type the first time a section is asked for. Later calls read
     * the cache, including cached empty results, until setProductUI clears it.
     */
    private List<ProductTypeModel> getVisibleStickySubTypes(int section) {
        List<ProductTypeModel> cache = stickyVisibleSubTypeCache.get(section);
        if (cache != null) {
            return cache;
        }
        List<ProductTypeModel> subTypes = leftProductTypelList.get(section).getSubTypeList();
        if (subTypes == null || subTypes.isEmpty()) {
            stickyVisibleSubTypeCache.put(section, Collections.emptyList());
            return Collections.emptyList();
        }
        List<ProductTypeModel> sortedSubTypes = new ArrayList<>(subTypes);
        Collections.sort(sortedSubTypes, new Comparator<ProductTypeModel>() {
            @Override
            public int compare(ProductTypeModel o1, ProductTypeModel o2) {
                return Integer.compare(parseSubTypeSort(o1), parseSubTypeSort(o2));
            }
        });

        List<ProductTypeModel> visibleSubTypes = new ArrayList<>();
        for (ProductTypeModel subType : sortedSubTypes) {
            ProductQueryParams queryParams = getProductQueryParams(subType.getTypeId(), "", false);
            // Temporary products are left out here, so a sub-type only counts as visible if it has
            // real products.
            queryParams.showTempProduct = false;
            queryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
            queryParams.levelProductId = getLevelProductId();
            List<ProductModel> subTypeProducts = SqliteProductManager.getInstance().findProducts(queryParams);
            ProductUtils.checkValid(subTypeProducts, showNoTimeGoods);
            // 只展示子分类下存在有效商品的标签，空子类不占位
            if (!subTypeProducts.isEmpty()) {
                visibleSubTypes.add(subType);
            }
        }
        stickyVisibleSubTypeCache.put(section, visibleSubTypes);
        return visibleSubTypes;
    }

    private void invalidateStickySubTypeCache() {
        stickyVisibleSubTypeCache.clear();
    }

    private boolean shouldShowStickyPrimaryHeader() {
        return !isJpCategoryMode();
    }

    private void applyStickyPrimaryRowVisibility() {
        if (sectionHeaderPrimaryRow != null) {
            sectionHeaderPrimaryRow.setVisibility(shouldShowStickyPrimaryHeader() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateStickyHeaderContainerVisibility() {
        if (sectionHeaderBar == null) {
            return;
        }
        boolean showPrimaryRow = shouldShowStickyPrimaryHeader();
        // The bar stays visible while either the primary row or the sub-type tabs are shown, and
        // is hidden only when both are off.
        boolean expandVisible = stickyExpandView != null && stickyExpandView.getVisibility() == View.VISIBLE;
        sectionHeaderBar.setVisibility((showPrimaryRow || expandVisible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Orders sub-types by reserve1 read as an integer. If reserve1 is null or not numeric, the
     * sort field (cast to int) is used instead.
     */
    private int parseSubTypeSort(ProductTypeModel subType) {
        try {
            return Integer.parseInt(subType.getReserve1());
        } catch (Exception e) {
            return (int) subType.getSort();
        }
    }

    private int getContentLayoutId() {
        return SettingConst.IS_NEW_UI ? com.talvatia.pay.saas.R.layout.activity_product_list_pad_jp : com.talvatia.pay.saas.R.layout.activity_product_list_pad;
    }

    /**
     * Needs both the new-UI flag and a horizontal category RecyclerView in the inflated layout.
     * Otherwise the left ListView is used.
     */
    private boolean isJpCategoryMode() {
        return SettingConst.IS_NEW_UI && jpCategoryRecyclerView != null;
    }

    private void bindCategoryNavigator() {
        if (isJpCategoryMode()) {
            if (jpCategoryLayoutManager == null) {
                // Created only once and reused on later rebinds, so scroll state calls keep the
                // same manager.
                jpCategoryLayoutManager = new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                jpCategoryRecyclerView.setLayoutManager(jpCategoryLayoutManager);
            }
            jpCategoryRecyclerView.setAdapter(productTypeHorizontalAdapter);
            productTypeHorizontalAdapter.setOnItemClickListener(this::handleCategoryClick);
            return;
        }
        if (leftListView == null) {
            return;
        }
        leftListView.setAdapter(productTypePadAdapter);
        leftListView.setOnItemClickListener((av, v, index, arg3) -> handleCategoryClick(index));
    }

    private void handleCategoryClick(int index) {
        // Ignores rapid repeat taps and indexes outside the category list.
        if (ClickUtils.isFastDoubleClick() || index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        keepVisibleSection = -1;
        // Blocks onScroll from re-selecting categories while setSelection moves the list. It is
        // turned back on after 500 ms, or when scrolling goes idle.
        canScroll = false;
        updateCategorySelection(index);
        updateStickyHeaderBar(index);
        resetStickyHeaderOffset();
        rightSection = 0;
        // Each section takes its item rows plus one header row. For example, sections of 3 and 2
        // rows put section 2 at position (3+1)+(2+1)=7.
        for (int i = 0; i < index; i++) {
            rightSection += productAdapter.getCountForSection(i) + 1;
        }
        pinnedListView.setSelection(rightSection);
        scrollCategoryToPosition(index, true);
        pinnedListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                canScroll = true;
            }
        }, 500);
    }

    private void updateCategorySelection(int index) {
        if (index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        productTypeIndex = index;
        if (productTypePadAdapter != null) {
            productTypePadAdapter.setSelectIndex(index);
        }
        if (productTypeHorizontalAdapter != null) {
            productTypeHorizontalAdapter.setSelectIndex(index);
        }
    }

    private void notifyCategoryDataChanged() {
        if (productTypePadAdapter != null) {
            productTypePadAdapter.notifyDataSetChanged();
        }
        if (productTypeHorizontalAdapter != null) {
            productTypeHorizontalAdapter.notifyDataSetChanged();
        }
    }

    private void scrollCategoryToEdge(boolean toLast) {
        if (leftProductTypelList.isEmpty()) {
            return;
        }
        scrollCategoryToPosition(toLast ? leftProductTypelList.size() - 1 : 0, false);
    }

    /**
     * Scrolls only when the entry is off screen, or when visibility cannot be read (-1), so the
     * navigator does not jump on every section change.
     */
    private void scrollCategoryToVisible(int index, boolean smooth) {
        if (index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        int first = getCategoryFirstVisiblePosition();
        int last = getCategoryLastVisiblePosition();
        if (first == -1 || last == -1 || index < first || index > last) {
            scrollCategoryToPosition(index, smooth);
        }
    }

    private void scrollCategoryToPosition(final int index, final boolean smooth) {
        if (index < 0 || index >= leftProductTypelList.size()) {
            return;
        }
        if (isJpCategoryMode()) {
            // This is posted so the RecyclerView has laid out before it scrolls.
            jpCategoryRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (jpCategoryLayoutManager == null) {
                        return;
                    }
                    if (smooth) {
                        jpCategoryRecyclerView.smoothScrollToPosition(index);
                    } else {
                        jpCategoryLayoutManager.scrollToPositionWithOffset(index, 0);
                    }
                }
            });
            return;
        }
        if (leftListView == null) {
            return;
        }
        if (smooth) {
            leftListView.post(() -> leftListView.smoothScrollToPosition(index));
        } else {
            leftListView.setSelection(index);
        }
    }

    private int getCategoryFirstVisiblePosition() {
        if (isJpCategoryMode()) {
            return jpCategoryLayoutManager != null ? jpCategoryLayoutManager.findFirstVisibleItemPosition() : RecyclerView.NO_POSITION;
        }
        return leftListView != null ? leftListView.getFirstVisiblePosition() : RecyclerView.NO_POSITION;
    }

    private int getCategoryLastVisiblePosition() {
        if (isJpCategoryMode()) {
            return jpCategoryLayoutManager != null ? jpCategoryLayoutManager.findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
        }
        return leftListView != null ? leftListView.getLastVisiblePosition() : RecyclerView.NO_POSITION;
    }

    /**
     * With writeSelectionCache true, loads one sub-type and remembers it as the section's choice.
     * With false, loads the whole category and forgets the choice.
     */
    private void reloadStickySectionProducts(int section, long typeId, boolean writeSelectionCache) {
        ProductQueryParams queryParams = getProductQueryParams(typeId, "", false);
        queryParams.isFilterLevelProduct = SSAppConfig.getProductConfig().filterMealTagProductIfNotOrdered;
        queryParams.levelProductId = getLevelProductId();
        List<ProductModel> products = SqliteProductManager.getInstance().findProducts(queryParams);
        products = ProductUtils.updateProductTaxFee(products);
        if (!products.isEmpty()) {
            ProductUtils.checkValid(products, showNoTimeGoods);
        }

        // Temporary products are only added back for the full-category view, and only when the
        // category is not empty.
        if (!writeSelectionCache && shouldShowTempProductForSection(section) && !products.isEmpty()) {
            addTempProduct(products);
        }

        // Picking a sub-type with no products changes nothing. The current list and any stored
        // choice stay as they were.
        if (writeSelectionCache && products.isEmpty()) {
            return;
        }

        if (writeSelectionCache) {
            productAdapter.getChoiceTypeIds().put(leftProductTypelList.get(section).getTypeName(), String.valueOf(typeId));
        } else {
            productAdapter.getChoiceTypeIds().remove(leftProductTypelList.get(section).getTypeName());
        }

        // Rows are grouped by the size that showStyle implies, so the adapter can lay out several
        // products per list row.
        List<List<ProductModel>> response = ListConverter.convertToDoubleList(products, ListConverter.getGroupSize(showStyle));
        // Replaces the section in place, so the indexes of later sections and their row offsets
        // keep their order.
        rightProductList.remove(section);
        rightProductList.add(section, response);
        productAdapter.notifyDataSetChanged();
        updateStickyHeaderBar(section);
        resetStickyHeaderOffset();
        keepStickySectionProductsVisible(section);
    }
}
