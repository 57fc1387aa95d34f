/*
 * Shows the user's card: the presenter is attached in onCreate and supplies the name, the card
 * number and the code through the view methods. The pass button asks the presenter for a passbook.
 * showQrCode draws the code twice: as a fixed-size QR image right away, and as a CODE_128 barcode
 * sized to its view after layout. It also sets the screen to full brightness. openFile shows a
 * given URI through an app chooser.
 */
package es.valrelor.club.presentation.ui.oncecard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewTreeObserver
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException

import es.valrelor.clubonce.R.id as ViewIds
import app.util.BarcodeBitmapKt
import app.util.gone
import app.util.invisible
import app.util.visible

import card.OnceCardView

import es.valrelor.club.presentation.common.BaseActivity
import es.valrelor.clubonce.R

import org.koin.android.ext.android.inject

class OnceCardActivity : BaseActivity(), OnceCardView {

    /**
     * Koin resolves this lazily, on first use at attachView in onCreate.
     */
    private val presenter: OnceCardPresenter by inject()

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, OnceCardActivity::class.java)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_once_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(view = this)

        setSupportActionBar(findViewById(ViewIds.toolbar))

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeActionContentDescription(getString(R.string.back_button_label))
        }

        namePage = getString(R.string.tracking_screen_oncecard)
        // Clears the activity title so the toolbar shows no text.
        title = ""

        findViewById<AppCompatButton>(ViewIds.buttonPassbook).setOnClickListener {
            presenter.downloadPassbook()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate, and it is handled as back. Other
        // items go to super.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun showUserName(name: String) {
        findViewById<AppCompatTextView>(ViewIds.textUserName).text = name
        findViewById<ConstraintLayout>(ViewIds.clInfoUser).visible()
    }

    override fun showQrCode(code: String) {
        try {
            val imageBarcode = findViewById<AppCompatImageView>(ViewIds.imageBarcode)
            // The QR bitmap is encoded at a fixed 800 by 300, without regard to the view's size.
            val bitmap = BarcodeBitmapKt.encodeToBitmap(code, BarcodeFormat.QR_CODE, 800, 300)

            // The barcode is drawn once the view has been measured.
            lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
            // Declared lateinit so the listener can refer to itself and unregister.
            layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    imageBarcode.viewTreeObserver.apply {
                        // Removing the listener first means the barcode is drawn only on the first
                        // layout pass, not re-encoded on every later layout.
                        removeOnGlobalLayoutListener(layoutListener)
                        // Uses the measured size of imageBarcode, so the CODE_128 bitmap matches
                        // the view exactly.
                        val bitmap2 = BarcodeBitmapKt.encodeToBitmap(
                            code,
                            BarcodeFormat.CODE_128,
                            imageBarcode.width,
                            imageBarcode.height)
                        findViewById<AppCompatImageView>(ViewIds.imageBarcode).setImageBitmap(bitmap2)
                    }
                }
            }

            imageBarcode.viewTreeObserver.apply {
                addOnGlobalLayoutListener(layoutListener)
            }
            findViewById<AppCompatImageView>(ViewIds.imageQR).setImageBitmap(bitmap)

            val lp = window.attributes
            // Raises the window to full brightness so the code scans well. Nothing in this class
            // lowers it again.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = lp

            findViewById<AppCompatImageView>(ViewIds.imageBarcode).visible()
            findViewById<ConstraintLayout>(ViewIds.viewQrCode).visible()
        } catch (e: WriterException) {
            // This catch covers only the QR encode above. The barcode encode runs later inside the
            // listener, outside this try.
            e.printStackTrace()
            findViewById<AppCompatImageView>(ViewIds.imageBarcode).gone()
            findViewById<AppCompatImageView>(ViewIds.imageQR).invisible()
        }
    }

    override fun showCardNumber(codDec: String) {
        findViewById<AppCompatTextView>(ViewIds.textNumberCard).text = codDec
        // Spaces the digits for screen readers, for example "0412" becomes "0 4 1 2". Any
        // character that is not a digit makes toInt throw NumberFormatException.
        findViewById<AppCompatTextView>(ViewIds.textNumberCard).contentDescription = codDec.map { it.toString().toInt() }.joinToString(separator = " ")
        findViewById<ConstraintLayout>(ViewIds.clNumberCard).visible()
    }

    override fun openFile(uri: Uri) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = uri
            // Assigning flags replaces any others. This flag lets the chosen app read the URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val chooser = Intent.createChooser(intent, "Open File")
            // NEW_TASK is added to the chooser intent, not to the inner view intent.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chooser)
        } catch (e: Exception) {
            // Failures to open the file are ignored.
        }
    }
}
