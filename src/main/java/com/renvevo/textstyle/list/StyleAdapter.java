/*
 * Binds a list of StyleItem values to rows of the style_row layout, putting each item's sample and
 * description into the row's two text views.
 */
package com.renvevo.textstyle.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renvevo.textstyles.R;

import java.util.ArrayList;

public class StyleAdapter extends ArrayAdapter<StyleItem> {

	public StyleAdapter(Context context, ArrayList<StyleItem> styles) {
		super(context, R.layout.style_row, styles);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused, and only a null convertView is inflated; attach is false
		// because the list adds the row itself.
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.style_row, parent, false);
		StyleItem style = getItem(position);
		((TextView) convertView.findViewById(R.id.sample)).setText(style.getSample());
		((TextView) convertView.findViewById(R.id.description)).setText(style.getDescription());
		return convertView;
	}
}
