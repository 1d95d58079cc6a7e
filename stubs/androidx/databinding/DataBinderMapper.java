// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served by Maven Central): what every
// module's generated DataBinderMapperImpl extends; maps a layout id and its tagged root view(s) to a binding.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root view's "layout/..._0" tag; 0 when this mapper knows none. */
    public int getLayoutId(String tag) {
        // Abstract in the databinding runtime; here it is a default 0 for any subclass that does
        // not override it.
        return 0;
    }

    /** The name of a binding variable id; null when this mapper knows none. */
    public String convertBrIdToString(int localId) {
        return null;
    }

    /** The mappers of the modules this one depends on; the merged mapper adds them too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
