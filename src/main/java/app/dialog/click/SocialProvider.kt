/*
 * Names the social login providers, and each one prints as its lowercase value string.
 */
package app.dialog.click

enum class SocialProvider(
    val value: String
) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    override fun toString() = value
}
