package d.e.a;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the RSS parser library's fetch task: fetches the URL, parses it as RSS 2.0 and
 * hands the channel to the parser's callback, or the exception to its error method.
 */
public class e_2 implements Runnable {
    private final f_2 parser;
    private final String url;

    public e_2(f_2 parser, String url) {
        this.parser = parser;
        this.url = url;
    }

    @Override
    public void run() {
        b_2 channel;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                channel = parse(in);
            }
        } catch (Exception e) {
            parser.a.b(e);
            return;
        }
        parser.a.a(channel);
    }

    static b_2 parse(InputStream in) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        // Element names keep their prefix, as in content:encoded.
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xml.setInput(in, null);
        b_2 channel = new b_2();
        a article = null;
        String description = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            String name = xml.getName();
            if (event == XmlPullParser.END_TAG && name.equals("item")) {
                if (article.g == null) {
                    article.g = description;
                }
                channel.e.add(article);
                article = null;
            } else if (event != XmlPullParser.START_TAG) {
                continue;
            } else if (name.equals("item")) {
                article = new a();
                description = null;
            } else if (article == null) {
                if (name.equals("title") && channel.a_4 == null) {
                    channel.a_4 = xml.nextText();
                }
            } else if (name.equals("title")) {
                article.b = xml.nextText();
            } else if (name.equals("pubDate")) {
                article.e = xml.nextText();
            } else if (name.equals("content:encoded")) {
                article.g = xml.nextText();
            } else if (name.equals("description")) {
                description = xml.nextText();
            } else if (name.equals("category")) {
                article.i.add(xml.nextText());
            } else if ((name.equals("enclosure") || name.startsWith("media:")) && article.h_3 == null) {
                article.h_3 = xml.getAttributeValue(null, "url");
            }
        }
        return channel;
    }
}
