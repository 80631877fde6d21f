/*
 * Pages through a private copy of Constant.displayImageList in a ViewPager. showTitle refreshes
 * the header name and favourite icon on every page change and after every action. current() maps
 * the pager position to the list entry that delete, favourite and share act on. Deleting shrinks
 * the copy and rebuilds the pages, and the activity closes once no picture is left.
 */
package com.norvilin.file2.manager.explorer.App.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.databinding.ActivityDisplayImageBinding;
import com.norvilin.file2.manager.explorer.event.DisplayDeleteEvent;
import com.norvilin.file2.manager.explorer.model.PhotoData;
import com.norvilin.file2.manager.explorer.utils.Constant;
import com.norvilin.file2.manager.explorer.utils.PreferencesManager;
import com.norvilin.file2.manager.explorer.utils.RxBus;
import com.norvilin.file2.manager.explorer.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the pictures of Constant.displayImageList, starting at extra "pos". The bottom bar deletes
 * (posting a DisplayDeleteEvent), favourites and shares the picture on screen.
 */
public class DisplayImageActivity extends AppCompatActivity {

    private ActivityDisplayImageBinding binding;
    /**
     * Copied when the activity object is built, before onCreate. Later deletions here shrink only
     * this copy, not Constant.displayImageList.
     */
    private final ArrayList<PhotoData> imageList = new ArrayList<>(Constant.displayImageList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDisplayImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.loutEdit.setVisibility(View.GONE);
        binding.ivBack.setImageResource(R.drawable.ic_file_action);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new ImagePagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        // If "pos" is 0 the pager is already on page 0 and onPageSelected does not fire, so the
        // explicit showTitle below is needed.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("pos", 0));
        showTitle();

        binding.loutDelete.setOnClickListener(v -> deleteImage());
        binding.loutFav.setOnClickListener(v -> toggleFavourite());
        binding.loutShare.setOnClickListener(v -> {
            // The file is shared through the app's FileProvider under the authority package name
            // plus ".provider". The read grant lets the receiving app open the uri.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(current().getFilePath()));
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share with..."));
        });
    }

    private PhotoData current() {
        // The pager index and the list index must stay in step, which holds because the adapter
        // reads this same list.
        return imageList.get(binding.viewPager.getCurrentItem());
    }

    private void showTitle() {
        binding.txtHeaderTitle.setText(current().getFileName());
        binding.ivFavourite.setImageResource(current().isFavorite() ? R.drawable.ic_fav_fill : R.drawable.ic_fav_unfill);
    }

    private void toggleFavourite() {
        PhotoData photo = current();
        ArrayList<String> favouriteList = PreferencesManager.getFavouriteList(this);
        // A missing stored list is treated as empty.
        if (favouriteList == null) {
            favouriteList = new ArrayList<>();
        }
        // The flag is flipped first, so the branch below adds the path when the picture has just
        // become a favourite and removes it otherwise. New favourites go to the front of the list.
        photo.setFavorite(!photo.isFavorite());
        if (photo.isFavorite()) {
            favouriteList.add(0, photo.getFilePath());
        } else {
            favouriteList.remove(photo.getFilePath());
        }
        PreferencesManager.setFavouriteList(this, favouriteList);
        showTitle();
    }

    private void deleteImage() {
        PhotoData photo = current();
        // If the file could not be deleted, nothing else changes.
        if (!StorageUtils.deleteFile(new File(photo.getFilePath()), this)) {
            return;
        }
        ArrayList<String> deleteList = new ArrayList<>();
        deleteList.add(photo.getFilePath());
        // Other screens get the deleted path before the local list drops it.
        RxBus.getInstance().post(new DisplayDeleteEvent(deleteList));
        imageList.remove(photo);
        // With no picture left, current() would have nothing to return, so the activity closes.
        if (imageList.isEmpty()) {
            finish();
            return;
        }
        // Because getItemPosition returns POSITION_NONE, every page is rebuilt. The same index now
        // shows the next picture, or the new last one if the last picture was removed.
        binding.viewPager.getAdapter().notifyDataSetChanged();
        showTitle();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at half width and half height, a quarter of the pixels. A 4000x3000 photo
            // becomes 2000x1500.
            options.inSampleSize = 2;
            imageView.setImageBitmap(BitmapFactory.decodeFile(imageList.get(position).getFilePath(), options));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Forces the pager to drop and recreate every page whenever the data changes.
            return POSITION_NONE;
        }
    }
}
