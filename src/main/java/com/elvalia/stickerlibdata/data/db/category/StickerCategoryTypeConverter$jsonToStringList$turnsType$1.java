/*
 * Keeps the List of String type at runtime for Gson in jsonToStringList.
 */
package com.elvalia.stickerlibdata.data.db.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StickerCategoryTypeConverter$jsonToStringList$turnsType$1 extends TypeToken<List<? extends String>> {
}
