/*
 * Loads a card when the view attaches and shows its decCode as text and as a QR code. After that,
 * it loads user data to show the full name. The card and the name are kept as state so that
 * downloadPassbook can later build a Passbook from them and open the returned file URI. The order
 * is chained: user data is requested only from the card success handler, so code is filled only
 * after a card arrives.
 */
package es.valrelor.club.presentation.ui.oncecard

import card.OnceCardView
import app.maintenance.GetNewsInteractor
import app.maintenance.GetWelcomeInteractor
import app.maintenance.PassbookInteractor
import app.models.FileUriModel
import app.models.OnceCardModel
import app.models.Passbook
import app.models.UserData
import es.valrelor.club.presentation.common.BasePresenter

class OnceCardPresenter(private val getOnceCardInteractor: GetNewsInteractor,
                        private val getUserDataInteractor: GetWelcomeInteractor,
                        private val downloadPassbookInteractor: PassbookInteractor) : BasePresenter<OnceCardView>() {

    /**
     * Set by successRequestCode and null until the first card request succeeds.
     */
    private var card: OnceCardModel? = null
    // Full name of the user, sent together with the card code when requesting the passbook
    private var code = ""


    override fun onViewAttached() {
        requestCode()
    }

    override fun onCleared() {
        getOnceCardInteractor.cancel()
        getUserDataInteractor.cancel()
    }

    fun downloadPassbook() {
        view.showProgress()
        // Returns early when no card has loaded yet; a null decCode is sent as an empty string.
        val card = card ?: return
        downloadPassbookInteractor.setPassbook(Passbook(code, card.decCode ?: ""))
        // The result is cast to FileUriModel, and a file is opened only when its uri is non-null.
        execute(downloadPassbookInteractor,
                onSuccess = {
                    view.dismissDialog()
                    (it as FileUriModel).uri?.let { uri -> view.openFile(uri) }
                })
    }

    fun requestCode() {
        view.showProgress()
        execute(getOnceCardInteractor
                ,onSuccess = ::successRequestCode
                ,showLoader = true
                )
    }

    private fun getUserData() {
        execute(getUserDataInteractor, onSuccess = ::successGetUser)
    }

    private fun successGetUser(model: Any) {
        // When loginModel is null, code keeps its previous value and no name is shown.
        val name = (model as UserData).loginModel
        if(name!=null) {
            code = name.fullname
            view.showUserName(name.fullname)
        }

    }

    private fun successRequestCode(model: Any) {
        view.dismissDialog()
        card =  model as OnceCardModel
        view.showCardNumber(card?.decCode ?: "")
        view.showQrCode(card?.decCode ?: "")
        // User data is requested only after the card has arrived.
        getUserData()
    }

}
