/*
 * Binds each transaction to a row inflated from the list-item layout, one row per entry in list
 * order. The list is kept as given, so the row count is always its size.
 */
package com.valbelix.eichermechanic.ui.components.transaction

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TransactionHistory
import kotlinx.android.synthetic.main.list_item_transaction.view.*

class TransactionHistoryAdapter(
    activity: Activity,
    transactions: List<TransactionHistory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mActivity: Activity = activity
    private var mTransactionList = transactions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = mActivity.layoutInflater
        val itemView = inflater.inflate(R.layout.list_item_transaction, parent, false)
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
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(transaction: TransactionHistory) {
            itemView.tvCoupon.text = transaction.coupon
            itemView.tvPoints.text = transaction.points.toString()
            // Keeps only the text before the first space, so "A B" shows as "A". A null addedOn
            // throws.
            itemView.tvDate.text = transaction.addedOn!!.split(" ")[0]
            // A missing cash value shows NA instead of the text "null".
            if (transaction.cashPoints == null) {
                itemView.tvCash.text = "NA"
            } else {
                itemView.tvCash.text = transaction.cashPoints.toString()
            }
        }
    }

}
