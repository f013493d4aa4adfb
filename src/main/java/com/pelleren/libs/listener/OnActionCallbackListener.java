package com.pelleren.libs.listener;

import com.pelleren.libs.kt_lang.card.create_card.ChatMVP;

/**
 * A finished camera, gallery, document or scan action with its result (a path or scanned text).
 */
public interface OnActionCallbackListener {
    void result(ChatMVP.ActionType actionType, String source);
}
