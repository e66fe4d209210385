/*
 * Builds host strings from HostConfig domains, reading them on every call: graph gets an HTTPS
 * graph prefix, and both mobile hosts get a bare m. prefix.
 */
package app.clicks

import e4.HostConfig

object HostUrls {
    fun graphUrl(): String =
        "https://graph.%s".format(HostConfig.graphDomain())

    fun mobileHost(): String =
        "m.%s".format(HostConfig.mobileDomain)

    fun mobileWebHost(): String =
        "m.%s".format(HostConfig.mobileWebDomain)
}
