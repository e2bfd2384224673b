package com.mojang.serialization;

import com.google.gson.JsonObject;

/** Stand-in for DataFixerUpper's Codec: decodes a value from JSON. */
public interface Codec<A> {
    A parse(JsonObject json);
}
