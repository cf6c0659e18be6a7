/*
 * Builds a fixed placeholder layout from Skeleton blocks and spacers, with every size hard-coded
 * in dp and no state. PanelSection is the outermost piece: a focus-target column that puts
 * ProfileSection above ScreenContent, which stacks the remaining sections from top to bottom. Most
 * sections inset by 12.dp from the start edge so their left edges line up.
 */
package app.demo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.unit.dp
import skeleton.Skeleton
import skeleton.SkeletonShape
import skeleton.SkeletonStyle
import spacer.SpacerHeight
import spacer.SpacerWidth

// Skeleton placeholders laid out like the screen's sections.
@Composable fun ScreenContent() {
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        Column(modifier = Modifier.fillMaxSize().padding(bottom = 30.dp)) {
            // Gaps run 24, 12, 24, 24 and 24 dp, so the spacers add 108.dp of height on top of the
            // 30.dp bottom padding.
            TopBanner(); SpacerHeight(24.dp); DetailSection(); SpacerHeight(12.dp); MiddleSection(); SpacerHeight(24.dp); CardGrid(); SpacerHeight(24.dp); ProductRow(); SpacerHeight(24.dp); FooterBanner()
        }
    }
}
@Composable fun TopBanner() {
    Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 12.dp)) {
        Skeleton(Modifier.size(265.dp, 43.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
    }
}
/**
 * Two 143 by 34 dp blocks with a 12.dp gap span 298.dp.
 */
@Composable fun ProductRow() {
    Row(modifier = Modifier.padding(horizontal = 12.dp)) {
        Skeleton(Modifier.size(143.dp, 34.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
        SpacerWidth(12.dp)
        Skeleton(Modifier.size(143.dp, 34.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
    }
}
/**
 * Padding comes before size, so the 700 by 280 dp block sits inside a 712.dp-wide slot.
 */
@Composable fun FooterBanner() = Skeleton(Modifier.padding(start = 12.dp).size(700.dp, 280.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
@Composable fun ProfileSection() {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 30.dp, end = 60.dp, bottom = 40.dp).wrapContentHeight()) {
        // The text column is top-aligned, so its two bars start level with the top of the 123.dp
        // circle; the row's content is 123 + 20 + 400 = 543.dp wide.
        Skeleton(Modifier.size(123.dp), SkeletonStyle.Default, SkeletonShape.Circle)
        SpacerWidth(20.dp)
        Column(modifier = Modifier.align(Alignment.Top)) {
            Skeleton(Modifier.size(400.dp, 40.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
            SpacerHeight(6.dp)
            Skeleton(Modifier.size(265.dp, 18.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
        }
    }
}
@Composable fun CardGrid() {
    Row(modifier = Modifier.padding(start = 12.dp)) {
        // Three 336.dp cards with two 12.dp gaps need 1032.dp, or 1044.dp with the start padding.
        Skeleton(Modifier.size(336.dp, 190.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
        SpacerWidth(12.dp)
        Skeleton(Modifier.size(336.dp, 190.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
        SpacerWidth(12.dp)
        Skeleton(Modifier.size(336.dp, 190.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
    }
}
@Composable fun PanelSection() {
    // focusTarget makes this column a focus target; ProfileSection sits above the stacked
    // sections.
    Column(modifier = Modifier.fillMaxSize().focusTarget()) { ProfileSection(); ScreenContent() }
}
@Composable fun DetailSection() {
    // Two identical label columns, each 18 + 4 + 12 = 34.dp tall, are separated by 20.dp, giving
    // 266.dp of content width.
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 12.dp, end = 30.dp)) {
        Column {
            Skeleton(Modifier.size(123.dp, 18.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
            SpacerHeight(4.dp)
            Skeleton(Modifier.size(100.dp, 12.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
        }
        SpacerWidth(20.dp)
        Column {
            Skeleton(Modifier.size(123.dp, 18.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
            SpacerHeight(4.dp)
            Skeleton(Modifier.size(100.dp, 12.dp), SkeletonStyle.Default, SkeletonShape.Rectangle)
        }
    }
}
