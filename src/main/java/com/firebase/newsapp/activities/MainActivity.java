/*
 * Shows a two-column grid of items read from the root of the realtime database, ordered by key,
 * and opens each item according to its category when tapped. onCreate optionally adds a banner ad,
 * keeps the root synced and registers a child listener that hides the progress bar. It then builds
 * the key-ordered query and wires it through FirebaseArray and FirebaseRecyclerOptions into the
 * adapter. The adapter only receives updates between onStart and onStop, and the child listener is
 * removed in onDestroy. Pressing back shows an interstitial and asks for confirmation before
 * finishing.
 */
package com.firebase.newsapp.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.firebase.newsapp.models.Model;
import com.firebase.ui.database.ClassSnapshotParser;
import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Objects;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.KeepSyncedTask;
import com.google.firebase.database.Query;
import com.google.firebase.database.core.ChildEventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.KeyIndex;
import com.google.firebase.database.snapshot.Node;
import com.google.firebase.database.snapshot.StringNode;
import com.squareup.picasso.Picasso;
import com.usanewslive.free.R;

import app.news.common.ads.AdHelper;
import app.news.common.base.BaseActivity;
import app.news.common.config.Config;

public class MainActivity extends BaseActivity {
    /**
     * Assigned at the end of onCreate and used by onStart and onStop, so those calls depend on
     * onCreate having completed.
     */
    public FirebaseRecyclerAdapter<Model, ItemViewHolder> adapter;
    public DatabaseReference databaseReference;
    /**
     * Kept as a field so that onDestroy can unregister the same listener object that onCreate
     * registered.
     */
    public ChildEventListener childListener;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        setScreenTitle(getString(R.string.app_name));
        // Banner ads are added only when enabled, from one of two networks chosen by
        // Config.admobEnabled.
        if (Config.showAds) {
            if (Config.admobEnabled) {
                try {
                    LinearLayout adContainer = findViewById(R.id.ad_layout);
                    // The fully qualified name is needed because AdView and AdSize are already
                    // imported from the other ad library used in the else branch.
                    com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(this);
                    bannerView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                    bannerView.setAdUnitId(Config.admobBannerId);
                    bannerView.loadAd(new AdRequest.Builder().build());
                    // Any exception while building or loading the banner is printed and swallowed,
                    // so screen setup continues without an ad.
                    adContainer.addView(bannerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                AdView adView = new AdView(this, Config.fbBannerId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.ad_layout);
                // The banner is only added and loaded when the layout has an ad_layout container.
                if (adContainer != null) {
                    adContainer.addView(adView);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    });
                    adView.loadAd();
                }
            }
        }
        this.progressBar = findViewById(R.id.progressBar);
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        this.databaseReference = reference;
        // Performs the same precondition check as keepSynced: a reference under .info is rejected.
        // The root reference has an empty path, so it passes here.
        if (!reference.path.isEmpty() && reference.path.getFront().equals(ChildKey.INFO_KEY)) {
            throw new DatabaseException("Can't call keepSynced() on .info paths.");
        }
        // Schedules the task with true, asking the repo to keep the data at the root synced.
        reference.repo.scheduleNow(new KeepSyncedTask(reference, true));
        // A second root reference replaces the first one in the field; this is the reference the
        // child listener is attached to and later detached from.
        DatabaseReference reference2 = FirebaseDatabase.getInstance().getReference();
        this.databaseReference = reference2;
        this.childListener = new ChildEventListener() {
            @Override
            public void onChildChanged(DataSnapshot snapshot, String childKey) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String childKey) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }

            @Override
            public void onChildAdded(DataSnapshot snapshot, String childKey) {
                // Hides the progress bar the first time a child callback of this kind arrives.
                MainActivity.this.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }
        };
        // Attaches childListener at the root through the repo, using the reference's query spec.
        reference2.addEventRegistration(new ChildEventRegistration(reference2.repo, childListener, reference2.getSpec()));
        this.recyclerView = findViewById(R.id.myRecycleView);
        // Builds a query on the root reference ordered by key.
        Query query = FirebaseDatabase.getInstance().getReference();
        // Rejects a query that already has an ordering, in the same way orderByKey does.
        if (query.orderByCalled) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        QueryParams queryParams = query.params;
        KeyIndex keyIndex = KeyIndex.INSTANCE;
        // The parameters are copied into a new QueryParams object so that the source query's
        // params are not changed when the index is replaced.
        QueryParams orderedParams = new QueryParams();
        orderedParams.limit = queryParams.limit;
        orderedParams.indexStartValue = queryParams.indexStartValue;
        orderedParams.indexStartName = queryParams.indexStartName;
        orderedParams.indexEndValue = queryParams.indexEndValue;
        orderedParams.indexEndName = queryParams.indexEndName;
        orderedParams.viewFrom = queryParams.viewFrom;
        orderedParams.index = queryParams.index;
        // The copied index is replaced by the key index, which makes this query ordered by key.
        orderedParams.index = keyIndex;
        // When ordering by key, a start bound is only accepted if it is a string value with the
        // default minimum name.
        if (orderedParams.hasStart()) {
            Node startNode = orderedParams.getIndexStartValue();
            if (!Objects.equal(orderedParams.getIndexStartName(), ChildKey.MIN_KEY) || !(startNode instanceof StringNode)) {
                throw new IllegalArgumentException("You must use startAt(String value), endAt(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
            }
        }
        // The end bound is checked the same way, except that it must use the default maximum name.
        if (orderedParams.hasEnd()) {
            Node endNode = orderedParams.getIndexEndValue();
            if (!orderedParams.getIndexEndName().equals(ChildKey.MAX_KEY) || !(endNode instanceof StringNode)) {
                throw new IllegalArgumentException("You must use startAt(String value), endAt(String value) or equalTo(String value) in combination with orderByKey(). Other type of values or using the version with 2 parameters is not supported");
            }
        }
        // The last argument marks the new query as ordered, so a later ordering attempt on it hits
        // the check above.
        Query orderedQuery = new Query(query.repo, query.path, orderedParams, true);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Each child snapshot is converted into a Model object.
        ClassSnapshotParser<Model> parser = new ClassSnapshotParser<>(Model.class);
        FirebaseArray<Model> snapshots = new FirebaseArray<>(orderedQuery, parser);
        FirebaseRecyclerOptions<Model> options = new FirebaseRecyclerOptions<>(snapshots, null, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        // The grid replaces the linear manager set a few lines above, so items appear two per row.
        this.recyclerView.setLayoutManager(gridLayoutManager);
        FirebaseRecyclerAdapter<Model, ItemViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Model, ItemViewHolder>(options) {
            public ItemViewHolder createViewHolder(ViewGroup viewGroup) {
                // The row is inflated with attachToRoot false; the RecyclerView adds the view to
                // the parent itself.
                return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row, viewGroup, false));
            }

            @Override
            public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return createViewHolder(viewGroup);
            }

            @Override
            public void onBindViewHolder(ItemViewHolder itemViewHolder, Model model) {
                // Declared final so that the click listener below can pass it as the "tit" extra.
                final String title = model.getTitle();
                ((TextView) itemViewHolder.itemView.findViewById(R.id.post_title)).setText(title);
                final String image = model.getImage();
                ImageView imageView = itemViewHolder.itemView.findViewById(R.id.post_image);
                // Picasso loads the image URL into the row asynchronously; no completion callback
                // is given.
                Picasso.get().load(image).into(imageView, null);
                itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL and category are read from the model at the moment of the tap,
                        // not when the row is bound.
                        final String url = model.getUrl();
                        Intent intent;
                        String category = model.getCategory();
                        // The category decides the target. CUSTOM opens the URL in an outside
                        // viewer, while RSS, TV and WEB open in-app screens that get the URL as
                        // "id" and the title as "tit". Any other category, or none, does
                        // nothing when tapped.
                        if (category == null) {
                            return;
                        }
                        switch (category) {
                            case "CUSTOM":
                                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                break;
                            case "RSS":
                                intent = new Intent(MainActivity.this.getApplicationContext(), RSSActivity.class);
                                intent.putExtra("id", url);
                                intent.putExtra("tit", title);
                                break;
                            case "TV":
                                // For TV items an interstitial is shown before the screen is
                                // launched.
                                AdHelper.showInterstitial(MainActivity.this.getApplicationContext());
                                intent = new Intent(MainActivity.this.getApplicationContext(), TVActivity.class);
                                intent.putExtra("id", url);
                                intent.putExtra("tit", title);
                                break;
                            case "WEB":
                                intent = new Intent(MainActivity.this.getApplicationContext(), WebActivity.class);
                                intent.putExtra("id", url);
                                intent.putExtra("tit", title);
                                break;
                            default:
                                return;
                        }
                        // Reached only after one of the four known categories has set the intent.
                        MainActivity.this.startActivity(intent);
                    }
                });
            }
        };
        this.adapter = firebaseRecyclerAdapter;
        this.recyclerView.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the dialog is built, so it shows even if the user
        // then chooses No.
        AdHelper.showInterstitial(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Closing App");
        builder.setMessage("Are you sure you want to exit from app?");
        // Only Yes closes the activity; No has no listener, so it just dismisses the dialog.
        DialogInterface.OnClickListener exitListener = (dialogInterface, i) -> finish();
        builder.setPositiveButton("Yes", exitListener);
        builder.setNegativeButton("No", null);
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration is rebuilt from the same reference and listener that onCreate used.
        this.databaseReference.removeEventRegistration(new ChildEventRegistration(this.databaseReference.repo,
                this.childListener, this.databaseReference.getSpec()));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter starts receiving query events here; it is stopped again in onStop.
        this.adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.adapter.stopListening();
    }

    /**
     * Holds the inflated item_row view so that onBindViewHolder can find the title and image views
     * and set the click listener.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public ItemViewHolder(View view) {
            super(view);
            this.itemView = view;
        }
    }
}
