/*
 * Holds one shared Logger tagged "CommonUtils" with an empty second argument.
 */
package codec;

import logging.Logger;

public final class LogTags {
    public static final Logger LOGGER = new Logger("CommonUtils", "");
}
