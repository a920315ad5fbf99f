package com.prof.rssparser;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RSS parser library's Article. */
public class Article {
    public String title;
    /** The pubDate as the feed gives it. */
    public String pubDate;
    /** The content: content:encoded, else the description. */
    public String content;
    public String image;
    public final List<String> categories = new ArrayList<>();
}
