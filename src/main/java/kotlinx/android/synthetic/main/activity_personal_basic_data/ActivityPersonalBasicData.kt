package kotlinx.android.synthetic.main.activity_personal_basic_data

/*
 * The views of layout activity_personal_basic_data.xml that the screens use (what the Kotlin Android Extensions generated).
 */

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.recyclerViewItemData: RecyclerView get() = findViewById(R.id.recyclerViewItemData)
/**
 * Typed as plain View, so callers get no widget-specific members without a cast.
 */
val Activity.backButton: View get() = findViewById(R.id.backButton)
