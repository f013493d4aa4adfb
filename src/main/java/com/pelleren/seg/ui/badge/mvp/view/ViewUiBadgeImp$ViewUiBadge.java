/*
 * Declares no methods; it only gives a type to the view passed to the badge presenter's init.
 */
package com.pelleren.seg.ui.badge.mvp.view;

public interface ViewUiBadgeImp$ViewUiBadge {
}
