/*
 * Stand-in for Presenta additions (com.github.techery.presenta, not served):
 * io.techery.presenta.addition.flow.util.GsonParceler. Written from this app's callers.
 */
package io.techery.presenta.addition.flow.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import flow.StateParceler;

/** Saves a screen as its class name and its Gson JSON, and makes it again from them. */
public class GsonParceler implements StateParceler {
    private final Gson gson;

    public GsonParceler(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Parcelable wrap(Object instance) {
        return new Wrapper(instance.getClass().getName(), gson.toJson(instance));
    }

    @Override
    public Object unwrap(Parcelable parcelable) {
        Wrapper wrapper = (Wrapper) parcelable;
        try {
            return gson.fromJson(wrapper.json, Class.forName(wrapper.className, true, GsonParceler.class.getClassLoader()));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown screen class " + wrapper.className, e);
        }
    }

    static final class Wrapper implements Parcelable {
        final String className;
        final String json;

        Wrapper(String className, String json) {
            this.className = className;
            this.json = json;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(className);
            out.writeString(json);
        }

        public static final Creator<Wrapper> CREATOR = new Creator<Wrapper>() {
            @Override
            public Wrapper createFromParcel(Parcel in) {
                return new Wrapper(in.readString(), in.readString());
            }

            @Override
            public Wrapper[] newArray(int size) {
                return new Wrapper[size];
            }
        };
    }
}
