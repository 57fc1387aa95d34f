/*
 * Serves card data and passbook downloads through the passbook data-source interface. news fetches
 * and maps the card on every read. addPassbook requests a pass file stream for the given passbook
 * and the session's userName, hands the stream to FileManager to save, and wraps the result in a
 * FileUriModel.
 */
package repository

import es.valrelor.club.data.api.response.oncecard.OnceCardResponse
import app.api.ApiService
import app.models.FileUriModel
import app.models.OnceCardModel
import app.models.Passbook
import app.mapper.OnceCardMapper
import session.storage.UserSession
import repositories.PassbookRepository as OnceCardDataSource

class OnceCardRepository(
    private val sessionManager: UserSession,
    apiService: ApiService,
    private val fileManager: FileManager
) : BaseRepository(apiService, sessionManager),
    OnceCardDataSource {

    @get:Throws(Exception::class)
    override val news: OnceCardModel
        get() = OnceCardMapper.toCardModel(execute(apiService.getOnceCard()).body() as OnceCardResponse)

    override fun addPassbook(passbook: Passbook): FileUriModel {
        val username = sessionManager.userName
        val stream = executeStream(
            apiService.downloadPassbook(
                barcode = passbook.barcode,
                username = username,
                name = passbook.fullname
            )
        )
        // Every download is saved under the same fixed name passed to savePassFile.
        return fileManager.savePassFile(stream, "passbook").run(::FileUriModel)
    }
}
