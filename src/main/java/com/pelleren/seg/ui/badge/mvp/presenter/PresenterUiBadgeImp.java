/*
 * The constructor and init take a context and a badge view but neither stores nor uses them, so
 * calling either has no effect.
 */
package com.pelleren.seg.ui.badge.mvp.presenter;

import android.content.Context;

import com.pelleren.seg.ui.badge.mvp.view.ViewUiBadgeImp$ViewUiBadge;

public class PresenterUiBadgeImp {
    public PresenterUiBadgeImp(Context context) {
    }

    public void init(ViewUiBadgeImp$ViewUiBadge view) {

    }

}
