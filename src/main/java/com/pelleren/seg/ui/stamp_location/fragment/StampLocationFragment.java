/*
 * Lists the places where one stamp can be used. arg stores the stamp JSON, and createLayout then
 * runs init, setup and loadData in that order. init parses the JSON and attaches the adapter,
 * setup fills the header and scroll listeners from stampModel and adapter, and loadData requests
 * places near the device's GPS position. The request callbacks remove the loading placeholder,
 * replace stampPlaceModels with the parsed list, and hand that same list object to the adapter, so
 * the fragment and adapter then share it. The shadow under the header appears only when the list
 * is scrolled away from its top.
 */
package com.pelleren.seg.ui.stamp_location.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelleren.libs.models.stamp.PlaceModel;
import com.pelleren.libs.models.stamp.StampModel;
import com.pelleren.libs.req_wallet_stamp_bzbs.url.UrlStampWalletBzbs;
import com.pelleren.libs.utils.GPSTracker;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.utils.UserPref;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.http.okhttp.HttpRequest;
import com.pelleren.libs.v2.http.okhttp.ResponseListener;
import com.pelleren.seg.R;
import com.pelleren.seg.base.BaseFragment;
import com.pelleren.seg.di.component.FragmentComponent;
import com.pelleren.seg.ui.stamp_location.adapter.StampLocationAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class StampLocationFragment extends BaseFragment {

    /**
     * resStamp is the StampModel JSON from the activity; init parses it.
     */
    public static StampLocationFragment newInstance(String resStamp) {
        StampLocationFragment fragment = new StampLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("resStamp", resStamp);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_shadow)
    View viewShadow;

    String resStamp;
    private StampModel stampModel;

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void arg() {
        // Only the raw string is stored here; parsing waits for init.
        this.resStamp = getArguments().getString("resStamp");
    }

    /**
     * Kept as a field because the shadow listener asks it for the first fully visible position.
     */
    protected LinearLayoutManager layoutManager;

    private ArrayList<PlaceModel> stampPlaceModels;
    private StampLocationAdapter adapter;
    private String latLng;
    private GPSTracker gpsTracker;

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container) {
        init();
        setup();
        loadData();
    }

    private void init() {
        stampPlaceModels = new ArrayList<>();
        try {
            // If parsing fails, the error is only logged and stampModel stays null.
            stampModel = new Gson().fromJson(resStamp, StampModel.class);
        } catch (Exception e) {
            Logg.e("StampModel Exception:= " + e);
        }
        adapter = new StampLocationAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void setup() {
        tvName.setText(ValidateUtils.value(stampModel.getName()));
        // Counts stampPlaceModels as they stand when setup runs, before loadData adds anything.
        // setupDataAdapter updates tvDetail again once data arrives.
        tvDetail.setText(ValidateUtils.sizeOf(stampPlaceModels) + " " + getString(R.string.location_txt_branch_use_promotion));

        Picasso.with(mActivity)
                .load(stampModel.getStampImageUrl())
                .placeholder(R.drawable.bg_loading_512x512)
                .into(imgShop);

        // Scroll callbacks run inside a layout pass, where a change to the list would not be laid out.
        adapter.setOnLoadMoreListener(() -> recyclerView.post(this::loadData), recyclerView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position 0 fully visible means the list sits at its top, so the shadow is
                // hidden; any other result, including -1 when no row is fully visible, shows it.
                int itemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (itemPosition == 0) {
                    ViewUtils.gone(viewShadow);
                } else {
                    ViewUtils.visible(viewShadow);
                }
            }
        });
    }

    private void loadData() {
        // PlaceModel(true) is a placeholder whose isLoading() makes the adapter draw a loading row
        // at the end.
        stampPlaceModels.add(new PlaceModel(true));
        adapter.notifyItemInserted(stampPlaceModels.size() - 1);

        gpsTracker = new GPSTracker(mActivity);
        // Gives a "lat,lng" string such as "13.7,100.5", which is used both in the request and as
        // the start point of the directions link.
        this.latLng = gpsTracker.getLatitude() + "," + gpsTracker.getLongitude();

        // Built from the stamp's agency id and the current position.
        String url = UrlStampWalletBzbs.bzbs.place("https://api.loyalty.example/", ValidateUtils.value(stampModel.getAgencyId()), latLng, "10000");
        Logg.i(url);
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.with(mActivity);
        builder.load(url);
        // The user's stored token goes in the request header.
        builder.tokenHeader(UserPref.Get.tokenBuzz());
        builder.callback(new ResponseListener() {
            @Override
            public void successfully(String url, int statusCode, Headers headers, String json) {
                // The placeholder is removed before the list is replaced, so the removal is made
                // on the list the adapter may already hold.
                removeLoading();
                try {
                    // A new list object replaces the old one; if parsing throws, the old list
                    // stays, minus its placeholder.
                    stampPlaceModels = new Gson().fromJson(json, new TypeToken<List<PlaceModel>>() {
                    }.getType());
                } catch (Exception e) {
                    Logg.e("PlaceModel Exception:= " + e);
                }
                setupDataAdapter();
            }

            @Override
            public void cache(String url, String json) {
                super.cache(url, json);
                removeLoading();
                try {
                    stampPlaceModels = new Gson().fromJson(json, new TypeToken<List<PlaceModel>>() {
                    }.getType());
                } catch (Exception e) {
                    Logg.e("PlaceModel Exception:= " + e);
                }
                setupDataAdapter();
            }

            @Override
            public void failure(String url, int statusCode, Headers headers, String error) {
                super.failure(url, statusCode, headers, error);
                removeLoading();

                // The list is hidden only when nothing has been loaded; rows already shown stay
                // visible after a failure.
                if (stampPlaceModels.size() == 0) {
                    ViewUtils.gone(recyclerView);
                }

            }
        });
        builder.cache();
        builder.build();
    }

    private void removeLoading() {
        // Removes the last entry only if it is a loading placeholder, after checking for an empty
        // list and a null last entry. With [A, B, loading], index 2 is removed and
        // notifyItemRemoved(2) is sent, because the size is then 2.
        if (!stampPlaceModels.isEmpty() && stampPlaceModels.get(stampPlaceModels.size() - 1) != null && stampPlaceModels.get(stampPlaceModels.size() - 1).isLoading()) {
            try {
                stampPlaceModels.remove(stampPlaceModels.size() - 1);
                adapter.notifyItemRemoved(stampPlaceModels.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setupDataAdapter() {
        // Does nothing when mActivity or the adapter is missing.
        if (mActivity != null && adapter != null) {
            // The adapter gets this same list object, so later placeholder adds and removes act on
            // its data.
            adapter.addItem(stampPlaceModels);
            adapter.setLatLng(latLng);
            adapter.notifyDataSetChanged();
            // tvDetail is cleared when the view goes, and the answer can come after that.
            if (tvDetail != null)
                tvDetail.setText(ValidateUtils.sizeOf(stampPlaceModels) + " " + mActivity.getString(R.string.location_txt_branch_use_promotion));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected View getLayoutBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stamp_location;
    }

    @Override
    public void savedInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {

    }
}
