/*
 * Builds and posts the ongoing-call notification for a VoIP call and removes it again. show looks
 * up the contact for the number through a Janet command pipe and maps the result to a large icon:
 * the app icon by default, or the contact photo cropped to a circle. Once that icon is ready it
 * builds the notification with a hang-up button that broadcasts the call id, plus a tap target
 * that opens BaseActivity. show and hide share one fixed notification id, so a repeated show
 * replaces the existing notification rather than adding a second one, and hide removes whichever
 * is current.
 */
package com.prinelin.dialer.service.voip;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.receiver.EndCallReceiver;
import com.prinelin.dialer.service.command.cursor.GetContactCommand;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.dialer.ui.activity.BaseActivity;
import com.prinelin.dialer.ui.util.PhoneHelper;

import io.techery.janet.Janet;
import io.techery.presenta.mortar.DaggerService;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;

public class VoipNotificationHelper {

    @Inject NotificationManager notificationManager;
    @Inject GHMApplication application;
    @Inject PhoneHelper phoneHelper;

    @Inject Janet janet;

    /**
     * String.hashCode is fully defined by the characters, so this id is the same on every run.
     * notify and cancel must use the same id to act on the same notification.
     */
    public static final int STATUS_CALL_NOTIFICATION_ID = VoipHelper.class.getName().hashCode();

    public VoipNotificationHelper(GHMApplication application) {
        ((AppComponent) DaggerService.getDaggerComponent(application))
                .inject(this);
    }

    public void show(String callId, String number) {

        // Nothing is fetched until the subscribe further down. No scheduler is set in this method,
        // so the mapping and the notification work run on whatever thread delivers the command
        // result.
        Observable<GetContactCommand> contactObservable = janet
                .createPipe(GetContactCommand.class)
                .createObservableResult(new GetContactCommand(number));

        Observable<Bitmap> bitmapObservable = contactObservable
                .map(getContactCommand -> {
                    // default icon
                    Bitmap avatar = BitmapFactory.decodeResource(application.getResources(), R.drawable.icon);
                    Contact contact = getContactCommand.getResult();
                    // The photo is used only when a contact was found and its photo string is
                    // non-empty. In every other case the decoded app icon is returned.
                    if (contact != null && !TextUtils.isEmpty(contact.getPhoto())) {
                        Uri imageUri = null;
                        try {
                            imageUri = Uri.parse(contact.getPhoto());
                            // The software allocator is requested because the decoded bitmap is
                            // drawn onto a software Canvas in getCircleBitmap, and hardware
                            // bitmaps cannot be drawn there.
                            avatar = getCircleBitmap(ImageDecoder.decodeBitmap(ImageDecoder.createSource(application.getContentResolver(), imageUri),
                                    (decoder, info, source) -> decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    return avatar;
                });

        bitmapObservable.subscribe(avatar -> {
            Intent hangUpIntent = new Intent(application, EndCallReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT makes later calls reuse the same
            // PendingIntent and overwrite its extras. After show("a", n) and then show("b", n),
            // the hang-up button sends "b".
            hangUpIntent.putExtra("extras_call_id", callId);
            hangUpIntent.addCategory(Intent.CATEGORY_DEFAULT);
            hangUpIntent.setAction("end_call_intent");
            NotificationCompat.Action hangUpAction = new NotificationCompat.Action(
                    0,
                    application.getResources().getString(R.string.hang_up),
                    PendingIntent.getBroadcast(
                            application,
                            0,
                            hangUpIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                                    | PendingIntent.FLAG_IMMUTABLE));

            // setOngoing(true) together with setAutoCancel(false) keeps the notification up until
            // hide cancels it. The chronometer counts up from the notification's build time.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(application, "GH_voip_channel")
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(phoneHelper.formatNumber(number))
                    .setContentText(application.getResources().getString(R.string.ongoing_call_title))
                    .setLargeIcon(avatar)
                    .setColor(ContextCompat.getColor(application, R.color.bottom_bar_active))
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setOngoing(true)
                    .setUsesChronometer(true)
                    .setAutoCancel(false)
                    .setContentIntent(getPendingIntent(new Intent(application, BaseActivity.class)))
                    .addAction(hangUpAction);
            notificationManager.notify(STATUS_CALL_NOTIFICATION_ID, notificationBuilder.build());
        });
    }

    public void hide() {
        // Cancels by the shared id only, so it takes no call id and clears the notification of
        // whichever call was shown last.
        notificationManager.cancel(STATUS_CALL_NOTIFICATION_ID);
    }

    /**
     * Request code 1 with FLAG_UPDATE_CURRENT means every equal intent maps to one reusable
     * PendingIntent. FLAG_IMMUTABLE stops receivers from altering it.
     */
    public final PendingIntent getPendingIntent(Intent intent)
    {
        return PendingIntent.getActivity(application, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns a new bitmap the same size as the input, keeping only the pixels inside the
     * inscribed oval. A 200x100 input gives a 200x100 ellipse, not a circle.
     */
    public final Bitmap getCircleBitmap(Bitmap bitmap) {
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps source pixels only where the oval was drawn. The red colour therefore
        // serves only as an opaque mask and never shows in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The input bitmap is recycled, so the caller must not use it after this call.
        bitmap.recycle();

        return output;
    }
}
