/*
 * Shows a list of gifts with their points and hands user actions to the injected presenter, which
 * answers through the contract's view methods. The presenter is injected in injectDependencies and
 * returned from initPresenter. initUI then creates the progress dialog, asks the presenter for the
 * list and builds the adapter. The range button sends a points range to the presenter's search,
 * but only after its input and network checks pass. The toolbar search view instead narrows the
 * already loaded list through the adapter's filter. Redeeming waits for a confirmation dialog
 * before doRedemption runs.
 */
package com.valbelix.eichermechanic.ui.components.gift

import android.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.eichermechanic.R
import com.valbelix.eichermechanic.models.Gift
import com.valbelix.eichermechanic.models.GiftFilter
import com.valbelix.eichermechanic.ui.base.BaseActivity
import com.valbelix.eichermechanic.utils.AppUtils
import com.valbelix.eichermechanic.utils.Progress
import com.valbelix.eichermechanic.utils.SearchViewUtil
import kotlinx.android.synthetic.main.activity_gift_list.*
import javax.inject.Inject

class GiftActivity : BaseActivity<GiftContract.View, GiftContract.Presenter>(), GiftContract.View {


    /**
     * Shared with setToAdapter and the search view callbacks, which replace the list it displays.
     */
    private lateinit var adapter: GiftAdapter

    @Inject
    lateinit var giftPresenter: GiftPresenter

    private lateinit var progress: Progress

    override fun initPresenter(): GiftPresenter {
        return giftPresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_gift_list
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        giftPresenter.getGiftList()
        adapter = GiftAdapter(this, giftPresenter)

        btn_search.setOnClickListener {
            search()
        }
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }


    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    /**
     * The action bar's up arrow behaves like Back, and the item is still passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showNoData() {
        tvNoData.visibility = View.VISIBLE
        rcv_gifts.visibility = View.GONE
    }

    /**
     * Sets the layout manager and adapter again on every call, then swaps the empty-state text for
     * the list. runOnUiThread lets the presenter call this from any thread.
     */
    override fun setToAdapter(list: List<Gift>) {

        runOnUiThread {
            rcv_gifts.layoutManager = LinearLayoutManager(this)
            rcv_gifts.adapter = adapter
            // Both fields get the same list: mList is what is shown, and tempList stays the
            // unfiltered source that text filtering and closing the search view go back to.
            adapter.mList = list
            adapter.tempList = list
            adapter.notifyDataSetChanged()
            rcv_gifts.visibility = View.VISIBLE
            tvNoData.visibility = View.GONE
        }
    }

    /**
     * Stops with a toast at the first failed check: an empty From field, then an empty To field,
     * then no network. For example, From 100 and To 500 give minPoints 100.0 and maxPoints 500.0.
     */
    private fun search() {

        val minAmount = et_from.text
        val maxAmount = et_to.text

        if (minAmount.isEmpty()) {
            val msg = getString(R.string.enter_min_amount)
            showToast(msg)
            return
        }
        if (maxAmount.isEmpty()) {
            val msg = getString(R.string.enter_max_amount)
            showToast(msg)
            return
        }

        if (!AppUtils.isNetworkAvailable(this)) {
            val msg = getString(R.string.error_network)
            showToast(msg)
            return
        }
        val giftFilter = GiftFilter()
        giftFilter.minPoints = minAmount.toString().toDouble()
        giftFilter.maxPoints = maxAmount.toString().toDouble()
        giftPresenter.search(giftFilter)
    }

    /**
     * Only Yes passes this same filter object on to doRedemption; No just closes the dialog.
     */
    override fun showRedeemDialog(giftFilter: GiftFilter) {
        val builder =
            AlertDialog.Builder(this)

        builder.setMessage(getString(R.string.confirm_redeem_product))

        builder.setPositiveButton(
            "Yes"
        ) { dialog, _ ->
            dialog.cancel()
            giftPresenter.doRedemption(giftFilter)
        }

        builder.setNegativeButton(
            "No"
        ) { dialog, _ ->
            dialog.cancel()
        }
        builder.create().show()

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchProducts(menu)
        return true
    }

    private fun searchProducts(menu: Menu?) {
        val menuItem: MenuItem = menu!!.findItem(R.id.action_search)
        val searchView = menuItem.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true

        // Closing the search view puts the full list back. Returning false leaves the view's
        // default close handling in place.
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }

        searchView.setOnQueryTextListener(object : SearchViewUtil() {

            // Filters on every keystroke. The filter works asynchronously and writes its result
            // into the adapter's mList.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter.filter.filter(newText)
                return false
            }
        })
    }
}
