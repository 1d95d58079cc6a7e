// Stand-in mapper of the rate dialog's layout, which the dialogs module's own mapper
// (com.elvalia.dialogslib.DataBinderMapperImpl, added by package) does not name: binds "layout/dialogslib_rate_0".
package androidx.databinding;

import android.view.View;

import com.elvalia.dialogslib.databinding.DialogslibRateBinding;

class DialogsBinderMapper extends DataBinderMapper {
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
