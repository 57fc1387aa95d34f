package app.styleable

import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP log level of the build ("pro": none).
 */
object LoggingLevel {
    /**
     * NONE logs no request lines, headers or bodies.
     */
    val level = HttpLoggingInterceptor.Level.NONE
}
