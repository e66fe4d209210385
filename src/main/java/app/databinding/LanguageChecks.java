/*
 * Answers whether the app language that DeviceUtils reads for the view's context equals the given
 * code.
 */
package app.databinding;

import android.view.View;

import app.helpers.DeviceUtils;

public final class LanguageChecks {

    public static boolean isCurrentLanguage(View view, String language) {
        return DeviceUtils.CheckoutUtils.getLanguage(view.getContext()).equals(language);
    }
}
