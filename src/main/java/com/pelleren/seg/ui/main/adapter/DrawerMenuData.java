/*
 * Builds the ordered list of top-level drawer entries as DrawerMenuModel objects, each with a
 * label, an icon resource, a tag string and, for most entries, an Intent to launch. Entries for a
 * signed-in user are added only while UserPref.Get.tokenBuzz() is non-empty. The list therefore
 * differs with login state and reflects only the token read when it was built.
 * DrawerMenuExpandAdapter casts its item list back to List<DrawerMenuModel>, which this list
 * satisfies.
 */
package com.pelleren.seg.ui.main.adapter;

import android.content.Context;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.models.DrawerMenuModel;
import com.pelleren.seg.ui.badge.activity.BadgeActivity;
import com.pelleren.seg.ui.purchase_history.activity.HistoryActivity;
import com.pelleren.seg.ui.requesthelp_review_list.activity.RequestHelpActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuData {
    public DrawerMenuData() {
    }

    /**
     * The result follows the order of the add calls: badge, purchase history, request help, FAQ,
     * contact, notification, cart, terms. With a token all eight appear and FAQ sits at index 3.
     * Without one only FAQ, contact and terms remain, at indices 0, 1 and 2, so anything that maps
     * tap positions to entries must allow for both layouts.
     */
    public List<? extends ParentListItem> initialMenuList(Context context, int ipos) {
        List<DrawerMenuModel> listExpandedMenuModel = new ArrayList<>();

        // Each signed-in block repeats the same token check, so these entries appear or disappear
        // together.
        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            String MNameBadge = context.getString(R.string.drawer_menu_badge);

            DrawerMenuModel drawerMenuModel = new DrawerMenuModel(MNameBadge, BadgeActivity.createIntent(context), false, R.drawable.ic_drawer_badge, true, true, "badge");

            listExpandedMenuModel.add(drawerMenuModel);
        }

        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            String MNamePurchaseHistory = context.getString(R.string.drawer_menu_purchase_history);
            DrawerMenuModel drawerMenuModel = new DrawerMenuModel(MNamePurchaseHistory, HistoryActivity.createIntent(context), false, R.drawable.ic_slide_menu_purchasehistory, true, true, "history");

            listExpandedMenuModel.add(drawerMenuModel);
        }

        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            String MNameRequestHelp = context.getString(R.string.drawer_menu_request_help);
            DrawerMenuModel drawerMenuModel = new DrawerMenuModel(MNameRequestHelp, RequestHelpActivity.createIntent(context), false, R.drawable.ic_slide_menu_requesthelp, true, true, "request_help");

            listExpandedMenuModel.add(drawerMenuModel);
        }

        String MNameFaq = context.getString(R.string.drawer_menu_faqs);

        // The two FAQ addresses differ only in their locale query value, chosen by whether the app
        // language is English.
        String url = LanguageUtils.isEnglish(context) ? "https://misc.vendor.example/app/faq.html?locale=1033" : "https://misc.vendor.example/app/faq.html?locale=1054";

        // The FAQ, contact, cart and terms entries use the five-argument DrawerMenuModel
        // constructor; the web view title passed here is the terms-and-conditions header string.
        DrawerMenuModel drawerMenuModel = new DrawerMenuModel(MNameFaq, WebViewActivity.createIntent(context, url, context.getString(R.string.header_term_and_condition)), R.drawable.ic_drawer_faq, true, "faq");

        listExpandedMenuModel.add(drawerMenuModel);

        String MNameContactus = context.getString(R.string.drawer_menu_contactus);
        String urlContact = LanguageUtils.isEnglish(context) ? "https://misc.vendor.example/app/contactus.html" : "https://misc.vendor.example/app/contactus.html";

        DrawerMenuModel drawerMenuModelContact = new DrawerMenuModel(MNameContactus, WebViewActivity.createIntent(context, urlContact, context.getString(R.string.header_term_and_condition)), R.drawable.ic_drawer_contact, true, "contact_us");
        listExpandedMenuModel.add(drawerMenuModelContact);


        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            String MNameNotification = context.getString(R.string.drawer_menu_notification);

            // This entry has no Intent and uses ic_slide_menu_language as its icon.
            // DrawerMenuViewHolder.bind shows its toggle image instead of the icon for exactly
            // that resource, so changing the icon changes how the row renders.
            DrawerMenuModel menuItemNotification = new DrawerMenuModel(MNameNotification, null, true, R.drawable.ic_slide_menu_language, true, false, "change_notification");
            listExpandedMenuModel.add(menuItemNotification);
        }

        if (ValidateUtils.notEmptyOrNull(UserPref.Get.tokenBuzz())) {
            String MNameCart = context.getString(R.string.header_main_cart);
            // The cart address is built once here by UrlStampWalletBzbs.bzbs.cart from a base
            // address, UserPref.Get.tokenBuzzBuyPoint() and an app scheme prefix, then stored in
            // the Intent. A later token change needs the list rebuilt.
            DrawerMenuModel drawerMenuModelCart = new DrawerMenuModel(MNameCart, WebViewActivity.createIntent(context, UrlStampWalletBzbs.bzbs.cart("https://cart.vendor.example/payment/", UserPref.Get.tokenBuzzBuyPoint(), "splus-app:"), context.getString(R.string.header_main_cart)), R.drawable.ic_cart, true, "cart");
            listExpandedMenuModel.add(drawerMenuModelCart);
        }

        String MNameTerms = context.getString(R.string.about_terms_and_conditions);
        String urlTerms = LanguageUtils.isEnglish(context) ? "https://api.vendor.example/modules/app/main/get_master_consents" : "https://api.vendor.example/modules/app/main/get_master_consents";

        DrawerMenuModel drawerMenuModelTerms = new DrawerMenuModel(MNameTerms, WebViewActivity.createIntent(context, urlTerms, context.getString(R.string.header_term_and_condition)), R.drawable.ic_slide_menu_terms, true, "terms");
        listExpandedMenuModel.add(drawerMenuModelTerms);

        return listExpandedMenuModel;
    }

}
