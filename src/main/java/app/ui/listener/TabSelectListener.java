/*
 * Callback receiving the tab bar and the index of the selected tab.
 */
package app.ui.listener;

import com.draredor.mybase.common.views.customview.TabBarGroup;

public interface TabSelectListener {
    void onTabSelected(TabBarGroup tabBarGroup, int position);
}
