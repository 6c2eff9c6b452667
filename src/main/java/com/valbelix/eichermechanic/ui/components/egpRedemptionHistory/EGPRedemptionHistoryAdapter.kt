/*
 * Binds a fixed list of redemption orders to RecyclerView rows, one list_item_redemption row per
 * order. onCreateViewHolder inflates a row with the activity's inflater. onBindViewHolder casts
 * the holder back to the inner ViewHolder, and bindItems copies the order's fields into the row's
 * text views. The list is kept as given and no change notifications are sent, so new data needs a
 * new adapter.
 */
package com.valbelix.eichermechanic.ui.components.egpRedemptionHistory

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.RedemptionOrder

import kotlinx.android.synthetic.main.list_item_redemption.view.*

class EGPRedemptionHistoryAdapter(activity: Activity, redemptionOrder: List<RedemptionOrder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mActivity = activity
    private val mRedemptionList = redemptionOrder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): RecyclerView.ViewHolder {
        return ViewHolder(mActivity.layoutInflater.inflate(R.layout.list_item_redemption, parent, false))
    }

    override fun getItemCount(): kotlin.Int {
        return mRedemptionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        (holder as ViewHolder).bindItems(mRedemptionList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Non-text fields are shown through toString, with no formatting.
         */
        fun bindItems(order: RedemptionOrder) {
            itemView.tvProductCode.text = order.orderId
            itemView.tvProductName.text = order.redeemedProductName
            itemView.tvPoints.text = order.redeemedPoints.toString()
            itemView.tvDate.text = order.reqDate.toString()
            itemView.tvproduct_rs_value.text = order.rsValue.toString()
            itemView.tvPoints_hold.text = order.holdPoints.toString()
            itemView.tvStatus.text = order.status.toString()
        }
    }

    override fun getItemId(position: kotlin.Int): kotlin.Long {
        return position.toLong()
    }

    // The view type equals the position, so RecyclerView pools holders per row. Each row gets its
    // own holder, and none is reused for another row.
    override fun getItemViewType(position: kotlin.Int): kotlin.Int {
        return position
    }
}
