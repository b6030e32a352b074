/*
 * Handles two kinds of traffic, chosen by the host object an instance wraps. As a reply callback,
 * r reads a "handled" flag from a JSON reply and passes it to a KeyEventResponseHandler reached
 * through a nested FileChannelHandler. As a call handler, o answers "showDownloadedFile": it
 * checks the file, submits it to the media scanner, and posts a notification whose tap opens the
 * file through a FileProvider URI. The notification id and the PendingIntent request code are both
 * the path's hash.
 */
package app.filehandler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.ultracoachmatrix.teacher.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host field decides the role. o casts it to MainActivity, while r casts it to another
 * FileChannelHandler whose own host must be a KeyEventResponseHandler. An instance built for one
 * role throws ClassCastException if it is used for the other.
 */
public final class FileChannelHandler implements l2.c_2, l2.k_2 {
    public final Object host;

    public FileChannelHandler(Object host) {
        this.host = host;
    }

    @Override // l2.k_2
    public void r(Object reply) {
        FileChannelHandler wrapped = (FileChannelHandler) this.host;
        // handled stays false for a null reply and for a reply whose "handled" entry is missing or
        // not a boolean. In that case getBoolean throws JSONException, which is only logged, and
        // false is still forwarded.
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponseHandler) wrapped.host).onKeyEventHandled(handled);
    }

    @Override // l2.c_2
    public void o(m1.e0_2 call, k2.k_2 result) {
        MainActivity mainActivity = (MainActivity) this.host;
        // call.h is cast to String and compared with "showDownloadedFile"; any other value falls
        // through to result.b().
        if (((String) call.h).equals("showDownloadedFile")) {
            String path = (String) call.z("path");
            // Missing arguments become empty strings, so the j3.h_2.l0 checks below always receive
            // a non-null String.
            if (path == null) {
                path = "";
            }
            String fileName = (String) call.z("fileName");
            String extension = "";
            if (fileName == null) {
                fileName = "";
            }
            // When j3.h_2.l0 accepts the path, the call fails with code missing_path and nothing
            // else runs.
            if (j3.h_2.l0(path)) {
                result.a("missing_path", "File path is required.", null);
                return;
            }
            // If the file name is rejected the same way, the last path segment is used instead,
            // e.g. "/sdcard/Download/report.pdf" gives "report.pdf".
            if (j3.h_2.l0(fileName)) {
                fileName = new File(path).getName();
            }
            String title = fileName;
            File file = new File(path);
            // A path that does not exist skips all notification work but still reaches
            // result.d(null), so the caller sees success either way.
            if (file.exists()) {
                MediaScannerConnection.scanFile(mainActivity, new String[]{path}, null, null);
                String channelId = mainActivity.notificationChannelId;
                int sdkInt = Build.VERSION.SDK_INT;
                // Notification channels exist only from API 26. The channel id from MainActivity
                // is registered here and reused when the platform builder is created below.
                if (sdkInt >= 26) {
                    DownloadNotifications.prepareChannel();
                    NotificationChannel notificationChannel = DownloadNotifications.newChannel(channelId);
                    DownloadNotifications.configureChannel(notificationChannel);
                    ((NotificationManager) mainActivity.getSystemService("notification")).createNotificationChannel(notificationChannel);
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                // The authority must match a FileProvider configured for this package, or
                // getUriForFile fails for this file.
                String authority = mainActivity.getPackageName() + ".fileprovider";
                Uri uriForFile = FileProvider.getUriForFile(mainActivity, authority, file);
                String name = file.getName();
                // Searching back from the final character means only the last dot counts.
                // "data.v2.XLSX" yields "XLSX", which is lowercased to "xlsx" and mapped to the
                // spreadsheet type. A name with no dot keeps extension "" and gets
                // application/octet-stream.
                int lastIndexOf = name.lastIndexOf('.', name.length() - 1);
                if (lastIndexOf != -1) {
                    extension = name.substring(lastIndexOf + 1, name.length());
                }
                String lowerCase = extension.toLowerCase(Locale.ROOT);
                String mimeType;
                switch (lowerCase) {
                    case "pdf":
                        mimeType = "application/pdf";
                        break;
                    case "xlsx":
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        break;
                    case "xls":
                        mimeType = "application/vnd.ms-excel";
                        break;
                    default:
                        mimeType = "application/octet-stream";
                        break;
                }
                intent.setDataAndType(uriForFile, mimeType);
                // The read grant lets the receiving viewer open the content URI. NEW_TASK allows
                // the activity to start from the notification without an existing task.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Using path.hashCode() as the request code gives each path its own PendingIntent,
                // and FLAG_UPDATE_CURRENT refreshes it when the same path is shown again. Distinct
                // paths with colliding hashes share one. From API 31 the mutability flag is
                // mandatory, which FLAG_IMMUTABLE satisfies.
                PendingIntent activity = PendingIntent.getActivity(mainActivity, path.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                CharSequence contentTitle = title;
                // Titles longer than 5120 characters are cut to their first 5120.
                if (title.length() > 5120) {
                    contentTitle = title.subSequence(0, 5120);
                }
                CharSequence contentText = "Download complete. Tap to open.";
                if ("Download complete. Tap to open.".length() > 5120) {
                    contentText = "Download complete. Tap to open.".subSequence(0, 5120);
                }
                // The notification is assembled field by field on the platform builder.
                p.a_2 notificationBuilder = new p.a_2();
                ArrayList actions = new ArrayList();
                ArrayList persons = new ArrayList();
                ArrayList invisibleActions = new ArrayList();
                // notification holds the base fields (time, audio stream -1, icon, auto-cancel
                // flag) that are copied onto the platform builder further down.
                Notification notification = new Notification();
                notification.when = System.currentTimeMillis();
                notification.audioStreamType = -1;
                notificationBuilder.d = 0;
                ArrayList people = new ArrayList();
                notificationBuilder.h = true;
                // The small icon is the application's own icon from ApplicationInfo.
                notification.icon = mainActivity.getApplicationInfo().icon;
                notificationBuilder.a = contentTitle;
                notificationBuilder.b = contentText;
                m1.e0_2 bigTextStyle = new m1.e0_2(28, false);
                CharSequence bigText = "Saved successfully. Tap to open this file.";
                if ("Saved successfully. Tap to open this file.".length() > 5120) {
                    bigText = "Saved successfully. Tap to open this file.".subSequence(0, 5120);
                }
                bigTextStyle.i = bigText;
                notificationBuilder.a(bigTextStyle);
                // This write replaces the 0 set above, so setPriority later receives 1, which is
                // Notification.PRIORITY_HIGH.
                notificationBuilder.d = 1;
                // "status" is the value of Notification.CATEGORY_STATUS and is later passed to
                // setCategory.
                notificationBuilder.f = "status";
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationBuilder.c = activity;
                Bundle bundle = new Bundle();
                Notification.Builder builder;
                // From API 26 the builder comes from c0.a_2.a with the channel id. Older releases
                // use the context-only Notification.Builder constructor.
                if (sdkInt >= 26) {
                    builder = c0.a_2.a(mainActivity, channelId);
                } else {
                    builder = new Notification.Builder(mainActivity);
                }
                // Copies the base fields. Only FLAG_AUTO_CANCEL is set in flags, so setAutoCancel
                // gets true while ongoing, only-alert-once and the full-screen high-priority bit
                // all get false. Fields never assigned, such as tickerText or vibrate, pass their
                // defaults.
                builder.setWhen(notification.when).setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView).setTicker(notification.tickerText, null).setVibrate(notification.vibrate).setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS).setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0).setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0).setDefaults(notification.defaults).setContentTitle(notificationBuilder.a).setContentText(notificationBuilder.b).setContentInfo(null).setContentIntent(notificationBuilder.c).setDeleteIntent(notification.deleteIntent).setFullScreenIntent(null, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0).setNumber(0).setProgress(0, 0, false);
                builder.setLargeIcon((Icon) null);
                builder.setSubText(null).setUsesChronometer(false).setPriority(notificationBuilder.d);
                Iterator it = actions.iterator();
                if (it.hasNext()) {
                    it.next();
                    k1.a_2.g();
                    return;
                }
                Bundle builderExtras = notificationBuilder.g;
                if (builderExtras != null) {
                    bundle.putAll(builderExtras);
                }
                // These are fixed presentation settings: the timestamp is shown and there is no
                // group or sort key. Color is 0, and visibility is 0, which is
                // Notification.VISIBILITY_PRIVATE.
                builder.setShowWhen(true);
                builder.setLocalOnly(false);
                builder.setGroup(null);
                builder.setSortKey(null);
                builder.setGroupSummary(false);
                builder.setCategory(notificationBuilder.f);
                builder.setColor(0);
                builder.setVisibility(0);
                builder.setPublicVersion(null);
                builder.setSound(notification.sound, notification.audioAttributes);
                if (sdkInt < 28) {
                    int size = persons.size();
                    ArrayList personUris = new ArrayList(size);
                    Iterator personIterator = persons.iterator();
                    if (personIterator.hasNext()) {
                        personIterator.next();
                        k1.a_2.g();
                        return;
                    }
                    int capacity = people.size() + personUris.size();
                    l.f_2 merged = new l.f_2(capacity);
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList(merged);
                }
                if (!people.isEmpty()) {
                    int size = people.size();
                    int index = 0;
                    while (index < size) {
                        Object person = people.get(index);
                        index++;
                        builder.addPerson((String) person);
                    }
                }
                if (invisibleActions.size() > 0) {
                    if (notificationBuilder.g == null) {
                        notificationBuilder.g = new Bundle();
                    }
                    Bundle carExtensions = notificationBuilder.g.getBundle("android.car.EXTENSIONS");
                    if (carExtensions == null) {
                        carExtensions = new Bundle();
                    }
                    Bundle carExtensionsCopy = new Bundle(carExtensions);
                    Bundle invisibleActionsBundle = new Bundle();
                    if (invisibleActions.size() > 0) {
                        Integer.toString(0);
                        if (invisibleActions.get(0) == null) {
                            new Bundle();
                            throw null;
                        }
                        k1.a_2.g();
                        return;
                    }
                    carExtensions.putBundle("invisible_actions", invisibleActionsBundle);
                    carExtensionsCopy.putBundle("invisible_actions", invisibleActionsBundle);
                    if (notificationBuilder.g == null) {
                        notificationBuilder.g = new Bundle();
                    }
                    notificationBuilder.g.putBundle("android.car.EXTENSIONS", carExtensions);
                    bundle.putBundle("android.car.EXTENSIONS", carExtensionsCopy);
                }
                // setExtras receives notificationBuilder.g as it stands, which may be null if
                // nothing created that bundle.
                builder.setExtras(notificationBuilder.g);
                builder.setRemoteInputHistory((CharSequence[]) null);
                int apiLevel = Build.VERSION.SDK_INT;
                // From API 26, with a non-empty channel id, sound, defaults, lights and vibration
                // are cleared on the builder. On these releases those alert settings come from the
                // channel registered earlier.
                if (apiLevel >= 26) {
                    c0.a_2.e(builder);
                    c0.a_2.g(builder);
                    c0.a_2.h(builder);
                    c0.a_2.i(builder);
                    c0.a_2.f(builder);
                    if (!TextUtils.isEmpty(channelId)) {
                        builder.setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
                    }
                }
                if (apiLevel >= 28) {
                    Iterator personIterator = persons.iterator();
                    if (personIterator.hasNext()) {
                        personIterator.next();
                        k1.a_2.g();
                        return;
                    }
                }
                // On API 29 and later, p.b_2.a receives the h flag, which was set to true earlier.
                if (apiLevel >= 29) {
                    p.b_2.a(builder, notificationBuilder.h);
                    p.b_2.b(builder);
                }
                if (apiLevel >= 36) {
                    k.b_2.b(builder);
                }
                // When notificationBuilder.e holds a style, its i text becomes the expanded big
                // text. After build, the notification extras record the compat BigTextStyle
                // template name.
                m1.e0_2 style = notificationBuilder.e;
                if (style != null) {
                    new Notification.BigTextStyle(builder).setBigContentTitle(null).bigText((CharSequence) style.i);
                }
                Notification build = builder.build();
                if (style != null) {
                    BaseBundle extras = build.extras;
                    if (extras != null) {
                        extras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", "androidx.core.app.NotificationCompat$BigTextStyle");
                    }
                }
                // From API 33, a nonzero result from j2.a_2.h for POST_NOTIFICATIONS triggers a
                // permission request with code 1001. The built notification is then dropped, not
                // queued, and the call still ends in success.
                if (apiLevel >= 33 && j2.a_2.h(mainActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    j2.a_2.b0(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                } else {
                    p.g notificationManager = new p.g(mainActivity);
                    // The id equals the PendingIntent request code, so a later call for the same
                    // path replaces the earlier notification.
                    int notificationId = path.hashCode();
                    BaseBundle notificationExtras = build.extras;
                    // Notifications flagged for the side channel are handed to it instead of being posted directly.
                    if (notificationExtras != null && notificationExtras.getBoolean("android.support.useSideChannel")) {
                        String packageName = mainActivity.getPackageName();
                        p.c_2 notifyTask = new p.c_2(packageName, notificationId, build);
                        // The shared p.g.f is created once, under the p.g.e lock and from the
                        // application context, so concurrent callers share one instance. The task
                        // is then queued on it as message 0 through b_3.obtainMessage.
                        synchronized (p.g.e) {
                            if (p.g.f == null) {
                                Context applicationContext = mainActivity.getApplicationContext();
                                p.g.f = new p.f_2(applicationContext);
                            }
                            p.g.f.b_3.obtainMessage(0, notifyTask).sendToTarget();
                        }
                        // After queuing, any notification posted under this id with a null tag is
                        // cancelled.
                        notificationManager.a.cancel(null, notificationId);
                    } else {
                        // Otherwise the notification is posted directly, with a null tag and the
                        // path-hash id.
                        notificationManager.a.notify(null, notificationId, build);
                    }
                }
            }
            result.d(null);
            return;
        }
        // Any value of call.h other than "showDownloadedFile" is answered with result.b().
        result.b();
    }
}
