/*
 * Implementers expose one read-only Boolean flag that callers read to test emptiness.
 */
package com.pelleren.seg.interfaces

interface BackgroundEmptyActivityFragment {
    val isEmpty: Boolean
}
