/*
 * Binds the market detail screen's view tree. A static table gives each view id a fixed slot in
 * the array that mapBindings fills from the root, and the private constructor casts those slots
 * into the typed views the superclass constructor takes. Slot 1 is a FrameLayout that holds the
 * included inc_market_detail_color_size layout, and that layout's binding sits in slot 2 as
 * incMarket. No variables or observable fields are bound here: one dirty-flag word, guarded by the
 * instance lock, tracks pending work, and each rebind only forwards to incMarket.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

/**
 * Every public view reference comes from the slot array; the only view this class adds is the
 * private mboundView1 include holder.
 */
public class FragmentMarketDetailActivityBindingImpl extends FragmentMarketDetailActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 50 must equal the slot count passed to mapBindings in the public constructor,
        // since both describe the same array (slots 0 to 49).
        sIncludes = new ViewDataBinding.IncludedLayouts(50);
        // The three arrays are parallel, one entry per include: view slot 1 holds one
        // inc_market_detail_color_size include, whose binding is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"inc_market_detail_color_size"},
            new int[] {2},
            new int[] {com.pelleren.seg.R.layout.inc_market_detail_color_size});
        // Indices start at 3 because slots 0 to 2 are taken by the root, the include holder and
        // the include binding; 3 through 49 gives 47 id-mapped views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_media, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.imgCover, 6);
        sViewsWithIds.put(R.id.imgPlay, 7);
        sViewsWithIds.put(R.id.indicator_view_pager, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.text_view_title, 10);
        sViewsWithIds.put(R.id.text_view_point, 11);
        sViewsWithIds.put(R.id.textViewDetails, 12);
        sViewsWithIds.put(R.id.content_redeem, 13);
        sViewsWithIds.put(R.id.btn_redeem, 14);
        sViewsWithIds.put(R.id.btn_redeem_detail, 15);
        sViewsWithIds.put(R.id.videoLayout, 16);
        sViewsWithIds.put(R.id.contain_price, 17);
        sViewsWithIds.put(R.id.text_view_price, 18);
        sViewsWithIds.put(R.id.text_view_full_price, 19);
        sViewsWithIds.put(R.id.text_view_discount, 20);
        sViewsWithIds.put(R.id.containRelated, 21);
        sViewsWithIds.put(R.id.tv_related_header, 22);
        sViewsWithIds.put(R.id.related_view_pager, 23);
        sViewsWithIds.put(R.id.textViewCondition, 24);
        sViewsWithIds.put(R.id.tv_condition_header, 25);
        sViewsWithIds.put(R.id.img_dropdown_condition, 26);
        sViewsWithIds.put(R.id.text_view_time_left, 27);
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
        // Slot 49 is the highest index, one below the array size of 50.
        sViewsWithIds.put(R.id.textViewDetailShopWebsite, 49);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings walks the root once and fills the 50-slot array from sIncludes and
     * sViewsWithIds; that array then feeds the private constructor.
     */
    public FragmentMarketDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1, and the views go in the superclass's parameter order, each cast
        // picking the slot sViewsWithIds assigned. For example, the first view, btnComment, is
        // bindings[43] because R.id.btnComment maps to 43, and container is bindings[0], the root.
        // Changing the order of either list alone hands views of the wrong type or id.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (me.grantland.widget.AutofitTextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.pelleren.seg.control.webview.VideoEnabledWebView) bindings[5]
            );
        // Clears the view tags on the root container and the include holder now that both sit in
        // their slots.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding as the root's tag so it can be looked up later from the root view.
        setRootTag(root);
        // The field initializer has already set the flags to all ones; this overwrites them with
        // 0x2 and schedules the first bind. It must run after mboundView1 and incMarket are set.
        invalidateAll();
    }

    /**
     * Sets the single own flag bit, 0x2, and invalidates the included binding so its views refresh
     * in the same pass. The rebind request later leads to executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The flag word is read and written only under the instance lock, which hasPendingBindings
        // and executeBindings share.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        incMarket.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are checked under the lock, which is released before incMarket is asked, so the
     * include is never queried while this lock is held.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incMarket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for every field, so observable changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId and value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Flags are cleared before the work, so a request that arrives mid-bind sets them again. Only
     * the included layout is then bound; no view of this layout receives a value here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(incMarket);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
