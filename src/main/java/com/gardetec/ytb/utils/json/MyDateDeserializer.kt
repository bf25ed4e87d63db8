/*
 * Gson deserializer that reads a JSON number as milliseconds since the epoch and builds a Date
 * from it.
 */
package com.gardetec.ytb.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Date

class MyDateDeserializer : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date {
        return Date(json!!.asJsonPrimitive.asLong)
    }


}
