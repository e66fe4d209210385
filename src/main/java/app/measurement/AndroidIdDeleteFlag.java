/*
 * Defines a boolean flag in the measurement namespace, defaulting to true, whose current value
 * isFlagEnabled returns; a second flag, defaulting to false, is defined without keeping its
 * handle.
 */
package app.measurement;

public final class AndroidIdDeleteFlag implements AndroidIdFlags {

    public static final FlagValue<Boolean> deleteAndroidIdFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagNamespace.of("com.google.android.gms.measurement"), 0);
        deleteAndroidIdFlag = flagFactory.defineBoolean("measurement.androidId.delete_feature", true);
        flagFactory.defineBoolean("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean isFlagEnabled() {
        return deleteAndroidIdFlag.getValue().booleanValue();
    }
}
