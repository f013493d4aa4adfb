/*
 * Base for request-help fragments that sets up its view like the plain fragment base: layout id or
 * binding, ButterKnife, cached activity and App, retained instance, Dagger component and
 * injection, then arg. Before createLayout it also runs the base class's initialBase with the App
 * and activity, setupAppId with an app id string resource, and setupBase, in that order.
 */
package com.pelleren.seg.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelleren.libs.base_bzbs.BzbsBaseRequestHelpFragment;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.di.component.DaggerFragmentComponent;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.di.module.FragmentModule;
import com.pelleren.seg.di.module.UtilModule;
import com.pelleren.seg.di.presenter.PresenterModule;

public abstract class BaseFragmentRequestHelp extends BzbsBaseRequestHelpFragment {
    /**
     * Set in each onCreateView from getActivity(); null before the first view is created.
     */
    public Activity mActivity;
    protected App app;
    protected FragmentComponent component;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        /* init rootView */
        if(getLayoutResource() == 0 && getLayoutBinding(inflater, container, savedInstanceState) == null) {
            // Thrown only when the layout id is 0 and getLayoutBinding also returns null.
            throw new RuntimeException("Please init LayoutId into getLayoutResource() in fragment");
        }
        // A layout id equal to the inherited useBinding selects the binding root instead of
        // inflating a layout.
        if(getLayoutResource() != useBinding) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        } else {
            rootView = getLayoutBinding(inflater, container, savedInstanceState);
        }
        /* bind with butterKnife */
        ButterKnife.bind(this, rootView);
        /* init activity and app */
        mActivity = getActivity();
        // getActivity() must be non-null here, so the fragment has to be attached.
        app = (App) mActivity.getApplicationContext();
        /* Fragment create */
        setRetainInstance(true);
        /* init data */
        getFragmentComponent();
        /* inject data */
        inject(component);
        /* argument */
        arg();

        // These three calls run after injection and arg and before createLayout, so subclass
        // layout code sees what they set up.
        initialBase(app, mActivity);
        setupAppId(getString(R.string.facebook_app_id));
        setupBase();

        /* createLayout */
        createLayout(inflater,container);
        /*  return rootView */
        return rootView;
    }

    protected void getFragmentComponent() {
        // Rebuilt on each onCreateView from the app component and the module factories below; app
        // must already be set.
        component = DaggerFragmentComponent.builder()
                .appComponent(app.getAppComponent())
                .fragmentModule(getFragmentModule())
                .presenterModule(getPresenterModule())
                .utilModule(getUtilModule())
                .build();
    }

    /**
     * The fragment, context and activity feed the three modules; subclasses can override any
     * factory to change what is injected.
     */
    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    protected PresenterModule getPresenterModule() {
        return new PresenterModule(getContext());
    }

    protected UtilModule getUtilModule() {
        return new UtilModule(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        savedInstanceState(outState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Receives null on a first creation, so restoreInstanceState must cope with a null bundle.
        restoreInstanceState(savedInstanceState);
    }

    /**
     * init
     * arg()
     * parameter in fragment
     */
    public abstract void arg();

    /**
     * inject(component)
     * init dagger injection
     * with component
     */
    public abstract void inject(final FragmentComponent component);

    /**
     * createLayout()
     * UI layout
     * to manipulate function and UX
     * with lifecycle
     */
    protected abstract void createLayout(final LayoutInflater inflater, final ViewGroup container);

    /**
     * savedInstanceState(outState) :
     * save parameter |passing to another fragment
     */
    public abstract void savedInstanceState(final Bundle outState);

    /**
     * restoreInstanceState(savedInstanceState) :
     * restore parameter to fragment layout
     */
    public abstract void restoreInstanceState(final Bundle savedInstanceState);

    /**
     * getLayoutResource() :
     * set integer layout fragment
     */
    protected abstract int getLayoutResource();

    /**
     * getLayoutBinding(inflater, container, savedInstanceState) :
     * set binding root view of fragment
     */
    protected abstract View getLayoutBinding(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);
}
