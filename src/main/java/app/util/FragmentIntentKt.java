/*
 * Helpers called on a Fragment. One forwards a value and the fragment's context to
 * PhoneValidator.getDataToShow. The other launches an installed app by package name or falls back
 * to its store listing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import ui.text.PhoneValidator;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentIntentKt {
    public static final String resolveAppResource(Fragment fragment, String value) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // requireContext throws IllegalStateException when the fragment has no context, whereas
        // openAppOrStore simply returns on a null context.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.requireContext()");
        return PhoneValidator.getDataToShow(value, context);
    }

    public static final void openAppOrStore(Fragment fragment, String appName) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(appName, "appName");
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        try {
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(appName);
            if (launchIntentForPackage == null) {
                launchIntentForPackage = new Intent("android.intent.action.VIEW");
                launchIntentForPackage.setData(Uri.parse(Intrinsics.stringPlus("market://details?id=", appName)));
            }
            launchIntentForPackage.addFlags(268435456);
            context.startActivity(launchIntentForPackage);
        } catch (ActivityNotFoundException e) {
            // Reached when no activity handles the launch or market intent. The web store link is
            // started from the fragment, and an ActivityNotFoundException thrown here is not
            // caught.
            fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", appName))));
        }
    }
}
