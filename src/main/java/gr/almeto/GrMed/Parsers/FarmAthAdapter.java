/*
 * List adapter for FarmAth items. setListItems swaps in the backing list, and getView inflates or
 * reuses the athitem row, stripes its background by even or odd position using drawables from
 * StaticTools' active activity, and shows the name, area and when text.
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

public class FarmAthAdapter extends  BaseAdapter {
	private List<FarmAth> mItems = new ArrayList<FarmAth>();
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;

	public FarmAthAdapter(Context ctx){
		mContext = ctx;
		inflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
        if (convertView == null)
        	convertView = inflater.inflate(R.layout.athitem, null);
		final FarmAth item=mItems.get(position);
		// Tagging the row with its FarmAth lets click listeners get the item straight from the
		// view.
		convertView.setTag(mItems.get(position));
		

        relativeback=(RelativeLayout)convertView.findViewById(R.id.relativeback);
        

        // Position 0 gets back, 1 gets backother and 2 gets back again, so neighbouring rows
        // alternate.
        if((position)%2==0) relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
        else relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
		
		TextView tv=(TextView)convertView.findViewById(R.id.thessitemName);
		tv.setText(item.getName());
		
		tv=(TextView)convertView.findViewById(R.id.thessitemArea);
		tv.setText(item.getArea());

		tv=(TextView)convertView.findViewById(R.id.thessitemWhen);
		// The getWhen text is shown exactly as stored, with no formatting.
		tv.setText(item.getWhen());
		
		return convertView;
	}
	
    public void setListItems(List<FarmAth> lit) { 
    	// Stores the reference passed in; an attached list keeps showing the old rows until
    	// notifyDataSetChanged is called.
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
		// The position doubles as the id, so ids do not stay fixed across list changes.
		return position;
	}

}
