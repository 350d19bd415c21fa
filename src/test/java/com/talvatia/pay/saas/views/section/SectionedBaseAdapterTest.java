/*
 * Checks how SectionedBaseAdapter maps flat list positions to one header row followed by the item
 * rows of each section, using a small adapter whose counts array is its only data. Every section
 * takes a header position, even an empty one, so counts 3, 0, 2 give 3+0+2 items plus 3 headers,
 * which is 8 rows.
 */
package com.talvatia.pay.saas.views.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

public class SectionedBaseAdapterTest {

    private static class Adapter extends SectionedBaseAdapter {
        /**
         * Not final, so mappingFollowsChangedCounts can swap in new counts after construction.
         */
        int[] counts;

        Adapter(int... counts) {
            this.counts = counts;
        }

        @Override
        public int getSectionCount() {
            return counts.length;
        }

        @Override
        public int getCountForSection(int section) {
            return counts[section];
        }

        @Override
        public Object getItem(int section, int position) {
            // Items are "section:position" strings, so an assertion can see which section and
            // index the adapter resolved.
            return section + ":" + position;
        }

        @Override
        public long getItemId(int section, int position) {
            return position;
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            // No test asks for a view, so both view methods return null.
            return null;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            return null;
        }
    }

    @Test
    public void headerThenItemsForEachSection() {
        Adapter adapter = new Adapter(3, 0, 2);
        assertEquals(8, adapter.getCount());
        int[] sections = {0, 0, 0, 0, 1, 2, 2, 2};
        // -1 marks a header row: positions 4 and 5 are the headers of the empty section 1 and of
        // section 2, so the items of section 2 sit at 6 and 7.
        int[] inSection = {-1, 0, 1, 2, -1, -1, 0, 1};
        for (int p = 0; p < 8; p++) {
            assertEquals("section of " + p, sections[p], adapter.getSectionForPosition(p));
            assertEquals("index of " + p, inSection[p], adapter.getPositionInSectionForPosition(p));
            assertEquals(inSection[p] == -1, adapter.isSectionHeader(p));
        }
        assertEquals("2:1", adapter.getItem(7));
        // Position 5 is a header row, so getItem must give null there.
        assertEquals(null, adapter.getItem(5));
    }

    @Test
    public void headerRowHasItsOwnViewType() {
        Adapter adapter = new Adapter(1);
        // Two view types: the header at position 0 is type 1 and the item at position 1 is type 0.
        assertEquals(2, adapter.getViewTypeCount());
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));
    }

    @Test
    public void mappingFollowsChangedCounts() {
        Adapter adapter = new Adapter(2, 2);
        assertEquals(6, adapter.getCount());
        adapter.counts = new int[]{1, 2};
        // After notifyDataSetChanged the mapping must follow the new counts: 1 and 2 give 3 items
        // and 2 headers, which is 5 rows, with position 2 the header of section 1 and position 3
        // its first item.
        adapter.notifyDataSetChanged();
        assertEquals(5, adapter.getCount());
        assertTrue(adapter.isSectionHeader(2));
        assertFalse(adapter.isSectionHeader(3));
        assertEquals(1, adapter.getSectionForPosition(2));
    }
}
