/*
 * Declares an empty class with no state or behaviour.
 */
package permissions

class PermissionsPlaceholder
