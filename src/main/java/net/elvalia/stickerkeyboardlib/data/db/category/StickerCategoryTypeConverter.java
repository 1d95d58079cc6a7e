package net.elvalia.stickerkeyboardlib.data.db.category;

import com.google.gson.Gson;

import h.m.c.h_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.elvalia.stickerkeyboardlib.data.common.model.CollectionMetadata;
import net.elvalia.stickerkeyboardlib.data.remote.model.LocaleName;

public final class StickerCategoryTypeConverter {
    /**
     * A new Gson instance is created on every call; the conversion keeps no state.
     */
    public final String collectionMetadataListToJson(List<CollectionMetadata> collectionMetadataList) {
        h_2.b(collectionMetadataList, "collectionMetadataList");
        String json = new Gson().a(collectionMetadataList);
        h_2.a(json, "Gson().toJson(collectionMetadataList)");
        return json;
    }

    /**
     * The anonymous type subclass preserves the generic element type for Gson. Without it, the
     * elements would deserialize as maps.
     */
    public final List<CollectionMetadata> jsonToCollectionMetadataList(String json) {
        h_2.b(json, "json");
        Type turnsType = new StickerCategoryTypeConverter$jsonToCollectionMetadataList$turnsType$1().getType();
        Object fromJson = new Gson().a(json, turnsType);
        h_2.a(fromJson, "Gson().fromJson<ArrayLis\u2026tadata>>(json, turnsType)");
        return (List) fromJson;
    }

    public final List<LocaleName> jsonToLocaleNameList(String json) {
        h_2.b(json, "json");
        Type turnsType = new StickerCategoryTypeConverter$jsonToLocaleNameList$turnsType$1().getType();
        Object fromJson = new Gson().a(json, turnsType);
        h_2.a(fromJson, "Gson().fromJson<List<LocaleName>>(json, turnsType)");
        return (List) fromJson;
    }

    /**
     * Empty input gives a new mutable list without calling Gson, matching the "" that
     * stringListToJson writes for an empty list.
     */
    public final List<String> jsonToStringList(String json) {
        h_2.b(json, "json");
        if (json.length() == 0) {
            return new ArrayList<>();
        }
        Type turnsType = new StickerCategoryTypeConverter$jsonToStringList$turnsType$1().getType();
        Object fromJson = new Gson().a(json, turnsType);
        h_2.a(fromJson, "Gson().fromJson<List<String>>(json, turnsType)");
        return (List) fromJson;
    }

    public final String localNameListToJson(List<LocaleName> localeNameList) {
        h_2.b(localeNameList, "localeNameList");
        String json = new Gson().a(localeNameList);
        h_2.a(json, "Gson().toJson(localeNameList)");
        return json;
    }

    public final String stringListToJson(List<String> stringList) {
        h_2.b(stringList, "stringList");
        // An empty list is written as "" instead of "[]"; jsonToStringList depends on this
        // pairing.
        if (stringList.isEmpty()) {
            return "";
        }
        String json = new Gson().a(stringList);
        h_2.a(json, "Gson().toJson(stringList)");
        return json;
    }
}
