package com.pelleren.libs.listener;

import com.pelleren.libs.models.profile.AddCartModel;
import com.pelleren.libs.models.request.ResponseModel;

/**
 * Result of a cart-count request; cart is null on failure.
 */
public interface OnProfileCountCartCallback {
    void result(boolean success, ResponseModel response, AddCartModel cart);
}
