package es.valrelor.club.injector.module

import clubnavigation.ClubNavigator
import es.valrelor.club.presentation.ui.affiliationdata.AffiliationDataPresenter
import es.valrelor.club.presentation.ui.direction.DirectionDataPresenter
import es.valrelor.club.presentation.ui.direction.edit.EditDirectionDataPresenter
import es.valrelor.club.presentation.ui.email.EmailDataPresenter
import es.valrelor.club.presentation.ui.email.edit.EditEmailDataPresenter
import es.valrelor.club.presentation.ui.home.ClubWebPresenter
import es.valrelor.club.presentation.ui.hometabs.HomeTabsPresenter
import es.valrelor.club.presentation.ui.login.LoginPresenter
import es.valrelor.club.presentation.ui.loginmanagement.LoginManagementPresenter
import es.valrelor.club.presentation.ui.management.ManagementPresenter
import es.valrelor.club.presentation.ui.news.NewsPresenter
import es.valrelor.club.presentation.ui.oncecard.OnceCardPresenter
import es.valrelor.club.presentation.ui.personal.PersonalDataPresenter
import es.valrelor.club.presentation.ui.personal.edit.EditPersonalDataPresenter
import es.valrelor.club.presentation.ui.phone.PhoneDataPresenter
import es.valrelor.club.presentation.ui.phone.edit.EditPhoneDataPresenter
import es.valrelor.club.presentation.ui.splash.SplashPresenter
import es.valrelor.club.presentation.ui.tutor.TutorDataPresenter
import menu.MenuPresenter
import navigation.Navigator
import org.koin.dsl.module
import app.presentation.NoOpPresenter
import section.SectionPresenter

/**
 * Koin module for presenters and navigators. Every entry is a single, so one instance per Koin
 * container is shared by every screen that injects it, and any state a presenter holds outlives
 * the screen that used it.
 */
val presenterModule = module {
    // Each get() resolves by constructor parameter type from the loaded modules. A type with no
    // definition fails only when this presenter is first requested, not when the module loads.
    single { LoginPresenter(get()) }
    single { HomeTabsPresenter(get()) }
    single { ClubWebPresenter(get(), get(), get(), get()) }
    // Navigator, ClubNavigator, MenuPresenter, SectionPresenter and NoOpPresenter take no
    // arguments, so they resolve without any other module.
    single { Navigator() }
    single { ManagementPresenter(get()) }
    single { MenuPresenter() }
    single { ClubNavigator() }
    single { LoginManagementPresenter(get(), get(), get()) }
    single { SplashPresenter(get(), get(), get()) }
    single { NewsPresenter(get(), get(), get(), get(), get()) }
    single { SectionPresenter() }
    single { PersonalDataPresenter(get()) }
    single { EditPersonalDataPresenter(get(), get(), get()) }
    single { AffiliationDataPresenter(get()) }
    single { TutorDataPresenter(get()) }
    single { DirectionDataPresenter(get()) }
    // Six get() calls here; adding a constructor parameter needs a matching get() in this lambda.
    single { EditDirectionDataPresenter(get(), get(), get(), get(), get(), get()) }
    single { PhoneDataPresenter(get()) }
    single { EditPhoneDataPresenter(get()) }
    single { EmailDataPresenter(get()) }
    single { EditEmailDataPresenter(get()) }

    single { OnceCardPresenter(get(), get(), get()) }


    single { NoOpPresenter() }
}
