/*
 * Looks up an Android resource ID by type and name at run time, caching the package name from the
 * first Context and throwing a RuntimeException when no such resource exists.
 */
package com.elvalia.facearlib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public class ResUtils {
    public static enum ResType {
        drawable, layout, mipmap, raw
    }

    /**
     * Filled once on the first lookup, then reused for every later call.
     */
    static String cachedPackageName = "";

    public static int getResourceId(Context context, ResType type, String name) {
        Resources resources = context.getResources();
        if (TextUtils.isEmpty(cachedPackageName)) {
            cachedPackageName = context.getPackageName();
        }
        int id = resources.getIdentifier(name, type.toString(), cachedPackageName);
        if (id > 0) {
            return id;
        } else {
            throw new RuntimeException("获取资源ID失败:(packageName=" + cachedPackageName + " type=" + type + " name=" + name);
        }
    }
}
