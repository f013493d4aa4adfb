/*
 * Pairs an empty View, which extends InternetView, with a Presenter typed by BasePresenter to that
 * View.
 */
package com.pelleren.libs.kt_lang.profile

import com.pelleren.libs.kt_lang.utils.InternetView
import com.pelleren.libs.v2.common.BasePresenter

interface ChangeProfileMVP {

    interface View : InternetView {

    }

    interface Presenter : BasePresenter<View>

}
