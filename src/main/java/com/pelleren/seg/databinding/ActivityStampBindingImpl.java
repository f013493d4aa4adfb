/*
 * Concrete binding that maps fifteen slots, the root plus fourteen id-mapped views, and casts them
 * into the base fields. It binds slots 8 and 9 as included layouts when they arrive as raw views.
 * mDirtyFlags holds three bits: 0x1 for stamp-content changes, 0x2 for toolbar changes and 0x4
 * from invalidateAll. executeBindings clears all three and runs both child bindings in order. For
 * example, invalidateAll gives 0x4, a toolbar change makes it 0x6, a stamp-content change 0x7, and
 * the next bind resets it to 0.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.BR;
import com.pelleren.seg.R;
import com.pelleren.seg.control.NonSwipeViewPager;
import me.relex.circleindicator.CircleIndicator;

public class ActivityStampBindingImpl extends ActivityStampBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all; the root directly contains two includes, stamp content in slot 8
        // and the toolbar in slot 9, and the three arrays line up by position.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"inc_activity_stamp_content", "toolbar_detail"},
            new int[] {8, 9},
            new int[] {R.layout.inc_activity_stamp_content, R.layout.toolbar_detail});
        // Slots 1 to 14 follow the alphabetical order of the ids and must match both the casts and
        // the parameter order in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_stamp, 1);
        sViewsWithIds.put(R.id.content_stamp_activate, 2);
        sViewsWithIds.put(R.id.content_stamp_inactivate, 3);
        sViewsWithIds.put(R.id.flow_layout, 4);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 5);
        sViewsWithIds.put(R.id.img_stamp_page, 6);
        sViewsWithIds.put(R.id.indicator_view_pager, 7);
        sViewsWithIds.put(R.id.layout_stamp, 8);
        sViewsWithIds.put(R.id.toolbar_detail, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.tv_expired_date, 11);
        sViewsWithIds.put(R.id.tv_my_total_stamp, 12);
        sViewsWithIds.put(R.id.view_pager_rewards_image, 13);
        sViewsWithIds.put(R.id.view_pager_rewards_info, 14);
    }

    public ActivityStampBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count, one per included binding; slots 8 and 9 go through
     * DataBindingUtil only when mapBindings left them as plain views.
     */
    private ActivityStampBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An include that is not a direct child of the root is found by its id and bound here.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (FlowLayout) bindings[4]
            , (View) bindings[5]
            , (ImageView) bindings[6]
            , (CircleIndicator) bindings[7]
            , (IncActivityStampContentBinding) (bindings[8] instanceof View ? DataBindingUtil.bind((View) bindings[8], bindingComponent) : bindings[8])
            , (ToolbarDetailBinding) (bindings[9] instanceof View ? DataBindingUtil.bind((View) bindings[9], bindingComponent) : bindings[9])
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ViewPager) bindings[13]
            , (NonSwipeViewPager) bindings[14]
            );
        // Clears the tag used to locate the root, then tags the root with this binding so it can
        // be fetched back from the view.
        root.setTag(null);
        setRootTag(root);
        // The all-ones field initializer ran when super returned; this call narrows the flags to
        // 0x4 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only bit 0x4 and drops any recorded 0x1 or 0x2, because both includes are
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        layoutStamp.invalidateAll();
        toolbarDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then stamp content, then the toolbar, and returns at the
        // first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStamp.hasPendingBindings()) {
            return true;
        }
        if (toolbarDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are defined, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the contained bindings: 0 is the stamp content and 1 is the toolbar;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStamp((IncActivityStampContentBinding) object, fieldId);
            case 1 :
                return onChangeToolbarDetail((ToolbarDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutStamp(IncActivityStampContentBinding LayoutStamp, int fieldId) {
        switch (fieldId) {
            // A whole-object change to the stamp content sets bit 0x1 and returns true so a rebind
            // is scheduled, e.g. flags 0x4 become 0x5. Other field ids trigger nothing.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarDetail(ToolbarDetailBinding ToolbarDetail, int fieldId) {
        switch (fieldId) {
            // A whole-object toolbar change sets bit 0x2; starting from 0x5 the flags become 0x7.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so changes reported while they bind set
            // fresh bits for another pass.
            mDirtyFlags = 0;
        }
        // Both children are executed synchronously in a fixed order, stamp content first and then
        // the toolbar.
        executeBindingsOn(layoutStamp);
        executeBindingsOn(toolbarDetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStamp
        flag 1 (0x2L): toolbarDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
