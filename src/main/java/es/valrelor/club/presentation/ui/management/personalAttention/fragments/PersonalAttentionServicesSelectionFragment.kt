/*
 * Shows two lists of personal-attention services, available and selected, and lets the user move
 * services between them through a view model shared with the host activity. Taps in either list
 * and on the select-all and unselect-all buttons only call the view model. Each change comes back
 * through observed LiveData as a model holding the service rows and a focusPosition. The observers
 * refill the adapters, show or hide the bulk buttons, and move accessibility focus, scrolling as
 * well on tablets. Loading, error and count streams drive the progress dialog, error dialog and
 * header titles.
 */
package es.valrelor.club.presentation.ui.management.personalAttention.fragments

import adapter.base.LiveDataExtensions.observeWith
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.presentation.SpacingItemDecoration
import es.valrelor.clubonce.R.id as ViewIds
import util.isTablet
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionContainerActivity
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionViewModel
import es.valrelor.club.presentation.ui.management.personalAttention.adapter.DataAdapter
import service.model.ServiceRow
import es.valrelor.club.presentation.widget.customdialog.showFragmentErrorDialog
import es.valrelor.clubonce.R
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PersonalAttentionServicesSelectionFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal_attention_services_selection, container, false)
    }

    /**
     * sharedViewModel resolves the Koin view model scoped to the activity, so loaded lists and
     * selections survive when this fragment's view is recreated; .value resolves it on first
     * access of this unsynchronized lazy.
     */
    private val viewModel: PersonalAttentionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        sharedViewModel<PersonalAttentionViewModel>().value
    }

    /**
     * Clicks on the available list act only on HeaderRow items; the clicked row and its adapter
     * position go to selectService, and other row types are ignored.
     */
    private val dataAdapter: DataAdapter by lazy {
        DataAdapter { dataModel, position ->
            if (dataModel is ServiceRow.HeaderRow) {
                viewModel.selectService(dataModel, position)
            }
        }
    }

    /**
     * The selected list reacts only to ServiceEntryRow clicks, passing the row and its position to
     * unselectService.
     */
    private val dataAdapterSelected: DataAdapter by lazy {
        DataAdapter { dataModel, position ->
            if (dataModel is ServiceRow.ServiceEntryRow) {
                viewModel.unselectService(dataModel, position)
            }
        }
    }

    private fun onBackButtonClick(view: View) {
        // Pops the back stack down to the destination whose id is given literally, keeping that
        // destination (inclusive is false); if that id is not on the stack, nothing is popped.
        findNavController().popBackStack(2, false)
    }

    private fun onHeaderOneClick(view: View) {
        viewModel.selectAllServices()
    }

    private fun onHeaderTwoClick(view: View) {
        viewModel.unselectAllServices()
    }

    private fun scrollToTop() {
        val scrollView = requireView().findViewById<NestedScrollView>(ViewIds.scrollContainer)
        // NestedScrollView holds a single content child, so scrolling to that child's top brings
        // the start of the content into view.
        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).top)
    }

    private fun scrollToBottom() {
        val scrollView = requireView().findViewById<NestedScrollView>(ViewIds.scrollContainer)
        // Scrolling to the child's bottom asks for more than the scroll range, so the view stops
        // at the end of the content.
        scrollView.smoothScrollTo(0, scrollView.getChildAt(0).bottom)
    }

    override fun onResume() {
        super.onResume()
        // Scroll positions are reset on every resume; the toolbar title is set only when the host
        // is PersonalAttentionContainerActivity.
        viewModel.resetScrollPositions()
        (activity as? PersonalAttentionContainerActivity)?.setToolbarTitle(getString(R.string.service_personal_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Services are fetched only when the view model has none yet; when it already holds them,
        // they are reused and only the scroll positions are reset.
        if (viewModel.getAvailableServices() == null)
            viewModel.getPAServices()
        else
            viewModel.resetScrollPositions()

        requireView().findViewById<MaterialButton>(ViewIds.backButton)
            .setOnClickListener { onBackButtonClick(it) }

        // available services list
        val listUsed = requireView().findViewById<RecyclerView>(ViewIds.availableServicesList)
        listUsed.layoutManager = LinearLayoutManager(requireContext())
        listUsed.hasFixedSize()
        listUsed.adapter = dataAdapter
        listUsed.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.space_default),
                resources.getDimensionPixelSize(R.dimen.space_default),
                resources.getDimensionPixelSize(R.dimen.space_default),
                null, 0, RecyclerView.VERTICAL, 24, null
            )
        )

        // selected services list
        val listUsedSelected = requireView().findViewById<RecyclerView>(ViewIds.selectedServicesList)
        listUsedSelected.layoutManager = LinearLayoutManager(requireContext())
        listUsedSelected.hasFixedSize()
        listUsedSelected.adapter = dataAdapterSelected
        listUsedSelected.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelSize(R.dimen.space_default),
                resources.getDimensionPixelSize(R.dimen.space_default),
                resources.getDimensionPixelSize(R.dimen.space_default),
                null, 0, RecyclerView.VERTICAL, 24, null
            )
        )

        // In the available model, focusPosition -2 means move no focus and -1 means focus a
        // header; other values index a row whose accessibility focus is restored after the list is
        // laid out again.
        observeWith(viewLifecycleOwner, viewModel.getAvailableModels()) {
            it?.let { result ->
                result.services?.let { list ->
                    dataAdapter.setItems(list)
                }

                // Setting the adapter again on every emission makes the list drop and rebind its
                // current item views.
                requireView().findViewById<RecyclerView>(ViewIds.availableServicesList).adapter = dataAdapter
                // The select-all button is hidden only for a non-null empty list; a null list
                // leaves it as it was before, visible.
                requireView().findViewById<TextView>(ViewIds.selectAllButton).visibility =
                    if (result.services?.isEmpty() == true) View.GONE else View.VISIBLE

                // With an empty or null list, only -1 acts: on tablets it scrolls to the top, then
                // focuses the available header. With -2, nothing more happens.
                if (result.services.isNullOrEmpty() || result.focusPosition == -2) {
                    if (result.focusPosition == -1) {
                        if ((activity as? BaseActivity)?.isTablet == true)
                            scrollToTop()
                        requireView().findViewById<TextView>(ViewIds.availableHeaderTitle)
                            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                } else {
                    // For a non-empty list, -1 waits for the next layout of the available list and
                    // then moves focus to the selected header.
                    if (result.focusPosition == -1) {
                        // Global-layout listeners run after the new items are measured and placed;
                        // each listener removes itself so it runs only once.
                        requireView().findViewById<RecyclerView>(ViewIds.availableServicesList).viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if ((activity as? BaseActivity)?.isTablet == true)
                                    scrollToBottom()
                                // le damos foco de accesibilidad a la cabecera de seleccionados
                                requireView().findViewById<TextView>(ViewIds.selectedHeaderTitle)
                                    .performAccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                        null
                                    )
                                // A selected event is sent as well as the focus action so the
                                // header is also announced.
                                requireView().findViewById<TextView>(ViewIds.selectedHeaderTitle)
                                    ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
                                requireView().findViewById<RecyclerView>(ViewIds.availableServicesList).viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        })
                    } else {
                        // Any other focusPosition waits for the selected list's layout, then
                        // focuses the child at that index in the available list; for example 3
                        // focuses the fourth attached row, and getChildAt returns null when fewer
                        // are attached, so the call is skipped.
                        requireView().findViewById<RecyclerView>(ViewIds.selectedServicesList).viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if ((activity as? BaseActivity)?.isTablet == true)
                                    scrollToTop()
                                val listSelected = requireView().findViewById<RecyclerView>(ViewIds.availableServicesList)
                                // obtenemos el elemento que se ha hecho focus y le damos foco de accesibilidad
                                listSelected.getChildAt(result.focusPosition)
                                    ?.performAccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                        null
                                    )
                                requireView().findViewById<RecyclerView>(ViewIds.selectedServicesList).viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        })
                    }
                }
            }
        }

        // Mirrors the available observer with the lists swapped: on an empty list, -1 scrolls to
        // the bottom on tablets and focuses the selected header.
        observeWith(viewLifecycleOwner, viewModel.getSelectedModels()) {
            it?.let { result ->
                result.services?.let { list ->
                    dataAdapterSelected.setItems(list)
                }
                requireView().findViewById<RecyclerView>(ViewIds.selectedServicesList).adapter = dataAdapterSelected
                // Unlike select-all, unselect-all is also hidden when the list is null.
                requireView().findViewById<TextView>(ViewIds.unselectAllButton).visibility =
                    if (result.services.isNullOrEmpty()) View.GONE else View.VISIBLE

                if (result.services.isNullOrEmpty() || result.focusPosition == -2) {
                    if (result.focusPosition == -1) {
                        if ((activity as? BaseActivity)?.isTablet == true)
                            scrollToBottom()
                        requireView().findViewById<TextView>(ViewIds.selectedHeaderTitle)
                            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    }
                } else {
                    // A non-empty selected list with -1 focuses the available header at once,
                    // without waiting for a layout pass.
                    if (result.focusPosition == -1) {
                        requireView().findViewById<TextView>(ViewIds.availableHeaderTitle)
                            .performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                    } else {
                        // Other positions wait for the available list's layout, scroll to the
                        // bottom on tablets, then focus that child of the selected list.
                        requireView().findViewById<RecyclerView>(ViewIds.availableServicesList).viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if ((activity as? BaseActivity)?.isTablet == true)
                                    scrollToBottom()
                                val listSelected = requireView().findViewById<RecyclerView>(ViewIds.selectedServicesList)
                                // obtenemos el elemento que se ha hecho focus y le damos foco de accesibilidad
                                listSelected.getChildAt(result.focusPosition)
                                    ?.performAccessibilityAction(
                                        AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                        null
                                    )
                                requireView().findViewById<RecyclerView>(ViewIds.availableServicesList).viewTreeObserver.removeOnGlobalLayoutListener(
                                    this
                                )
                            }
                        })
                    }
                }
            }
        }

        // A true value shows the progress dialog and false dismisses it; null emissions are
        // ignored.
        observeWith(viewLifecycleOwner, viewModel.getLoading()) {
            it?.let { isLoading ->
                if (isLoading) {
                    showProgress()
                } else {
                    dismissDialog()
                }
            }
        }

        // Each non-null message opens an error dialog whose dismiss callback does nothing.
        observeWith(viewLifecycleOwner, viewModel.getErrorMessage()) {
            it?.let { msg: String ->
                showFragmentErrorDialog(msg) {
                }
            }
        }

        // The count is appended in parentheses with no space before it, so a count of 4 gives the
        // header text followed by (4).
        observeWith(viewLifecycleOwner, viewModel.getAvailableCount()) {
            requireView().findViewById<TextView>(ViewIds.availableHeaderTitle).text =
                getString(R.string.service_personal_header_one_title) + "(" + it + ")"
        }

        // Select-all calls selectAllServices; the lists update only through the observers above.
        requireView().findViewById<TextView>(ViewIds.selectAllButton).setOnClickListener {
            onHeaderOneClick(it)
        }

        // The selected header title is built the same way from the selected count.
        observeWith(viewLifecycleOwner, viewModel.getSelectedCount()) {
            requireView().findViewById<TextView>(ViewIds.selectedHeaderTitle).text =
                getString(R.string.service_personal_header_two_title) + "(" + it + ")"
        }

        // Unselect-all calls unselectAllServices and relies on the same observer round trip.
        requireView().findViewById<TextView>(ViewIds.unselectAllButton).setOnClickListener {
            onHeaderTwoClick(it)
        }
    }
}
