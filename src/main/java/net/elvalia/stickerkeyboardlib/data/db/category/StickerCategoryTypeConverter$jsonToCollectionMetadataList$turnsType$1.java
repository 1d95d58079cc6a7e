package net.elvalia.stickerkeyboardlib.data.db.category;

import e.e.d.q.a;

import java.util.List;

import net.elvalia.stickerkeyboardlib.data.common.model.CollectionMetadata;

/**
 * An empty subclass, so the full generic type survives erasure and can be read at runtime.
 */
public final class StickerCategoryTypeConverter$jsonToCollectionMetadataList$turnsType$1 extends a<List<? extends CollectionMetadata>> {
}
