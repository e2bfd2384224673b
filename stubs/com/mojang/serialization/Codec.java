package com.mojang.serialization;

import com.google.gson.JsonObject;

/** Stand-in for DataFixerUpper's Codec. */
public interface Codec<A> {
    /**
     * Returns the value; real codecs return a DataResult.
     */
    A parse(JsonObject json);
}
