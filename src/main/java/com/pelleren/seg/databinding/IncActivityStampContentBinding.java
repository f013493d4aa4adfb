/*
 * Holds final references to the eight named views of a stamp content layout, among them two
 * pagers, a recycler view for other cards and several plain View containers. They are set once by
 * the protected constructor, which a subclass calls with views it has found; this class binds no
 * data.
 */
package com.pelleren.seg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncActivityStampContentBinding extends ViewDataBinding {
    public final android.widget.ImageView imgBgStamp;
    public final View layoutOtherCard;
    public final View layoutOtherPromotion;
    public final androidx.recyclerview.widget.RecyclerView recyclerViewOtherCards;
    public final android.widget.TextView tvCardOf;
    /**
     * tvNoActivateCard is typed as View, not TextView, so text methods need a cast.
     */
    public final View tvNoActivateCard;
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * viewPagerStamp has the app's own NonSwipeViewPager type, while viewPager is the plain
     * androidx ViewPager.
     */
    public final com.pelleren.seg.control.NonSwipeViewPager viewPagerStamp;

    protected IncActivityStampContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBgStamp
        , View layoutOtherCard
        , View layoutOtherPromotion
        , androidx.recyclerview.widget.RecyclerView recyclerViewOtherCards
        , android.widget.TextView tvCardOf
        , View tvNoActivateCard
        , androidx.viewpager.widget.ViewPager viewPager
        , com.pelleren.seg.control.NonSwipeViewPager viewPagerStamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBgStamp = imgBgStamp;
        this.layoutOtherCard = layoutOtherCard;
        this.layoutOtherPromotion = layoutOtherPromotion;
        this.recyclerViewOtherCards = recyclerViewOtherCards;
        this.tvCardOf = tvCardOf;
        this.tvNoActivateCard = tvNoActivateCard;
        this.viewPager = viewPager;
        this.viewPagerStamp = viewPagerStamp;
    }
}
