/*
 * Shows the user's personal data as a vertical list. The activity attaches itself to the injected
 * presenter in onCreate, and the presenter calls back showDataItems with the rows. The backButton
 * click goes through the presenter to sessionManager, which opens the edit screen for a result.
 * When that screen returns RESULT_OK for the edit request, this activity finishes. The toolbar
 * home arrow goes through onBackPressed.
 */
package es.valrelor.club.presentation.ui.personal

import adapter.base.ListFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.club.domain.model.UserDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.common.DataItem
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.activity_personal_basic_data.*
import org.koin.android.ext.android.inject
import personalview.PersonalDataView
import app.util.ViewUtils

class PersonalDataActivity() : BaseActivity() , PersonalDataView {

    private val presenter10: PersonalDataPresenter by inject()


    override fun getLayoutResId(): Int {
        return R.layout.activity_personal_basic_data
    }

    override fun showDataItems(data: List<DataItem>) {
        // The layout manager and adapter are replaced on each call, so a second call shows only
        // the new rows.
        recyclerViewItemData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerViewItemData.adapter = ListFactory.factory.createAdapter(data, false)

        ViewUtils.addDivider(recyclerViewItemData, R.drawable.divider,  RecyclerView.VERTICAL)
    }

    override fun openEditPersonalData(userDataModel: UserDataModel) {
        // The request code passed here is the one checked in onActivityResult.
        sessionManager.openEditPersonalData(this, userDataModel, REQUEST_EDIT_PERSONAL_DATA_INFO)











    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            // Any other request code, or a result other than RESULT_OK, leaves the screen open.
            if (requestCode == REQUEST_EDIT_PERSONAL_DATA_INFO) {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter10.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_gray)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        setTitle("")

        // Despite its name, backButton opens the edit screen; the presenter ignores the click
        // until the personal data has loaded.
        backButton.setOnClickListener {
            presenter10.openEditScreen()
        }

        // The page name is taken from the tracking string resource for this screen.
        setNamePage(getString(R.string.tracking_screen_personal_data_info))



    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return when (id) {
            // Returning true marks the home arrow as handled once onBackPressed has run.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * The only request code this activity starts and checks.
         */
        private const val REQUEST_EDIT_PERSONAL_DATA_INFO = 1


    }
}
