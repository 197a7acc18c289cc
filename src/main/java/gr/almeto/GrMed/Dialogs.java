/*
 * Shows one shared, non-cancelable waiting dialog and one-off message dialogs on StaticTools'
 * active activity, which must be set before any call. showWaitingDialog creates a dialog only when
 * none is showing, so repeated calls do not stack. closeWaitingDialog dismisses it on the UI
 * thread of whichever activity is active at that moment.
 */
package gr.almeto.GrMed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Shows the application's waiting and message dialogs
 * on the active activity.
 * 
 * */

public class Dialogs {
	public static ProgressDialog waitingDialog;
		
	public static void showWaitingDialog(final String message){
		if(waitingDialog== null || 
		!waitingDialog.isShowing()){
			waitingDialog= ProgressDialog.show(StaticTools.getActiveActivity(), 
					  StaticTools.getActiveActivity().getResources().getString(R.string.app_name),
					  message, true);
			
			// The user cannot close it with the back key; closeWaitingDialog has to dismiss it.
			waitingDialog.setCancelable(false);
			StaticTools.getActiveActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					waitingDialog.show();
					
				}
			});
			
		}
		
	}
	public static void closeWaitingDialog() {
		if (waitingDialog != null && waitingDialog.isShowing()) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					StaticTools.getActiveActivity().runOnUiThread(new Runnable() {

						@Override
						public void run() {
							try {
							// Checked again on the UI thread because the dialog may have been
							// dismissed or replaced after the outer check; a dismiss that throws
							// is printed, not propagated.
							if (waitingDialog != null && waitingDialog.isShowing()) {
								waitingDialog.dismiss();
							}
							} catch (IllegalArgumentException ex) {
	            				ex.printStackTrace();
	        	    		} catch (Exception ex) {
	        	    			ex.printStackTrace();
	        			  	}
						}
					});

				}
			}).start();
		}
	}

	public static void showMessageDialog(final String msg){
		final AlertDialog.Builder builder = new AlertDialog.Builder(StaticTools
			      .getActiveActivity());
		builder.setMessage(msg)
	       .setTitle(StaticTools.getActiveActivity().getString(R.string.app_name))
	       .setCancelable(false)
	       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	           // Does nothing; pressing OK only dismisses the dialog, which AlertDialog does for
	           // its buttons.
	           public void onClick(final DialogInterface dialog, final int id) {
	        	
	        	   
	           }
	       });
		StaticTools.getActiveActivity().runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				final AlertDialog alert = builder.create();
				alert.show();
				
			}
		});
	}
}
