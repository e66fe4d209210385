package app.functional;

// A custom functional interface for functions that can throw checked exceptions.
@FunctionalInterface
public  interface ThrowingFunction<T, R> {


     /**
      * Callers must handle or propagate the Exception apply may throw.
      */
     R apply(T t) throws Exception;


}
