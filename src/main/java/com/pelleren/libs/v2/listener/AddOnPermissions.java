package com.pelleren.libs.v2.listener;

/**
 * Answer to a permission request; overriders call super first.
 */
public class AddOnPermissions {
    public void isGranted(boolean granted) {
    }
}
