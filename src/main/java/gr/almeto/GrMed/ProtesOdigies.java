/*
 * Shows a menu of eight images and calls Katagma.startPrwtesVoitheies with a number from 1 to 8
 * for the tapped one. The activity itself is the click listener for all eight views, and onClick
 * tells them apart by reference.
 */
package gr.almeto.GrMed;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

public class ProtesOdigies extends Activity implements OnClickListener
{
    ImageView katagma;
    ImageView aimorragia;
    ImageView myth;
    ImageView ilektroplhksia;
    ImageView egauma;
    ImageView dagkwma;
    ImageView agkistri;
    ImageView snake;

    
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	  super.onCreate(savedInstanceState);
	  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	  setContentView(R.layout.voitheiescat);
	  
	  // Each view is kept in a field because onClick compares the clicked view against these
	  // references.
	  katagma = (ImageView)findViewById(R.id.katagma);
	  katagma.setOnClickListener(this);
	  
	  aimorragia = (ImageView)findViewById(R.id.aimorragia);
	  aimorragia.setOnClickListener(this);
	  
	  myth = (ImageView)findViewById(R.id.myth);
	  myth.setOnClickListener(this);
	  
	  ilektroplhksia = (ImageView)findViewById(R.id.ilektroplhksia);
	  ilektroplhksia.setOnClickListener(this);
	  
	  egauma = (ImageView)findViewById(R.id.egkauma);
	  egauma.setOnClickListener(this);
	  
	  dagkwma = (ImageView)findViewById(R.id.dagkwma);
	  dagkwma.setOnClickListener(this);
	  
	  agkistri = (ImageView)findViewById(R.id.agkistri);
	  agkistri.setOnClickListener(this);
	  
	  snake = (ImageView)findViewById(R.id.snake);
	  snake.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The number depends only on which field matched: katagma 1, aimorragia 2, myth 3,
		// ilektroplhksia 4, egauma 5, dagkwma 6, agkistri 7, snake 8; any other view starts
		// nothing.
		if(v==katagma)
			Katagma.startPrwtesVoitheies(1);
		
		if(v==aimorragia)
			Katagma.startPrwtesVoitheies(2);
			
		if(v==myth)
			Katagma.startPrwtesVoitheies(3);
		
		if(v==ilektroplhksia)
			Katagma.startPrwtesVoitheies(4);
		
		if(v==egauma)
			Katagma.startPrwtesVoitheies(5);
		
		if(v==dagkwma)
			Katagma.startPrwtesVoitheies(6);
		
		if(v==agkistri)
			Katagma.startPrwtesVoitheies(7);
		
		if(v==snake)
			Katagma.startPrwtesVoitheies(8);
	}

}
