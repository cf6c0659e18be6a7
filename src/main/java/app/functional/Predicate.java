package app.functional;

/**
 * A separate predicate type with no default combinators such as and or negate.
 */
@FunctionalInterface
public interface Predicate<T> {

    /**
     * Проверяет значение.
     *
     * @param value Значение для тестирования.
     * @return true, если значение соответствует условию.
     */
    boolean test(T value);
}
