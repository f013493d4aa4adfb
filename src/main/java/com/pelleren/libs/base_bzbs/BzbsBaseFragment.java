/*
 * Base fragment holding a root view, a binding marker defaulting to -99 and a result callback for
 * subclasses to use.
 */
package com.pelleren.libs.base_bzbs;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelleren.libs.listener.onActivityResultCallback;

public class BzbsBaseFragment extends Fragment  {
    protected View rootView;
    protected int useBinding = -99;
    protected onActivityResultCallback onResultCallbackListener;
}
