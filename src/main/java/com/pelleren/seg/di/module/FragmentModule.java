/*
 * Derives an Activity, a Context and a progress Dialog from one Fragment, reading them from the
 * fragment at each call rather than at construction.
 */
package com.pelleren.seg.di.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.pelleren.libs.dialog.DialogUtils;

public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity provideActivity() {
        // Fragment.getActivity returns null while the fragment is detached.
        return fragment.getActivity();
    }

    public Context provideContext() {
        return fragment.getContext();
    }

    public Dialog provideDialog() {
        return DialogUtils.getDialogProgress(fragment.getActivity());
    }
}
