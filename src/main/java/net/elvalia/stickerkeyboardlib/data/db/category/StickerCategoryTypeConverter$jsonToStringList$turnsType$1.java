package net.elvalia.stickerkeyboardlib.data.db.category;

import e.e.d.q.a;

import java.util.List;

/**
 * Captures List<String> at runtime for the Gson deserialization.
 */
public final class StickerCategoryTypeConverter$jsonToStringList$turnsType$1 extends a<List<? extends String>> {
}
