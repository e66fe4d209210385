package app.signature

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SignatureUtils {
    private val DEFAULT_VALUE = 0

    /**
     * Returns the Base64 encoded SHA1 digests of the package signatures, joined by ':'
     *
     * @param context context of the package to inspect
     */
    fun getSignatureHash(context: Context): String {
        var hashKey = "";
        try {
            val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val buffer = StringBuilder()
            // A single digest instance is shared across signatures; digest() resets it, so each
            // signature is hashed on its own.
            val messageDigest = MessageDigest.getInstance("SHA1")

            var key: String
            for (signature in info.signatures!!) {
                messageDigest.update(signature.toByteArray())
                // Flag value 0 is Base64.DEFAULT, which appends a line break to each encoded hash.
                key = Base64.encodeToString(messageDigest.digest(), DEFAULT_VALUE)
                buffer.append(key).append(":")
            }
            // Drops the trailing ':' so hashes are joined only between entries; with no signatures
            // the result is empty.
            if (buffer.length > 0) {
                buffer.setLength(buffer.length - 1)
            }
            hashKey = buffer.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            //Failed to get package Info
        } catch (e: NoSuchAlgorithmException) {
            //Failed to load SHA1 algorithm
        }
        return hashKey;
    }

}
