/*
 * Feeds the drawer's top-level entries and their sub-items to the expandable RecyclerView library.
 * Parent rows inflate drawer_menu_custom_item_listview and bind through DrawerMenuViewHolder;
 * child rows inflate drawer_menu_sub_item_view and bind through SubMenuItemViewHolder. The
 * listeners are stored in fields and handed to each bind call, so a listener set later reaches
 * only rows bound after that.
 */
package com.pelleren.seg.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.pelleren.seg.R;
import com.pelleren.seg.models.DrawerMenuModel;
import com.pelleren.seg.models.SubMenuItemModel;
import com.pelleren.seg.ui.main.view.DrawerMenuViewHolder;
import com.pelleren.seg.ui.main.view.SubMenuItemViewHolder;

import java.util.List;

public class DrawerMenuExpandAdapter extends ExpandableRecyclerAdapter<DrawerMenuViewHolder, SubMenuItemViewHolder> {
    private Context mContext;
    private OnTabItemListener onTabItemListener;
    private CallbackLanguage onCallbackLanguage;
    private SubMenuItemViewHolder.OnTabSubMenuItemListener onTabItemListenerSubItem;
    private List<DrawerMenuModel> listDrawerMenu;
    private LayoutInflater mInflator;

    public DrawerMenuExpandAdapter(Context mContext, List<? extends ParentListItem> itemList) {
        super(itemList);
        mInflator = LayoutInflater.from(mContext);
        this.mContext = mContext;
        // This cast is unchecked: every item must be a DrawerMenuModel, and any other
        // ParentListItem type throws ClassCastException only when getItemMenu reads it.
        listDrawerMenu = (List<DrawerMenuModel>) itemList;
    }

    public void setOnTabItemListener(OnTabItemListener onTabItemListener) {
        this.onTabItemListener = onTabItemListener;
    }

    public void setOnCallbackLanguage(CallbackLanguage onCallbackLanguage) {
        this.onCallbackLanguage = onCallbackLanguage;
    }

    public DrawerMenuModel getItemMenu(int position) {
        return listDrawerMenu.get(position);
    }

    @Override
    public DrawerMenuViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
        View view = mInflator.inflate(R.layout.drawer_menu_custom_item_listview, viewGroup, false);
        return new DrawerMenuViewHolder(view);
    }

    @Override
    public SubMenuItemViewHolder onCreateChildViewHolder(ViewGroup viewGroup) {
        View view = mInflator.inflate(R.layout.drawer_menu_sub_item_view, viewGroup, false);
        return new SubMenuItemViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(DrawerMenuViewHolder drawerMenuViewHolder, int position, ParentListItem parentListItem) {
        // The row is bound from listDrawerMenu at the given position, not from the parentListItem
        // argument.
        drawerMenuViewHolder.bind(getItemMenu(position), position, onTabItemListener, onCallbackLanguage);
    }

    @Override
    public void onBindChildViewHolder(SubMenuItemViewHolder subMenuItemViewHolder, int i, Object wrapper) {
        // Every child entry must be a SubMenuItemModel or this cast throws.
        SubMenuItemModel subMenu = (SubMenuItemModel) wrapper;
        subMenuItemViewHolder.bind(mContext, subMenu, onTabItemListenerSubItem);
    }

    /**
     * DrawerMenuViewHolder calls this for parent rows without children, passing the position
     * captured at its last bind, isExpand false and SubPosition 0.
     */
    public interface OnTabItemListener {
        void onTabItemListener(View view, int Position, boolean isExpand, int SubPosition);
    }

    /**
     * Passed through to DrawerMenuViewHolder.bind; reports the notification toggle's new state.
     */
    public interface CallbackLanguage {
        void onCallbackLanguage(boolean isEnable);
    }

}
