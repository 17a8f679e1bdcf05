// Stand-in for FirebaseUI's database RecyclerView adapter (the 1.x form): one row per child of a query
// of the stand-in Realtime Database, kept current by a value listener.
package com.firebase.ui.database;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Class<T> modelClass;
    private final int modelLayout;
    private final Class<VH> viewHolderClass;
    private final List<DataSnapshot> snapshots = new ArrayList<>();
    private final Query query;
    private final ValueEventListener listener;

    public FirebaseRecyclerAdapter(Class<T> modelClass, int modelLayout, Class<VH> viewHolderClass, Query ref) {
        this.modelClass = modelClass;
        this.modelLayout = modelLayout;
        this.viewHolderClass = viewHolderClass;
        query = ref;
        listener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                snapshots.clear();
                for (DataSnapshot child : snapshot.getChildren()) snapshots.add(child);
                // Every change rebuilds all rows and calls notifyDataSetChanged, where FirebaseUI
                // follows single child events and notifies only the rows that were inserted,
                // changed, moved or removed.
                notifyDataSetChanged();
                onDataChanged();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /** Stops following the query; the rows stay as they were. */
    public void cleanup() {
        query.removeEventListener(listener);
    }

    protected abstract void populateViewHolder(VH viewHolder, T model, int position);

    /** Called after each new set of rows has arrived. */
    protected void onDataChanged() {
    }

    public DatabaseReference getRef(int position) {
        return snapshots.get(position).getRef();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(modelLayout, parent, false);
        try {
            return viewHolderClass.getConstructor(View.class).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No public (View) constructor in " + viewHolderClass.getName(), e);
        }
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        populateViewHolder(viewHolder, snapshots.get(position).getValue(modelClass), position);
    }
}
