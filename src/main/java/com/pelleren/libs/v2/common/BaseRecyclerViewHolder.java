/*
 * RecyclerView row holder that adds nothing to ViewHolder beyond a public constructor taking the
 * row view.
 */
package com.pelleren.libs.v2.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
