/*
 * Starts a local HTTP server with fixed pages and a redirecting endpoint. The tests check that
 * ParserResolver picks a parser by share-link host, and that parsers read a page's video src,
 * follow its redirect or report the right ParseError. The callback stores the last URL or error in
 * fields that the tests read right after parse returns, so parse has delivered its outcome by
 * then.
 */
package app.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.callback2.ParseCallback;
import app.parser.impl.HttpSchemeAltParser;
import app.parser.impl.HttpSchemeParser;
import app.parser.impl.PlainVideoParser;
import app.parser.impl.WatermarkStripParser;

import cn.dornera.extractor.parse.error.ParseError;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class VideoParserTest {

    private HttpServer server;
    private String base;
    private String result;
    private ParseError error;

    private final ParseCallback callback = new ParseCallback() {
        @Override
        public void onSuccess(String url) {
            result = url;
        }

        @Override
        public void onError(ParseError e) {
            error = e;
        }
    };

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, and base is built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        page("/douyin", "<html><body><video src=\"" + base + "/aweme/playwm/?id=7\"></video></body></html>");
        page("/xigua", "<html><body><video src=\"//127.0.0.1:" + server.getAddress().getPort() + "/aweme/play/?id=8\"></video></body></html>");
        page("/empty", "");
        page("/novideo", "<html><body><p>removed</p></body></html>");
        page("/nosrc", "<html><body><video poster=\"cover.jpg\"></video></body></html>");
        page("/direct", "<html><body><video src=\"" + base + "/media/direct.mp4\"></video></body></html>");
        page("/media/direct.mp4", "mp4");
        // Answers /aweme/...?id=N with a 302 to /media/N.mp4, with -wm added on a playwm path;
        // substring(3) drops "id=", so ?id=7 on playwm goes to /media/7-wm.mp4.
        server.createContext("/aweme/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            boolean watermark = exchange.getRequestURI().getPath().contains("playwm");
            exchange.getResponseHeaders().add("Location", "/media/" + query.substring(3) + (watermark ? "-wm" : "") + ".mp4");
            // Length -1 sends the headers with no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
    }

    private void page(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // An empty body also uses -1, because HttpServer takes 0 to mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stopServer() {
        // Stops at once, freeing the port before the next test starts its own server.
        server.stop(0);
    }

    @Test
    public void resolverFindsTheParserOfEachPlatformsShareLink() {
        ParserResolver resolver = new ParserResolver();
        assertTrue(resolver.findParser("https://v.douyin.com/iRNBho6u/") instanceof WatermarkStripParser);
        assertTrue(resolver.findParser("https://v.kuaishou.com/7mXb2K") instanceof PlainVideoParser);
        assertTrue(resolver.findParser("https://www.ixigua.com/7012345678901234567") instanceof HttpSchemeParser);
        assertTrue(resolver.findParser("https://h5.weishi.qq.com/weishi/feed/abc") instanceof HttpSchemeAltParser);
        assertNull(resolver.findParser("https://www.example.com/video/1"));
    }

    @Test
    public void parseReturnsTheRedirectedVideoUrl() {
        VideoParser douyin = new ParserResolver().findParser("https://v.douyin.com/iRNBho6u/");
        assertTrue(douyin.parse(base + "/douyin", callback));
        // The page links the playwm URL, yet the result has no -wm, so the parser must request the
        // play path before it follows the redirect.
        assertEquals(base + "/media/7.mp4", result);

        // A protocol-relative src gets the http scheme before the redirect is followed.
        VideoParser xigua = new ParserResolver().findParser("https://www.ixigua.com/701");
        assertTrue(xigua.parse(base + "/xigua", callback));
        assertEquals(base + "/media/8.mp4", result);
    }

    @Test
    public void parseReportsWhatThePageLacks() {
        VideoParser parser = new PlainVideoParser();
        String[][] cases = {{"/empty", "HTML_CONTENT_NULL"}, {"/missing-page", "HTML_CONTENT_NULL"},
            {"/novideo", "VIDEO_TAG_NULL"}, {"/nosrc", "VIDEO_TAG_NULL"}, {"/direct", "REDIRECT_URL_NULL"}};
        for (String[] c : cases) {
            // Cleared on each round so that an error left by the previous case cannot pass this
            // one.
            error = null;
            assertEquals(c[0], false, parser.parse(base + c[0], callback));
            assertEquals(c[0], ParseError.valueOf(c[1]), error);
        }
    }
}
