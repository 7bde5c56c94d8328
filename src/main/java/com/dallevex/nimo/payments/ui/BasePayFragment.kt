/*
 * Base for payment fragments that own a PurchaseController. onActivityCreated builds the
 * controller through the overridable factory pair and attaches the fragment to it.
 * onActivityResult forwards every result to the controller so the purchase flow can finish.
 * Subclasses supply the UI by overriding createPurchaseView.
 */
package com.dallevex.nimo.payments.ui

import android.content.Intent
import android.os.Bundle
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.payments.ui.base.PurchaseController
import com.dallevex.nimo.payments.ui.base.PurchaseStarter
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl

/**
 * Pay Fragment
 */
abstract class BasePayFragment : BaseFragmentKt(), PurchaseStarter {

    private var controller: PurchaseController? = null

    override fun getPurchaseController(): PurchaseController? = controller

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The controller is created before super.onActivityCreated runs, and until then
        // getPurchaseController returns null.
        controller = createPurchaseController()
        controller?.attachFragment(this)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        controller?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * create a PurchaseController
     */
    protected open fun createPurchaseController(): PurchaseController? {
        return PurchaseControllerImpl(createPurchaseView())
    }

    /**
     * create a PurchaseView
     */
    protected open fun createPurchaseView(): PurchaseView? {
        // By default the controller is given a null view.
        return null
    }
}
