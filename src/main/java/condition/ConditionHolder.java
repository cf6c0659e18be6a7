package condition;

/** A condition that FlagProvider kind 1 tests again on every get(). */
public final class ConditionHolder {
    public final Predicate predicate;

    public ConditionHolder(Predicate predicate) {
        this.predicate = predicate;
    }

    public interface Predicate {
        boolean test();
    }
}
