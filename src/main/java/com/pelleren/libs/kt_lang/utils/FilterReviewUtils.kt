/*
 * Java-callable helpers that narrow a review list, treating null or false isRealData as not real.
 */
package com.pelleren.libs.kt_lang.utils

import com.pelleren.libs.models.chat.ReviewModel

class FilterReviewUtils {
  companion object {
    @JvmStatic
    fun filterRemoveNonRealData(reviews: ArrayList<ReviewModel>): ArrayList<ReviewModel> {
      return ArrayList(reviews.filterNotNull().filter { it.isRealData == true })
    }
    /**
     * Throws NoSuchElementException when the list holds no non-null entry.
     */
    @JvmStatic
    fun filterNonNullLastIndex(reviews: ArrayList<ReviewModel>): ReviewModel = reviews.filterNotNull().last()

  }
}
