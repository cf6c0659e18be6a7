package app.notification.settings

/** Handed to [NotificationSettingsRepositoryImpl], which maps the stored settings itself. */
class NotificationSettingsMapper
