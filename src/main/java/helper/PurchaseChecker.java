package helper;

import android.content.Context;

import app.util.AppPreferences;

/**
 * Whether the user has bought a membership, as last stored from the server.
 */
public class PurchaseChecker {

    public static boolean isPurchased(Context context) {
        return AppPreferences.getInstance(context).isMemberShip();
    }
}
