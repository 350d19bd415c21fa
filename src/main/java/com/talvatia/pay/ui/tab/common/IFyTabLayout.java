/*
 * Contract for a tab container over items D. inflateInfo supplies the items and default index,
 * defaultSelected picks one, and listeners receive the index with the previous and next item.
 */
package com.talvatia.pay.ui.tab.common;

import android.view.ViewGroup;

import java.util.List;

public interface IFyTabLayout<Tab extends ViewGroup, D> {
    void defaultSelected(D defaultInfo);

    Tab findTab(D data);

    void addTabSelectedChangeListener(OnTabSelectedListener<D> listener);

    void inflateInfo(List<D> infoList, int defaultIndex);

    interface OnTabSelectedListener<D> {
        void onTabSelectedChange(int index, D prevInfo, D nextInfo);
    }
}
