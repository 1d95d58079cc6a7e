/*
 * Producer that returns the Fragment given at construction on every call.
 */
package com.elvalia.billinguilib.fragment.purchase

import androidx.fragment.app.Fragment

class PurchaseFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
