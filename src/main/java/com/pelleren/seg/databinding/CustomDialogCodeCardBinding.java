/*
 * Abstract binding for a code-entry dialog. It exposes no view fields of its own, and its
 * constructor hands the component, root and field count to ViewDataBinding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CustomDialogCodeCardBinding extends ViewDataBinding {

    protected CustomDialogCodeCardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnNegative, Button btnPositive, EditText edtCode,
            Space spacer, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
