/*
 * Lists part catalogue entries and opens one as a PDF on tap. initUI enables the up arrow and asks
 * the presenter for data, which comes back through setToAdapter.
 */
package com.valbelix.eichermechanic.ui.components.partMaster

import android.view.MenuItem
import android.widget.ArrayAdapter

import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.PartsMasterData
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils

import kotlinx.android.synthetic.main.activity_master_list.*

import javax.inject.Inject

/**
 * Shows each entry's title; a tap opens that entry's PDF, whose file name is its description.
 */
class PartMasterActivity : BaseActivity<PartMasterContract.View, PartMasterContract.Presenter>(), PartMasterContract.View {

    @Inject
    lateinit var partMasterPresenter: PartMasterPresenter

    override fun getLayoutResId(): Int = R.layout.activity_master_list

    override fun initPresenter(): PartMasterPresenter = partMasterPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes back, and the superclass result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun initUI() {
        // supportActionBar!! throws if the theme gives the activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        partMasterPresenter.getPartsMaster()
    }

    override fun setToAdapter(list: List<PartsMasterData>) {
        // Rows show fileName, while a tap passes description to AppUtils.openPDF; both index the
        // same list, so row N shows and opens entry N.
        lvMaster.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, list.map { it.fileName })
        lvMaster.setOnItemClickListener { _, _, position, _ ->
            AppUtils.openPDF(this, list[position].description)
        }
    }
}
