package com.pelleren.bzbslibs.utils;

import com.pelleren.libs.models.purchase.PurchaseModel;

import java.util.ArrayList;

public class ListUtils {

    /**
     * Appends the null row an adapter shows as its load-more footer.
     */
    public static void addNullPurchase(ArrayList<PurchaseModel> list) {
        list.add(null);
    }
}
