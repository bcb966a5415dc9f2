/*
 * Shows the schedule layout and sets up an action bar whose up button returns to the main menu,
 * while the other menu items only show a short toast. onCreateOptionsMenu sets the bar's title,
 * subtitle and icon and inflates the menu, and onOptionsItemSelected then handles each selection.
 */
package com.renbedex.r1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

public class ScheduleTable extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_schedule_table);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// metode per escoltar qual es la opcio escollida.
		switch (item.getItemId()) { 
		
		case android.R.id.home:
			Intent intent= new Intent(this,MainMenu.class);
			// Clear-top reuses a main menu already in the task and finishes the activities above
			// it, instead of stacking another copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        startActivity(intent);
	        
			break;
		case R.id.Hbus:
			Toast.makeText(this, "Horario autob\u00fas", Toast.LENGTH_SHORT).show();

			break;
		case R.id.Hshare:
			Toast.makeText(this,"No disponible", Toast.LENGTH_SHORT).show();

			break;
		case R.id.HBenasque:
			Toast.makeText(this, "Horarios benasque", Toast.LENGTH_SHORT).show();

			break;

		case R.id.HCerler:
			Toast.makeText(this, "Cerler no disponible", Toast.LENGTH_SHORT).show();
			break;
		case R.id.HAnsiles:
			Toast.makeText(this, "Ansiles no disponible", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}

		// Every selection, including unmatched ids, is reported as consumed.
		return true;
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// definició de la pròpia action bar.
		ActionBar mActionBar = getActionBar();
		// The up arrow enabled here reaches onOptionsItemSelected as android.R.id.home.
		mActionBar.setDisplayHomeAsUpEnabled(true);
		mActionBar.setIcon(R.drawable.menu);
		mActionBar.setSubtitle("Benasque");
		mActionBar.setTitle("Horarios");
		
		getMenuInflater().inflate(R.menu.schedule_table, menu);
		return true;
	}
}
