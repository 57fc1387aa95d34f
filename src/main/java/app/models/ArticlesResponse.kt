package app.models

import com.google.gson.JsonParser

/**
 * The news reply: a JSON object whose "articles" member holds the articles' HTML.
 */
class ArticlesResponse(json: String) {
    /**
     * A missing "articles" member yields "". A reply that is not a JSON object throws.
     */
    val articles: String = JsonParser.parseString(json).asJsonObject.get("articles")?.asString ?: ""
}
