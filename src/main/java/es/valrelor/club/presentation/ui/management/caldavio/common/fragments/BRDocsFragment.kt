/*
 * An abstract fragment where the user picks documents from the device, sees them listed with a
 * total size, and submits a request. Each picked file's display name, size in megabytes and Base64
 * content go to a view model that is shared beyond this fragment. That view model then emits
 * CaldaVioDocState, which onLoaded renders. Subclasses supply the request id, the link text, the
 * link action and what happens when goToFeedback arrives. The binding is assigned in onViewCreated
 * before initUI runs. onLoaded also depends on the adapter that setupRecyclerView installs.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.caldavio.state.CaldaVioDocState
import app.util.ViewUtils
import es.valrelor.club.presentation.common.BaseVMFragment
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.adapter.FileItemAdapter
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.model.FileItemModel
import es.valrelor.club.presentation.ui.management.caldavio.common.viewmodels.BRDocViewModel
import es.valrelor.club.presentation.widget.customdialog.getDialogError
import layout.binding.FilesBinding
import ui.caldavio.adapter.SpacingItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedStateViewModel

abstract class BRDocsFragment :
    BaseVMFragment<CaldaVioDocState>(es.valrelor.clubonce.R.layout.fragment_br_mandatory_doc) {

    /**
     * Vista
     */
    protected lateinit var binding: FilesBinding

    /**
     * View model
     */
    private val viewModel by sharedStateViewModel<BRDocViewModel>()

    /**
     * The launcher is registered as a property initializer, so registration happens during
     * construction, as the Activity Result API requires. Picker results that are not RESULT_OK are
     * ignored.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A result with no Uri returns without adding anything.
            val fileUri = result.data?.data ?: return@registerForActivityResult
            try {
                val contentResolver = requireContext().contentResolver
                var name = ""
                var sizeInMb = 0f

                // The name and size come from the first row of the provider's metadata. If the
                // query returns null, the name stays empty and the size stays 0.
                contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    cursor.moveToFirst()
                    name = cursor.getString(nameIndex)
                    val sizeInBytes = cursor.getLong(sizeIndex)
                    // For example, 3,145,728 bytes / 1024 / 1024 gives 3.0 MB.
                    sizeInMb = sizeInBytes / 1024f / 1024f
                }

                // The whole file is read into memory at once.
                val byteArray = contentResolver.openInputStream(fileUri)?.use { inputStream ->
                    inputStream.readBytes()
                }

                // NO_WRAP keeps the Base64 text on a single line with no line breaks.
                val base64 = Base64.encodeToString(byteArray, Base64.NO_WRAP)

                val file = FileItemModel(
                    itemName = name,
                    itemSize = sizeInMb,
                    itemBase64 = base64
                )

                // The adapter is not touched here; the list refreshes when the view model emits a
                // new files state to onLoaded.
                viewModel.addItem(file)
            } catch (e: Exception) {
                // An exception while reading stops this file from being added, and the trace is
                // printed.
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set before initUI and onLoaded, which both use it.
        binding = FilesBinding.bind(view)
        initUI()
    }

    /**
     * The id passed to viewModel.submit when the request button is tapped.
     */
    protected abstract fun getRequestId(): String

    /**
     * This text is shown in linkInfoText, and the same text is passed to ViewUtils.setLinkText to
     * make it clickable.
     */
    protected abstract fun getLinkText(): String

    /**
     * Runs when the link inside linkInfoText is tapped.
     */
    protected abstract fun onLinkClicked()

    /**
     * Inicia la interfaz de usuario
     */
    protected open fun initUI() {
        binding.apply {
            linkInfoText.setText(getLinkText())
            ViewUtils.setLinkText(
                linkInfoText,
                getLinkText(),
                es.valrelor.clubonce.R.color.northTexasGreen
            ) {
                onLinkClicked()
            }
            // This installs the adapter that onLoaded later casts and fills.
            setupRecyclerView()
            fileLayoutBinding.dataTitleText.setText(getString(es.valrelor.clubonce.R.string.section_management_ses_special_economic_mandatory_doc_add_file))
            // Tapping the add-file row opens the document picker.
            fileLayoutBinding.root.setOnClickListener { launchFilePicker() }
            ViewUtils.setContentDescription(fileLayoutBinding.root, "añadir")
            requestButton.setOnClickListener { viewModel.submit(getRequestId()) }
        }
    }

    private fun setupRecyclerView() {
        binding.filesRecyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        ViewUtils.addDivider(
            binding.filesRecyclerView,
            es.valrelor.clubonce.R.drawable.divider,
            LinearLayoutManager.VERTICAL
        )
        val margin = resources.getDimensionPixelSize(es.valrelor.clubonce.R.dimen.space_default)
        binding.filesRecyclerView.addItemDecoration(
            SpacingItemDecoration(margin, margin, margin, margin, 1, LinearLayoutManager.VERTICAL)
        )

        // The adapter starts empty, and its items come only from state.files. Tapping an item
        // removes it through the view model rather than from the adapter directly.
        binding.filesRecyclerView.adapter = FileItemAdapter.create(
            context = requireContext(),
            list = ArrayList<FileItemModel>(),
            onItemClick = { item: FileItemModel ->
                viewModel.removeItem(item)
            }
        )
    }

    /**
     * Every state field is nullable, and a null field leaves its views as they are. Only the
     * fields present in this state are applied.
     */
    override fun onLoaded(state: CaldaVioDocState) {
        state.buttonContinueEnabled?.let { enabled ->
            binding.requestButton.isEnabled = enabled
        }

        state.showListFiles?.let {
            // A single flag shows or hides the size text, its divider and the list together.
            val visibility = if (it) View.VISIBLE else View.GONE
            binding.apply {
                filesSizeText.visibility = visibility
                dividerFilesSizeBinding.root.visibility = visibility
                filesRecyclerView.visibility = visibility
            }
        }

        state.files?.let { files ->
            val adapter = binding.filesRecyclerView.adapter as FileItemAdapter<FileItemModel>
            adapter.replaceItems(files)
            // With no files the add-file row shows, as before the first file.
            if (files.isEmpty()) {
                ViewUtils.show(binding.fileLayoutBinding.root)
            }
        }

        state.filesSize?.let { size ->
            val formatted = String.format("%.3f", size)
            binding.filesSizeText.text = getString(
                es.valrelor.clubonce.R.string.section_management_mandatory_doc_totalSize,
                formatted
            )
        }

        // The two flags differ only in their message: this one is for the total size, the next for
        // a single file. Both dialogs use the same title.
        state.showErrorMaximumSizeFiles?.let { showError ->
            if (showError) {
                val message =
                    getString(es.valrelor.clubonce.R.string.preeco_file_maximum_total_size_alert)
                getDialogError(
                    message,
                    getString(es.valrelor.clubonce.R.string.preeco_file_maximum_size_alert_title)
                )
            }
        }

        state.showErrorMaximumSizeFile?.let { showError ->
            if (showError) {
                val message = getString(es.valrelor.clubonce.R.string.preeco_file_maximum_size_alert)
                getDialogError(
                    message,
                    getString(es.valrelor.clubonce.R.string.preeco_file_maximum_size_alert_title)
                )
            }
        }

        // The benefitsId of goToFeedback is handed to the subclass as its url argument.
        state.goToFeedback?.let {
            onDownloadUrlReady(it.benefitsId)
        }
    }

    protected abstract fun onDownloadUrlReady(url: String)

    /**
     * Returns the shared instance, so the base class observes the same view model that receives
     * files and submit calls.
     */
    override fun createViewModel(): BRDocViewModel {
        return viewModel
    }

    /**
     * The view model is shared beyond this fragment, so picked files are cleared when the
     * fragment is destroyed or they would reappear when it is shown again.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearItems()
    }

    private fun launchFilePicker() {
        // ACTION_GET_CONTENT asks any content provider for a file.
        val intent = Intent(
            Intent.ACTION_GET_CONTENT
        )
        val mimeTypes = arrayOf(
            "application/pdf",
            "text/comma-separated-values",
            "image/jpeg",
            "image/png",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        // Wrapping the intent in a chooser still returns its result to filePickerLauncher.
        val chooserIntent = Intent.createChooser(
            intent,
            getString(es.valrelor.clubonce.R.string.label_select)
        )
        filePickerLauncher.launch(chooserIntent)
    }
}
