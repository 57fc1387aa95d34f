package views

import adapter.base.ItemBindable
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.models.Category
import es.valrelor.clubonce.R

/**
 * One information-support option in the support dialog: a checkbox with the option's name.
 */
class ItemSupportInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), ItemBindable<Category> {

    private lateinit var category: Category

    override fun bind(data: Category) {
        category = data
        val checkBox = itemView.findViewById<CheckBox>(R.id.cbSupportInfo)
        // Clears the old listener first, so setting isChecked on a reused row reports no toggle.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.text = data.name
        checkBox.isChecked = data.isEnabled
    }

    /**
     * Reports each toggle as the option with its new state.
     */
    fun bind(onToggle: (Category) -> Unit) {
        // Must follow bind(data), which clears this listener; each toggle reports a new Category
        // with no children.
        itemView.findViewById<CheckBox>(R.id.cbSupportInfo).setOnCheckedChangeListener { _, checked ->
            onToggle(Category(category.code, category.name, emptyList<Category>(), checked))
        }
    }
}
