/*
 * Switches a FlowLayout between progress, content and empty states and customises its empty-state
 * children. init must come first, because it stores the layout and looks up the retry button,
 * title, image and root by id. Every later method works through those nullable references, so
 * calls made before init do nothing. The retry button and the root layout both forward clicks to
 * the callback, which is read at click time and may be set before or after init.
 */
package com.pelleren.seg.utils

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.beltaief.flowlayout.FlowLayout
import com.pelleren.seg.R

class FlowLayoutUtils(mContext: Context) {

    private var flowLayout: FlowLayout? = null
    private var btnRetry: Button? = null
    private var tvEmptyTitle: TextView? = null
    private var imgEmpty: ImageView? = null
    private var layoutRoot: LinearLayout? = null
    private var callback: CallbackRetry? = null

    interface CallbackRetry {
        fun click()
    }

    /**
     * connectionAware goes straight to the layout's isConnectivityAware before the children are
     * looked up.
     */
    fun init(flowLayout: FlowLayout, connectionAware: Boolean) {
        this.flowLayout = flowLayout
        this.flowLayout?.isConnectivityAware = connectionAware
        setup()
    }

    private fun setup() {
        this.flowLayout?.let {
            btnRetry = it.findViewById(R.id.btn_retry)
            tvEmptyTitle = it.findViewById(R.id.tv_empty_title)
            imgEmpty = it.findViewById(R.id.img_empty)
            layoutRoot = it.findViewById(R.id.layout_root)
        }

        btnRetry?.setOnClickListener {
            callback?.click()
        }

        layoutRoot?.setOnClickListener {
            callback?.click()
        }
    }

    /**
     * A null argument leaves that view's current image or text unchanged.
     */
    fun setView(
        image: Int? = null,
        title: String? = null,
        btnRetryText: String? = null
    ) {
        image?.let { imgEmpty?.setImageResource(it) }
        title?.let { tvEmptyTitle?.text = it }
        btnRetryText?.let { btnRetry?.text = it }
    }


    /**
     * Hides all three views, then applies only the visibility constants passed, so an omitted
     * argument leaves its view GONE; for example visibility(title = View.VISIBLE) shows only the
     * title.
     */
    fun visibility(
        image: Int? = null,
        title: Int? = null,
        btnRetryText: Int? = null
    ) {
        imgEmpty?.visibility = View.GONE
        tvEmptyTitle?.visibility = View.GONE
        btnRetry?.visibility = View.GONE
        image?.let { imgEmpty?.visibility = it }
        title?.let { tvEmptyTitle?.visibility = it }
        btnRetryText?.let { btnRetry?.visibility = it }
    }

    fun setText(title: String? = null) {
        title?.let { tvEmptyTitle?.text = it }
    }

    fun setImage(image: Int? = null) {
        image?.let { imgEmpty?.setImageResource(it) }
    }

    fun retryCallback(call: CallbackRetry?) {
        callback = call
    }

    fun progress() {
        flowLayout?.mode = FlowLayout.MODE.PROGRESS
    }

    fun content() {
        flowLayout?.mode = FlowLayout.MODE.CONTENT
    }

    fun empty() {
        flowLayout?.mode = FlowLayout.MODE.EMPTY
    }

    fun hideStatus(){
        flowLayout?.hideStatusBar()
    }
}
