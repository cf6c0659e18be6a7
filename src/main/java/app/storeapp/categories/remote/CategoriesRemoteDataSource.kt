package app.storeapp.categories.remote

/** The categories' remote source as CategoriesRepository is handed it; the repository asks its API itself. */
class CategoriesRemoteDataSource
