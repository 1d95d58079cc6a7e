package com.elvalia.fontslib.db;

import app.font.SavedFontId;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Room implements these methods; the table name and the queries are in the generated
 * implementation.
 */
public abstract class SavedFontDao {

    // every saved font id, again each time the table changes
    public abstract Flowable<List<SavedFontId>> getAllFontIds();

    // saves a downloaded font's id; saving it again keeps one row
    public abstract Completable insert(SavedFontId savedFontId);
}
