@file:JvmName("AndroidUtils")

package com.pelleren.libs.utils

import android.content.Intent

/** Starts the intent's activity as the only one in a new task. */
fun Intent.clearActivity(): Intent = addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

fun String?.notEmpty(): Boolean = ValidateUtils.notEmpty(this)

fun String?.nullOrEmpty(): Boolean = ValidateUtils.nullOrEmpty(this)

fun String?.notNullOrEmpty(): Boolean = ValidateUtils.notNullOrEmpty(this)

fun String?.value(): String = ValidateUtils.value(this)
