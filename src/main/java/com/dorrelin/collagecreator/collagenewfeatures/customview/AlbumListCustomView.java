/*
 * Shows the device's media albums in a vertical list inside a frame layout and passes album taps
 * on to a listener. After XML inflation, onFinishInflate inflates the list layout into this view
 * and subscribes to the albums list from the activity-scoped MediaStoreViewModel. bindToActivity
 * does the same for views that were not inflated, with multiSelect switched on. Each non-empty
 * album list rebuilds the adapter, whose item callbacks hand bucket names or paths to the
 * AlbumClickListener.
 */
package com.dorrelin.collagecreator.collagenewfeatures.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.datalibrary.imagedata.MediaStoreViewModel;
import com.ixrovel.datalibrary.model.AlbumModel;

import adapters.AlbumsListAdapter;

import java.util.List;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class AlbumListCustomView extends FrameLayout implements AlbumsListAdapter.AlbumItemListener {

    RecyclerView recyclerView;

    /**
     * Read only when an adapter is built, so a change affects the next album list that arrives,
     * not the one already shown.
     */
    public boolean multiSelect = false;
    Context context;
    /**
     * Must be set through setAlbumClickListener before the user taps an album, because both click
     * callbacks call it without a null check.
     */
    AlbumClickListener clickListener;


    public AlbumListCustomView(@NonNull Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
    }




    private void initRecyclerView() {

        // Inflating with this view as root attaches the layout inside this frame and returns this
        // view, so the lookup searches only its own children.
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.custom_album_list_widget, this)
                .findViewById(R.id.rv_custom_AlbumList_recyclerView);

    }


    private void onAlbumsLoaded(List albums) {
        // An empty list leaves the current adapter in place, so the list keeps showing earlier
        // albums or nothing.
        if (albums.size() > 0) {
            setUpAlbumRecyclerView(albums);
        }
    }

    private void onAlbumsRefreshed(List albums) {
        if (albums.size() > 0) {
            setUpAlbumRecyclerView(albums);
        }
    }

    private void setUpAlbumRecyclerView(List<AlbumModel> albums) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // A new adapter and layout manager are built on every update, and the adapter takes the
        // multiSelect value current at that moment.
        AlbumsListAdapter albumsListAdapter = new AlbumsListAdapter(context, albums, this,multiSelect);
        recyclerView.setAdapter(albumsListAdapter);
        recyclerView.setLayoutManager(mLayoutManager);
        // Clears any fling listener already attached, so scrolling uses the RecyclerView's default
        // fling.
        recyclerView.setOnFlingListener(null);


    }


    public void observeAlbums() {

        try {
            // Both the ViewModelProvider and the observer's lifecycle owner come from casting the
            // context to AppCompatActivity; if the context is not one, the cast throws, the catch
            // swallows it and no albums load.
            new ViewModelProvider((AppCompatActivity) context).get(MediaStoreViewModel.class).albumsList(true).observe((AppCompatActivity) context, this::onAlbumsLoaded);


        } catch (Throwable th) {
            // loading albums is best-effort; failures are ignored
        }

    }

    public interface AlbumClickListener {
        void clickedCustomAlbumBucket(String bucket);
        void clickedCustomAlbumBucketPath(String bucket);
    }

    @Override
    public void onAlbumPathClicked(String path) {
        clickListener.clickedCustomAlbumBucketPath(path);
    }

    @Override
    public void onAlbumBucketClicked(String bucket) {
        clickListener.clickedCustomAlbumBucket(bucket);
    }

    public void bindToActivity(AppCompatActivity appCompatActivity) {
        // Views built in code get no onFinishInflate call, so the recycler view is created here on
        // first binding.
        if (recyclerView == null) {
            initRecyclerView();
        }
        // Set before observing so the adapter built from this subscription runs in multi-select
        // mode.
        multiSelect = true;
        new ViewModelProvider(appCompatActivity).get(MediaStoreViewModel.class).albumsList(true).observe(appCompatActivity, this::onAlbumsRefreshed);
    }


    @Override
    protected void onFinishInflate() {
        // The recycler view must exist before observing, because the observer sets its adapter
        // when the first album list arrives.
        initRecyclerView();
        observeAlbums();
        super.onFinishInflate();
    }

    public void setAlbumClickListener(AlbumClickListener clickListener) {
        this.clickListener=clickListener;
    }
}
