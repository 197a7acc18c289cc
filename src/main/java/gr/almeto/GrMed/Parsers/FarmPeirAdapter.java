/*
 * Shows FarmRest items in a list. getView reuses or inflates the restitem row, stripes it by
 * position with drawables fetched through StaticTools' active activity, and writes the name,
 * address, phone and hours after light text cleanup. setListItems replaces the backing list that
 * the count, item and id methods read.
 */
package gr.almeto.GrMed.Parsers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gr.almeto.GrMed.R;
import gr.almeto.GrMed.StaticTools;

import java.util.ArrayList;
import java.util.List;

public class FarmPeirAdapter extends  BaseAdapter {
	private List<FarmRest> mItems = new ArrayList<FarmRest>();
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;

	public FarmPeirAdapter(Context ctx){
		mContext = ctx;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
        if (convertView == null)
        	convertView = inflater.inflate(R.layout.restitem, null);
		final FarmRest item=mItems.get(position);
		
		      
		      // In the hours, each "&amp;" is removed outright further down rather than turned
		      // back into "&".
		      String hourtoshow = item.getHour();

	        convertView.setTag(mItems.get(position));
	    
	        relativeback=(RelativeLayout)convertView.findViewById(R.id.relativeback);
	     
	        
	        if((position)%2==0) relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
	        else relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));

		
		TextView tv=(TextView)convertView.findViewById(R.id.thessitemName);
		// The name and the address turn an escaped "&amp;" back into "&", so "A &amp; B" becomes
		// "A & B". replaceAll takes a regex, but these patterns contain no special characters.
		tv.setText(item.getName().replaceAll("&amp;", "&"));
		
		tv=(TextView)convertView.findViewById(R.id.thessitemArea);
		tv.setText(item.getAddress().replaceAll("&amp;", "&"));
		
		tv=(TextView)convertView.findViewById(R.id.thessitemTel);
		// Removes each " - " separator, so "210 - 1234567" becomes "2101234567".
		tv.setText(item.getTel().replaceAll(" - ", ""));
		
		tv=(TextView)convertView.findViewById(R.id.thessitemHour);
		tv.setText(hourtoshow.replaceAll("&amp;", ""));
		
		return convertView;
	}
	
    public void setListItems(List<FarmRest> lit) { 
    	// Holds the caller's list by reference, not a copy.
    	mItems = lit; 
	   }

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position.
		return position;
	}

}
