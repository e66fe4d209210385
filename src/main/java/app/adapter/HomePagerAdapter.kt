/*
 * Supplies ViewPager pages by position: home, category, catalog, notifications, and a fifth page
 * chosen by useAlternate. Only the home page gets arguments, which are the HomePageData and the
 * fresh flag from the constructor. The page count comes from the constructor, not from the
 * branches in getItem, so any position past 4 yields a home page without arguments.
 */
package app.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.dashboard.BeforeLoginFragment
import app.dashboard.CatalogFragment
import app.dashboard.CategoryFragment
import app.dashboard.DashboardFragment
import app.dashboard.HomeFragment
import app.dashboard.NotificationListFragment
import app.model2.HomePageData

class HomePagerAdapter(fm: FragmentManager, var useAlternate: Boolean, private val count: Int, private val
homePageData: HomePageData, private val fresh: Boolean) :
  // behavior 1: only the current fragment is resumed
  FragmentStatePagerAdapter(fm, 1){

  override fun getItem(position: Int): Fragment {
    return when (position) {
      0 -> {
        val homeFragment = HomeFragment()
        val args = Bundle()
        args.putParcelable("homePageData", homePageData)
        args.putBoolean("isFresh", fresh)
        homeFragment.arguments = args
        homeFragment
      }
      1 -> CategoryFragment()
      2 -> CatalogFragment()
      3 -> NotificationListFragment()
      // useAlternate is mutable. Because getItemPosition reports every page as gone, a data-set
      // change rebuilds this page and picks up the new flag.
      4 -> {
        return if (!useAlternate) {
          BeforeLoginFragment()
        } else DashboardFragment()
      }
      else -> HomeFragment()
    }
  }

  override fun getItemPosition(item: Any): Int {
    // -2: position none, so pages are always recreated
    return -2
  }

  override fun getCount(): Int {
    return count
  }

}
