/*
 * Checks that a file saved under FileUtils2's storage path can also be found through its base path
 * and deleted through its root path.
 */
package common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {

    /** An APK saved under getStoragePath is found under getBasePath and deleted under getRootPath. */
    @Test
    public void everyGetterNamesTheOneRoot() throws IOException {
        File saved = new File(FileUtils2.getStoragePath().concat("/apk1提取器/应用管理/安装包/"), "Demo-1.0.apk");
        // Creates the folder tree, then an empty file, since exists and deleteFile need a real
        // file.
        saved.getParentFile().mkdirs();
        new FileOutputStream(saved).close();

        assertTrue(FileUtils2.exists(FileUtils2.getBasePath().concat("/apk1提取器/应用管理/安装包/") + "Demo-1.0.apk"));
        assertTrue(FileUtils2.deleteFile(FileUtils2.getRootPath() + "/apk1提取器/应用管理/安装包/Demo-1.0.apk"));
        // The file made through getStoragePath is gone, so deleteFile removed that same file.
        assertFalse(saved.exists());
    }
}
