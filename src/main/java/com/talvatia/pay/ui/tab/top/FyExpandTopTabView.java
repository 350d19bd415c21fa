/*
 * Shows a tab strip (FyTabTopLayout) together with an expandable grid of the same tabs, and
 * switches between the two panes with the expand-down and expand-up buttons. setData copies the
 * items into mList, converting DEFAUL tabs to TXT in underline style, passes them to the strip and
 * can select the first one. The strip holds the selection: a grid tap calls its defaultSelected,
 * and its change callback refreshes the grid and forwards tabSelect or cancelSelect to the
 * OnTabSelectListener. XML attributes read in the constructor set the style, text size and
 * boldness before initView builds the children.
 */
package com.talvatia.pay.ui.tab.top;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.ui.R;
import com.talvatia.pay.ui.adapter.QuickAdapter;
import com.talvatia.pay.ui.tab.common.IFyTabLayout;
import com.talvatia.pay.ui.utils.RecyclerViewUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 展开tab
 */
public class FyExpandTopTabView extends FrameLayout implements View.OnClickListener {

    /**
     * Backing list of the grid adapter. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing it.
     */
    public List<FyTabTopInfo<?>> mList = new ArrayList<>();
    RecyclerView recyclerView;
    public FyTabTopLayout tabTopLayout;
    QuickAdapter<FyTabTopInfo<?>> adapter;
    View viewDown;
    View viewUp;
    TextView tvTitle;
    View rootView;
    String titleName = "";
    int selectIndex = -1;
    /**
     * Style 1 is underline, and any other value is handled as the default style.
     */
    int tabStyleMode = TAB_STYLE_DEFAULT;
    /** tab文字大小(px), 不大于0时不设置 */
    float tabTextSizePx = -1f;

    private static final int TAB_STYLE_DEFAULT = 0;
    private static final int TAB_STYLE_UNDERLINE = 1;

    OnTabSelectListener listener;
    boolean defaultSelect;
    boolean tabTextBold;
    /** 仅选中项加粗 */
    boolean underlineSelectedBoldOnly;
    /**
     * Ignores indexes past the end of mList. It rebinds the grid so each cell recomputes its
     * selected look, then reports index -1 as a cancelled selection.
     */
    IFyTabLayout.OnTabSelectedListener tabSelectedListener = new IFyTabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelectedChange(int index, Object prevInfo, Object nextInfo) {
            if (index >= mList.size()) return;
            adapter.notifyDataSetChanged();
            if (FyExpandTopTabView.this.listener != null) {
                if (index > -1) {
                    FyExpandTopTabView.this.listener.tabSelect((FyTabTopInfo) mList.get(index));

                } else {
                    FyExpandTopTabView.this.listener.cancelSelect();

                }
            }
        }
    };

    public FyExpandTopTabView(Context context) {


        this(context, null);
    }

    public FyExpandTopTabView(Context context, AttributeSet attrs) {


        this(context, attrs, 0);
    }

    public FyExpandTopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 载入xml中的自定义属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FyExpandTopTabView);
        titleName = a.getString(R.styleable.FyExpandTopTabView_titleName);
        // Defaults: first item selected on setData, default style, no text size override, no bold.
        defaultSelect = a.getBoolean(R.styleable.FyExpandTopTabView_defaultSelect, true);
        tabStyleMode = a.getInt(R.styleable.FyExpandTopTabView_tabStyleMode, 0);
        // getDimension returns pixels. The -1 default leaves the text size untouched.
        tabTextSizePx = a.getDimension(R.styleable.FyExpandTopTabView_tabTextSize, -1f);
        tabTextBold = a.getBoolean(R.styleable.FyExpandTopTabView_tabTextBold, false);
        underlineSelectedBoldOnly = a.getBoolean(R.styleable.FyExpandTopTabView_underlineSelectedBoldOnly, false);
        // Recycled after all reads and before initView, which only uses the copied fields.
        a.recycle();
        initView();
    }

    private void initView() {
        // Inflates into this view with it as root, so rootView is this view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_expand_top_tab, this);
        tabTopLayout = findViewById(R.id.tab_layout);
        // The strip is configured here, before any data arrives through setData.
        tabTopLayout.setTabStyleMode(tabStyleMode);
        tabTopLayout.setTabTextSizePx(tabTextSizePx);
        tabTopLayout.setTabTextBold(tabTextBold);
        tabTopLayout.setUnderlineSelectedBoldOnly(underlineSelectedBoldOnly);
        viewDown = findViewById(R.id.rl_tab);
        viewUp = findViewById(R.id.rl_all_type);
        recyclerView = findViewById(R.id.rw_type);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(titleName);
        RecyclerViewUitl.setGrid(recyclerView, 3);

        recyclerView.setAdapter(adapter = new QuickAdapter<FyTabTopInfo<?>>(mList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_veiw;
            }

            @Override
            public void convert(VH holder, FyTabTopInfo<?> data, int position) {
                TextView tv_name = (TextView) holder.getView(R.id.tv_name);
                tv_name.setText(data.name);
                if (tabTextSizePx > 0) {
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSizePx);
                }

                // Selection is read from the strip on every bind and compared with equals.
                FyTabTopInfo selectInfo = tabTopLayout.getSelectedInfo();
                // 下划线样式下展开列表使用胶囊背景
                if (isUnderlineStyle()) {
                    boolean selected = selectInfo != null && data.equals(selectInfo);
                    tv_name.setBackgroundResource(selected ? R.drawable.bg_jp_tab_capsule_selected : R.drawable.bg_jp_tab_capsule_normal);
                    tv_name.setTextColor(selected ? Color.WHITE : getResources().getColor(R.color.gray_80));
                    tv_name.setTypeface(null, tabTextBold || (underlineSelectedBoldOnly && selected) ? Typeface.BOLD : Typeface.NORMAL);
                } else if (selectInfo != null && data.equals(selectInfo)) {
                    tv_name.setBackgroundResource(R.drawable.bg_tab_select);
                    tv_name.setTextColor(getTextColor(data.tintColor));
                    tv_name.setTypeface(null, Typeface.BOLD);

                } else {
                    // Unselected cells use defaultColor. They are bold unless
                    // underlineSelectedBoldOnly is set.
                    tv_name.setBackgroundResource(R.drawable.bg_tab_normal);
                    tv_name.setTextColor(getTextColor(data.defaultColor));
                    tv_name.setTypeface(null, Typeface.BOLD);
                    if (underlineSelectedBoldOnly) {
                        tv_name.setTypeface(null, Typeface.NORMAL);
                    }
                }
                tv_name.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the item the strip already has selected passes null to the strip
                        // to clear it.
                        if (data.equals(tabTopLayout.getSelectedInfo())) {
                            selectIndex = -1;
                            tabTopLayout.defaultSelected(null);
                        } else {
                            selectIndex = position;
                            tabTopLayout.defaultSelected(data);
                        }

                    }
                });
            }
        });

        // Registered after the adapter exists, because the callback calls
        // adapter.notifyDataSetChanged.
        tabTopLayout.addTabSelectedChangeListener(tabSelectedListener);

        findViewById(R.id.fy_expanded_up).setOnClickListener(this);
        findViewById(R.id.fy_expanded_down).setOnClickListener(this);
        // 下划线样式不显示展开按钮
        if (isUnderlineStyle()) {
            // In underline style the expand button is hidden, so the grid cannot be opened from
            // the strip.
            findViewById(R.id.fy_expanded_down).setVisibility(View.GONE);
        }
    }


    /**
     * Hiding this view also collapses the grid, so it reappears in strip form.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != View.VISIBLE) {
            viewUp.setVisibility(View.GONE);
            viewDown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * describe: 传入需要展示的title集合
     */
    public void setData(List<FyTabTopInfo<?>> infoList, int defaultValue) {
        // A null list is ignored. An empty list clears both the grid and the strip.
        if (infoList == null) return;
        mList.clear();
        // In default style renderList is the caller's own list, and mList receives its references.
        List<FyTabTopInfo<?>> renderList = mapRenderData(infoList);
        mList.addAll(renderList);
        // The strip gets defaultValue twice, once through inflateInfo and once through
        // setDefaultTab.
        tabTopLayout.inflateInfo(renderList, defaultValue);
        tabTopLayout.setDefaultTab(defaultValue);
        adapter.notifyDataSetChanged();
        // With defaultSelect on, item 0 is selected whatever defaultValue is.
        if (defaultSelect && !mList.isEmpty())
            tabTopLayout.defaultSelected(renderList.get(0));
    }

    /** 是否为下划线样式 */
    private boolean isUnderlineStyle() {
        return tabStyleMode == TAB_STYLE_UNDERLINE;
    }

    /** 下划线样式下把默认类型的 tab 转为文字 tab */
    private List<FyTabTopInfo<?>> mapRenderData(List<FyTabTopInfo<?>> infoList) {
        // The default style returns the caller's list unchanged.
        if (!isUnderlineStyle()) {
            return infoList;
        }
        List<FyTabTopInfo<?>> renderList = new ArrayList<>(infoList.size());
        for (FyTabTopInfo<?> info : infoList) {
            // Null entries are kept in place so indexes match the caller's list.
            if (info == null) {
                renderList.add(null);
                continue;
            }
            if (info.tabType == FyTabTopInfo.TabType.DEFAUL) {
                // DEFAUL tabs are copied into new TXT tabs, so the caller's objects are not
                // modified.
                FyTabTopInfo<Object> textInfo = new FyTabTopInfo<>();
                textInfo.fragment = info.fragment;
                textInfo.name = info.name;
                textInfo.defaultBitmap = info.defaultBitmap;
                textInfo.selectedBitmap = info.selectedBitmap;
                textInfo.selectBackground = info.selectBackground;
                textInfo.defaultColor = info.defaultColor;
                textInfo.tintColor = info.tintColor;
                textInfo.tabType = FyTabTopInfo.TabType.TXT;
                textInfo.obj = info.obj;
                renderList.add(textInfo);
            } else {
                renderList.add(info);
            }
        }
        return renderList;
    }

    /**
     * A String is parsed with Color.parseColor, which throws IllegalArgumentException on an
     * unknown color. Anything else is unboxed as an int, so null throws NullPointerException and
     * other types throw ClassCastException.
     */
    private int getTextColor(Object obj) {
        int tintColor = 0;
        if (obj instanceof String) {
            tintColor = Color.parseColor((String) obj);
        } else {
            tintColor = (int) obj;
        }

        return tintColor;
    }

    public void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The down button shows the grid pane and hides the strip pane, and the up button reverses
     * this.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fy_expanded_down) {

            viewUp.setVisibility(View.VISIBLE);
            viewDown.setVisibility(View.GONE);
        } else if (v.getId() == R.id.fy_expanded_up) {
            viewUp.setVisibility(View.GONE);
            viewDown.setVisibility(View.VISIBLE);
        }

    }

    /**
     * tabSelect receives the newly selected item. cancelSelect fires when the strip reports index
     * -1 after a selection is cleared.
     */
    public interface OnTabSelectListener {
        void tabSelect(FyTabTopInfo<?> data);

        void cancelSelect();
    }


}
