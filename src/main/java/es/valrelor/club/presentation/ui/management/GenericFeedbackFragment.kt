/*
 * Shows a closing message and ends the hosting activity. onCreateView inflates the feedback
 * layout, then onViewCreated fills the title and subtitle from the fragment arguments and wires
 * the accept button, so the arguments must be set before the view is created.
 */
package es.valrelor.club.presentation.ui.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.clubonce.R

/**
 * The last screen of a procedure: the title and the server's message (arguments feedTitle and
 * feedSubtitle); accepting closes the procedure.
 */
class GenericFeedbackFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_generic_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives a null string here, and the TextView then shows no text.
        view.findViewById<TextView>(R.id.feedTitleText).text = arguments?.getString("feedTitle")
        view.findViewById<TextView>(R.id.feedSubtitleText).text = arguments?.getString("feedSubtitle")
        // activity is null once the fragment is detached, so a late tap does nothing instead of
        // throwing; finishing the activity closes the whole procedure, not just this screen.
        view.findViewById<MaterialButton>(R.id.feedAcceptButton).setOnClickListener { activity?.finish() }
    }
}
