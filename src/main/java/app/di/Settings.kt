package app.di

/** Settings handed to the backend API component (app.network.api.InstallComponent), which only keeps them. */
interface Settings
