/*
 * Records a booster flag when a broadcast arrives and resets the booster screen's optimize button
 * image.
 */
package app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import cn.dornera.extractor.R;
import cn.dornera.extractor.fragment.PhoneBooster_Fragment;

public final class BoosterReceiver extends BroadcastReceiver {

	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	@Override
	public void onReceive(Context context, Intent intent) {
		prefs = context.getSharedPreferences("pharid", Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.putString("booster", "1");
		// commit writes to disk synchronously, so the flag is stored before the button is updated.
		editor.commit();
		
		try {
			// The background and the image are cleared before the blue drawable is set; any
			// exception from these button updates is ignored.
			PhoneBooster_Fragment.optimizebutton.setBackgroundResource(0);
			PhoneBooster_Fragment.optimizebutton.setImageResource(0);
			PhoneBooster_Fragment.optimizebutton.setImageResource(R.drawable.e_button_blue);
		} catch (Exception ex) {}
	} 
}
