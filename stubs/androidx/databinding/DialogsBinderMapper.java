// Stand-in for the generated binding mapper of the dialogs module (com.elvalia.dialogslib.DataBinderMapperImpl, which
// needs its missing layout-id table and eight other bindings): binds the action bottom sheet by its
// "layout/dialogslib_action_bottom_sheet_0" root tag to the binding class the module's mapper names for it, and the
// rate dialog (which that mapper does not name) by "layout/dialogslib_rate_0".
package androidx.databinding;

import android.view.View;

import app.ui.binding2.NativeAdSlideBindingImpl;

import com.elvalia.dialogslib.databinding.DialogslibRateBinding;

class DialogsBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/dialogslib_action_bottom_sheet_0".equals(view.getTag())) return new NativeAdSlideBindingImpl(component, view);
        if ("layout/dialogslib_rate_0".equals(view.getTag())) return new DialogslibRateBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
