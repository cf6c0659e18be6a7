package miniapp.dispatch

/** A bridge method a mini app called, which the host answers. */
interface Request
