/*
 * Wraps the link from a password-recovery URL response in a RecoveryPassUrlModel, passing it
 * through unchanged.
 */
package app.mapper;

import es.valrelor.club.data.api.response.recoverypassurl.RecoveryPassUrlResponse;

import app.models.RecoveryPassUrlModel;

public final class RecoveryPassUrlMapper {

    public static final RecoveryPassUrlModel toRecoveryPassUrlModel(RecoveryPassUrlResponse response) {
        return new RecoveryPassUrlModel(response.getLink());
    }
}
