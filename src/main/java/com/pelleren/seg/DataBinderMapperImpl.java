/*
 * Maps each of the app's layout resources to the binding class that wraps it. A static
 * SparseIntArray turns an R.layout id into a dense local index from 1 to 132. getDataBinder
 * switches on that index, checks the root view's tag against the tag string expected for that
 * layout, and constructs the matching binding. It throws when a known layout has a wrong or
 * missing tag, and returns null for ids it does not know. getLayoutId runs the reverse path, from
 * tag string to resource id, through a map built on first use. convertBrIdToString names three
 * binding-variable ids, and collectDependencies returns the mappers of three other modules. All
 * tables are filled in static initializers and only read afterwards.
 */
package com.pelleren.seg;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelleren.seg.databinding.ActivityAboutusBindingImpl;
import com.pelleren.seg.databinding.ActivityAboutusItemBindingImpl;
import com.pelleren.seg.databinding.ActivityBadgeBindingImpl;
import com.pelleren.seg.databinding.ActivityCardListBindingImpl;
import com.pelleren.seg.databinding.ActivityDashboardBindingImpl;
import com.pelleren.seg.databinding.ActivityDashboardSubBindingImpl;
import com.pelleren.seg.databinding.ActivityDeepLinkBindingImpl;
import com.pelleren.seg.databinding.ActivityHistoryBindingImpl;
import com.pelleren.seg.databinding.ActivityIntroBindingImpl;
import com.pelleren.seg.databinding.ActivityLoginBindingImpl;
import com.pelleren.seg.databinding.ActivityMainBindingImpl;
import com.pelleren.seg.databinding.ActivityMarketDetailBindingImpl;
import com.pelleren.seg.databinding.ActivityMarketListBindingImpl;
import com.pelleren.seg.databinding.ActivityMarketListSearchBindingImpl;
import com.pelleren.seg.databinding.ActivityMarketListTextItemBindingImpl;
import com.pelleren.seg.databinding.ActivityNotificationBindingImpl;
import com.pelleren.seg.databinding.ActivityPhotoViewBindingImpl;
import com.pelleren.seg.databinding.ActivityPhotoViewItemBindingImpl;
import com.pelleren.seg.databinding.ActivityPortalBindingImpl;
import com.pelleren.seg.databinding.ActivityProfileBindingImpl;
import com.pelleren.seg.databinding.ActivityRegisterBindingImpl;
import com.pelleren.seg.databinding.ActivityRegisterInterestItemBindingImpl;
import com.pelleren.seg.databinding.ActivityReplyBindingImpl;
import com.pelleren.seg.databinding.ActivityRequestHelpBindingImpl;
import com.pelleren.seg.databinding.ActivityScanBarcodeBindingImpl;
import com.pelleren.seg.databinding.ActivityScanBarcodeTopupBindingImpl;
import com.pelleren.seg.databinding.ActivityScancodeV1BindingImpl;
import com.pelleren.seg.databinding.ActivitySplashBindingImpl;
import com.pelleren.seg.databinding.ActivityStampBindingImpl;
import com.pelleren.seg.databinding.ActivityStampListBindingImpl;
import com.pelleren.seg.databinding.ActivityStampLocationBindingImpl;
import com.pelleren.seg.databinding.ActivityStampRewardsInfoItemBindingImpl;
import com.pelleren.seg.databinding.ActivityStampRewardsItemBindingImpl;
import com.pelleren.seg.databinding.ActivityTopupRowCardBindingImpl;
import com.pelleren.seg.databinding.ActivityVideoViewBindingImpl;
import com.pelleren.seg.databinding.ActivityWebViewBindingImpl;
import com.pelleren.seg.databinding.ActivityWebViewTermConditionBindingImpl;
import com.pelleren.seg.databinding.CustomBottomSheetCategoryBindingImpl;
import com.pelleren.seg.databinding.CustomContentResultBindingImpl;
import com.pelleren.seg.databinding.CustomDialogAddressBindingImpl;
import com.pelleren.seg.databinding.CustomDialogAlertBindingImpl;
import com.pelleren.seg.databinding.CustomDialogAlertPaymentBindingImpl;
import com.pelleren.seg.databinding.CustomDialogBadgeCampaignBindingImpl;
import com.pelleren.seg.databinding.CustomDialogBadgeUnlockBindingImpl;
import com.pelleren.seg.databinding.CustomDialogBlinkBindingImpl;
import com.pelleren.seg.databinding.CustomDialogCashCardBindingImpl;
import com.pelleren.seg.databinding.CustomDialogChangeMobileNumberBindingImpl;
import com.pelleren.seg.databinding.CustomDialogCheckInBindingImpl;
import com.pelleren.seg.databinding.CustomDialogCheckInCompleteBindingImpl;
import com.pelleren.seg.databinding.CustomDialogCodeCardBindingImpl;
import com.pelleren.seg.databinding.CustomDialogConditionBindingImpl;
import com.pelleren.seg.databinding.CustomDialogDeliveryOrDrawBindingImpl;
import com.pelleren.seg.databinding.CustomDialogForgotPasswordBindingImpl;
import com.pelleren.seg.databinding.CustomDialogMobileBindingImpl;
import com.pelleren.seg.databinding.CustomDialogNewTermsAndConditionBindingImpl;
import com.pelleren.seg.databinding.CustomDialogOtpBindingImpl;
import com.pelleren.seg.databinding.CustomDialogSearchBindingImpl;
import com.pelleren.seg.databinding.CustomDialogShippingAddressBindingImpl;
import com.pelleren.seg.databinding.CustomDialogShowCodeBindingImpl;
import com.pelleren.seg.databinding.CustomDialogShowCodeStampBindingImpl;
import com.pelleren.seg.databinding.CustomDialogStampPhoneOtpBindingImpl;
import com.pelleren.seg.databinding.CustomDialogTermAndConditionBindingImpl;
import com.pelleren.seg.databinding.CustomDialogTopupBindingImpl;
import com.pelleren.seg.databinding.CustomDialogTopupItemBindingImpl;
import com.pelleren.seg.databinding.CustomDialogWinnerBindingImpl;
import com.pelleren.seg.databinding.CustomNavigationMainItemBindingImpl;
import com.pelleren.seg.databinding.CustomNavigationMarketItemBindingImpl;
import com.pelleren.seg.databinding.CustomPopupwindowCategoryBindingImpl;
import com.pelleren.seg.databinding.DialogImageBindingImpl;
import com.pelleren.seg.databinding.DrawerMenuBindingImpl;
import com.pelleren.seg.databinding.FragmentBadgeBindingImpl;
import com.pelleren.seg.databinding.FragmentBadgeItemBindingImpl;
import com.pelleren.seg.databinding.FragmentCardListBackgroundItemBindingImpl;
import com.pelleren.seg.databinding.FragmentCardListBindingImpl;
import com.pelleren.seg.databinding.FragmentCardListItemBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardCategoryListBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardCategoryListItemBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardHeaderItemBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardHeaderListBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardItemBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardItemCardBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardItemSmallBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardRotateBindingImpl;
import com.pelleren.seg.databinding.FragmentDashboardRotateItemBindingImpl;
import com.pelleren.seg.databinding.FragmentEwalletHistoryRowBindingImpl;
import com.pelleren.seg.databinding.FragmentHistoryBindingImpl;
import com.pelleren.seg.databinding.FragmentHistoryPurchaseBindingImpl;
import com.pelleren.seg.databinding.FragmentHistoryPurchaseItemBindingImpl;
import com.pelleren.seg.databinding.FragmentIntroBindingImpl;
import com.pelleren.seg.databinding.FragmentMainLoginBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailActivityBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailAdsBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailImageBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailNewsBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailProductBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketDetailRelatedItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListActivityItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListItemBzbsBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListItemBzbsSizeSmallBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListItemSizeSmallBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListNewsItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListProductItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListRewardsItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListSearchHistoryItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListSearchItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListSeeMoreItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketListWinnerItemBindingImpl;
import com.pelleren.seg.databinding.FragmentMarketMenuItemBindingImpl;
import com.pelleren.seg.databinding.FragmentNotificationBindingImpl;
import com.pelleren.seg.databinding.FragmentNotificationItemBindingImpl;
import com.pelleren.seg.databinding.FragmentPortalBindingImpl;
import com.pelleren.seg.databinding.FragmentPortalBindingXxhdpiImpl;
import com.pelleren.seg.databinding.FragmentPortalBindingXxxhdpiImpl;
import com.pelleren.seg.databinding.FragmentPrivilegeBindingImpl;
import com.pelleren.seg.databinding.FragmentProfileBindingImpl;
import com.pelleren.seg.databinding.FragmentReplyBindingImpl;
import com.pelleren.seg.databinding.FragmentReplyRowBindingImpl;
import com.pelleren.seg.databinding.FragmentRequestHelpBindingImpl;
import com.pelleren.seg.databinding.FragmentRequestHelpRowBindingImpl;
import com.pelleren.seg.databinding.FragmentReviewRowBindingImpl;
import com.pelleren.seg.databinding.FragmentStampListBindingImpl;
import com.pelleren.seg.databinding.FragmentStampListRowBindingImpl;
import com.pelleren.seg.databinding.FragmentWebViewBindingImpl;
import com.pelleren.seg.databinding.FragmentWebViewTermConditionBindingImpl;
import com.pelleren.seg.databinding.IncActivityStampContentBindingImpl;
import com.pelleren.seg.databinding.IncBackcardCodeBindingImpl;
import com.pelleren.seg.databinding.IncChatBindingImpl;
import com.pelleren.seg.databinding.IncMarketDetailColorSizeBindingImpl;
import com.pelleren.seg.databinding.ToolbarDetailBindingImpl;
import com.pelleren.seg.databinding.ToolbarMainBindingImpl;
import com.pelleren.seg.databinding.ViewNotificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override answers only for this module's layouts and returns a neutral value (null, 0, or
 * null for names) for anything else. The only exceptions thrown come from a known layout whose
 * root view has a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indices start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and both
   * getDataBinder overloads read 0 as "not one of this module's layouts" through their > 0 checks.
   * A constant set to 0 would make its layout return null instead of a binding.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * Indices are consecutive and follow the alphabetical order of the layout names. The switch only
   * needs each one to be distinct and positive, so the order itself carries no meaning.
   */
  private static final int LAYOUT_ACTIVITYABOUTUSITEM = 2;

  private static final int LAYOUT_ACTIVITYBADGE = 3;

  private static final int LAYOUT_ACTIVITYCARDLIST = 4;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 5;

  private static final int LAYOUT_ACTIVITYDASHBOARDSUB = 6;

  private static final int LAYOUT_ACTIVITYDEEPLINK = 7;

  private static final int LAYOUT_ACTIVITYHISTORY = 8;

  private static final int LAYOUT_ACTIVITYINTRO = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  /**
   * activity_main gets 11. Like every index here, it has no link to the numeric value of
   * R.layout.activity_main; only the lookup table joins the two.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMARKETDETAIL = 12;

  private static final int LAYOUT_ACTIVITYMARKETLIST = 13;

  private static final int LAYOUT_ACTIVITYMARKETLISTSEARCH = 14;

  private static final int LAYOUT_ACTIVITYMARKETLISTTEXTITEM = 15;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 16;

  private static final int LAYOUT_ACTIVITYPHOTOVIEW = 17;

  private static final int LAYOUT_ACTIVITYPHOTOVIEWITEM = 18;

  /**
   * activity_portal has a single index and a single tag. Unlike fragment_portal (114), it has no
   * density-qualified variants in this mapper.
   */
  private static final int LAYOUT_ACTIVITYPORTAL = 19;

  private static final int LAYOUT_ACTIVITYPROFILE = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYREGISTERINTERESTITEM = 22;

  private static final int LAYOUT_ACTIVITYREPLY = 23;

  private static final int LAYOUT_ACTIVITYREQUESTHELP = 24;

  private static final int LAYOUT_ACTIVITYSCANBARCODE = 25;

  private static final int LAYOUT_ACTIVITYSCANBARCODETOPUP = 26;

  private static final int LAYOUT_ACTIVITYSCANCODEV1 = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYSTAMP = 29;

  private static final int LAYOUT_ACTIVITYSTAMPLIST = 30;

  private static final int LAYOUT_ACTIVITYSTAMPLOCATION = 31;

  private static final int LAYOUT_ACTIVITYSTAMPREWARDSINFOITEM = 32;

  private static final int LAYOUT_ACTIVITYSTAMPREWARDSITEM = 33;

  private static final int LAYOUT_ACTIVITYTOPUPROWCARD = 34;

  private static final int LAYOUT_ACTIVITYVIDEOVIEW = 35;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 36;

  private static final int LAYOUT_ACTIVITYWEBVIEWTERMCONDITION = 37;

  /**
   * Indices 38 to 68 cover the custom_ layouts, which are mostly dialogs. Their names often share
   * prefixes, such as custom_dialog_alert and custom_dialog_alert_payment, so the exact tag match
   * in the switch is what keeps them apart.
   */
  private static final int LAYOUT_CUSTOMBOTTOMSHEETCATEGORY = 38;

  private static final int LAYOUT_CUSTOMCONTENTRESULT = 39;

  private static final int LAYOUT_CUSTOMDIALOGADDRESS = 40;

  private static final int LAYOUT_CUSTOMDIALOGALERT = 41;

  private static final int LAYOUT_CUSTOMDIALOGALERTPAYMENT = 42;

  private static final int LAYOUT_CUSTOMDIALOGBADGECAMPAIGN = 43;

  private static final int LAYOUT_CUSTOMDIALOGBADGEUNLOCK = 44;

  private static final int LAYOUT_CUSTOMDIALOGBLINK = 45;

  private static final int LAYOUT_CUSTOMDIALOGCASHCARD = 46;

  private static final int LAYOUT_CUSTOMDIALOGCHANGEMOBILENUMBER = 47;

  private static final int LAYOUT_CUSTOMDIALOGCHECKIN = 48;

  private static final int LAYOUT_CUSTOMDIALOGCHECKINCOMPLETE = 49;

  private static final int LAYOUT_CUSTOMDIALOGCODECARD = 50;

  private static final int LAYOUT_CUSTOMDIALOGCONDITION = 51;

  private static final int LAYOUT_CUSTOMDIALOGDELIVERYORDRAW = 52;

  private static final int LAYOUT_CUSTOMDIALOGFORGOTPASSWORD = 53;

  private static final int LAYOUT_CUSTOMDIALOGMOBILE = 54;

  private static final int LAYOUT_CUSTOMDIALOGNEWTERMSANDCONDITION = 55;

  private static final int LAYOUT_CUSTOMDIALOGOTP = 56;

  private static final int LAYOUT_CUSTOMDIALOGSEARCH = 57;

  private static final int LAYOUT_CUSTOMDIALOGSHIPPINGADDRESS = 58;

  private static final int LAYOUT_CUSTOMDIALOGSHOWCODE = 59;

  private static final int LAYOUT_CUSTOMDIALOGSHOWCODESTAMP = 60;

  private static final int LAYOUT_CUSTOMDIALOGSTAMPPHONEOTP = 61;

  private static final int LAYOUT_CUSTOMDIALOGTERMANDCONDITION = 62;

  private static final int LAYOUT_CUSTOMDIALOGTOPUP = 63;

  private static final int LAYOUT_CUSTOMDIALOGTOPUPITEM = 64;

  private static final int LAYOUT_CUSTOMDIALOGWINNER = 65;

  private static final int LAYOUT_CUSTOMNAVIGATIONMAINITEM = 66;

  private static final int LAYOUT_CUSTOMNAVIGATIONMARKETITEM = 67;

  private static final int LAYOUT_CUSTOMPOPUPWINDOWCATEGORY = 68;

  private static final int LAYOUT_DIALOGIMAGE = 69;

  private static final int LAYOUT_DRAWERMENU = 70;

  private static final int LAYOUT_FRAGMENTBADGE = 71;

  private static final int LAYOUT_FRAGMENTBADGEITEM = 72;

  private static final int LAYOUT_FRAGMENTCARDLIST = 73;

  private static final int LAYOUT_FRAGMENTCARDLISTBACKGROUNDITEM = 74;

  private static final int LAYOUT_FRAGMENTCARDLISTITEM = 75;

  private static final int LAYOUT_FRAGMENTDASHBOARDCATEGORYLIST = 76;

  private static final int LAYOUT_FRAGMENTDASHBOARDCATEGORYLISTITEM = 77;

  private static final int LAYOUT_FRAGMENTDASHBOARDHEADERITEM = 78;

  private static final int LAYOUT_FRAGMENTDASHBOARDHEADERLIST = 79;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEM = 80;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMCARD = 81;

  private static final int LAYOUT_FRAGMENTDASHBOARDITEMSMALL = 82;

  private static final int LAYOUT_FRAGMENTDASHBOARDROTATE = 83;

  private static final int LAYOUT_FRAGMENTDASHBOARDROTATEITEM = 84;

  private static final int LAYOUT_FRAGMENTEWALLETHISTORYROW = 85;

  private static final int LAYOUT_FRAGMENTHISTORY = 86;

  private static final int LAYOUT_FRAGMENTHISTORYPURCHASE = 87;

  private static final int LAYOUT_FRAGMENTHISTORYPURCHASEITEM = 88;

  private static final int LAYOUT_FRAGMENTINTRO = 89;

  private static final int LAYOUT_FRAGMENTMAINLOGIN = 90;

  private static final int LAYOUT_FRAGMENTMARKETDETAIL = 91;

  private static final int LAYOUT_FRAGMENTMARKETDETAILACTIVITY = 92;

  private static final int LAYOUT_FRAGMENTMARKETDETAILADS = 93;

  private static final int LAYOUT_FRAGMENTMARKETDETAILIMAGE = 94;

  private static final int LAYOUT_FRAGMENTMARKETDETAILNEWS = 95;

  private static final int LAYOUT_FRAGMENTMARKETDETAILPRODUCT = 96;

  private static final int LAYOUT_FRAGMENTMARKETDETAILRELATEDITEM = 97;

  private static final int LAYOUT_FRAGMENTMARKETLIST = 98;

  private static final int LAYOUT_FRAGMENTMARKETLISTACTIVITYITEM = 99;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEM = 100;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEMBZBS = 101;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEMBZBSSIZESMALL = 102;

  private static final int LAYOUT_FRAGMENTMARKETLISTITEMSIZESMALL = 103;

  private static final int LAYOUT_FRAGMENTMARKETLISTNEWSITEM = 104;

  private static final int LAYOUT_FRAGMENTMARKETLISTPRODUCTITEM = 105;

  private static final int LAYOUT_FRAGMENTMARKETLISTREWARDSITEM = 106;

  private static final int LAYOUT_FRAGMENTMARKETLISTSEARCHHISTORYITEM = 107;

  private static final int LAYOUT_FRAGMENTMARKETLISTSEARCHITEM = 108;

  private static final int LAYOUT_FRAGMENTMARKETLISTSEEMOREITEM = 109;

  private static final int LAYOUT_FRAGMENTMARKETLISTWINNERITEM = 110;

  private static final int LAYOUT_FRAGMENTMARKETMENUITEM = 111;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 112;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONITEM = 113;

  /**
   * One index covers all three fragment_portal tag variants. The choice of binding class is made
   * later, inside case 114, from the tag string rather than from the resource id.
   */
  private static final int LAYOUT_FRAGMENTPORTAL = 114;

  private static final int LAYOUT_FRAGMENTPRIVILEGE = 115;

  private static final int LAYOUT_FRAGMENTPROFILE = 116;

  private static final int LAYOUT_FRAGMENTREPLY = 117;

  private static final int LAYOUT_FRAGMENTREPLYROW = 118;

  private static final int LAYOUT_FRAGMENTREQUESTHELP = 119;

  private static final int LAYOUT_FRAGMENTREQUESTHELPROW = 120;

  private static final int LAYOUT_FRAGMENTREVIEWROW = 121;

  private static final int LAYOUT_FRAGMENTSTAMPLIST = 122;

  private static final int LAYOUT_FRAGMENTSTAMPLISTROW = 123;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 124;

  private static final int LAYOUT_FRAGMENTWEBVIEWTERMCONDITION = 125;

  private static final int LAYOUT_INCACTIVITYSTAMPCONTENT = 126;

  private static final int LAYOUT_INCBACKCARDCODE = 127;

  /**
   * inc_chat (128) and inc_market_detail_color_size (129) are the only layouts whose bindings take
   * a View array. They are the only indices the array overload of getDataBinder handles, and the
   * single-view overload wraps its view in a one-element array for them.
   */
  private static final int LAYOUT_INCCHAT = 128;

  private static final int LAYOUT_INCMARKETDETAILCOLORSIZE = 129;

  private static final int LAYOUT_TOOLBARDETAIL = 130;

  private static final int LAYOUT_TOOLBARMAIN = 131;

  /**
   * 132 is the highest index and equals the number of layouts, which is also the initial capacity
   * of the table below. A new layout needs a new constant 133, a put in the static block, a case
   * in the single-view switch, and a key in InnerLayoutIdLookup, or one of the lookups will miss
   * it.
   */
  private static final int LAYOUT_VIEWNOTIFICATION = 132;

  /**
   * Keyed by R.layout resource ids and valued by the local constants above, which are what the
   * switch uses as case labels. The capacity of 132 matches the 132 puts in the static block, so
   * filling the table needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(132);

  static {
    // Runs once, when the class is initialized, so the table is complete before either
    // getDataBinder overload can run. For example, the resource id of activity_aboutus maps to 1,
    // so a lookup with that id yields LAYOUT_ACTIVITYABOUTUS and reaches the first case of the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_aboutus_item, LAYOUT_ACTIVITYABOUTUSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_badge, LAYOUT_ACTIVITYBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_card_list, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_dashboard_sub, LAYOUT_ACTIVITYDASHBOARDSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_deep_link, LAYOUT_ACTIVITYDEEPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_market_detail, LAYOUT_ACTIVITYMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_market_list, LAYOUT_ACTIVITYMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_market_list_search, LAYOUT_ACTIVITYMARKETLISTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_market_list_text_item, LAYOUT_ACTIVITYMARKETLISTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_photo_view, LAYOUT_ACTIVITYPHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_photo_view_item, LAYOUT_ACTIVITYPHOTOVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_portal, LAYOUT_ACTIVITYPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_register_interest_item, LAYOUT_ACTIVITYREGISTERINTERESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_reply, LAYOUT_ACTIVITYREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_request_help, LAYOUT_ACTIVITYREQUESTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_scan_barcode, LAYOUT_ACTIVITYSCANBARCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_scan_barcode_topup, LAYOUT_ACTIVITYSCANBARCODETOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_scancode_v1, LAYOUT_ACTIVITYSCANCODEV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_stamp, LAYOUT_ACTIVITYSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_stamp_list, LAYOUT_ACTIVITYSTAMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_stamp_location, LAYOUT_ACTIVITYSTAMPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_stamp_rewards_info_item, LAYOUT_ACTIVITYSTAMPREWARDSINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_stamp_rewards_item, LAYOUT_ACTIVITYSTAMPREWARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_topup_row_card, LAYOUT_ACTIVITYTOPUPROWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_video_view, LAYOUT_ACTIVITYVIDEOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.activity_web_view_term_condition, LAYOUT_ACTIVITYWEBVIEWTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_bottom_sheet_category, LAYOUT_CUSTOMBOTTOMSHEETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_content_result, LAYOUT_CUSTOMCONTENTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_address, LAYOUT_CUSTOMDIALOGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_alert, LAYOUT_CUSTOMDIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_alert_payment, LAYOUT_CUSTOMDIALOGALERTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_badge_campaign, LAYOUT_CUSTOMDIALOGBADGECAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_badge_unlock, LAYOUT_CUSTOMDIALOGBADGEUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_blink, LAYOUT_CUSTOMDIALOGBLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_cash_card, LAYOUT_CUSTOMDIALOGCASHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_change_mobile_number, LAYOUT_CUSTOMDIALOGCHANGEMOBILENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_check_in, LAYOUT_CUSTOMDIALOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_check_in_complete, LAYOUT_CUSTOMDIALOGCHECKINCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_code_card, LAYOUT_CUSTOMDIALOGCODECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_condition, LAYOUT_CUSTOMDIALOGCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_delivery_or_draw, LAYOUT_CUSTOMDIALOGDELIVERYORDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_forgot_password, LAYOUT_CUSTOMDIALOGFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_mobile, LAYOUT_CUSTOMDIALOGMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_new_terms_and_condition, LAYOUT_CUSTOMDIALOGNEWTERMSANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_otp, LAYOUT_CUSTOMDIALOGOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_search, LAYOUT_CUSTOMDIALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_shipping_address, LAYOUT_CUSTOMDIALOGSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_show_code, LAYOUT_CUSTOMDIALOGSHOWCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_show_code_stamp, LAYOUT_CUSTOMDIALOGSHOWCODESTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_stamp_phone_otp, LAYOUT_CUSTOMDIALOGSTAMPPHONEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_term_and_condition, LAYOUT_CUSTOMDIALOGTERMANDCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_topup, LAYOUT_CUSTOMDIALOGTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_topup_item, LAYOUT_CUSTOMDIALOGTOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_dialog_winner, LAYOUT_CUSTOMDIALOGWINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_navigation_main_item, LAYOUT_CUSTOMNAVIGATIONMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_navigation_market_item, LAYOUT_CUSTOMNAVIGATIONMARKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.custom_popupwindow_category, LAYOUT_CUSTOMPOPUPWINDOWCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.dialog_image, LAYOUT_DIALOGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.drawer_menu, LAYOUT_DRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_badge, LAYOUT_FRAGMENTBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_badge_item, LAYOUT_FRAGMENTBADGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_card_list, LAYOUT_FRAGMENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_card_list_background_item, LAYOUT_FRAGMENTCARDLISTBACKGROUNDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_card_list_item, LAYOUT_FRAGMENTCARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_category_list, LAYOUT_FRAGMENTDASHBOARDCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_category_list_item, LAYOUT_FRAGMENTDASHBOARDCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_header_item, LAYOUT_FRAGMENTDASHBOARDHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_header_list, LAYOUT_FRAGMENTDASHBOARDHEADERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_item, LAYOUT_FRAGMENTDASHBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_item_card, LAYOUT_FRAGMENTDASHBOARDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_item_small, LAYOUT_FRAGMENTDASHBOARDITEMSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_rotate, LAYOUT_FRAGMENTDASHBOARDROTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_dashboard_rotate_item, LAYOUT_FRAGMENTDASHBOARDROTATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_ewallet_history_row, LAYOUT_FRAGMENTEWALLETHISTORYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_history_purchase, LAYOUT_FRAGMENTHISTORYPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_history_purchase_item, LAYOUT_FRAGMENTHISTORYPURCHASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_intro, LAYOUT_FRAGMENTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_main_login, LAYOUT_FRAGMENTMAINLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail, LAYOUT_FRAGMENTMARKETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail_activity, LAYOUT_FRAGMENTMARKETDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail_ads, LAYOUT_FRAGMENTMARKETDETAILADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail_image, LAYOUT_FRAGMENTMARKETDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail_news, LAYOUT_FRAGMENTMARKETDETAILNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail_product, LAYOUT_FRAGMENTMARKETDETAILPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_detail_related_item, LAYOUT_FRAGMENTMARKETDETAILRELATEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list, LAYOUT_FRAGMENTMARKETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_activity_item, LAYOUT_FRAGMENTMARKETLISTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_item, LAYOUT_FRAGMENTMARKETLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_item_bzbs, LAYOUT_FRAGMENTMARKETLISTITEMBZBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_item_bzbs_size_small, LAYOUT_FRAGMENTMARKETLISTITEMBZBSSIZESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_item_size_small, LAYOUT_FRAGMENTMARKETLISTITEMSIZESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_news_item, LAYOUT_FRAGMENTMARKETLISTNEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_product_item, LAYOUT_FRAGMENTMARKETLISTPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_rewards_item, LAYOUT_FRAGMENTMARKETLISTREWARDSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_search_history_item, LAYOUT_FRAGMENTMARKETLISTSEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_search_item, LAYOUT_FRAGMENTMARKETLISTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_see_more_item, LAYOUT_FRAGMENTMARKETLISTSEEMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_list_winner_item, LAYOUT_FRAGMENTMARKETLISTWINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_market_menu_item, LAYOUT_FRAGMENTMARKETMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_notification_item, LAYOUT_FRAGMENTNOTIFICATIONITEM);
    // A single put only: the three density variants share the resource id
    // R.layout.fragment_portal, so they share local index 114.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_portal, LAYOUT_FRAGMENTPORTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_privilege, LAYOUT_FRAGMENTPRIVILEGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_reply, LAYOUT_FRAGMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_reply_row, LAYOUT_FRAGMENTREPLYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_request_help, LAYOUT_FRAGMENTREQUESTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_request_help_row, LAYOUT_FRAGMENTREQUESTHELPROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_review_row, LAYOUT_FRAGMENTREVIEWROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_stamp_list, LAYOUT_FRAGMENTSTAMPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_stamp_list_row, LAYOUT_FRAGMENTSTAMPLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.fragment_web_view_term_condition, LAYOUT_FRAGMENTWEBVIEWTERMCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.inc_activity_stamp_content, LAYOUT_INCACTIVITYSTAMPCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.inc_backcard_code, LAYOUT_INCBACKCARDCODE);
    // inc_chat maps to 128, one of the two indices that the View-array overload also recognizes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.inc_chat, LAYOUT_INCCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.inc_market_detail_color_size, LAYOUT_INCMARKETDETAILCOLORSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.toolbar_detail, LAYOUT_TOOLBARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    // Last entry. A layout left out of this block makes getDataBinder return null even if it has a
    // case in the switch, because its lookup yields 0 and the switch is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelleren.seg.R.layout.view_notification, LAYOUT_VIEWNOTIFICATION);
  }

  /**
   * Builds the binding for a single inflated root view. layoutId is turned into a local index, the
   * view's tag must be non-null, and the tag must equal the tag string expected for that layout.
   * view must not be null, since getTag is called on it directly with no guard. component is
   * handed to the binding constructor unchanged and is not inspected here. The result is null only
   * when layoutId is absent from the table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for any id not put in the static block, for example the id of a
    // layout that belongs to another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown ids skip the tag check entirely and fall through to the final return null, so an
    // untagged view of a foreign layout does not throw here.
    if(localizedLayoutId > 0) {
      // Every tag compared below has the form folder/name_0, for example layout/activity_main_0 or
      // layout-xxhdpi/fragment_portal_0. Both the folder and the _0 suffix must match exactly.
      final Object tag = view.getTag();
      // For a known layout, a missing tag raises a plain RuntimeException. A present but wrong tag
      // raises the IllegalArgumentException thrown from its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: each of the 132 indices has a case, and each case either
      // returns or throws. Control never leaves the switch toward the final return for a known id.
      // equals is called on the literal, so a tag that is not a String compares unequal and
      // reaches that case's throw.
      switch(localizedLayoutId) {
        // Index 1. The layout id and the tag must agree. If layoutId is R.layout.activity_aboutus
        // but the view is tagged layout/activity_badge_0, this case is chosen by the id, the
        // comparison fails, and the call throws instead of building an ActivityBadgeBindingImpl.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          // The received tag is appended through string concatenation, so in the trace above the
          // message ends with "Received: layout/activity_badge_0", which shows which layout the
          // view really came from.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        // Index 2. The match is on the whole string, so a view tagged layout/activity_aboutus_0 is
        // rejected here even though that tag is a prefix of the expected one.
        case  LAYOUT_ACTIVITYABOUTUSITEM: {
          if("layout/activity_aboutus_item_0".equals(tag)) {
            return new ActivityAboutusItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aboutus_item is invalid. Received: " + tag);
        }
        // Index 3, the activity-level badge layout. fragment_badge (71) has its own index and tag,
        // and the two tags are never accepted for each other.
        case  LAYOUT_ACTIVITYBADGE: {
          if("layout/activity_badge_0".equals(tag)) {
            return new ActivityBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_badge is invalid. Received: " + tag);
        }
        // Index 4. activity_card_list and fragment_card_list (73) differ only in their prefix, and
        // each case accepts only its own tag.
        case  LAYOUT_ACTIVITYCARDLIST: {
          if("layout/activity_card_list_0".equals(tag)) {
            return new ActivityCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_list is invalid. Received: " + tag);
        }
        // Index 5. A tag without the _0 suffix, such as layout/activity_dashboard, fails the
        // comparison and throws.
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        // Index 6. activity_dashboard_sub shares a prefix with index 5, but only its own full tag
        // passes this check.
        case  LAYOUT_ACTIVITYDASHBOARDSUB: {
          if("layout/activity_dashboard_sub_0".equals(tag)) {
            return new ActivityDashboardSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard_sub is invalid. Received: " + tag);
        }
        // Index 7. The id alone selects this case; the tag check then confirms the view was
        // inflated from activity_deep_link.
        case  LAYOUT_ACTIVITYDEEPLINK: {
          if("layout/activity_deep_link_0".equals(tag)) {
            return new ActivityDeepLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag);
        }
        // Index 8. fragment_history (86) is a separate layout with its own case, so a
        // fragment_history view passed with this id throws.
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        // Index 9. Pairs with fragment_intro at 89, which is checked in its own case with its own
        // tag.
        case  LAYOUT_ACTIVITYINTRO: {
          if("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        // Index 10. fragment_main_login (90) is a different layout and tag, and is not accepted
        // here.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Index 11. This case is reached only when layoutId equals R.layout.activity_main; the
        // local number 11 is never compared with the resource id itself.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Index 12. fragment_market_detail (91) and its sub-layouts (92 to 97) each have their own
        // case and are rejected here.
        case  LAYOUT_ACTIVITYMARKETDETAIL: {
          if("layout/activity_market_detail_0".equals(tag)) {
            return new ActivityMarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_detail is invalid. Received: " + tag);
        }
        // Index 13. The longer names activity_market_list_search (14) and
        // activity_market_list_text_item (15) start with this name but are separate exact matches.
        case  LAYOUT_ACTIVITYMARKETLIST: {
          if("layout/activity_market_list_0".equals(tag)) {
            return new ActivityMarketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_list is invalid. Received: " + tag);
        }
        // Index 14. Only the exact search tag is accepted; the plain activity_market_list tag
        // throws here.
        case  LAYOUT_ACTIVITYMARKETLISTSEARCH: {
          if("layout/activity_market_list_search_0".equals(tag)) {
            return new ActivityMarketListSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_list_search is invalid. Received: " + tag);
        }
        // Index 15. Like every single-root case, the view is passed directly to the binding
        // constructor with no wrapping.
        case  LAYOUT_ACTIVITYMARKETLISTTEXTITEM: {
          if("layout/activity_market_list_text_item_0".equals(tag)) {
            return new ActivityMarketListTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_market_list_text_item is invalid. Received: " + tag);
        }
        // Index 16. Three notification layouts exist, at 16, 112 and 132; each has its own index
        // and tag, and none is accepted in another's case.
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        // Index 17. activity_photo_view_item (18) extends this name, but the tag comparison is
        // exact, so its views throw here.
        case  LAYOUT_ACTIVITYPHOTOVIEW: {
          if("layout/activity_photo_view_0".equals(tag)) {
            return new ActivityPhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view is invalid. Received: " + tag);
        }
        // Index 18. It is reached only with the item layout's id, and only its own tag passes.
        case  LAYOUT_ACTIVITYPHOTOVIEWITEM: {
          if("layout/activity_photo_view_item_0".equals(tag)) {
            return new ActivityPhotoViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_view_item is invalid. Received: " + tag);
        }
        // Index 19. Unlike fragment_portal, this layout has one tag, so a
        // layout-xxhdpi/activity_portal_0 tag would throw here.
        case  LAYOUT_ACTIVITYPORTAL: {
          if("layout/activity_portal_0".equals(tag)) {
            return new ActivityPortalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_portal is invalid. Received: " + tag);
        }
        // Index 20. fragment_profile (116) is separate, so the two profile tags are never accepted
        // for each other.
        case  LAYOUT_ACTIVITYPROFILE: {
          if("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // Index 21. activity_register_interest_item (22) extends this name but is matched only in
        // its own case.
        case  LAYOUT_ACTIVITYREGISTER: {
          if("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        // Index 22. The item tag is the only string that builds this binding; the parent
        // activity_register tag throws.
        case  LAYOUT_ACTIVITYREGISTERINTERESTITEM: {
          if("layout/activity_register_interest_item_0".equals(tag)) {
            return new ActivityRegisterInterestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_interest_item is invalid. Received: " + tag);
        }
        // Index 23. fragment_reply (117) and fragment_reply_row (118) are separate layouts with
        // their own tags.
        case  LAYOUT_ACTIVITYREPLY: {
          if("layout/activity_reply_0".equals(tag)) {
            return new ActivityReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reply is invalid. Received: " + tag);
        }
        // Index 24. fragment_request_help (119) and its row layout (120) are handled elsewhere,
        // each with its own tag.
        case  LAYOUT_ACTIVITYREQUESTHELP: {
          if("layout/activity_request_help_0".equals(tag)) {
            return new ActivityRequestHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_help is invalid. Received: " + tag);
        }
        // Index 25. A view tagged layout/activity_scan_barcode_topup_0 is rejected here, because
        // equals compares the whole string rather than a prefix.
        case  LAYOUT_ACTIVITYSCANBARCODE: {
          if("layout/activity_scan_barcode_0".equals(tag)) {
            return new ActivityScanBarcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_barcode is invalid. Received: " + tag);
        }
        // Index 26. Only the topup variant's tag passes; the plain scan_barcode tag throws in this
        // case.
        case  LAYOUT_ACTIVITYSCANBARCODETOPUP: {
          if("layout/activity_scan_barcode_topup_0".equals(tag)) {
            return new ActivityScanBarcodeTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_barcode_topup is invalid. Received: " + tag);
        }
        // Index 27. The tag keeps the _v1 part of the layout name before the _0 suffix, and both
        // must be present.
        case  LAYOUT_ACTIVITYSCANCODEV1: {
          if("layout/activity_scancode_v1_0".equals(tag)) {
            return new ActivityScancodeV1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scancode_v1 is invalid. Received: " + tag);
        }
        // Index 28. Same tag rule as the rest: one exact string, otherwise
        // IllegalArgumentException.
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Index 29. activity_stamp is the shortest of several stamp names (29 to 33), and only its
        // own tag is accepted here.
        case  LAYOUT_ACTIVITYSTAMP: {
          if("layout/activity_stamp_0".equals(tag)) {
            return new ActivityStampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp is invalid. Received: " + tag);
        }
        // Index 30. fragment_stamp_list (122) is a different layout and its tag throws here.
        case  LAYOUT_ACTIVITYSTAMPLIST: {
          if("layout/activity_stamp_list_0".equals(tag)) {
            return new ActivityStampListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_list is invalid. Received: " + tag);
        }
        // Index 31. This case is reached only through the activity_stamp_location resource id.
        case  LAYOUT_ACTIVITYSTAMPLOCATION: {
          if("layout/activity_stamp_location_0".equals(tag)) {
            return new ActivityStampLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_location is invalid. Received: " + tag);
        }
        // Index 32. The info_item name and the rewards_item name (33) differ only in the middle,
        // and exact comparison keeps them apart.
        case  LAYOUT_ACTIVITYSTAMPREWARDSINFOITEM: {
          if("layout/activity_stamp_rewards_info_item_0".equals(tag)) {
            return new ActivityStampRewardsInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_rewards_info_item is invalid. Received: " + tag);
        }
        // Index 33. A tag from the info item layout (32) fails this check and throws.
        case  LAYOUT_ACTIVITYSTAMPREWARDSITEM: {
          if("layout/activity_stamp_rewards_item_0".equals(tag)) {
            return new ActivityStampRewardsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stamp_rewards_item is invalid. Received: " + tag);
        }
        // Index 34. Single root view; the binding receives the view as it was passed in.
        case  LAYOUT_ACTIVITYTOPUPROWCARD: {
          if("layout/activity_topup_row_card_0".equals(tag)) {
            return new ActivityTopupRowCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topup_row_card is invalid. Received: " + tag);
        }
        // Index 35. Same contract: a non-null tag equal to the expected string, or an exception.
        case  LAYOUT_ACTIVITYVIDEOVIEW: {
          if("layout/activity_video_view_0".equals(tag)) {
            return new ActivityVideoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_view is invalid. Received: " + tag);
        }
        // Index 36. activity_web_view_term_condition (37) and fragment_web_view (124) are separate
        // cases with their own tags.
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Index 37. Only the term_condition tag passes; the shorter activity_web_view tag throws
        // here.
        case  LAYOUT_ACTIVITYWEBVIEWTERMCONDITION: {
          if("layout/activity_web_view_term_condition_0".equals(tag)) {
            return new ActivityWebViewTermConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view_term_condition is invalid. Received: " + tag);
        }
        // Index 38, the first of the custom_ layouts.
        case  LAYOUT_CUSTOMBOTTOMSHEETCATEGORY: {
          if("layout/custom_bottom_sheet_category_0".equals(tag)) {
            return new CustomBottomSheetCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_bottom_sheet_category is invalid. Received: " + tag);
        }
        // Index 39. The id selects this case, and the tag must then confirm the
        // custom_content_result layout.
        case  LAYOUT_CUSTOMCONTENTRESULT: {
          if("layout/custom_content_result_0".equals(tag)) {
            return new CustomContentResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_content_result is invalid. Received: " + tag);
        }
        // Index 40. custom_dialog_shipping_address (58) also ends in "address" but has its own
        // index and tag.
        case  LAYOUT_CUSTOMDIALOGADDRESS: {
          if("layout/custom_dialog_address_0".equals(tag)) {
            return new CustomDialogAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_address is invalid. Received: " + tag);
        }
        // Index 41. A view tagged layout/custom_dialog_alert_payment_0 is rejected, since the
        // longer tag is not equal to this one.
        case  LAYOUT_CUSTOMDIALOGALERT: {
          if("layout/custom_dialog_alert_0".equals(tag)) {
            return new CustomDialogAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_alert is invalid. Received: " + tag);
        }
        // Index 42. Only the payment variant's exact tag builds this binding.
        case  LAYOUT_CUSTOMDIALOGALERTPAYMENT: {
          if("layout/custom_dialog_alert_payment_0".equals(tag)) {
            return new CustomDialogAlertPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_alert_payment is invalid. Received: " + tag);
        }
        // Index 43. custom_dialog_badge_unlock (44) shares the prefix but is a separate exact
        // match.
        case  LAYOUT_CUSTOMDIALOGBADGECAMPAIGN: {
          if("layout/custom_dialog_badge_campaign_0".equals(tag)) {
            return new CustomDialogBadgeCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_badge_campaign is invalid. Received: " + tag);
        }
        // Index 44. The badge_campaign tag throws here.
        case  LAYOUT_CUSTOMDIALOGBADGEUNLOCK: {
          if("layout/custom_dialog_badge_unlock_0".equals(tag)) {
            return new CustomDialogBadgeUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_badge_unlock is invalid. Received: " + tag);
        }
        // Index 45. Like every case in this overload, either the binding is returned or an
        // exception is thrown; there is no null result.
        case  LAYOUT_CUSTOMDIALOGBLINK: {
          if("layout/custom_dialog_blink_0".equals(tag)) {
            return new CustomDialogBlinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_blink is invalid. Received: " + tag);
        }
        // Index 46. It is reached only through the resource id of custom_dialog_cash_card.
        case  LAYOUT_CUSTOMDIALOGCASHCARD: {
          if("layout/custom_dialog_cash_card_0".equals(tag)) {
            return new CustomDialogCashCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_cash_card is invalid. Received: " + tag);
        }
        // Index 47. custom_dialog_mobile (54) is a different layout; its tag is rejected here.
        case  LAYOUT_CUSTOMDIALOGCHANGEMOBILENUMBER: {
          if("layout/custom_dialog_change_mobile_number_0".equals(tag)) {
            return new CustomDialogChangeMobileNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_change_mobile_number is invalid. Received: " + tag);
        }
        // Index 48. A view tagged layout/custom_dialog_check_in_complete_0 fails here, because the
        // comparison needs the whole string.
        case  LAYOUT_CUSTOMDIALOGCHECKIN: {
          if("layout/custom_dialog_check_in_0".equals(tag)) {
            return new CustomDialogCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_check_in is invalid. Received: " + tag);
        }
        // Index 49. Only the complete variant's tag is accepted.
        case  LAYOUT_CUSTOMDIALOGCHECKINCOMPLETE: {
          if("layout/custom_dialog_check_in_complete_0".equals(tag)) {
            return new CustomDialogCheckInCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_check_in_complete is invalid. Received: " + tag);
        }
        // Index 50. Single root view passed directly.
        case  LAYOUT_CUSTOMDIALOGCODECARD: {
          if("layout/custom_dialog_code_card_0".equals(tag)) {
            return new CustomDialogCodeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_code_card is invalid. Received: " + tag);
        }
        // Index 51. custom_dialog_term_and_condition (62) and
        // custom_dialog_new_terms_and_condition (55) are separate layouts with different tags.
        case  LAYOUT_CUSTOMDIALOGCONDITION: {
          if("layout/custom_dialog_condition_0".equals(tag)) {
            return new CustomDialogConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_condition is invalid. Received: " + tag);
        }
        // Index 52. The exact tag string must match, including the "or" in the middle of the name.
        case  LAYOUT_CUSTOMDIALOGDELIVERYORDRAW: {
          if("layout/custom_dialog_delivery_or_draw_0".equals(tag)) {
            return new CustomDialogDeliveryOrDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_delivery_or_draw is invalid. Received: " + tag);
        }
        // Index 53. Same missing-tag and wrong-tag behavior as every other case.
        case  LAYOUT_CUSTOMDIALOGFORGOTPASSWORD: {
          if("layout/custom_dialog_forgot_password_0".equals(tag)) {
            return new CustomDialogForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_forgot_password is invalid. Received: " + tag);
        }
        // Index 54. custom_dialog_change_mobile_number (47) is separate and its tag throws here.
        case  LAYOUT_CUSTOMDIALOGMOBILE: {
          if("layout/custom_dialog_mobile_0".equals(tag)) {
            return new CustomDialogMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_mobile is invalid. Received: " + tag);
        }
        // Index 55. "terms" is plural here and "term" is singular at 62, so the two tags differ
        // and each is accepted only in its own case.
        case  LAYOUT_CUSTOMDIALOGNEWTERMSANDCONDITION: {
          if("layout/custom_dialog_new_terms_and_condition_0".equals(tag)) {
            return new CustomDialogNewTermsAndConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_new_terms_and_condition is invalid. Received: " + tag);
        }
        // Index 56. custom_dialog_stamp_phone_otp (61) also ends in otp but is a separate exact
        // match.
        case  LAYOUT_CUSTOMDIALOGOTP: {
          if("layout/custom_dialog_otp_0".equals(tag)) {
            return new CustomDialogOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_otp is invalid. Received: " + tag);
        }
        // Index 57. Reached only through the custom_dialog_search resource id.
        case  LAYOUT_CUSTOMDIALOGSEARCH: {
          if("layout/custom_dialog_search_0".equals(tag)) {
            return new CustomDialogSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_search is invalid. Received: " + tag);
        }
        // Index 58. Distinct from custom_dialog_address (40).
        case  LAYOUT_CUSTOMDIALOGSHIPPINGADDRESS: {
          if("layout/custom_dialog_shipping_address_0".equals(tag)) {
            return new CustomDialogShippingAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_shipping_address is invalid. Received: " + tag);
        }
        // Index 59. A layout/custom_dialog_show_code_stamp_0 tag is rejected here, since it is
        // longer than the expected one.
        case  LAYOUT_CUSTOMDIALOGSHOWCODE: {
          if("layout/custom_dialog_show_code_0".equals(tag)) {
            return new CustomDialogShowCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_show_code is invalid. Received: " + tag);
        }
        // Index 60. Only the stamp variant's exact tag passes.
        case  LAYOUT_CUSTOMDIALOGSHOWCODESTAMP: {
          if("layout/custom_dialog_show_code_stamp_0".equals(tag)) {
            return new CustomDialogShowCodeStampBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_show_code_stamp is invalid. Received: " + tag);
        }
        // Index 61. Single root view; the tag must match exactly.
        case  LAYOUT_CUSTOMDIALOGSTAMPPHONEOTP: {
          if("layout/custom_dialog_stamp_phone_otp_0".equals(tag)) {
            return new CustomDialogStampPhoneOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_stamp_phone_otp is invalid. Received: " + tag);
        }
        // Index 62. The singular "term" name; the plural new_terms tag (55) throws here.
        case  LAYOUT_CUSTOMDIALOGTERMANDCONDITION: {
          if("layout/custom_dialog_term_and_condition_0".equals(tag)) {
            return new CustomDialogTermAndConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_term_and_condition is invalid. Received: " + tag);
        }
        // Index 63. A view tagged layout/custom_dialog_topup_item_0 is rejected here.
        case  LAYOUT_CUSTOMDIALOGTOPUP: {
          if("layout/custom_dialog_topup_0".equals(tag)) {
            return new CustomDialogTopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_topup is invalid. Received: " + tag);
        }
        // Index 64. Only the item tag passes; the plain topup tag throws.
        case  LAYOUT_CUSTOMDIALOGTOPUPITEM: {
          if("layout/custom_dialog_topup_item_0".equals(tag)) {
            return new CustomDialogTopupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_topup_item is invalid. Received: " + tag);
        }
        // Index 65. fragment_market_list_winner_item (110) is a different layout and tag.
        case  LAYOUT_CUSTOMDIALOGWINNER: {
          if("layout/custom_dialog_winner_0".equals(tag)) {
            return new CustomDialogWinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_winner is invalid. Received: " + tag);
        }
        // Index 66. custom_navigation_market_item (67) shares most of the name but is matched in
        // its own case.
        case  LAYOUT_CUSTOMNAVIGATIONMAINITEM: {
          if("layout/custom_navigation_main_item_0".equals(tag)) {
            return new CustomNavigationMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_navigation_main_item is invalid. Received: " + tag);
        }
        // Index 67. The main_item tag is rejected here.
        case  LAYOUT_CUSTOMNAVIGATIONMARKETITEM: {
          if("layout/custom_navigation_market_item_0".equals(tag)) {
            return new CustomNavigationMarketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_navigation_market_item is invalid. Received: " + tag);
        }
        // Index 68, the last of the custom_ layouts. custom_bottom_sheet_category (38) is a
        // separate layout.
        case  LAYOUT_CUSTOMPOPUPWINDOWCATEGORY: {
          if("layout/custom_popupwindow_category_0".equals(tag)) {
            return new CustomPopupwindowCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_popupwindow_category is invalid. Received: " + tag);
        }
        // Index 69. The tag keeps only the layout name, layout/dialog_image_0, with no custom_
        // part.
        case  LAYOUT_DIALOGIMAGE: {
          if("layout/dialog_image_0".equals(tag)) {
            return new DialogImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_image is invalid. Received: " + tag);
        }
        // Index 70. Same exact-tag rule.
        case  LAYOUT_DRAWERMENU: {
          if("layout/drawer_menu_0".equals(tag)) {
            return new DrawerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_menu is invalid. Received: " + tag);
        }
        // Index 71, the first of the fragment_ layouts. activity_badge (3) and fragment_badge_item
        // (72) are separate cases.
        case  LAYOUT_FRAGMENTBADGE: {
          if("layout/fragment_badge_0".equals(tag)) {
            return new FragmentBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_badge is invalid. Received: " + tag);
        }
        // Index 72. The plain fragment_badge tag throws here.
        case  LAYOUT_FRAGMENTBADGEITEM: {
          if("layout/fragment_badge_item_0".equals(tag)) {
            return new FragmentBadgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_badge_item is invalid. Received: " + tag);
        }
        // Index 73. The _item (75) and _background_item (74) layouts extend this name but are
        // separate exact matches.
        case  LAYOUT_FRAGMENTCARDLIST: {
          if("layout/fragment_card_list_0".equals(tag)) {
            return new FragmentCardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_list is invalid. Received: " + tag);
        }
        // Index 74. Only the background_item tag passes; the plain card list item tag is a
        // different string.
        case  LAYOUT_FRAGMENTCARDLISTBACKGROUNDITEM: {
          if("layout/fragment_card_list_background_item_0".equals(tag)) {
            return new FragmentCardListBackgroundItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_list_background_item is invalid. Received: " + tag);
        }
        // Index 75. The background item tag (74) is rejected here.
        case  LAYOUT_FRAGMENTCARDLISTITEM: {
          if("layout/fragment_card_list_item_0".equals(tag)) {
            return new FragmentCardListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_list_item is invalid. Received: " + tag);
        }
        // Index 76. Its _item layout (77) is matched separately.
        case  LAYOUT_FRAGMENTDASHBOARDCATEGORYLIST: {
          if("layout/fragment_dashboard_category_list_0".equals(tag)) {
            return new FragmentDashboardCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_category_list is invalid. Received: " + tag);
        }
        // Index 77. The list tag without _item throws here.
        case  LAYOUT_FRAGMENTDASHBOARDCATEGORYLISTITEM: {
          if("layout/fragment_dashboard_category_list_item_0".equals(tag)) {
            return new FragmentDashboardCategoryListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_category_list_item is invalid. Received: " + tag);
        }
        // Index 78. header_item and header_list (79) differ only in their last word, and exact
        // comparison keeps them apart.
        case  LAYOUT_FRAGMENTDASHBOARDHEADERITEM: {
          if("layout/fragment_dashboard_header_item_0".equals(tag)) {
            return new FragmentDashboardHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_header_item is invalid. Received: " + tag);
        }
        // Index 79. The header_item tag is rejected here.
        case  LAYOUT_FRAGMENTDASHBOARDHEADERLIST: {
          if("layout/fragment_dashboard_header_list_0".equals(tag)) {
            return new FragmentDashboardHeaderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_header_list is invalid. Received: " + tag);
        }
        // Index 80. The _card (81) and _small (82) variants have their own indices and tags, and
        // are not density variants of this layout.
        case  LAYOUT_FRAGMENTDASHBOARDITEM: {
          if("layout/fragment_dashboard_item_0".equals(tag)) {
            return new FragmentDashboardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_item is invalid. Received: " + tag);
        }
        // Index 81. Only the card variant's tag builds this binding.
        case  LAYOUT_FRAGMENTDASHBOARDITEMCARD: {
          if("layout/fragment_dashboard_item_card_0".equals(tag)) {
            return new FragmentDashboardItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_item_card is invalid. Received: " + tag);
        }
        // Index 82. Only the small variant's tag builds this binding.
        case  LAYOUT_FRAGMENTDASHBOARDITEMSMALL: {
          if("layout/fragment_dashboard_item_small_0".equals(tag)) {
            return new FragmentDashboardItemSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_item_small is invalid. Received: " + tag);
        }
        // Index 83. fragment_dashboard_rotate_item (84) is separate.
        case  LAYOUT_FRAGMENTDASHBOARDROTATE: {
          if("layout/fragment_dashboard_rotate_0".equals(tag)) {
            return new FragmentDashboardRotateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_rotate is invalid. Received: " + tag);
        }
        // Index 84. The rotate tag without _item throws here.
        case  LAYOUT_FRAGMENTDASHBOARDROTATEITEM: {
          if("layout/fragment_dashboard_rotate_item_0".equals(tag)) {
            return new FragmentDashboardRotateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard_rotate_item is invalid. Received: " + tag);
        }
        // Index 85. Single root view, exact tag.
        case  LAYOUT_FRAGMENTEWALLETHISTORYROW: {
          if("layout/fragment_ewallet_history_row_0".equals(tag)) {
            return new FragmentEwalletHistoryRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ewallet_history_row is invalid. Received: " + tag);
        }
        // Index 86. activity_history (8) and fragment_history_purchase (87) are separate cases.
        case  LAYOUT_FRAGMENTHISTORY: {
          if("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // Index 87. Its _item layout (88) is matched separately.
        case  LAYOUT_FRAGMENTHISTORYPURCHASE: {
          if("layout/fragment_history_purchase_0".equals(tag)) {
            return new FragmentHistoryPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_purchase is invalid. Received: " + tag);
        }
        // Index 88. The purchase tag without _item is rejected here.
        case  LAYOUT_FRAGMENTHISTORYPURCHASEITEM: {
          if("layout/fragment_history_purchase_item_0".equals(tag)) {
            return new FragmentHistoryPurchaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history_purchase_item is invalid. Received: " + tag);
        }
        // Index 89. Pairs with activity_intro at 9, which uses a different tag.
        case  LAYOUT_FRAGMENTINTRO: {
          if("layout/fragment_intro_0".equals(tag)) {
            return new FragmentIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intro is invalid. Received: " + tag);
        }
        // Index 90. activity_login (10) is a different layout.
        case  LAYOUT_FRAGMENTMAINLOGIN: {
          if("layout/fragment_main_login_0".equals(tag)) {
            return new FragmentMainLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_login is invalid. Received: " + tag);
        }
        // Index 91. The six sub-layouts named fragment_market_detail_* (92 to 97) each need their
        // own tag and never reach this case's constructor.
        case  LAYOUT_FRAGMENTMARKETDETAIL: {
          if("layout/fragment_market_detail_0".equals(tag)) {
            return new FragmentMarketDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail is invalid. Received: " + tag);
        }
        // Index 92. Despite the word "activity" in the name, this is a fragment_ layout with its
        // own tag, unrelated to activity_market_detail (12).
        case  LAYOUT_FRAGMENTMARKETDETAILACTIVITY: {
          if("layout/fragment_market_detail_activity_0".equals(tag)) {
            return new FragmentMarketDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail_activity is invalid. Received: " + tag);
        }
        // Index 93. Exact tag required.
        case  LAYOUT_FRAGMENTMARKETDETAILADS: {
          if("layout/fragment_market_detail_ads_0".equals(tag)) {
            return new FragmentMarketDetailAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail_ads is invalid. Received: " + tag);
        }
        // Index 94. Exact tag required; the plain fragment_market_detail tag throws here.
        case  LAYOUT_FRAGMENTMARKETDETAILIMAGE: {
          if("layout/fragment_market_detail_image_0".equals(tag)) {
            return new FragmentMarketDetailImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail_image is invalid. Received: " + tag);
        }
        // Index 95. fragment_market_list_news_item (104) is a different layout.
        case  LAYOUT_FRAGMENTMARKETDETAILNEWS: {
          if("layout/fragment_market_detail_news_0".equals(tag)) {
            return new FragmentMarketDetailNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail_news is invalid. Received: " + tag);
        }
        // Index 96. fragment_market_list_product_item (105) is a different layout.
        case  LAYOUT_FRAGMENTMARKETDETAILPRODUCT: {
          if("layout/fragment_market_detail_product_0".equals(tag)) {
            return new FragmentMarketDetailProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail_product is invalid. Received: " + tag);
        }
        // Index 97. Only the related_item tag passes.
        case  LAYOUT_FRAGMENTMARKETDETAILRELATEDITEM: {
          if("layout/fragment_market_detail_related_item_0".equals(tag)) {
            return new FragmentMarketDetailRelatedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_detail_related_item is invalid. Received: " + tag);
        }
        // Index 98. Thirteen longer fragment_market_list_* names (99 to 110) each have their own
        // case; none is accepted here.
        case  LAYOUT_FRAGMENTMARKETLIST: {
          if("layout/fragment_market_list_0".equals(tag)) {
            return new FragmentMarketListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list is invalid. Received: " + tag);
        }
        // Index 99. The word "activity" inside the name has no effect on matching; only the full
        // tag counts.
        case  LAYOUT_FRAGMENTMARKETLISTACTIVITYITEM: {
          if("layout/fragment_market_list_activity_item_0".equals(tag)) {
            return new FragmentMarketListActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_activity_item is invalid. Received: " + tag);
        }
        // Index 100. The bzbs and size_small variants (101 to 103) extend this name and are
        // rejected here.
        case  LAYOUT_FRAGMENTMARKETLISTITEM: {
          if("layout/fragment_market_list_item_0".equals(tag)) {
            return new FragmentMarketListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_item is invalid. Received: " + tag);
        }
        // Index 101. Its size_small variant (102) has a different tag.
        case  LAYOUT_FRAGMENTMARKETLISTITEMBZBS: {
          if("layout/fragment_market_list_item_bzbs_0".equals(tag)) {
            return new FragmentMarketListItemBzbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_item_bzbs is invalid. Received: " + tag);
        }
        // Index 102. Both bzbs and size_small must appear in the tag;
        // fragment_market_list_item_size_small (103) lacks bzbs and throws here.
        case  LAYOUT_FRAGMENTMARKETLISTITEMBZBSSIZESMALL: {
          if("layout/fragment_market_list_item_bzbs_size_small_0".equals(tag)) {
            return new FragmentMarketListItemBzbsSizeSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_item_bzbs_size_small is invalid. Received: " + tag);
        }
        // Index 103. The bzbs variant at 102 is rejected here, even though both names end in
        // size_small.
        case  LAYOUT_FRAGMENTMARKETLISTITEMSIZESMALL: {
          if("layout/fragment_market_list_item_size_small_0".equals(tag)) {
            return new FragmentMarketListItemSizeSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_item_size_small is invalid. Received: " + tag);
        }
        // Index 104. Exact tag required.
        case  LAYOUT_FRAGMENTMARKETLISTNEWSITEM: {
          if("layout/fragment_market_list_news_item_0".equals(tag)) {
            return new FragmentMarketListNewsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_news_item is invalid. Received: " + tag);
        }
        // Index 105. Exact tag required.
        case  LAYOUT_FRAGMENTMARKETLISTPRODUCTITEM: {
          if("layout/fragment_market_list_product_item_0".equals(tag)) {
            return new FragmentMarketListProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_product_item is invalid. Received: " + tag);
        }
        // Index 106. activity_stamp_rewards_item (33) is a different layout.
        case  LAYOUT_FRAGMENTMARKETLISTREWARDSITEM: {
          if("layout/fragment_market_list_rewards_item_0".equals(tag)) {
            return new FragmentMarketListRewardsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_rewards_item is invalid. Received: " + tag);
        }
        // Index 107. fragment_market_list_search_item (108) differs only by the missing history
        // part, and its tag throws here.
        case  LAYOUT_FRAGMENTMARKETLISTSEARCHHISTORYITEM: {
          if("layout/fragment_market_list_search_history_item_0".equals(tag)) {
            return new FragmentMarketListSearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_search_history_item is invalid. Received: " + tag);
        }
        // Index 108. The search_history_item tag (107) is rejected here.
        case  LAYOUT_FRAGMENTMARKETLISTSEARCHITEM: {
          if("layout/fragment_market_list_search_item_0".equals(tag)) {
            return new FragmentMarketListSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_search_item is invalid. Received: " + tag);
        }
        // Index 109. Exact tag required.
        case  LAYOUT_FRAGMENTMARKETLISTSEEMOREITEM: {
          if("layout/fragment_market_list_see_more_item_0".equals(tag)) {
            return new FragmentMarketListSeeMoreItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_see_more_item is invalid. Received: " + tag);
        }
        // Index 110. custom_dialog_winner (65) is a separate layout.
        case  LAYOUT_FRAGMENTMARKETLISTWINNERITEM: {
          if("layout/fragment_market_list_winner_item_0".equals(tag)) {
            return new FragmentMarketListWinnerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_list_winner_item is invalid. Received: " + tag);
        }
        // Index 111. Its name starts fragment_market_menu, not fragment_market_list, so it shares
        // no prefix with the list items.
        case  LAYOUT_FRAGMENTMARKETMENUITEM: {
          if("layout/fragment_market_menu_item_0".equals(tag)) {
            return new FragmentMarketMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_market_menu_item is invalid. Received: " + tag);
        }
        // Index 112. fragment_notification_item (113), activity_notification (16) and
        // view_notification (132) are all separate cases.
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        // Index 113. The fragment_notification tag without _item throws here.
        case  LAYOUT_FRAGMENTNOTIFICATIONITEM: {
          if("layout/fragment_notification_item_0".equals(tag)) {
            return new FragmentNotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_item is invalid. Received: " + tag);
        }
        // Index 114, the only case with several accepted tags. Example: a view inflated from the
        // xxhdpi folder carries layout-xxhdpi/fragment_portal_0 and gets
        // FragmentPortalBindingXxhdpiImpl, while the same layoutId with the plain layout/ tag gets
        // FragmentPortalBindingImpl.
        case  LAYOUT_FRAGMENTPORTAL: {
          // fragment_portal has density-specific variants, each with its own binding class
          if("layout-xxxhdpi/fragment_portal_0".equals(tag)) {
            return new FragmentPortalBindingXxxhdpiImpl(component, view);
          }
          if("layout-xxhdpi/fragment_portal_0".equals(tag)) {
            return new FragmentPortalBindingXxhdpiImpl(component, view);
          }
          // The three tags are distinct strings, so the order of these checks does not change the
          // result. Only a tag outside all three reaches the throw.
          if("layout/fragment_portal_0".equals(tag)) {
            return new FragmentPortalBindingImpl(component, view);
          }
          // The message names fragment_portal without a folder, so the received tag is what shows
          // which variant was expected.
          throw new IllegalArgumentException("The tag for fragment_portal is invalid. Received: " + tag);
        }
        // Index 115. Exact tag required.
        case  LAYOUT_FRAGMENTPRIVILEGE: {
          if("layout/fragment_privilege_0".equals(tag)) {
            return new FragmentPrivilegeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privilege is invalid. Received: " + tag);
        }
        // Index 116. activity_profile (20) is a different layout.
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // Index 117. fragment_reply_row (118) is separate.
        case  LAYOUT_FRAGMENTREPLY: {
          if("layout/fragment_reply_0".equals(tag)) {
            return new FragmentReplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reply is invalid. Received: " + tag);
        }
        // Index 118. The plain fragment_reply tag throws here.
        case  LAYOUT_FRAGMENTREPLYROW: {
          if("layout/fragment_reply_row_0".equals(tag)) {
            return new FragmentReplyRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reply_row is invalid. Received: " + tag);
        }
        // Index 119. Its _row layout (120) is matched separately.
        case  LAYOUT_FRAGMENTREQUESTHELP: {
          if("layout/fragment_request_help_0".equals(tag)) {
            return new FragmentRequestHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_help is invalid. Received: " + tag);
        }
        // Index 120. The request_help tag without _row is rejected here.
        case  LAYOUT_FRAGMENTREQUESTHELPROW: {
          if("layout/fragment_request_help_row_0".equals(tag)) {
            return new FragmentRequestHelpRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_help_row is invalid. Received: " + tag);
        }
        // Index 121. Exact tag required.
        case  LAYOUT_FRAGMENTREVIEWROW: {
          if("layout/fragment_review_row_0".equals(tag)) {
            return new FragmentReviewRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_row is invalid. Received: " + tag);
        }
        // Index 122. activity_stamp_list (30) is a different layout.
        case  LAYOUT_FRAGMENTSTAMPLIST: {
          if("layout/fragment_stamp_list_0".equals(tag)) {
            return new FragmentStampListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stamp_list is invalid. Received: " + tag);
        }
        // Index 123. The stamp_list tag without _row is rejected here.
        case  LAYOUT_FRAGMENTSTAMPLISTROW: {
          if("layout/fragment_stamp_list_row_0".equals(tag)) {
            return new FragmentStampListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stamp_list_row is invalid. Received: " + tag);
        }
        // Index 124. activity_web_view (36) is a different layout.
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        // Index 125. The plain fragment_web_view tag throws here.
        case  LAYOUT_FRAGMENTWEBVIEWTERMCONDITION: {
          if("layout/fragment_web_view_term_condition_0".equals(tag)) {
            return new FragmentWebViewTermConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_term_condition is invalid. Received: " + tag);
        }
        // Index 126, the first of the inc_ layouts. Unlike inc_chat and
        // inc_market_detail_color_size, its binding takes a single view.
        case  LAYOUT_INCACTIVITYSTAMPCONTENT: {
          if("layout/inc_activity_stamp_content_0".equals(tag)) {
            return new IncActivityStampContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_activity_stamp_content is invalid. Received: " + tag);
        }
        // Index 127. A single-view binding, built like the non-inc layouts.
        case  LAYOUT_INCBACKCARDCODE: {
          if("layout/inc_backcard_code_0".equals(tag)) {
            return new IncBackcardCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inc_backcard_code is invalid. Received: " + tag);
        }
        // Index 128. The single view is wrapped in a one-element array because this binding's
        // constructor takes View[]. Through the array overload the same constructor can receive
        // several roots.
        case  LAYOUT_INCCHAT: {
          if("layout/inc_chat_0".equals(tag)) {
            return new IncChatBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for inc_chat is invalid. Received: " + tag);
        }
        // Index 129. It is wrapped in an array like inc_chat, for the same constructor shape.
        case  LAYOUT_INCMARKETDETAILCOLORSIZE: {
          if("layout/inc_market_detail_color_size_0".equals(tag)) {
            return new IncMarketDetailColorSizeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for inc_market_detail_color_size is invalid. Received: " + tag);
        }
        // Index 130. toolbar_main (131) is separate.
        case  LAYOUT_TOOLBARDETAIL: {
          if("layout/toolbar_detail_0".equals(tag)) {
            return new ToolbarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
        }
        // Index 131. The toolbar_detail tag is rejected here.
        case  LAYOUT_TOOLBARMAIN: {
          if("layout/toolbar_main_0".equals(tag)) {
            return new ToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
        }
        // Index 132, the last case. activity_notification (16) and fragment_notification (112)
        // have their own tags.
        case  LAYOUT_VIEWNOTIFICATION: {
          if("layout/view_notification_0".equals(tag)) {
            return new ViewNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_notification is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutIds that are absent from the table, since every case returns or
    // throws. A null result means this mapper has no binding for the id.
    return null;
  }

  /**
   * Handles layouts inflated into several root views; only inc_chat and
   * inc_market_detail_color_size have cases. Trace: activity_main with a tagged first view gets
   * index 11, passes the tag check, matches no case and returns null. The same call with an
   * untagged first view throws at the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of failing
    // with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload; 0 again marks an unknown id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views reach the binding constructor as
      // given, with no check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Two cases and no default, so any other known index leaves the switch and returns null.
      switch(localizedLayoutId) {
        // Index 128. The whole array is passed on, so the binding receives every root and not only
        // the one whose tag was checked.
        case  LAYOUT_INCCHAT: {
          if("layout/inc_chat_0".equals(tag)) {
            return new IncChatBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for inc_chat is invalid. Received: " + tag);
        }
        // Index 129, the same shape as the inc_chat case.
        case  LAYOUT_INCMARKETDETAILCOLORSIZE: {
          if("layout/inc_market_detail_color_size_0".equals(tag)) {
            return new IncMarketDetailColorSizeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for inc_market_detail_color_size is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids, and for known ids other than the two array layouts.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id, returning 0 for null or unrecognized tags
   * rather than throwing. All three fragment_portal tags return the same id. For example,
   * layout-xxhdpi/fragment_portal_0 and layout/fragment_portal_0 both give
   * R.layout.fragment_portal, so the id alone cannot tell the density variants apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers see a single "not found"
    // value.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its static initializer, so the map is built on
    // the first call to this method and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxed only when non-null. A missing key becomes 0, which Android never assigns as a
    // resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through the three-entry table below. SparseArray.get
   * returns null for a missing key, so any other id, including negative ones, yields null. For
   * example, 2 gives viewType and 3 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so its table is built once, on the first call to convertBrIdToString,
   * under the JVM's class-initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 3 matches the three puts below; keys 0, 1 and 2 are consecutive, with no gaps.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "isEmpty");
      sKeys.put(2, "viewType");
    }
  }

  /**
   * Returns a new ArrayList on every call, holding a new instance of each of three other modules'
   * mappers: the androidx base-adapters mapper first, then two library mappers. A caller that
   * edits the returned list does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 for the three adds below; the order of the adds is the order of the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelleren.bzbslibs.DataBinderMapperImpl());
    result.add(new com.pelleren.libs.v2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Tag-string to resource-id map for getLayoutId, built on that method's first call. It has one
   * key per accepted tag, 134 in all: 132 layouts plus the two extra density tags of
   * fragment_portal.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 134 equals the number of puts in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(134);

    static {
      // Each key is the same tag string that getDataBinder compares against. A tag accepted there
      // therefore resolves here to the layout id that selected its case, so the two directions
      // stay consistent.
      sKeys.put("layout/activity_aboutus_0", com.pelleren.seg.R.layout.activity_aboutus);
      sKeys.put("layout/activity_aboutus_item_0", com.pelleren.seg.R.layout.activity_aboutus_item);
      sKeys.put("layout/activity_badge_0", com.pelleren.seg.R.layout.activity_badge);
      sKeys.put("layout/activity_card_list_0", com.pelleren.seg.R.layout.activity_card_list);
      sKeys.put("layout/activity_dashboard_0", com.pelleren.seg.R.layout.activity_dashboard);
      sKeys.put("layout/activity_dashboard_sub_0", com.pelleren.seg.R.layout.activity_dashboard_sub);
      sKeys.put("layout/activity_deep_link_0", com.pelleren.seg.R.layout.activity_deep_link);
      sKeys.put("layout/activity_history_0", com.pelleren.seg.R.layout.activity_history);
      sKeys.put("layout/activity_intro_0", com.pelleren.seg.R.layout.activity_intro);
      sKeys.put("layout/activity_login_0", com.pelleren.seg.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pelleren.seg.R.layout.activity_main);
      sKeys.put("layout/activity_market_detail_0", com.pelleren.seg.R.layout.activity_market_detail);
      sKeys.put("layout/activity_market_list_0", com.pelleren.seg.R.layout.activity_market_list);
      sKeys.put("layout/activity_market_list_search_0", com.pelleren.seg.R.layout.activity_market_list_search);
      sKeys.put("layout/activity_market_list_text_item_0", com.pelleren.seg.R.layout.activity_market_list_text_item);
      sKeys.put("layout/activity_notification_0", com.pelleren.seg.R.layout.activity_notification);
      sKeys.put("layout/activity_photo_view_0", com.pelleren.seg.R.layout.activity_photo_view);
      sKeys.put("layout/activity_photo_view_item_0", com.pelleren.seg.R.layout.activity_photo_view_item);
      sKeys.put("layout/activity_portal_0", com.pelleren.seg.R.layout.activity_portal);
      sKeys.put("layout/activity_profile_0", com.pelleren.seg.R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", com.pelleren.seg.R.layout.activity_register);
      sKeys.put("layout/activity_register_interest_item_0", com.pelleren.seg.R.layout.activity_register_interest_item);
      sKeys.put("layout/activity_reply_0", com.pelleren.seg.R.layout.activity_reply);
      sKeys.put("layout/activity_request_help_0", com.pelleren.seg.R.layout.activity_request_help);
      sKeys.put("layout/activity_scan_barcode_0", com.pelleren.seg.R.layout.activity_scan_barcode);
      sKeys.put("layout/activity_scan_barcode_topup_0", com.pelleren.seg.R.layout.activity_scan_barcode_topup);
      sKeys.put("layout/activity_scancode_v1_0", com.pelleren.seg.R.layout.activity_scancode_v1);
      sKeys.put("layout/activity_splash_0", com.pelleren.seg.R.layout.activity_splash);
      sKeys.put("layout/activity_stamp_0", com.pelleren.seg.R.layout.activity_stamp);
      sKeys.put("layout/activity_stamp_list_0", com.pelleren.seg.R.layout.activity_stamp_list);
      sKeys.put("layout/activity_stamp_location_0", com.pelleren.seg.R.layout.activity_stamp_location);
      sKeys.put("layout/activity_stamp_rewards_info_item_0", com.pelleren.seg.R.layout.activity_stamp_rewards_info_item);
      sKeys.put("layout/activity_stamp_rewards_item_0", com.pelleren.seg.R.layout.activity_stamp_rewards_item);
      sKeys.put("layout/activity_topup_row_card_0", com.pelleren.seg.R.layout.activity_topup_row_card);
      sKeys.put("layout/activity_video_view_0", com.pelleren.seg.R.layout.activity_video_view);
      sKeys.put("layout/activity_web_view_0", com.pelleren.seg.R.layout.activity_web_view);
      sKeys.put("layout/activity_web_view_term_condition_0", com.pelleren.seg.R.layout.activity_web_view_term_condition);
      sKeys.put("layout/custom_bottom_sheet_category_0", com.pelleren.seg.R.layout.custom_bottom_sheet_category);
      sKeys.put("layout/custom_content_result_0", com.pelleren.seg.R.layout.custom_content_result);
      sKeys.put("layout/custom_dialog_address_0", com.pelleren.seg.R.layout.custom_dialog_address);
      sKeys.put("layout/custom_dialog_alert_0", com.pelleren.seg.R.layout.custom_dialog_alert);
      sKeys.put("layout/custom_dialog_alert_payment_0", com.pelleren.seg.R.layout.custom_dialog_alert_payment);
      sKeys.put("layout/custom_dialog_badge_campaign_0", com.pelleren.seg.R.layout.custom_dialog_badge_campaign);
      sKeys.put("layout/custom_dialog_badge_unlock_0", com.pelleren.seg.R.layout.custom_dialog_badge_unlock);
      sKeys.put("layout/custom_dialog_blink_0", com.pelleren.seg.R.layout.custom_dialog_blink);
      sKeys.put("layout/custom_dialog_cash_card_0", com.pelleren.seg.R.layout.custom_dialog_cash_card);
      sKeys.put("layout/custom_dialog_change_mobile_number_0", com.pelleren.seg.R.layout.custom_dialog_change_mobile_number);
      sKeys.put("layout/custom_dialog_check_in_0", com.pelleren.seg.R.layout.custom_dialog_check_in);
      sKeys.put("layout/custom_dialog_check_in_complete_0", com.pelleren.seg.R.layout.custom_dialog_check_in_complete);
      sKeys.put("layout/custom_dialog_code_card_0", com.pelleren.seg.R.layout.custom_dialog_code_card);
      sKeys.put("layout/custom_dialog_condition_0", com.pelleren.seg.R.layout.custom_dialog_condition);
      sKeys.put("layout/custom_dialog_delivery_or_draw_0", com.pelleren.seg.R.layout.custom_dialog_delivery_or_draw);
      sKeys.put("layout/custom_dialog_forgot_password_0", com.pelleren.seg.R.layout.custom_dialog_forgot_password);
      sKeys.put("layout/custom_dialog_mobile_0", com.pelleren.seg.R.layout.custom_dialog_mobile);
      sKeys.put("layout/custom_dialog_new_terms_and_condition_0", com.pelleren.seg.R.layout.custom_dialog_new_terms_and_condition);
      sKeys.put("layout/custom_dialog_otp_0", com.pelleren.seg.R.layout.custom_dialog_otp);
      sKeys.put("layout/custom_dialog_search_0", com.pelleren.seg.R.layout.custom_dialog_search);
      sKeys.put("layout/custom_dialog_shipping_address_0", com.pelleren.seg.R.layout.custom_dialog_shipping_address);
      sKeys.put("layout/custom_dialog_show_code_0", com.pelleren.seg.R.layout.custom_dialog_show_code);
      sKeys.put("layout/custom_dialog_show_code_stamp_0", com.pelleren.seg.R.layout.custom_dialog_show_code_stamp);
      sKeys.put("layout/custom_dialog_stamp_phone_otp_0", com.pelleren.seg.R.layout.custom_dialog_stamp_phone_otp);
      sKeys.put("layout/custom_dialog_term_and_condition_0", com.pelleren.seg.R.layout.custom_dialog_term_and_condition);
      sKeys.put("layout/custom_dialog_topup_0", com.pelleren.seg.R.layout.custom_dialog_topup);
      sKeys.put("layout/custom_dialog_topup_item_0", com.pelleren.seg.R.layout.custom_dialog_topup_item);
      sKeys.put("layout/custom_dialog_winner_0", com.pelleren.seg.R.layout.custom_dialog_winner);
      sKeys.put("layout/custom_navigation_main_item_0", com.pelleren.seg.R.layout.custom_navigation_main_item);
      sKeys.put("layout/custom_navigation_market_item_0", com.pelleren.seg.R.layout.custom_navigation_market_item);
      sKeys.put("layout/custom_popupwindow_category_0", com.pelleren.seg.R.layout.custom_popupwindow_category);
      sKeys.put("layout/dialog_image_0", com.pelleren.seg.R.layout.dialog_image);
      sKeys.put("layout/drawer_menu_0", com.pelleren.seg.R.layout.drawer_menu);
      sKeys.put("layout/fragment_badge_0", com.pelleren.seg.R.layout.fragment_badge);
      sKeys.put("layout/fragment_badge_item_0", com.pelleren.seg.R.layout.fragment_badge_item);
      sKeys.put("layout/fragment_card_list_0", com.pelleren.seg.R.layout.fragment_card_list);
      sKeys.put("layout/fragment_card_list_background_item_0", com.pelleren.seg.R.layout.fragment_card_list_background_item);
      sKeys.put("layout/fragment_card_list_item_0", com.pelleren.seg.R.layout.fragment_card_list_item);
      sKeys.put("layout/fragment_dashboard_category_list_0", com.pelleren.seg.R.layout.fragment_dashboard_category_list);
      sKeys.put("layout/fragment_dashboard_category_list_item_0", com.pelleren.seg.R.layout.fragment_dashboard_category_list_item);
      sKeys.put("layout/fragment_dashboard_header_item_0", com.pelleren.seg.R.layout.fragment_dashboard_header_item);
      sKeys.put("layout/fragment_dashboard_header_list_0", com.pelleren.seg.R.layout.fragment_dashboard_header_list);
      sKeys.put("layout/fragment_dashboard_item_0", com.pelleren.seg.R.layout.fragment_dashboard_item);
      sKeys.put("layout/fragment_dashboard_item_card_0", com.pelleren.seg.R.layout.fragment_dashboard_item_card);
      sKeys.put("layout/fragment_dashboard_item_small_0", com.pelleren.seg.R.layout.fragment_dashboard_item_small);
      sKeys.put("layout/fragment_dashboard_rotate_0", com.pelleren.seg.R.layout.fragment_dashboard_rotate);
      sKeys.put("layout/fragment_dashboard_rotate_item_0", com.pelleren.seg.R.layout.fragment_dashboard_rotate_item);
      sKeys.put("layout/fragment_ewallet_history_row_0", com.pelleren.seg.R.layout.fragment_ewallet_history_row);
      sKeys.put("layout/fragment_history_0", com.pelleren.seg.R.layout.fragment_history);
      sKeys.put("layout/fragment_history_purchase_0", com.pelleren.seg.R.layout.fragment_history_purchase);
      sKeys.put("layout/fragment_history_purchase_item_0", com.pelleren.seg.R.layout.fragment_history_purchase_item);
      sKeys.put("layout/fragment_intro_0", com.pelleren.seg.R.layout.fragment_intro);
      sKeys.put("layout/fragment_main_login_0", com.pelleren.seg.R.layout.fragment_main_login);
      sKeys.put("layout/fragment_market_detail_0", com.pelleren.seg.R.layout.fragment_market_detail);
      sKeys.put("layout/fragment_market_detail_activity_0", com.pelleren.seg.R.layout.fragment_market_detail_activity);
      sKeys.put("layout/fragment_market_detail_ads_0", com.pelleren.seg.R.layout.fragment_market_detail_ads);
      sKeys.put("layout/fragment_market_detail_image_0", com.pelleren.seg.R.layout.fragment_market_detail_image);
      sKeys.put("layout/fragment_market_detail_news_0", com.pelleren.seg.R.layout.fragment_market_detail_news);
      sKeys.put("layout/fragment_market_detail_product_0", com.pelleren.seg.R.layout.fragment_market_detail_product);
      sKeys.put("layout/fragment_market_detail_related_item_0", com.pelleren.seg.R.layout.fragment_market_detail_related_item);
      sKeys.put("layout/fragment_market_list_0", com.pelleren.seg.R.layout.fragment_market_list);
      sKeys.put("layout/fragment_market_list_activity_item_0", com.pelleren.seg.R.layout.fragment_market_list_activity_item);
      sKeys.put("layout/fragment_market_list_item_0", com.pelleren.seg.R.layout.fragment_market_list_item);
      sKeys.put("layout/fragment_market_list_item_bzbs_0", com.pelleren.seg.R.layout.fragment_market_list_item_bzbs);
      sKeys.put("layout/fragment_market_list_item_bzbs_size_small_0", com.pelleren.seg.R.layout.fragment_market_list_item_bzbs_size_small);
      sKeys.put("layout/fragment_market_list_item_size_small_0", com.pelleren.seg.R.layout.fragment_market_list_item_size_small);
      sKeys.put("layout/fragment_market_list_news_item_0", com.pelleren.seg.R.layout.fragment_market_list_news_item);
      sKeys.put("layout/fragment_market_list_product_item_0", com.pelleren.seg.R.layout.fragment_market_list_product_item);
      sKeys.put("layout/fragment_market_list_rewards_item_0", com.pelleren.seg.R.layout.fragment_market_list_rewards_item);
      sKeys.put("layout/fragment_market_list_search_history_item_0", com.pelleren.seg.R.layout.fragment_market_list_search_history_item);
      sKeys.put("layout/fragment_market_list_search_item_0", com.pelleren.seg.R.layout.fragment_market_list_search_item);
      sKeys.put("layout/fragment_market_list_see_more_item_0", com.pelleren.seg.R.layout.fragment_market_list_see_more_item);
      sKeys.put("layout/fragment_market_list_winner_item_0", com.pelleren.seg.R.layout.fragment_market_list_winner_item);
      sKeys.put("layout/fragment_market_menu_item_0", com.pelleren.seg.R.layout.fragment_market_menu_item);
      sKeys.put("layout/fragment_notification_0", com.pelleren.seg.R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_item_0", com.pelleren.seg.R.layout.fragment_notification_item);
      // Three keys share one value: both density-qualified tags and the plain tag resolve to
      // fragment_portal, matching the three-way tag check in that layout's case.
      sKeys.put("layout-xxxhdpi/fragment_portal_0", com.pelleren.seg.R.layout.fragment_portal);
      sKeys.put("layout-xxhdpi/fragment_portal_0", com.pelleren.seg.R.layout.fragment_portal);
      sKeys.put("layout/fragment_portal_0", com.pelleren.seg.R.layout.fragment_portal);
      sKeys.put("layout/fragment_privilege_0", com.pelleren.seg.R.layout.fragment_privilege);
      sKeys.put("layout/fragment_profile_0", com.pelleren.seg.R.layout.fragment_profile);
      sKeys.put("layout/fragment_reply_0", com.pelleren.seg.R.layout.fragment_reply);
      sKeys.put("layout/fragment_reply_row_0", com.pelleren.seg.R.layout.fragment_reply_row);
      sKeys.put("layout/fragment_request_help_0", com.pelleren.seg.R.layout.fragment_request_help);
      sKeys.put("layout/fragment_request_help_row_0", com.pelleren.seg.R.layout.fragment_request_help_row);
      sKeys.put("layout/fragment_review_row_0", com.pelleren.seg.R.layout.fragment_review_row);
      sKeys.put("layout/fragment_stamp_list_0", com.pelleren.seg.R.layout.fragment_stamp_list);
      sKeys.put("layout/fragment_stamp_list_row_0", com.pelleren.seg.R.layout.fragment_stamp_list_row);
      sKeys.put("layout/fragment_web_view_0", com.pelleren.seg.R.layout.fragment_web_view);
      sKeys.put("layout/fragment_web_view_term_condition_0", com.pelleren.seg.R.layout.fragment_web_view_term_condition);
      sKeys.put("layout/inc_activity_stamp_content_0", com.pelleren.seg.R.layout.inc_activity_stamp_content);
      sKeys.put("layout/inc_backcard_code_0", com.pelleren.seg.R.layout.inc_backcard_code);
      // inc_chat and inc_market_detail_color_size appear here like any other layout, because the
      // reverse lookup does not distinguish single-root from multi-root layouts.
      sKeys.put("layout/inc_chat_0", com.pelleren.seg.R.layout.inc_chat);
      sKeys.put("layout/inc_market_detail_color_size_0", com.pelleren.seg.R.layout.inc_market_detail_color_size);
      sKeys.put("layout/toolbar_detail_0", com.pelleren.seg.R.layout.toolbar_detail);
      sKeys.put("layout/toolbar_main_0", com.pelleren.seg.R.layout.toolbar_main);
      // Last of the 134 entries. A tag missing from this map makes getLayoutId return 0, even if
      // getDataBinder accepts it.
      sKeys.put("layout/view_notification_0", com.pelleren.seg.R.layout.view_notification);
    }
  }
}
