/*
 * A RecyclerView adapter that shows a list of notifications, where each null entry in the list is
 * drawn as a loading row instead of a notification. The view type is chosen per position from the
 * list, and onCreateViewHolder and onBindViewHolder then route each row to ItemHolder or
 * LoadingViewHolder. Each ItemHolder owns its own presenter and registers itself with it, so the
 * presenter's layout step can call the holder's setters for image, texts and read state. On every
 * bind the holder logs a "View" analytics event for the notification's object type. A click logs
 * the matching "Click" event and then calls the optional item callback.
 */
package com.pelleren.seg.ui.notification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelleren.libs.listener.OnClickItemCallback;
import com.pelleren.libs.models.notification.ToolbarNotificationModel;
import com.pelleren.libs.utils.ValidateUtils;
import com.pelleren.libs.utils.ViewUtils;
import com.pelleren.libs.v2.common.LoadingViewHolder;
import com.pelleren.seg.App;
import com.pelleren.seg.R;
import com.pelleren.seg.databinding.FragmentNotificationItemBinding;
import com.pelleren.seg.ui.notification.mvp.presenter.PresenterUiNotificationAdapterImp;
import com.pelleren.seg.ui.notification.mvp.view.ViewUiNotificationAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for all positions. updateAllItem replaces the reference, while setData refills
     * whichever list is currently held.
     */
    private ArrayList<ToolbarNotificationModel> notifications = new ArrayList<>();
    /**
     * Optional. When it is null, a click still logs analytics but notifies no one.
     */
    private OnClickItemCallback onClickItemListener;

    @Override
    public int getItemViewType(int position) {
        // A null entry gives type 1 (loading row) and anything else gives type 0 (notification
        // row). For example, the list [a, b, null] yields types 0, 0 and 1, so a spinner shows
        // last.
        ToolbarNotificationModel messageItem = notifications.get(position);
        return messageItem == null ? 1 : 0;
    }

    public NotificationAdapter() {
    }

    public void setOnClickItemListener(OnClickItemCallback onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void updateItem(int position, ToolbarNotificationModel model) {
        // The position must be inside the current list, or ArrayList.set throws
        // IndexOutOfBoundsException. Passing null turns the row into a loading row, because its
        // view type is recomputed.
        notifications.set(position, model);
        notifyItemChanged(position);
    }

    public void updateAllItem(ArrayList<ToolbarNotificationModel> allModel) {
        // The caller's list object is kept as is, not copied, so the caller and the adapter share
        // it from then on.
        notifications = allModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_notification_item, viewGroup, false);

        // Type 0 wraps the inflated notification layout in an ItemHolder. Type 1 inflates the
        // separate loading layout instead.
        if (viewType == 0) {
            return new ItemHolder(itemView);
        } else if (viewType == 1) {
            View loadingItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_loading_item, viewGroup, false);
            return new LoadingViewHolder(loadingItemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's class decides which bind runs, not the view type number.
        if (viewHolder != null) {
            if (viewHolder instanceof ItemHolder) {
                ((ItemHolder) viewHolder).onBind(position);
            } else if (viewHolder instanceof LoadingViewHolder) {
                ((LoadingViewHolder) viewHolder).bind();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null placeholder entries are counted too, since they occupy positions as loading rows.
        return ValidateUtils.sizeOf(this.notifications);
    }

    public void setData(ArrayList<ToolbarNotificationModel> notifications) {
        // The list currently held is cleared and refilled with the argument's elements, so the
        // reference itself does not change.
        this.notifications.clear();
        this.notifications.addAll(notifications);
        notifyDataSetChanged();
    }

    /*############################### - ItemHolder CLASS  - ############################### */
    private class ItemHolder extends RecyclerView.ViewHolder implements ViewUiNotificationAdapter {
        /**
         * Data binding for the notification row layout, taken from the holder's root view.
         */
        private FragmentNotificationItemBinding binding;
        private PresenterUiNotificationAdapterImp presenterUiNotificationAdapterImp;

        /*############################### - ItemHolder CONSTRUCTOR  - ############################### */
        ItemHolder(@NonNull View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Each holder gets its own presenter built from the row's context. init(this) hands
            // the holder over as the view, so the presenter can drive the setters below.
            presenterUiNotificationAdapterImp = new PresenterUiNotificationAdapterImp(view.getContext());
            presenterUiNotificationAdapterImp.init(this);
        }

        /*############################### - ItemHolder FUNCTION - ############################### */
        void onBind(int position) {
            // The item is read from the outer list at bind time. Only non-null entries reach here,
            // because null ones are given a LoadingViewHolder.
            ToolbarNotificationModel model = notifications.get(position);
            presenterUiNotificationAdapterImp.initLayoutNotification(model);
            // A view event is logged on every bind, so a row scrolled back into view logs again.
            // Object types not listed log nothing. A null object type would make this String
            // switch throw NullPointerException.
            switch (model.getObjectType()) {
                case "campaign":
                case "ads":
                case "event":
                case "media":
                    // Cases whose label depends on the object log nothing when the object is
                    // missing.
                    if (model.getObject() == null) break;
                    // The agency id is boxed with Long.valueOf, passed through ValidateUtils.value
                    // and compared with the string "14656". A match logs the plain action, and
                    // anything else logs the "Bzbs" action. The label is "%1$s|%2$s" of id and
                    // name, so id 42 with name "Sale" gives "42|Sale".
                    if (ValidateUtils.value(Long.valueOf(model.getObject().getAgencyId())).equals("14656")) {
                        App.trackEvent("Notification", "View Campaign", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                    } else {
                        App.trackEvent("Notification", "View Bzbs Campaign", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                    }
                    break;
                case "cat":
                    if (model.getObject() == null) break;
                    // Same agency test as the campaign branch, but with category action names.
                    if (ValidateUtils.value(Long.valueOf(model.getObject().getAgencyId())).equals("14656")) {
                        App.trackEvent("Notification", "View Category", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                    } else {
                        App.trackEvent("Notification", "View Bzbs Category", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                    }
                    break;
                case "comment":
                    // These types log only an action name with no label, so they need no object.
                    App.trackEvent("Notification", "View Request Help");
                    break;
                case "message":
                    App.trackEvent("Notification", "View Msg");
                    break;
                case "cart":
                    App.trackEvent("Notification", "View Cart");
                    break;
                case "dashboard":
                    if (model.getObject() == null) break;
                    // Dashboard uses the object's message as the label, while badge uses its name.
                    App.trackEvent("Notification", "View Dashboard", model.getObject().get_message());
                    break;
                case "badge":
                    if (model.getObject() == null) break;
                    App.trackEvent("Notification", "View Badge Blink", model.getObject().get_name());
                    break;
                case "marketplace":
                    App.trackEvent("Notification", "View Marketplace");
                    break;
                case "link":
                    if (model.getObject() == null) break;
                    // The user's token is not sent to analytics
                    App.trackEvent("Notification", "View Link", model.getObject().getUrl());
                    break;
            }
            // The listener is set again on each bind, replacing the one left from the item this
            // recycled holder showed before. The lambda keeps this bind's model and position.
            itemView.setOnClickListener(view -> {
                // Mirrors the view switch with "Click" action names. Note that the badge click is
                // logged as "Click Badge", while its view is logged as "View Badge Blink".
                switch (model.getObjectType()) {
                    case "campaign":
                    case "ads":
                    case "event":
                    case "media":
                        if (model.getObject() == null) break;
                        if (ValidateUtils.value(Long.valueOf(model.getObject().getAgencyId())).equals("14656")) {
                            App.trackEvent("Notification", "Click Campaign", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                        } else {
                            App.trackEvent("Notification", "Click Bzbs Campaign", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                        }
                        break;
                    case "cat":
                        if (model.getObject() == null) break;
                        if (ValidateUtils.value(Long.valueOf(model.getObject().getAgencyId())).equals("14656")) {
                            App.trackEvent("Notification", "Click Category", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                        } else {
                            App.trackEvent("Notification", "Click Bzbs Category", String.format("%1$s|%2$s", model.getObject().getID(), model.getObject().getName()));
                        }
                        break;
                    case "comment":
                        App.trackEvent("Notification", "Click Request Help");
                        break;
                    case "message":
                        App.trackEvent("Notification", "Click Msg");
                        break;
                    case "cart":
                        App.trackEvent("Notification", "Click Cart");
                        break;
                    case "dashboard":
                        if (model.getObject() == null) break;
                        App.trackEvent("Notification", "Click Dashboard", model.getObject().get_message());
                        break;
                    case "badge":
                        if (model.getObject() == null) break;
                        App.trackEvent("Notification", "Click Badge", model.getObject().get_name());
                        break;
                    case "marketplace":
                        App.trackEvent("Notification", "Click Marketplace");
                        break;
                    case "link":
                        if (model.getObject() == null) break;
                        // The user's token is not sent to analytics
                        App.trackEvent("Notification", "Click Link", model.getObject().getUrl());
                        break;
                }
                // Analytics runs before the callback. The callback gets the clicked view, the
                // position captured at bind and the model.
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(view, position, model);
                }
            });
        }

        /*############################### - PUBLIC - ############################### */
        @Override
        public void setImage(String image) {
            // A non-empty URL is loaded with Glide and falls back to ic_logo on error. A null or
            // empty URL loads ic_logo directly.
            if (ValidateUtils.notEmptyOrNull(image)) {
                Glide.with(itemView.getContext()).load(image).error(R.drawable.ic_logo).into(binding.imgCampaign);
            } else {
                Glide.with(itemView.getContext()).load(R.drawable.ic_logo).into(binding.imgCampaign);
            }
        }

        @Override
        public void setImage(int image) {
            // Zero means no resource, so the logo is shown through Glide. Any other value first
            // makes the image visible, then loads that resource with Picasso.
            if (image == 0) {
                Glide.with(itemView.getContext()).load(R.drawable.ic_logo).into(binding.imgCampaign);
            } else {
                ViewUtils.visible(binding.imgCampaign);
                Picasso.with(itemView.getContext()).load(image).into(binding.imgCampaign);
            }
        }

        @Override
        public void setMessage(String messageTitle) {
            binding.tvMessage.setText(messageTitle);
        }

        @Override
        public void setAgencyName(String agencyName) {
            // Visibility follows the argument, but the text is set either way.
            if (ValidateUtils.notEmptyOrNull(agencyName)) {
                ViewUtils.visible(binding.tvAgencyName);
            } else {
                ViewUtils.gone(binding.tvAgencyName);
            }
            binding.tvAgencyName.setText(agencyName);
        }

        @Override
        public void setShowHideAgencyName() {
            // Visibility follows the text now in the view, not an argument, so it reflects
            // whatever was set last.
            if (binding.tvAgencyName.getText().length() > 0) {
                ViewUtils.visible(binding.tvAgencyName);
            } else {
                ViewUtils.gone(binding.tvAgencyName);
            }
        }

        @Override
        public void setShowHideMessage() {
            // Same rule for the message: the message view is hidden while it holds no text.
            if (binding.tvMessage.getText().length() > 0) {
                ViewUtils.visible(binding.tvMessage);
            } else {
                ViewUtils.gone(binding.tvMessage);
            }
        }

        @Override
        public void setTimeAgo(String timeAgo) {
            binding.tvDate.setText(timeAgo);
        }

        @Override
        public void setBgReadAndUnRead(boolean isRead) {
            // The selected state of the container and both texts mirrors the read flag, so
            // selector-based drawables or colours can style them. Unread rows are also dimmed to
            // 40% opacity, and read rows are shown fully opaque.
            binding.contentNotification.setSelected(isRead);
            binding.tvAgencyName.setSelected(isRead);
            binding.tvMessage.setSelected(isRead);
            if (isRead) {
                binding.contentNotification.setAlpha(1.0f);
            } else {
                binding.contentNotification.setAlpha(0.4f);
            }
        }

        @Override
        public void setTypeIcon(int typeIcon) {

        }
    }
}
