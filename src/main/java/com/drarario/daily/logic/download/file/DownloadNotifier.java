/*
 * Builds and posts download notifications from one custom RemoteViews layout, in three states. The
 * in-progress state is ongoing and shows a bar and a percentage. The failed state can be
 * dismissed, and tapping it broadcasts the clear-notification action. The completed state can be
 * dismissed, and tapping it opens the downloaded file as an Android package. All three calls reuse
 * the single builder held by the instance, so a setting made by one call stays on later
 * notifications unless a later call overwrites it. Posting again with the same notifyId replaces
 * the earlier notification, and the static method removes one by id.
 */
package com.drarario.daily.logic.download.file;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.drarario.daily.R;
import com.drarario.daily.util.Logger;

import java.io.File;

public class DownloadNotifier {
	private static final String TAG = DownloadNotifier.class.getSimpleName();

	/**
	 * Shared by every show call, so content intent and auto-cancel set by showFailed or
	 * showCompleted are still on the builder when showProgress runs next.
	 */
	private NotificationCompat.Builder builder = null;

	public DownloadNotifier(Context context) {
		builder = new NotificationCompat.Builder(context);
	}

	/**
	 * The bar maximum is 100, so progress is a percentage; for example 42 shows "42%" and fills
	 * the bar to 42 of 100.
	 */
	public void showProgress(Context context, String title, int notifyId, int progress) {

		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_download);
		contentView.setTextViewText(R.id.title, title);
		contentView.setTextViewText(R.id.progress_value, progress+"%");
		contentView.setProgressBar(R.id.download_progress, 100, progress, false);

		// Title and percentage text are both drawn in the white colour resource.
		contentView.setTextColor(R.id.title, context.getResources().getColor(R.color.color_ffffff));
		contentView.setTextColor(R.id.progress_value, context.getResources().getColor(R.color.color_ffffff));

		Notification notification = builder.
										setSmallIcon(R.drawable.ic_launcher).
										setContentTitle(title).
										setContent(contentView).
										setOngoing(true).
										build();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notifyId, notification);
		manager.notify(notifyId, notification);
	}

	/**
	 * Only the title is filled in here; the percentage text and bar are left as the layout defines
	 * them.
	 */
	public void showFailed(Context context, String title, int notifyId) {

		Intent clearIntent = new Intent(MaterialDownloadManager.ACTION_CLEAR_NOTIFICATION);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every failed notification share one
		// broadcast PendingIntent for ACTION_CLEAR_NOTIFICATION.
		PendingIntent clearIntentStream = PendingIntent.getBroadcast(context, 0, clearIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_download);
		contentView.setTextViewText(R.id.title, title);

		contentView.setTextColor(R.id.title, context.getResources().getColor(R.color.color_ffffff));
		contentView.setTextColor(R.id.progress_value, context.getResources().getColor(R.color.color_ffffff));

		Notification notification = builder.
										setSmallIcon(R.drawable.ic_launcher).
										setContentTitle(title).
										setContentIntent(clearIntentStream).
										setContent(contentView).
										setOngoing(false).
										setAutoCancel(true).
										build();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notifyId, notification);
		manager.notify(notifyId, notification);
	}

	/**
	 * filePath must be a local path; it becomes a file URI typed as an Android package archive, so
	 * tapping launches whatever activity views that type.
	 */
	public void showCompleted(Context context, String title, String filePath, int notifyId) {

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
		PendingIntent clearIntentStream = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_notification_download);
		contentView.setTextViewText(R.id.title, title);
		// Completion always shows a full bar and "100%", whatever progress was last posted.
		contentView.setTextViewText(R.id.progress_value, 100+"%");
		contentView.setProgressBar(R.id.download_progress, 100, 100, false);

		contentView.setTextColor(R.id.title, context.getResources().getColor(R.color.color_ffffff));
		contentView.setTextColor(R.id.progress_value, context.getResources().getColor(R.color.color_ffffff));

		Notification notification = builder.
										setSmallIcon(R.drawable.ic_launcher).
										setContentTitle(title).
										setContentIntent(clearIntentStream).
										setContent(contentView).
										setOngoing(false).
										setAutoCancel(true).
										build();

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.notify(notifyId, notification);
		manager.notify(notifyId, notification);
	}

	/**
	 * Static because cancelling needs only the system NotificationManager and the id, not the
	 * shared builder.
	 */
	public static void cancelNotification(Context context, int notifyId) {

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(notifyId);

		Logger.d(TAG, "clearNotification ...");
	}
}
