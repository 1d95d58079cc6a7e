/*
 * Converts sticker, string and locale-name lists to JSON text and back with Gson, so the entity's
 * list fields can be stored as single values; each toJson method pairs with the matching jsonTo
 * method.
 */
package com.elvalia.stickerlibdata.data.db.collection;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import com.elvalia.stickerlibdata.data.remote.model.LocaleName;

// this class is for type conversion for local database operations
public final class StickerCollectionTypeConverter {

    public final String stickerListToJson(List<LocalSticker> stickerList) {
        // A new Gson is created on each call, so no state is kept between conversions.
        return new Gson().toJson(stickerList);
    }

    public final List<LocalSticker> jsonToStickerList(String json) {
        // The anonymous TypeToken subclass keeps the generic list type at runtime, so Gson builds
        // LocalSticker elements instead of generic maps.
        Type turnsType = new TypeToken<List<? extends LocalSticker>>() {

        }.getType();
        return new Gson().fromJson(json, turnsType);
    }

    public final String stringListToJson(List<String> stringList) {
        return new Gson().toJson(stringList);
    }

    public final List<String> jsonToStringList(String json) {
        Type turnsType = new TypeToken<List<? extends String>>() {

        }.getType();
        return new Gson().fromJson(json, turnsType);
    }

    public final String localNameListToJson(List<LocaleName> localeNameList) {
        return new Gson().toJson(localeNameList);
    }

    public final List<LocaleName> jsonToLocaleNameList(String json) {
        Type turnsType = new TypeToken<List<? extends LocaleName>>() {

        }.getType();
        return new Gson().fromJson(json, turnsType);
    }
}
