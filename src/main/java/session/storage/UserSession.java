/*
 * Keeps the signed-in user's session in PrefsStore under fixed keys. Credentials, tokens,
 * management codes and the warning and date values are stored encrypted, the LoginModel as
 * encrypted Gson JSON, and cookie sets as plain string sets. Saving cookies also pushes each one
 * into the WebView CookieManager for two fixed portal origins, and clearCookies blanks them there,
 * so web content and stored state change together. clearSession chains the individual clear
 * methods. Every getter reads straight from storage, so nothing is cached in this object.
 */
package session.storage;

import android.webkit.CookieManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

import app.models.LoginModel;

import com.google.gson.reflect.TypeToken;

public final class UserSession {

    /**
     * Subclassing TypeToken captures LoginModel as a Type for Gson deserialization in getUserData.
     */
    public static final class UserDataTypeToken extends TypeToken<LoginModel> {
        UserDataTypeToken() {}
    }

    private final PrefsStore store;
    private final String cookiesKey;
    private final String cookiesManagementKey;
    private final String passManagementKey;
    private final String passKey;
    private final String nifKey;
    private final String userDataKey;
    private final String actualWarningKey;
    private final String actualDateKey;
    private final String beakerTokenKey;
    private final String userCodeManagementKey;
    private final String uniqueCodeManagementKey;
    private final String tokenKey;

    /**
     * Key names are fixed strings; renaming one makes values saved under the old name unreachable.
     */
    public UserSession(PrefsStore diskDataStore) {
        Intrinsics.checkNotNullParameter(diskDataStore, "diskDataStore");

        store = diskDataStore;
        cookiesKey = "cookies";
        cookiesManagementKey = "cookiesManagement";
        passKey = "PASS_KEY";
        passManagementKey = "PASS_KEY_MANAGEMENT";
        userCodeManagementKey = "KEY_USER_CODE_MANAGEMENT";
        uniqueCodeManagementKey = "KEY_UNIQUE_CODE_MANAGEMENT";
        nifKey = "NIF_KEY";
        userDataKey = "USER_DATA";
        tokenKey = "TOKEN_MW";
        beakerTokenKey = "BEAKER_TOKEN_MW";
        actualWarningKey = "ACTUAL_WARNING";
        actualDateKey = "ACTUAL_DATE";
    }

    public final void setUniqueCodeManagement(String uniqueCode) {
        Intrinsics.checkNotNullParameter(uniqueCode, "uniqueCode");
        store.putEncrypted(uniqueCodeManagementKey, uniqueCode);
    }

    public final void saveLogin(String nif, String pass) {
        Intrinsics.checkNotNullParameter(nif, "nif");
        Intrinsics.checkNotNullParameter(pass, "pass");
        store.putEncrypted(nifKey, nif);
        store.putEncrypted(passKey, pass);
    }

    public final void setToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        store.putEncrypted(tokenKey, token);
    }

    public final void saveUserData(LoginModel loginModel) {
        Intrinsics.checkNotNullParameter(loginModel, "loginModel");
        // Serializes with a new Gson instance each time; the JSON text, not the object, is what
        // gets encrypted.
        store.putEncrypted(userDataKey, new Gson().toJson(loginModel));
    }

    public final void clearUserData() {
        String str = userDataKey;
        store.remove(str);
    }

    /**
     * Removes both cookie sets, the management password and codes, the user data and the beaker
     * token. The login NIF and password, the token, and the actual date and warning entries stay
     * stored.
     */
    public final void clearSession() {
        clearCookies();
        clearCookiesManagement();
        clearManagementData();
        clearUserData();
        clearBeakerToken();
    }

    public final void clearBeakerToken() {
        store.remove(beakerTokenKey);
    }

    public final void clearManagementData() {
        store.remove(passManagementKey);
        store.remove(uniqueCodeManagementKey);
        store.remove(userCodeManagementKey);
    }

    public final void clearCookies() {
        String clearKey = cookiesKey;
        store.remove(clearKey);

        // Besides dropping the saved set, writes an empty cookie string for both origins in the
        // WebView store.
        CookieManager.getInstance().setCookie("https://services.portal.example/", "");
        CookieManager.getInstance().setCookie("https://portal.example/", "");
    }

    public final void clearCookiesManagement() {
        store.remove(cookiesManagementKey);
    }

    public final String getActualDate() {
        return store.getDecrypted(actualDateKey);
    }

    public final String getActualWarning() {
        return store.getDecrypted(actualWarningKey);
    }

    public final String getBeakerToken() {
        return store.getDecrypted(beakerTokenKey);
    }

    public final Set<String> getCookies() {
        return store.getStringSet(cookiesKey);
    }

    public final Set<String> getCookiesManagement() {
        return store.getStringSet(cookiesManagementKey);
    }

    public final String getPass() {
        return store.getDecrypted(passKey);
    }

    public final String getPassManagement() {
        return store.getDecrypted(passManagementKey);
    }

    public final String getToken() {
        return store.getDecrypted(tokenKey);
    }

    /**
     * Falls back to an empty string both when no user data can be read and when the stored model
     * has no unique code.
     */
    public final String getUserName() {
        LoginModel loginModel = getUserData();
        String userName;
        if (loginModel == null) {
            userName = null;
        } else {
            userName = loginModel.getUniqueCode();
        }

        if (userName != null) {
            return userName;
        }

        return "";
    }

    public final String getNif() {
        return store.getDecrypted(nifKey);
    }

    public final LoginModel getUserData() {
        Type type = new UserDataTypeToken().getType();
        // If decryption yields an empty string, Gson returns null, which getUserName handles;
        // malformed JSON makes Gson throw.
        return (LoginModel) new Gson().fromJson(store.getDecrypted(userDataKey), type);
    }

    public final boolean hasCookies() {
        // True once any cookie string is stored under the key; the set is copied only to test
        // emptiness.
        return !store.getStringSet(cookiesKey).isEmpty();
    }

    public final boolean hasCookiesManagement() {
        return !store.getStringSet(cookiesManagementKey).isEmpty();
    }

    public final void setActualDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        store.putEncrypted(actualDateKey, date);
    }

    public final void setActualWarning(String warning) {
        Intrinsics.checkNotNullParameter(warning, "warning");
        store.putEncrypted(actualWarningKey, warning);
    }

    public final void setBeakerToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        store.putEncrypted(beakerTokenKey, token);
    }

    public final void saveCookies(HashSet<String> cookies) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        // Persists the set, then installs each cookie in the WebView store, so the WebView holds
        // them without reading preferences.
        store.putStringSet(cookiesKey, cookies);
        setWebCookies(cookies);
    }

    private void setWebCookies(HashSet<String> cookies) {
        // Cookie acceptance is switched on before writing. Each cookie string then gets a trailing
        // semicolon and is set on both portal origins.
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();

        for (String cookie : cookies) {
            String urlLink = "https://portal.example/";
            cookieManager.setCookie(urlLink, Intrinsics.stringPlus(cookie, ";"));

            String urlLink2 = "https://services.portal.example/";
            cookieManager.setCookie(urlLink2, Intrinsics.stringPlus(cookie, ";"));
        }
    }

    public final void saveCookiesManagement(HashSet<String> cookies) {
        Intrinsics.checkNotNullParameter(cookies, "cookies");
        store.putStringSet(cookiesManagementKey, cookies);
        setWebCookiesManagement(cookies);
    }

    /**
     * Same steps as setWebCookies, applied to the management cookie set on the same two origins.
     */
    private void setWebCookiesManagement(HashSet<String> cookies) {
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();

        for (String cookie : cookies) {
            String urlLink = "https://portal.example/";
            cookieManager.setCookie(urlLink, Intrinsics.stringPlus(cookie, ";"));

            String urlLink2 = "https://services.portal.example/";
            cookieManager.setCookie(urlLink2, Intrinsics.stringPlus(cookie, ";"));
        }
    }

    public final void setUserCodeManagement(String userCode) {
        Intrinsics.checkNotNullParameter(userCode, "userCode");
        store.putEncrypted(userCodeManagementKey, userCode);
    }

    public final void setPassManagement(String pass) {
        Intrinsics.checkNotNullParameter(pass, "pass");
        store.putEncrypted(passManagementKey, pass);
    }
}
