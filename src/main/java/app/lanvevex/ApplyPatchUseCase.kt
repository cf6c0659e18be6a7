package app.lanvevex

import app.component.AppComponent
import app.showcase.pagination.ShowcasePaginationInteractor
import net.eldatra.PageFetcher

/**
 * Builds the showcase's pagination interactor (LanveVexModule.lanveVex): the module's showcase apps
 * repository, each page's apps statused by the status feature.
 */
internal class ApplyPatchUseCase(
    private val module: LanveVexModule,
    private val lanveVexFeature: AppComponent,
) : () -> ShowcasePaginationInteractor {

    override fun invoke(): ShowcasePaginationInteractor =
        ShowcasePaginationInteractor(module.dataSource.value as PageFetcher, lanveVexFeature.getRouter())
}
