package app.functional;

// A functional interface for predicates that can throw checked exceptions.
@FunctionalInterface
public interface ThrowingPredicate<T> {
    /**
     * Callers must handle or propagate the Exception test may throw.
     */
    boolean test(T t) throws Exception;
}
