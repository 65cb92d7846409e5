/*
 * Shows a list of ConnectionPojo items as rows built from the single_list layout, each with the
 * item's name, its type and an icon chosen by its level. The ArrayAdapter superclass holds the
 * list and hands items to getView by position through getItem.
 */
package com.belrivan.wifi.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorridex.wifi.model.ConnectionPojo;

import java.util.List;

public class ListAdapter extends ArrayAdapter<ConnectionPojo> {
	private LayoutInflater inflater;
    Activity mActivity;
    List<String> wifiName;

	public ListAdapter(Activity mActivity, List<ConnectionPojo> pojo) {
		super(mActivity, R.layout.single_list, pojo);

		this.mActivity = mActivity;
        // The inflater comes from the activity, so rows are inflated with the activity's context
        // and theme.
        inflater = LayoutInflater.from(this.mActivity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call, and convertView is not used; passing parent with
		// false gives the row its layout params without attaching it.
		final View view = inflater.inflate(R.layout.single_list, parent, false);
        TextView txt_wifi_provider = (TextView) view.findViewById(R.id.txt_wifi_provider);
        TextView txt_type = (TextView) view.findViewById(R.id.type);
        ImageView img = (ImageView) view.findViewById(R.id.images);
        txt_wifi_provider.setText(getItem(position).getName());
        txt_type.setText(getItem(position).getType());
        Log.d(getClass().getName(), "level of wifi=======" + getItem(position).getLevel());
        // Levels 0 through 4 map to wifi_one through wifi_five, so level 2 shows wifi_three; any
        // other level leaves the image as the layout sets it.
        if(getItem(position).getLevel() == 0){
            img.setImageResource(R.drawable.wifi_one);
        }
        else if(getItem(position).getLevel() == 1){
            img.setImageResource(R.drawable.wifi_two);
        }
        else if(getItem(position).getLevel() == 2){
            img.setImageResource(R.drawable.wifi_three);
        }
        else if(getItem(position).getLevel() == 3){
            img.setImageResource(R.drawable.wifi_four);
        }
        else if(getItem(position).getLevel() == 4){
            img.setImageResource(R.drawable.wifi_five);
        }

		return view;
	}	
	
		
}
