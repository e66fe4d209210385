/*
 * Logs a fixed "App index sent" message under the APP_EVENTS category whenever its result callback
 * runs, ignoring the result.
 */
package inappmessaging;

import sdkcore.LogCategory;
import sdkinternal.Logging;

public final class AppIndexSentListener implements com.facebook.c_2.b_2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final AppIndexSentListener INSTANCE = new AppIndexSentListener();

    @Override
    public final void a(com.facebook.e_2 simpleGraphResult) {
        Logging.logger.log(LogCategory.APP_EVENTS, LogTags.tag(), "App index sent to FB!");
    }
}
