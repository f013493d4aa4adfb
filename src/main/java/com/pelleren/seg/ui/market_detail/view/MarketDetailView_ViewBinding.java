/*
 * Connects a MarketDetailView to the views of an inflated layout and undoes that link later. The
 * constructor looks up each view by resource id in `source`, stores it in a field of the target,
 * and attaches click listeners on seven views that forward taps to the target's handler methods.
 * `unbind` clears those fields and listeners again. The binding keeps the target and the seven
 * clickable views as state shared between the two. `unbind` works only once, after a constructor
 * that completed.
 */
package com.pelleren.seg.ui.market_detail.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelleren.libs.widget.spinner.MaterialSpinner;
import com.pelleren.seg.R;
import com.pelleren.seg.control.webview.VideoEnabledWebView;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import me.grantland.widget.AutofitTextView;
import me.relex.circleindicator.CircleIndicator;

/**
 * Holds just enough state for `unbind` to reverse the constructor: the target, plus every view
 * that got a click listener.
 */
public class MarketDetailView_ViewBinding implements Unbinder {
  /**
   * The object whose fields are filled in; `unbind` sets it to null, and that null is also the
   * marker that makes a second `unbind` throw.
   */
  private MarketDetailView target;

  /**
   * References to the seven views that received listeners, kept so `unbind` can detach those
   * listeners; the share button and comment container have no target field, so these are the only
   * handles on them.
   */
  private View lnLikeContainView;
  private View tvDescriptionHeaderView;
  private View tvConditionHeaderView;
  private View tvLocationHeaderView;
  private View contentRedeemView;
  private View btnShareView;
  private View lnCommentContainView;

  /**
   * `source` is the root searched for every id. A required id that is missing or of the wrong type
   * throws during the lookup sequence, leaving the target with only the fields assigned before
   * that point.
   */
  public MarketDetailView_ViewBinding(MarketDetailView target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener: it
    // is looked up once, cast for the field, then given the listener.
    View view;
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // The description names both the field and the handler, so the exception raised for a missing
    // id says which member needed it.
    view = Utils.findRequiredView(source, R.id.lnLikeContain, "field 'lnLikeContain' and method 'onClickSocial'");
    // `castView` checks the found view against `LinearLayout`, so a layout that uses another
    // widget type under this id fails here rather than storing a mistyped reference.
    target.lnLikeContain = Utils.castView(view, R.id.lnLikeContain, "field 'lnLikeContain'", LinearLayout.class);
    lnLikeContainView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its re-enable callback
    // runs on the main thread. Two quick taps therefore call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through because the like container, the share button and the
        // comment container all call this same handler.
        target.onClickSocial(clickedView);
      }
    });
    target.lnSocialContain = Utils.findRequiredViewAsType(source, R.id.lnSocialContain, "field 'lnSocialContain'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Optional lookups leave the field null when the layout has no such id, so code in the target
    // must null-check every optional field before using it.
    target.textViewAgency = Utils.findOptionalViewAsType(source, R.id.text_view_agency, "field 'textViewAgency'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.text_view_point, "field 'textViewPoint'", TextView.class);
    target.textViewFullPrice = Utils.findRequiredViewAsType(source, R.id.text_view_full_price, "field 'textViewFullPrice'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.text_view_price, "field 'textViewPrice'", TextView.class);
    target.containPrice = Utils.findRequiredViewAsType(source, R.id.contain_price, "field 'containPrice'", LinearLayout.class);
    target.spnColor = Utils.findOptionalViewAsType(source, R.id.spn_color, "field 'spnColor'", MaterialSpinner.class);
    target.spnSize = Utils.findOptionalViewAsType(source, R.id.spn_size, "field 'spnSize'", MaterialSpinner.class);
    target.edtQuantity = Utils.findOptionalViewAsType(source, R.id.edt_quantity, "field 'edtQuantity'", TextView.class);
    target.imageViewPlus = Utils.findOptionalViewAsType(source, R.id.image_view_plus, "field 'imageViewPlus'", ImageView.class);
    target.imageViewMinus = Utils.findOptionalViewAsType(source, R.id.image_view_minus, "field 'imageViewMinus'", ImageView.class);
    target.contentInput = Utils.findOptionalViewAsType(source, R.id.content_input, "field 'contentInput'", LinearLayout.class);
    // The field is filled from the `lnConditionInfoTab` id, not from an id matching its own name,
    // so renaming that id in a layout changes what this field holds.
    target.lnDescriptionTab = Utils.findOptionalViewAsType(source, R.id.lnConditionInfoTab, "field 'lnDescriptionTab'", LinearLayout.class);
    target.contentDetail = Utils.findOptionalViewAsType(source, R.id.content_detail, "field 'contentDetail'", CardView.class);
    // Required, and clicks on it go to `onSetDetail` with the header view as argument.
    view = Utils.findRequiredView(source, R.id.tv_description_header, "field 'tvDescriptionHeader' and method 'onSetDetail'");
    target.tvDescriptionHeader = Utils.castView(view, R.id.tv_description_header, "field 'tvDescriptionHeader'", TextView.class);
    tvDescriptionHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSetDetail(clickedView);
      }
    });
    target.textViewDetails = Utils.findOptionalViewAsType(source, R.id.textViewDetails, "field 'textViewDetails'", TextView.class);
    // The condition and location headers both route to `onClickSelectCOnditionBranch`; the clicked
    // view argument is the only thing in this binding that tells the two calls apart.
    view = Utils.findRequiredView(source, R.id.tv_condition_header, "field 'tvConditionHeader' and method 'onClickSelectCOnditionBranch'");
    target.tvConditionHeader = Utils.castView(view, R.id.tv_condition_header, "field 'tvConditionHeader'", TextView.class);
    tvConditionHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSelectCOnditionBranch(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_header, "field 'tvLocationHeader' and method 'onClickSelectCOnditionBranch'");
    target.tvLocationHeader = Utils.castView(view, R.id.tv_location_header, "field 'tvLocationHeader'", TextView.class);
    tvLocationHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSelectCOnditionBranch(clickedView);
      }
    });
    // Both text views are required, so every layout bound here must contain them even if the
    // optional detail sections are absent.
    target.textViewCondition = Utils.findRequiredViewAsType(source, R.id.textViewCondition, "field 'textViewCondition'", TextView.class);
    target.textViewLocation = Utils.findRequiredViewAsType(source, R.id.textViewLocation, "field 'textViewLocation'", TextView.class);
    target.contentSeemoreDetail = Utils.findOptionalViewAsType(source, R.id.content_seemore_detail, "field 'contentSeemoreDetail'", LinearLayout.class);
    target.imageViewArrowDetail = Utils.findOptionalViewAsType(source, R.id.image_view_arrow_detail, "field 'imageViewArrowDetail'", ImageView.class);
    target.textViewDetailShopAddress = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopAddress, "field 'textViewDetailShopAddress'", TextView.class);
    target.textViewDetailShopWebsite = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopWebsite, "field 'textViewDetailShopWebsite'", TextView.class);
    target.textViewDetailShopDelivered = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopDelivered, "field 'textViewDetailShopDelivered'", TextView.class);
    target.textViewDetailShopTel = Utils.findOptionalViewAsType(source, R.id.textViewDetailShopTel, "field 'textViewDetailShopTel'", TextView.class);
    target.textViewTimeLeft = Utils.findOptionalViewAsType(source, R.id.text_view_time_left, "field 'textViewTimeLeft'", TextView.class);
    target.tvRelatedHeader = Utils.findRequiredViewAsType(source, R.id.tv_related_header, "field 'tvRelatedHeader'", TextView.class);
    // The related-items pager, its header and its container are all required lookups.
    target.relatedViewPager = Utils.findRequiredViewAsType(source, R.id.related_view_pager, "field 'relatedViewPager'", RecyclerViewPager.class);
    target.containRelated = Utils.findRequiredViewAsType(source, R.id.containRelated, "field 'containRelated'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.content_redeem, "field 'contentRedeem' and method 'onClickRedeem'");
    target.contentRedeem = Utils.castView(view, R.id.content_redeem, "field 'contentRedeem'", LinearLayout.class);
    contentRedeemView = view;
    // `onClickRedeem` takes no argument, so the clicked view is discarded and any tap on the
    // redeem container triggers the same action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickRedeem();
      }
    });
    target.btnRedeem = Utils.findRequiredViewAsType(source, R.id.btn_redeem, "field 'btnRedeem'", AutofitTextView.class);
    target.btnRedeemDetail = Utils.findRequiredViewAsType(source, R.id.btn_redeem_detail, "field 'btnRedeemDetail'", TextView.class);
    target.contentMedia = Utils.findOptionalViewAsType(source, R.id.content_media, "field 'contentMedia'", RelativeLayout.class);
    target.videoLayout = Utils.findOptionalViewAsType(source, R.id.videoLayout, "field 'videoLayout'", ViewGroup.class);
    target.imgCover = Utils.findOptionalViewAsType(source, R.id.imgCover, "field 'imgCover'", ImageView.class);
    target.imgPlay = Utils.findOptionalViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageView.class);
    target.textViewDiscount = Utils.findOptionalViewAsType(source, R.id.text_view_discount, "field 'textViewDiscount'", TextView.class);
    target.textViewBaht = Utils.findOptionalViewAsType(source, R.id.text_view_baht, "field 'textViewBaht'", TextView.class);
    target.mainDlPb1 = Utils.findOptionalViewAsType(source, R.id.main_dl_pb1, "field 'mainDlPb1'", ProgressBar.class);
    target.tvPercentLoader = Utils.findOptionalViewAsType(source, R.id.tvPercentLoader, "field 'tvPercentLoader'", TextView.class);
    target.indicatorViewPager = Utils.findOptionalViewAsType(source, R.id.indicator_view_pager, "field 'indicatorViewPager'", CircleIndicator.class);
    target.contentPointLikeSystem = Utils.findOptionalViewAsType(source, R.id.content_point_like_system, "field 'contentPointLikeSystem'", LinearLayout.class);
    // Typed as the program's `VideoEnabledWebView`, unlike `webViewDetail`, which is a plain
    // `WebView`; an id bound to the other class would fail the type check.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", VideoEnabledWebView.class);
    target.imgDropdownDetail = Utils.findOptionalViewAsType(source, R.id.img_dropdown_detail, "field 'imgDropdownDetail'", ImageView.class);
    target.imgDropdownCondition = Utils.findOptionalViewAsType(source, R.id.img_dropdown_condition, "field 'imgDropdownCondition'", ImageView.class);
    target.webViewDetail = Utils.findOptionalViewAsType(source, R.id.web_view_detail, "field 'webViewDetail'", WebView.class);
    target.imagePreview = Utils.findOptionalViewAsType(source, R.id.image_preview, "field 'imagePreview'", ImageView.class);
    target.containerCondition = Utils.findOptionalViewAsType(source, R.id.container_condition, "field 'containerCondition'", LinearLayout.class);
    // Bound only for its listener: the target has no field for the share button, so the tap
    // reaches `onClickSocial` and the view is reachable afterwards only through `btnShareView`.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onClickSocial'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSocial(clickedView);
      }
    });
    // Same pattern as the share button: listener only, no target field, reference kept solely for
    // `unbind`.
    view = Utils.findRequiredView(source, R.id.lnCommentContain, "method 'onClickSocial'");
    lnCommentContainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSocial(clickedView);
      }
    });
  }

  /**
   * Copies the target to a local and nulls the field first, so any later `unbind` call sees null
   * and throws `IllegalStateException` instead of clearing twice.
   */
  @Override
  public void unbind() {
    MarketDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor assigned, optional ones included (setting an
    // already-null field is harmless), so the target no longer keeps the view tree reachable.
    target.btnLike = null;
    target.tvLike = null;
    target.tvComment = null;
    target.lnLikeContain = null;
    target.lnSocialContain = null;
    target.viewPager = null;
    target.textViewAgency = null;
    target.textViewTitle = null;
    target.textViewPoint = null;
    target.textViewFullPrice = null;
    target.textViewPrice = null;
    target.containPrice = null;
    target.spnColor = null;
    target.spnSize = null;
    target.edtQuantity = null;
    target.imageViewPlus = null;
    target.imageViewMinus = null;
    target.contentInput = null;
    target.lnDescriptionTab = null;
    target.contentDetail = null;
    target.tvDescriptionHeader = null;
    target.textViewDetails = null;
    target.tvConditionHeader = null;
    target.tvLocationHeader = null;
    target.textViewCondition = null;
    target.textViewLocation = null;
    target.contentSeemoreDetail = null;
    target.imageViewArrowDetail = null;
    target.textViewDetailShopAddress = null;
    target.textViewDetailShopWebsite = null;
    target.textViewDetailShopDelivered = null;
    target.textViewDetailShopTel = null;
    target.textViewTimeLeft = null;
    target.tvRelatedHeader = null;
    target.relatedViewPager = null;
    target.containRelated = null;
    target.scrollView = null;
    target.contentRedeem = null;
    target.btnRedeem = null;
    target.btnRedeemDetail = null;
    target.contentMedia = null;
    target.videoLayout = null;
    target.imgCover = null;
    target.imgPlay = null;
    target.textViewDiscount = null;
    target.textViewBaht = null;
    target.mainDlPb1 = null;
    target.tvPercentLoader = null;
    target.indicatorViewPager = null;
    target.contentPointLikeSystem = null;
    target.webView = null;
    target.imgDropdownDetail = null;
    target.imgDropdownCondition = null;
    target.webViewDetail = null;
    target.imagePreview = null;
    target.containerCondition = null;

    // Each anonymous listener captured the constructor's `target` parameter, so detaching them is
    // what stops these views from keeping the target alive or calling its handlers after
    // unbinding. The calls are unconditional because all seven views came from required lookups
    // and are non-null once construction has finished.
    lnLikeContainView.setOnClickListener(null);
    lnLikeContainView = null;
    tvDescriptionHeaderView.setOnClickListener(null);
    tvDescriptionHeaderView = null;
    tvConditionHeaderView.setOnClickListener(null);
    tvConditionHeaderView = null;
    tvLocationHeaderView.setOnClickListener(null);
    tvLocationHeaderView = null;
    contentRedeemView.setOnClickListener(null);
    contentRedeemView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    // Last of the seven pairs; each field is nulled right after its listener is removed, so the
    // binding itself holds no views once `unbind` returns.
    lnCommentContainView.setOnClickListener(null);
    lnCommentContainView = null;
  }
}
