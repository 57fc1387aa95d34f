package repositories

import app.models.FileUriModel
import app.models.OnceCardModel
import app.models.Passbook

/**
 * The member card (repository.OnceCardRepository): the card number, and its wallet pass saved to
 * a file.
 */
interface PassbookRepository {
    val news: OnceCardModel // the card
    fun addPassbook(passbook: Passbook): FileUriModel
}
