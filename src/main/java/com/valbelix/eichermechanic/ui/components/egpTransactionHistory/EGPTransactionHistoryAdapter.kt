/*
 * Turns a fixed list of TransactionHistory records into rows inflated from list_item_transaction,
 * one per record, filling in coupon, points, date, cash and cash status text.
 */
package com.valbelix.eichermechanic.ui.components.egpTransactionHistory

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TransactionHistory

class EGPTransactionHistoryAdapter(private val mActivity: Activity, private val mTransactionList: List<TransactionHistory>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mActivity.layoutInflater.inflate(R.layout.list_item_transaction, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = mTransactionList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mTransactionList[position])
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Every position gets its own view type, so a holder is only reused at the position it was
     * created for and rows are never shared between items.
     */
    override fun getItemViewType(position: Int) = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * with(itemView) scopes each findViewById lookup to this row, and the lookups repeat on
         * every bind.
         */
        fun bindItems(transaction: TransactionHistory) = with(itemView) {

            findViewById<TextView>(R.id.tvCoupon).text = transaction.coupon

            // Missing points are shown as zero
            if (transaction.points.toString().equals("null", true)) {
                findViewById<TextView>(R.id.tvPoints).text = "0.00"
            } else {
                findViewById<TextView>(R.id.tvPoints).text = transaction.points.toString()
            }

            // Only the date part, without the time
            findViewById<TextView>(R.id.tvDate).text = transaction.addedOn!!.split(" ")[0]
            // Unlike points, cashPoints has no null check, so a null value appears as the text
            // null.
            findViewById<TextView>(R.id.tvCash).text = transaction.cashPoints.toString()
            // A null status leaves the TextView empty.
            findViewById<TextView>(R.id.tvCash_st).text = transaction.cashStatus

        }
    }
}
