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

    // Assumes every holder was made by this adapter's onCreateViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: kotlin.Int) {
        val itemHolder = holder as ViewHolder
        itemHolder.bindItems(mRedemptionList[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(transaction: RedemptionOrder) {
            itemView.tvProductCode.text = transaction.orderId
            itemView.tvProductName.text = transaction.redeemedProductName
            itemView.tvPoints.text = transaction.redeemedPoints.toString()
            // Nullable or non-string fields are shown through toString, so a null shows as "null".
            itemView.tvDate.text = transaction.reqDate.toString()
            itemView.tvproduct_rs_value.text = transaction.rsValue.toString()
            itemView.tvPoints_hold.text = transaction.holdPoints.toString()
            itemView.tvStatus.text = transaction.status.toString()
        }
    }

    // Ids follow position, so they change if the list order changes.
    override fun getItemId(position: kotlin.Int): kotlin.Long {
        return position.toLong()
    }

    // Every position gets its own view type, so RecyclerView does not reuse rows between
    // positions.
    override fun getItemViewType(position: kotlin.Int): kotlin.Int {
        return position
    }
}
