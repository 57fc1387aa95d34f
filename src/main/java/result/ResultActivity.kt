/*
 * Base result screen that fills the activity_result layout from abstract content getters. Those
 * getters are read once in onCreate, so later changes to their values are not shown. The toolbar
 * becomes the action bar, with a cancel icon and a cancel content description as its home
 * indicator.
 */
package result

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.clubonce.R

/**
 * A screen that tells the result of a request: an icon, a header, a title and one button. The
 * toolbar's home icon closes it when close is enabled; the back key goes back only when back is
 * enabled.
 */
abstract class ResultActivity : BaseActivity() {

    abstract fun isCloseEnabled(): Boolean

    abstract fun onClose()

    abstract fun isBackEnabled(): Boolean

    abstract fun onBack()

    abstract fun getButtonText(): String

    abstract fun getIconRes(): Int

    abstract fun getHeaderText(): String

    abstract fun getTitleText(): String

    abstract fun getButtonClickListener(): View.OnClickListener

    override fun getLayoutResId(): Int = R.layout.activity_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // isCloseEnabled is read again on every home click, so it gates both this icon and the
        // close action.
        supportActionBar?.setDisplayHomeAsUpEnabled(isCloseEnabled())
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_cancel_gray)
        supportActionBar?.setHomeActionContentDescription(getString(R.string.button_cancel))
        // An empty title keeps the activity label off the toolbar.
        title = ""
        findViewById<ImageView>(R.id.ivResultIcon).setImageResource(getIconRes())
        findViewById<TextView>(R.id.tvResultHeader).text = getHeaderText()
        findViewById<TextView>(R.id.tvResultTitle).text = getTitleText()
        findViewById<Button>(R.id.btnResult).text = getButtonText()
        findViewById<Button>(R.id.btnResult).setOnClickListener(getButtonClickListener())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home && isCloseEnabled()) {
            onClose()
            return true
        }
        // Other items, and home while close is disabled, go to the base handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // The base handling is never called, so with back disabled the key does nothing.
        if (isBackEnabled()) onBack()
    }
}
