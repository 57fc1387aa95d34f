/*
 * Receives the articles content as one string to display.
 */
package articles

interface ArticlesView {
    fun setArticles(articles: String)
}
