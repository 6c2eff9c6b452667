/*
 * Tests the redemption history for an account that starts with no orders. It checks the no-data
 * view and the back button first. It then places two orders on the backend and builds a new screen
 * to load them. Finally it compares each row's code, name, status, points and date format.
 */
package com.valbelix.eichermechanic.ui.components.redemption

import android.view.View
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import kotlinx.android.synthetic.main.activity_redemption_history.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class RedemptionHistoryActivityTest : AppTest() {

    @Test
    fun listsTheSignedInMechanicsOrdersOrShowsNoData() {
        signIn("ravi.kumar", "ravi@123")
        val empty = Robolectric.buildActivity(RedemptionHistoryActivity::class.java).setup().get()
        // The no-data view appears only after the empty fetch returns, and the list container is
        // hidden.
        waitUntil { empty.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.llList.visibility)
        empty.ivBack.performClick()
        assertTrue(empty.isFinishing)

        for (code in listOf("BT001", "BT002"))
            // Orders are placed directly on the backend for BT001 and BT002, one quantity each.
            elsewhere("ravi.kumar", "ravi@123", "redemption/mechanic", """{"productCode":"$code","qty":"1"}""")
        val history = Robolectric.buildActivity(RedemptionHistoryActivity::class.java).setup().get()
        waitUntil { rows(history, R.id.rcvRedemption).size == 2 }
        val shown = rows(history, R.id.rcvRedemption, R.id.tvProductCode, R.id.tvProductName, R.id.tvStatus, R.id.tvPoints, R.id.tvDate)
        // The date column is dropped here and checked by pattern on the next line, because its
        // value depends on when the order was placed.
        assertEquals(listOf(listOf("BT001", "Tool Kit", "Pending", "500"), listOf("BT002", "Jacket", "Pending", "900")), shown.map { it.dropLast(1) })
        assertTrue(shown.all { it.last().matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }) // the stand-in's "yyyy-MM-dd HH:mm:ss" before its space
    }
}
