/*
 * Builds the help-request binding, including a nested chat layout placed in slot 2. The includes
 * table names inc_chat and its layout, and the id table maps four ids to slots 1 to 4. The
 * constructor turns slot 2 into an IncChatBinding. Its flags use bit 0x2 for itself and bit 0x1
 * for changes reported by the chat binding. invalidateAll, hasPendingBindings and executeBindings
 * all reach into incChat, so the nested chat binding is invalidated, checked and executed in step
 * with this one.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class FragmentRequestHelpBindingImpl extends FragmentRequestHelpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the five binding slots. The entry for slot 0, the root,
        // declares inc_chat as an include whose binding goes to slot 2, inflated from
        // R.layout.inc_chat.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"inc_chat"},
            new int[] {2},
            new int[] {R.layout.inc_chat});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flow_layout, 1);
        // Listing inc_chat among the ids lets mapBindings find it anywhere in the tree, not only
        // as a direct child of the root.
        sViewsWithIds.put(R.id.inc_chat, 2);
        sViewsWithIds.put(R.id.m_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    private final View mboundView0;

    public FragmentRequestHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Observable field 0 is reserved for the chat binding, hence the count of 1. Slot 2 can hold a
     * plain View, which DataBindingUtil.bind wraps, or a binding object already made by
     * mapBindings. The cast to IncChatBinding expects inc_chat to be bound as that type.
     */
    private FragmentRequestHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 1
            , (com.beltaief.flowlayout.FlowLayout) bindings[1]
            , (com.pelleren.seg.databinding.IncChatBinding) (bindings[2] instanceof View ? DataBindingUtil.bind((View) bindings[2], bindingComponent) : bindings[2])
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks this binding dirty. The chat binding is invalidated separately on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        incChat.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending chat binding makes this binding pending too.
        if (incChat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the chat binding, is observed. Every other id returns false.
                return onChangeIncChat((com.pelleren.seg.databinding.IncChatBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncChat(com.pelleren.seg.databinding.IncChatBinding IncChat, int fieldId) {
        switch (fieldId) {
            // BR._all sets bit 0x1. For example, a clean mask of 0 becomes 0x1, and the true
            // return makes the binding schedule a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the child pass, so a change raised while the child runs
            // leaves a new bit set.
            mDirtyFlags = 0;
        }
        // Executes the chat binding's pending work as part of this pass.
        executeBindingsOn(incChat);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incChat
        flag 1 (0x2L): null
    flag mapping end*/
}
