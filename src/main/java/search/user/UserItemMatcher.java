/*
 * A predicate that accepts an object only if it is a UserItem; null and every other type are
 * rejected.
 */
package search.user;

import app.functional.Predicate;

import items.UserItem;

public final class UserItemMatcher implements Predicate {
    @Override
    public final boolean test(Object p) {
        return p instanceof UserItem;
    }
}
