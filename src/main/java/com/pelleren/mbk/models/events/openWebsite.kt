/*
 * An event holding one read-only URL string, set once at construction.
 */
package com.pelleren.mbk.models.events

class openWebsite(url: String) {
    val url: String = url
}
