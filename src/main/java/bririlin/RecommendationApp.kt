package bririlin

// приложение из списка рекомендаций от сервера
data class RecommendationApp(val packageName: String, val checked: Boolean)
