/*
 * Describes one tracing condition as a value: a tag, a tag limit, a probability, a start event, an
 * interesting event and an interesting duration. Instances come from the nested Builder, which
 * checks that the required fields were set. They also come from companion factories that fill in
 * the tag and both event names for app-start and UI scenarios and take only the numeric settings
 * from the caller. The factories' events chain: app_first_activity_created is the interesting
 * event of appStartUI and the start event of uiStartFreeze and uiStartANR.
 */
package ru.ok.tracer

data class Condition(
        val tag: String,
        val tagLimit: Int,
        val probability: Long,
        val startEvent: String,
        val interestingEvent: String,
        val interestingDuration: Long
) {

    /**
     * Each setter stores its argument and returns the same instance, so setters can be called in
     * any order, and a repeated call keeps the last value.
     */
    @Suppress("unused")
    class Builder {

        /**
         * The nullable fields start unset and must be assigned before build, while tagLimit and
         * interestingEvent have defaults and may be left alone.
         */
        private var tag: String? = null
        private var tagLimit = -1
        private var probability: Long? = null
        private var startEvent: String? = null
        private var interestingEvent: String = ""
        private var interestingDuration: Long? = null

        fun setTag(tag: String): Builder {
            this.tag = tag
            return this
        }

        fun setTagLimit(tagLimit: Int): Builder {
            this.tagLimit = tagLimit
            return this
        }

        fun setProbability(probability: Long): Builder {
            this.probability = probability
            return this
        }

        fun setStartEvent(startEvent: String): Builder {
            this.startEvent = startEvent
            return this
        }

        fun setInterestingEvent(interestingEvent: String): Builder {
            this.interestingEvent = interestingEvent
            return this
        }

        fun setInterestingDuration(interestingDuration: Long): Builder {
            this.interestingDuration = interestingDuration
            return this
        }

        /**
         * Throws IllegalStateException for the first missing field, checked in the order tag,
         * probability, startEvent, interestingDuration; a builder with only setTag called fails
         * with "probability is null".
         */
        fun build(): Condition {
            return Condition(
                    tag = tag ?: error("tag is null"),
                    tagLimit = tagLimit,
                    probability = probability ?: error("probability is null"),
                    startEvent = startEvent ?: error("startEvent is null"),
                    interestingEvent = interestingEvent,
                    interestingDuration = interestingDuration ?: error("interestingDuration is null")
            )
        }

    }

    @Suppress("unused")
    companion object {

        @JvmStatic
        @JvmOverloads
        fun appStartUI(probability: Long, interestingDuration: Long, tagLimit: Int = -1): Condition {
            return Condition.Builder()
                    .setTag("app_start_ui")
                    .setProbability(probability)
                    .setInterestingDuration(interestingDuration)
                    .setTagLimit(tagLimit)
                    .setStartEvent("app_start_begin")
                    .setInterestingEvent("app_first_activity_created")
                    .build()
        }

        @JvmStatic
        @JvmOverloads
        fun appStart(probability: Long, interestingDuration: Long, tagLimit: Int = -1): Condition {
            return Condition.Builder()
                    .setTag("app_start")
                    .setProbability(probability)
                    .setInterestingDuration(interestingDuration)
                    .setTagLimit(tagLimit)
                    .setStartEvent("app_start_begin")
                    .setInterestingEvent("app_start_end")
                    .build()
        }

        @JvmStatic
        @JvmOverloads
        fun uiStartFreeze(probability: Long, interestingDuration: Long, tagLimit: Int = -1): Condition {
            return Condition.Builder()
                    .setTag("ui_start_freeze")
                    .setProbability(probability)
                    .setInterestingDuration(interestingDuration)
                    .setTagLimit(tagLimit)
                    .setStartEvent("app_first_activity_created")
                    .setInterestingEvent("app_freeze")
                    .build()
        }

        @JvmStatic
        @JvmOverloads
        fun uiStartANR(probability: Long, interestingDuration: Long, tagLimit: Int = -1): Condition {
            return Condition.Builder()
                    .setTag("ui_start_anr")
                    .setProbability(probability)
                    .setInterestingDuration(interestingDuration)
                    .setTagLimit(tagLimit)
                    .setStartEvent("app_first_activity_created")
                    .setInterestingEvent("app_anr")
                    .build()
        }

        /**
         * The block runs against a fresh Builder, so it must set tag, probability, startEvent and
         * interestingDuration, or build throws.
         */
        fun private(block: Builder.() -> Unit): Condition {
            return Condition.Builder()
                    .apply(block)
                    .build()
        }

    }

}
