/*
 * Holds one list row's label and icon views, kept as the row's tag for reuse.
 */
package pl.wp.share;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {
    
    public TextView label;
    
    public ImageView icon;
}
