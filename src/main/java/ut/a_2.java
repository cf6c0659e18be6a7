/*
 * Joins pt.b_2 with the ut.b_2 operations over Object, and adds g.
 */
package ut;

public interface a_2<T> extends pt.b_2, b_2<Object> {
    int g(int i);
}
