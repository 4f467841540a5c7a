/*
 * Hands incoming push messages and update requests to the shared dispatcher's handler as Android
 * messages. forwardPush checks its arguments and optionally logs the sender, type, id and data. It
 * then forwards the 'message' data field only when that field contains every marker of a drive
 * event. triggerUpdate sends a bare message with a different code. Both methods get the dispatcher
 * through its context-based getInstance, and debug logging runs only while the relevant logger's
 * level is 4 or lower.
 */
package com.melrinex.alerts;

import android.content.Context;
import android.os.Message;

import com.google.firebase.messaging.RemoteMessage;
import com.melrinex.alerts.config.logging.WdwLogger;
import com.c.a.a.push.service.PushDispatcher;

public final class PushMessageForwarder {
    private static final String logTag = "g";
    private static final WdwLogger logger = WdwLogger.getInstance();

    private PushMessageForwarder() {
    }

    public static void forwardPush(RemoteMessage remoteMessage, Context context) {
        // Both arguments are required, so a null one fails at once with an
        // IllegalArgumentException rather than later inside the dispatcher.
        if (remoteMessage == null || context == null) {
            throw new IllegalArgumentException("RemoteMessage and Context should not be null");
        }
        if (logger.level <= 4) {
            StringBuilder sb = new StringBuilder();
            sb.append("From: ").append(remoteMessage.toIntent().getExtras().getString("from")).append(", Type: ").append(remoteMessage.toIntent().getExtras().getString("message_type")).append(", MessageId: ");
            // The id is read from 'google.message_id' first and falls back to 'message_id' when
            // that key gives null.
            String messageId = remoteMessage.toIntent().getExtras().getString("google.message_id");
            if (messageId == null) {
                messageId = remoteMessage.toIntent().getExtras().getString("message_id");
            }
            sb.append(messageId).append(", Data:").append(remoteMessage.getData());
            String tag = logTag;
            new StringBuilder("Forwarding push to SDK: ").append(sb.toString());
            logger.debug(tag);
        }
        PushDispatcher dispatcher = PushDispatcher.getInstance(context);
        // A missing 'message' key leaves this null, which the check below treats as not
        // forwardable.
        String notificationText = (String) remoteMessage.getData().get("message");
        if (PushDispatcher.log.level <= 4) {
            WdwLogger dispatcherLog = PushDispatcher.log;
            String dispatcherTag = PushDispatcher.TAG;
            new StringBuilder("NotificationText: ").append(notificationText);
            dispatcherLog.debug(dispatcherTag);
        }
        // Only payloads carrying a complete drive event are handed to the dispatcher
        if (notificationText != null && notificationText.contains("meta") && notificationText.contains("driveId") && notificationText.contains("event") && notificationText.contains("uniqueId") && notificationText.contains("location")) {
            // The message is built with what set to 2 and carries the text in its data bundle
            // under 'msg'; triggerUpdate uses what set to 1 with no payload, so the two reach the
            // handler as distinct codes.
            Message message = new Message();
            message.what = 2;
            message.getData().putString("msg", notificationText);
            dispatcher.handler.sendMessage(message);
        }
    }

    public static void triggerUpdate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("RemoteMessage and Context should not be null");
        }
        if (logger.level <= 4) {
            logger.debug(logTag);
        }
        PushDispatcher dispatcher = PushDispatcher.getInstance(context);
        if (PushDispatcher.log.level <= 4) {
            PushDispatcher.log.debug(PushDispatcher.TAG);
        }
        dispatcher.handler.sendEmptyMessage(1);
    }
}
