/*
 * Declares an empty configuration class with no fields or behavior.
 */
package app.worker

class WorkManagerConfig
