/*
 * Copies the five login fields of a LoginResponse into a LoginModel unchanged, with no defaults
 * for null values.
 */
package app.mapper;

import es.valrelor.club.data.api.response.login.LoginResponse;

import app.models.LoginModel;

public final class LoginMapper {

    public static final LoginModel toLoginModel(LoginResponse loginResponse) {
        String affiliateCode = loginResponse.getAffiliateCode();
        String uniqueCode = loginResponse.getUniqueCode();
        String fullName = loginResponse.getFullName();
        String leftTries = loginResponse.getLeftTries();
        String dni = loginResponse.getDni();
        // The constructor takes dni before leftTries, which is the reverse of the order they are
        // read in.
        return new LoginModel(affiliateCode, uniqueCode, fullName, dni, leftTries);
    }
}
