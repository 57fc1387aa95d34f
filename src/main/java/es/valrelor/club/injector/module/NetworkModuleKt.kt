/*
 * Koin module that builds the app's HTTP stack from Android resources. Certificate strings and
 * timeout integers are bound under name qualifiers. The cookie and token interceptors share the
 * container's UserSession, the OkHttpClient chains every interceptor, and Retrofit wraps that
 * client to produce the ApiService. Each binding is a single, so one instance is shared per Koin
 * container.
 */
package es.valrelor.club.injector.module

import app.api.ApiService
import app.styleable.LoggingLevel
import connectivity.OfflineInterceptor
import es.valrelor.clubonce.R
import interceptors.AddCookiesInterceptor
import interceptors.ReceivedCookiesInterceptor
import interceptors.TokenInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.storage.UserSession
import ssl.SslHandler
import java.util.concurrent.TimeUnit

val networkModule: Module = module {
   // Client certificate material handed to the SSL handler
   single(named("pemFile")) { androidContext().getResources().getString(R.string.clientCertPEM) }

   single(named("certFile")) { androidContext().getResources().getString(R.string.clientCertP12) }

   single(named("certPass")) { androidContext().getResources().getString(R.string.clientCertP12Password) }

   // The value is in seconds. The client converts it with toLong, so a resource value of 30 gives
   // a 30-second read timeout.
   single(named("socketTimeout")) { androidContext().getResources().getInteger(R.integer.socketTimeout) }

   single(named("connectionTimeout")) { androidContext().getResources().getInteger(R.integer.connectionTimeout) }

   // These three qualifiers must match the names bound above, or resolution fails when this
   // handler is first requested.
   single(named("sslHandler")) { SslHandler(androidContext(), get<String>(named("pemFile")), get<String>(named("certFile")), get<String>(named("certPass")), true) }

   single { HttpLoggingInterceptor().apply { setLevel(LoggingLevel.level) } }

   // Both cookie interceptors and the token interceptor receive the same UserSession instance.
   single(named("receivedCookiesInterceptor")) { ReceivedCookiesInterceptor(get<UserSession>()) }

   single(named("addCookiesInterceptor")) { AddCookiesInterceptor(get<UserSession>()) }

   single(named("tokenInterceptor")) { TokenInterceptor(get<UserSession>()) }

   single(named("offlineInterceptor")) { OfflineInterceptor(androidContext()) }

   // Interceptors run in the order they are added: the offline check, logging, cookie injection,
   // cookie capture, then the token. The write timeout is fixed at 45 seconds rather than read
   // from resources.
   single { OkHttpClient().newBuilder().readTimeout(get<Int>(named("socketTimeout")).toLong(), TimeUnit.SECONDS).connectTimeout(get<Int>(named("connectionTimeout")).toLong(), TimeUnit.SECONDS).writeTimeout(45.toLong(), TimeUnit.SECONDS).addInterceptor(get<OfflineInterceptor>(named("offlineInterceptor"))).addInterceptor(get<HttpLoggingInterceptor>()).addInterceptor(get<AddCookiesInterceptor>(named("addCookiesInterceptor"))).addInterceptor(get<ReceivedCookiesInterceptor>(named("receivedCookiesInterceptor"))).addInterceptor(get<TokenInterceptor>(named("tokenInterceptor"))).build() }

   // Retrofit requires the base URL to end with "/", or build() throws. The system property
   // "club.api.url" points runs and tests at another server.
   single { Retrofit.Builder().baseUrl(System.getProperty("club.api.url", "https://backend.example/")).client(get<OkHttpClient>()).addConverterFactory(GsonConverterFactory.create()).build() }

   // Every ApiService call goes through the Retrofit and OkHttpClient singletons above.
   single { get<Retrofit>().create(ApiService::class.java) }
}
