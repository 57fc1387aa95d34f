/*
 * Shows the certificate list held in a view model shared with the host activity, and turns a
 * downloaded certificate into a saved file plus a notification that opens it. onCreateView
 * inflates the layout, then onViewCreated subscribes to four view-model streams tied to the view
 * lifecycle. The list stream fills or hides the recycler view and sets the count text, and tapping
 * an item asks the view model for that certificate's file. The file stream saves and announces the
 * file once storage permission is held, while the loading and error streams drive the progress and
 * error dialogs.
 */
package es.valrelor.club.presentation.ui.management.queryrequest

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadFileSaver
import app.download.showNotification
import util.addDivider
import util.hide
import util.show
import adapter.base.LiveDataExtensions
import certificate.Certificate
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.queryrequest.adapter.QRCertificateAdapter
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialog
import es.valrelor.clubonce.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File

class QueryRequestMadeFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, not to this fragment.
     */
    private val viewModel: QueryRequestViewModel by sharedViewModel()

    /**
     * Saves the base64 payload under fileName in the app's downloads directory, then posts a
     * notification whose tap opens an app chooser for it. The type comes from the suffix alone,
     * and endsWith is case-sensitive: "a.zip" gives application/zip, but "a.ZIP" or "a.txt" gives
     * application/pdf.
     */
    private fun openDownloadedFile(fileName: String, base64: String) {
        val externalFilesDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val intent = Intent(Intent.ACTION_VIEW)
        val file = DownloadFileSaver.saveBase64(
            fileName,
            base64,
            requireContext(),
            File(externalFilesDir, fileName),
            if (fileName.endsWith(".zip")) "application/zip" else "application/pdf"
        )
        if (fileName.endsWith(".zip")) {
            intent.setDataAndType(file, "application/zip")
        }
        else {
            intent.setDataAndType(file, "application/pdf")
        }
        // Lets the app picked in the chooser read the URI returned by saveBase64.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, getString(R.string.notification_open_file_using))
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        // FLAG_IMMUTABLE exists only from API 23, so older releases get FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        val pIntent = PendingIntent.getActivity(requireContext(), 0, chooser, flag)
        showNotification(requireContext(),
            fileName,
            getString(R.string.notification_open_file),
            pIntent)
    }

    /**
     * Runs on each non-empty list emission, building a new adapter each time. A tap passes only
     * the item id to downloadCertificate, and the file comes back later through certificateFile.
     */
    private fun setItemsRecyclerView(certificates: List<Certificate>) {
        view!!.findViewById<RecyclerView>(R.id.recyclerViewCertificates).layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        view!!.findViewById<RecyclerView>(R.id.recyclerViewCertificates).adapter =
            QRCertificateAdapter.create(certificates) { item ->
                viewModel.downloadCertificate(item.id)
            }

        view!!.findViewById<RecyclerView>(R.id.recyclerViewCertificates)
            .addDivider(R.drawable.divider, RecyclerView.VERTICAL)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null emissions are skipped. Without permission, the open is stored as an activity
        // callback before the request, so it runs only after the permission is granted.
        LiveDataExtensions.observeWith(viewLifecycleOwner, viewModel.certificateFile) {
            it?.run {
                // Open the file, or request permission to read/write storage to save it first
                if ((activity as BaseActivity).hasStoragePermission()) {
                    openDownloadedFile(this.filename, this.file)
                }
                else {
                    // Configurar callback que se ejecutará cuando se concedan los permisos
                    (activity as BaseActivity).setPermissionCallback {
                        openDownloadedFile(this.filename, this.file)
                    }
                    // Solicitar permisos
                    (activity as BaseActivity).requestStoragePermission()
                }
            }
        }

        LiveDataExtensions.observeWith(viewLifecycleOwner, viewModel.qrCertificates) {
            // A null list shows a count of 0, and the count text stays visible even when the list
            // is hidden.
            this@QueryRequestMadeFragment.view!!.findViewById<TextView>(R.id.textCount).text =
                "${it?.size ?: 0} ${(getString(R.string.section_query_request_made_done))}"
            it?.run {
                // An empty list hides the list and description but keeps the old adapter. A
                // non-empty list replaces the adapter and shows both views again.
                if (this.isEmpty()) {
                    this@QueryRequestMadeFragment.view!!.findViewById<View>(R.id.recyclerViewCertificates).hide()
                    this@QueryRequestMadeFragment.view!!.findViewById<View>(R.id.textDescription).hide()
                }
                else {
                    setItemsRecyclerView(this)
                    this@QueryRequestMadeFragment.view!!.findViewById<View>(R.id.recyclerViewCertificates).show()
                    this@QueryRequestMadeFragment.view!!.findViewById<View>(R.id.textDescription).show()
                }
            }
        }

        LiveDataExtensions.observeWith(viewLifecycleOwner, viewModel.loading) {
            it?.run {
                // True shows the progress dialog, false dismisses it, and null leaves it as it is.
                if (this) showProgress() else dismissDialog()
            }
        }

        LiveDataExtensions.observeWith(viewLifecycleOwner, viewModel.errorMessage) {
            // Each non-null message opens an error dialog whose callback does nothing.
            it?.run { (this@QueryRequestMadeFragment).showFragmentErrorDialog(
                it
            ) { } }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_query_request_made, container, false)

        return view
    }
}
