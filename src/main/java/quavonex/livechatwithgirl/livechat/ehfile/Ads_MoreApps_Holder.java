/*
 * Holds the child views of one promoted-app row, so a RecyclerView adapter can rebind the row
 * without repeating the lookups.
 */
package quavonex.livechatwithgirl.livechat.ehfile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class Ads_MoreApps_Holder  extends RecyclerView.ViewHolder {
    public TextView appname;
    public ImageView appicon,mBorderimg,mAdthumb;
    public LinearLayout rel_cardList;
    public RelativeLayout llmain_ad;
    public Ads_MoreApps_Holder(View view) {
        super(view);
        // Every id must exist in the row layout; appname is dereferenced below and would throw if
        // its lookup returned null.
        appicon = view.findViewById(R.id.appicon);
        appname = view.findViewById(R.id.appname);
        rel_cardList = view.findViewById(R.id.rel_cardList);
        llmain_ad = view.findViewById(R.id.llmain_ad);
        mAdthumb = view.findViewById(R.id.adthumb);
        appname.setSelected(true);
    }
}
