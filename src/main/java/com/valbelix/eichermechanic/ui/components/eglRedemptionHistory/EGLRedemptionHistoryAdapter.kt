/*
 * Shows redemption orders in a RecyclerView, one list_item_redemption row per order.
 * onCreateViewHolder inflates the row through the activity's layout inflater and wraps it in the
 * inner ViewHolder. onBindViewHolder casts the holder back to that type and copies the order at
 * that position into the row's text views. The list is taken once in the constructor and read on
 * every bind.
 */
package com.valbelix.eichermechanic.ui.components.eglRedemptionHistory

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.RedemptionOrder

import kotlinx.android.synthetic.main.list_item_redemption.view.*

class EGLRedemptionHistoryAdapter(
    activity: Activity,
    redemptionOrder: List<RedemptionOrder>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mActivity: Activity = activity
    // getItemCount and onBindViewHolder both read this list, so the row count and the bound orders
    // come from the same source.
    private var mRedemptionList: List<RedemptionOrder> = redemptionOrder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = mActivity.layoutInflater.inflate(R.layout.list_item_redemption, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mRedemptionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mRedemptionList[position])
    }

    override fun getItemId(position: Int): Long {
        // The id is the row index, so the row at position 3 reports id 3.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(order: RedemptionOrder) {
            with(itemView) {
                tvProductCode.text = order.orderId
                tvProductName.text = order.mode
                tvPoints.text = order.redeemedPoints
                tvproduct_rs_value.text = order.rsValue
                tvStatus.text = order.status
                tvDate.text = order.reqDate
                tvPoints_hold.text = order.holdPoints
            }
        }
    }
}
