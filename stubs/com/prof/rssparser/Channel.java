package com.prof.rssparser;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RSS parser library's Channel: the feed's title and its articles. */
public class Channel {
    public String title;
    public final List<Article> articles = new ArrayList<>();
}
