/*
 * Read-only data for one size under a Style: name, value, and stock, price and points as whole
 * numbers. An int field left unset reads as 0, so a missing quantity and a zero quantity look the
 * same.
 */
package com.pelleren.libs.models.market_place.market_detail;

/**
 * One size of a product colour: stock, price and points.
 */
public class Subitem {
    private String name;
    private String value;
    private int quantity;
    private int price;
    private int points;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getPrice() {
        return price;
    }

    public int getPoints() {
        return points;
    }
}
