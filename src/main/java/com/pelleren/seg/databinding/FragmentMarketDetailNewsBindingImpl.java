/*
 * Binds the market-detail news layout, whose views are arranged in a different slot order from the
 * plain detail layout. It also wraps an included color-and-size binding. mapBindings fills 50
 * slots, and the private constructor casts them in superclass order, stores the FrameLayout host
 * of the include and clears the lookup tags. mDirtyFlags, guarded by this object's lock, tracks
 * two flags: flag 0 for a change in the include and flag 1 for a full invalidation.
 * executeBindings clears both flags and flushes the include, and hasPendingBindings looks at both
 * bindings.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class FragmentMarketDetailNewsBindingImpl extends FragmentMarketDetailNewsBinding {

    /**
     * Records which slot hosts the include, the layout it inflates and the slot its binding is
     * stored in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes and must stay consistent with the casts in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 50 slots: 0 is the root, 1 is the FrameLayout that hosts the include, 2 is the include's
        // binding and 3 through 49 are the ids below. The same number is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The include's binding lands in slot 2 and becomes incMarket in the superclass.
        sIncludes.setIncludes(1, 
            new String[] {"inc_market_detail_color_size"},
            new int[] {2},
            new int[] {R.layout.inc_market_detail_color_size});
        // Numbering starts at 3 after the reserved slots. For example, R.id.btnComment is 43,
        // which is the first view argument of the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.content_media, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.imgCover, 7);
        sViewsWithIds.put(R.id.imgPlay, 8);
        sViewsWithIds.put(R.id.indicator_view_pager, 9);
        sViewsWithIds.put(R.id.text_view_title, 10);
        sViewsWithIds.put(R.id.textViewDetails, 11);
        sViewsWithIds.put(R.id.videoLayout, 12);
        sViewsWithIds.put(R.id.text_view_time_left, 13);
        sViewsWithIds.put(R.id.content_redeem, 14);
        sViewsWithIds.put(R.id.btn_redeem, 15);
        sViewsWithIds.put(R.id.btn_redeem_detail, 16);
        sViewsWithIds.put(R.id.text_view_point, 17);
        sViewsWithIds.put(R.id.contain_price, 18);
        sViewsWithIds.put(R.id.text_view_price, 19);
        sViewsWithIds.put(R.id.text_view_full_price, 20);
        sViewsWithIds.put(R.id.text_view_discount, 21);
        sViewsWithIds.put(R.id.containRelated, 22);
        sViewsWithIds.put(R.id.tv_related_header, 23);
        sViewsWithIds.put(R.id.related_view_pager, 24);
        sViewsWithIds.put(R.id.textViewCondition, 25);
        sViewsWithIds.put(R.id.tv_condition_header, 26);
        sViewsWithIds.put(R.id.img_dropdown_condition, 27);
        sViewsWithIds.put(R.id.tv_description_header, 28);
        sViewsWithIds.put(R.id.img_dropdown_detail, 29);
        sViewsWithIds.put(R.id.content_seemore_detail, 30);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 31);
        sViewsWithIds.put(R.id.lnConditionInfoTab, 32);
        sViewsWithIds.put(R.id.tv_location_header, 33);
        sViewsWithIds.put(R.id.textViewLocation, 34);
        sViewsWithIds.put(R.id.text_view_agency, 35);
        sViewsWithIds.put(R.id.content_point_like_system, 36);
        sViewsWithIds.put(R.id.lnLikeContain, 37);
        sViewsWithIds.put(R.id.btnLike, 38);
        sViewsWithIds.put(R.id.tvLike, 39);
        sViewsWithIds.put(R.id.lnSocialContain, 40);
        sViewsWithIds.put(R.id.btnShare, 41);
        sViewsWithIds.put(R.id.lnCommentContain, 42);
        sViewsWithIds.put(R.id.btnComment, 43);
        sViewsWithIds.put(R.id.tvComment, 44);
        sViewsWithIds.put(R.id.tv_info_header, 45);
        sViewsWithIds.put(R.id.textViewDetailShopDelivered, 46);
        sViewsWithIds.put(R.id.textViewDetailShopTel, 47);
        sViewsWithIds.put(R.id.textViewDetailShopAddress, 48);
        sViewsWithIds.put(R.id.textViewDetailShopWebsite, 49);
    }
    // views
    private final android.widget.FrameLayout mboundView1;

    /**
     * Walks the root view once through mapBindings to get the 50-slot array. bindingComponent may
     * be null.
     */
    public FragmentMarketDetailNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Every index cast here must refer to a view of the stated type, as fixed by the tables in the
     * static block.
     */
    private FragmentMarketDetailNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the include, handled as id 0 in onFieldChange.
        // The order follows the superclass parameters: bindings[43] (btnComment) is first,
        // bindings[0] (the root) is the container, and bindings[6] (the web view) is last.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (me.grantland.widget.AutofitTextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[24]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.pelleren.seg.control.webview.VideoEnabledWebView) bindings[6]
            );
        // The root and the slot-1 host were located by their tags, which are cleared now that the
        // references are held.
        this.container.setTag(null);
        // The include host is kept only in this class, because the superclass takes no argument
        // for slot 1.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Called after all fields are set, because it reaches into incMarket and schedules a
        // rebind.
        invalidateAll();
    }

    /**
     * Sets flag 1, cascades invalidation into the included binding and requests a pass that will
     * clear the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so any pending flag 0 is dropped at the same moment as the
                // include is invalidated directly.
                mDirtyFlags = 0x2L;
        }
        incMarket.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending when either this binding's flags are nonzero or the include still has
     * its own bindings pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asked outside this object's lock; the include synchronizes its own state.
        if (incMarket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no variables to store, so every id, known or not, is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * A true result requests a rebind. Only local field 0, the include, is matched, and any other
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncMarket((com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0 only for BR._all, a change to every property of the include. For any other field
     * id it returns false, so no rebind follows.
     */
    private boolean onChangeIncMarket(com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding IncMarket, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // OR merges with flag 1 if it is already set: 0x2 becomes 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Resets the flags under the lock before doing work, so changes made during the pass set them
     * again. The field starts as all ones, but the constructor's invalidateAll overwrites it with
     * 0x2 before the first pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flushes the include's pending bindings now, within this pass.
        executeBindingsOn(incMarket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incMarket
        flag 1 (0x2L): null
    flag mapping end*/
}
