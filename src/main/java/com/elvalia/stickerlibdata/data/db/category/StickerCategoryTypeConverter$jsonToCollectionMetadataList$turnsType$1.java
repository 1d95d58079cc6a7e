/*
 * Keeps the generic type List of CollectionMetadata at runtime so Gson can decode a JSON array
 * into it.
 */
package com.elvalia.stickerlibdata.data.db.category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;

public final class StickerCategoryTypeConverter$jsonToCollectionMetadataList$turnsType$1 extends TypeToken<List<? extends CollectionMetadata>> {
}
