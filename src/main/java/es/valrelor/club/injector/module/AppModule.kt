/*
 * Declares one Koin module of app-wide singletons that getAppModule returns. A title string from
 * the app resources is bound under a name, and both the preferences store and the encryption
 * helper are built with it.
 */
package es.valrelor.club.injector.module

import adapter.base.StringResources
import app.navigation.Navigator
import encryption.DataEncryptor
import encryption.DataEncryptorImpl
import encryption.EncryptionHelper
import es.valrelor.clubonce.R
import loading.LoadingDialog
import loading.LoadingDialogImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.FileManager
import session.storage.PrefsStore
import session.storage.UserSession
import app.tracking.Tracker as Tracker2
import app.tracking.AnalyticsTracker as Tracker2Impl

fun getAppModule() = appModule

private val appModule = module {
    // The name qualifier means only get(named("ClubOnce")) lookups receive this string.
    single(named("ClubOnce")) { androidContext().getString(R.string.club_once_title) }
    // The unqualified get() takes its type from the constructor parameter, so Koin fails when this
    // singleton is first created if no definition matches.
    single<PrefsStore> { PrefsStore(get(named("ClubOnce")), get(), androidContext()) }
    single<DataEncryptor> { DataEncryptorImpl(EncryptionHelper(get(named("ClubOnce")), androidContext())) }
    single<UserSession> { UserSession(get()) }
    single<Navigator> { Navigator() }
    single<LoadingDialog> { LoadingDialogImpl() }

    single<Tracker2> { Tracker2Impl(androidContext()) }
    single { StringResources(androidContext()) }
    single { FileManager(androidContext()) }
}
