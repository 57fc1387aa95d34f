/*
 * Fragment extension properties for the query-request form: two date selectors, a type list
 * selector, the search trigger and the scroll container. Each read goes through requireView, so
 * access works only while the fragment's view exists.
 */
package kotlinx.android.synthetic.main.fragment_query_request

import android.view.View
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorDate
import es.valrelor.club.presentation.widget.TextSelector.TextSelectorList
import es.valrelor.clubonce.R

/* The views of layout fragment_query_request that the code looks up by id. */

val Fragment.formDateTextSelectorDate: TextSelectorDate get() = requireView().findViewById(R.id.formDateTextSelectorDate)
val Fragment.toDateTextSelectorDate: TextSelectorDate get() = requireView().findViewById(R.id.toDateTextSelectorDate)
val Fragment.typeSelector: TextSelectorList get() = requireView().findViewById(R.id.typeSelector)
val Fragment.searchButton: View get() = requireView().findViewById(R.id.searchButton)
val Fragment.nsvQueryRequest: ScrollView get() = requireView().findViewById(R.id.nsvQueryRequest)
