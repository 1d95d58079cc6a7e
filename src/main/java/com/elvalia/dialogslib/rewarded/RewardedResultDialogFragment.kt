/*
 * Non-cancellable dialog reporting the result of a rewarded unlock. newInstance encodes a nullable
 * Boolean as an int argument: 1 earned, 2 failed, 3 unknown. onViewCreated picks the title, info
 * text and animated icon from that value. Any other value, including 3 or missing arguments,
 * dismisses at once. Otherwise the close icon is the only way out.
 */
package com.elvalia.dialogslib.rewarded

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import app.ui.binding2.RewardedAdBinding
import app.viewbinding.viewBinding

class RewardedResultDialogFragment : DialogFragment() {

    companion object Factory {
        fun newInstance(isRewardEarned: Boolean?): RewardedResultDialogFragment {
            val rewardedResultDialogFragment = RewardedResultDialogFragment()
            val args = Bundle()
            // An int is used so null can be stored; newInstance(null) stores 3.
            args.putInt(
                "KEY_IS_REWARD_EARNED", when (isRewardEarned) {
                    true -> 1
                    false -> 2
                    else -> 3
                }
            )
            rewardedResultDialogFragment.arguments = args
            return rewardedResultDialogFragment
        }
    }

    val binding: RewardedAdBinding by viewBinding(R.layout.dialog_rewarded_result)

    fun onCloseClicked(v: View) {
        // Allowing state loss keeps a close tap after state is saved from throwing.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps do nothing; only the close icon or the else branch below
        // dismisses.
        setCancelable(false)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.WideDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt yields 0 for a missing key or missing arguments, so those cases reach else along
        // with 3.
        when (arguments?.getInt("KEY_IS_REWARD_EARNED")) {
            1 -> {
                binding.tvTitle.text =
                    requireContext().getString(com.elvalia.dialogslib.R.string.segmentationuilib_congrats)
                binding.tvInfo.text =
                    requireContext().getString(com.elvalia.dialogslib.R.string.segmentationuilib_premium_items_unlocked)

                // The safe cast starts the animation only if the resource loads as an
                // AnimatedVectorDrawable; otherwise the icon stays static.
                binding.imgIcon.setImageResource(R.drawable.ic_animated_check)
                (binding.imgIcon.drawable as? AnimatedVectorDrawable)?.start()
            }
            2 -> {
                binding.tvTitle.text =
                    requireContext().getString(com.elvalia.dialogslib.R.string.segmentationuilib_oops)
                binding.tvInfo.text =
                    requireContext().getString(com.elvalia.dialogslib.R.string.segmentationuilib_unlock_failed)

                // Same check as the success branch: a non-animated drawable just shows still.
                binding.imgIcon.setImageResource(R.drawable.ic_animated_cross)
                (binding.imgIcon.drawable as? AnimatedVectorDrawable)?.start()
            }
            else -> dismissAllowingStateLoss()
        }

        binding.imgCancel.setOnClickListener(this::onCloseClicked)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A show after state is saved throws IllegalStateException; it is swallowed and nothing is
        // displayed.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }
}
