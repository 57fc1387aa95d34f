/*
 * Registers the app's presenters with Koin as singletons, so each injection point shares one
 * instance per Koin context; each get() is filled by type from whatever modules are loaded
 * alongside this one.
 */
package es.valrelor.club.injector.module

import es.valrelor.club.presentation.ui.home.ClubWebPresenter
import es.valrelor.club.presentation.ui.hometabs.HomeTabsPresenter
import es.valrelor.club.presentation.ui.login.LoginPresenter
import es.valrelor.club.presentation.ui.loginmanagement.LoginManagementPresenter
import es.valrelor.club.presentation.ui.management.ManagementPresenter
import es.valrelor.club.presentation.ui.news.NewsPresenter
import es.valrelor.club.presentation.ui.splash.SplashPresenter
import app.section.menu.MenuPresenter
import org.koin.dsl.module
import w6.HomePresenter
import app.presentation.NoOpPresenter
import ui.caldavio.section.SectionPresenter

/**
 * Definitions are created lazily on first request, so a missing dependency fails then, not when
 * the module loads.
 */
val presenterModule = module {
    single { LoginPresenter(get()) }
    single { HomeTabsPresenter(get()) }
    single { ClubWebPresenter(get(), get(), get(), get()) }
    // MenuPresenter, SectionPresenter and NoOpPresenter take no arguments, so they resolve
    // without any other module.
    single { ManagementPresenter(get()) }
    single { MenuPresenter() }
    single { LoginManagementPresenter(get(), get(), get()) }
    single { SplashPresenter(get(), get(), get()) }
    // Five get() calls, each resolved by its constructor parameter's type.
    single { NewsPresenter(get(), get(), get(), get(), get()) }
    single { SectionPresenter() }
    single { HomePresenter() }
    single { NoOpPresenter() }
}
