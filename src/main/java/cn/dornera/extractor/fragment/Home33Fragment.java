/*
 * Rebuilds the favourites on every resume from the paths PreferencesManager stores, turning each
 * path that still exists into a model for RecentAdapter. The adapter is created once in
 * onCreateView over the same list object that onResume clears and refills. onResume then notifies
 * the adapter and shows the empty text when nothing remains.
 */
package cn.dornera.extractor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dornera.extractor.MainActivity2;
import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.adapter.RecentAdapter;
import com.norvilin.file2.manager.explorer.model.InternalStorageFilesModel;
import com.norvilin.file2.manager.explorer.utils.PreferencesManager;
import com.norvilin.file2.manager.explorer.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Page 3 (收藏): the favourite files that still exist, newest favourite first. A tap opens one
 * through MainActivity2.openFile.
 */
public class Home33Fragment extends Fragment {

    /**
     * Shared with the adapter; onResume refills this one instance and never replaces it.
     */
    private final ArrayList<InternalStorageFilesModel> favouriteList = new ArrayList<>();
    private RecyclerView rvFavourite;
    private View txtEmpty;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home33, container, false);
        rvFavourite = view.findViewById(R.id.rv_favourite);
        txtEmpty = view.findViewById(R.id.txt_favourite_empty);
        rvFavourite.setLayoutManager(new LinearLayoutManager(getContext()));
        RecentAdapter adapter = new RecentAdapter(getContext(), favouriteList);
        rvFavourite.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> {
            // The position indexes favouriteList, and the cast requires the host activity to be
            // MainActivity2.
            InternalStorageFilesModel model = favouriteList.get(position);
            ((MainActivity2) requireActivity()).openFile(new File(model.getFilePath()), model);
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        favouriteList.clear();
        // A null result is treated like an empty list.
        ArrayList<String> paths = PreferencesManager.getFavouriteList(requireContext());
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                // Paths of deleted files are skipped, so a vanished favourite drops out of the
                // list while its stored path is left as it is.
                if (file.exists()) {
                    InternalStorageFilesModel model = new InternalStorageFilesModel();
                    model.setFileName(file.getName());
                    model.setFilePath(file.getPath());
                    model.setDir(file.isDirectory());
                    model.setMineType(Utils.getMimeTypeFromFilePath(file.getPath()));
                    model.setFavorite(true);
                    favouriteList.add(model);
                }
            }
        }
        rvFavourite.getAdapter().notifyDataSetChanged();
        // Shown only when no stored path still exists, including when there are no favourites at
        // all.
        txtEmpty.setVisibility(favouriteList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
