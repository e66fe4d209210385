/*
 * Declares a single boolean query, isToggled, for implementers to answer.
 */
package app.measurement;

public interface BooleanToggle {
    boolean isToggled();
}
