package kotlinx.android.synthetic.main.activity_phone_data

/*
 * The views of layout activity_phone_data.xml that the screens use (what the Kotlin Android Extensions generated).
 */

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
/**
 * Reading this throws if the current layout has no R.id.recycler_view.
 */
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
