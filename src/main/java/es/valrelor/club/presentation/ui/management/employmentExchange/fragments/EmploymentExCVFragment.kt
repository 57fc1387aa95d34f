/*
 * Lets the user pick a CV document, reads its name, size and Base64 content into
 * EmploymentExCVViewModel, and sends it on submit. When the picker returns, the file values are
 * stored in the view model and validateForm is run. If it passes, the file row shows the picked
 * file; if not, an error dialog opens and its callback clears the stored values. LiveData
 * observers registered in onViewCreated drive the submit button, the progress dialog, the error
 * dialogs, the update date and navigation to the feedback screen.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.fragments

import adapter.base.LiveDataExtensions.observeWith
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import es.valrelor.clubonce.R.id as ViewIds
import app.util.ViewUtils
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExCVViewModel
import es.valrelor.club.presentation.widget.customdialog.getDialogError
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmploymentExCVFragment: BaseFragment() {
    private val viewModel: EmploymentExCVViewModel by viewModel()
    /**
     * Registered as a field so the launcher exists before the fragment starts, as the Activity
     * Result API requires. The callback sets loading to true at its start and to false at its end.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        viewModel.setLoading(true)
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data ?: return@registerForActivityResult
            try {
                // Obtener título y tamaño del archivo usando ContentResolver
                val contentResolver = requireContext().contentResolver
                var title = ""
                var fileSize = 0L
                val cursor = contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                    // Reads only the first row of the query result.
                    it.moveToFirst()
                    title = it.getString(nameIndex)
                    fileSize = it.getLong(sizeIndex)
                    viewModel.setCvTitle(title)
                    // Bytes become MB by dividing by 1,048,576, so a 1,572,864-byte file gives
                    // 1.5.
                    viewModel.setCvSizeMb(fileSize.toFloat() / (1024 * 1024))
                }
                // Cadena b64
                val bytes = contentResolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.readBytes()
                }
                // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                viewModel.setCvFile(Base64.encodeToString(bytes, Base64.NO_WRAP))
            } catch (e: Exception) {
                // A failure while reading is only logged, and validateForm still runs on whatever
                // values were already set.
                e.printStackTrace()
            }

            // If the form is valid, the file row switches to the picked file's title and size. If
            // not, the dialog's callback clears the title, size and file in the view model.
            if (viewModel.validateForm()) {
                view!!.findViewById<View>(ViewIds.fileLayout).findViewById<AppCompatImageView>(ViewIds.fileIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_upload))
                ViewUtils.setContentDescription(view!!.findViewById(ViewIds.fileLayout), "modificar")

                view!!.findViewById<View>(ViewIds.fileLayout).findViewById<TextView>(ViewIds.fileTitle).text = viewModel.getCvTitle()
                // %.3f gives three decimals, so 1.5 shows as 1.500 MB, using the decimal separator
                // of the default locale.
                view!!.findViewById<View>(ViewIds.fileLayout).findViewById<TextView>(ViewIds.fileSize).text = "${String.format("%.3f", viewModel.getCvSizeMb())} MB"
                view!!.findViewById<View>(ViewIds.fileLayout).findViewById<TextView>(ViewIds.fileSize).visibility = View.VISIBLE
            }else {
                getDialogError(getString(R.string.description_error_size_file_one_mb_alert), getString(R.string.title_error_size_file_alert), {
                    viewModel.setCvTitle(null)
                    viewModel.setCvSizeMb(null)
                    viewModel.setCvFile(null)
                })
            }
        }
        viewModel.setLoading(false)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_employment_ex_cv, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The file row starts empty: the add label, the upload icon, and the size hidden.
        view.findViewById<View>(ViewIds.fileLayout).findViewById<TextView>(ViewIds.fileTitle).text = getString(R.string.section_employment_exchange_cv_add)
        view.findViewById<View>(ViewIds.fileLayout).findViewById<TextView>(ViewIds.fileSize).visibility = View.GONE
        view.findViewById<View>(ViewIds.fileLayout).findViewById<AppCompatImageView>(ViewIds.fileIcon).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_action_upload))
        view.findViewById<View>(ViewIds.fileLayout).setOnClickListener {
            openFilePicker(it)
        }
        ViewUtils.setContentDescription(view.findViewById(ViewIds.fileLayout), "añadir")

        view.findViewById<MaterialButton>(ViewIds.submitButton).setOnClickListener {
            submitCv(it)
        }

        observeWith(viewLifecycleOwner, viewModel.getFormValid()) {
            // Only a value of exactly true enables the button; false or null leaves it disabled.
            this.view!!.findViewById<MaterialButton>(ViewIds.submitButton).isEnabled = it == true
        }


        observeWith(viewLifecycleOwner, viewModel.getUpdateResult()) {
            // The update result string becomes the feedback screen's subtitle, under a fixed
            // title.
            val bundle = bundleOf("feedTitle" to getString(R.string.request_send_title),
                "feedSubtitle" to it)

            findNavController().navigate(R.id.employment_exchange_generic_feedback, bundle)
        }

        // On true this calls showProgress and on false it dismisses a dialog; null values are
        // ignored.
        observeWith(viewLifecycleOwner, viewModel.getLoading()) {
            it?.let {
                if(it){
                    showProgress()
                }
                else{
                    dismissDialog()
                }
            }
        }

        // Each non-null message opens an error dialog whose callback does nothing.
        observeWith(viewLifecycleOwner, viewModel.getErrorMessage()){
            it?.let { message ->
                getDialogErrorOptionalText(message) { }            }
        }

        observeWith(viewLifecycleOwner, viewModel.getDateUpdate()){
            it?.let { dateUpdate ->
                this.view!!.findViewById<TextView>(ViewIds.textDateUpdate).text = dateUpdate
            }
        }

        // Called after the observers are registered, so the date it loads reaches the dateUpdate
        // observer.
        viewModel.loadDateUpdate()
    }

    private fun openFilePicker(it: View) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // EXTRA_MIME_TYPES lists the four accepted types: PDF, Word, Word Open XML and
        // comma-separated text.
        val mimeTypes = arrayOf("application/pdf", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/comma-separated-values")
        intent.type = "application/pdf|\"application/vnd.openxmlformats-officedocument.wordprocessingml.document\"|\"application/msword\"|\"text/comma-separated-values\""
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // The chosen file comes back to the filePickerLauncher callback above.
        filePickerLauncher.launch(Intent.createChooser(intent, "Selecciona"))
    }

    private fun submitCv(it: View) {

        // No value comes back here; the fragment sees the outcome only through the LiveData
        // observers registered in onViewCreated.
        viewModel.updateCurriculum()
    }
}
