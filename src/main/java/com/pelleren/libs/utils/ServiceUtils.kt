/*
 * Saves the chosen InputStreamType as a string in a private preferences file and reads it back,
 * defaulting to Input_2018_2021 when nothing was saved.
 */
package com.pelleren.libs.utils

import android.content.Context
import android.content.SharedPreferences
import com.pelleren.service.http.InputStreamType

class ServiceUtils {

    companion object {

        @JvmStatic
        fun setInputStreamType(context: Context, inputStreamType: InputStreamType) {
            val sharedPreferences: SharedPreferences = context.getSharedPreferences("InputStreamType", Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString("KEY_InputStreamType", inputStreamType.toString())
            // apply writes to disk in the background, but a read straight after still sees the new
            // value from the in-memory cache.
            editor.apply()
        }

        @JvmStatic
        fun getInputStreamType(context: Context): String {
            val prefs = context.getSharedPreferences("InputStreamType", Context.MODE_PRIVATE)
            // Callers get the enum's toString form rather than the enum, and the empty-string
            // fallback only applies if getString returns null.
            return prefs.getString("KEY_InputStreamType", InputStreamType.Input_2018_2021.toString()) ?: ""
        }

    }

}
