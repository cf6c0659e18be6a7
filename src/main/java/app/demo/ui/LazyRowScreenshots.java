/*
 * Fills a lazy list scope with one screenshot item per URL, in list order. Each item's content is
 * built from the unboxed URL, the shared click handler and the item's index. A separator entry
 * goes between neighbouring items.
 */
package app.demo.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

import m0.e0_2;

import ru.vk.store.lib.primitive.common.Url;

public final class LazyRowScreenshots implements Function1 {

    public final List urls;
    public final Function1 onClick;

    public LazyRowScreenshots(List urls, Function1 onClick) {
        this.urls = urls;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj) {
        e0_2 lazyListScope = (e0_2) obj;
        // For three URLs, d is called five times: item 0, separator, item 1, separator, item 2. An
        // empty list makes no calls.
        List list = urls;
        Function1 function1 = onClick;
        int i = 0;
        for (Object obj2 : list) {
            int i2 = i + 1;
            // A negative index means the index overflowed.
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Url u = (Url) obj2;
            // The index passed here is the item's position in the list, so the click handler can
            // tell the items apart.
            lazyListScope.d(new w1.h_2(-2112481856, true, ScreenshotItemContentKt.screenshotItemContent(u.unbox_impl(), function1, i)));
            // Separator between items, not after the last one.
            if (i != list.size() - 1) {
                lazyListScope.d(ItemLambdas.content);
            }
            i = i2;
        }
        return hu.f0_2.a;
    }

}
