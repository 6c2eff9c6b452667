/*
 * Binds each entry's date into a row of list_item_tds_certificate. When the row's view label is
 * clicked, it hands that entry to the listener. The list is kept as passed in.
 */
package com.valbelix.eichermechanic.ui.components.tdsCertificate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TdsModel
import kotlinx.android.synthetic.main.list_item_tds_certificate.view.*

class TdsCertificateAdapter(activity: Activity, transactions: List<TdsModel>, val listener: (TdsModel) -> Unit)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mActivity: Activity = activity
    private var mTransactionList: List<TdsModel> = transactions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = mActivity.layoutInflater.inflate(R.layout.list_item_tds_certificate, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mTransactionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mTransactionList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so a recycled holder is reused only for the same
        // position.
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(tds: TdsModel) {
            itemView.tvName.text = tds.date
            // The listener is set again on every bind, so a click reports the entry currently
            // bound, not an earlier one.
            itemView.tvView.setOnClickListener {
                listener(tds)
            }

        }
    }
}
