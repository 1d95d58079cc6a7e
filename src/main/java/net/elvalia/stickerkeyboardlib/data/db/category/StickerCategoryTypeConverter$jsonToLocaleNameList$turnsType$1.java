package net.elvalia.stickerkeyboardlib.data.db.category;

import e.e.d.q.a;

import java.util.List;

import net.elvalia.stickerkeyboardlib.data.remote.model.LocaleName;

/**
 * Captures List<LocaleName> at runtime so Gson builds LocaleName elements.
 */
public final class StickerCategoryTypeConverter$jsonToLocaleNameList$turnsType$1 extends a<List<? extends LocaleName>> {
}
