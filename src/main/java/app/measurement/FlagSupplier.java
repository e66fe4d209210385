/*
 * Supplies FlagValues by delegating to a provider obtained from a caching wrapper around a
 * FlagLoader; a shared static instance is created when the class loads.
 */
package app.measurement;

public final class FlagSupplier implements ProviderSource<FlagValues> {
    public static final FlagSupplier instance2 = new FlagSupplier();
    public final ProviderSource<FlagValues> instance;

    public FlagSupplier() {
        FlagLoader loader = new FlagLoader();
        CachingProvider cachingProvider = new CachingProvider<>(loader);
        this.instance = com.google.android.gms.internal.measurement.v0_2.c(cachingProvider);
    }

    @Override
    public final FlagValues get() {
        return instance.get();
    }
}
