/*
 * Builds one fixed RateSet out of 96 VkTextStyle entries, each wrapping a TextStyle with a text
 * size, color, market and translation radius, and for some entries a negated offset and a drag
 * value. buildDefaultTrack writes the table in groups of four that share every setting except
 * color, and passes it to createRateSet, which widens each group to five by repeating its first
 * entry. negativeOffset turns a small positive literal into the negated packed Long that
 * TextStyle's offset parameter takes. The defaults field and the drag constant are read by many
 * entries, so changing either shifts a large part of the table at once.
 */
package app.rates

import app.calendar.ColorSpec
import install.SpecFactory
import app.market.MarketProvider
import measure.FloatSpec
import app.model.Defaults
import app.model.TextStyle
import app.pricing.VkTextStyle
import units.LongSpec

/**
 * The object holds no mutable state of its own: defaults is a val and dragCoefficient is a
 * constant. Repeated calls to buildDefaultTrack therefore rebuild the table from the same literals
 * and the same Defaults instance. Kotlin initialises the object on first access, so defaults
 * already exists before any style reads it.
 */
object TrackBuilder {

    @JvmField
    val defaults = Defaults()
    /**
     * This is a compile-time constant, converted with LongSpec.fromFloat only for entries 0 to 19,
     * the ones built with MarketProvider.vk(). Entries 20 to 95 omit dragCoefficient and so take
     * TextStyle's own default for that parameter. Changing this value affects only those first
     * twenty styles, which fill the first 25 slots of the RateSet.
     */
    const val dragCoefficient = 0.13f

    // Creates a spec from the value and returns it with its sign flipped.
    private fun negativeOffset(value: Double): Long {
        // Builds a spec from the raw double. Every call site passes a positive literal between
        // 0.004 and 0.016, and the negation below flips its direction, so callers never write the
        // minus sign themselves. A caller passing a negative value would get back a positive
        // offset.
        val spec = SpecFactory.dpFromDouble(value)
        // The check runs on the fresh spec before its type and value are read apart and repacked.
        // Whatever it enforces is therefore applied to the spec as dpFromDouble produced it, ahead
        // of pack, rather than to the rebuilt Long.
        SpecFactory.checkSpec(spec)
        // Splits the spec into its type and value, negates only the value, and packs both back
        // into one Long, so the type tag is kept as dpFromDouble set it. For example,
        // negativeOffset(0.016) returns a Long with the same type as the spec built from 0.016,
        // holding the value read from that spec with its sign flipped.
        return SpecFactory.pack(FloatSpec.type(spec), -FloatSpec.value(spec))
    }

    // The first style of every group of four is passed twice.
    @JvmStatic
    fun createRateSet(
        s0: VkTextStyle, s1: VkTextStyle, s2: VkTextStyle, s3: VkTextStyle, s4: VkTextStyle,
        s5: VkTextStyle, s6: VkTextStyle, s7: VkTextStyle, s8: VkTextStyle, s9: VkTextStyle,
        s10: VkTextStyle, s11: VkTextStyle, s12: VkTextStyle, s13: VkTextStyle, s14: VkTextStyle,
        s15: VkTextStyle, s16: VkTextStyle, s17: VkTextStyle, s18: VkTextStyle, s19: VkTextStyle,
        s20: VkTextStyle, s21: VkTextStyle, s22: VkTextStyle, s23: VkTextStyle, s24: VkTextStyle,
        s25: VkTextStyle, s26: VkTextStyle, s27: VkTextStyle, s28: VkTextStyle, s29: VkTextStyle,
        s30: VkTextStyle, s31: VkTextStyle, s32: VkTextStyle, s33: VkTextStyle, s34: VkTextStyle,
        s35: VkTextStyle, s36: VkTextStyle, s37: VkTextStyle, s38: VkTextStyle, s39: VkTextStyle,
        s40: VkTextStyle, s41: VkTextStyle, s42: VkTextStyle, s43: VkTextStyle, s44: VkTextStyle,
        s45: VkTextStyle, s46: VkTextStyle, s47: VkTextStyle, s48: VkTextStyle, s49: VkTextStyle,
        s50: VkTextStyle, s51: VkTextStyle, s52: VkTextStyle, s53: VkTextStyle, s54: VkTextStyle,
        s55: VkTextStyle, s56: VkTextStyle, s57: VkTextStyle, s58: VkTextStyle, s59: VkTextStyle,
        s60: VkTextStyle, s61: VkTextStyle, s62: VkTextStyle, s63: VkTextStyle, s64: VkTextStyle,
        s65: VkTextStyle, s66: VkTextStyle, s67: VkTextStyle, s68: VkTextStyle, s69: VkTextStyle,
        s70: VkTextStyle, s71: VkTextStyle, s72: VkTextStyle, s73: VkTextStyle, s74: VkTextStyle,
        s75: VkTextStyle, s76: VkTextStyle, s77: VkTextStyle, s78: VkTextStyle, s79: VkTextStyle,
        s80: VkTextStyle, s81: VkTextStyle, s82: VkTextStyle, s83: VkTextStyle, s84: VkTextStyle,
        s85: VkTextStyle, s86: VkTextStyle, s87: VkTextStyle, s88: VkTextStyle, s89: VkTextStyle,
        s90: VkTextStyle, s91: VkTextStyle, s92: VkTextStyle, s93: VkTextStyle, s94: VkTextStyle,
        s95: VkTextStyle
    ): RateSet = RateSet(
        s0, s0, s1, s2, s3,
        s4, s4, s5, s6, s7,
        s8, s8, s9, s10, s11,
        s12, s12, s13, s14, s15,
        s16, s16, s17, s18, s19,
        s20, s20, s21, s22, s23,
        s24, s24, s25, s26, s27,
        s28, s28, s29, s30, s31,
        s32, s32, s33, s34, s35,
        s36, s36, s37, s38, s39,
        s40, s40, s41, s42, s43,
        s44, s44, s45, s46, s47,
        s48, s48, s49, s50, s51,
        s52, s52, s53, s54, s55,
        s56, s56, s57, s58, s59,
        s60, s60, s61, s62, s63,
        s64, s64, s65, s66, s67,
        s68, s68, s69, s70, s71,
        s72, s72, s73, s74, s75,
        s76, s76, s77, s78, s79,
        s80, s80, s81, s82, s83,
        s84, s84, s85, s86, s87,
        s88, s88, s89, s90, s91,
        s92, s92, s93, s94, s95
    )

    @JvmStatic
    fun buildDefaultTrack(): RateSet {
        // Argument order is the contract. Entry i becomes createRateSet parameter s_i, and because
        // each group's first entry is doubled, entry i lands in RateSet slot 5*(i/4)+(i%4)+1, and
        // also in slot 5*(i/4) when i%4 is 0. For example, entry 44 (colorFour) fills slots 55 and
        // 56, and entries 45–47 fill slots 57–59. Groups do not share a color order: 16, 20, 24
        // and 80 start with colorTwo, 32 and 88 with colorThree, and 44, 64 and 72 with colorFour.
        // Reordering a group therefore changes which color is doubled.
        return createRateSet(
            /* 0 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(23), colorSpec = ColorSpec.colorOne(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(28), defaults = defaults), false),
            /* 1 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(23), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(28), defaults = defaults), false),
            /* 2 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(23), colorSpec = ColorSpec.colorThree(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(28), defaults = defaults), false),
            /* 3 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(23), colorSpec = ColorSpec.colorFour(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(28), defaults = defaults), false),
            /* 4 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(21), colorSpec = ColorSpec.colorOne(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 5 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(21), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 6 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(21), colorSpec = ColorSpec.colorThree(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 7 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(21), colorSpec = ColorSpec.colorFour(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 8 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorOne(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(24), defaults = defaults), false),
            /* 9 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(24), defaults = defaults), false),
            /* 10 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorThree(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(24), defaults = defaults), false),
            /* 11 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorFour(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(24), defaults = defaults), false),
            /* 12 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorOne(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(22), defaults = defaults), false),
            /* 13 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(22), defaults = defaults), false),
            /* 14 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorThree(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(22), defaults = defaults), false),
            /* 15 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorFour(), market = MarketProvider.vk(), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(22), defaults = defaults), false),
            /* 16 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(31), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.vk(), offset = negativeOffset(0.016), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(31), defaults = defaults), false),
            /* 17 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(31), colorSpec = ColorSpec.colorOne(), market = MarketProvider.vk(), offset = negativeOffset(0.016), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(31), defaults = defaults), false),
            /* 18 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(31), colorSpec = ColorSpec.colorThree(), market = MarketProvider.vk(), offset = negativeOffset(0.016), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(31), defaults = defaults), false),
            /* 19 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(31), colorSpec = ColorSpec.colorFour(), market = MarketProvider.vk(), offset = negativeOffset(0.016), dragCoefficient = LongSpec.fromFloat(dragCoefficient), translationRadius = SpecFactory.spFromInt(31), defaults = defaults), false),
            /* 20 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(24), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.004), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 21 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(24), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.004), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 22 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(24), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.004), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 23 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(24), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.004), translationRadius = SpecFactory.spFromInt(26), defaults = defaults), false),
            /* 24 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(21.5), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(23), defaults = defaults), false),
            /* 25 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(21.5), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(23), defaults = defaults), false),
            /* 26 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(21.5), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(23), defaults = defaults), false),
            /* 27 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(21.5), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(23), defaults = defaults), false),
            /* 28 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 29 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 30 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 31 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 32 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 33 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 34 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 35 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 36 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(16), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 37 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(16), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 38 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(16), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 39 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(16), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 40 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 41 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 42 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 43 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(15), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.sp(18.5), defaults = defaults), false),
            /* 44 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(14), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(18), defaults = defaults), false),
            /* 45 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(14), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(18), defaults = defaults), false),
            /* 46 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(14), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(18), defaults = defaults), false),
            /* 47 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(14), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(18), defaults = defaults), false),
            /* 48 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(13.5), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.012), translationRadius = SpecFactory.spFromInt(15), defaults = defaults), false),
            /* 49 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(13.5), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.012), translationRadius = SpecFactory.spFromInt(15), defaults = defaults), false),
            /* 50 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(13.5), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.012), translationRadius = SpecFactory.spFromInt(15), defaults = defaults), false),
            /* 51 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(13.5), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.012), translationRadius = SpecFactory.spFromInt(15), defaults = defaults), false),
            /* 52 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(13), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(16), defaults = defaults), true),
            /* 53 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(13), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(16), defaults = defaults), true),
            /* 54 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(13), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(16), defaults = defaults), true),
            /* 55 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(13), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(16), defaults = defaults), true),
            /* 56 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(11.5), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.014), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 57 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(11.5), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.014), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 58 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(11.5), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.014), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 59 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(11.5), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.014), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 60 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(12), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 61 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(12), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 62 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(12), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 63 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(12), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 64 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), false),
            /* 65 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), false),
            /* 66 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), false),
            /* 67 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), false),
            /* 68 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 69 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 70 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 71 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(11), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(14), defaults = defaults), true),
            /* 72 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 73 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 74 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 75 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), false),
            /* 76 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), true),
            /* 77 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), true),
            /* 78 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), true),
            /* 79 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(9), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), translationRadius = SpecFactory.spFromInt(12), defaults = defaults), true),
            /* 80 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 81 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 82 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 83 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(19), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.007), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 84 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(18), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 85 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(18), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 86 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(18), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 87 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(18), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.011), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 88 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(16.5), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.013), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 89 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(16.5), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.013), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 90 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(16.5), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.013), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 91 */ VkTextStyle(TextStyle(textSize = SpecFactory.sp(16.5), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.013), translationRadius = SpecFactory.spFromInt(21), defaults = defaults), false),
            /* 92 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorOne(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 93 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorTwo(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 94 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorThree(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
            /* 95 */ VkTextStyle(TextStyle(textSize = SpecFactory.spFromInt(17), colorSpec = ColorSpec.colorFour(), market = MarketProvider.twoVk(), offset = negativeOffset(0.009), translationRadius = SpecFactory.spFromInt(20), defaults = defaults), false),
        )
    }
}
