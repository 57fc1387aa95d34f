/*
 * Binds a list of Certificate items to RecyclerView rows and reports taps to a callback. Instances
 * come only from the companion's create, because the constructor is private. The list is used as
 * given and nothing here changes it, so showing other items means building a new adapter.
 */
package es.valrelor.club.presentation.ui.management.queryrequest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import certificate.Certificate
import es.valrelor.clubonce.R

/**
 * The requests made: type and date per row; a tap hands the request on (to download its
 * certificate).
 */
class QRCertificateAdapter private constructor(
    private val items: List<Certificate>,
    private val onClick: (Certificate) -> Unit
) : RecyclerView.Adapter<QRCertificateAdapter.Holder>() {

    /**
     * The holder keeps no view references, so onBindViewHolder looks up both text views on every
     * bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_qr_certificate, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.certificateTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.certificateDate).text = item.date
        // The listener is set again on every bind, so a recycled row reports the certificate it
        // shows now, not the one it showed before.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    companion object {
        fun create(items: List<Certificate>, onClick: (Certificate) -> Unit) = QRCertificateAdapter(items, onClick)
    }
}
