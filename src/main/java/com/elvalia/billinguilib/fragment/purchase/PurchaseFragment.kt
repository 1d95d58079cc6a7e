package com.elvalia.billinguilib.fragment.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elvalia.billinguilib.databinding.FragmentPurchaseBinding
import kotlinx.coroutines.launch

/**
 * The paywall on PayBox: buys the selected product, restores a subscription, closes. It tells its listener when it
 * closes, on the close button and once a purchase or restore left an active subscription.
 */
class PurchaseFragment : Fragment() {

    interface Listener {
        fun onClose()
    }

    /**
     * Not saved across recreation; while null, closing reports to no one.
     */
    var listener: Listener? = null

    lateinit var binding: FragmentPurchaseBinding

    val viewModel: PurchaseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Replaced on each view creation; lateinit, so access before onCreateView throws.
        binding = FragmentPurchaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnPurchase.setOnClickListener { viewModel.startPurchase(requireActivity()) }
        binding.purchaseRestore.setOnClickListener { viewModel.restoreSubscription() }
        // Only tells the listener; removing the fragment is left to it.
        binding.purchaseClose.setOnClickListener { listener?.onClose() }
        // Both collectors run in the view's lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = PurchaseFragmentObserveViewModelClosure1x1(this))
        viewLifecycleOwner.lifecycleScope.launch(block = PurchaseFragmentObserveViewModelClosure2x1(this))
    }
}
