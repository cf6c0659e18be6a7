/*
 * Returns a value chosen by the selector given at construction: a() switches on it and calls one
 * static helper per case. Cases 0 to 2 return serializers from install, category and coupon
 * models; any other selector calls AuthSerializersModule.fail() and ends by throwing. Each call
 * recomputes its result.
 */
package app.install.data;

import auth.AuthSerializersModule;
import ru.vk.store.feature.payments.coupon.details.api.presentation.CouponAppDownloadArgs;
import ru.vk.store.feature.storeapp.category.content.api.presentation.CategoryContentDestination;
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;

/**
 * Supplier whose result depends on the selector:
 * - 0: installTaskPendingResumeDownload
 * - 1: categoryContentDestinationAppType
 * - 2: segment
 * - any other: appDetailsDestination
 */
public final class CategorySupplier implements wu.Producer {
    /**
     * Values outside 0 to 2, negatives included, all land in the throwing default branch.
     */
    public final int selector;

    public CategorySupplier(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a() {
        switch (selector) {
            case 0: return installTaskPendingResumeDownload$lambda$0();
            case 1: return categoryContentDestinationAppType$lambda$1();
            case 2: return segment$lambda$2();
            default: return appDetailsDestination$lambda$3();
        }
    }

    private static Object installTaskPendingResumeDownload$lambda$0() {
        return InstallTaskDto.PendingResumeDownload.extraEventParamsSerializer();
    }

    private static Object categoryContentDestinationAppType$lambda$1() {
        return CategoryContentDestination.appTypeSerializer();
    }

    private static Object segment$lambda$2() {
        return CouponAppDownloadArgs.createSegmentSerializer();
    }

    private static Object appDetailsDestination$lambda$3() {
        // Expected to throw; if it returns, throw null raises a NullPointerException, so no value
        // is produced.
        AuthSerializersModule.fail();
        throw null;
    }
}
