package zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.io.IOException;

/**
 * Writes a zip archive of one file or of a folder with its contents (through zip4j). A non-empty
 * password encrypts the entries (AES).
 */
public class ZipUtils {

    public static void zipFolder(String srcPath, String zipPath, String password) throws IOException {
        ZipParameters parameters = new ZipParameters();
        ZipFile zipFile;
        if (password != null && !password.isEmpty()) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.AES);
            zipFile = new ZipFile(zipPath, password.toCharArray());
        } else {
            zipFile = new ZipFile(zipPath);
        }
        File source = new File(srcPath);
        if (source.isDirectory()) {
            zipFile.addFolder(source, parameters);
        } else {
            zipFile.addFile(source, parameters);
        }
        zipFile.close();
    }
}
