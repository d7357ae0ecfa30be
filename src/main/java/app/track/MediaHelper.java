/*
 * A multipurpose helper whose behaviour depends on the untyped holder set at construction. Each
 * method casts holder to the type it needs: Resources for the track label methods, ContentQuery
 * for get, Response for the response forwarding methods, ArrayPool for encode, and Controller for
 * pause and resume. A caller must pair the constructor with the methods it calls, or the cast
 * throws ClassCastException. The label methods turn track properties such as language, MIME type,
 * channel count, resolution, bitrate and role flags into display strings built from string
 * resources.
 */
package app.track;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fongmi.android.tv.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import settings.ContentQuery;
import settings.Reporter;

import service.Listener;
import service.Session;
import service.Headers;
import service.Controller;

import tk.dubi.tv.R;

import pool.ArrayPool;
import media.TrackFormat;
import meta.Metadata;
import util.Util;
import extras.Extras;
import collection.ArrayBackedMap;
import output.Sink;
import encoder.Encoder;
import encoder.Options;
import web.Response;
import web.ResponseOutput;

public class MediaHelper implements Encoder, Reporter, Listener, Sink, Response {

    /**
     * Set once by a constructor and never reassigned by the shown methods. It stays null after
     * kind 10, or when the Object constructor is given null.
     */
    public Object holder;

    public MediaHelper() {
        this.holder = new CountDownLatch(1);
    }

    // The kind selects which object this helper wraps; kind 10 leaves it empty.
    public MediaHelper(int kind) {
        // Kind 1 gives a HashMap, 4 the application Resources, 10 leaves holder null, 11 a
        // ByteArrayOutputStream, and any other value an ArrayDeque. Only kind 4 supports the label
        // methods.
        if (kind != 1) {
            if (kind != 4) {
                if (kind == 10) {
                    return;
                }
                if (kind != 11) {
                    this.holder = new ArrayDeque<>();
                } else {
                    this.holder = new ByteArrayOutputStream();
                }
            } else {
                // Needs App.instance to be set before construction, or this line throws
                // NullPointerException.
                Resources resources = App.instance.getResources();
                this.holder = resources;
                return;
            }
        } else {
            this.holder = new HashMap<>();
        }
    }

    public MediaHelper(Response response) {
        // A null Response fails here with IllegalArgumentException, while a null Controller fails
        // in the next constructor with NullPointerException.
        if (response == null) {
            throw new IllegalArgumentException("Response cannot be null");
        }
        this.holder = response;
    }

    public MediaHelper(Controller controller) {
        this.holder = Objects.requireNonNull(controller, "null reference");
    }

    /**
     * Of the shown constructors, only this one can store a ContentQuery or an ArrayPool, which get
     * and encode require.
     */
    public MediaHelper(Object value) {
        this.holder = value;
    }

    /**
     * Both pause and resume forward to the controller's Headers, so holder must be a Controller.
     */
    public void pause() {
        ((Controller) this.holder).getHeaders().pause();
    }

    public void resume() {
        ((Controller) this.holder).getHeaders().resume();
    }

    public final String getLanguageName(String language) {
        // An empty tag, or "und", yields an empty label rather than a locale name.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            return "";
        }
        // On API 21 and later, forLanguageTag parses full BCP 47 tags. Older devices take the
        // string as a bare language code.
        Locale locale = Util.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? Locale.forLanguageTag(language) : new Locale(language);
        Locale defaultLocale = Util.getDefaultLocale();
        String name = locale.getDisplayName(defaultLocale);
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        try {
            // The first code point, not the first char, is upper-cased, so a leading surrogate
            // pair stays whole. For example, "français" becomes "Français".
            int offsetByCodePoints = name.offsetByCodePoints(0, 1);
            return name.substring(0, offsetByCodePoints).toUpperCase(defaultLocale) + name.substring(offsetByCodePoints);
        } catch (IndexOutOfBoundsException unused) {
            return name;
        }
    }

    public final String mimeTypeToLabel(String mimeType) {
        // A String switch on null throws NullPointerException. Types not listed come back
        // unchanged.
        switch (mimeType) {
            case "video/mp4":
                return "MP4";
            case "audio/mpeg":
                return "MP3";
            case "audio/mp4a-latm":
                return "AAC";
            case "audio/ac3":
                return "AC-3";
            case "audio/eac3":
                return "E-AC-3";
            case "audio/eac3-joc":
                return "E-AC-3-JOC";
            case "audio/ac4":
                return "AC-4";
            case "audio/true-hd":
                return "TrueHD";
            case "audio/vnd.dts":
                return "DTS";
            case "audio/vnd.dts.hd":
                return "DTS-HD";
            case "audio/vnd.dts.hd;profile=lbr":
                return "DTS Express";
            case "video/dolby-vision":
                return "DOLBY";
            case "audio/mpeg-L2":
                return "MP2";
            case "audio/vorbis":
                return "Vorbis";
            case "audio/opus":
                return "Opus";
            case "audio/amr":
                return "AMR";
            case "audio/3gpp":
                return "AMR-NB";
            case "audio/amr-wb":
                return "AMR-WB";
            case "audio/flac":
                return "FLAC";
            case "audio/alac":
                return "ALAC";
            case "audio/wav":
                return "WAV";
            case "application/pgs":
                return "PGS";
            case "application/ttml+xml":
                return "TTML";
            case "application/dvbsubs":
                return "DVB";
            case "video/3gpp":
                return "H263";
            case "video/avc":
                return "H264";
            case "video/av01":
                return "AV1";
            case "video/hevc":
                return "H265";
            case "video/x-vnd.on2.vp8":
                return "VP8";
            case "video/x-vnd.on2.vp9":
                return "VP9";
            case "video/mpeg":
                return "MPEG";
            case "video/mpeg2":
                return "MPEG2";
            case "video/x-msvideo":
                return "AVI";
            case "video/x-flv":
                return "FLV";
            case "application/x-quicktime-tx3g":
                return "TX3G";
            case "application/x-subrip":
                return "SRT";
            case "text/x-ssa":
                return "SSA";
            case "text/vtt":
                return "VTT";
            default:
                return mimeType;
        }
    }

    /**
     * Counts below 1 give "". Counts 6 and 7 give 5.1, 8 gives 7.1, and 3, 4, 5 or 9 and above
     * give the generic surround label.
     */
    public final String getChannelLabel(int channelCount) {
        if (channelCount < 1) {
            return "";
        }
        if (channelCount == 1) {
            return ((Resources) this.holder).getString(R.string.exo_track_mono);
        }
        if (channelCount == 2) {
            return ((Resources) this.holder).getString(R.string.exo_track_stereo);
        }
        if (channelCount == 6 || channelCount == 7) {
            return ((Resources) this.holder).getString(R.string.exo_track_surround_5_point_1);
        }
        if (channelCount != 8) {
            return ((Resources) this.holder).getString(R.string.exo_track_surround);
        }
        return ((Resources) this.holder).getString(R.string.exo_track_surround_7_point_1);
    }

    public final String getResolutionLabel(int width, int height) {
        // -1 marks an unknown dimension, and either one being unknown suppresses the whole label.
        if (width == -1 || height == -1) {
            return "";
        }
        return ((Resources) this.holder).getString(R.string.exo_track_resolution, width, height);
    }

    public final String getBitrateLabel(int bitrate) {
        if (bitrate <= 0) {
            return "";
        }
        // The bitrate is taken in bits per second and passed as megabits. For example, 2500000 is
        // passed as 2.5.
        return ((Resources) this.holder).getString(R.string.exo_track_bitrate, ((float) bitrate) / 1000000.0f);
    }

    public final String getRoleFlagsLabel(TrackFormat trackFormat) {
        // Labels are appended in a fixed order: alternate (bit 2), supplementary (4), commentary
        // (8), then closed captions when either bit of mask 1088 (64 or 1024) is set. For example,
        // roleFlags 12 yields supplementary joined with commentary.
        String string = (trackFormat.roleFlags & 2) != 0 ? ((Resources) this.holder).getString(R.string.exo_track_role_alternate) : "";
        if ((trackFormat.roleFlags & 4) != 0) {
            string = joinWithSeparator(string, ((Resources) this.holder).getString(R.string.exo_track_role_supplementary));
        }
        if ((trackFormat.roleFlags & 8) != 0) {
            string = joinWithSeparator(string, ((Resources) this.holder).getString(R.string.exo_track_role_commentary));
        }
        return (trackFormat.roleFlags & 1088) != 0 ? joinWithSeparator(string, ((Resources) this.holder).getString(R.string.exo_track_role_closed_captions)) : string;
    }

    public final String joinWithSeparator(String... parts) {
        String str = "";
        for (String part : parts) {
            // Empty parts are skipped, and a null part throws NullPointerException. The first
            // non-empty part is taken as is, and each later one is merged through the
            // exo_item_list format. For example, ("", "A", "B") gives that format applied to A and
            // B.
            if (part.length() > 0) {
                if (TextUtils.isEmpty(str)) {
                    str = part;
                } else {
                    str = ((Resources) this.holder).getString(R.string.exo_item_list, str, part);
                }
            }
        }
        return str;
    }

    // Reads the key/value rows of the query; small results use the compact map.
    @Override
    public final Object get() {
        ContentQuery contentQuery = (ContentQuery) this.holder;
        // Column 0 of each row is used as the key and column 1 as the value, in the order of the
        // fixed projection.
        Cursor query = contentQuery.contentResolver.query(contentQuery.uri, ContentQuery.projection, null, null, null);
        // A null cursor or zero rows both yield the shared immutable empty map, whereas non-empty
        // results are fresh maps.
        if (query == null) {
            return Collections.emptyMap();
        }
            try {
                int count = query.getCount();

                if (count == 0) {
                    return Collections.emptyMap();
                } else {
                    // With capacity count and load factor 1.0, the HashMap holds all rows without
                    // resizing. In a HashMap, a repeated key keeps the later row's value.
                    Map<String, String> keysValuesMap = count <= 256 ? new ArrayBackedMap(count) : new HashMap(count, 1.0F);

                    while (query.moveToNext()) {
                        keysValuesMap.put(query.getString(0), query.getString(1));
                    }

                    return keysValuesMap;
                }
            } finally {
                // Closing in finally releases the cursor even when reading a row throws.
                query.close();
            }
    }

    @Override
    public final Headers getHeaders() {
        throw null;
    }

    /**
     * This and the other Response methods forward unchanged to the wrapped Response, so holder
     * must be one.
     */
    @Override
    public final void flushBuffer() {
        ((Response) this.holder).flushBuffer();
    }

    @Override
    public final Session getSession() {
        throw null;
    }

    @Override
    public final void setContentType(String type) {
        ((Response) this.holder).setContentType(type);
    }

    @Override
    public final Metadata getMetadata() {
        throw null;
    }

    @Override
    public PrintWriter getWriter() throws UnsupportedEncodingException {
        return ((Response) this.holder).getWriter();
    }

    @Override
    public final boolean isCommitted() {
        return ((Response) this.holder).isCommitted();
    }

    @Override
    public final Extras getExtras() {
        throw null;
    }

    @Override
    public ResponseOutput getOutputStream() {
            return ((Response) this.holder).getOutputStream();
    }

    @Override
    public final String getContentType() {
        return ((Response) this.holder).getContentType();
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        // The source stream is read to its end but not closed here, so the caller keeps ownership
        // of it.
        InputStream inputStream = (InputStream) obj;
        // The 64 KiB buffer is borrowed from the pool and handed back in the finally block on
        // every path.
        byte[] buffer = ((ArrayPool) this.holder).get(65536, byte[].class);
        boolean success = false;
        FileOutputStream fileOutputStream = null;
        try {
            // If the file cannot be opened, the FileNotFoundException is an IOException, so the
            // method returns false with the stream still null.
            fileOutputStream = new FileOutputStream(file);

            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }

            // Closing inside try means a failure while closing still makes the method return
            // false.
            fileOutputStream.close();
            success = true;
        } catch (IOException ex) {
            // IOExceptions are logged only when the debug level is enabled.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex);
            }
        } finally {
            // Closing an already closed stream is harmless; this covers the failure paths.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }

            ((ArrayPool) this.holder).put(buffer);
        }
        // True only when every byte was copied and the file closed without an IOException.
        return success;
    }

    @Override
    public final Context getContext() {
        throw null;
    }

    /**
     * Forwards to the wrapped Response, like the other Response methods.
     */
    @Override
    public void setBufferSize(int size) {
        ((Response) this.holder).setBufferSize(size);
    }
}
