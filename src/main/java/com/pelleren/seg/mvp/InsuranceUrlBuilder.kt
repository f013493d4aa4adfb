/*
 * Appends the value as given to the product-view link's Value parameter.
 */
package com.pelleren.seg.mvp

fun getInsuranceUrl(value : String) :String{
   return "https://portal.insurer.example/web/sPlusWebApp/ViewProduct?Value=" + value
}
