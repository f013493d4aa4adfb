/*
 * Abstract binding for the login layout that exposes six views as public final fields, four typed
 * as plain View and two as EditText, each assigned once in the constructor from the subclass's
 * slot array.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainLoginBinding extends ViewDataBinding {
    public final View btnForgot;
    public final View btnLogin;
    public final View btnRegister;
    public final View btnSkipLogin;
    public final android.widget.EditText edtEmail;
    public final android.widget.EditText edtPassword;

    protected FragmentMainLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View btnForgot
        , View btnLogin
        , View btnRegister
        , View btnSkipLogin
        , android.widget.EditText edtEmail
        , android.widget.EditText edtPassword
    ) {
        // Arguments arrive in the same order as the fields, and a swapped pair would still compile
        // while binding the wrong view to a name.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgot = btnForgot;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.btnSkipLogin = btnSkipLogin;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
    }
}
