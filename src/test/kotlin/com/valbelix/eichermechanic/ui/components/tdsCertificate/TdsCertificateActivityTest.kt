package com.valbelix.eichermechanic.ui.components.tdsCertificate

import android.view.View
import android.widget.TextView
import com.valbelix.eichermechanic.AppTest
import com.valbelix.eichermechanic.R
import kotlinx.android.synthetic.main.activity_tds_certificate.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TdsCertificateActivityTest : AppTest() {

    @Test
    fun listsTheCertificatesAndViewOpensTheCertificate() {
        signIn("ravi.kumar", "ravi@123")
        val tds = Robolectric.buildActivity(TdsCertificateActivity::class.java).setup().get()
        waitUntil { tds.rcvTdsCertificate.childCount == 2 }
        val row = tds.rcvTdsCertificate.getChildAt(1)
        assertEquals("2024-25 Q1", row.findViewById<TextView>(R.id.tvName).text)
        row.findViewById<View>(R.id.tvView).performClick()
        assertEquals("http://portal.example/img1/download/tds_ravi_2024-25_q1.pdf", shadowOf(tds).nextStartedActivity.dataString)
    }

    @Test
    fun noCertificatesShowsTheNoDataView() {
        signIn("suresh.patil", "suresh@123")
        val tds = Robolectric.buildActivity(TdsCertificateActivity::class.java).setup().get()
        waitUntil { tds.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, tds.rcvTdsCertificate.visibility)
    }
}
