/*
 * Fills a detail toolbar binding from stored user data: the title or logo, the point balance, and
 * a cart badge that opens the cart web page. Points and basket are hidden when the stored
 * tokenBuzz is blank; each setter reads the current stored values, so it must be called again to
 * refresh.
 */
package com.pelleren.seg.utils;

import android.content.Context;
import android.view.View;

import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.UserPref.Get;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.ToolbarDetailBinding;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;

public class ToolbarDetailUtils {
    private final Context mContext;
    private ToolbarDetailBinding binding;

    public ToolbarDetailUtils(Context mContext, ToolbarDetailBinding binding) {
        this.mContext = mContext;
        this.binding = binding;
    }

    public void setTitle(String title) {
        // A non-empty title replaces the logo; an empty or null one hides the title view and
        // leaves the logo.
        if (ValidateUtils.notEmptyOrNull(title)) {
            binding.textViewTitle.setText(ValidateUtils.value(title));
            ViewUtils.gone(binding.imgLogoHeader);
        } else {
            ViewUtils.gone(binding.textViewTitle);
        }
    }

    public void setPoints() {
        // A tokenBuzz that is blank after trimming hides the whole point layout; otherwise the
        // points are shown formatted, with 0 as the fallback.
        if (!Get.tokenBuzz().trim().equals("")) {
            binding.txtPoint.setText(ValidateUtils.value(Get.point().getPoints(), "0", true, true));
        } else {
            ViewUtils.gone(binding.layoutPoint);
        }
    }

    public void setBasket(boolean isEnable) {
        if (!Get.tokenBuzz().trim().equals("")) {
            // The count badge shows only for a positive cart count; zero or a missing count hides
            // it while the basket stays clickable.
            if (ValidateUtils.notEmptyOrNull(Get.cart().getCart_count()) && Get.cart().getCart_count() > 0) {
                binding.txtBasketCount.setVisibility(View.VISIBLE);
                binding.txtBasketCount.setText(ValidateUtils.value(Get.cart().getCart_count(), "0", true, true));
            } else {
                binding.txtBasketCount.setVisibility(View.GONE);
            }

            // Opens the cart page in WebViewActivity, built with the buy-point token and titled
            // with the cart header.
            binding.layoutBasket.setOnClickListener(view -> {
                mContext.startActivity(WebViewActivity.createIntent(mContext, UrlStampWalletBzbs.bzbs.cart("https://cart.rewards.example/payment/", Get.tokenBuzzBuyPoint(), "splus-app:"), mContext.getString(R.string.header_main_cart)));
            });
        } else {
            ViewUtils.gone(binding.layoutBasket);
        }
    }
}
