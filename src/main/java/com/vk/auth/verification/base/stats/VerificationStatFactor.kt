/*
 * Turns the first or second verification factor into a stat field item whose value is the factor
 * number as text, e.g. SECOND gives "2".
 */
package com.vk.auth.verification.base.stats

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

enum class VerificationStatFactor(
    private val number : Int
) {
    FIRST(1), SECOND(2);

    fun toStatItem() : RegistrationFieldItem = RegistrationFieldItem(
        RegistrationFieldItem.Name.VERIFICATION_FACTOR_NUMBER,
        "",
        "",
        number.toString()
    )
}
