/*
 * Binds each URL of the list to a grid cell inflated from item_wallpaper and loads it with Glide.
 * On a tap it first asks the hosting SecongPage to handle the interstitial. It then starts
 * WallpaerPagerActivity with the cell's position under "pos" and the whole list under "list".
 */
package com.Telsalor.iceandfire;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of wallpaper URLs; a tap counts the click for the interstitial ad and opens the pager
 * at that wallpaper.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.mContext = context;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast throws ClassCastException if the layout's root is not an ImageView.
        return new ViewHolder((ImageView) LayoutInflater.from(mContext).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(mContext).load(imgArrylist.get(position)).into(holder.imageView);
        // The listener is set again at each bind, and it reads the position at tap time so it
        // stays right if items move after binding. The context must be a SecongPage, or the cast
        // inside throws on the first tap.
        holder.imageView.setOnClickListener(v -> {
            ((SecongPage) mContext).showInterstitial();
            Intent intent = new Intent(mContext, WallpaerPagerActivity.class);
            intent.putExtra("pos", holder.getBindingAdapterPosition());
            intent.putStringArrayListExtra("list", imgArrylist);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
