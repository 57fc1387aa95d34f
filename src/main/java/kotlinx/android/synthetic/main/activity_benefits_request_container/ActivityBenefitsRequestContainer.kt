/*
 * Activity extension properties that look up three views by id on each read. Nothing is cached, so
 * every access repeats the findViewById search.
 */
package kotlinx.android.synthetic.main.activity_benefits_request_container

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import es.valrelor.clubonce.R

// The views of activity_benefits_request_container that the economic request's host uses.

val Activity.title_toolbar_popup: TextView get() = findViewById(R.id.title_toolbar_popup)
val Activity.topAppBar: View get() = findViewById(R.id.topAppBar)
val Activity.icon_close_imageView: ImageView get() = findViewById(R.id.icon_close_imageView)
