/*
 * No-argument boolean check that may throw any checked Exception.
 */
package app.functional;

@FunctionalInterface
public  interface ThrowingBooleanSupplier {


     boolean check() throws Exception;



}
