package com.norvilin.file2.manager.explorer.App.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.model.PhotoData;
import com.norvilin.file2.manager.explorer.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    @Test
    public void viewersShowTheirFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File image = new File(dir, "cat.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoData photo = new PhotoData();
        photo.setFileName("cat.png");
        photo.setFilePath(image.getPath());
        Constant.displayImageList = new ArrayList<>();
        Constant.displayImageList.add(photo);
        DisplayImageActivity display = Robolectric.buildActivity(DisplayImageActivity.class,
                new Intent().putExtra("pos", 0)).setup().get();
        assertEquals("cat.png", ((TextView) display.findViewById(R.id.txt_header_title)).getText().toString());

        Constant.displayVideoList = new ArrayList<>();
        Constant.displayVideoList.add(photo);
        VideoPlayActivity video = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent().putExtra("pos", 0)).setup().get();
        assertEquals(image.getPath(), shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());

        File zip = new File(dir, "pack.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.apk"));
            out.write(1);
            out.closeEntry();
        }
        OpenZipFileActivity open = Robolectric.buildActivity(OpenZipFileActivity.class,
                new Intent().putExtra("ZipName", "pack.zip").putExtra("ZipPath", zip.getPath())).setup().get();
        ListView entries = open.findViewById(R.id.list_zip_entries);
        assertEquals("a.apk", entries.getAdapter().getItem(0));
    }
}
