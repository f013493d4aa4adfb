/*
 * Connects the views of a product-detail screen to the typed fields of
 * FragmentMarketDetailProductBinding, and keeps one included color-and-size binding in step with
 * it. Two static tables tell mapBindings which slot of a 52-entry array each view with an id goes
 * into, and where the included layout goes. The private constructor then casts those slots into
 * the superclass fields. One dirty-flag word marks pending work: invalidateAll sets it and
 * invalidates the include, hasPendingBindings checks both, and executeBindings clears it and runs
 * the include. No variable or observable field is bound, so setVariable and onFieldChange take
 * part in nothing.
 */
package com.pelleren.seg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.R;

public class FragmentMarketDetailProductBindingImpl extends FragmentMarketDetailProductBinding {

    /**
     * Describes the single include: inside the view at slot 1, the layout
     * inc_market_detail_color_size goes into slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 52 is the length of the bindings array, equal to the highest slot used (51) plus one,
        // and it must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(52);
        sIncludes.setIncludes(1, new String[]{"inc_market_detail_color_size"}, new int[]{2}, new int[]{R.layout.inc_market_detail_color_size});
        // Each put fixes the slot that a view with that id is stored in. The constructor reads
        // these same slot numbers, so changing one side without the other would hand a field the
        // wrong view and fail its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_media, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.webView, 5);
        sViewsWithIds.put(R.id.imgCover, 6);
        sViewsWithIds.put(R.id.imgPlay, 7);
        sViewsWithIds.put(R.id.indicator_view_pager, 8);
        sViewsWithIds.put(R.id.web_view_detail, 9);
        sViewsWithIds.put(R.id.image_preview, 10);
        sViewsWithIds.put(R.id.content_redeem, 11);
        sViewsWithIds.put(R.id.btn_redeem, 12);
        sViewsWithIds.put(R.id.btn_redeem_detail, 13);
        sViewsWithIds.put(R.id.videoLayout, 14);
        sViewsWithIds.put(R.id.contain_price, 15);
        sViewsWithIds.put(R.id.text_view_price, 16);
        sViewsWithIds.put(R.id.text_view_full_price, 17);
        sViewsWithIds.put(R.id.text_view_discount, 18);
        sViewsWithIds.put(R.id.containRelated, 19);
        sViewsWithIds.put(R.id.tv_related_header, 20);
        sViewsWithIds.put(R.id.related_view_pager, 21);
        sViewsWithIds.put(R.id.textViewCondition, 22);
        sViewsWithIds.put(R.id.tv_condition_header, 23);
        sViewsWithIds.put(R.id.img_dropdown_condition, 24);
        sViewsWithIds.put(R.id.textViewDetails, 25);
        sViewsWithIds.put(R.id.text_view_time_left, 26);
        sViewsWithIds.put(R.id.text_view_title, 27);
        sViewsWithIds.put(R.id.text_view_point, 28);
        sViewsWithIds.put(R.id.tv_description_header, 29);
        sViewsWithIds.put(R.id.img_dropdown_detail, 30);
        sViewsWithIds.put(R.id.content_seemore_detail, 31);
        sViewsWithIds.put(R.id.image_view_arrow_detail, 32);
        sViewsWithIds.put(R.id.lnConditionInfoTab, 33);
        sViewsWithIds.put(R.id.tv_location_header, 34);
        sViewsWithIds.put(R.id.textViewLocation, 35);
        sViewsWithIds.put(R.id.text_view_agency, 36);
        sViewsWithIds.put(R.id.content_point_like_system, 37);
        sViewsWithIds.put(R.id.lnLikeContain, 38);
        sViewsWithIds.put(R.id.btnLike, 39);
        sViewsWithIds.put(R.id.tvLike, 40);
        sViewsWithIds.put(R.id.lnSocialContain, 41);
        sViewsWithIds.put(R.id.btnShare, 42);
        sViewsWithIds.put(R.id.lnCommentContain, 43);
        sViewsWithIds.put(R.id.btnComment, 44);
        sViewsWithIds.put(R.id.tvComment, 45);
        sViewsWithIds.put(R.id.tv_info_header, 46);
        sViewsWithIds.put(R.id.textViewDetailShopDelivered, 47);
        sViewsWithIds.put(R.id.textViewDetailShopTel, 48);
        sViewsWithIds.put(R.id.textViewDetailShopAddress, 49);
        sViewsWithIds.put(R.id.scrollView, 50);
        sViewsWithIds.put(R.id.textViewDetailShopWebsite, 51);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll narrows it to 0x2.
     */
    @SuppressWarnings("UnusedDeclaration")
    private long mDirtyFlags = -1;
    /**
     * The frame from slot 1 that hosts the included layout; the superclass has no field for it, so
     * it is kept here.
     */
    private final FrameLayout mboundView1;

    public FragmentMarketDetailProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and fills a 52-slot array, using
        // sIncludes and sViewsWithIds, before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentMarketDetailProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The casts follow the superclass parameter order, not
        // slot order: the first argument comes from slot 44 (the btnComment id), and slot 2
        // supplies the included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[39]
            , (me.grantland.widget.AutofitTextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[7]
            , (com.pelleren.seg.databinding.IncMarketDetailColorSizeBinding) bindings[2]
            , (me.relex.circleindicator.CircleIndicator) bindings[8]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[50]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (com.pelleren.seg.control.webview.VideoEnabledWebView) bindings[5]
            , (android.webkit.WebView) bindings[9]
            );
        // Clears the tags on the views this class holds directly; setRootTag then ties the root
        // view to this binding.
        this.container.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last, so the fields and the include exist before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending; executeBindings does not test single
                // bits here, it only clears the word.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately;
        // requestRebind then schedules the pass for this binding.
        incMarket.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the include counts too, so callers see the screen as unbound until both
        // flag sets are clear.
        if (incMarket.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is declared to bind, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the include runs, so an invalidateAll
            // that arrives during this pass sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(incMarket);
    }
}
