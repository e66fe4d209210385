/*
 * Holds a ContactUsActivity; mContext keeps the instance given at construction.
 */
package app.callbacks

import com.lanlalia.lanlalia.activities.ContactUsActivity

class ContactUsHolder(var activity: ContactUsActivity) {
    @JvmField val mContext = activity
}
