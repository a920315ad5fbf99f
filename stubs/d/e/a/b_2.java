package d.e.a;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RSS parser library's Channel: the feed's title and its articles. */
public class b_2 {
    public String a_4;
    public final List<a> e = new ArrayList<>();
}
