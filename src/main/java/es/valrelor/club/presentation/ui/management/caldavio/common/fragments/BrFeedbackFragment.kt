/*
 * Shows the closing message of a benefit request and ends its activity. onCreateView inflates the
 * layout, and onViewCreated fills the title and subtitle from the feedTitle and feedSubtitle
 * arguments and wires the closing button.
 */
package es.valrelor.club.presentation.ui.management.caldavio.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import es.valrelor.club.presentation.common.BaseFragment
import es.valrelor.clubonce.R

/**
 * Last step of a benefit request: the title and the server's message; the button ends the flow.
 */
class BrFeedbackFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_br_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.feedTitleText).text = arguments?.getString("feedTitle")
        view.findViewById<TextView>(R.id.feedSubtitleText).text = arguments?.getString("feedSubtitle")
        // requireActivity throws if the fragment is no longer attached, unlike the null-checked
        // finish in GenericFeedbackFragment; finishing the activity ends the whole request flow.
        view.findViewById<View>(R.id.btnFeedback).setOnClickListener { requireActivity().finish() }
    }
}
