package cn.dornera.extractor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import app.service.BoosterReceiver;
import cn.dornera.extractor.R;

/**
 * The boost page: its button sends the boost to BoosterReceiver, which records it and turns the
 * button blue; a boost already recorded shows the blue button from the start.
 */
public class PhoneBooster_Fragment extends Fragment {
    /**
     * Static, so BoosterReceiver can reach the shown button.
     */
    public static ImageButton optimizebutton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_booster, container, false);
        optimizebutton = view.findViewById(R.id.optimizebutton);
        if ("1".equals(requireContext().getSharedPreferences("pharid", Context.MODE_PRIVATE)
                .getString("booster", ""))) {
            optimizebutton.setImageResource(R.drawable.e_button_blue);
        }
        optimizebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireContext().sendBroadcast(new Intent(requireContext(), BoosterReceiver.class));
            }
        });
        return view;
    }
}
