/*
 * Handles a tap in the share dialog. The row position is turned into a ShareType by the adapter,
 * and the matching error is taken from the map built by ShareDialogs. The error's fields then
 * drive one of three actions: a Facebook feed web dialog, a mail composer, or an SMS composer.
 * Each cast relies on ShareDialogs storing every type with the error class it derives that type
 * from.
 */
package pl.wp.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.widget.WebDialog;

import java.util.HashMap;

import pl.wp.text.errors.DetailedError;
import pl.wp.text.errors.PrefixedError;
import pl.wp.text.errors.SimpleError;

final class ShareItemClickListener implements  DialogInterface.OnClickListener {
            
    final ShareItemAdapter adapter;
    
    final HashMap items;
    
    final Activity activity;
    
    ShareItemClickListener(ShareItemAdapter adapter, HashMap items, Activity activity) {
        this.adapter = adapter;
        this.items = items;
        this.activity = activity;
    }
    
    /**
     * This methods starts one of selected features.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        
        // which is the row's position in the adapter after unavailable channels were dropped, so
        // it is not an index into the original error list.
        final ShareType type = (ShareType) adapter.getItem(which);            
        if(type == ShareType.FACEBOOK) {
            final DetailedError error = (DetailedError) items.get(type);
            ShareParams params = new ShareParams(activity, error.appId, error.link, error.picture, error.getMessage(), error.name, error.caption);
            final Bundle fParams = new Bundle();
            // Null fields become empty strings, so every feed parameter is present in the bundle.
            fParams.putString("name", params.name !=null ? params.name :"");
            fParams.putString("caption", params.caption !=null ? params.caption :"" );
            fParams.putString("description", params.description !=null ? params.description :"" );
            fParams.putString("link", params.link !=null ? params.link :"" );
            fParams.putString("picture", params.picture !=null ? params.picture :"" );            
            final WebDialog.Builder feedDialog = new WebDialog.Builder(params.activity, params.appId, "feed", fParams);
            feedDialog.setOnCompleteListener(new ShareLoginListener(params));
            feedDialog.build().show();
        } else if(type == ShareType.MAIL) {
            final PrefixedError error = (PrefixedError) items.get(type);
            intent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a bare mailto URI limits handlers to mail apps, and the subject
            // and body are taken from the error.
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, error.subject);
            intent.putExtra(Intent.EXTRA_TEXT, error.getMessage());
            try {
                // Any exception from startActivity, such as no app handling the intent, is caught
                // and ignored here and in the SMS branch.
                activity.startActivity(intent);
            } catch(Exception e) {/* do nothing */}
        } else if(type == ShareType.SMS) {
            final SimpleError error = (SimpleError) items.get(type);
            intent = new Intent(Intent.ACTION_VIEW);
            // The message passes through Transliterator.toAscii before it becomes the sms_body
            // extra.
            intent.putExtra("sms_body", Transliterator.toAscii(error.getMessage()));
            intent.setType("vnd.android-dir/mms-sms");
            try {
                activity.startActivity(intent);            
            } catch(Exception e) {/* do nothing */}
        }
    }
}
