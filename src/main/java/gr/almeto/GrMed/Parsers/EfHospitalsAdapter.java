/*
 * Feeds a list view with EfHospitals rows. setListItems swaps in the backing list, and getView
 * inflates or reuses a row, stripes its background by position, and writes the name, dimos,
 * address and from and until hours into its text views. The row drawables are fetched through
 * StaticTools.getActiveActivity, so an active activity must be set before rows are drawn.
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

public class EfHospitalsAdapter extends  BaseAdapter {
	private List<EfHospitals> mItems = new ArrayList<EfHospitals>();
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Shared across getView calls; it only holds the background layout of the row bound most
	 * recently.
	 */
	private RelativeLayout relativeback;

	public EfHospitalsAdapter(Context ctx){
		mContext = ctx;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
        // A reused row is fully rebound below, so no text or background is left over from the item
        // it showed before.
        if (convertView == null)
        	convertView = inflater.inflate(R.layout.nosokomeiaitem, null);
		final EfHospitals item=mItems.get(position);
		// The row's tag holds its EfHospitals, so click handlers can get the item back from the
		// view.
		convertView.setTag(mItems.get(position));
		

        relativeback=(RelativeLayout)convertView.findViewById(R.id.relativeback);
        

        // Even positions get back and odd ones get backother; for example, positions 0, 2 and 4
        // share one background, which gives alternating stripes.
        if((position)%2==0)
        	relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
        else
        	relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
        
		TextView tv;
		
		tv=(TextView)convertView.findViewById(R.id.hitemName);
		tv.setText(item.getName());

		tv=(TextView)convertView.findViewById(R.id.hitemArea);
		// The fixed Greek prefix is joined by string concatenation, so a null dimos would show as
		// "Δήμος null".
		tv.setText("Δήμος "+item.getDimos());
		
		tv=(TextView)convertView.findViewById(R.id.hitemAddress);
		tv.setText(item.getAddress());

		
		
		tv=(TextView)convertView.findViewById(R.id.hitemFrom);
		tv.setText("Από: "+item.getFromhour());
		
		tv=(TextView)convertView.findViewById(R.id.hitemUntil);
		tv.setText("Έως: "+item.getUntilhour());

		
		return convertView;
	}
	
    public void setListItems(List<EfHospitals> lit) { 
    	// Keeps the caller's list reference, not a copy; nothing here calls notifyDataSetChanged.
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
		// The id is the position itself, so ids shift whenever the list changes.
		return position;
	}
	

}
