/*
 * Binds each ApkModel to a storage-list row. It shows the icon, name, formatted size and date,
 * marks favourites, and shows a check or uncheck mark only while selection is on. Taps and long
 * presses are passed to listeners set by the owner together with the row's adapter position. The
 * owner changes the models and notifies the adapter.
 */
package com.norvilin.file2.manager.explorer.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvilin.file2.manager.explorer.databinding.ItemStorageListBinding;
import com.norvilin.file2.manager.explorer.model.ApkModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.dornera.extractor.R;

/**
 * Rows of the APK list: icon, name, size, date, the favourite mark, and a check mark while
 * selecting.
 */
public class ApkAdapter extends RecyclerView.Adapter<ApkAdapter.ViewHolder> {

    public interface ClickListener {
        void onItemClick(int position, View view);
    }

    public interface LongClickListener {
        void onItemLongClick(int position, View view);
    }

    private final FragmentActivity context;
    /**
     * The caller's list itself is kept, so the caller must notify the adapter after changing it.
     */
    private final ArrayList<ApkModel> apkList;
    private ClickListener clickListener;
    private LongClickListener longClickListener;

    public ApkAdapter(FragmentActivity context, ArrayList<ApkModel> apkList) {
        this.context = context;
        this.apkList = apkList;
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
        return new ViewHolder(ItemStorageListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApkModel model = apkList.get(position);
        ItemStorageListBinding binding = holder.binding;
        // A bitmap icon takes priority over a drawable, and the default icon is used when neither
        // exists.
        if (model.getAppIconBitmap() != null) {
            binding.ivImage.setImageBitmap(model.getAppIconBitmap());
        } else if (model.getAppIcon() != null) {
            binding.ivImage.setImageDrawable(model.getAppIcon());
        } else {
            binding.ivImage.setImageResource(R.drawable.ic_file_action);
        }
        binding.txtFolderName.setText(model.getApkName());
        // Formats bytes into a short size; for example, 1536000 shows as about 1.5 MB.
        binding.txtMimeType.setText(Formatter.formatShortFileSize(context, model.getSize()));
        // A missing date shows blank; otherwise it looks like "Jan 05, 2024 14:30" in the default
        // locale.
        binding.txtDateTime.setText(model.getDate() == null ? "" : new SimpleDateFormat("MMM dd, yyyy HH:mm").format(model.getDate()));
        binding.ivFavFile.setImageResource(R.drawable.ic_fav_fill);
        binding.ivFavFile.setVisibility(model.isFavorite() ? View.VISIBLE : View.GONE);
        binding.ivCheck.setImageResource(R.drawable.ic_radio_btn_selected);
        binding.ivUncheck.setImageResource(R.drawable.ic_radio_btn_unseleted);
        // Outside selection both marks are hidden; during selection exactly one of the two is
        // shown.
        boolean checking = model.isCheckboxVisible();
        binding.ivCheck.setVisibility(checking && model.isSelected() ? View.VISIBLE : View.GONE);
        binding.ivUncheck.setVisibility(checking && !model.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return apkList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemStorageListBinding binding;

        ViewHolder(ItemStorageListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                if (clickListener != null) {
                    // Listeners are optional. The position may be RecyclerView.NO_POSITION (-1) if
                    // the row is being removed.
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
