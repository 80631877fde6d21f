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
        EditText search = findViewById(R.id.et_search);
        // A list added later, on its tab's first choice, is narrowed to the text typed so far.
        getSupportFragmentManager().addFragmentOnAttachListener((manager, list) -> filter(list, search.getText().toString()));
        Home11Fragment.hostAppLists(getSupportFragmentManager(), findViewById(R.id.tab_layout));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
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
                    filter(list, s.toString());
                }
            }
        });
    }

    private static void filter(Fragment list, String text) {
        if (list instanceof UserApplicationFragment) {
            ((UserApplicationFragment) list).filter(text);
        } else if (list instanceof SystemApplicationFragment) {
            ((SystemApplicationFragment) list).filter(text);
        }
    }
}
