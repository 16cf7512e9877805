// Stand-in for RxPaper (com.pacoworks.rxpaper) and the Paper store under it, which are not served:
// a named book of key/value entries kept in the app's files, one file per key, read through RxJava 1
// on the book's scheduler.
package com.pacoworks.rxpaper;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Scheduler;
import rx.Single;

public class RxPaperBook {

    private static final String ROOT = "io.paperdb";
    private static final String SUFFIX = ".pt";

    private static volatile File rootDir;

    private final File dir;
    private final Scheduler scheduler;

    private RxPaperBook(File dir, Scheduler scheduler) {
        this.dir = dir;
        this.scheduler = scheduler;
    }

    /** Must be called before any book is opened. */
    public static void init(Context context) {
        rootDir = new File(context.getApplicationContext().getFilesDir(), ROOT);
    }

    public static RxPaperBook with(String name, Scheduler scheduler) {
        if (rootDir == null) {
            throw new IllegalStateException("RxPaperBook.init(Context) was not called");
        }
        return new RxPaperBook(new File(rootDir, name), scheduler);
    }

    /** The keys of the book's entries; empty for a book never written. */
    public Single<List<String>> keys() {
        return Single.fromCallable(() -> {
            List<String> keys = new ArrayList<>();
            String[] names = dir.list();
            if (names != null) {
                for (String name : names) {
                    if (name.endsWith(SUFFIX)) {
                        keys.add(decode(name.substring(0, name.length() - SUFFIX.length())));
                    }
                }
            }
            return keys;
        }).subscribeOn(scheduler);
    }

    /** The value stored under the key, or defaultValue when there is none. */
    @SuppressWarnings("unchecked")
    public <T> Single<T> read(String key, T defaultValue) {
        return Single.fromCallable(() -> {
            File file = new File(dir, encode(key) + SUFFIX);
            if (!file.exists()) {
                return defaultValue;
            }
            // Values are read with Java serialization, while Paper writes them with Kryo, so files
            // Paper wrote do not read back here.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (T) in.readObject();
            }
        }).subscribeOn(scheduler);
    }

    /** Deletes every entry of the book. */
    public Completable destroy() {
        return Completable.fromAction(() -> {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (!file.delete() && file.exists()) {
                        throw new RuntimeException(new IOException("Cannot delete " + file));
                    }
                }
            }
            dir.delete();
        }).subscribeOn(scheduler);
    }

    private static String encode(String key) throws UnsupportedEncodingException {
        return URLEncoder.encode(key, "UTF-8");
    }

    private static String decode(String name) throws UnsupportedEncodingException {
        return URLDecoder.decode(name, "UTF-8");
    }
}
