package com.pelleren.libs.models.card;

/**
 * The wallet card created or found for a stamp.
 */
public class CreateCardModel {
    private String cardId;

    public String getCardId() {
        return cardId;
    }
}
