/*
 * Abstract binding for the photo viewer layout, exposing three non-null views: bgPager as a plain
 * View, puller as a PullBackLayout and viewPager as a ViewPager. The subclass supplies them from
 * the mapBindings array, and the constructor stores each in a final field.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ooo.oxo.library.widget.PullBackLayout;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
    @NonNull
    public final View bgPager;
    @NonNull
    public final PullBackLayout puller;
    @NonNull
    public final ViewPager viewPager;

    protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View bgPager,
            PullBackLayout puller,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgPager = bgPager;
        this.puller = puller;
        this.viewPager = viewPager;
    }
}
