/*
 * Shows a static screen built from its layout. onCreate only sets namePage to the screen's title
 * string and makes the back arrow finish the activity.
 */
package es.valrelor.club.presentation.ui.whatsnew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.clubonce.R

/**
 * What's new in this version of the app (menu "Novedades").
 */
class WhatsNewActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WhatsNewActivity::class.java)
    }

    override fun getLayoutResId(): Int = R.layout.activity_whats_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        namePage = getString(R.string.whats_new_title)
        // The arrow finishes directly, because this screen has no page history to walk back
        // through.
        findViewById<AppCompatImageView>(R.id.arrowBack).setOnClickListener { finish() }
    }
}
