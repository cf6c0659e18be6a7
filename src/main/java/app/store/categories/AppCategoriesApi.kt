/*
 * Declares the Retrofit endpoint that fetches all store app categories in one suspending GET,
 * wrapped in BodyResponse.
 */
package app.store.categories

import ru.vk.store.feature.storeapp.category.list.impl.data.dto.StoreAppCategoriesDto
import ru.vk.store.util.serialization.model.BodyResponse
import retrofit2.http.GET

internal interface AppCategoriesApi {
  @GET("applicationData/allCategory")
  suspend fun fetchAllCategories(): BodyResponse<StoreAppCategoriesDto>
}
