/*
 * Checks that both master screens list their catalogue titles in lvMaster and open the tapped
 * entry's PDF. listAndTapLast signs in, reads every adapter title, clicks the last row and returns
 * the titles with the ACTION_VIEW URL appended. Each test can therefore compare a single list.
 */
package com.valbelix.eichermechanic.ui.components.partMaster

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.ui.components.productMaster.ProductMasterActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PartAndProductMasterTest : AppTest() {

    /** The titles listed, then the URL viewed on tapping the last one. */
    private fun listAndTapLast(screen: Class<out Activity>): List<String?> {
        signIn("ravi.kumar", "ravi@123")
        val activity = Robolectric.buildActivity(screen).setup().get()
        val list = activity.findViewById<ListView>(R.id.lvMaster)
        // Titles come straight from the adapter and are cast to String, which fails if an item is
        // anything else.
        val titles = (0 until list.adapter.count).map { list.adapter.getItem(it) as String }
        // The child index equals the position here because both lists have two rows starting at
        // the top.
        list.performItemClick(list.getChildAt(titles.size - 1), titles.size - 1, 0)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The viewed URL is always the last element of the returned list.
        return titles + view.dataString
    }

    @Test
    fun partsMasterListsTheCataloguesAndOpensTheTappedPdf() {
        assertEquals(listOf("Focus Part List", "Eicher Connect Part List", "http://portal.example/img1/download/ConnectPoint.pdf"),
            listAndTapLast(PartMasterActivity::class.java))
    }

    @Test
    fun productMasterListsBothCataloguesAndOpensTheTappedPdf() {
        assertEquals(listOf("Bhutan Catalogue", "India Catalogue", "http://portal.example/img1/download/Products.pdf"),
            listAndTapLast(ProductMasterActivity::class.java))
    }
}
