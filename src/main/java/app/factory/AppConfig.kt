package app.factory

/** The config AppFeatures is built with (AppComponent hands a new one); nothing reads a member of it. */
class AppConfig
