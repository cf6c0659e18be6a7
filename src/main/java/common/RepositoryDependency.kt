package common

/** AlneTixRepositoryImpl's last argument, which it does not keep or read. */
class RepositoryDependency
