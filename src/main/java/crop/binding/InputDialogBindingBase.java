/*
 * Holds typed references to the dialog's cancel and OK image views, its edit text and its title
 * text view. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores each view; the subclass supplies these views from its mapped slot array.
 */
package crop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBindingBase extends ViewDataBinding {
  public InputDialogBindingBase(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView buttonCancel,
      AppCompatImageView buttonOk,
      AppCompatEditText editTextInput,
      AppCompatTextView textViewInputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.editTextInput = editTextInput;
    this.textViewInputTitle = textViewInputTitle;
  }

  @NonNull
  public final AppCompatImageView buttonCancel;

  @NonNull
  public final AppCompatImageView buttonOk;

  @NonNull
  public final AppCompatEditText editTextInput;

  @NonNull
  public final AppCompatTextView textViewInputTitle;
}
