package services

import app.dimens.Dimens
import app.graphics.Brush
import app.theme.ThemeLambda

/**
 * Each property holds one Brush built from its own ServiceKey when the instance is constructed, in
 * declaration order.
 */
internal class ServiceProviders(
    theme: ThemeLambda
) {

    val firstProvider: Brush = Dimens.create(ServiceKey.FIRST)
    val secondProvider: Brush = Dimens.create(ServiceKey.SECOND)
    val thirdProvider: Brush = Dimens.create(ServiceKey.THIRD)
    val fourthProvider: Brush = Dimens.create(ServiceKey.FOURTH)
    val fifthProvider: Brush = Dimens.create(ServiceKey.FIFTH)
    val sixthProvider: Brush = Dimens.create(ServiceKey.SIXTH)
    val seventhProvider: Brush = Dimens.create(ServiceKey.SEVENTH)
    val eighthProvider: Brush = Dimens.create(ServiceKey.EIGHTH)
    val ninthProvider: Brush = Dimens.create(ServiceKey.NINTH)
}
