/*
 * Rx predicate that passes only load results reporting success; its one shared INSTANCE drops
 * every other result before it reaches the view.
 */
package com.elvalia.imagespirallib.spiralview;

import app.data.result.Resource;
import app.common.spiral.layer.loader.LayerData;

import io.reactivex.functions.Predicate;

public final class SuccessFilter<T> implements Predicate<Resource<LayerData>> {
    public static final SuccessFilter INSTANCE;

    @Override
    public final boolean test(Resource<LayerData> loadResult) {
        return loadResult.isSuccess();
    }

    static {
        SuccessFilter filter = new SuccessFilter();
        INSTANCE = filter;
    }
}
