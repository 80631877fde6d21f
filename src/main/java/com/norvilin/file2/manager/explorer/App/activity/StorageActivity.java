/*
 * Lets the user browse folders on external storage and paste Constant.pastList into the folder
 * shown. openFolder fills folderList and the adapter draws it, and tapping a row descends while
 * back climbs up to the root. paste copies each file, deletes the source when moving, and scans
 * the old and new paths. It then clears pastList, posts a CopyMoveEvent and closes.
 */
package com.norvilin.file2.manager.explorer.App.activity;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.databinding.ItemStorageListBinding;
import com.norvilin.file2.manager.explorer.databinding.LayoutBottomPastOptionBinding;
import com.norvilin.file2.manager.explorer.event.CopyMoveEvent;
import com.norvilin.file2.manager.explorer.utils.Constant;
import com.norvilin.file2.manager.explorer.utils.RxBus;
import com.norvilin.file2.manager.explorer.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Folder browser for pasting (extra type "CopyMove"): the user walks into the target folder and
 * pastes Constant.pastList there, copied when Constant.isCopyData, else moved. A CopyMoveEvent
 * then tells the other screens about the new files and, for a move, the old paths.
 */
public class StorageActivity extends AppCompatActivity {

    /**
     * Filled by openFolder and read by the adapter; the two must change together.
     */
    private final ArrayList<File> folderList = new ArrayList<>();
    private File rootDir;
    /**
     * Both the paste target and the point the back button climbs from.
     */
    private File currentDir;
    private TextView txtHeaderTitle;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage);
        txtHeaderTitle = findViewById(R.id.txt_header_title);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new FolderAdapter());

        LayoutBottomPastOptionBinding pasteBar = LayoutBottomPastOptionBinding.inflate(
                getLayoutInflater(), findViewById(R.id.lout_paste_bar), true);
        pasteBar.imgPast.setImageResource(R.drawable.ic_file_action);
        pasteBar.imgCancel.setImageResource(R.drawable.ic_file_action);
        pasteBar.loutPast.setOnClickListener(v -> paste());
        pasteBar.loutPastCancel.setOnClickListener(v -> {
            // Cancelling clears the pending paste list before closing.
            Constant.pastList = new ArrayList<>();
            finish();
        });

        rootDir = Environment.getExternalStorageDirectory();
        openFolder(rootDir);
    }

    private void openFolder(File dir) {
        currentDir = dir;
        txtHeaderTitle.setText(dir.getPath());
        folderList.clear();
        // Lists only subfolders, leaving out hidden ones whose names start with a dot.
        File[] children = dir.listFiles(file -> file.isDirectory() && !file.getName().startsWith("."));
        // listFiles gives null for an unreadable folder, which then shows as empty.
        if (children != null) {
            // Sorts ignoring case: "b", "A", "c" become A, b, c.
            Arrays.sort(children, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            folderList.addAll(Arrays.asList(children));
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Files whose name is already taken in the target folder are left where they are. */
    private void paste() {
        ArrayList<File> newFiles = new ArrayList<>();
        ArrayList<String> deleteList = new ArrayList<>();
        for (File source : Constant.pastList) {
            File target = new File(currentDir, source.getName());
            // An existing target is skipped and never overwritten. A failed copy is skipped too,
            // so its source is never deleted.
            if (target.exists() || !StorageUtils.copyFile(source, target, this)) {
                continue;
            }
            newFiles.add(target);
            // When moving, a source is deleted only after its copy succeeded. Its path is reported
            // only if the delete also succeeded.
            if (!Constant.isCopyData && StorageUtils.deleteFile(source, this)) {
                deleteList.add(source.getPath());
            }
        }
        // Scans the deleted paths along with the new ones, so the media index drops the old
        // entries and adds the new.
        ArrayList<String> scanList = new ArrayList<>(deleteList);
        for (File file : newFiles) {
            scanList.add(file.getPath());
        }
        MediaScannerConnection.scanFile(this, scanList.toArray(new String[0]), null, null);
        Constant.pastList = new ArrayList<>();
        RxBus.getInstance().post(new CopyMoveEvent(newFiles,
                Constant.isCopyData ? CopyMoveEvent.TYPE_COPY : CopyMoveEvent.TYPE_MOVE, deleteList));
        Toast.makeText(this, getString(R.string.paste_done), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back climbs one folder at a time and leaves the screen only at the storage root.
        if (currentDir != null && !currentDir.equals(rootDir)) {
            openFolder(currentDir.getParentFile());
        } else {
            super.onBackPressed();
        }
    }

    private class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemStorageListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            File folder = folderList.get(position);
            holder.binding.ivFolder.setImageResource(R.drawable.ic_file_action);
            holder.binding.txtFolderName.setText(folder.getName());
            // Counts every entry, hidden ones included. An unreadable folder shows 0.
            String[] items = folder.list();
            holder.binding.txtFolderItem.setText(String.valueOf(items == null ? 0 : items.length));
            holder.binding.ivCheck.setVisibility(View.GONE);
            holder.binding.ivUncheck.setVisibility(View.GONE);
            holder.binding.ivFavFile.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return folderList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemStorageListBinding binding;

            ViewHolder(ItemStorageListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                // Opens the folder at the row's current adapter position.
                binding.getRoot().setOnClickListener(v -> openFolder(folderList.get(getAdapterPosition())));
            }
        }
    }
}
