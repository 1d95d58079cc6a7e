/*
 * Builds one text row per EditAction passed in the arguments, followed by fixed save and share
 * buttons. Each tap calls the listener and then dismisses the dialog.
 */
package com.elvalia.dialogslib.continueediting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.elvalia.dialogslib.R

/**
 * Shown after an editor saved its photo: offers the given editors to continue with, plus save and share.
 */
class ContinueEditingDialogFragment : DialogFragment() {

    /**
     * Kept in a plain field and not in the arguments, so it is null after the fragment is
     * recreated until it is set again. While it is null, taps only dismiss.
     */
    private var listener: OnEditActionSelectedListener? = null

    fun setOnEditActionSelectedListener(listener: OnEditActionSelectedListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialogslib_continue_editing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val editActions = arguments?.getSerializable(KEY_EDIT_ACTIONS) as? ArrayList<EditAction> ?: arrayListOf()
        val actionsHolder = view.requireViewById<LinearLayout>(R.id.continueEditingActions)
        editActions.forEach { editAction ->
            val item = layoutInflater.inflate(R.layout.dialogslib_continue_editing_item, actionsHolder, false) as TextView
            // The label is made from the enum name: a name such as COLOR_SPLASH shows as "Color
            // splash".
            item.text = editAction.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
            item.tag = editAction
            item.setOnClickListener {
                listener?.onEditActionSelected(editAction)
                // The state-loss variant dismisses without throwing even if the tap comes after
                // the state has been saved.
                dismissAllowingStateLoss()
            }
            actionsHolder.addView(item)
        }
        view.requireViewById<View>(R.id.continueEditingSave).setOnClickListener {
            listener?.onSave()
            dismissAllowingStateLoss()
        }
        view.requireViewById<View>(R.id.continueEditingShare).setOnClickListener {
            listener?.onShare()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val KEY_EDIT_ACTIONS = "edit_actions"

        /**
         * The list goes into the arguments, which survive recreation of the fragment.
         */
        fun newInstance(editActions: ArrayList<EditAction>): ContinueEditingDialogFragment =
            ContinueEditingDialogFragment().apply { arguments = bundleOf(KEY_EDIT_ACTIONS to editActions) }
    }
}
