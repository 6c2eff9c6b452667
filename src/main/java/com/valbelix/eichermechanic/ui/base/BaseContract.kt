package com.valbelix.eichermechanic.ui.base

/**
 * MVP base contract: every screen's View and Presenter extend these. BaseActivity and
 * BaseFragment wire a presenter to its view only through Presenter's members.
 */
interface BaseContract {
    interface View

    /**
     * V ties each presenter to the one View type it can be attached to.
     */
    interface Presenter<V : View> {
        fun attachView(view: V)
        fun detachView()

        /**
         * Called once the view is attached and its layout exists; presenters start the view's
         * setup (initUI) from here.
         */
        fun onCreated()
    }
}
