package com.lanlalia.lanlalia.activities

/**
 * The customer's orders; the list is a later job.
 */
class MyOrdersActivity : BaseActivity()
