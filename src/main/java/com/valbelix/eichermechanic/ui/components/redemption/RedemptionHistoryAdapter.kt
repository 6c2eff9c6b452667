/*
 * Binds each RedemptionOrder to one inflated list_item_redemption row, filling in its code, name,
 * status, points and request date. The list is held by reference and read by position, so the
 * adapter neither copies nor reorders it.
 */
package com.valbelix.eichermechanic.ui.components.redemption

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.RedemptionOrder

import kotlinx.android.synthetic.main.list_item_redemption.view.*

class RedemptionHistoryAdapter(
    activity: Activity,
    redemptionOrder: MutableList<RedemptionOrder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mActivity: Activity = activity
    private var mRedemptionList: MutableList<RedemptionOrder> = redemptionOrder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            mActivity.layoutInflater.inflate(R.layout.list_item_redemption, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mRedemptionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mRedemptionList[position])
    }

    // Ids equal positions, so an order's id changes whenever the list order changes.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Returning the position gives every row its own view type, so a holder is only reused for the
    // row at the same position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * reqDate must be non-null or binding throws; status and points are shown through
         * toString.
         */
        fun bindItems(order: RedemptionOrder) {

            itemView.tvProductCode.text = order.productCode
            itemView.tvProductName.text = order.redeemedProductName
            itemView.tvStatus.text = order.status.toString()
            itemView.tvPoints.text = order.redeemedPoints.toString()
            // Only the date part, before the first space, is shown
            itemView.tvDate.text = order.reqDate!!.split(" ")[0]

        }
    }

}
