package cn.dornera.extractor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.dornera.extractor.fragment.Home11Fragment;
import cn.dornera.extractor.fragment.SystemApplicationFragment;
import cn.dornera.extractor.fragment.UserApplicationFragment;

/**
 * Search screen opened from MainActivity2's search button: the user and system app lists, each
 * narrowed to the apps whose names contain the typed text.
 */
public class SearchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Home11Fragment.hostAppLists(getSupportFragmentManager(), findViewById(R.id.tab_layout));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        EditText search = findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (Fragment list : getSupportFragmentManager().getFragments()) {
                    if (list instanceof UserApplicationFragment) {
                        ((UserApplicationFragment) list).filter(s.toString());
                    } else if (list instanceof SystemApplicationFragment) {
                        ((SystemApplicationFragment) list).filter(s.toString());
                    }
                }
            }
        });
    }
}
