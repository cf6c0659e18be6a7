package com.vk.stat.scheme

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class FilteredString(
    private val filters: List<Validator<String>>
) {
    var filteredValue: String? = null
        private set

    // по умолчанию цепочка фильтров пустая
    constructor() : this(emptyList())

    /**
     * A rejected value leaves the earlier filteredValue in place rather than clearing it. With no
     * filters, every non-null value is accepted.
     */
    fun setFiltered(value: String?) {
        if (value == null) {
            // если записываем в ноль, то незачем прогонять валидаторы
            filteredValue = null
            return
        }
        // проходимся по валидаторам и если хоть один вернул false то ничего не устанавливаем и выходим

        filters.forEach {
            // The first failing validator ends the call, so the validators after it never run.
            if (!it.validate(value)) {
                return
            }
        }

        // если все валидаторы вернули true то устанавливаем значение
        filteredValue = value
    }

    // отправляет отфильтрованное значение строкой, а при его отсутствии - null
    class Serializer : JsonSerializer<FilteredString> {

        override fun serialize(
            src: FilteredString?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement {
            return if (src == null) {
                JsonNull.INSTANCE
            } else {
                // A null holder and an unset or cleared value both serialize as JSON null.
                src.filteredValue?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
            }
        }
    }
}
