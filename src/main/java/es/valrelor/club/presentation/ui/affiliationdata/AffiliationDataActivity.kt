/*
 * Shows the member's affiliation data as a vertical list under a toolbar with a back arrow. In
 * onCreate the activity attaches itself to an injected AffiliationDataPresenter as its
 * JobOffersView. The presenter loads the profile and passes the resulting DataItem rows back
 * through showOffers, which sets up the list with those rows. The toolbar's up arrow acts as a
 * back press.
 */
package es.valrelor.club.presentation.ui.affiliationdata

import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.base.ListFactory
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.activity_affiliation_data.*
import offer.view.JobOffersView
import org.koin.android.ext.android.inject
import util.addDivider

class AffiliationDataActivity : BaseActivity(), JobOffersView {

    companion object

    /**
     * Koin's inject resolves the presenter lazily, so the first real lookup happens at attachView
     * in onCreate.
     */
    private val presenter: AffiliationDataPresenter by inject()

    override fun showOffers(data: List<DataItem>) {
        // This runs each time the presenter delivers rows, and it rebuilds the layout manager and
        // adapter from the given list.
        recyclerViewItemData.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerViewItemData.adapter = ListFactory.factory.createAdapter(data, false)

        recyclerViewItemData.addDivider(R.drawable.divider, LinearLayoutManager.VERTICAL)
    }

    /**
     * The synthetic views used here, toolbar and recyclerViewItemData, come from this layout.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_affiliation_data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        // configure information bar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_gray)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // This is the text screen readers speak for the back arrow.
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        // The title is empty so the toolbar shows only the back arrow.
        title = ""

        // save screen name
        setNamePage(getString(R.string.tracking_screen_personal_data_affiliate))
    }

    /**
     *  onItem for toolbar
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate reports this id. It is handled as back, and
            // returning true consumes the event.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> return super.onOptionsItemSelected(item)
        }

    }
}
