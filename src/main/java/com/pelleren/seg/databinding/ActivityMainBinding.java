/*
 * Abstract binding that keeps final references to a DrawerLayout, a FlowLayout, a SmartTabLayout,
 * a NonSwipeViewPager, three plain views and two included bindings. All of them are assigned once
 * in the constructor. Each include is registered as contained right after it is stored.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.beltaief.flowlayout.FlowLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelleren.seg.control.NonSwipeViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final View contentFloat;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final View imageClose;
    @NonNull
    public final DrawerMenuBinding incMenu;
    /**
     * This is not ViewDataBinding's own root view; it is the child view with id root that the
     * subclass maps to slot 6.
     */
    @NonNull
    public final View root;
    @NonNull
    public final ToolbarMainBinding toolbarMain;
    @NonNull
    public final NonSwipeViewPager viewPagerMain;
    @NonNull
    public final SmartTabLayout viewpagertabMain;

    /**
     * The subclass passes 2 for _localFieldCount, one observed field for each include.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View contentFloat,
            DrawerLayout drawerLayout,
            FlowLayout flowLayout,
            View imageClose,
            DrawerMenuBinding incMenu,
            View root,
            ToolbarMainBinding toolbarMain,
            NonSwipeViewPager viewPagerMain,
            SmartTabLayout viewpagertabMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFloat = contentFloat;
        this.drawerLayout = drawerLayout;
        this.flowLayout = flowLayout;
        this.imageClose = imageClose;
        this.incMenu = incMenu;
        // Contained registration lets a rebind that the include requests pass up through this
        // binding.
        setContainedBinding(this.incMenu);
        this.root = root;
        this.toolbarMain = toolbarMain;
        setContainedBinding(this.toolbarMain);
        this.viewPagerMain = viewPagerMain;
        this.viewpagertabMain = viewpagertabMain;
    }
}
