/*
 * Item-click callback that receives the clicked item's adapter and its position.
 */
package com.pelleren.seg.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnRecyclerItemClickListener {

    void onItemClick(RecyclerView.Adapter adapter, int position);
}
