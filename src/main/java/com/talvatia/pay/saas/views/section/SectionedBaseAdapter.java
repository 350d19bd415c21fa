package com.talvatia.pay.saas.views.section;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter over sections: each section takes one list position for its header followed by one
 * per item, so sections of 3 and 2 items fill positions 0-3 and 4-6 (headers at 0 and 4).
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    public int getItemViewType(int section, int position) {
        return 0;
    }

    public int getItemViewTypeCount() {
        return 1;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    /**
     * Section holding the position; positions past the end give the last section.
     */
    public int getSectionForPosition(int position) {
        int sections = getSectionCount();
        int header = 0;
        for (int i = 0; i < sections; i++) {
            header += getCountForSection(i) + 1;
            if (position < header) {
                return i;
            }
        }
        return Math.max(0, sections - 1);
    }

    /**
     * Index of the item within its section; -1 for a section header.
     */
    public int getPositionInSectionForPosition(int position) {
        int section = getSectionForPosition(position);
        int header = 0;
        for (int i = 0; i < section; i++) {
            header += getCountForSection(i) + 1;
        }
        return position - header - 1;
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public Object getItem(int position) {
        int section = getSectionForPosition(position);
        return isSectionHeader(position) ? null : getItem(section, getPositionInSectionForPosition(position));
    }

    @Override
    public long getItemId(int position) {
        int section = getSectionForPosition(position);
        return isSectionHeader(position) ? -1 : getItemId(section, getPositionInSectionForPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        if (isSectionHeader(position)) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, getPositionInSectionForPosition(position), convertView, parent);
    }

    /**
     * Item rows use the subclass's types; headers use the one type after them.
     */
    @Override
    public int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            return getItemViewTypeCount();
        }
        return getItemViewType(getSectionForPosition(position), getPositionInSectionForPosition(position));
    }

    @Override
    public int getViewTypeCount() {
        return getItemViewTypeCount() + 1;
    }
}
