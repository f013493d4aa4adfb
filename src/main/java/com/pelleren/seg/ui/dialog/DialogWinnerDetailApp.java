/*
 * Builds a new dialog on each showConditionDialog call with a won marketplace campaign's name,
 * agency, details, condition, expiry date and image. Only the context and the two cancel flags
 * carry over between calls; the dialog and its binding are local. Scrolling swaps a divider line
 * for a shadow, and the single button dismisses the dialog and then notifies the callback.
 * FullImageUrlThumb derives the large image URL used for the picture.
 */
package com.pelleren.seg.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.pelleren.libs.models.market_place.market_detail.MarketPlaceDetailModel;
import com.pelleren.libs.utils.DateUtils;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ScreenUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.CustomDialogWinnerBinding;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class DialogWinnerDetailApp {

    private Context mContext;
    private boolean flag;
    private boolean cancel;

    public DialogWinnerDetailApp(Context context, boolean flag, boolean cancel) {
        this.mContext = context;
        this.flag = flag;
        this.cancel = cancel;
    }

    public void showConditionDialog(
            MarketPlaceDetailModel marketPlace,
            String button, AlertDialogCallback callback) {
        Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogWinnerBinding binding = DataBindingUtil.bind(
                LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_winner, null, false));
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(cancel);
        dialog.setCancelable(flag);

        binding.textViewTitle.setText(ValidateUtils.value(marketPlace.getName()));
        binding.textViewAgency.setText(ValidateUtils.value(marketPlace.getAgencyName()));
        binding.textViewDetails.setText(ValidateUtils.value(marketPlace.getDetail()));
        binding.textViewCondition.setText(ValidateUtils.value(marketPlace.getCondition()));

        // The expiry is a numeric string in seconds, turned into milliseconds: "60" gives 60000; a
        // value that is not a number throws NumberFormatException here.
        long expireDateWinner = Long.valueOf(marketPlace.getExpireDate()) * 1000;
        // Uses App.mActivity rather than mContext for the string and the Thai check, formatting
        // the date as day, full month name and year.
        String expireDate = App.mActivity.getString(
                R.string.market_place_detail_date_winner, DateUtils.getDate(expireDateWinner, 0,
                        "dd MMMM yyyy", LanguageUtils.isThai(App.mActivity)));

        binding.textViewTimeLeft.setText(expireDate);

        String code = marketPlace.getID();
        // The thumb doubles as the fallback when the campaign has at most one extra picture.
        String thumb = FullImageUrlThumb(marketPlace.getFullImageUrl(), code);
        // Prefer the second picture when the campaign has more than one
        String full = ValidateUtils.sizeOf(marketPlace.getPictures()) > 1 ? FullImageUrlThumb(marketPlace.getPictures().get(1).getFullImageUrl(), code) : thumb;

        RequestCreator creator = Picasso.with(App.mActivity).load(full);
        creator.placeholder(R.drawable.bg_loading_600x400);
        creator.into(binding.imgCampaign);

        binding.contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int l, int y, int ol, int ot) {
                // y is the new scroll top: any scroll away from the top shows the shadow, and
                // returning to 0 restores the line.
                if (y > 0) {
                    ViewUtils.gone(binding.viewLine);
                    ViewUtils.visible(binding.viewShadow);
                } else {
                    ViewUtils.visible(binding.viewLine);
                    ViewUtils.gone(binding.viewShadow);
                }
            }
        });

        binding.btnNegative.setText(button);
        binding.btnNegative.setOnClickListener(v -> {
            dialog.dismiss();
            if (callback != null) {
                callback.ClickNegative();
            }
        });

        // Same sizing rule as the stamp code dialog: a fraction of the screen, with the width
        // divided by 1.7 in landscape.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = (int) ((double) ScreenUtils.getScreenWidth(mContext)
                * ScreenUtils.getSpaceWidthDialog(mContext)
                / (ScreenUtils.isPortrait(mContext) ? 1 : 1.7));
        layoutParams.height = (int) ((double) ScreenUtils.getScreenHeight(mContext)
                * ScreenUtils.getSpaceHeightDialog(mContext));

        dialog.getWindow().setAttributes(layoutParams);
        dialog.show();

        // Called after show, once the window exists.
        if (callback != null) {
            callback.ScreenOrientation();
        }
    }

    /**
     * A non-empty URL gets "-large" before every "?", e.g. "a.jpg?v=2" becomes "a.jpg-large?v=2",
     * and a URL with no "?" comes back unchanged. An empty URL is replaced by a campaign picture
     * URL built from the code, and a null URL throws at equals.
     */
    public String FullImageUrlThumb(String url, String code) {
        String urlThumb;
        if (!url.equals("")) {
            urlThumb = url.replace("?", "-large?");
        } else {
            String key = "api/campaign/";
            String key1 = "/picture?type=large";
            String urlFull = "https://api.example/" + key + code + key1;
            urlThumb = urlFull;
        }
        return urlThumb;
    }

    public interface AlertDialogCallback {
        void ClickNegative();

        void ScreenOrientation();
    }
}
