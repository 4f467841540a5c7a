/*
 * Bridges the multiplexer to a native message channel in both directions. writeMessage queues
 * outgoing RpcCall objects, and a dedicated writer thread serializes each one to text, appends a
 * NUL terminator and passes the UTF-8 bytes to Cor3Jni.sendMessage. Incoming byte chunks arrive
 * through cor3JniCallback, are buffered until a newline appears, decoded, split into complete
 * lines and handed to receiver.addMessage. outgoingMessages is shared by callers and the writer
 * thread under its own monitor, and messageAvailable wakes the writer; calling isRunning starts
 * both threads.
 */
package com.sysator.cor3.mux

import android.os.ConditionVariable
import android.util.Log
import com.sysator.json.JsonArray
import com.sysator.json.RpcCall
import com.sysator.libmi9.cor3.Cor3Jni
import com.sysator.h.log.AppLogger
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.util.LinkedList

internal class Cor3MuxBridge : AbstractMultiplexer(), Cor3Jni.Cor3MuxJniCallback, Runnable {
    private var decodedChars = CharBuffer.allocate(1_024)
    /**
     * Raw incoming bytes not yet decoded; position() marks how much is filled, so it carries a
     * partial line between callbacks.
     */
    private var pendingBytes = ByteBuffer.allocate(1_024)
    /**
     * Decoded text that may end with a line whose newline has not arrived; readLines leaves that
     * tail here.
     */
    private val pendingText = StringBuilder() /* For incomplete text */
    private val charset = Charset.forName("UTF-8")
    private val decoder = charset.newDecoder()

    private val outgoingMessages = LinkedList<RpcCall>()
    private val messageAvailable = ConditionVariable()
    private val writerThread = Thread(this)
    private val enabled = true

    override fun isReady() = enabled

    override fun run() {
        AppLogger.debug(TAG, "started with priority set to %d", writerThread.priority)

        while (!writerThread.isInterrupted) {
            // Waits until writeMessage opens the condition, so the thread sleeps while the queue
            // is empty.
            messageAvailable.block()

            var message = pollMessage()
            while (message != null) {
                val builder = StringBuilder()
                try {
                    message.appendTo(builder)
                } catch (ex: Exception) {
                    // Builds a per-argument dump for the log before throwing, which ends the
                    // writer loop and its thread.
                    val args = StringBuilder()
                    for (arg in JsonArray(message.arguments)) {
                        args.append(" #arg:")
                        try {
                            args.append(arg)
                        } catch (ex: Exception) {
                            args.append(Log.getStackTraceString(ex))
                        }
                    }
                    val ex = RuntimeException("Invalid message found: ${message.target?.targetName} methodName:${message.methodName}$args")
                    Log.e("MUX", "Error found", ex)
                    throw RuntimeException("Invalid message, stopping now", ex)
                }
                val textMessage = builder.toString()
                AppLogger.debug("Cor3MSG_TX", textMessage)
                // Added after logging so the logged text has no terminator, while the native side
                // receives NUL-terminated bytes.
                builder.append("\u0000")
                val sendMessage = builder.toString().toByteArray(charset)
                Cor3Jni.sendMessage(sendMessage)
                message = pollMessage()
            }

            // Closing only while holding the queue lock and only if it is empty means a concurrent
            // add is followed by open, so the writer cannot sleep on a queued message.
            synchronized(outgoingMessages) {
                if (outgoingMessages.isEmpty()) {
                    messageAvailable.close()
                }
            }
        }
    }

    override fun isRunning() = true.also {
        writerThread.name = Cor3MuxBridge::class.java.name
        AppLogger.info(TAG, "onCor3Initialized")
        receiver.isDaemon = true
        writerThread.isDaemon = true

        receiver.start()
        writerThread.start()
    }

    override fun cor3JniCallback(message: ByteArray) {
        val input = ByteBuffer.wrap(message)
        if (input.remaining() <= 0) {
            return // no more stuff
        }
        var eol = -1;
        // Scans backward for the last newline, so everything up to it can be decoded as whole
        // lines.
        for (i in (0..input.remaining() - 1).reversed()) {
            if (input.get(i).toChar() == '\n') {
                eol = i
                break
            }
        }

        // Example: a 10-byte chunk with its last newline at index 6 gives splitAt 7; bytes 0..6
        // are appended now and bytes 7..9 become the new pending prefix.
        val splitAt = if (eol != -1) eol + 1 else input.remaining()

        val minimumCapacityNeeded = (pendingBytes.position() + splitAt)
        // Grows to twice the needed size, copying existing pending bytes so nothing buffered is
        // lost.
        if (minimumCapacityNeeded > pendingBytes.capacity()) {
            val copy = ByteBuffer.allocate(minimumCapacityNeeded * 2)
            copy.put(pendingBytes.array(), 0, pendingBytes.position())
            pendingBytes = copy
        }

        pendingBytes.put(input.array(), 0, splitAt)
        input.position(splitAt)

        if (eol != -1) {
            pendingBytes.flip()
            val capacityNeeded = pendingBytes.capacity()
            // UTF-8 yields at most one char per byte, so matching the byte capacity leaves room
            // for the whole decode.
            if (capacityNeeded > decodedChars.capacity()) {
                decodedChars = CharBuffer.allocate(capacityNeeded)
            }
            decoder.decode(pendingBytes, decodedChars, false)
            decodedChars.flip()
            pendingBytes.clear()

            if (input.remaining() > 0) {
                val moreCapacity = input.remaining()
                if (moreCapacity > pendingBytes.capacity()) {
                    pendingBytes = ByteBuffer.allocate(moreCapacity)
                }
                // Leftover bytes after the newline start the next pending line; pendingBytes was
                // just cleared, so they land at position 0.
                pendingBytes.put(input.array(), eol + 1, input.remaining())
            }
            pendingText.append(decodedChars)
            decodedChars.clear()
            input.clear()

            // Only complete lines are returned; any text after the last newline stays in
            // pendingText.
            val msgs = readLines(pendingText)
            for (msg in msgs) {
                receiver.addMessage(msg)
            }
        }

    }

    private fun pollMessage(): RpcCall? {
        synchronized(outgoingMessages) {
            return outgoingMessages.poll()
        }
    }

    override fun writeMessage(outMessage: RpcCall, callback: MessageCallback?) {
        // The callback is registered with the receiver before the message is queued for sending.
        receiver.enqueueMessage(outMessage, callback)
        synchronized(outgoingMessages) {
            outgoingMessages.add(outMessage)
        }
        messageAvailable.open()
    }

    companion object {
        private const val TAG = "Cor3MUX_ST"

        /**
         * This function simply takes the source builder and searches for the \n character, if it finds it it will return that
         * line. It is up to the caller to call delete subsequently.
         */
        private fun readLine(builder: StringBuilder): String? {
            // Returns the text before the first newline, excluding it, or null if none; for
            // "ab\ncd" eolIndex ends at 3 and "ab" is returned.
            try {
                var eolIndex = 0
                var ch = 0.toChar()
                while (eolIndex < builder.length && ch != '\n') {
                    ch = builder[eolIndex]
                    ++eolIndex
                }
                if (ch == '\n') {
                    return builder.toString().substring(0, eolIndex - 1)
                }
            } catch (e: Exception) {
                AppLogger.info(TAG, e)
            }

            return null
        }

        private fun readLines(builder: StringBuilder): List<String> {
            val lines = ArrayList<String>()
            try {
                while (true) {
                    val nextLine = readLine(builder) ?: break
                    lines.add(nextLine)
                    // Deletes the line plus its newline, so the next readLine starts at the
                    // following line.
                    builder.delete(0, nextLine.length + 1)
                }
            } catch (e: Exception) {
                AppLogger.info(TAG, e)
            }

            return lines
        }

    }
}
