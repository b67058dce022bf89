/*
 * Turns a list of Ads_MoreApps into rows of name and icon. Tapping a row hands the app's name and
 * package to Local_Interstitial.gotoAppStore. The static showList is the single entry point for
 * every app-list screen: it replaces the calling activity's layout, finds the RecyclerView and
 * attaches a new adapter. The adapter keeps the list it is given and reads its size and items
 * directly.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of promoted apps: name and icon; a tap opens the app's store page.
 */
public class Ads_MoreApps_Adapter extends RecyclerView.Adapter<Ads_MoreApps_Holder> {
    private final Activity activity;
    private final List<Ads_MoreApps> apps;

    public Ads_MoreApps_Adapter(Activity activity, List<Ads_MoreApps> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    /**
     * Makes the activity's screen a list of these apps.
     */
    public static void showList(Activity activity, List<Ads_MoreApps> apps) {
        // The layout must be set first; before that, findViewById cannot find app_list.
        activity.setContentView(R.layout.activity_app_list);
        RecyclerView list = activity.findViewById(R.id.app_list);
        // A RecyclerView with no layout manager lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new Ads_MoreApps_Adapter(activity, apps));
    }

    @NonNull
    @Override
    public Ads_MoreApps_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Ads_MoreApps_Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ads_moreapps_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Ads_MoreApps_Holder holder, int position) {
        Ads_MoreApps app = apps.get(position);
        holder.appname.setText(app.getApp_name());
        // Picasso fetches the icon asynchronously into the row's ImageView. Each bind asks again,
        // so a recycled row gets the right icon.
        Picasso.with(activity)
                .load(app.getApp_icon())
                .into(holder.appicon);
        // The lambda captures this position's app. A later rebind replaces the listener, so a
        // recycled row opens its current app's store page.
        holder.rel_cardList.setOnClickListener(v ->
                Local_Interstitial.gotoAppStore(activity, app.getApp_name(), app.getPackage_name()));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return apps.size();
    }
}
