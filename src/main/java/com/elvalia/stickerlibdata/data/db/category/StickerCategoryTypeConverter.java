/*
 * Converts list fields to and from JSON text with Gson, building a new Gson instance on each call.
 * Decoding passes the full generic list type through the TypeToken subclasses, because a plain
 * List class would lose the element type.
 */
package com.elvalia.stickerlibdata.data.db.category;

import com.google.gson.Gson;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;
import com.elvalia.stickerlibdata.data.remote.model.LocaleName;

public final class StickerCategoryTypeConverter {
    public final String collectionMetadataListToJson(List<CollectionMetadata> collectionMetadataList) {
        return new Gson().toJson(collectionMetadataList);
    }

    public final List<CollectionMetadata> jsonToCollectionMetadataList(String json) {
        Type turnsType = new StickerCategoryTypeConverter$jsonToCollectionMetadataList$turnsType$1().getType();
        Object fromJson = new Gson().fromJson(json, turnsType);
        // Unchecked cast. Gson returns null for null input, so this method passes a null column
        // through as a null list.
        return (List) fromJson;
    }

    public final List<LocaleName> jsonToLocaleNameList(String json) {
        Type turnsType = new StickerCategoryTypeConverter$jsonToLocaleNameList$turnsType$1().getType();
        Object fromJson = new Gson().fromJson(json, turnsType);
        return (List) fromJson;
    }

    public final List<String> jsonToStringList(String json) {
        // An empty string is how stringListToJson stores an empty list, so it decodes to a new
        // empty list without calling Gson.
        if (json.length() == 0) {
            return new ArrayList<>();
        }
        Type turnsType = new StickerCategoryTypeConverter$jsonToStringList$turnsType$1().getType();
        Object fromJson = new Gson().fromJson(json, turnsType);
        return (List) fromJson;
    }

    public final String localNameListToJson(List<LocaleName> localeNameList) {
        return new Gson().toJson(localeNameList);
    }

    public final String stringListToJson(List<String> stringList) {
        // An empty list becomes an empty string rather than []. jsonToStringList reverses this, so
        // an empty list comes back as an empty list.
        if (stringList.isEmpty()) {
            return "";
        }
        return new Gson().toJson(stringList);
    }
}
