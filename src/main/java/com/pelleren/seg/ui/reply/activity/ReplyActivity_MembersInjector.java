/*
 * Stores the given Gson in a ReplyActivity's gson field and does nothing else.
 */
package com.pelleren.seg.ui.reply.activity;

import com.google.gson.Gson;

public final class ReplyActivity_MembersInjector {
  public static void injectGson(ReplyActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
