// Stand-in for the part of the dialogs module's generated binding mapper (com.elvalia.dialogslib.DataBinderMapperImpl,
// which lists other modules' bindings that cannot be built yet and does not name this layout) that binds the rate
// dialog's layout by its "layout/dialogslib_rate_0" root tag.
package androidx.databinding;

import android.view.View;

import com.elvalia.dialogslib.databinding.DialogslibRateBinding;

class RateBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if ("layout/dialogslib_rate_0".equals(view.getTag())) return new DialogslibRateBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
