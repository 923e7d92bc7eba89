/*
 * A fragment showing a grid of theme colours from ThemeUtils.items. Tapping a cell saves its grid
 * position as the chosen theme and asks the host activity to restart the app. onAttach requires
 * the host to implement OnFragmentInteractionListener and keeps it until onDetach clears it. Each
 * tap clears the gradient theme flag, marks a flat theme as chosen, turns night mode off if it was
 * on, and sends an analytics event named after the position.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

/**
 * Use the {@link ThemeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ThemeFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ThemeFragment.
     */
    public static ThemeFragment newInstance() {
        // The arguments bundle is empty, and nothing in this fragment reads arguments.
        ThemeFragment fragment = new ThemeFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /*Method to close App on Night Mode Changed*/
    private void showNightModeDisableDialog(final Activity activity, final int position){

        new MaterialDialog.Builder(activity)
                .title(R.string.theme_settings)
                .theme(Theme.LIGHT)
                .content(R.string.theme_enable_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(mListener != null){
                            AppThemePrefrences.SetIntSharedPreference(getActivity(),ThemeConfig.THEME,position);
                            AppThemePrefrences.SetBooleanSharedPreference(getActivity(),"PNIGHT_MODE",false);
                            mListener.onThemeChangeRestartApp();
                            AppThemePrefrences.SetBooleanSharedPreference(getActivity(),ThemeConfig.GRADIANT_THEME,false);
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                     @Override
                     public void onClick(MaterialDialog dialog, DialogAction which) {

                     }
                }).show();

    }


    /**
     * Logs the screen once the host activity exists.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FirebaseAnalyticsUtils.sendScreen(this.getActivity(),"FLAT_SCREEN");
    }

    public ThemeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener. Any other host fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_theme, container, false);
        GridView gridView = (GridView)view.findViewById(R.id.themecolor);
        final ColorGridAdapter adapter = new ColorGridAdapter(getActivity(), ThemeUtils.items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches store the position in THEME and set GRADIANT_THEME to false before
                // the restart callback, so the restarted app reads the new choice. The night
                // branch also clears PNIGHT_MODE. The position is the index in ThemeUtils.items;
                // for example, the fourth cell stores 3.
                boolean isNightModeEnabled = AppThemePrefrences.GetBooleanSharedPreference(getActivity(),"PNIGHT_MODE");
                AppThemePrefrences.SetBooleanSharedPreference(getActivity(),ThemeConfig.FLAT_THEME_SELECTED,true);
                if(isNightModeEnabled){
                    AppThemePrefrences.SetIntSharedPreference(getActivity(), ThemeConfig.THEME, position);
                    AppThemePrefrences.SetBooleanSharedPreference(getActivity(), "PNIGHT_MODE", false);
                    AppThemePrefrences.SetBooleanSharedPreference(getActivity(), ThemeConfig.GRADIANT_THEME, false);

                    mListener.onThemeChangeRestartApp();
                } else {
                    AppThemePrefrences.SetBooleanSharedPreference(getActivity(), ThemeConfig.GRADIANT_THEME, false);
                    AppThemePrefrences.SetIntSharedPreference(getActivity(), ThemeConfig.THEME, position);
                    if (mListener != null) {
                        mListener.onThemeChangeRestartApp();
                    }
                }

                // The event label is THEME_ plus the position, for example THEME_3. It is sent
                // after the restart has been requested.
                FirebaseAnalyticsUtils.sendEvent(getActivity(),"FLAT_THEME","THEME_"+position);
            }
        });
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means no callback reaches the host after detach, and this
        // fragment no longer holds the activity.
        mListener = null;
    }

    /**
     * Called after the theme preferences are written; the host carries out the restart.
     */
    public interface OnFragmentInteractionListener {
        public void onThemeChangeRestartApp();
    }
}
