package com.pelleren.libs.models.login;

/**
 * How the user signed in.
 */
public enum LoginType {
    Device,
    SamsungAccount,
    Facebook
}
