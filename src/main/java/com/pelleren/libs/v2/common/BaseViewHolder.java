/*
 * Row holder that stores the row view's Context when it is built, so subclasses can reach
 * resources and inflaters without asking the view.
 */
package com.pelleren.libs.v2.common;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }
}
