/*
 * Lists three fixed loyalty reward tiers in a RecyclerView through LoyaltyTermsAdapter. The
 * adapter is attached in onCreateView right after inflation, so the list is populated before
 * onViewCreated. onViewCreated only calls the superclass.
 */
package com.lanlalia.lanlalia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.databinding.ListBaseBinding

import app.ui.fragments.ViewCacheFragment

import app.adapter.LoyaltyTermsAdapter

import app.loyalty.LoyaltyTerm as RewardTier

class TermsLoyaltyFragment : ViewCacheFragment() {
    lateinit var binding: ListBaseBinding

    /**
     * Each tier pairs a Long with an Int, and both rise from tier to tier: 10000/200, 20000/500,
     * 30000/1000. The adapter receives them in this order.
     */
    private val rewardTiers = listOf(
            RewardTier(10000L, 200),
            RewardTier(20000L, 500),
            RewardTier(30000L, 1000)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListBaseBinding.inflate(layoutInflater)
        binding.recyclerView.adapter = LoyaltyTermsAdapter(
                requireContext(),
                rewardTiers
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
