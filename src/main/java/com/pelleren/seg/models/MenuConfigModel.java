/*
 * Holds a single menu type string, stored under the key-style name menu_type.
 */
package com.pelleren.seg.models;

public class MenuConfigModel {

    public String getMenu_type() {
        return menu_type;
    }

    private String menu_type;
}
