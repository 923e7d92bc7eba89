/*
 * Grid adapter for a theme picker. Each position pairs a card background color from items with an
 * accent color, a display name and a dark-theme check, all taken from ThemeUtils at the same
 * index, and the currently selected theme is marked with a check icon. Views are recycled through
 * a ViewHolder stored in the view tag.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public class ColorGridAdapter extends BaseAdapter {

	private Activity context;
	  LayoutInflater inflater;
	  /**
	   * ThemeUtils.items_color_name and items_color_accent are indexed by the same position as
	   * items, so each must have at least items.length entries.
	   */
	  private String[] items, items_color_str = ThemeUtils.items_color_name;

      public ColorGridAdapter(Activity context, String[] items) {
		this.context = context;
		this.items = items;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return items.length;
	}

	public Object getItem(int index) {
		return items[index];
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(final int index, View view, ViewGroup container) {

		// A fresh holder is kept only when a new view is inflated; for a recycled view it is
		// replaced by the one stored in the tag.
		ViewHolder holder = new ViewHolder();

		if (view == null) {
			view = inflater.inflate(R.layout.color_grid_item, null);
			holder.buttonImageView = view.findViewById(R.id.grid_item);
			holder.colorName = view.findViewById(R.id.colorName);
			holder.cradImageView = view.findViewById(R.id.holderimg);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}


		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, both here
		// and for items below.
		SemiCircleDrawable semiCircleDrawableNew = new SemiCircleDrawable(Color.parseColor(ThemeUtils.items_color_accent[index]));
		holder.buttonImageView.setBackgroundDrawable(semiCircleDrawableNew);

		if(ThemeUtils.getSeletedTheme(context)==index)
			view.findViewById(R.id.check_icon).setVisibility(View.VISIBLE);
		else
			view.findViewById(R.id.check_icon).setVisibility(View.INVISIBLE);

		// Positions that ThemeUtils reports as dark get white name text; all others get black.
		if(ThemeUtils.checkThemeIsDark(ThemeUtils.indexOfDarkTheme,index))
		{
			holder.colorName.setTextColor(Color.WHITE);
		}
		else {
			holder.colorName.setTextColor(Color.BLACK);
		}

   		holder.cradImageView.setCardBackgroundColor(Color.parseColor(items[index]));
		holder.colorName.setText(items_color_str[index]);

		return view;
	}

	class ViewHolder {
		ImageView buttonImageView;
		TextView colorName;
		CardView cradImageView;
	}

}
