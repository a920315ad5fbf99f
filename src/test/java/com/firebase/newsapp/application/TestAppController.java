package com.firebase.newsapp.application;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * The host's part of the start that Robolectric leaves out: Robolectric makes this Test- twin of
 * the manifest's application, which creates the manifest's content providers (Picasso's among
 * them) as Android does before the application starts.
 */
public class TestAppController extends AppController {

    @Override
    public void onCreate() {
        try {
            // Providers are attached before super.onCreate, as on Android, so they exist when the
            // application starts. attachInfo runs each provider's onCreate.
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance())
                        .attachInfo(this, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A provider that cannot be made stops the start.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
