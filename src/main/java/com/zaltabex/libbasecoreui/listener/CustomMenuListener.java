/*
 * Each deeper click also carries the names of its parent items, so a handler can tell which branch
 * the item sits under.
 */
package com.zaltabex.libbasecoreui.listener;

import com.zaltabex.libbasecoreui.data.entity.base.MenuEntity;

/** CustomMenuView's clicks on a main menu item, a second-level item and a third-level item. */
public interface CustomMenuListener {
    void primaryMenuClick(int position, MenuEntity menu);

    void childMenuClick(int position, MenuEntity menu, String fatherName);

    void thirdMenuClick(int position, MenuEntity menu, String fatherName, String mainMenuName);
}
