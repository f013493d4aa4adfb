/*
 * Abstract ViewDataBinding subclass that declares no views or variables; its constructor passes
 * the binding component, root view and local field count straight up.
 */
package com.pelleren.libs.v2.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogEditImageProfileBinding extends ViewDataBinding {

    protected DialogEditImageProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
