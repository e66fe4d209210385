package app.ui.fragments

import app.base.BaseDialogFragment

/**
 * Shipment tracking dialog; its content is a later job.
 */
class TrackingDialogFragment : BaseDialogFragment()
