/*
 * ShortUrlActivity checks that the input is a link, asks the test server for a short link, shows
 * it in a card and copies it. The test also follows the short link to check that it redirects back
 * to the typed link.
 */
package cn.dornera.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ShortUrlActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void typedLinkComesBackShortAndCopies() throws Exception {
        ShortUrlActivity activity = Robolectric.buildActivity(ShortUrlActivity.class).setup().get();
        // Text without a link sets an error on the input layout.
        activity.textInputEditText.setText("no link");
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.请输入网址), activity.textInputLayout.getError().toString());

        String link = "https://www.example.com/a/very/long/path?with=query";
        activity.textInputEditText.setText(link);
        activity.fab.performClick();
        // The card becomes visible once the short link has come back.
        backend.await(() -> activity.card.getVisibility() == View.VISIBLE);
        String shortUrl = activity.textView.getText().toString();
        // The short link is shorter than the typed one.
        assertTrue(shortUrl, shortUrl.length() < link.length());

        // A real HTTP request to the test server; with redirects off, the 302 status and its
        // Location header can be read instead of being followed.
        HttpURLConnection connection = (HttpURLConnection) new URL(shortUrl).openConnection();
        connection.setInstanceFollowRedirects(false);
        assertEquals(302, connection.getResponseCode());
        assertEquals(link, connection.getHeaderField("Location"));

        // Copy puts the shown short link on the clipboard.
        activity.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shortUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
