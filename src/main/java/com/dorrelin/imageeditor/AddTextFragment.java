/*
 * Shows a full-screen dialog where the user types text, starting from the text and color code
 * passed to showAddTextDialog. Both values travel through the fragment arguments and are read back
 * in onViewCreated. A text watcher enables the done button only while the field holds text.
 * Tapping done hides the keyboard, hands non-empty text and the unchanged color code to the
 * listener, and dismisses the dialog. Call setListener on the fragment returned by
 * showAddTextDialog before the user taps done; otherwise the text is dropped.
 */
package com.dorrelin.imageeditor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import edit.collage.photoeditor.collagemaker.storycreator.R;

public class AddTextFragment extends DialogFragment {
    public static final String TAG = "e";
    private EditText inputEditText;
    /**
     * Taken from the arguments and passed back unchanged to onTextAdded. It is never applied to
     * the edit text, which always uses a fixed gray.
     */
    private int colorCode;
    private InputMethodManager inputMethodManager;
    private TextView doneTextView;
    private AddTextListener listener;

    public interface AddTextListener {
        void onTextAdded(String inputText, int colorCode);
    }

    /**
     * Stores the values as arguments rather than fields, so onViewCreated can read them back with
     * the same two keys. Shows the dialog right away and returns the fragment so the caller can
     * attach a listener.
     */
    public static AddTextFragment showAddTextDialog(@NonNull AppCompatActivity activity,
                                               String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString("extra_input_text", inputText);
        args.putInt("extra_color_code", colorCode);

        AddTextFragment fragment = new AddTextFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), TAG);

        return fragment;
    }

    public void setListener(AddTextListener addTextListener) {
        listener = addTextListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_text_dialog, container, false);
    }

    /**
     * Resizes the window to match the parent in both directions and gives it a semi-transparent
     * color, so the dialog covers the screen with a tinted backdrop. This runs in onStart because
     * the dialog window exists by then.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new ColorDrawable(ContextCompat.getColor(getContext(), R.color.semi_transparent_25)));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inputEditText = (EditText) view.findViewById(R.id.add_text_edit_text);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        doneTextView = view.findViewById(R.id.add_text_done_tv);

        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field's current text rather than the callback's arguments. An empty
                // field disables done and gives it the plain background.
                if (inputEditText.getText().toString().length()>0) {
                    doneTextView.setEnabled(true);
                    doneTextView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.done_buton_background));
                }
                else {
                    doneTextView.setEnabled(false);
                    doneTextView.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.edit_text_bg));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The watcher is attached before this setText, so a non-empty starting text enables the
        // done button at once.
        inputEditText.setText(getArguments().getString("extra_input_text"));
        colorCode = getArguments().getInt("extra_color_code");
        inputEditText.setTextColor(ContextCompat.getColor(getContext(),R.color.material_gray_900));
        inputEditText.requestFocus();
        // Focus is requested first so the forced soft keyboard opens on this field.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        doneTextView.setOnClickListener(this::onDoneClicked);
    }

    /**
     * Hides the keyboard using the done view's window token. The dialog is dismissed in every
     * case, but the listener is called only for non-empty text and only when one is set.
     */
    private void onDoneClicked(View view) {
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
         String inputText = inputEditText.getText().toString();
        if (!TextUtils.isEmpty(inputText) && listener != null) {
            listener.onTextAdded(inputText, colorCode);
        }
        dismiss();
    }
}
