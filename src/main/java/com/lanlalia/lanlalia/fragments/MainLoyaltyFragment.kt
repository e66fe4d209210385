/*
 * Shows three cards, and each one opens a loyalty destination through LoyaltyClickListener, which
 * receives this fragment and its root view. Each click goes through getGiftListFragment, which
 * returns this same instance, so it always reaches one of the three switch methods here. binding
 * must be inflated in onCreateView before onViewCreated attaches the listeners, since the switch
 * methods read binding.root.
 */
package com.lanlalia.lanlalia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.CardGridBinding

import app.ui.fragments.ViewCacheFragment
import app.ui.fragments.LoyaltyClickListener

class MainLoyaltyFragment : ViewCacheFragment() {
    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: CardGridBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardGridBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom card calls switchToProfileFragment, which opens the QR code screen.
        binding.bottomCard.setOnClickListener {
            getGiftListFragment()?.switchToProfileFragment()
        }

        binding.middleCard.setOnClickListener {
            getGiftListFragment()?.switchToHistoryFragment()
        }

        binding.topCard.setOnClickListener{
            getGiftListFragment()?.switchToTermsFragment()
        }
    }


    /** The cards route through LoyaltyClickListener: the QR code screen, the history and terms destinations. */
    fun getGiftListFragment(): MainLoyaltyFragment? = this

    fun switchToProfileFragment() = LoyaltyClickListener.openQrCode(this, binding.root)

    fun switchToHistoryFragment() = LoyaltyClickListener.openHistory(this, binding.root)

    fun switchToTermsFragment() = LoyaltyClickListener.openTerms(this, binding.root)
}
