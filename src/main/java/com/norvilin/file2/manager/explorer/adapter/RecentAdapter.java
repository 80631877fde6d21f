/*
 * Binds each InternalStorageFilesModel to a grid tile with name, type, date and a selection mark
 * that shows only while selecting. Taps and long presses are passed to listeners set by the owner
 * together with the tile's adapter position. The list belongs to the caller, who must notify after
 * changing it.
 */
package com.norvilin.file2.manager.explorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilin.file2.manager.explorer.databinding.ItemRecentGridBinding;
import com.norvilin.file2.manager.explorer.model.InternalStorageFilesModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.dornera.extractor.R;

/**
 * Tiles of recent (or favourite) files: name, type and date, a check mark while selecting.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {

    public interface ClickListener {
        void onItemClick(int position, View view);
    }

    public interface LongClickListener {
        void onItemLongClick(int position, View view);
    }

    private final Context context;
    private final ArrayList<InternalStorageFilesModel> fileList;
    private ClickListener clickListener;
    private LongClickListener longClickListener;

    public RecentAdapter(Context context, ArrayList<InternalStorageFilesModel> fileList) {
        this.context = context;
        this.fileList = fileList;
    }

    public void setOnItemClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRecentGridBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InternalStorageFilesModel model = fileList.get(position);
        ItemRecentGridBinding binding = holder.binding;
        binding.txtFolderNameGrid.setText(model.getFileName());
        binding.txtMimeTypeGrid.setText(model.getMineType());
        // The date is read from the file on every bind. A missing file has lastModified 0, so it
        // shows the 1970 epoch date.
        binding.txtDateGrid.setText(new SimpleDateFormat("MMM dd, yyyy").format(new File(model.getFilePath()).lastModified()));
        binding.ivImage.setImageResource(R.drawable.ic_file_action);
        // One image shows both states, swapping selected and unselected.
        binding.ivCheckGrid.setImageResource(model.isSelected() ? R.drawable.ic_radio_btn_selected : R.drawable.ic_radio_btn_unseleted);
        binding.ivCheckGrid.setVisibility(model.isCheckboxVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemRecentGridBinding binding;

        ViewHolder(ItemRecentGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                if (clickListener != null) {
                    // Listeners are optional. The position may be NO_POSITION (-1) while the tile
                    // is being removed.
                    clickListener.onItemClick(getAdapterPosition(), v);
                }
            });
            binding.getRoot().setOnLongClickListener(v -> {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(getAdapterPosition(), v);
                }
                // Consuming the long press keeps a plain click from following it.
                return true;
            });
        }
    }
}
