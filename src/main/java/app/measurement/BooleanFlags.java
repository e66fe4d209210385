/*
 * Declares three boolean queries that an implementer answers, each reporting one flag state.
 */
package app.measurement;

public interface BooleanFlags {
    boolean isFlagEnabled();

    boolean isAndroidIdDeleted();

    boolean isAndroidIdLogged();
}
