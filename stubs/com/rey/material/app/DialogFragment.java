// Stand-in for rey Material's DialogFragment (com.github.rey5137:material, support-based; rebuilt on
// androidx): an androidx DialogFragment showing the Dialog its Builder makes.
package com.rey.material.app;

import android.os.Bundle;

public class DialogFragment extends androidx.fragment.app.DialogFragment {

    private Dialog.Builder builder;

    public static DialogFragment newInstance(Dialog.Builder builder) {
        DialogFragment fragment = new DialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    @Override
    public android.app.Dialog onCreateDialog(Bundle savedInstanceState) {
        if (builder == null) {
            // Recreated by the system without its builder.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Dialog dialog = builder.build(requireContext(), this);
        setCancelable(dialog.cancelable);
        return dialog;
    }
}
