package com.pelleren.libs.v2.common;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelleren.libs.v2.R;

/**
 * Load-more footer row; the item layout holds a ProgressBar with the id progress.
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progress);
    }

    public void bind() {
        progressBar.setIndeterminate(true);
    }
}
