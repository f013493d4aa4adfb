/*
 * Shows one other-promotion tile with its image and first text line, reports a campaign view to
 * analytics and posts a bus event when tapped. newInstance stores the promotion as JSON.
 * createLayout parses it in getExtra, looks up the views and then runs setup, so setup relies on
 * otherPromotions already being parsed.
 */
package com.pelleren.seg.ui.stamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.pelleren.libs.analytics.AnalyticsUtils;
import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.EventStampClick;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.BaseFragment;
import com.pelleren.seg.R;
import com.google.gson.Gson;

public class StampPromotionRowFragment extends BaseFragment {

    private StampProfileModel.OtherPromotions otherPromotions;

    public static Fragment newInstance(StampProfileModel.OtherPromotions item) {
        Fragment fragment = new StampPromotionRowFragment();
        Bundle args = new Bundle();
        args.putString("@:itemOtherPromotion", new Gson().toJson(item));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_other_promotion;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getExtra();
        initWidget();
        setup();
    }

    private void getExtra() {
        try {
            // On a parse failure the error is logged and otherPromotions stays null.
            otherPromotions = new Gson().fromJson(getArguments().getString("@:itemOtherPromotion"), StampProfileModel.OtherPromotions.class);
        } catch (Exception ex) {
            Logg.e("StampProfileModel.OtherPromotions Exception:= " + ex);
        }
    }

    ImageView imgPromotion;
    TextView tvNamePromotion;
    LinearLayout layoutItem;

    private void initWidget() {
        imgPromotion = rootView.findViewById(R.id.img_promotion);
        tvNamePromotion = rootView.findViewById(R.id.tv_name_promotion);
        layoutItem = rootView.findViewById(R.id.layout_item);
    }

    private void setup() {
        // Sent on each createLayout, with the label made of id and first line joined by a vertical
        // bar; for example, id 7 and line "Coffee" give "7|Coffee".
        AnalyticsUtils.sendAnalyticsEvent("Stamp Profile", "View Campaign", otherPromotions.getId() + "|" + otherPromotions.getLine1());

        // Glide loads the image URL into imgPromotion, cross-fading it in once the request is
        // bound with into.
        DrawableRequestBuilder<String> thumbnailRequest = Glide.with(mActivity).load(ValidateUtils.value(otherPromotions.getImage_url()));
        thumbnailRequest.crossFade();
        thumbnailRequest.into(imgPromotion);

        tvNamePromotion.setText(ValidateUtils.value(otherPromotions.getLine1()));

        // The whole row is the tap target, not only the image.
        layoutItem.setOnClickListener(this::eventClick);
    }

    private void eventClick(View view) {
        EventStampClick.StampOtherPromotionItem eventItem = new EventStampClick.StampOtherPromotionItem(otherPromotions);
        // Bus listeners receive the promotion tagged with the OtherPromotion action.
        BusProvider.getInstance().post(new EventStampClick(eventItem, EventStampClick.TypeStampAction.OtherPromotion));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bus registration is paired with onStart and onStop.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }
}
