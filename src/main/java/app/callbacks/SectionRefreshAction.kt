/*
 * A Boolean callback that ignores its argument and always refreshes the given section as an
 * external pull-down, never as pull-to-refresh or a new-user refresh.
 */
package app.callbacks

import app.model.CategoryContainer

class SectionRefreshAction(private val presenter: HomeViewModel, private val section: CategoryContainer) :
        (Boolean) -> Unit {
    override fun invoke(actionResult: Boolean) {
        presenter.refreshSection(
                isPullToRefresh = false,
                pullDownExternalIntent = true,
                isNewUserRefresh = false,
                section = section
        )
    }
}
