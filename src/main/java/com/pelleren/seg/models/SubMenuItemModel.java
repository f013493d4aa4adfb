/*
 * Read-only submenu entry that holds a name, a language flag and an icon resource.
 */
package com.pelleren.seg.models;

public class SubMenuItemModel {
    private String mName;
    private boolean isLanguage;
    private Integer icon;

    public String getName() {
        return mName;
    }


    public boolean isLanguage() {
        return isLanguage;
    }

    public Integer getIcon() {
        return icon;
    }

}
