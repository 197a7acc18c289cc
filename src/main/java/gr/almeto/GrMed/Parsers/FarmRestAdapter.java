/*
 * Supplies list rows for FarmRest entries. Each row is inflated from the restitem layout or
 * reused, shaded by whether its position is even or odd, and filled with the name, address, phone
 * and a trimmed opening-hours text. setListItems swaps in the whole list, and getCount, getItem
 * and getItemId read that same list, with the position used as the id. Drawables come from
 * StaticTools.getActiveActivity(), so an activity must be active whenever rows are drawn.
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

/**
 * Adapter that holds night pharmacies
 *
 */
public class FarmRestAdapter extends BaseAdapter{

	private List<FarmRest> mItems = new ArrayList<FarmRest>(); 
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;
	
    public FarmRestAdapter(Context ctx) {
	        mContext = ctx;
	        inflater = LayoutInflater.from(mContext);
	}
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		// A reused convertView still holds the values of an earlier position, so every field below
		// is set again on each call.
		if (convertView == null)convertView = inflater.inflate(R.layout.restitem, null);
		FarmRest item = mItems.get(position);
		String hourtoshow= item.getHour();
		convertView.setTag(mItems.get(position));
		relativeback= (RelativeLayout) convertView.findViewById(R.id.relativeback);
		// Even positions get the back drawable and odd positions get backother, which alternates
		// the row shading.
		if (position%2==0){
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
		}else{
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
		}
		
		// keep only the opening hours, from after the "Ανοιχτά από" label up to the last HH:MM
		int start=hourtoshow.indexOf("Ανοιχτά από",0);
		
		// The label is 11 characters long, so adding 12 skips it and the one character after it.
		// For example, with "Ανοιχτά από 08:00 έως 14:00" start becomes 12, at the "0" of "08:00".
		start+=12;
		int end=hourtoshow.lastIndexOf(":");
		// Adding 3 keeps the two minute digits after the last colon. In the example the last colon
		// is at 24, so end is 27 and the row shows "08:00 έως 14:00". The hour text must hold the
		// label and a last colon with two characters after it, or the bounds do not fit.
		end+=3;
		hourtoshow=hourtoshow.substring(start, end);
		
		TextView t = (TextView) convertView.findViewById(R.id.thessitemName);
		// Only the "&amp;" entity is unescaped; other entities are shown as they are.
		t.setText(item.getName().replaceAll("&amp;", "&"));
		
		
		t = (TextView) convertView.findViewById(R.id.thessitemArea);
		// The address gets the same "&amp;" unescaping as the name, but the phone below is shown
		// unchanged.
		t.setText(item.getAddress().replaceAll("&amp;", "&"));
		
		t = (TextView) convertView.findViewById(R.id.thessitemTel);
		t.setText(item.getTel());
		
		t = (TextView) convertView.findViewById(R.id.thessitemHour);
		t.setText(hourtoshow);
			
		return convertView;
}
       
    /**
     * Keeps the caller's list reference and does not notify the view, so getCount and getView see
     * later changes to that list.
     */
    public void setListItems(List<FarmRest> lit) {
        mItems = lit;
    }
       
    public int getCount() {
        return mItems.size();
    }
       
    public Object getItem(int position) {
        return mItems.get(position);
    }
       
    public long getItemId(int position) {
        return position;
    }
    
}
