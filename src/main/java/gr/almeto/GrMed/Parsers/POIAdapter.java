package gr.almeto.GrMed.Parsers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gr.almeto.GrMed.R;
import gr.almeto.GrMed.StaticTools;

import java.util.ArrayList;
import java.util.List;

/**
 * A class that holds the various Places of interests
 *
 */
public class POIAdapter extends BaseAdapter{
	
	/**
	 * Selects the row icon: 1 to 6 pick a drawable, 3 and 4 share one. Any other value leaves
	 * whatever image the layout or a recycled view already shows.
	 */
	private int i;
	private List<POI> mItems = new ArrayList<POI>(); 
	private Context mContext;
	private LayoutInflater inflater;
	private RelativeLayout relativeback;
	private ImageView sima;
	
    public POIAdapter(Context ctx, int i) {
	        mContext = ctx;
	        this.i = i;
	        inflater = LayoutInflater.from(mContext);
	        
	}
    private String tel;
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)convertView = inflater.inflate(R.layout.poiitem, null);
		POI item = mItems.get(position);
		convertView.setTag(mItems.get(position));
		
		// Makes a blocking network request for each row every time the row is drawn. Offline, the
		// phone row is hidden.
		if (StaticTools.isConnected()){
		Info inf=new Info();
		// The new Info() above is discarded; getInfo always returns a non-null Info whose tel may
		// be null.
		inf=RestInfo.getInfo(mItems.get(position).getId());
		tel=inf.getTel();
		}
		else tel=null;

		relativeback= (RelativeLayout) convertView.findViewById(R.id.relativeback);
		sima= (ImageView) convertView.findViewById(R.id.sima);
		
		if (i==1) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.mikroskopio));
		else if (i==2) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.nosokom));
		else if (i==3) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.spitaki));
		else if (i==4) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.spitaki));
		else if (i==5) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.ikalogo));
		else if (i==6) sima.setImageDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.valitsa));
		
		if (position%2==0){
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.back));
		}else{
			relativeback.setBackgroundDrawable(StaticTools.getActiveActivity().getResources().getDrawable(R.drawable.backother));
		}
		TextView t = (TextView) convertView.findViewById(R.id.thessitemName);
		t.setText(item.getName());
		t = (TextView) convertView.findViewById(R.id.thessitemArea);
		t.setText(item.getAddr());
				
		if (tel==null){
			t = (TextView) convertView.findViewById(R.id.thessitemTel);
			// Visibility is set to GONE here but is never set back to VISIBLE, so a recycled view
			// stays hidden even when a later row has a phone number.
			t.setVisibility(View.GONE);
		}
		else{
			t = (TextView) convertView.findViewById(R.id.thessitemTel);
			t.setText(tel);
		}
		
			return convertView;
		
}
       
    public void setListItems(List<POI> lit) {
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
