/*
 * Runs a form for sending a visual-condition request: the user picks a reason from a list the view
 * model loads, may type notes and, for one reason, observations, attaches a PDF, CSV, JPEG or PNG
 * file, and then submits. onViewCreated starts loading the reasons and wires every listener. Each
 * change is written into view model fields and is followed by validate, whose valid LiveData turns
 * the confirm button on or off. A picked file comes back through pickFileLauncher to
 * onPickFileResult, which stores its name, size in MB, an optional bitmap and the Base64 of its
 * bytes. Observers on result, loading, errorEvent and error then drive navigation, the progress
 * dialog and error dialogs.
 */
package es.valrelor.club.presentation.ui.management.managementAffiliation.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.graphics.ImageDecoder
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import adapter.base.LiveDataExtensions.observeWith

import app.models.Category
import util.setOnTextChanged
import util.setTextValue
import util.setTextWithColor

import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.managementAffiliation.viewmodels.MGMAffiliationVisualConditionsViewModel
import es.valrelor.club.presentation.widget.TextDotComponent
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.clubonce.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class MGMAffiliationVisualConditionsFragment : BaseFragment() {

    /**
     * Koin creates this view model and scopes it to the fragment, so the fields set here last
     * across view recreation for as long as the fragment lives.
     */
    private val viewModel: MGMAffiliationVisualConditionsViewModel by viewModel()

    // Get voucher File and Bitmap as Base64
    @SuppressLint("SetTextI18n")
    private val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onPickFileResult(result) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_mgm_affiliation_visual_conditions, container, false)

    /**
     * Does nothing unless the picker returned RESULT_OK. Otherwise it reads the file's metadata
     * and content into the view model, revalidates, and then updates the voucher row.
     */
    private fun onPickFileResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled or empty pick leaves the earlier file data untouched.
            val uri = result.data?.data ?: return

            try {
                val resolver = requireContext().contentResolver
                // The provider query supplies the display name and size. use closes the cursor,
                // and a null cursor skips this block.
                resolver.query(uri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // Reads the first row only; the columns come from OpenableColumns, so one row
                    // per URI is expected.
                    cursor.moveToFirst()
                    viewModel.reason = cursor.getString(nameIndex)
                    // The byte count is divided by 1024 * 1024 to give megabytes, for example
                    // 2,621,440 bytes becomes 2.5.
                    viewModel.percentage = (cursor.getLong(sizeIndex).toFloat() / (1024 * 1024))
                }

                // Bitmap and Base64
                if (resolver.getType(uri)?.startsWith("image/") == true) viewModel.bitmap = (
                    if (Build.VERSION.SDK_INT < 28) {
                        // A bitmap is decoded only for image/ MIME types, so for PDF or CSV the
                        // bitmap keeps any earlier value. Below API 28 it uses the deprecated
                        // MediaStore call, and from 28 it uses ImageDecoder.
                        @Suppress("DEPRECATION")
                        MediaStore.Images.Media.getBitmap(resolver, uri)
                    } else {
                        val source = ImageDecoder.createSource(resolver, uri)
                        ImageDecoder.decodeBitmap(source)
                    }
                )
                // The whole file is read into memory, and use closes the stream.
                val resource = resolver.openInputStream(uri)?.use { it.readBytes() }

                // Set base 64 resource to ViewModel
                val decodedFile = Base64.encodeToString(resource, Base64.NO_WRAP)

                // NO_WRAP yields one Base64 string with no line breaks. For example, the three
                // bytes "abc" encode to "YWJj".
                viewModel.conditionCode = decodedFile
                // Revalidates now that a file is set, so the confirm button can turn on.
                viewModel.validate()
            } catch (e: Exception) {
                // Failures while querying, decoding or reading are only logged. The voucher row
                // below is still updated with whatever reason and percentage hold.
                e.printStackTrace()
            }

            // Update information to voucher
            requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add).findViewById<AppCompatImageView>(R.id.image_add)
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_minus_green))
            // The voucher row label changes from the add prompt to the picked file's name.
            requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add).findViewById<TextView>(R.id.text_add)
                .text = viewModel.reason
            // Shows the size to three decimals in the default locale, for example 2.5 gives "2.500
            // MB", or "2,500 MB" under a Spanish locale.
            requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add).findViewById<TextView>(R.id.text_add_information)
                .text = String.format("%.3f", viewModel.percentage) + " MB"
            requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add).findViewById<TextView>(R.id.text_add_information)
                .visibility = View.VISIBLE

        }
    }

    // Open file picker
    private fun onPickFileClick(v: View) {
        val imageIntent = Intent(Intent.ACTION_GET_CONTENT)
        val mimeTypes = arrayOf("application/pdf", "text/comma-separated-values", "image/jpeg", "image/png")
        imageIntent.type = "*/*"
        imageIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        pickFileLauncher.launch(imageIntent)
    }

    private fun onSubmitClick(v: View) {
        // Submission goes through the view model, and its outcome comes back through the result,
        // loading, errorEvent and error observers.
        viewModel.requestVisualConditions()
    }

    // Additional form shown when the [other] visual condition is selected
    private fun setUpDynamicForm(itemSelected: String?) {
        // Only the reason code held in OTHER shows the observation field.
        val condition = itemSelected == OTHER
        if (condition) {
            requireView().findViewById<LinearLayout>(R.id.mgm_affiliation_visual_conditions_observation_layout)
                .visibility = View.VISIBLE
            // Edit text listener
            requireView().findViewById<EditText>(R.id.editTextObservationOthers).setOnTextChanged {
                // Each edit stores the observation text and revalidates.
                viewModel.observations = it
                viewModel.validate()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.mgm_affiliation_visual_conditions_observation_layout).visibility =
                View.GONE
            // Clearing the field and setting observations to null keeps no text from an earlier
            // pick of the other reason.
            requireView().findViewById<TextInputEditText>(R.id.editTextObservationOthers)
                .setText("")
            viewModel.observations = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request list
        viewModel.loadVisualReasons()

        // Set text
        val title = requireView().findViewById<TextView>(R.id.textCondition)
        setTextValue(title, "Condici\u00f3n visual:")

        val addInformation = requireView().findViewById<TextDotComponent>(R.id.textDotItem4).findViewById<TextView>(R.id.textDescription)
        setTextValue(addInformation, "5MB")

        val urlOne = requireView().findViewById<TextView>(R.id.voucherDescription)
        setTextWithColor(
            urlOne,
            "Circular 30/2017 de 2 de noviembre",
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )
        val urlTwo = requireView().findViewById<TextView>(R.id.voucherDescription)
        setTextWithColor(
            urlTwo,
            "Oficio circular 43/2017 de 2 de noviembre",
            ContextCompat.getColor(
                requireContext(),
                R.color.colorPrimary
            )
        )

        // Initialize voucher visibility
        requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add)
            .findViewById<TextView>(R.id.text_add).text =
            getString(R.string.section_mgm_affiliation_visual_conditions_voucher_add)
        // The size line stays hidden until a file has been picked.
        requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add)
            .findViewById<TextView>(R.id.text_add_information).visibility = View.GONE

        // OnClick to call file picker
        requireView().findViewById<View>(R.id.mgm_affiliation_visual_conditions_add)
            .setOnClickListener { v -> onPickFileClick(v) }

        // Observation text listener
        val notes = requireView().findViewById<EditText>(R.id.editTextObservation)
        // Notes are stored but do not trigger validate, so they do not change whether the button
        // is enabled.
        notes.setOnTextChanged { viewModel.notes = it }

        // Set listener to submission button
        requireView().findViewById<MaterialButton>(R.id.mgm_affiliation_visual_conditions_button_confirm)
            .setOnClickListener { v -> onSubmitClick(v) }

        // A null valid value counts as false and leaves the button disabled.
        observeWith(viewLifecycleOwner, viewModel.valid) { valid ->
            requireView().findViewById<MaterialButton>(R.id.mgm_affiliation_visual_conditions_button_confirm)
                .isEnabled = valid ?: false
        }

        // A null list is ignored. Each reason becomes a Category with its code and name, and every
        // other argument is fixed.
        observeWith(viewLifecycleOwner, viewModel.observeReasons()) {
            if (it == null) return@observeWith
            val reasonsList = requireView().findViewById<TextSelectorList>(R.id.mgm_affiliation_visual_conditions_text_selector_list)
            reasonsList.setListFromList(it.map { Category(it.code, it.name, null, false, 12, null) })
            // The listener ignores its argument and reads elementSelected. With nothing selected,
            // category becomes null and the dynamic form is left as it was.
            reasonsList.setListener { _ ->
                viewModel.category = (
                    requireView().findViewById<TextSelectorList>(R.id.mgm_affiliation_visual_conditions_text_selector_list).elementSelected?.code
                )
                requireView().findViewById<TextSelectorList>(R.id.mgm_affiliation_visual_conditions_text_selector_list).elementSelected?.let { al ->
                    setUpDynamicForm(al.code)
                }
                viewModel.validate()
            }
        }

        // The result string becomes feedSubtitle, next to a fixed title, in the bundle passed to
        // navigate.
        observeWith(viewLifecycleOwner, viewModel.result) {
            val bundle = bundleOf(
                Pair(
                    "feedTitle",
                    getString(R.string.request_send_title)
                ),
                Pair(
                    "feedSubtitle",
                    it
                )
            )
            findNavController().navigate(
                14,
                bundle
            )
        }


        // A null loading value is ignored. true shows the progress dialog and false dismisses it.
        observeWith(viewLifecycleOwner, viewModel.loading) {
            if (it == null) return@observeWith
            if (it) showProgress() else dismissDialog()
        }
        // Any errorEvent emission leaves this screen by popping the back stack, whatever it
        // carries.
        observeWith(viewLifecycleOwner, viewModel.errorEvent) {
            findNavController().popBackStack()
        }
        observeWith(viewLifecycleOwner, viewModel.error) { code ->
            if (code == null) return@observeWith
            // Shows an error dialog for the code, with a callback that does nothing.
            getDialogErrorOptionalText(code) {}
        }
    }

    companion object {
        /**
         * This reason code is compared against the selected Category code in setUpDynamicForm.
         */
        private const val OTHER = "03"
    }
}
