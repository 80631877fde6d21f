/*
 * Base activity that runs a stored action when a permission request is granted, and otherwise
 * shows a storage-denial toast and closes. A subclass sets pendingAction and must use
 * pendingAction.hashCode() as the request code, or the result is ignored.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import cn.dornera.extractor.R;

import app.util.ToastUtils;

@SuppressLint({"Registered"})
public class PermissionActivity extends Activity {

    public Runnable pendingAction;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 请求码为待执行任务的hashCode
        if (pendingAction != null && pendingAction.hashCode() == requestCode) {
            // Only the first result is checked, and an empty results array counts as a denial.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pendingAction.run();
            } else {
                ToastUtils.showToast(this, getString(R.string.storage_permission_denied_tip));
                finish();
            }
        }
    }
}
