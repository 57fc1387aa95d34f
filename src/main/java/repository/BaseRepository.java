/*
 * Base for repositories that run Retrofit calls synchronously and turn failed HTTP responses into
 * typed exceptions. execute and executeStream run the call, and any unsuccessful response goes
 * through throwForResponse, which builds the message from the error body and always throws. A 401
 * also clears the stored session unless the request went to the configuration endpoint.
 */
package repository;

import com.google.gson.Gson;
import com.google.gson.stream.MalformedJsonException;

import app.api.ApiService;

import es.valrelor.club.data.api.response.ServerError;
import es.valrelor.club.data.exceptions.ApiException;
import es.valrelor.club.data.exceptions.CheckAccessManagementException;
import es.valrelor.club.data.exceptions.SessionExpiredException;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import session.storage.UserSession;

public class BaseRepository {
    public static final CompanionHolder Companion = new CompanionHolder(null);
    private ApiService apiService;
    private final UserSession sessionManager;

    public BaseRepository(ApiService apiService, UserSession sessionManager) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.apiService = apiService;
        this.sessionManager = sessionManager;
    }

    /**
     * Maps status codes: 401 to SessionExpiredException, 409 to CheckAccessManagementException,
     * and every other code to ApiException; the declared return value is never produced.
     */
    private final Exception throwForResponse(Response<?> response) throws Exception {
        switch (response.code()) {
            case 401:
                if (!isConfigurationUrl(response)) {
                    sessionManager.clearSession();
                }
                throw new SessionExpiredException(extractErrorMessage(response));
            case 409:
                throw new CheckAccessManagementException(extractErrorMessage(response));
        }
        throw new ApiException(extractErrorMessage(response));
    }

    private final boolean isConfigurationUrl(Response<?> response) {
        String url = response.raw().request().url().toString();
        Intrinsics.checkNotNullExpressionValue(url, "response.raw().request().url().toString()");
        // Case-sensitive substring match on the full request URL.
        return StringsKt.contains((CharSequence) url, (CharSequence) "admin/configuration", false);
    }

    private final String extractErrorMessage(Response<?> response) {
        try {
            ResponseBody errorBody = response.errorBody();
            if (errorBody == null) {
                return "";
            }
            // The body is parsed as ServerError JSON; an empty message falls back to the numeric
            // code as text, and any failure while reading or parsing, including a missing message,
            // yields the fixed generic error text.
            ServerError fromJson = new Gson().fromJson(errorBody.string(), ServerError.class);
            String message = fromJson.getMessage();
            if (message.length() == 0) {
                return String.valueOf(fromJson.getCode());
            }
            return message;
        } catch (Exception unused) {
            return "Ha ocurrido un error, por favor inténtelo más tarde";
        }
    }

    public final Response<?> execute(Call<?> call) throws Exception {
        Intrinsics.checkNotNullParameter(call, "call");
        Response<?> execute = call.execute();
        // A null response is treated as a transport failure.
        if (execute == null) {
            throw new IOException();
        } else if (!execute.isSuccessful()) {
            // throwForResponse always throws, so the following return never runs for a failed
            // response.
            throwForResponse(execute);
            return execute;
        } else {
            return execute;
        }
    }

    public final InputStream executeStream(Call<ResponseBody> call) throws Exception {
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            Response<ResponseBody> execute = call.execute();
            if (execute == null) {
                throw new IOException();
            } else if (!execute.isSuccessful() || execute.body() == null) {
                // A success with no body also goes through the status mapping, where a 2xx code
                // ends up as ApiException.
                throw throwForResponse(execute);
            } else {
                ResponseBody body = execute.body();
                Intrinsics.checkNotNull(body);
                InputStream byteStream = body.byteStream();
                Intrinsics.checkNotNullExpressionValue(byteStream, "response.body()!!.byteStream()");
                // The caller owns this stream and must close it to release the response.
                return byteStream;
            }
        } catch (MalformedJsonException unused) {
            // Malformed JSON raised while reading the response becomes an UnknownError.
            throw new UnknownError();
        }
    }

    protected final ApiService getApiService() {
        return this.apiService;
    }

    public static final class CompanionHolder {
        private CompanionHolder() {
        }

        public /* synthetic */ CompanionHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
