package ru.vk.store.feature.mine.apps.impl.presentation

import ru.vk.store.tv.R

/**
 * Enum содержащий состояния экрана когда нет данных для отображения
 *
 * @property descriptionRes идентификатор описания экрана
 * @property titleRes идентификатор заголовка экрана
 * @property buttonTitleRes идентификатор текста кнопки на экране
 */
internal enum class MineAppsNoContentType(
    val descriptionRes: Int,
    val titleRes: Int? = null,
    val buttonTitleRes: Int? = null,
) {
    /**
     * Description only; titleRes and buttonTitleRes stay null, so no title or button.
     */
    INSTALLED_APPS_EMPTY_DATA(
        descriptionRes = R.string.feature_mine_apps_empty_screen_description,
    ),
    MISSED_APPS_EMPTY_DATA(
        descriptionRes = R.string.feature_mine_apps_empty_screen_missed_apps_description,
    ),
    /**
     * Button without title: titleRes keeps its null default.
     */
    GET_APPS_PERMISSION_DENIED(
        descriptionRes = R.string.feature_mine_apps_permission_denied_screen_description,
        buttonTitleRes = R.string.feature_mine_apps_permission_denied_screen_allow_button_text,
    ),
    /**
     * The only type that sets description, title and button text together.
     */
    UNAUTHORIZED(
        descriptionRes = R.string.feature_mine_apps_unauthorized_description,
        titleRes = R.string.feature_mine_apps_unauthorized_title,
        buttonTitleRes = R.string.feature_mine_apps_unauthorized_button_text,
    ),
}
