/*
 * Opens a BaseActivity screen and sets its title from the productName extra, which is null when
 * the extra is missing.
 */
package com.lanlalia.arcore.activities

import android.os.Bundle
import com.lanlalia.lanlalia.activities.BaseActivity

/**
 * AR view of a product. Callers send productName and arModelUrl; for now it only opens with the
 * product name as its title (placing the model is a later job).
 */
class ArActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("productName")
    }
}
