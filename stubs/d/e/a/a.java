package d.e.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RSS parser library's Article. */
public class a {
    public String b;
    /** The pubDate as the feed gives it. */
    public String e;
    /** The content: content:encoded, else the description. */
    public String g;
    public String h_3;
    public final List<String> i = new ArrayList<>();
}
