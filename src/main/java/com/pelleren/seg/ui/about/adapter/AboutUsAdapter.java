/*
 * RecyclerView adapter over a fixed list of four menu entries built once in the constructor:
 * about, terms, tutorial and open source. Each row shows its entry's text and icon. Clicks are
 * forwarded, with the position and the entry, to the callback set through setClickItemCallback,
 * and AboutUsActivity decides what a click does. The list never changes after construction, so
 * positions stay stable.
 */
package com.pelleren.seg.ui.about.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.utils.LanguageUtils;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.ActivityAboutusItemBinding;
import com.pelleren.seg.listener.CallbackAnalyticsView;
import com.pelleren.seg.models.DrawerMenuModel;
import com.pelleren.seg.ui.intro.activity.IntroActivity;
import com.pelleren.seg.ui.web_view.activity.WebViewActivity;
import com.pelleren.seg.utils.VersionNameUtil;

import java.util.ArrayList;

public class AboutUsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<DrawerMenuModel> listDrawerMenu = new ArrayList<>();
    private CallbackAnalyticsView callbackAnalyticsView;
    private OnClickItemCallback clickItemCallback;

    /**
     * The context must be an Activity, because initialMenuList casts it for
     * VersionNameUtil.getVersion; any other Context type throws ClassCastException.
     */
    public AboutUsAdapter(Context context) {
        mContext = context;
        initialMenuList();
    }

    public void setClickItemCallback(OnClickItemCallback clickItemCallback){
        this.clickItemCallback = clickItemCallback;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_aboutus_item, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder == null) return;

        if (viewHolder instanceof ItemHolder) {
            ((ItemHolder)viewHolder).onBind(position);
        }else if (viewHolder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) viewHolder).bind();
        }
    }

    @Override
    public int getItemCount() {
        // The count is ValidateUtils.sizeOf of the four-entry list built in the constructor.
        return ValidateUtils.sizeOf(listDrawerMenu);
    }

    private void initialMenuList() {
        // The about entry's page address ends with the app version from VersionNameUtil as a query
        // parameter.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.drawer_menu_aboutus),
                WebViewActivity.createIntent(mContext, LanguageUtils.isEnglish( mContext) ?
                        "https://misc.rewards-vendor.example/seg/contactus.html?version="+ VersionNameUtil.getVersion((Activity) mContext, true) :
                        "https://misc.rewards-vendor.example/seg/contactus.html?version="+ VersionNameUtil.getVersion((Activity) mContext, true),mContext.getString(R.string.drawer_menu_aboutus)),
                R.drawable.ic_slide_menu_about, false, ""));

        // The terms entry uses the short constructor, so isNeedToken stays false; its title comes
        // from the header string, not from the menu label.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.about_terms_and_conditions),
                WebViewActivity.createIntent(mContext, LanguageUtils.isEnglish( mContext) ?
                        "https://api.rewards-vendor.example/modules/splus/main/get_master_consents":
                        "https://api.rewards-vendor.example/modules/splus/main/get_master_consents" ,mContext.getString(R.string.header_term_and_condition)),
                R.drawable.ic_slide_menu_terms, false,""));

        // The tutorial is the only entry built with the long constructor, and the only one whose
        // isNeedToken is true.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.about_tutorial),
                IntroActivity.createIntent(mContext), false,
                R.drawable.ic_slide_menu_tutorial, true, false, ""));

        // The open-source page address is fixed, with no language or version choice.
        listDrawerMenu.add(new DrawerMenuModel(mContext.getString(R.string.about_open_source),
                WebViewActivity.createIntent(mContext,
                        "https://misc.rewards-vendor.example/seg/opensource.html",
                        mContext.getString(R.string.about_open_source)),
                R.drawable.ic_slide_menu_opensource, false, ""));
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        private ActivityAboutusItemBinding binding;

        ItemHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        void onBind(int position) {
            DrawerMenuModel model = listDrawerMenu.get(position);

            binding.textViewItemMenu.setText(model.getTextMenu());
            // getIcon is unboxed here, so every entry needs a non-null icon.
            binding.imgMenu.setImageResource(model.getIcon());

            // The analytics callback is optional; when it is set, it hears every bind, so a row
            // that scrolls back into view reports again.
            if (callbackAnalyticsView != null) {
                callbackAnalyticsView.onView(position);
            }
            // The listener uses the position from this bind; because the list is fixed, that index
            // still names the same entry when the row is clicked.
            itemView.setOnClickListener(view -> {
                if (clickItemCallback != null)
                    clickItemCallback.onClick(view, position, listDrawerMenu.get(position));

            });
        }
    }
}
