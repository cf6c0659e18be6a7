package app.lists;

/**
 * Classifies an index; the answer is a set of bit flags whose meaning the implementation gives.
 */
public interface IndexChecker {
    int check(int index);
}
