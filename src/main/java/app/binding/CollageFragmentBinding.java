/*
 * Wraps the collage screen's layout, whose RelativeLayout root contains a SquarePuzzleView.
 * inflate and inflateAndAttach inflate R.layout.collage_fragment and hand the result to bind. bind
 * looks up the puzzle view by id and throws if it is absent. getRoot and rootLayout both return
 * the same inflated root view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrelin.puzzle.SquarePuzzleView;

import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * A view binding.
 * Use {@link CollageFragmentBinding#inflate} or
 * {@link CollageFragmentBinding#bind} to get
 * an instance of this class.
 */
public final class CollageFragmentBinding implements ViewBinding {
    private final RelativeLayout root;

    public final SquarePuzzleView puzzleView;

    public final RelativeLayout rootLayout;

    private CollageFragmentBinding(
                RelativeLayout root,
                SquarePuzzleView puzzleView,
                RelativeLayout rootLayout) {
        this.root = root;
        this.puzzleView = puzzleView;
        this.rootLayout = rootLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CollageFragmentBinding bind(View view) {
        View _viewId;
        int viewId;

        // ID: R.id.puzzle_view
        _viewId = ViewBindings.findChildViewById(view, viewId = R.id.puzzle_view);
        // A missing puzzle_view ends binding with a NullPointerException whose message carries the
        // full resource name from getResourceName, rather than returning a half-filled binding.
        if (_viewId == null) {
            String missingId = view.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: "
                    .concat(missingId));
        }
        SquarePuzzleView puzzleView = (SquarePuzzleView) _viewId;

        // The passed view must itself be a RelativeLayout; any other root type throws
        // ClassCastException here.
        RelativeLayout rootLayout = (RelativeLayout) view;

        return new CollageFragmentBinding((RelativeLayout) view, puzzleView, rootLayout);
    }

    public static CollageFragmentBinding inflate(LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    public static CollageFragmentBinding inflateAndAttach(LayoutInflater inflater,
                                           ViewGroup viewGroupRoot,
                                           boolean attachToRoot) {
        // Inflates with attachToRoot false even when attaching, so a non-null parent still
        // supplies LayoutParams, then adds the view itself. attachToRoot true with a null
        // viewGroupRoot throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.collage_fragment, viewGroupRoot, false);
        if (attachToRoot) {
            viewGroupRoot.addView(view);
        }
        return bind(view);
    }
}
