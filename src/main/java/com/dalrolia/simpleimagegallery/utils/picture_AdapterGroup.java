/*
 * Shows groups of pictures as a vertical list in which every item is itself a three-column grid.
 * The outer adapter creates one nested RecyclerView per row and, on bind, gives it a new inner
 * adapter over that group's pictures. The inner adapter decodes thumbnails, keeps each checkbox in
 * step with its picture's selected flag, and passes picture taps to the listener.
 */
package com.dalrolia.simpleimagegallery.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class picture_AdapterGroup extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<pictureFacerArray> groups;
    itemClickListener listener;

    public picture_AdapterGroup(ArrayList<pictureFacerArray> groups, Context context, itemClickListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(parent.getContext());
        grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(grid) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<pictureFacer> pics = groups.get(position).getPictureList();
        ((RecyclerView) holder.itemView).setAdapter(new RecyclerView.Adapter<PicHolder>() {
            @Override
            public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new PicHolder(parent.getContext());
            }

            @Override
            public void onBindViewHolder(PicHolder picHolder, int i) {
                pictureFacer pic = pics.get(i);
                picHolder.picture.setImageBitmap(PicHolder.decode(pic.getPicturePath(), 200));
                // Clearing the listener before setChecked stops a recycled holder's old listener
                // from writing this state into the previous picture's flag.
                picHolder.select.setOnCheckedChangeListener(null);
                picHolder.select.setChecked(pic.getSelected());
                picHolder.select.setOnCheckedChangeListener((button, isChecked) -> pic.setSelected(isChecked));
                // The position is read when the tap happens and counts within this group's pics,
                // not the whole gallery.
                picHolder.picture.setOnClickListener(v -> listener.onPicClicked(picHolder, picHolder.getAdapterPosition(), pics));
            }

            @Override
            public int getItemCount() {
                return pics.size();
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
