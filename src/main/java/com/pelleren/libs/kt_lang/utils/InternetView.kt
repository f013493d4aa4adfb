package com.pelleren.libs.kt_lang.utils

/**
 * Progress and offline events every MVP view receives from its presenter.
 */
interface InternetView {
    fun alertInternet()
    fun showProgress()
    fun hideProgress()
}
