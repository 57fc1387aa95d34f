/*
 * Fetches articles as raw JSON text, sending the stored nif and pass in the request body, and
 * wraps the string in ArticlesResponse without parsing it here.
 */
package repository

import app.api.ApiService
import app.model.LoginRequest
import app.models.ArticlesResponse
import okhttp3.ResponseBody
import settings.SettingsRepository as TextResponseDataSource
import session.storage.UserSession

class TextResponseRepository(
    private var sessionManager: UserSession,
    apiService: ApiService
) : BaseRepository(apiService, sessionManager), TextResponseDataSource {

    @Throws(Exception::class)
    override fun getTextResponse(): ArticlesResponse {
        val username = sessionManager.nif
        val password = sessionManager.pass

        val responseBody = execute(apiService.getArticles(LoginRequest(username, password))).body() as ResponseBody
        // OkHttp's string() reads the whole body once and closes it, so the body cannot be read
        // again afterwards.
        val json = responseBody.string()
        return ArticlesResponse(json)
    }
}
