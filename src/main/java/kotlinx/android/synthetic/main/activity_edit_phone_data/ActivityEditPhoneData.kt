/*
 * Activity extension properties giving typed access to the edit-phone form's views: its toolbar,
 * scroll container, title and description texts, three input layouts, three text fields, a delete
 * icon and a save button.
 */
package kotlinx.android.synthetic.main.activity_edit_phone_data

/*
 * The views of layout activity_edit_phone_data.xml that the screens use (what the Kotlin Android Extensions generated).
 */

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import es.valrelor.clubonce.R

/**
 * Each getter runs findViewById on every read. Because the declared types are non-null, a read
 * throws when the id is absent from the activity's current layout.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.scroll_view: ScrollView get() = findViewById(R.id.scroll_view)
val Activity.textview_title: TextView get() = findViewById(R.id.textview_title)
val Activity.textview_description: TextView get() = findViewById(R.id.textview_description)
val Activity.tilNumberPhone: TextInputLayout get() = findViewById(R.id.tilNumberPhone)
val Activity.layout_extension: TextInputLayout get() = findViewById(R.id.layout_extension)
val Activity.layout_observations: TextInputLayout get() = findViewById(R.id.layout_observations)
val Activity.etNumberPhone: EditText get() = findViewById(R.id.etNumberPhone)
val Activity.etExtensionPhone: EditText get() = findViewById(R.id.etExtensionPhone)
val Activity.etObservationsPhone: EditText get() = findViewById(R.id.etObservationsPhone)
val Activity.ivDelete: ImageView get() = findViewById(R.id.ivDelete)
val Activity.save_button: Button get() = findViewById(R.id.save_button)
