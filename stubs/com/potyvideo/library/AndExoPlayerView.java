package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/** Stand-in for AndExoPlayer's player view: hands on to Android's VideoView. */
public class AndExoPlayerView extends VideoView {

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the URL. */
    public void setSource(String url) {
        setVideoURI(Uri.parse(url));
        start();
    }
}
