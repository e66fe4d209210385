/*
 * Dashboard screen built on BaseActivity, holding a single Boolean flag for the header's choice
 * dialog.
 */
package com.lanlalia.lanlalia.activities

/**
 * Customer dashboard. pendingChoice remembers which picture (profile or banner) the choice dialog
 * of the profile header was opened for.
 */
class DashboardActivity : BaseActivity() {

    var pendingChoice = false
}
