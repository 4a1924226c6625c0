/*
 * Shows a decoded image file in a dialog. Tapping the picture closes the dialog and passes the
 * screen's stored "prompt" action value to the handler, if that value is non-empty. The close view
 * only dismisses. The static flag is raised before show and lowered by the dismiss listener, so
 * callers can tell that a popup is up.
 */
package util;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.priraren.dearlottery.R;
import com.priraren.dearlottery.ui.main.MainActivity;

import java.io.File;

import handlers.ResultActionHandler;
import prompt.PromptContent;

/** The home's picture prompt (ResultDispatcher kind 10); a tap opens the prompt's link. At most one at a time. */
public final class ImagePopup {
    public static boolean showing;

    public static void show(MainActivity activity, File file, ResultActionHandler handler) {
        Dialog dialog = new Dialog(activity, 2131952373);
        dialog.setContentView(R.layout.popup_image);
        ImageView image = dialog.findViewById(R.id.popup_image);
        image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
        image.setOnClickListener(v -> {
            dialog.dismiss();
            // The link is read from the session at tap time, not when the popup is built.
            String link = (String) ((PromptContent) activity.session.get("prompt")).actionValue;
            if (!TextUtils.isEmpty(link)) {
                handler.onAction(link);
            }
        });
        dialog.findViewById(R.id.popup_close).setOnClickListener(v -> dialog.dismiss());
        // Lowering the flag in the dismiss listener covers the tap path, the close path and a back
        // press alike.
        dialog.setOnDismissListener(d -> showing = false);
        showing = true;
        dialog.show();
    }
}
