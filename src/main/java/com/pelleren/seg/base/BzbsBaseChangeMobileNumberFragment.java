package com.pelleren.seg.base;

/**
 * Base of the profile screen, the fragment counterpart of BzbsBaseChangeMobileNumberActivity: the
 * app's BaseFragment (root view, ButterKnife, Dagger injection, lifecycle hooks).
 */
public abstract class BzbsBaseChangeMobileNumberFragment extends BaseFragment {
}
