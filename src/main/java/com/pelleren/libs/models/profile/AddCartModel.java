package com.pelleren.libs.models.profile;

import com.google.gson.Gson;

/**
 * Number of items in the user's cart.
 */
public class AddCartModel {
    private Integer cart_count;

    public static AddCartModel parseItem(String json) {
        return new Gson().fromJson(json, AddCartModel.class);
    }

    public Integer getCart_count() {
        return cart_count;
    }
}
