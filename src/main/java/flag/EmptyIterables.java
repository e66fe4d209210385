/*
 * Hands out one shared iterator per kind. Kind 0 uses this package's EmptyIterator, kinds 1 to 3
 * use those of core, base and app.measurement, and any other value uses vision's.
 */
package flag;

import java.util.Iterator;

public final class EmptyIterables implements Iterable<Object> {
    public final int kind;

    public EmptyIterables(int kind) {
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        // each kind hands out the shared iterator of a different module
        switch (kind) {
            case 0:
                return EmptyIterator.INSTANCE;
            case 1:
                return core.EmptyIterator.INSTANCE;
            case 2:
                return base.EmptyIterator.INSTANCE;
            case 3:
                return app.measurement.EmptyIterator.INSTANCE;
            // Negative or larger kinds also end up here.
            default:
                return vision.EmptyIterator.INSTANCE;
        }
    }
}
