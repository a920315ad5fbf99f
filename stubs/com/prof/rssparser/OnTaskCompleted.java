package com.prof.rssparser;

/** Stand-in for the RSS parser library's OnTaskCompleted callback. */
public interface OnTaskCompleted {
    /** The feed was fetched and parsed. */
    void onTaskCompleted(Channel channel);

    /** The fetch or the parse failed. */
    void onError(Exception e);
}
