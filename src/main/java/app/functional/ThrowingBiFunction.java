/*
 * Two-argument function that returns a result and may throw checked exceptions.
 */
package app.functional;

public interface  ThrowingBiFunction<T1, T2, R>{



     R apply(T1 t1, T2 t2) throws Exception;


}
