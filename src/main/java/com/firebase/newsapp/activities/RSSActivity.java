/*
 * Shows an RSS feed as a scrollable list of articles, with an optional banner ad, pull-to-refresh
 * and a dialog that renders an article's HTML. The activity reads the category title and feed URL
 * from its intent extras, hands the URL to a retained FeedViewModel and observes that model's two
 * LiveData fields. FeedViewModel.loadFeed runs the parser off the main thread and posts either the
 * parsed Channel or an error string. onFeedLoaded then builds a FeedAdapter over the channel's
 * articles, and showError shows a Snackbar. The model's feed LiveData must exist before loadFeed
 * posts to it, and onCreate creates it before the first load.
 */
package com.firebase.newsapp.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.prof.rssparser.Article;
import com.prof.rssparser.Channel;
import com.prof.rssparser.FetchTask;
import com.prof.rssparser.OnTaskCompleted;
import com.prof.rssparser.Parser;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.usanewslive.free.R;

import app.news.common.ads.AdHelper;
import app.news.common.base.BaseActivity;
import app.news.common.config.Config;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The fields are set in onCreate, except adapter, which stays null until the first feed arrives;
 * refreshFeed checks for that.
 */
public class RSSActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public FeedAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public FeedViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss);
        // The extras are read without a null check, so the launching intent must carry extras
        // under the keys "tit" and "id".
        String nameCat = getIntent().getExtras().getString("tit");
        setScreenTitle(nameCat);

        // The banner is shown only when the RSS banner flag is on. The admob flag then picks
        // AdMob; otherwise a Facebook banner is built from the Facebook banner id.
        if (Config.rssBannerEnabled){
            if (Config.admobEnabled) {
                // Any exception while building or attaching the AdMob banner is printed and
                // ignored, so the feed still loads without an ad.
                try {
                    LinearLayout adContainer = findViewById(R.id.ad_layout);
                    AdView mAdView = new AdView(RSSActivity.this);
                    mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    mAdView.setAdUnitId(Config.admobBannerId);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                    adContainer.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Config.fbBannerId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.ad_layout);
                // A missing ad container is checked here and simply skips the Facebook banner.
                if (adContainer != null) {
                    adContainer.addView(adView);
                    // Every listener callback is empty, so ad errors, loads and clicks have no
                    // effect on this screen.
                    adView.setAdListener(new com.facebook.ads.AdListener() {
                        @Override
                        public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        }
                        @Override
                        public void onAdLoaded(com.facebook.ads.Ad ad) {
                        }
                        @Override
                        public void onAdClicked(com.facebook.ads.Ad ad) {
                        }
                        @Override
                        public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        }
                    });
                    adView.loadAd();            }
            }

        }

        // ViewModelProvider returns the same FeedViewModel across configuration changes, so its
        // LiveData fields survive a rotation; url is still overwritten from the intent each time.
        this.viewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        this.viewModel.url = getIntent().getExtras().getString("id");
        this.progressBar = findViewById(R.id.progressBar);
        this.recyclerView = findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setHasFixedSize(true);
        this.rootLayout = findViewById(R.id.root_layout);
        // The feed LiveData starts as null in the view model and is created only here, once per
        // view model. loadFeed posts into it, so this must run before any load.
        if (this.viewModel.feed == null) {
            this.viewModel.feed = new MutableLiveData<>();
        }
        // Both observers are tied to this activity's lifecycle. On a recreated activity, LiveData
        // delivers the last posted Channel again, so the list reappears from the retained value.
        this.viewModel.feed.observe(this, this::onFeedLoaded);
        this.viewModel.errorMessage.observe(this, this::showError);
        this.swipeRefreshLayout = findViewById(R.id.swipe_layout);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        this.swipeRefreshLayout.canChildScrollUp();
        // A pull gesture calls refreshFeed, which clears the list and starts a new load.
        this.swipeRefreshLayout.setOnRefreshListener(this::refreshFeed);
        // Without a network the dialog can't be cancelled by back or an outside tap. Its only
        // button closes the activity, and no load is started.
        if (!this.isNetworkAvailable()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.alert_message);
            builder.setTitle(R.string.alert_title);
            builder.setCancelable(false);
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RSSActivity.this.finish();
                }
            };
            builder.setPositiveButton(R.string.alert_positive, onClickListener);
            builder.create().show();
        } else if (this.isNetworkAvailable()) {
            // Starts the first load; the results arrive later through the observers registered
            // above.
            this.viewModel.loadFeed();
        }
    }



    /**
     * A null channel is ignored entirely, which leaves the progress bar and the refresh spinner as
     * they are. Otherwise the feed's own title, when present, replaces the title taken from the
     * intent, and a fresh adapter is built over the channel's article list on every load instead
     * of updating the old one.
     */
    public void onFeedLoaded(final Channel feed) {
        if (feed != null) {
            if (feed.title!= null) {
                setTitle(feed.title);
            }
        this.adapter = new FeedAdapter(feed.articles, this);
        this.recyclerView.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
        this.progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        }
    }
    /**
     * The message is reset to null after it is shown so that a recreated activity does not show it
     * again. That setValue runs this observer again with null, and the null check turns that call
     * into a no-op.
     */
    public void showError(String errorMessage) {
        if (errorMessage != null) {
            Snackbar.make(rootLayout, errorMessage, Snackbar.LENGTH_LONG).show();
            this.progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            viewModel.errorMessage.setValue(null);
        }
    }
    /**
     * Clears the rows on screen, turns on the refresh spinner and starts a new load; onFeedLoaded
     * or showError turns the spinner off.
     */
    public void refreshFeed() {
        // The feed may not have loaded yet, so there may be no adapter or list to clear
        if (this.adapter != null && this.adapter.items != null) {
            this.adapter.items.clear();
            this.adapter.notifyDataSetChanged();
        }
        this.swipeRefreshLayout.setRefreshing(true);
        this.viewModel.loadFeed();
    }

    /**
     * Returns true only when an active network exists and reports itself connected; it does not
     * test whether the feed host can be reached.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager)getSystemService(
                CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Static and nested, so it holds no reference to the activity and can outlive it. feed stays
     * null until the activity creates it. url holds a default that onCreate replaces with the feed
     * URL from the intent. errorMessage carries one-shot error text.
     */
    public static class FeedViewModel extends ViewModel {
        public MutableLiveData<Channel> feed = null;
        public String url = "https://www.androidauthority.com/feed";
        public MutableLiveData<String> errorMessage = new MutableLiveData<>();

        /**
         * Each call makes a new Parser whose callback posts to the LiveData fields. postValue is
         * used because the callback may run off the main thread. Every failure is reported with
         * the same fixed message; the exception itself is only printed.
         */
        public void loadFeed() {
            Parser client = new Parser();
            client.onComplete = new OnTaskCompleted() {
                @Override
                public void onTaskCompleted(Channel channel) {
                    feed.postValue(channel);
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    errorMessage.postValue("An error has occurred. Please try again");
                }
            };
            // A new single-thread executor runs the FetchTask. shutdown lets the task already
            // submitted finish but refuses any further tasks.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new FetchTask(client, this.url));
            executor.shutdown();
            // Stop the parser's own executor if it has one, otherwise cancel its coroutine job
            ExecutorService service = client.service;
            if (service != null) {
                try {
                    if (!service.isShutdown()) {
                        service.shutdownNow();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage.postValue("An error has occurred. Please try again");
                }
            } else {
                // Dispatchers.Default adds no Job to the context, so the Job read back by its key
                // is the parser's own parserJob; cancel(null) cancels it with a default cause.
                CoroutineContext context = client.parserJob.plus(Dispatchers.getDefault());
                Job job = context.get(Job.Key);
                if (job != null && job.isActive()) {
                    job.cancel(null);
                }
            }
        }
    }

    /**
     * Inner rather than static, so it keeps its enclosing activity. It stores the list it is
     * given, not a copy, which is why refreshFeed can clear the rows through items.
     */
    public class FeedAdapter extends RecyclerView.Adapter {
        public List<Article> items;
        public Context context;
        public WebView webView;


        /**
         * Holds the four row views found once in rss_row, so binding doesn't search the layout
         * again.
         */
        public class ArticleViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public TextView dateView;
            public ImageView imageView;
            public TextView categoriesView;

            public ArticleViewHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.title);
                this.dateView = view.findViewById(R.id.pubDate);
                this.imageView = view.findViewById(R.id.image);
                this.categoriesView = view.findViewById(R.id.categories);
            }
        }

        public FeedAdapter(List<Article> listData, Context context) {
            this.items = listData;
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // A channel with no article list shows an empty list instead of failing.
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rss_row, parent, false);
            return new ArticleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ArticleViewHolder realHolder = (ArticleViewHolder)holder;
            Article item = this.items.get(position);
            String pubDate = "";
            // The publication date is parsed as an RFC 822 style string with English day and month
            // names. It is then reformatted as a two-digit day, the full month name and a
            // four-digit year in the device locale. If parsing fails, the raw pubDate text is
            // shown. A null pubDate is parsed as empty text, which fails, so null is shown.
            try {
                Date date = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH).parse(item.pubDate == null ? "" : item.pubDate);
                SimpleDateFormat pubDateFormatted = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
                pubDate = pubDateFormatted.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
                pubDate = item.pubDate;
            }
            realHolder.titleView.setText(item.title);

            // Picasso shows the placeholder drawable until the image has loaded; no callback is
            // passed.
            RequestCreator request = Picasso.get().load(item.image);
            request.placeholder(R.drawable.placeholder);
            request.into(realHolder.imageView,null);

            realHolder.dateView.setText(pubDate);
            // Joins the categories with a comma and a space and leaves no trailing separator. For
            // a, b, c the loop appends a and ", ", then b and ", ", then only c, giving "a, b, c".
            // An empty list gives empty text. The list itself must not be null.
            StringBuilder categoriesBuilder = new StringBuilder();
            for (int i = 0; i < item.categories.size(); i++) {
                String next;
                if (i == item.categories.size() - 1) {
                    next = item.categories.get(i);
                } else {
                    categoriesBuilder.append(item.categories.get(i));
                    next = ", ";
                }
                categoriesBuilder.append(next);
            }
            realHolder.categoriesView.setText(categoriesBuilder.toString());
            // The click handler reads the position from the holder when it is tapped, so a
            // recycled row opens the article it currently shows.
            realHolder.itemView.setOnClickListener((view) -> {
                showArticle(realHolder,view);
            });
        }
        /**
         * Shows an interstitial, then opens a dialog holding a new WebView with the HTML of the
         * article at the holder's current position. A small stylesheet is prepended so images
         * shrink to the dialog width with their aspect ratio kept, and iframe sizes are set to
         * auto. The webView field is replaced on every click.
         */
        public void showArticle(ArticleViewHolder realHolder,View view) {
            AdHelper.showInterstitial(context);
            webView = new WebView(context);
            webView.getSettings().setLoadWithOverviewMode(true);
            String title = items.get(realHolder.getAdapterPosition()).title;
            String content = items.get(realHolder.getAdapterPosition()).content;
            final String encoding = "utf-8";
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebChromeClient(new WebChromeClient());
            final String text = "<style>img{display: inline; height: auto; max-width: 100%;} </style>\n" +
                    "<style>iframe{ height: auto; width: auto;}</style>\n"   + content;
            // A null MIME type loads the text as HTML. With a null base URL, relative links in the
            // content have no page address to resolve against.
            webView.loadDataWithBaseURL(null, text, null, encoding, null);

            final AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setTitle(title);
            dialog.setView(webView);

            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialogInterface, which) -> dialogInterface.dismiss());
            dialog.show();
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
