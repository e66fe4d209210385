/*
 * Three-argument function returning R that may throw checked exceptions.
 */
package app.functional;

@FunctionalInterface
public  interface ThrowingFunction3<T1, T2, T3, R> {


     R apply(T1 t1, T2 t2, T3 t3) throws Exception;


}
