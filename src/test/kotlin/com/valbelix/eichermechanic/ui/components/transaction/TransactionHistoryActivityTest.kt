package com.valbelix.eichermechanic.ui.components.transaction

import android.view.View
import com.google.gson.JsonArray
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import kotlinx.android.synthetic.main.activity_transaction_history.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class TransactionHistoryActivityTest : AppTest() {

    @Test
    fun listsTheStoredUsersTransactions() {
        signIn("tashi.dorji", "tashi@123")
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        waitUntil { history.rcvTransaction.childCount == 1 }
        assertEquals(listOf(listOf("EGP9000004", "2500", "2024-01-15", "0")),
                rows(history, R.id.rcvTransaction, R.id.tvCoupon, R.id.tvPoints, R.id.tvDate, R.id.tvCash))
    }

    @Test
    fun noTransactionsShowTheNoDataView() {
        reseed { seed -> seed.getAsJsonArray("mechanics").forEach { it.asJsonObject.add("txns", JsonArray()) } }
        signIn("tashi.dorji", "tashi@123")
        val history = Robolectric.buildActivity(TransactionHistoryActivity::class.java).setup().get()
        waitUntil { history.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, history.llList.visibility)
    }
}
