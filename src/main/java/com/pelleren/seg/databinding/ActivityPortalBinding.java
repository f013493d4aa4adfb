/*
 * Abstract binding for the portal screen, exposing a DrawerLayout, a FlowLayout and the bindings
 * of two included layouts, incMenu and toolbarMain. The constructor stores all four and registers
 * both included bindings as contained by this one.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.beltaief.flowlayout.FlowLayout;

public abstract class ActivityPortalBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FlowLayout flowLayout;
    @NonNull
    public final DrawerMenuBinding incMenu;
    @NonNull
    public final ToolbarMainBinding toolbarMain;

    protected ActivityPortalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DrawerLayout drawerLayout,
            FlowLayout flowLayout,
            DrawerMenuBinding incMenu,
            ToolbarMainBinding toolbarMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.flowLayout = flowLayout;
        this.incMenu = incMenu;
        // Links incMenu to this binding, so a rebind that incMenu requests is forwarded to this
        // one rather than scheduled alone.
        setContainedBinding(this.incMenu);
        this.toolbarMain = toolbarMain;
        setContainedBinding(this.toolbarMain);
    }
}
