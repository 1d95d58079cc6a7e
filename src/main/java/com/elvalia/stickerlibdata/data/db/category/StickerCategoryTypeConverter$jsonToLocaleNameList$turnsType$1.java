/*
 * Keeps the generic List of LocaleName type at runtime for Gson decoding in jsonToLocaleNameList.
 */
package com.elvalia.stickerlibdata.data.db.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.elvalia.stickerlibdata.data.remote.model.LocaleName;

public final class StickerCategoryTypeConverter$jsonToLocaleNameList$turnsType$1 extends TypeToken<List<? extends LocaleName>> {
}
