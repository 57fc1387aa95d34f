/*
 * Shows the responsible person's personal data as a vertical list. onCreate attaches
 * TutorDataPresenter and sets up the toolbar. The presenter later calls showTutorData with label
 * and value items, which are turned into a RecyclerView with dividers. The toolbar's home button
 * acts as back.
 */
package es.valrelor.club.presentation.ui.tutor

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.base.ListFactory
import es.valrelor.clubonce.R.id as ViewIds
import app.util.ViewUtils
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject
import app.view.TutorDataView

class TutorDataActivity : BaseActivity(), TutorDataView {

    private val presenter: TutorDataPresenter by inject()

    override fun getLayoutResId() = R.layout.activity_tutor_data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_gray)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            // The back arrow gets a content description so that screen readers announce it as the
            // back button.
            supportActionBar!!.setHomeActionContentDescription(getString(R.string.back_button_label))
        }
        // The title is emptied so the toolbar shows no text, while namePage holds the tracking
        // screen name.
        title = ""
        namePage = getString(R.string.tracking_screen_personal_data_person_responsable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // android.R.id.home is the up arrow enabled in onCreate; it is handled as a back press and
        // consumed by returning true.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showTutorData(data: List<DataItem>) {
        findViewById<RecyclerView>(ViewIds.recyclerViewItemData).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each call builds a new adapter from the given list, which replaces any earlier adapter
        // on the RecyclerView.
        val viewAdapter = ListFactory.factory.createAdapter(data, false)
        findViewById<RecyclerView>(ViewIds.recyclerViewItemData).adapter = viewAdapter

        ViewUtils.addDivider(
            findViewById(ViewIds.recyclerViewItemData), R.drawable.divider,
            DividerItemDecoration.VERTICAL
        )
    }

    companion object
}
