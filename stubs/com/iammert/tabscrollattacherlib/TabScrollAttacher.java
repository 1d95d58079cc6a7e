// Stand-in for TabScrollAttacher (com.iammert.tabscrollattacherlib, not served by Maven Central): ties a TabLayout to
// a RecyclerView whose categories start at the given item indexes: a selected tab scrolls the list to its category's
// first item, and a scrolled list selects the tab of the category its first visible item belongs to.
package com.iammert.tabscrollattacherlib;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabScrollAttacher {
    private final TabLayout tabLayout;
    private final RecyclerView recyclerView;
    private final List<Integer> categoryIndexOffsetList;
    private boolean scrollingFromTab;

    private final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            if (position < 0 || position >= categoryIndexOffsetList.size()) return;
            scrollingFromTab = true;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int index = categoryIndexOffsetList.get(position);
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(index, 0);
            } else {
                recyclerView.scrollToPosition(index);
            }
            scrollingFromTab = false;
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            onTabSelected(tab);
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (scrollingFromTab || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return;
            int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            if (first < 0) return;
            int category = 0;
            for (int i = 0; i < categoryIndexOffsetList.size(); i++) {
                if (categoryIndexOffsetList.get(i) <= first) category = i;
            }
            if (category != tabLayout.getSelectedTabPosition() && category < tabLayout.getTabCount()) {
                tabLayout.removeOnTabSelectedListener(tabListener);
                tabLayout.selectTab(tabLayout.getTabAt(category));
                tabLayout.addOnTabSelectedListener(tabListener);
            }
        }
    };

    public TabScrollAttacher(TabLayout tabLayout, RecyclerView recyclerView, List<Integer> categoryIndexOffsetList) {
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.categoryIndexOffsetList = categoryIndexOffsetList;
    }

    public void attach() {
        tabLayout.addOnTabSelectedListener(tabListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    public void detach() {
        tabLayout.removeOnTabSelectedListener(tabListener);
        recyclerView.removeOnScrollListener(scrollListener);
    }
}
