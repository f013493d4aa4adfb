/*
 * Describes one colour choice: two forms of its name, a value, and the sizes under it as Subitem
 * entries. getSubitems hands back the stored list itself, so changing that list changes this
 * Style.
 */
package com.pelleren.libs.models.market_place.market_detail;

import java.util.List;

/**
 * One colour of a product with its sizes.
 */
public class Style {
    private String name;
    private String nameEn;
    private String value;
    private List<Subitem> subitems;

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getValue() {
        return value;
    }

    public List<Subitem> getSubitems() {
        return subitems;
    }
}
