package app.compat

import platform.SuppressionBase

open class SuppressionCompat : SuppressionBase() {

        override fun addSuppressed(thiz: Throwable, suppressed: Throwable) {
            val sdkInt = SdkVersion.sdkInt
            // An unknown SDK level (null) takes the Throwable.addSuppressed path; only a known
            // level below 19 uses the base implementation.
            if (sdkInt != null && sdkInt < 19) super.addSuppressed(thiz, suppressed) else
                thiz.addSuppressed(suppressed)
        }


    object SdkVersion {
        // Read reflectively; null when the class or field is missing or the value is not positive
        @JvmField
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")

            val sdkIntField = versionClass.getField("SDK_INT")

            val version = sdkIntField.get(null) as? Int
            // Zero or negative values are treated as unknown, so callers never see a non-positive
            // level.
            if (version != null && version > 0) version else null
        } catch (ignore: Throwable) {
            null
        }
    }

}
