// Stand-in for the state type of 10bis' credit card input library (com.tenbis.library; not served by Maven
// Central; the library's own package for this type is not known here). Nothing in the app reads a state value, so
// the stand-in declares none.
package com.tenbis.library.views;

public enum CardState {
}
