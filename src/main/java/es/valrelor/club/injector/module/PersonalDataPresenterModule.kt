package es.valrelor.club.injector.module

import org.koin.dsl.module
import es.valrelor.club.presentation.ui.personal.PersonalDataPresenter
import es.valrelor.club.presentation.ui.personal.edit.EditPersonalDataPresenter
import es.valrelor.club.presentation.ui.affiliationdata.AffiliationDataPresenter
import es.valrelor.club.presentation.ui.tutor.TutorDataPresenter
import es.valrelor.club.presentation.ui.direction.DirectionDataPresenter
import es.valrelor.club.presentation.ui.direction.edit.EditDirectionDataPresenter
import es.valrelor.club.presentation.ui.phone.PhoneDataPresenter
import es.valrelor.club.presentation.ui.phone.edit.EditPhoneDataPresenter
import es.valrelor.club.presentation.ui.email.EmailDataPresenter
import es.valrelor.club.presentation.ui.email.edit.EditEmailDataPresenter
import es.valrelor.club.presentation.ui.oncecard.OnceCardPresenter

/*
 * Definitions of presenterModule (PresenterModuleKt.kt) moved here as they were, so that the start
 * and login join the build before them; the Application (es.valrelor.club.ClubApplication) lists
 * this module once this file compiles.
 */
val personalDataPresenterModule = module {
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
}
