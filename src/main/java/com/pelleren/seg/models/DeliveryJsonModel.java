/*
 * Holds a single integer id, which can only be read through its getter.
 */
package com.pelleren.seg.models;

public class DeliveryJsonModel {

    private int id;

    public int getId() {
        return id;
    }
}
