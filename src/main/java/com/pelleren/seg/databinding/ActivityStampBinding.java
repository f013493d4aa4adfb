/*
 * Abstract binding holding final references to fourteen members of one layout: plain and text
 * views, an image view, two view pagers, a page indicator, a flow layout and the bindings of two
 * included layouts. The subclass passes them in slot order. Both included bindings are registered
 * as contained, so their rebinds go through this binding.
 */
package com.pelleren.seg.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.beltaief.flowlayout.FlowLayout;
import com.pelleren.seg.control.NonSwipeViewPager;
import me.relex.circleindicator.CircleIndicator;

public abstract class ActivityStampBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStamp;
    @NonNull
    public final View contentStampActivate;
    @NonNull
    public final View contentStampInactivate;
    @NonNull
    public final FlowLayout flowLayout;
    /**
     * Held only as a plain View, so callers must cast it to reach anything more specific.
     */
    @NonNull
    public final View imageViewArrowDetail;
    @NonNull
    public final ImageView imgStampPage;
    @NonNull
    public final CircleIndicator indicatorViewPager;
    /**
     * layoutStamp and toolbarDetail are bindings of included layouts, not views; the nested views
     * are reached through their own fields.
     */
    @NonNull
    public final IncActivityStampContentBinding layoutStamp;
    @NonNull
    public final ToolbarDetailBinding toolbarDetail;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final TextView tvExpiredDate;
    @NonNull
    public final TextView tvMyTotalStamp;
    @NonNull
    public final ViewPager viewPagerRewardsImage;
    /**
     * Typed as NonSwipeViewPager, whereas viewPagerRewardsImage is a plain ViewPager.
     */
    @NonNull
    public final NonSwipeViewPager viewPagerRewardsInfo;

    /**
     * Parameters follow the field order; the subclass fills them from binding slots 1 through 14
     * in that same order.
     */
    protected ActivityStampBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnStamp,
            View contentStampActivate,
            View contentStampInactivate,
            FlowLayout flowLayout,
            View imageViewArrowDetail,
            ImageView imgStampPage,
            CircleIndicator indicatorViewPager,
            IncActivityStampContentBinding layoutStamp,
            ToolbarDetailBinding toolbarDetail,
            TextView tvDetail,
            TextView tvExpiredDate,
            TextView tvMyTotalStamp,
            ViewPager viewPagerRewardsImage,
            NonSwipeViewPager viewPagerRewardsInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStamp = btnStamp;
        this.contentStampActivate = contentStampActivate;
        this.contentStampInactivate = contentStampInactivate;
        this.flowLayout = flowLayout;
        this.imageViewArrowDetail = imageViewArrowDetail;
        this.imgStampPage = imgStampPage;
        this.indicatorViewPager = indicatorViewPager;
        this.layoutStamp = layoutStamp;
        // Each included binding is marked as contained right after its field is assigned, so its
        // rebind requests are routed through this parent.
        setContainedBinding(this.layoutStamp);
        this.toolbarDetail = toolbarDetail;
        setContainedBinding(this.toolbarDetail);
        this.tvDetail = tvDetail;
        this.tvExpiredDate = tvExpiredDate;
        this.tvMyTotalStamp = tvMyTotalStamp;
        this.viewPagerRewardsImage = viewPagerRewardsImage;
        this.viewPagerRewardsInfo = viewPagerRewardsInfo;
    }
}
