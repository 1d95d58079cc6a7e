/*
 * Converts SettingsData to and from UTF-8 JSON bytes for an androidx DataStore, using the default
 * Json configuration. readFrom reads the whole stream into memory before decoding it and reports
 * malformed content as CorruptionException. writeTo encodes the data and writes it in one call.
 * getDefaultValue returns one instance, created when the serializer is built.
 */
package com.elvalia.homepagelib.settings;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/**
 * DataStore serializer that stores {@link SettingsData} as JSON text.
 */
public final class SettingsSerializer implements Serializer<SettingsData> {
    public final SettingsData defaultSettings = new SettingsData();

    @Override
    public Object readFrom(InputStream stream, Continuation<? super SettingsData> continuation) {
        try {
            // Only SerializationException is turned into CorruptionException. An IOException
            // thrown while reading the stream propagates unchanged.
            return Json.Default.decodeFromString(SettingsData.Companion.serializer(), StringsKt.decodeToString(ByteStreamsKt.readBytes(stream)));
        } catch (SerializationException exception) {
            // The decoding error is kept as the cause, so it stays visible on the
            // CorruptionException.
            throw SettingsSerializer.<RuntimeException>rethrow(new CorruptionException("Unable to read SettingsData", exception));
        }
    }

    @Override
    public SettingsData getDefaultValue() {
        return defaultSettings;
    }

    @Override
    public Object writeTo(SettingsData data, OutputStream stream, Continuation<? super Unit> continuation) {
        try {
            stream.write(StringsKt.encodeToByteArray(Json.Default.encodeToString(SettingsData.Companion.serializer(), data)));
        } catch (IOException exception) {
            // IOException is a checked exception in Java, so rethrow passes it on unwrapped, even
            // though this override declares no checked exceptions.
            throw SettingsSerializer.<RuntimeException>rethrow(exception);
        }
        // Returning Unit.INSTANCE completes the suspend-style call for the caller.
        return Unit.INSTANCE;
    }

    /**
     * DataStore's Kotlin Serializer declares no checked exceptions, so Java cannot name them on the
     * overrides; this throws the exception itself (unwrapped) for DataStore to catch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
