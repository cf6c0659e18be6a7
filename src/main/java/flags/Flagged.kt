package flags

/**
 * Something that a switch can turn off: ComponentFactory's last branch sets [active] to false.
 */
interface Flagged {
    var active: Boolean
}
