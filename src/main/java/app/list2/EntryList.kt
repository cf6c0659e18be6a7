/*
 * Holds a mutable ArrayList of ListItem values that starts empty.
 */
package app.list2

class EntryList {
	val items: ArrayList<ListItem> = ArrayList()
}
