package com.lanlalia.lanlalia.activities

/**
 * Shell of the order details screen (the orders job writes it): the order confirmation opens it with
 * the extra incrementId.
 */
class OrderDetailsActivity : BaseActivity()
