/*
 * Shows a dialog offering one share channel per supported error object. Each error is classed as
 * SMS, Facebook or mail by its class, and a type-to-error map and an ordered type list are built
 * together. The list feeds ShareItemAdapter, and the map goes to ShareItemClickListener, which
 * looks up the tapped row's type to get the error to send. Errors of other classes are skipped,
 * and an empty list gives a dialog with a title and no rows.
 */
package pl.wp.share;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pl.wp.text.errors.BaseError;
import pl.wp.text.errors.DetailedError;
import pl.wp.text.errors.PrefixedError;
import pl.wp.text.errors.SimpleError;

public final class ShareDialogs {
    
    public static void showShareDialog(Activity activity, List errors) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(StringIds.wpshare_dialog_title);
        
        final int estimatedErrorsSize = errors.size();
        final HashMap items = new HashMap(estimatedErrorsSize);
        final ArrayList shareTypes = new ArrayList(3);        
        // The instanceof checks run in this order, so an error matching more than one class takes
        // the first channel that fits.
        for(BaseError error : (List<BaseError>) errors) {
            ShareType type = null;
            if(error instanceof SimpleError) {
                type = ShareType.SMS;
            } else if(error instanceof DetailedError) {
                type = ShareType.FACEBOOK;
            } else if(error instanceof PrefixedError) {
                type = ShareType.MAIL;
            }
            
            // When two errors map to the same type, the map keeps the later one while the list
            // holds the type twice, so both rows send that later error.
            if(type != null) {
                items.put(type, error);
                shareTypes.add(type);
            }
        }            
        final ShareItemAdapter adapter = new ShareItemAdapter(activity, shareTypes);
        builder.setAdapter(adapter, new ShareItemClickListener(adapter, items, activity));
        builder.create().show();
    }
}
