/*
 * Unpacks every entry of the archive at extra "ZipPath" into the .zipExtract folder under the
 * app-named folder on external storage. Each entry's name is collected as it is extracted, and the
 * names are shown in a plain list.
 */
package com.norvilin.file2.manager.explorer.App.activity;

import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.dornera.extractor.R;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Unpacks the zip archive named by extras "ZipName" and "ZipPath" into the app-named folder's
 * .zipExtract, which MainActivity2.openFile empties first, and lists the unpacked entries.
 */
public class OpenZipFileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_zip);
        ((TextView) findViewById(R.id.txt_header_title)).setText(getIntent().getStringExtra("ZipName"));

        // The target is the app-named folder on external storage, in its subfolder .zipExtract.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name), ".zipExtract");
        ArrayList<String> entries = new ArrayList<>();
        // Try-with-resources closes the archive even when extraction fails.
        try (ZipFile zipFile = new ZipFile(getIntent().getStringExtra("ZipPath"))) {
            for (FileHeader header : zipFile.getFileHeaders()) {
                // An entry is listed only after it is extracted. An IOException ends the loop, and
                // the entries done so far stay listed.
                zipFile.extractFile(header, folder.getPath());
                entries.add(header.getFileName());
            }
        } catch (IOException e) {
            // The empty-string prefix keeps a null message from breaking the toast.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        ((ListView) findViewById(R.id.list_zip_entries))
                .setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
    }
}
