package q9

/**
 * The program's own class under this scrambled name: the date-time format providers build their
 * format builders on a new one; HelpDependencies names it as its config data id.
 */
class d_2
