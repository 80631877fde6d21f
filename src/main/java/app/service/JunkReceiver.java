/*
 * Records the junk flag when a broadcast arrives.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class JunkReceiver extends BroadcastReceiver {

	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	@Override
	public void onReceive(Context context, Intent intent) {
		prefs = context.getSharedPreferences("pharid", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// Uses the same "pharid" preferences file as BoosterReceiver, but the "junk" key.
		editor.putString("junk", "1");
		// commit writes synchronously before onReceive returns.
		editor.commit();
	}
}
