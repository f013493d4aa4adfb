package com.pelleren.libs.utils;

import com.facebook.CallbackManager;

/** Holds the Facebook callback manager that share and login results are routed to. */
public class ShareUtils {

    public static CallbackManager callbackManager = CallbackManager.Factory.create();
}
