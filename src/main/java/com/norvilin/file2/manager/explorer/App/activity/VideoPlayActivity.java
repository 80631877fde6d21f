/*
 * Plays Constant.displayVideoList in one VideoView. pos tracks the index shown, and play is the
 * single way to change it. Previous and next step pos by one, and play ignores any index outside
 * the list.
 */
package com.norvilin.file2.manager.explorer.App.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.dornera.extractor.R;

import com.norvilin.file2.manager.explorer.databinding.ItemVideoPlayBinding;
import com.norvilin.file2.manager.explorer.utils.Constant;

/**
 * Plays the videos of Constant.displayVideoList, starting at extra "pos", with play/pause and
 * previous/next.
 */
public class VideoPlayActivity extends AppCompatActivity {

    private ItemVideoPlayBinding binding;
    private int pos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivCenterPlayPause.setImageResource(R.drawable.ic_file_action);
        binding.previous.setImageResource(R.drawable.ic_file_action);
        binding.next.setImageResource(R.drawable.ic_file_action);
        binding.icLock.setVisibility(View.GONE);
        binding.ivRotate.setVisibility(View.GONE);
        // One toggle shared by both play/pause buttons.
        View.OnClickListener playPause = v -> {
            if (binding.videoView.isPlaying()) {
                binding.videoView.pause();
            } else {
                binding.videoView.start();
            }
        };
        binding.btnPlayPause.setOnClickListener(playPause);
        binding.ivCenterPlayPause.setOnClickListener(playPause);
        binding.previous.setOnClickListener(v -> play(pos - 1));
        binding.next.setOnClickListener(v -> play(pos + 1));
        play(getIntent().getIntExtra("pos", 0));
    }

    private void play(int position) {
        // An index outside the list does nothing: the first and last videos stay put, and an
        // out-of-range "pos" extra plays nothing.
        if (position < 0 || position >= Constant.displayVideoList.size()) {
            return;
        }
        // pos changes only after the bounds check passes.
        pos = position;
        setTitle(Constant.displayVideoList.get(pos).getFileName());
        binding.videoView.setVideoPath(Constant.displayVideoList.get(pos).getFilePath());
        binding.videoView.start();
    }
}
