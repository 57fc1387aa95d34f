/*
 * Builds a OnceCardModel from the card's hex and decimal codes, so the response's card must be
 * non-null.
 */
package app.mapper;

import es.valrelor.club.data.api.response.oncecard.OnceCardResponse;

import app.models.OnceCardModel;

public final class OnceCardMapper {

    public static final OnceCardModel toCardModel(OnceCardResponse response) {
        return new OnceCardModel(response.getCard().getHexCode(), response.getCard().getDecCode());
    }
}
