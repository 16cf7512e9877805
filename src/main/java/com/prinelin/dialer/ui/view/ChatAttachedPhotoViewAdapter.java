/*
 * RecyclerView adapter that shows attached photo files as rounded square thumbnails, each with a
 * close button. It works on the list it was given, so removing a photo also changes the caller's
 * list, and the listener is told the removed position afterwards. setPhotos swaps in a new list
 * and redraws every row.
 */
package com.prinelin.dialer.ui.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class ChatAttachedPhotoViewAdapter extends RecyclerView.Adapter<ChatAttachedPhotoViewAdapter.PhotoViewHolder> {

    private List<File> photos;
    private ChatAttachedPhotoViewAdapterInterface mListener;

    public ChatAttachedPhotoViewAdapter(List<File> photos, ChatAttachedPhotoViewAdapterInterface listener) {
        this.photos = photos;
        mListener = listener;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_attached_photo_preview, parent, false);
        return new PhotoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        File file = photos.get(position);
        // A null entry still takes a row but gets no image or close handler bound.
        if (file == null) return;

        holder.closeButton.setOnClickListener(v -> {
            // The position captured at bind time is removed from the shared list. The range change
            // makes later rows rebind with their shifted positions, and only then is the listener
            // called.
            photos.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, photos.size());
            mListener.onItemRemoved(position);
        });

        // Picasso decodes the file at pickFileHeight by pickFileHeight, crops the center and
        // rounds the corners with pickFileRadius; for an 80 px height the thumbnail is 80 by 80.
        Picasso.get().load(file)
                .resize((int) holder.pickFileHeight, (int) holder.pickFileHeight)
                .centerCrop()
                .transform(new RoundedTransformation((int) holder.pickFileRadius, 0))
                .into(holder.photoImageView);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public void setPhotos(List<File> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoImageView;
        ImageView closeButton;

        float pickFileWidth;
        float pickFileHeight;
        float pickFileRadius;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoImageView = itemView.findViewById(R.id.attached_photo_preview);
            closeButton = itemView.findViewById(R.id.close);
            pickFileWidth = itemView.getResources().getDimensionPixelSize(R.dimen.chat_attach_image_width) * 2;
            // Width and height both end up as the height dimension, which keeps thumbnails square.
            pickFileWidth = pickFileHeight = itemView.getResources().getDimensionPixelSize(R.dimen.chat_attach_image_height);
            pickFileRadius = itemView.getResources().getDimensionPixelSize(R.dimen.chat_radius);
        }
    }
}
