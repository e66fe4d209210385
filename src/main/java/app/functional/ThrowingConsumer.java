/*
 * Single-argument consumer whose accept may throw a checked Exception.
 */
package app.functional;

@FunctionalInterface
public  interface ThrowingConsumer<T>{

     void accept(T t) throws Exception;


}
