// Stand-in for ExpandableRecyclerView 2.x's ChildViewHolder (com.bignerdranch, support-based; rebuilt on androidx).
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
