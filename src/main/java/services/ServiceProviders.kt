package services

import androidx.compose.ui.graphics.Shape
import app.theme.ThemeLambda
import app.tokens.Radii

/**
 * Each property holds one Shape that the component builds from its own radius (xxxs to xxxl) when
 * the instance is constructed, in declaration order.
 */
class ServiceProviders(
    component: ThemeLambda
) {

    val firstProvider: Shape = component(Radii.xxxs) as Shape
    val secondProvider: Shape = component(Radii.xxs) as Shape
    val thirdProvider: Shape = component(Radii.xs) as Shape
    val background: Shape = component(Radii.s) as Shape
    val shape: Shape = component(Radii.m) as Shape
    val surfaceShape: Shape = component(Radii.l) as Shape
    val seventhProvider: Shape = component(Radii.xl) as Shape
    val clipShape: Shape = component(Radii.xxl) as Shape
    val ninthProvider: Shape = component(Radii.xxxl) as Shape
}
