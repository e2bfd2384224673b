/*
 * Decodes JSON only, with no encoding and no DataResult error reporting as DataFixerUpper's codecs
 * have.
 */
package com.mojang.serialization.codecs;

import java.util.function.Function;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

/** Stand-in for DataFixerUpper's RecordCodecBuilder: reads fields from a JSON object and builds the record. */
public final class RecordCodecBuilder<O> {
    private final Function<JsonObject, O> reader;
    public RecordCodecBuilder(Function<JsonObject, O> reader) { this.reader = reader; }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O>> builder) {
        RecordCodecBuilder<O> built = builder.apply(new Instance<>());
        return built.reader::apply;
    }

    public <R> RecordCodecBuilder<R> apply(Instance<R> instance, Function<O, R> constructor) {
        return new RecordCodecBuilder<>(reader.andThen(constructor));
    }

    public static final class Instance<O> {}
}
