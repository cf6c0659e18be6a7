/*
 * Builds a fresh RateSet on each buildTable call from 96 newly constructed ResolvedDisplay
 * entries, filling 120 constructor slots, so 24 slots get an entry that is already in another
 * slot. The entries form 24 groups of four, and each group fills five consecutive slots. Slots
 * take groups 0 to 19 in index order, then 22, 23, 21 and finally 20. In every group, the first
 * entry (index divisible by four) goes into two slots as the same object, not a copy, and every
 * one of the 96 entries is used at least once.
 */
package app.rates

import app.install.TextSizes
import app.display.ResolvedDisplay
import app.market.MarketProvider
import app.model.a0_2
import app.model.PackedTextStyle
import app.calendar.f0_2

/**
 * # RateTable
 *
 * Builds a new [RateSet] from 96 entries. Several slots of the set
 * reuse the same entry, and every entry shares [defaults].
 */
object RateTable {

    @JvmField
    val defaults = a0_2()

    /**
     * Build the complete rate table: a fresh [RateSet] on every call.
     */
    @JvmStatic
    fun buildTable(): RateSet {
        // Within a group of four, only the f0_2.a_2 call differs, and the order of a, b, c and d
        // changes between groups, so swapping lines moves values between RateSet slots. Groups 0
        // to 3 read primaryCurrency and all later groups read secondaryCurrency, with one provider
        // call per entry on each build. Entries whose fifth argument is TextSizes.d(...) pass
        // 16121689, and those passing 0L pass 16121817. The final boolean is true only in groups
        // 13, 15, 17 and 19 (indices 52..55, 60..63, 68..71, 76..79). Groups 7 and 20 have
        // identical arguments, as do groups 21, 22 and 23, yet each entry is still a separate
        // object.
        val entries = arrayOf(
            // [0..3] primaryCurrency, 23 / 28
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(23), f0_2.a_2.c(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(23), f0_2.a_2.d(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(23), f0_2.a_2.b(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(23), f0_2.a_2.a(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            // [4..7] primaryCurrency, 21 / 26
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(21), f0_2.a_2.c(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(26), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(21), f0_2.a_2.d(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(26), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(21), f0_2.a_2.b(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(26), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(21), f0_2.a_2.a(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(26), defaults, null, 16121817), false),
            // [8..11] primaryCurrency, 19 / 24
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(19), f0_2.a_2.c(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(19), f0_2.a_2.d(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(19), f0_2.a_2.b(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(19), f0_2.a_2.a(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            // [12..15] primaryCurrency, 17 / 22
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.c(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.d(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.b(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.a(), MarketProvider.primaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            // [16..19] secondaryCurrency, 24 / 28
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(24), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(24), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(24), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(24), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(28), defaults, null, 16121817), false),
            // [20..23] secondaryCurrency, 20 / 24
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(20), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(20), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(20), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(20), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(24), defaults, null, 16121817), false),
            // [24..27] secondaryCurrency, 17 / 22
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(17), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(22), defaults, null, 16121817), false),
            // [28..31] secondaryCurrency, 16 / 20, 0.009
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            // [32..35] secondaryCurrency, 15 / 20
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            // [36..39] secondaryCurrency, 16 / 20, 0.009
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            // [40..43] secondaryCurrency, 15 / 20
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(15), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(20), defaults, null, 16121817), false),
            // [44..47] secondaryCurrency, 14 / 18, 0.011
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(14), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.011), null, null, 0, TextSizes.g(18), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(14), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.011), null, null, 0, TextSizes.g(18), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(14), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.011), null, null, 0, TextSizes.g(18), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(14), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.011), null, null, 0, TextSizes.g(18), defaults, null, 16121689), false),
            // [48..51] secondaryCurrency, 13 / 16, 0.015
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), false),
            // [52..55] secondaryCurrency, 13 / 16, 0.015, flagged
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(13), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.015), null, null, 0, TextSizes.g(16), defaults, null, 16121689), true),
            // [56..59] secondaryCurrency, 12 / 14, 0.025
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            // [60..63] secondaryCurrency, 12 / 14, 0.025, flagged
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(12), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.025), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            // [64..67] secondaryCurrency, 11 / 14, 0.027
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), false),
            // [68..71] secondaryCurrency, 11 / 14, 0.027, flagged
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(11), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.027), null, null, 0, TextSizes.g(14), defaults, null, 16121689), true),
            // [72..75] secondaryCurrency, 9 / 12, 0.033
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), false),
            // [76..79] secondaryCurrency, 9 / 12, 0.033, flagged
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), true),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(9), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.033), null, null, 0, TextSizes.g(12), defaults, null, 16121689), true),
            // [80..83] secondaryCurrency, 16 / 20, 0.009
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(16), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), TextSizes.d(0.009), null, null, 0, TextSizes.g(20), defaults, null, 16121689), false),
            // [84..87] secondaryCurrency, 0 / 0
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            // [88..91] secondaryCurrency, 0 / 0
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            // [92..95] secondaryCurrency, 0 / 0
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.d(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.c(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.b(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
            ResolvedDisplay(PackedTextStyle(0L, TextSizes.g(0), f0_2.a_2.a(), MarketProvider.secondaryCurrency(), 0L, null, null, 0, TextSizes.g(0), defaults, null, 16121817), false),
        )

        // Slots reuse entries; the order and repeats are fixed by RateSet's parameters.
        return RateSet(
            entries[0], entries[0], entries[1], entries[2], entries[3], entries[4], entries[4], entries[5],
            entries[6], entries[7], entries[8], entries[8], entries[9], entries[10], entries[11], entries[12],
            entries[12], entries[13], entries[14], entries[15], entries[16], entries[17], entries[16], entries[18],
            entries[19], entries[20], entries[21], entries[22], entries[20], entries[23], entries[24], entries[25],
            entries[24], entries[26], entries[27], entries[28], entries[30], entries[29], entries[28], entries[31],
            entries[32], entries[32], entries[33], entries[34], entries[35], entries[36], entries[38], entries[37],
            entries[39], entries[36], entries[40], entries[42], entries[41], entries[43], entries[40], entries[44],
            entries[44], entries[45], entries[46], entries[47], entries[48], entries[50], entries[49], entries[51],
            entries[48], entries[52], entries[52], entries[53], entries[54], entries[55], entries[56], entries[58],
            entries[57], entries[59], entries[56], entries[60], entries[60], entries[61], entries[62], entries[63],
            entries[64], entries[64], entries[65], entries[66], entries[67], entries[68], entries[68], entries[69],
            entries[70], entries[71], entries[72], entries[72], entries[73], entries[74], entries[75], entries[76],
            entries[76], entries[77], entries[78], entries[79], entries[88], entries[88], entries[89], entries[90],
            entries[91], entries[92], entries[93], entries[92], entries[94], entries[95], entries[84], entries[86],
            entries[84], entries[85], entries[87], entries[80], entries[82], entries[81], entries[80], entries[83],
        )
    }
}
