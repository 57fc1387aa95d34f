package kotlinx.android.synthetic.main.item_block_edit_data.view

/*
 * The views of layout item_block_edit_data.xml that the screens use (what the Kotlin Android Extensions generated).
 */

import android.view.View
import es.valrelor.club.presentation.widget.BlockEditView
import es.valrelor.clubonce.R

/**
 * An extension on the item's View, so the lookup runs inside that row, not the whole screen.
 */
val View.block_edit_view: BlockEditView get() = findViewById(R.id.block_edit_view)
