package com.lanlalia.lanlalia.activities

import android.os.Bundle

/**
 * A CMS page (extras cmsPageId, cmsPageTitle); for now it only opens with the page title (the page
 * content is a later job).
 */
class CmsPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("cmsPageTitle")
    }
}
