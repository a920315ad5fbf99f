package d.e.a;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Stand-in for the RSS parser library's Parser: the callback that a fetch reports to, the
 * parser's own executor (none here) and its coroutine context, which holds a Job.
 */
public class f_2 {
    public d_2 a;
    public ExecutorService b;
    public CoroutineContext c = JobKt.Job(null);
}
