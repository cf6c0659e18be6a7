package auth

/**
 * The user's sign-in state, handed to the self-update worker, which reads nothing from it.
 */
interface AuthRepository
