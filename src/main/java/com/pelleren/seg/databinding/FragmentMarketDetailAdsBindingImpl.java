/*
 * Binds the ads variant of the market detail screen. A static table gives each of 49 view ids a
 * fixed slot in a 52-slot array that mapBindings fills from the root, and the private constructor
 * casts each slot to the type the superclass expects. Slot 1 is a FrameLayout that holds the
 * included inc_market_detail_color_size layout, whose binding is slot 2. No variables are bound:
 * one lock-guarded dirty-flag word tracks pending work, and a rebind only runs incMarket's
 * bindings.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

/**
 * Adds only the private include holder mboundView1 to the fields the superclass keeps.
 */
public class FragmentMarketDetailAdsBindingImpl extends FragmentMarketDetailAdsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 52 must match the slot count passed to mapBindings; this layout has two more
        // slots than the activity variant.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        // Parallel arrays, one entry per include: slot 1 holds an inc_market_detail_color_size
        // include whose binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"inc_market_detail_color_size"},
            new int[] {2},
            new int[] {com.pelleren.seg.R.layout.inc_market_detail_color_size});
        // Ids map to slots 3 through 51, giving 49 views; slots 0 to 2 are the root, the include
        // holder and the include binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.text_view_agency, 4);
        sViewsWithIds.put(R.id.content_media, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.imgCover, 8);
        sViewsWithIds.put(R.id.imgPlay, 9);
        sViewsWithIds.put(R.id.indicator_view_pager, 10);
        sViewsWithIds.put(R.id.content_point_like_system, 11);
        sViewsWithIds.put(R.id.text_view_point, 12);
        sViewsWithIds.put(R.id.lnLikeContain, 13);
        sViewsWithIds.put(R.id.btnLike, 14);
        sViewsWithIds.put(R.id.tvLike, 15);
        sViewsWithIds.put(R.id.text_view_title, 16);
        sViewsWithIds.put(R.id.text_view_time_left, 17);
        sViewsWithIds.put(R.id.tv_description_header, 18);
        sViewsWithIds.put(R.id.textViewDetails, 19);
        sViewsWithIds.put(R.id.content_seemore_detail, 20);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 21);
        sViewsWithIds.put(R.id.lnConditionInfoTab, 22);
        sViewsWithIds.put(R.id.tv_condition_header, 23);
        sViewsWithIds.put(R.id.tv_location_header, 24);
        sViewsWithIds.put(R.id.textViewCondition, 25);
        sViewsWithIds.put(R.id.textViewLocation, 26);
        sViewsWithIds.put(R.id.containRelated, 27);
        sViewsWithIds.put(R.id.tv_related_header, 28);
        sViewsWithIds.put(R.id.related_view_pager, 29);
        sViewsWithIds.put(R.id.content_redeem, 30);
        sViewsWithIds.put(R.id.btn_redeem, 31);
        sViewsWithIds.put(R.id.btn_redeem_detail, 32);
        // The progress bar and percent loader, 33 and 34, have slots here but none in the activity
        // variant's table.
        sViewsWithIds.put(R.id.main_dl_pb1, 33);
        sViewsWithIds.put(R.id.tvPercentLoader, 34);
        sViewsWithIds.put(R.id.videoLayout, 35);
        sViewsWithIds.put(R.id.contain_price, 36);
        sViewsWithIds.put(R.id.text_view_discount, 37);
        sViewsWithIds.put(R.id.text_view_discount_off, 38);
        sViewsWithIds.put(R.id.text_view_full_price, 39);
        sViewsWithIds.put(R.id.text_view_price, 40);
        // The baht text and the discount-off text, 38 above, exist only in this variant's table.
        sViewsWithIds.put(R.id.text_view_baht, 41);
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
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * mapBindings fills a 52-slot array in one walk of root using sIncludes and sViewsWithIds,
     * then hands it to the private constructor.
     */
    public FragmentMarketDetailAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's alphabetical parameter order, each cast from the slot
        // sViewsWithIds gave its id. For example, mainDlPb1 is bindings[33] since R.id.main_dl_pb1
        // maps to 33, and btnComment is bindings[45]. A type mismatch between a cast and the view
        // at that slot fails with ClassCastException while the binding is being built.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[14]
            , (me.grantland.widget.AutofitTextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[10]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[33]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.pelleren.seg.control.webview.VideoEnabledWebView) bindings[7]
            );
        // Clears the view tags on the root container and the include holder once both sit in their
        // slots.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding retrievable from the root view through its tag.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind; it runs last
        // because it uses incMarket.
        invalidateAll();
    }

    /**
     * Marks the own flag bit 0x2, invalidates incMarket as well, and requests a rebind that ends
     * in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        incMarket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is held only for the flag check and released before incMarket is queried.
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
     * No field is observed, so a change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Keeps no variable; returns true for any id or value, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Flags reset under the lock first, so a rebind requested during this call is not lost. The
     * only work done is running the included binding's pending bindings.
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
