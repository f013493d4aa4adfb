/*
 * Drives the list screen's empty-state text from two values, a view type and an empty flag. Each
 * setter stores its value, sets its dirty bit, notifies property listeners and requests a rebind;
 * setVariable routes ids 2 and 1 to them. executeBindings takes and clears the pending bits under
 * a lock. When any of the three low bits is set, it shows tvEmpty only if the view type is 8 and
 * the list is empty, and hides it otherwise. Nothing else in the layout is updated here.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentMarketListBindingImpl extends FragmentMarketListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 (the root) and slot 1 (tvEmpty) have no entry here; the constructor still reads
        // them from those slots and clears their tags.
        sViewsWithIds.put(R.id.content_calendar, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.flow_layout, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.swipe_refresh, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.expanded_image, 8);
        sViewsWithIds.put(R.id.view_line, 9);
    }

    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout mboundView0;

    public FragmentMarketListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMarketListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.beltaief.flowlayout.FlowLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask that executeBindings
                // tests, so a full invalidate refreshes tvEmpty even if neither setter ran.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the view type and id 1 the empty flag. A null value for either throws
        // NullPointerException when unboxed, and any other id returns false.
        if (2 == variableId) {
            setViewType((int) variable);
        }
        else if (1 == variableId) {
            setIsEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewType(int ViewType) {
        this.mViewType = ViewType;
        synchronized(this) {
            // 0x1 marks a changed view type; 0x2 is the matching bit for the empty flag.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 2 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked block means a setter that runs during this pass
            // re-marks work for the next pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewTypeInt8IsEmptyViewVISIBLEViewGONE = 0;
        boolean viewTypeInt8IsEmpty = false;
        boolean viewTypeInt8 = false;

        // Each field is read once into a local, so the whole pass works from the same pair of
        // values.
        int viewType = mViewType;
        boolean isEmpty = mIsEmpty;

        if ((dirtyFlags & 0x7L) != 0) {
            viewTypeInt8 = (viewType) == (8);
            if(viewTypeInt8) {
                    // 0x40 and 0x20 are local bits recording which branch was taken; 0x40 lets the
                    // next step read isEmpty only when the view type is 8.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                viewTypeInt8IsEmpty = isEmpty;
        }
        // tvEmpty is shown only when the view type is 8 and the list is empty
        if ((dirtyFlags & 0x7L) != 0) {
            // Resets the result for any other view type; for example, viewType 3 with isEmpty true
            // still gives false.
            if(!viewTypeInt8) {
                    viewTypeInt8IsEmpty = false;
            }
            // Example: viewType 8 with isEmpty true gives VISIBLE, and viewType 8 with isEmpty
            // false gives GONE.
            viewTypeInt8IsEmptyViewVISIBLEViewGONE = ((viewTypeInt8IsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Guarded by the same 0x7 mask, so the visibility is written only when a setter or
            // invalidateAll marked work.
            this.tvEmpty.setVisibility(viewTypeInt8IsEmptyViewVISIBLEViewGONE);
        }
    }
}
