package settings

import app.models.ArticlesResponse

/**
 * The news articles.
 */
interface SettingsRepository {
    fun getTextResponse(): ArticlesResponse
}
