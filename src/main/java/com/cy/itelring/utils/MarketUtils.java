package com.cy.itelring.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's page in the app store, or on the store's web site when no store app is there. */
public class MarketUtils {
    private static final MarketUtils tools = new MarketUtils();

    public static MarketUtils getTools() {
        return tools;
    }

    public void startMarket(Context context) {
        String id = context.getPackageName();
        try {
            context.startActivity(view("market://details?id=" + id));
        } catch (ActivityNotFoundException e) {
            context.startActivity(view("https://play.google.com/store/apps/details?id=" + id));
        }
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
