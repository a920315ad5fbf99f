package com.prof.rssparser;

import java.util.concurrent.ExecutorService;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Stand-in for the RSS parser library's Parser: the callback that a fetch reports to, the
 * parser's own executor (none here) and its coroutine context, which holds a Job.
 */
public class Parser {
    public OnTaskCompleted onComplete;
    public ExecutorService service;
    public CoroutineContext parserJob = JobKt.Job(null);
}
