/*
 * Binds the market-detail fragment layout. It finds 52 view slots in the inflated tree, passes
 * them to the superclass, and keeps the binding of the included color-and-size layout in step with
 * its own. The public constructor maps the views once with mapBindings. The private constructor
 * casts each slot to its type, clears the lookup tags and calls invalidateAll. Dirty state is held
 * in mDirtyFlags and guarded by synchronizing on this. invalidateAll sets it, onFieldChange adds
 * to it and executeBindings clears it, while hasPendingBindings reads it together with the
 * included binding's own pending state.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.BR;
import com.pelleren.seg.R;

public class FragmentMarketDetailBindingImpl extends FragmentMarketDetailBinding {

    /**
     * Describes the one include: which parent slot hosts it, its layout name, the slot its binding
     * fills and its layout resource. It is built once in the static block and shared by every
     * instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot index where mapBindings stores that view. The slot numbers
     * here must agree with the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 52 is the total slot count. Slot 0 is the root, 1 is the LinearLayout that hosts the
        // include, 2 is the include's binding, and 3 through 51 are the id-mapped views below. It
        // must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // The view in slot 1 hosts a single include named inc_market_detail_color_size. Its
        // binding goes to slot 2 and reaches the superclass as incMarket.
        sIncludes.setIncludes(1, 
            new String[] {"inc_market_detail_color_size"},
            new int[] {2},
            new int[] {R.layout.inc_market_detail_color_size});
        // Ids are numbered one after another from 3, after the three reserved slots. For example,
        // R.id.btnComment goes to 45, which the private constructor reads back as its first view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.content_media, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.webView, 6);
        sViewsWithIds.put(R.id.imgCover, 7);
        sViewsWithIds.put(R.id.imgPlay, 8);
        sViewsWithIds.put(R.id.indicator_view_pager, 9);
        sViewsWithIds.put(R.id.text_view_title, 10);
        sViewsWithIds.put(R.id.text_view_point, 11);
        sViewsWithIds.put(R.id.text_view_price, 12);
        sViewsWithIds.put(R.id.text_view_full_price, 13);
        sViewsWithIds.put(R.id.text_view_time_left, 14);
        sViewsWithIds.put(R.id.content_redeem, 15);
        sViewsWithIds.put(R.id.btn_redeem, 16);
        sViewsWithIds.put(R.id.btn_redeem_detail, 17);
        sViewsWithIds.put(R.id.content_detail, 18);
        sViewsWithIds.put(R.id.tv_description_header, 19);
        sViewsWithIds.put(R.id.img_dropdown_detail, 20);
        sViewsWithIds.put(R.id.textViewDetails, 21);
        sViewsWithIds.put(R.id.container_condition, 22);
        sViewsWithIds.put(R.id.tv_condition_header, 23);
        sViewsWithIds.put(R.id.img_dropdown_condition, 24);
        sViewsWithIds.put(R.id.textViewCondition, 25);
        sViewsWithIds.put(R.id.containRelated, 26);
        sViewsWithIds.put(R.id.tv_related_header, 27);
        sViewsWithIds.put(R.id.related_view_pager, 28);
        sViewsWithIds.put(R.id.videoLayout, 29);
        sViewsWithIds.put(R.id.contain_price, 30);
        sViewsWithIds.put(R.id.text_view_discount, 31);
        sViewsWithIds.put(R.id.content_seemore_detail, 32);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 33);
        sViewsWithIds.put(R.id.lnConditionInfoTab, 34);
        sViewsWithIds.put(R.id.tv_location_header, 35);
        sViewsWithIds.put(R.id.textViewLocation, 36);
        sViewsWithIds.put(R.id.text_view_agency, 37);
        sViewsWithIds.put(R.id.content_point_like_system, 38);
        sViewsWithIds.put(R.id.lnLikeContain, 39);
        sViewsWithIds.put(R.id.btnLike, 40);
        sViewsWithIds.put(R.id.tvLike, 41);
        sViewsWithIds.put(R.id.lnSocialContain, 42);
        sViewsWithIds.put(R.id.btnShare, 43);
        sViewsWithIds.put(R.id.lnCommentContain, 44);
        sViewsWithIds.put(R.id.btnComment, 45);
        sViewsWithIds.put(R.id.tvComment, 46);
        sViewsWithIds.put(R.id.tv_info_header, 47);
        sViewsWithIds.put(R.id.textViewDetailShopDelivered, 48);
        sViewsWithIds.put(R.id.textViewDetailShopTel, 49);
        sViewsWithIds.put(R.id.textViewDetailShopAddress, 50);
        sViewsWithIds.put(R.id.textViewDetailShopWebsite, 51);
    }
    // views
    private final android.widget.LinearLayout mboundView1;

    /**
     * Public entry point. mapBindings walks root once and returns a 52-slot array, which the
     * private constructor unpacks. bindingComponent may be null.
     */
    public FragmentMarketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array. Each index used in a cast must match sViewsWithIds or
     * sIncludes, or a ClassCastException or a wrongly assigned view follows.
     */
    private FragmentMarketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included binding, handled as id 0 in
        // onFieldChange. The arguments follow the superclass parameter order, not slot order. So
        // bindings[45] (btnComment) comes first, and bindings[0], the root, fills the container
        // position.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[40]
            , (me.grantland.widget.AutofitTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[9]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[42]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.pelleren.seg.control.webview.VideoEnabledWebView) bindings[6]
            );
        // The root and the slot-1 host were found by their tags. Now that references to them are
        // held, those tags are cleared.
        this.container.setTag(null);
        // Slot 1 is kept only in this class, because the superclass call takes no argument for it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Must run last, after every field is assigned, because it calls incMarket.invalidateAll
        // and schedules a rebind.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and invalidates the included binding too, then schedules a
     * pass. Because no expressions are bound here, that pass only clears flags and flushes the
     * include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping at the end of the class. Assigning instead of
                // OR-ing drops a pending flag 0, and the include is invalidated directly on the
                // next line.
                mDirtyFlags = 0x2L;
        }
        incMarket.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty flag or the included binding still has work
     * pending. A caller checking this therefore also sees the include's state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read outside this object's lock; the include guards its own flags.
        if (incMarket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable fields exist here, so nothing is stored. Every variableId, including unknown
     * ones, is reported as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Called with the local id of an observed object that changed. Only id 0, the included
     * binding, is handled, and a true result asks for a rebind.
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
     * Only BR._all, a change to every property of the include, sets flag 0 and returns true. Any
     * other field id returns false and triggers no rebind from here.
     */
    private boolean onChangeIncMarket(com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding IncMarket, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // OR keeps a flag already set by invalidateAll; for example, flags of 0x2
                        // become 0x3.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are cleared under the lock before any work, so a change arriving during the pass marks
     * the binding dirty again instead of being lost. The field starts as all ones, but the
     * constructor's invalidateAll replaces that with 0x2 before any pass runs.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings now, inside this pass, instead of leaving
        // them for a separate pass.
        executeBindingsOn(incMarket);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incMarket
        flag 1 (0x2L): null
    flag mapping end*/
}
