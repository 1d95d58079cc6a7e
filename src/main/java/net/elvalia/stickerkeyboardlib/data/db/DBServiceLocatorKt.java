package net.elvalia.stickerkeyboardlib.data.db;

import g.a.a;
import g.a.b_2;
import g.a.d_2;

import h.m.c.h_2;

public final class DBServiceLocatorKt {

    /**
     * Deletes every category and collection row when subscribed, not when this is called.
     * Categories are cleared before collections, and completion is signalled only after both
     * succeed; an exception from either delete ends the stream with an error instead.
     */
    public static final a clearStickerDatabase(final StickerKeyboardDatabase stickerKeyboardDatabase) {

        h_2.b(stickerKeyboardDatabase, "$this$clearStickerDatabase");
        a completable;
        completable = a.a(new d_2() {
            @Override
            public final void subscribe(b_2 emitter) {
                h_2.b(emitter, "it");
                stickerKeyboardDatabase.getStickerCategoryDao().clearStickerCategories();
                stickerKeyboardDatabase.getStickerCollectionDao().clearStickerCollections();
                emitter.b();
            }
        });
        h_2.a(completable, "Completable.create {\n   \u2026    it.onComplete()\n    }");
        return completable;
    }
}
