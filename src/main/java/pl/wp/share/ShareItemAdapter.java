/*
 * Turns requested share types into dialog rows. At construction it fills three index-aligned lists
 * of label, icon and type, adding a type only when its icon can be found. getCount and getView
 * read these lists, and getItem returns the type so that ShareItemClickListener can map a tapped
 * position back to a channel. For example, the types SMS, FACEBOOK, MAIL on a device without the
 * SMS app give two rows: row 0 is FACEBOOK and row 1 is MAIL.
 */
package pl.wp.share;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {

    
    /**
     * labels, icons and types are parallel: entry i of each describes row i, so every type must be
     * added to all three lists or to none.
     */
    private ArrayList labels;
    
    private ArrayList icons;
    
    private ArrayList types;
    
    private LayoutInflater inflater;
    
    public ShareItemAdapter(Context context, List types) {
        // Copying into a ShareType array throws ArrayStoreException if the list holds anything
        // other than ShareType values.
        ShareType[] typesArray = new ShareType[types.size()];
        types.toArray(typesArray);
        loadItems(context, typesArray);                    
    }    
    
    private void loadItems(Context context, ShareType[] shareTypes) {
        labels = new ArrayList(shareTypes.length);
        icons = new ArrayList(shareTypes.length);
        types = new ArrayList(shareTypes.length);
        inflater = LayoutInflater.from(context);
        for(ShareType type : shareTypes) {
            // Facebook is always offered, with a bundled icon rather than an installed app's icon.
            if(type == ShareType.FACEBOOK) {
                labels.add(context.getString(StringIds.wpshare_item_facebook));
                icons.add(context.getResources().getDrawable(ShareDrawables.share_icon_facebook));
                types.add(ShareType.FACEBOOK);
            } else if(type == ShareType.MAIL) {
                final PackageManager packageManager = context.getPackageManager();
                Drawable drawable = null;
                // fall back through the known mail apps until one is installed
                try {
                    drawable = packageManager.getApplicationIcon("com.google.android.email");
                } catch(PackageManager.NameNotFoundException e) {
                    try {
                        drawable = packageManager.getApplicationIcon("com.lge.email");
                    } catch(PackageManager.NameNotFoundException e2) {
                        try {
                            drawable = packageManager.getApplicationIcon("com.google.android.gm");
                        } catch(PackageManager.NameNotFoundException e3) {}
                    }
                }

                // If none of the three packages is installed, the mail row is left out entirely,
                // and the three lists stay aligned.
                if (drawable != null) {
                    labels.add(context.getString(StringIds.wpshare_item_email));
                    icons.add(drawable);
                    types.add(ShareType.MAIL);
                }                
            } else if(type == ShareType.SMS) {
                final PackageManager packageManager = context.getPackageManager();
                try {
                    // getApplicationIcon runs before any add, so when the package is missing the
                    // exception skips all three adds and SMS is left out.
                    icons.add(packageManager.getApplicationIcon("com.android.mms"));
                    labels.add(context.getString(StringIds.wpshare_item_sms));
                    types.add(ShareType.SMS);
                } catch(PackageManager.NameNotFoundException e) {}
            }
        }
    }

    @Override
    public final int getCount() {
        // The row count comes from labels, which has the same length as icons and types.
        return labels.size();
    }

    @Override
    public final Object getItem(int index) {
        // Returns the ShareType for the row, which is the only value the click listener reads from
        // the adapter.
        return types.get(index);
    }

    @Override
    public final long getItemId(int pos) {
        return pos;
    }
    
    @Override
    public final View getView(int index, View view, ViewGroup parent) {
        ItemViewHolder holder;
        if(view == null) {
            // New rows are inflated without a parent and get a holder as their tag. Recycled rows
            // reuse that holder, so findViewById runs once per row view rather than on every bind.
            view = inflater.inflate(LayoutIds.simple_icon_list_item, null);
            holder = new ItemViewHolder();
            holder.label = (TextView) view.findViewById(ViewIds.list_item_text);
            holder.icon = (ImageView) view.findViewById(ViewIds.list_item_icon);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        holder.label.setText((CharSequence) labels.get(index));
        holder.icon.setImageDrawable((Drawable) icons.get(index));
        return view;
    }

}
