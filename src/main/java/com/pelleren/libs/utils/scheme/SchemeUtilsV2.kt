/*
 * Installs a WebViewClient that sorts every navigation by its URL. Phone, mail and LINE links, a
 * URL whose query matches partValue, the app scheme, market links and other non-http schemes are
 * handed to the listener or to external activities. http(s) URLs are reported to the listener and
 * then left for the WebView to load. The optional dialog is shown when a page starts and dismissed
 * when it finishes or fails. An http URL therefore reaches onValue twice: once on navigation and
 * again at onPageFinished.
 */
package com.pelleren.libs.utils.scheme

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelleren.libs.utils.Logg
import com.pelleren.libs.utils.ValidateUtils
import com.pelleren.libs.v2.http.okhttp.HttpParams
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class SchemeUtilsV2 : SchemeUtils() {

    /**
     * Lets the caller hide its own progress indicator, alongside the dialog dismissal done here.
     */
    interface CallbackSchemeUtils {
        fun hideProgress()
    }

    companion object {

        @JvmStatic
        @JvmOverloads
        fun webViewScheme(
            mActivity: Activity,
            webView: WebView,
            APP_SCHEME: String,
            onSchemeListener: OnSchemesListener,
            key: Array<String>,
            partValue: HttpParams.PartValue? = null,
            dialog: Dialog? = null,
            callbackSchemeUtils: CallbackSchemeUtils? = null,
            ignoreSslError: Boolean = false
        ) {
            // Replaces any client already set on the WebView, so the last call wins.
            webView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    val uri = Uri.parse(url)
                    Logg.i(url)
                    // Returning true tells the WebView the URL was handled and must not be loaded.
                    // rs stays false on paths that fall through and when an exception is caught.
                    var rs = false
                    try {
                        if (url != null) {
                            // These links are never loaded; the listener gets the raw URL with an
                            // empty parameter list.
                            if (url.startsWith("tel:")) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, ArrayList())
                                return true
                            }
                            if (url.startsWith("mailto:")) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, ArrayList())
                                return true
                            }
                            if (url.contains("social-plugins.line.me")) {
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, ArrayList())
                                return true
                            }
                        }

                        // With key "result" and value "ok", a URL ending in ?result=ok is reported
                        // to the listener, yet false is returned so the WebView still loads it.
                        if (partValue != null && ValidateUtils.value(uri.getQueryParameter(partValue.key)) == partValue.value) {
                            dialog?.dismiss()
                            onSchemeListener.onValue(url, getParams(url, partValue.key + "=" + partValue.value))
                            return false
                        }

                        if (url != null && url.startsWith(APP_SCHEME.toLowerCase())) {
                            try {
                                // The decoded remainder after the scheme prefix is only logged;
                                // the listener receives the raw URL. A malformed escape sequence
                                // falls back to the undecoded text.
                                val sValue = url.substring(APP_SCHEME.length)
                                val sDValue = try { URLDecoder.decode(sValue, "UTF-8") } catch (e: IllegalArgumentException) { sValue }
                                Logg.i(sDValue)
                                callbackSchemeUtils?.hideProgress()
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, getParams(url, *key))
                            } catch (e: UnsupportedEncodingException) {
                                e.printStackTrace()
                            }
                            rs = true
                            return rs
                        }

                        // Opens the store link in an external activity and closes this one. If
                        // starting it throws, the error is logged and false lets the WebView try
                        // the URL itself.
                        if (url != null && url.startsWith("market://")) {
                            try {
                                val intent = Intent("android.intent.action.VIEW")
                                intent.setData(Uri.parse(url))
                                mActivity.startActivity(intent)
                                mActivity.finish()
                                return true
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            return false
                        }

                        if (url != null) {
                            // Any URL without http: or https: is consumed by returning true, even
                            // when nothing can handle it.
                            if (!url.contains("http:") && !url.contains("https:")) {

                                if (url.contains("://")) {
                                    // Parses intent: and custom-scheme URLs into an Intent.
                                    // Clearing component and selector and adding BROWSABLE limits
                                    // the target to activities that accept browsable links,
                                    // instead of a class named inside the URL.
                                    val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.component = null
                                    intent.selector = null
                                    if (intent.resolveActivity(mActivity.packageManager) != null) {
                                        mActivity.startActivity(intent)
                                        // Samsung Pay keeps the activity open and reports back instead
                                        if (url.contains("scheme=samsungpay") || url.contains("com.samsung.android.spay"))
                                            onSchemeListener.onValue(url, ArrayList())
                                        else
                                            mActivity.finish()
                                        rs = true
                                        return rs
                                    } else {
                                        // When no app resolves, the intent URI's
                                        // browser_fallback_url extra, if present, is loaded in
                                        // this WebView. The method still returns true.
                                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                        if (fallbackUrl != null) {
                                            webView.loadUrl(fallbackUrl)
                                        }

                                    }
                                }
                                return true
                            } else {
                                // http(s) URLs are reported here and rs stays false, so the
                                // WebView loads them normally.
                                callbackSchemeUtils?.hideProgress()
                                dialog?.dismiss()
                                onSchemeListener.onValue(url, getParams(url, *key))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return rs
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    try {
                        // A failing show is only logged, so page loading carries on.
                        dialog?.show()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    try {
                        // Every finished page goes to the listener, including URLs already
                        // reported in shouldOverrideUrlLoading.
                        onSchemeListener.onValue(url, getParams(url, *key))
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }

                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    try {
                        callbackSchemeUtils?.hideProgress()
                        dialog?.dismiss()
                    } catch (e: Exception) {
                        Logg.w(e.message)
                    }

                    // Sits outside the try, so onFailed still runs even when hiding the progress
                    // indicator or dismissing the dialog throws.
                    onSchemeListener.onFailed(errorCode, description, failingUrl)
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // The default WebViewClient handling cancels the load on any SSL error.
                    super.onReceivedSslError(view, handler, error)
                }
            }
        }
    }

}
