package com.lanlalia.lanlalia.activities

import android.os.Bundle

/** The advanced search form (its fields from the server, the search it submits). */
class AdvancedSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
