package com.prof.rssparser;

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
public class FetchTask implements Runnable {
    private final Parser parser;
    private final String url;

    public FetchTask(Parser parser, String url) {
        this.parser = parser;
        this.url = url;
    }

    @Override
    public void run() {
        Channel channel;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                channel = parse(in);
            }
        } catch (Exception e) {
            parser.onComplete.onError(e);
            return;
        }
        parser.onComplete.onTaskCompleted(channel);
    }

    static Channel parse(InputStream in) throws Exception {
        XmlPullParser xml = Xml.newPullParser();
        // Element names keep their prefix, as in content:encoded.
        xml.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        xml.setInput(in, null);
        Channel channel = new Channel();
        Article article = null;
        String description = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            String name = xml.getName();
            if (event == XmlPullParser.END_TAG && name.equals("item")) {
                if (article.content == null) {
                    article.content = description;
                }
                channel.articles.add(article);
                article = null;
            } else if (event != XmlPullParser.START_TAG) {
                continue;
            } else if (name.equals("item")) {
                article = new Article();
                description = null;
            } else if (article == null) {
                if (name.equals("title") && channel.title == null) {
                    channel.title = xml.nextText();
                }
            } else if (name.equals("title")) {
                article.title = xml.nextText();
            } else if (name.equals("pubDate")) {
                article.pubDate = xml.nextText();
            } else if (name.equals("content:encoded")) {
                article.content = xml.nextText();
            } else if (name.equals("description")) {
                description = xml.nextText();
            } else if (name.equals("category")) {
                article.categories.add(xml.nextText());
            } else if ((name.equals("enclosure") || name.startsWith("media:")) && article.image == null) {
                article.image = xml.getAttributeValue(null, "url");
            }
        }
        return channel;
    }
}
