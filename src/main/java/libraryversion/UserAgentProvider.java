/*
 * Builds a user-agent string of space-separated name/version tokens. The constructor formats the
 * given set once and keeps the result in userAgent. Each getUserAgent call then asks sourceInfo
 * for a further set and appends its tokens, so that part can change between calls while the cached
 * part cannot.
 */
package libraryversion;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {

    public final String userAgent;
    public final AccountViewModelSdk sourceInfo;

    public UserAgentProvider(Set<LibraryVersionInfo> libraryVersions, AccountViewModelSdk sourceInfo) {
        userAgent = formatLibraryVersions(libraryVersions);
        this.sourceInfo = sourceInfo;
    }

    @Override
    public String getUserAgent() {
        Set<LibraryVersionInfo> additionalLibraryVersions = sourceInfo.getLibraryVersions();
        // An empty extra set returns the cached string alone, so no trailing space is added.
        if (additionalLibraryVersions.isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + formatLibraryVersions(additionalLibraryVersions);
    }

    /**
     * Each entry becomes "name/version", with one space between entries and none after the last;
     * {a/1, b/2} gives "a/1 b/2" and an empty set gives "". The order is the set's iteration
     * order.
     */
    public static String formatLibraryVersions(
            Set<LibraryVersionInfo> libraryVersions) {
        StringBuilder userAgentStringBuilder = new StringBuilder();
        for (Iterator<LibraryVersionInfo> iterator = libraryVersions.iterator(); iterator.hasNext(); ) {
            LibraryVersionInfo libraryVersion = iterator.next();
            userAgentStringBuilder.append(libraryVersion.getLibraryName());
            userAgentStringBuilder.append('/');
            userAgentStringBuilder.append(libraryVersion.getVersion());

            if (iterator.hasNext()) {
                userAgentStringBuilder.append(' ');
            }
        }
        return userAgentStringBuilder.toString();
    }
}
