/*
 * Kotlin wrappers around ValidateUtils.notEmptyOrNull: a top-level function and an extension on
 * any value.
 */
package com.pelleren.libs.kt_lang.utils

import com.pelleren.libs.utils.ValidateUtils

fun notEmptyOrNull(str: String?): Boolean = ValidateUtils.notEmptyOrNull(str)

fun Any?.notEmptyOrNull(): Boolean = ValidateUtils.notEmptyOrNull(this)
