package es.valrelor.club

import android.app.Application
import es.valrelor.club.injector.module.benefitsRequestModule
import es.valrelor.club.injector.module.getAppModule
import es.valrelor.club.injector.module.getInteractorModule
import es.valrelor.club.injector.module.managementOtherModule
import es.valrelor.club.injector.module.networkModule
import es.valrelor.club.injector.module.personalDataInteractorModule
import es.valrelor.club.injector.module.personalDataPresenterModule
import es.valrelor.club.injector.module.personalDataRepositoryModule
import es.valrelor.club.injector.module.presenterModule
import es.valrelor.club.injector.module.queryRequestInteractorModule
import es.valrelor.club.injector.module.repositoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts Koin with the app's modules (es.valrelor.club.injector.module). A module joins this list
 * when its file joins the build.
 */
class ClubApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ClubApplication)
            modules(
                getAppModule(),
                networkModule,
                repositoryModule,
                getInteractorModule(),
                personalDataRepositoryModule,
                personalDataInteractorModule,
                personalDataPresenterModule,
                presenterModule,
                benefitsRequestModule,
                managementOtherModule,
                queryRequestInteractorModule
            )
        }
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }
}
