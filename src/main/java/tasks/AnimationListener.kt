/*
 * One Runnable whose kind, fixed by the constructor, picks which owner target is cast to when
 * run() executes on the UI thread.
 */
package tasks

import app.dashboard.HomeFragment
import com.lanlalia.lanlalia.activities.SplashScreenActivity

/**
 * Work posted to the UI thread, one constructor per owner: the splash screen checks ARCore again
 * (its first answer was transient); a home carousel's timer task turns its pager to the next page,
 * back to the first after the last.
 */
class AnimationListener private constructor(private val kind: Int, private val target: Any) : Runnable {

    constructor(splashActivity: SplashScreenActivity) : this(0, splashActivity)

    constructor(autoScrollTask: HomeFragment.CarouselAutoScrollTask) : this(1, autoScrollTask)

    override fun run() {
        when (kind) {
            0 -> (target as SplashScreenActivity).checkArAvailability()
            else -> {
                val task = target as HomeFragment.CarouselAutoScrollTask
                if (task.autoScrollEnabled) {
                    // The page index wraps around: with carouselSize 4, page 3 goes to (3 + 1) % 4
                    // = 0. When autoScrollEnabled is false, the pager stays where it is.
                    task.viewPager.currentItem = (task.viewPager.currentItem + 1) % task.carouselSize
                }
            }
        }
    }
}
