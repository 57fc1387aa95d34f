/*
 * Shows the user's address data as a list of editable blocks. The presenter is injected and
 * attached in onCreate, and its onViewAttached hook starts the fetch. The presenter then calls
 * showDirectionData to fill the list. Tapping a block opens the edit screen with request code 1.
 * When that screen returns RESULT_OK, this screen closes.
 */
package es.valrelor.club.presentation.ui.direction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R.id as ViewIds
import direction.DirectionDataView
import es.valrelor.club.domain.model.DirectionDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.common.blockedit.BlockEditAdapter
import es.valrelor.clubonce.R
import org.koin.android.ext.android.inject

class DirectionDataActivity : BaseActivity(), DirectionDataView {

    //region Static vars

    companion object

    //endregion

    //region Properties

    private val presenter: DirectionDataPresenter by inject()

    //endregion

    //region Override fun

    override fun getLayoutResId(): Int = R.layout.activity_direction_data

    /**
     * Only RESULT_OK together with request code 1, the code used when the edit screen is opened
     * from showDirectionData, finishes this screen. Any other result or code leaves it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1 -> finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching the view starts the presenter's load of the address list.
        presenter.attachView(this)
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbarDirectionData))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_gray)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        // Clears the default window title, while setNamePage still receives the tracking label.
        title = ""
        setNamePage(getString(R.string.tracking_screen_personal_data_direction))
    }

    //endregion

    //region DirectionDataView

    override fun showDirectionData(data: List<DirectionDataModel>) {
        // A vertical, non-reversed layout stacks the blocks top to bottom.
        findViewById<RecyclerView>(ViewIds.recyclerViewDirectionData).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Each call builds a new adapter over a mutable copy of the data. The click casts the item
        // to DirectionDataModel, and the !! throws if that item is null.
        findViewById<RecyclerView>(ViewIds.recyclerViewDirectionData).adapter = BlockEditAdapter.createAdapter(data.toMutableList()) {
            sessionManager.openEditDirectionData(this, (it as DirectionDataModel?)!!, 1)
        }
    }

    //endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as the back action and consumes the event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
