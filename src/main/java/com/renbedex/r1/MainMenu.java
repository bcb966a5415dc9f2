/*
 * Home screen of the app: each of four methods taking a View starts one screen (map, weather,
 * schedule or events) with the same intent flags, and Back hides the app instead of closing this
 * screen.
 */
package com.renbedex.r1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

public class MainMenu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		//Inflate the ActionBar Menu
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	
	public void viewMap(View view) 
	{
		
        Intent intent;
        intent = new Intent(this, MapView.class);
  
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are finished and that instance is brought forward.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	public void weatherState(View view)
	{
        Intent intent;
        intent = new Intent(this, Weather.class);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	
	public void scheduleList(View view)
	{
        Intent intent;
        intent = new Intent(this, ScheduleTable.class);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	
	public void eventsList(View view)
	{
        Intent intent;
        intent = new Intent(this, EventList.class);
        
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
	}
	
	  @Override
	  public void onBackPressed() {
		  
		    // Sends the whole task to the background without finishing this activity, so returning
		    // to the app shows this menu again.
		    moveTaskToBack(true);
		    
	}
}
