/*
 * Shows one page of a stamp card as a four-column grid and turns cell taps into bus events.
 * newInstance packs the page model as JSON, plus the page index and page total, into the
 * arguments. createLayout then reads them, binds the RecyclerView, builds a StampDetailAdapter and
 * fills it. updateStamp can push a newer model and profile later, and setup feeds whatever is held
 * into the adapter.
 */
package com.pelleren.seg.ui.stamp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.bus.BusProvider;
import com.pelleren.libs.models.EventStampClick;
import com.pelleren.libs.models.stamp.StampAnimModel;
import com.pelleren.libs.models.stamp.StampPagingModel;
import com.pelleren.libs.models.stamp.StampProfileModel;
import com.pelleren.libs.utils.Logg;
import com.pelleren.libs.v2.common.BaseFragment;
import com.pelleren.libs.v2.listener.OnTabItemListener;
import com.pelleren.seg.R;
import com.pelleren.seg.ui.stamp.adapter.StampDetailAdapter;
import com.google.gson.Gson;

public class StampItemRowFragment extends BaseFragment {

    /**
     * Page index and page count from the arguments, handed to the adapter constructor in init.
     */
    private int page = 0;
    private int total = 0;
    private StampDetailAdapter stampDetailAdapter;
    /**
     * Set by updateStamp or, when still null, by parsing the argument JSON in initArg.
     */
    private StampPagingModel stamp;
    private StampProfileModel stampProfileModel;

    public static Fragment newInstance(StampPagingModel stampPagingModel, int stampPaging, int stampPagingTotal) {
        Fragment fragment = new StampItemRowFragment();
        Bundle args = new Bundle();
        args.putString("@:stampPagingModel", new Gson().toJson(stampPagingModel));
        args.putInt("@:stampPaging", stampPaging);
        args.putInt("@:stampPagingTotal", stampPagingTotal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_libs_stamp_detail_page;
    }

    @Override
    protected void createLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: init needs page, total and recyclerView, and setup does nothing until
        // init has created the adapter.
        initArg();
        initWidget();
        init();
        setup();
    }

    /**
     * Callable before the view exists. In that case setup returns early, and initArg keeps the
     * stored stamp instead of the copy from the arguments. stampProfileModel is kept.
     */
    public void updateStamp(StampPagingModel stampPagingModel, StampProfileModel stampProfileModel) {
        this.stamp = stampPagingModel;
        this.stampProfileModel = stampProfileModel;
        setup();
    }

    private void initArg() {
        try {
            // A parse failure is logged and leaves stamp null.
            if (stamp == null) {
                stamp = new Gson().fromJson(getArguments().getString("@:stampPagingModel"), StampPagingModel.class);
            }
        } catch (Exception ex) {
            Logg.e("StampPagingModel Exception:= " + ex);
        }
        page = getArguments().getInt("@:stampPaging");
        total = getArguments().getInt("@:stampPagingTotal");
    }

    RecyclerView recyclerView;

    private void initWidget() {
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    private void init() {
        stampDetailAdapter = new StampDetailAdapter(mActivity, page, total);
        recyclerView.setAdapter(stampDetailAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerView.setHasFixedSize(true);
    }

    private void setup() {
        // The adapter is null until init runs, so updateStamp calls made before the view exists
        // stop here.
        if (stampDetailAdapter == null) return;
        stampDetailAdapter.addItem(stamp, stampProfileModel);
        stampDetailAdapter.notifyDataSetChanged();
        // The listener is replaced on each setup call and reads the stamp and stampProfileModel
        // fields at tap time, so it sees the latest values.
        stampDetailAdapter.setOnItemClick(new OnTabItemListener() {
            @Override
            public void onTabItemListener(View view, int clickItemPos) {
                // position 11 is the "next page" cell
                if (clickItemPos == 11) {
                    BusProvider.getInstance().post(new EventStampClick(EventStampClick.TypeStampAction.Next));
                } else {
                    // Any other position indexes straight into the pager list and casts that entry
                    // to StampAnimModel, so the position must lie inside that list.
                    EventStampClick.StampItem stampItem = new EventStampClick.StampItem((StampAnimModel) stamp.getListStampPager().get(clickItemPos), stampProfileModel);
                    BusProvider.getInstance().post(new EventStampClick(stampItem, EventStampClick.TypeStampAction.StampItem));
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the bus holding this fragment
        // only while it is started.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
