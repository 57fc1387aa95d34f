/*
 * Lists the management sections passed in the arguments and sends each tap to the presenter, which
 * calls back either openManagementWeb or openSectionByCode. The fragment must be built with
 * newInstance, since sectionsArgument reads the list from the arguments on each access and the
 * cast fails when they are missing. setupItemsRecyclerView runs from onActivityCreated after the
 * presenter is attached and caches the children of sections with codes 1, 3, 6 and 8 so
 * openSectionByCode can pass them on. Logout comes from the toolbar button after confirmation or
 * from onConfigurationReady, and on success ends in openLoginManagement on the hosting activity.
 */
package es.valrelor.club.presentation.ui.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contract.ManagementView
import es.valrelor.club.domain.model.ConfigurationModel
import es.valrelor.club.domain.model.SectionManagementModel
import es.valrelor.club.domain.model.SectionModel
import es.valrelor.club.presentation.common.BaseFragmentManagement
import es.valrelor.club.presentation.ui.common.sections.adapter.ItemAdapter
import es.valrelor.club.presentation.ui.hometabs.HomeTabsActivity
import es.valrelor.club.presentation.ui.sections.SectionFragment
import es.valrelor.club.presentation.widget.customdialog.showExitConfirmDialog
import es.valrelor.clubonce.R
import util.addDivider
import kotlinx.android.synthetic.main.fragment_management.*
import org.koin.android.ext.android.inject

/**
 * Fragment que muestra la vista de gestión
 */
class ManagementFragment : BaseFragmentManagement(), ManagementView {

    private val presenter: ManagementPresenter by inject()
    /**
     * These four caches hold the children of the sections with codes 1, 3, 6 and 8 and are filled
     * by setupItemsRecyclerView. Each stays null until then, or when no section has that code, or
     * when that section has no children.
     */
    private var personalDataSections: ArrayList<SectionModel>? = null
    private var typeThreeSections: ArrayList<SectionModel>? = null
    private var typeSixSections: ArrayList<SectionModel>? = null
    private var typeEightSections: ArrayList<SectionModel>? = null


    /*
    FUNCIONES PUBLICAS
     */

    override fun fetchConfiguration() {
    }

    /**
     * A configuration delivered here is not used; receiving it starts a logout.
     */
    override fun onConfigurationReady(configurationModel: ConfigurationModel) {
        presenter.logout()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view is attached before setupViews, so item taps, which call into the presenter,
        // find the view already attached.
        presenter.attachView(this)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_management, container, false)
    }

    /**
     * The nullable cast turns the call into a no-op while the fragment has no activity, but a host
     * of another type would still throw.
     */
    override fun openManagementWeb(name: String, url: String) {
        (activity as HomeTabsActivity?)?.openManagementWeb(name, url)
    }

    override fun openLoginManagement() {
        (activity as HomeTabsActivity?)?.openLoginManagement()
    }

    override fun openSectionByCode(code: Int) {
        // Without a context, which happens when the fragment is detached, the tap is ignored.
        val context = context ?: return
        when (code) {
            // Personal data opens inside the app as a SectionFragment and gets an empty list when
            // code 1 had no children.
            1 -> {
                (activity as HomeTabsActivity).pushFragment(
                    SectionFragment.newInstance(
                        getString(R.string.section_management_personal_data),
                        (personalDataSections ?: arrayListOf()),
                        showIcon = false
                    )
                )
            }
            6 -> {
                // For example, a code 6 section without a url makes the presenter call
                // openSectionByCode(6), and nothing opens if no children were cached. The first
                // lookup below cannot fail, because typeSixSections is only non-null after a code
                // 6 section was found in these same arguments.
                val sections = typeSixSections ?: return
                val title = sectionsArgument.first { it.code == 6 }.title
                sessionManager.openEmploymentExchange(
                    context, sections, title
                )
            }
            3 -> {
                sessionManager.openCaldaVioEconomic(
                    context,
                    typeThreeSections ?: arrayListOf()
                )
            }
            8 -> {
                sessionManager.openManagementAffiliation(
                    context,
                    typeEightSections!!
                )

            }
            // Codes 2, 4, 5 and 7 need no cached children, and any other code is ignored.
            2 -> {
                sessionManager.openQueryRequest(context)
            }
            4 -> {
                sessionManager.openCaldaVioMaterial(context)
            }
            5 -> {
                sessionManager.openCaldaVioAgreement(context)
            }
            7 -> {
                sessionManager.openPersonalAttention(context)
            }
            else -> {
                /* nothing */
            }
        }
    }

    companion object Factory {

        private const val SECTIONS = "management.sections"

        /**
         * Stores the list as a Serializable under SECTIONS, and sectionsArgument reads it back as
         * ArrayList<SectionModel>.
         */
        fun newInstance(sections: ArrayList<SectionManagementModel>): ManagementFragment {
            val arguments = Bundle()
            arguments.putSerializable(SECTIONS, sections)
            val fragment = ManagementFragment()
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Logout waits for the user's confirmation and is skipped if the fragment has lost its
         * activity by then.
         */
        private fun ManagementFragment.onLogoutClick(view: View) {
            showExitConfirmDialog {
                if (this.activity != null) {
                    presenter.logout()
                }
            }
        }

    }


    /*
    FUNCIONES PRIVADAS
     */

    private fun setupViews() {
        setupToolbar()
        setupItemsRecyclerView()
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.tabbar_manage)
        logoutButton.setOnClickListener { onLogoutClick(it) }
    }

    private fun setupItemsRecyclerView() {
        with(recyclerViewItems) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // The adapter hands each tap to presenter.onSectionClicked, which opens the section's
            // url when it has one and otherwise calls openSectionByCode with its code.
            adapter = ItemAdapter.createAdapter(
                sectionsArgument,
                { sectionModel ->
                    presenter.onSectionClicked(sectionModel)
                }
            )

        }

        // When two sections share a code, the later one overwrites the earlier cache. Null
        // children stay null through the nullable cast.
        sectionsArgument.forEach {
            when {
                it.code == 1 -> {
                    personalDataSections = it.children as ArrayList<SectionModel>?
                }
                it.code == 6 -> {
                    typeSixSections = it.children as ArrayList<SectionModel>?
                }
                it.code == 3 -> {
                    typeThreeSections = it.children as ArrayList<SectionModel>?
                }
                it.code == 8 -> {
                    typeEightSections = it.children as ArrayList<SectionModel>?
                }
            }
        }
        recyclerViewItems.addDivider(R.drawable.divider, 1)
    }

    /**
     * The list is deserialized again on every access rather than stored, and reading it before the
     * arguments are set makes the cast throw.
     */
    private val sectionsArgument get() = arguments?.getSerializable(SECTIONS) as ArrayList<SectionModel>
}
