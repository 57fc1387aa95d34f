/*
 * Shows the user's phone entries as a vertical list and lets each one be opened for editing. The
 * injected presenter, attached in onCreate, delivers the entries through showPhoneData. That
 * method builds a BlockEditAdapter whose item click passes the tapped entry to sessionManager.
 * When the edit screen returns RESULT_OK for request code 1, this screen closes itself instead of
 * refreshing the list.
 */
package es.valrelor.club.presentation.ui.phone

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import es.valrelor.club.domain.model.PhoneDataModel
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.club.presentation.ui.common.blockedit.BlockEditAdapter
import es.valrelor.clubonce.R
import kotlinx.android.synthetic.main.activity_phone_data.*
import org.koin.android.ext.android.inject
import phone.PhoneDataView

class PhoneDataActivity : BaseActivity(), PhoneDataView {

    companion object

    private val presenter: PhoneDataPresenter by inject()

    override fun showPhoneData(data: List<PhoneDataModel>) {
        // Each call replaces both the layout manager and the adapter, so the adapter always works
        // on a new mutable copy of the latest list, not on the caller's list.
        recycler_view.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false)
        // Request code 1 identifies the edit-phone screen in onActivityResult
        recycler_view.adapter = BlockEditAdapter.createAdapter(data.toMutableList()) {
            sessionManager.openEditPhoneData(this, it as PhoneDataModel, 1)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_phone_data

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks are needed: a cancelled edit, or a result for any other request code, leaves
        // the list open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_gray)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.back_button_label))
        title = ""
        setNamePage(getString(R.string.tracking_screen_personal_data_phone))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow acts like the system back button, and returning true marks the
            // item as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
