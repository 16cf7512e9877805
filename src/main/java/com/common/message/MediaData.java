/*
 * Describes one message attachment through the JSON fields path, url, origUrl and size, plus a
 * type kept as a raw string. getType maps that string back to a MediaType by prefix, and create
 * builds an entry from a local path and a type.
 */
package com.common.message;

import com.google.gson.annotations.SerializedName;

public class MediaData {

    @SerializedName("type")
    private String typeString = MediaType.DOC.getName();

    public MediaType getType() {
        for (MediaType type : MediaType.values()) {
            // Prefix test in enum order and case-sensitive: a stored "image/jpeg" reads as IMAGE,
            // while "Image" or any unmatched string reads as DOC.
            if (typeString.startsWith(type.getName())) return type;
        }
        return MediaType.DOC;
    }

    public void setType(MediaType type) {
        this.typeString = type.getName();
    }

    @SerializedName("path")
    public String path;

    @SerializedName("url")
    public String url;

    @SerializedName("origUrl")
    public String origUrl;

    @SerializedName("size")
    public int size;

    public static MediaData create(String path, MediaType type) {
        MediaData data = new MediaData();
        data.path = path;
        data.setType(type);
        return data;
    }

    public enum MediaType {
        GIF("gif"), IMAGE("image"), DOC("document"), AUDIO("audio"), VIDEO("video");
        private final String type;

        MediaType(String path) {
            this.type = path;
        }

        public String getName() {
            return type;
        }

        /**
         * Returns the lowercase name, so string concatenation yields "audio" rather than AUDIO.
         */
        public String toString() {
            return type;
        }
    }
}
