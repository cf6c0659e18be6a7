package alvara

/** GetAlneTixInteractorImpl's version-info mapper (SizeOrThemeProvider kind 1 builds it); nothing reads a member of it. */
class AppVersionInfoMapper
