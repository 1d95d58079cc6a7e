package com.elvalia.homepagelib.settings;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import base.EmptyResult;
import format.JsonCodec;
import io.StreamUtils;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;

/**
 * DataStore serializer that stores {@link SettingsData} as JSON text.
 */
public final class SettingsSerializer implements Serializer<SettingsData> {
    /**
     * Built through a defaulting constructor with mask 7, which covers the first three arguments,
     * so those arguments fall back to their declared defaults.
     */
    public final SettingsData defaultSettings = new SettingsData(null,null,false, 7, null);

    @Override
    public Object readFrom(InputStream stream, Continuation<? super SettingsData> continuation) throws CorruptionException {
        try {
            // The whole stream is read into memory and decoded as text before JSON parsing.
            return JsonCodec.DEFAULT.decode(SettingsData.Companion.serializer(), StringsKt.decodeToString(StreamUtils.readBytes(stream)));
        } catch (SerializationException exception) {
            // Only SerializationException is wrapped as CorruptionException, and DataStore treats
            // that as corrupt data, while I/O errors propagate unchanged.
            throw new CorruptionException("Unable to read SettingsData", exception);
        }
    }

    @Override
    public SettingsData getDefaultValue() {
        // The same instance is returned on every call.
        return defaultSettings;
    }

    @Override
    public Object writeTo(SettingsData data, OutputStream stream, Continuation<? super EmptyResult> continuation) throws IOException {
        // Writes UTF-8 JSON bytes, which is the same format readFrom expects.
        stream.write(StringsKt.encodeToByteArray(JsonCodec.DEFAULT.encode(SettingsData.Companion.serializer(), data)));
        return EmptyResult.INSTANCE;
    }
}
