package com.renbedex.r1;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows server-provided places as map markers, filtered by the type in Option. Each filter choice
 * in the menu reloads the whole set.
 */
public class MapView extends Activity {
	
	private GoogleMap mMap;
	private LatLngBounds.Builder bounds;
	BitmapDescriptor bitmapDescriptor; 
	
	// Progress Dialog
		private ProgressDialog pDialog;
		 
		// Creating JSON Parser object
		JSONParser jParser = new JSONParser();
		 
		ArrayList<HashMap<String, String>> markersList;
		
		/**
		 * Type filter for the request. "10" sends no type parameter, so all types are requested.
		 * The menu items set "0" to "5", or "10" again.
		 */
		private String Option="10";
		// url to get all products list
		private static String url_all_products = "http://server.example/R1/get_all_products.php";
		 
		// JSON Node names
		private static final String TAG_SUCCESS = "success";
		private static final String TAG_PRODUCTS = "products";
		private static final String TAG_LAT = "lat";
		/**
		 * The server names longitude "lon". The same string keys each marker map.
		 */
		private static final String TAG_LNG = "lon";

		private static final String TAG_MUNICIP = "municipi";
		private static final String TAG_TXT1 = "txt1";
		private static final String TAG_TITL1 = "titl1";
		private static final String TAG_TYPE = "type";
		
		Vector<String> infoMarker = new Vector<String>();
		
		
		JSONArray products = null;
	
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_map_view);
	    // The map is set up before loading starts because onPostExecute draws on mMap.
	    setUpMapIfNeeded();
        
        // Hashmap for ListView
		markersList = new ArrayList<HashMap<String, String>>();
 
		// Loading products in Background Thread
		new LoadAllProducts().execute();
		
		
		
	}
	
	@Override
	   public boolean onCreateOptionsMenu(Menu menu) 
	   {
		    ActionBar actionBar = getActionBar();
		   	actionBar.setDisplayHomeAsUpEnabled(true);
		   	actionBar.setIcon(R.drawable.menu);
		   	actionBar.setSubtitle("Benasque");
		   	actionBar.setTitle("Mapa");

		    
	        //Inflate the ActionBar Menu
	        getMenuInflater().inflate(R.menu.map_view, menu);
	        return true;
	   }
	
	 @Override
	   public boolean onOptionsItemSelected(MenuItem item) 
	   {
		 
		   Intent intent;
		// Handle item selection
	       switch (item.getItemId()) 
	       {
	       
	       case android.R.id.home:
	    	   intent = new Intent(this, MainMenu.class);
			   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   startActivity(intent);
			   break;
			   
	       case R.id.Histoira:
	           
	           Toast.makeText(this,"Menu Item 1 selected",Toast.LENGTH_SHORT).show();
	           // Every filter change clears both the drawn markers and the stored list before
	           // reloading. Otherwise markers of the previous filter would stay.
	           Option = "0";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           
	           break;
	           
	       case R.id.Hoteles:
	           
	           Toast.makeText(this,"Menu item 2 selected",Toast.LENGTH_SHORT).show();
	           Option = "1";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           break;
	     
	           
	       case R.id.Compras:
	           
	           Toast.makeText(this,"Menu item 3 selected",Toast.LENGTH_SHORT).show();
	           Option = "2";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           break;
	       
	       case R.id.Actividades:
	           
	           Toast.makeText(this,"Menu item 4 selected",Toast.LENGTH_SHORT).show();
	           Option = "3";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           break;
	           
	       case R.id.Otros:
	           
	           Toast.makeText(this,"Menu item 5 selected",Toast.LENGTH_SHORT).show();
	           Option = "4";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           break;
	           
	       case R.id.Rutas:
	           
	           Toast.makeText(this,"Menu item 6 selected",Toast.LENGTH_SHORT).show();
	           Option = "5";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           break;
	           
	       case R.id.Todo:
	           
	           Toast.makeText(this,"Menu item 6 selected",Toast.LENGTH_SHORT).show();
	           Option = "10";
	           mMap.clear();
	           markersList.clear();
	           new LoadAllProducts().execute();
	           break;
	   
	       default:
	           
	       }
	       return true;
	   }
	
	private void setUpMapIfNeeded() 
	{
	     //Do a null check to confirm that we have not already instantiated the map.
	      if (mMap == null) {
	          // activity_map_view must contain a MapFragment with id map.
	          mMap = ((MapFragment) getFragmentManager().findFragmentById(R.id.map))
	                .getMap();
	    }
	}
	
	/**
	 * Background Async Task to Load all product by making HTTP Request
	 * */
	class LoadAllProducts extends AsyncTask<String, String, String> 
	{
 
		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() 
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(MapView.this);
			pDialog.setMessage("Loading map. Please wait...");
			pDialog.setIndeterminate(false);
			// Back cannot close it, so it stays until onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}
 
		/**
		 * getting All products from url
		 * */
		@Override
		protected String doInBackground(String... args) 
		{
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			if(Option != "10")
			{
				Log.i("OPTION","OPTION" + Option);
		    params.add(new BasicNameValuePair(TAG_TYPE, Option));
			}
		    
			// getting JSON string from URL
			JSONObject json = jParser.makeHttpRequest(url_all_products, "GET", params);
 
			// Check your log cat for JSON reponse
			Log.i("Products: ", json.toString());
 
			try 
			{
				
				// Checking for SUCCESS TAG
				int success = json.getInt(TAG_SUCCESS);
 
				// Only success == 1 fills markersList. Any other value leaves it empty, so nothing
				// is drawn and the camera does not move.
				if (success == 1) 
				{
					// products found
					// Getting Array of Products
					products = json.getJSONArray(TAG_PRODUCTS);
					// looping through All Products
					for (int i = 0; i < products.length(); i++) 
					{
						
						// Each product must carry all six keys. getString throws JSONException on
						// a missing one, which ends the loop while keeping the entries already
						// added.
						JSONObject c = products.getJSONObject(i);
						 
						// Storing each json item in variable
						String lat = c.getString(TAG_LAT);
						String lng = c.getString(TAG_LNG);
						String txt = c.getString(TAG_TXT1);
						String titl = c.getString(TAG_TITL1);
						String type = c.getString(TAG_TYPE);
						String municipi = c.getString(TAG_MUNICIP);
						
						
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();
		 
						// adding each child node to HashMap key => value
						map.put(TAG_LAT, lat);
						map.put(TAG_LNG, lng);
						map.put(TAG_TXT1, txt);
						map.put(TAG_TITL1, titl);
						map.put(TAG_TYPE, type);
						map.put(TAG_MUNICIP, municipi);
						
						// adding HashList to ArrayList
						markersList.add(map);
					}
 
				} 
				
				
			} 
			catch (JSONException e) 
			{
				// The error is only logged. Entries parsed before it are still drawn in
				// onPostExecute.
				e.printStackTrace();
			}
 
			return null;
		}
 
		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) 
		{
			// dismiss the dialog after getting all products
			pDialog.dismiss();
			
			 bounds = new LatLngBounds.Builder(); 
			 // Reset to azure on each load, so a first marker of an unknown type still gets a
			 // colour.
			 bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
					
			// type 0 = azure   1 = orange   2 = green   3 = red   4 = violet   5 = yellow
			
			for(int i = 0;i<markersList.size();i++)
			{
				// Type must be an integer string, or Integer.parseInt throws
				// NumberFormatException. A number outside 0..5 keeps the previous marker's colour.
				switch(Integer.parseInt(markersList.get(i).get(TAG_TYPE)))
				{
				
				case 0:
					
					//Azul 
					bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
					break;
				      
				case 1:
					
					//Naranja 
					bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE);
					break;				        	

				case 2:
					//Verde
					 bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
				    break;
				case 3:
					//Rojo
					bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
				    break;
				    
				case 4:
					//otros
					bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET);
				    break;
				    
				case 5:
					//RUTAS
					bitmapDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW);
				    break;
				
				}
				
				Log.i("MARKERLIST",markersList.get(i).get(TAG_LAT) + "," + markersList.get(i).get(TAG_LNG));
				// Latitude and longitude arrive as strings. Double.parseDouble throws
				// NumberFormatException on a non-numeric value.
				mMap.addMarker(new MarkerOptions().position
						(new LatLng(Double.parseDouble(markersList.get(i).get(TAG_LAT)), Double.parseDouble(markersList.get(i).get(TAG_LNG))))
						.snippet(markersList.get(i).get(TAG_TXT1))
						.icon(bitmapDescriptor)
						.title(markersList.get(i).get(TAG_TITL1)));
				
				  
				// Every marker position goes into the bounds, so the camera can frame all of them.
				bounds.include(new LatLng(Double.parseDouble(markersList.get(i).get(TAG_LAT)), Double.parseDouble(markersList.get(i).get(TAG_LNG))));
				
				
			}
			// bounds can only be built when at least one marker was included
			if (!markersList.isEmpty())
			{
				// 70 is the padding in pixels between the marker bounds and the map edges.
				mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 70));
			}
 
		}
 
	}
}
