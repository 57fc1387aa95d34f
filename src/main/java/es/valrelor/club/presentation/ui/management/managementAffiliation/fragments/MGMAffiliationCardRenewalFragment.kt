/*
 * Drives a card-renewal request form: the user picks a reason from a list loaded by the view
 * model, attaches a photo, and depending on the reason code either attaches a document or types
 * extra text before sending. Every input is written straight into fields of
 * MGMAffiliationCardRenewalViewModel, usually followed by validate(), whose validationResult
 * toggles the send button. Picked files are read through the content resolver; their display name
 * and size go to the view model, and their bytes are stored there as Base64 text. Sending calls
 * requestCardRenewal(), and the outcome returns through observed LiveData: loading state, success
 * message, error message and navigation event.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.ImageDecoder
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Editable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationCardRenewalViewModel
import es.valrelor.club.presentation.widget.TextDotComponent
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import es.valrelor.clubonce.R.id as ViewIds
import app.models.Category
import util.setOnTextChanged
import util.setTextValue
import adapter.base.LiveDataExtensions.observeWith
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen for the renewal form; all form state lives in the view model, and the fragment only
 * copies inputs in and renders outputs.
 */
class MGMAffiliationCardRenewalFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mgm_affiliation_card_renewal, container, false)
    }

    /**
     * Koin resolves the view model lazily on first access, which happens in onViewCreated, so it
     * is scoped to this fragment.
     */
    private val viewModel by viewModel<MGMAffiliationCardRenewalViewModel>()

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts loading the reasons now; the list reaches the UI only through the cardReasons
        // observer registered further down.
        viewModel.loadCardReasons()

        // Fills the photo-requirement bullet items with fixed text shown under each dot.
        requireView().findViewById<TextDotComponent>(ViewIds.textDotItem1)
            .findViewById<TextView>(ViewIds.textDescription)
            .setTextValue("plano frontal de la cara")

        requireView().findViewById<TextDotComponent>(ViewIds.textDotItem1)
            .findViewById<TextView>(ViewIds.textDescription)
            .setTextValue("todo el cuello")

        requireView().findViewById<TextDotComponent>(ViewIds.textDotItem2)
            .findViewById<TextView>(ViewIds.textDescription)
            .setTextValue("completamente blanco")

        requireView().findViewById<TextDotComponent>(ViewIds.textDotItem2)
            .findViewById<TextView>(ViewIds.textDescription)
            .setTextValue("margen por encima de la cabeza.")

        requireView().findViewById<TextDotComponent>(ViewIds.textDotItem3)
            .findViewById<TextView>(ViewIds.textDescription)
            .setTextValue("300ppp")

        requireView().findViewById<TextDotComponent>(ViewIds.textDotItem4)
            .findViewById<TextView>(ViewIds.textDescription)
            .setTextValue("5MB")

        // The photo button starts with the "add photo" label and no subtitle; the subtitle is
        // shown only after a file is picked, to display its size.
        requireView().findViewById<View>(ViewIds.photoAttachButton)
            .findViewById<TextView>(ViewIds.textTitle)
            .text = getString(R.string.section_mgm_affiliation_card_renewal_photo_add)
        requireView().findViewById<View>(ViewIds.photoAttachButton).findViewById<TextView>(ViewIds.textSubtitle)
            .setVisibility(View.GONE)

        requireView().findViewById<View>(ViewIds.photoAttachButton).setOnClickListener { onPhotoButtonClick(it) }

        // Free-text observation goes to viewModel.extra without calling validate(), so it does not
        // change whether sending is allowed.
        requireView().findViewById<EditText>(ViewIds.editTextObservation).setOnTextChanged { text -> viewModel.extra = text }

        requireView().findViewById<MaterialButton>(ViewIds.buttonSend).setOnClickListener {
            onSubmitClick(it, )
        }

        // A null validation result is treated as invalid, so the send button stays disabled until
        // validate() has produced true.
        observeWith(viewLifecycleOwner, viewModel.validationResult) {
            requireView().findViewById<MaterialButton>(ViewIds.buttonSend).isEnabled = it ?: false
        }

        // The selector list and its listener are set only once reasons arrive; a null emission
        // leaves the selector untouched.
        observeWith(viewLifecycleOwner, viewModel.cardReasons) {
            if (it == null) return@observeWith

            // Each reason is wrapped in a Category keeping only its code and name, which is the
            // type TextSelectorList accepts.
            val reasons = it.map { value ->
                Category(
                    value.code,
                    value.name,
                    null, false, 12, null
                )
            }
            requireView().findViewById<TextSelectorList>(ViewIds.reasonSelector).setListFromList(
                reasons
            )
            // On every selection change, the code is copied to the view model and the form is
            // reshaped, and only then is validate() called, so validation sees the fields already
            // cleared or shown for the new reason.
            requireView().findViewById<TextSelectorList>(ViewIds.reasonSelector).setListener { _ ->
                viewModel.reasonCode = requireView().findViewById<TextSelectorList>(ViewIds.reasonSelector).elementSelected?.code
                // When nothing is selected, reasonCode becomes null and the form layout is left as
                // it was.
                requireView().findViewById<TextSelectorList>(ViewIds.reasonSelector).elementSelected?.code?.let { code ->
                    updateFormForCase(code)
                }

                viewModel.validate()
            }
        }

        // On success, navigates away carrying the request-sent title and the returned message as
        // feedTitle and feedSubtitle arguments.
        observeWith(viewLifecycleOwner, viewModel.successMessage) { message ->
                val args: Bundle = bundleOf(
                    Pair("feedTitle", getString(R.string.request_send_title)),
                    Pair("feedSubtitle", message)
                )
            findNavController().navigate(14, args)
        }

        // A null loading value changes nothing; only explicit true or false shows or dismisses the
        // dialog.
        observeWith(viewLifecycleOwner, viewModel.isLoading) {
            if (it == true) showLoading()
            else if (it == false) dismissDialog()
        }

        // Any emission, whatever its value, pops this screen off the back stack.
        observeWith(viewLifecycleOwner, viewModel.navigationEvent) {
            findNavController().popBackStack()
        }

        // Null error messages are ignored; otherwise an error dialog with an empty dismiss action
        // is shown.
        observeWith(viewLifecycleOwner, viewModel.errorMessage) { it?.let { errorMsg ->
            getDialogErrorOptionalText(errorMsg) { }
        }
    }

    }

    private fun onSubmitClick(view: View) {
        viewModel.requestCardRenewal()
    }

    /**
     * The launcher is created as a property initializer because activity-result launchers must be
     * registered before the fragment reaches STARTED.
     */
    @SuppressLint("SetTextI18n")
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful result with a content URI is handled; a cancelled pick leaves the
            // current photo state unchanged.
            if (it.resultCode == Activity.RESULT_OK && it.data?.data != null) it.data?.data?.let { uri ->
                try {
                    // Queries the provider's OpenableColumns metadata; the cursor is closed by use
                    // even if reading a column throws.
                    requireContext().contentResolver.query(uri, null, null, null, null)?.use{ cursor ->
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                        // If the cursor is empty, the following getString throws and the catch
                        // below absorbs it.
                        cursor.moveToFirst()

                        viewModel.photoName = cursor.getString(nameIndex)
                        // Size in bytes is converted to megabytes and stored in photoWidth, e.g.
                        // 2,621,440 bytes / 1,048,576 = 2.5.
                        viewModel.photoWidth = cursor.getLong(sizeIndex).toFloat() / (1024 * 1024)
                    }

                    // ImageDecoder exists only from API 28, so older devices use the MediaStore
                    // bitmap loader.
                    val bitmap = if(android.os.Build.VERSION.SDK_INT < 28) MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
                    else ImageDecoder.decodeBitmap(ImageDecoder.createSource(requireContext().contentResolver, uri))

                    viewModel.photo = bitmap

                    val inputStream = requireContext().contentResolver.openInputStream(uri)
                    // A null stream makes the cast to ByteArray throw, which also ends in the
                    // catch block.
                    val bytes = inputStream?.use { fis -> fis.readBytes() } as ByteArray
                    // NO_WRAP keeps the Base64 text on one line, and this photo encoding is stored
                    // in viewModel.affiliationNumber.
                    viewModel.affiliationNumber = Base64.encodeToString(bytes, Base64.NO_WRAP)

                    viewModel.validate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // These UI updates run after the try/catch whether or not reading succeeded, so
                // they show whatever name and size the view model holds at that point.
                requireView().findViewById<View>(ViewIds.photoAttachButton)
                    .findViewById<AppCompatImageView>(ViewIds.imageIcon)
                    .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus_green))
                requireView().findViewById<View>(ViewIds.photoAttachButton)
                    .findViewById<TextView>(ViewIds.textTitle)
                    .text = viewModel.photoName
                requireView().findViewById<View>(ViewIds.photoAttachButton)
                    .findViewById<TextView>(ViewIds.textSubtitle)
                    .text = String.format("%.3f", viewModel.photoWidth) + " MB"
                requireView().findViewById<View>(ViewIds.photoAttachButton)
                    .findViewById<TextView>(ViewIds.textSubtitle)
                    .visibility = View.VISIBLE
            } ?: run {
                return@registerForActivityResult
            }
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Same flow as the photo picker, except the document's name goes to
            // viewModel.observation, its size to photoHeight, its Base64 bytes to phone, and no
            // bitmap is decoded.
            if (it.resultCode == Activity.RESULT_OK && it.data?.data != null) it.data?.data?.let { uri ->
                try {
                    requireContext().contentResolver.query(uri, null, null, null, null)?.use{ cursor ->
                        val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                        cursor.moveToFirst()

                        viewModel.observation = cursor.getString(nameIndex)
                        viewModel.photoHeight = cursor.getLong(sizeIndex).toFloat() / (1024 * 1024)
                    }

                    val inputStream = requireContext().contentResolver.openInputStream(uri)
                    val bytes = inputStream?.use { fis -> fis.readBytes() } as ByteArray
                    viewModel.phone = Base64.encodeToString(bytes, Base64.NO_WRAP)

                    viewModel.validate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                requireView().findViewById<View>(ViewIds.documentAttachButton)
                    .findViewById<AppCompatImageView>(ViewIds.imageIcon)
                    .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus_green))
                requireView().findViewById<View>(ViewIds.documentAttachButton)
                    .findViewById<TextView>(ViewIds.textTitle)
                    .text = viewModel.observation

                requireView().findViewById<View>(ViewIds.documentAttachButton)
                    .findViewById<TextView>(ViewIds.textSubtitle)
                    .text = String.format("%.3f", viewModel.photoHeight) + " MB"
                requireView().findViewById<View>(ViewIds.documentAttachButton)
                    .findViewById<TextView>(ViewIds.textSubtitle)
                    .visibility = View.VISIBLE
            } ?: run {
                return@registerForActivityResult
            }
    }

    private fun onPhotoButtonClick(view: View) {
        launchPhotoPicker()
    }

    // Reason "05" asks for an attached document, reason "09" for a free-text observation.
    private fun updateFormForCase(reason: String) {
        if (reason == "05") {
            resetObservationSection()

            requireView().findViewById<LinearLayout>(ViewIds.documentSection).visibility = View.VISIBLE

            requireView().findViewById<View>(ViewIds.documentAttachButton).findViewById<TextView>(ViewIds.textTitle).text =
                getString(R.string.section_mgm_affiliation_card_renewal_case5_label)
            requireView().findViewById<View>(ViewIds.documentAttachButton).findViewById<TextView>(ViewIds.textSubtitle).visibility = View.GONE

            // The document button's click listener is attached only once reason "05" has been
            // chosen.
            requireView().findViewById<View>(ViewIds.documentAttachButton).setOnClickListener {
                onDocumentButtonClick(it)
            }
        } else if (reason == "09") {
            resetPhotoSection()

            requireView().findViewById<LinearLayout>(ViewIds.observationOthersSection).visibility = View.VISIBLE
            // Every keystroke re-validates, so the send button follows the typed text for reason
            // "09".
            requireView().findViewById<EditText>(ViewIds.editTextObservationOthers).setOnTextChanged {
                viewModel.reasonDetail = it
                viewModel.validate()
            }

        } else {
            // Any other reason code hides both extra sections and clears the values they had
            // written.
            resetPhotoSection()
            resetObservationSection()
        }
    }

    /**
     * Hides the document section, restores the attach icon and nulls the three view-model fields
     * the document picker fills; the button title is left as is, since the "05" branch rewrites
     * it.
     */
    private fun resetPhotoSection() {
        requireView().findViewById<LinearLayout>(ViewIds.documentSection).visibility = View.GONE
        requireView().findViewById<View>(ViewIds.documentAttachButton).findViewById<AppCompatImageView>(ViewIds.imageIcon)
            .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_attach_green))
        viewModel.phone = null
        viewModel.observation = null
        viewModel.photoHeight = null
    }

    private fun resetObservationSection() {
        requireView().findViewById<LinearLayout>(ViewIds.observationOthersSection).visibility = View.GONE
        // Clearing the text comes before nulling reasonDetail, so reasonDetail ends null even if a
        // text listener writes it during the clear.
        requireView().findViewById<TextInputEditText>(ViewIds.editTextObservationOthers).text = Editable.Factory.getInstance().newEditable("")
        viewModel.reasonDetail = null
    }

    private fun onDocumentButtonClick(view: View) {
        launchDocumentPicker()
    }

    private fun launchPhotoPicker() {
        val attachmentIntent = Intent(Intent.ACTION_GET_CONTENT)
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        attachmentIntent.type = "*/*"
        attachmentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        photoPickerLauncher.launch(attachmentIntent)
    }

    private fun launchDocumentPicker() {
        val attachmentIntent = Intent(Intent.ACTION_GET_CONTENT)
        val mimeTypes = arrayOf("application/pdf", "text/comma-separated-values", "image/jpeg", "image/png")
        attachmentIntent.type = "*/*"
        attachmentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // Unlike the photo picker, this one is wrapped in a chooser, so the user picks the app
        // that supplies the document.
        documentPickerLauncher.launch(Intent.createChooser(attachmentIntent, "Selecciona "))
    }
}
