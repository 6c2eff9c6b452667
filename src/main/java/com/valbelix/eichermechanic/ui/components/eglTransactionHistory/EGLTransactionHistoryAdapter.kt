/*
 * Binds TransactionHistory items to item_egl_transaction rows in a RecyclerView. Rows are inflated
 * through the activity's layout inflater. Each bind copies the coupon, the points as text and the
 * date part of addedOn into the row.
 */
package com.valbelix.eichermechanic.ui.components.eglTransactionHistory

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.TransactionHistory

import kotlinx.android.synthetic.main.item_egl_transaction.view.*

class EGLTransactionHistoryAdapter(
    activity: Activity,
    transactions: List<TransactionHistory>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mActivity: Activity = activity
    private var mTransactionList: List<TransactionHistory> = transactions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mActivity.layoutInflater.inflate(R.layout.item_egl_transaction, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mTransactionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mTransactionList[position])
    }

    override fun getItemId(position: Int): Long {
        // The row index doubles as the id, so the row at position 4 has id 4.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(transaction: TransactionHistory) {
            with(itemView) {
                tvCoupon.text = transaction.coupon
                tvPoints.text = transaction.points.toString()
                // Only the text before the first space is kept, so "day time" is shown as "day".
                tvDate.text = transaction.addedOn?.split(" ")!![0]
            }

        }
    }
}
