/*
 * A menu node whose name and child lists are fixed when it is built. Only the available flag can
 * change afterwards, and it starts as true.
 */
package com.zaltabex.libbasecoreui.data.entity.base;

import java.util.List;

/** A menu item of CustomMenuView, with its second- or third-level items. */
public class MenuEntity {
    private final String name;
    private final List<MenuEntity> childMenuList;
    private final List<MenuEntity> thirdMenuList;
    private boolean available = true;

    public MenuEntity(String name, List<MenuEntity> childMenuList, List<MenuEntity> thirdMenuList) {
        this.name = name;
        this.childMenuList = childMenuList;
        this.thirdMenuList = thirdMenuList;
    }

    public String getName() {
        return name;
    }

    public List<MenuEntity> getChildMenuList() {
        return childMenuList;
    }

    public List<MenuEntity> getThirdMenuList() {
        return thirdMenuList;
    }

    /**
     * A null list and an empty list both count as no third menu, so callers need not null-check
     * before asking.
     */
    public boolean hasThirdMenu() {
        return thirdMenuList != null && !thirdMenuList.isEmpty();
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
