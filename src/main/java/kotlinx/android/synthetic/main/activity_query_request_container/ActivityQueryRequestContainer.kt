package kotlinx.android.synthetic.main.activity_query_request_container

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import es.valrelor.clubonce.R

/* The views of layout activity_query_request_container that the code looks up by id. */

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
/**
 * Also declared for other layouts; the import chooses, and the id is the same.
 */
val Activity.backButton: View get() = findViewById(R.id.backButton)
