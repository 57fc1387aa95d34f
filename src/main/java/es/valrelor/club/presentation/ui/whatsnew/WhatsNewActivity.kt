package es.valrelor.club.presentation.ui.whatsnew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.clubonce.R

/**
 * What's new in this version of the app, opened from the menu.
 */
class WhatsNewActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_whats_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.arrowBack).setOnClickListener { finish() }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WhatsNewActivity::class.java)
    }
}
