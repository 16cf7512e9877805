/*
 * An immutable description of a dialog: title, body, three button labels, an icon and a
 * destructive flag. Builder takes each text as either a string or a string resource and resolves
 * the resources into text in build. Instances define equals and hashCode, and they can be written
 * to and restored from a Parcel with the body's spans dropped.
 */
package com.prinelin.dialer.ui.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;
import android.view.View;

public class Confirmation implements Parcelable {

    /**
     * Multiplier used to fold each field into hashCode.
     */
    private static final int HASH_PRIME = 31;

    public final String title;
    public final SpannableString body;
    public final String positiveTitle;
    public final String negativeTitle;
    public final String neutralTitle;
    public final int icon;
    /**
     * Builder stores 1 or 0 here; BasePopup treats any nonzero value as destructive.
     */
    public final int isDestructive;

    private Confirmation(String title, SpannableString body, String positiveTitle, String negativeTitle, String neutralTitle, int icon, int isDestructive) {
        this.title = title;
        this.body = body;
        this.positiveTitle = positiveTitle;
        this.negativeTitle = negativeTitle;
        this.neutralTitle = neutralTitle;
        this.icon = icon;
        this.isDestructive = isDestructive;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Confirmation that = (Confirmation) o;

        if (icon != that.icon) return false;

        // For each text field, two nulls count as equal, while a null and a non-null do not.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;

        if (body != null ? !body.equals(that.body) : that.body != null) return false;

        if (positiveTitle != null ? !positiveTitle.equals(that.positiveTitle) : that.positiveTitle != null)
            return false;
        if (negativeTitle != null ? !negativeTitle.equals(that.negativeTitle) : that.negativeTitle != null)
            return false;
        return neutralTitle != null ? neutralTitle.equals(that.neutralTitle) : that.neutralTitle == null;
    }

    @Override
    public int hashCode() {
        int result;
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // as 0. With every text null, icon 2 and isDestructive 0, the result is 2 after icon and
        // 31 × 2 + 0 = 62 at the end.
        result = title != null ? title.hashCode() : 0;

        result = HASH_PRIME * result + (body != null ? body.hashCode() : 0);

        result = HASH_PRIME * result + (positiveTitle != null ? positiveTitle.hashCode() : 0);

        result = HASH_PRIME * result + (negativeTitle != null ? negativeTitle.hashCode() : 0);

        result = HASH_PRIME * result + (neutralTitle != null ? neutralTitle.hashCode() : 0);

        result = HASH_PRIME * result + icon;

        result = HASH_PRIME * result + isDestructive;
        return result;
    }

    private static SpannableString bodyFromString(String body) {
        // Keeps a null body as null when it is read back, instead of wrapping it.
        return body != null ? SpannableString.valueOf(body) : null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in createFromParcel: title, body, the
        // three button titles, icon, then isDestructive.
        dest.writeString(this.title);
        // A null body is written as null so a parcelled round trip restores it as absent; span
        // styling is dropped.
        dest.writeString(this.body != null ? this.body.toString() : null);
        dest.writeString(this.positiveTitle);
        dest.writeString(this.negativeTitle);
        dest.writeString(this.neutralTitle);
        dest.writeInt(this.icon);
        dest.writeInt(this.isDestructive);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents.
        return 0;
    }

    public static final Creator<Confirmation> CREATOR = new Creator<Confirmation>() {
        public Confirmation createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the reads run in the same order as the
            // writes.
            return new Confirmation(source.readString(), bodyFromString(source.readString()), source.readString(), source.readString(), source.readString(), source.readInt(), source.readInt());
        }

        public Confirmation[] newArray(int size) {
            return new Confirmation[size];
        }
    };

    /**
     * Each text can be set as a string or as a resource id. In build, a nonzero resource id
     * overrides the string whatever the call order, so setTitle("A") followed by
     * setTitle(R.string.x), or the reverse, gives the resource text.
     */
    public static class Builder {

        public final Context context;
        public String title;
        public int titleRes;
        public SpannableString body;
        public int bodyRes;
        public String positiveTitle;
        public int positiveTitleRes;
        public String negativeTitle;
        public int negativeTitleRes;
        public String neutralTitle;
        public int neutralTitleRes;
        private int icon;
        private int isDestructive;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Takes the view's context for resolving resources.
         */
        public Builder(View view) {
            this.context = view.getContext();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setBody(String body) {
            this.body = SpannableString.valueOf(body);
            return this;
        }

        public Builder setBody(SpannableString body) {
            this.body = body;
            return this;
        }

        public Builder setPositive(String positiveTitle) {
            this.positiveTitle = positiveTitle;
            return this;
        }

        public Builder setNegative(String negativeTitle) {
            this.negativeTitle = negativeTitle;
            return this;
        }

        public Builder setNeutral(String neutralTitle) {
            this.neutralTitle = neutralTitle;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setBody(int bodyRes) {
            this.bodyRes = bodyRes;
            return this;
        }

        public Builder setPositive(int positiveTitleRes) {
            this.positiveTitleRes = positiveTitleRes;
            return this;
        }

        public Builder setIsDestructive(boolean isDestructive) {
            // Kept as an int so the value matches the int field that is written to the Parcel.
            this.isDestructive = isDestructive ? 1 : 0;
            return this;
        }

        public Builder setNegative(int negativeTitleRes) {
            this.negativeTitleRes = negativeTitleRes;
            return this;
        }

        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setNeutral(int neutralTitleRes) {
            this.neutralTitleRes = neutralTitleRes;
            return this;
        }

        public Confirmation build() {
            // A resource id of 0 means none was set. Resolved text is written back into the
            // builder's fields, so a later build still sees it.
            if (titleRes != 0) title = context.getString(titleRes);
            if (bodyRes != 0) body = SpannableString.valueOf(context.getString(bodyRes));
            if (positiveTitleRes != 0) positiveTitle = context.getString(positiveTitleRes);
            if (negativeTitleRes != 0) negativeTitle = context.getString(negativeTitleRes);
            if (neutralTitleRes != 0) neutralTitle = context.getString(neutralTitleRes);
            // Icon defaults to 0 and isDestructive to 0 when never set.
            return new Confirmation(title, body, positiveTitle, negativeTitle, neutralTitle, icon, isDestructive);
        }

    }

}
