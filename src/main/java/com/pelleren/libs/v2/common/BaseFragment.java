/*
 * Base for fragments that inflate one layout resource chosen by the subclass and then let the
 * subclass build on it. onCreateView reads the id from getLayoutResource, inflates it into
 * rootView and stores the host activity. Only after that does it call createLayout, so subclass
 * setup sees both fields filled.
 */
package com.pelleren.libs.v2.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;

public abstract class BaseFragment extends Fragment {

    /**
     * Activity hosting this fragment
     */
    public Activity mActivity;
    /**
     * Root View of Fragment
     */
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Check if layout id defined
        if (getLayoutResource() != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutResource(), container, false);
        } else {
            // A subclass that returns 0 fails here, when the view is created, instead of showing
            // an empty fragment.
            throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");
        }
        new Bundle();
        // Set before createLayout runs, so subclass setup can use mActivity as well as rootView.
        mActivity = getActivity();

        GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();

        builder.create();
        // Subclasses should find their views through rootView, because that same view is returned
        // to the fragment.
        createLayout(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    protected abstract void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract int getLayoutResource();

}
