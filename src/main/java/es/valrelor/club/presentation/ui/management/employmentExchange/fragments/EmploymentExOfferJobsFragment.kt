/*
 * Shows the offers from a shared view model as a paged list of four offers per page, with next and
 * previous arrows, a page label and a subscribe button. onViewCreated builds the JobsAdapter from
 * viewModel.offerItems, binds the clicks and observes the loading, error, detail and
 * subscribe-message LiveData. A page change writes the observable pageList, whose delegate updates
 * the arrows and label. The click handler then pushes that page into the adapter, refreshes the
 * accessibility descriptions and scrolls back to the top, focusing the first row.
 */
package es.valrelor.club.presentation.ui.management.employmentExchange.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.os.bundleOf
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import adapter.base.LiveDataExtensions.observeWith
import app.employment.OfferItem
import app.presentation.SpacingItemDecoration
import es.valrelor.clubonce.R.id as ViewIds
import app.util.ViewUtils
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.club.presentation.ui.management.employmentExchange.adapter.JobsAdapter
import es.valrelor.club.presentation.ui.management.employmentExchange.viewmodel.EmploymentExOffersViewModel
import es.valrelor.club.presentation.widget.customdialog.getDialogErrorOptionalText
import es.valrelor.club.presentation.widget.customdialog.getDialogOffersSubscribe
import es.valrelor.clubonce.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EmploymentExOfferJobsFragment : BaseFragment()
{
    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so the offer list and its state
     * are shared with other fragments of that activity.
     */
    private val viewModel: EmploymentExOffersViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_employment_ex_offers_jobs, container, false)
    }

    /**
     * afterChange runs after every assignment, even when the value is unchanged. Next is enabled
     * while newValue + 1 < maxPage, so with 10 offers (maxPage 3) it is disabled on page 2.
     * Previous is enabled while newValue > startValue.
     */
    private class PageIndexDelegate(
        private val startValue: Int,
        initialValue: Int,
        private val fragment: EmploymentExOfferJobsFragment
    ) : ObservableProperty<Int>(initialValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
            fragment.apply {
                // Any write to pageList before the view exists, or after it is destroyed, throws
                // here; the first write happens in onViewCreated, once the view exists.
                view!!.let {
                    it.findViewById<AppCompatImageButton>(ViewIds.buttonNextPage).isEnabled =  newValue+ 1 < maxPage
                    it.findViewById<AppCompatImageButton>(ViewIds.buttonPreviousPage).isEnabled = newValue > startValue
                    updatePageLabel()
                }
            }
        }
    }
    /**
     * Start and initial value 0 make page indexes zero-based.
     */
    private val pageIndexDelegate = PageIndexDelegate(0, 0, this)


    /**
     * Every write goes through PageIndexDelegate. maxPage below is computed lazily on first read
     * as ceil(size / 4): 9 offers give 3 pages, and an empty or null list gives 0. It then keeps
     * that value for this fragment instance.
     */
    private var pageList by pageIndexDelegate

    // 4 offers per page
    private val maxPage:Int by lazy{Math.ceil((viewModel.offerItems?.size?:0).toDouble().div(4)).toInt()}


    /**
     * Returns early if there is no view. Otherwise it registers a one-shot layout listener that
     * gives accessibility focus to the first laid-out row of the new page, and queues a scroll to
     * the top.
     */
    private fun resetScroll()
    {
        val scrollView = view?.findViewById<NestedScrollView>(ViewIds.scrollJobs) ?: return
        view!!.findViewById<RecyclerView>(ViewIds.recyclerJobs).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view!!.findViewById<RecyclerView>(ViewIds.recyclerJobs).getChildAt(0)?.performAccessibilityAction(
                    AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                    null
                )
                // Removing the listener keeps it one-shot, so later layout passes do not move
                // focus back to the first row.
                view!!.findViewById<RecyclerView>(ViewIds.recyclerJobs).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // Posting defers the scroll until the queued work after the page change has run.
        scrollView.post {
            scrollView.let { scrollToStart(it) }
        }
    }

    private fun scrollToStart(scrollView: NestedScrollView)
    {
        scrollView.scrollTo(0, 0)
    }

    /**
     * The View receiver of the handlers is the clicked button; they reach the list through the
     * fragment's own view.
     */
    private fun bindClickListeners()
    {
        view!!.apply {
            findViewById<AppCompatImageButton>(ViewIds.buttonNextPage).setOnClickListener {it.goToNextPage()  }
            findViewById<AppCompatImageButton>(ViewIds.buttonPreviousPage).setOnClickListener { it.goToPreviousPage()}
            findViewById<MaterialButton>(ViewIds.btnSubscribeOffers).setOnClickListener { it.subscribeSelectedOffers() }

        }
    }

    /**
     * The increment comes first so the delegate updates the arrows and label before the adapter
     * shows the new page. Next is disabled on the last page, which keeps the index below maxPage.
     */
    private fun View.goToNextPage()
    {
        pageList++
        ((view?.findViewById<RecyclerView>(ViewIds.recyclerJobs))?.adapter as JobsAdapter<*>).setPage(pageList)
        updateNavigationDescriptions()
        resetScroll()
    }

    private fun View.goToPreviousPage()
    {
        pageList--
        ((view?.findViewById<RecyclerView>(ViewIds.recyclerJobs))?.adapter as JobsAdapter<*>).setPage(pageList)
        updateNavigationDescriptions()
        resetScroll()
    }

    /**
     * Collects the selected offers from the adapter's items and opens the subscribe dialog with
     * them. Whatever the dialog hands back is passed to the view model, and the outcome arrives
     * through the subscribeMessage observer.
     */
    private fun View.subscribeSelectedOffers()
    {
        val adapter = (view?.findViewById<RecyclerView>(ViewIds.recyclerJobs))?.adapter as JobsAdapter<OfferItem>
        val selectedOffers = adapter.getItems2().filter { it.isSelectedOffer() }.toList()

        getDialogOffersSubscribe(selectedOffers) {
            viewModel.subscribeSelectedOffers(it)
        }
    }

    /**
     * Shows a one-based page, so pageList 1 with maxPage 3 gives "2/3" and the matching content
     * description.
     */
    private fun updatePageLabel()
    {
        view!!.findViewById<AppCompatButton>(ViewIds.buttonActualPage).text = "${pageList+1}/${maxPage}"
        view!!.findViewById<AppCompatButton>(ViewIds.buttonActualPage).contentDescription = getString(R.string.label_actual_page, pageList+1, maxPage)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // This first write runs the delegate, setting the arrow states and the label. It also
        // triggers the first read of maxPage.
        pageList = 0

        view.findViewById<TextView>(ViewIds.textJobsCount).text = "${viewModel.offerItems?.size ?: 0} elementos que coinciden con tu búsqueda."
        if(viewModel.offerItems?.size?:0 == 0) ViewUtils.hide(view.findViewById(ViewIds.descriptionJobs))

        updateNavigationDescriptions()
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerJobs).apply {
            layoutManager = LinearLayoutManager(requireContext())
            hasFixedSize()
        }

        val jobItems = viewModel.offerItems

        // With no offers, no adapter is set and the subscribe and paging controls are hidden.
        if(jobItems.isNullOrEmpty())
        {
            ViewUtils.hide(view.findViewById<View>(ViewIds.btnSubscribeOffers))
            ViewUtils.hide(view.findViewById<View>(ViewIds.buttonNextPage))
            ViewUtils.hide(view.findViewById<View>(ViewIds.buttonPreviousPage))
            ViewUtils.hide(view.findViewById<View>(ViewIds.buttonActualPage))
        }
        else
        {
            // The initial enabled state reflects whether any offer is already selected.
            view.findViewById<MaterialButton>(ViewIds.btnSubscribeOffers).isEnabled = viewModel.offerItems?.any { it.isSelectedOffer() } ?: false
            // Pages hold 4 items, matching maxPage. The first callback gets a position, re-checks
            // whether any offer is selected and, after the next layout, gives accessibility focus
            // to the child at that position. The second forwards the clicked offer to
            // viewModel.clickOffer; navigation to the detail screen is driven by the
            // goToOfferDetail observer.
            val adapter = JobsAdapter.create(viewModel.offerItems ?: emptyList(), 4,
                { position ->
                    view.findViewById<MaterialButton>(ViewIds.btnSubscribeOffers).isEnabled = (view.findViewById<RecyclerView>(ViewIds.recyclerJobs).adapter as JobsAdapter<OfferItem>).getItems2().any { it.isSelectedOffer() }
                    view.findViewById<RecyclerView>(ViewIds.recyclerJobs).viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            view.findViewById<RecyclerView>(ViewIds.recyclerJobs).getChildAt(position)?.performAccessibilityAction(
                                AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS,
                                null
                            )
                            view.findViewById<RecyclerView>(ViewIds.recyclerJobs).viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
                },
                { jobItem ->
                    viewModel.clickOffer(jobItem)
                })

            recyclerView.adapter = adapter
        }

        // The same spacing is applied on all four sides of each item.
        val spacing = resources.getDimensionPixelSize(R.dimen.space_default) // Spacing between items
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                spacing,
                spacing,
                spacing,
                0,
                1
            )
        )

        bindClickListeners()

        // True shows the progress indicator, false dismisses it, and null is ignored.
        observeWith(viewLifecycleOwner, viewModel.loading) { isFinished ->
            isFinished?.let {
                if (it) {
                    showProgress()
                } else {
                    dismissDialog()
                }
            }
        }

        // Each non-null error message opens an error dialog whose callback does nothing.
        observeWith(viewLifecycleOwner, viewModel.errorMessage) { isFinished ->
            isFinished?.let {
                getDialogErrorOptionalText(it){}
            }
        }

        // OFFER DETAIL
        observeWith(viewLifecycleOwner, viewModel.goToOfferDetail) {
            // Any emission opens the detail of the offer the view model has just loaded.
            findNavController().navigate(R.id.employment_ex_offer_jobs_details_fragment)
        }

        // FEEDBACK SUCCESS MESSAGE
        observeWith(viewLifecycleOwner, viewModel.subscribeMessage) { successFeedbackMessage ->
            val bundle = bundleOf(
                "feedTitle"  to getString(R.string.request_send_title),
                "feedSubtitle" to successFeedbackMessage
            )
            // The bundle carries the fixed title and the message from the view model under
            // "feedTitle" and "feedSubtitle".
            findNavController().navigate(R.id.employment_exchange_generic_feedback, bundle)
        }



    }

    /**
     * Both arrows get the current one-based page and the total. This runs on creation and after
     * each page change, because the delegate refreshes only the label.
     */
    private fun updateNavigationDescriptions() {

        view!!.findViewById<AppCompatImageButton>(ViewIds.buttonNextPage).contentDescription = getString(
            R.string.label_next_button_list, (pageList+1), (maxPage))

        view!!.findViewById<AppCompatImageButton>(ViewIds.buttonPreviousPage).contentDescription = getString(
            R.string.label_previous_button_list, (pageList+1), (maxPage))
    }

}
