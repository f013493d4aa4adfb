// Stand-in for ExpandableRecyclerView 2.x's ParentViewHolder (com.bignerdranch, support-based; rebuilt on
// androidx). A tap on the row asks the adapter to expand or collapse this parent.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called after a tap has expanded (true) or collapsed (false) this parent. */
    public void onExpansionToggled(boolean expanded) {
    }
}
