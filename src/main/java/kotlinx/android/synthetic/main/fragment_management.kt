/*
 * Fragment extension properties that look up views in the fragment's root view on each read.
 * requireView throws if one is read before the view is created or after it is destroyed.
 */
@file:JvmName("FragmentManagementViews")

package kotlinx.android.synthetic.main.fragment_management

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import es.valrelor.clubonce.R

/* The views of layout fragment_management that its fragment reads by id. */

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

val Fragment.logoutButton: View get() = requireView().findViewById(R.id.logoutButton)

val Fragment.recyclerViewItems: RecyclerView get() = requireView().findViewById(R.id.recyclerViewItems)
