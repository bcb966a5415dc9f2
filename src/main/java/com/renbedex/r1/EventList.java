package com.renbedex.r1;

import android.app.ActionBar;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a fixed list of fifteen events, built in code.
 */
public class EventList extends ListActivity {
 
    ArrayList<HashMap<String, String>> productsList;
 
    // JSON Node names
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_PRODUCTS = "products";
    private static final String TAG_ID = "id_local";
    private static final String TAG_NAME = "name";
    private static final String TAG_LOCAL = "local";
    private static final String TAG_PRICE = "price";
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
 
        // Hashmap for ListView
        productsList = new ArrayList<HashMap<String, String>>();
 
        // The return value is unused. activity_event_list must hold a ListView with id
        // android:id/list, or ListActivity throws when the content is set.
        getListView();
        
        Log.i("VIU","VISCCC 0");
        
        // Must run after productsList is created, since Llista adds to it.
        Llista();
 
    }
    public void Llista()
    {
    String name,local,price,id_local;
    // The local key holds a date or date range, bound to R.id.date below.
    name = "Android Extreme 2013";local = "2013-07-12 -2013-07-14";  price = "30€";
    // This is the four-letter string "null", not a null reference, so the id_local view shows that
    // text.
    id_local = "null";
    // Each row needs its own HashMap because the list keeps references. Reusing one map would make
    // every row show the last values.
    HashMap<String, String> map = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    map.put(TAG_NAME, name);
    map.put(TAG_LOCAL,local);
    map.put(TAG_PRICE, price);
    map.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(map);
    name = "Radical 2013";local = "2013-07-13";  price = "Gratis";
    id_local = "null";
    HashMap<String, String> m = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    m.put(TAG_NAME, name);
    m.put(TAG_LOCAL,local);
    m.put(TAG_PRICE, price);
    m.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(m);
    name = "Competición esportiva";local = "2013-09-23 - 16:00h";  price = "Gratis";
    id_local = "null";
    HashMap<String, String> mapp = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mapp.put(TAG_NAME, name);
    mapp.put(TAG_LOCAL,local);
    mapp.put(TAG_PRICE, price);
    mapp.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mapp);
    name = "Competición de ciencias";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mpp = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mpp.put(TAG_NAME, name);
    mpp.put(TAG_LOCAL,local);
    mpp.put(TAG_PRICE, price);
    mpp.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mpp);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mhh = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mhh.put(TAG_NAME, name);
    mhh.put(TAG_LOCAL,local);
    mhh.put(TAG_PRICE, price);
    mhh.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mhh);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mlh = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mlh.put(TAG_NAME, name);
    mlh.put(TAG_LOCAL,local);
    mlh.put(TAG_PRICE, price);
    mlh.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mlh);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mcc = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mcc.put(TAG_NAME, name);
    mcc.put(TAG_LOCAL,local);
    mcc.put(TAG_PRICE, price);
    mcc.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mcc);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mvv = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mvv.put(TAG_NAME, name);
    mvv.put(TAG_LOCAL,local);
    mvv.put(TAG_PRICE, price);
    mvv.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mvv);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mxx = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mxx.put(TAG_NAME, name);
    mxx.put(TAG_LOCAL,local);
    mxx.put(TAG_PRICE, price);
    mxx.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mxx);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mnn = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mnn.put(TAG_NAME, name);
    mnn.put(TAG_LOCAL,local);
    mnn.put(TAG_PRICE, price);
    mnn.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mnn);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mbb = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mbb.put(TAG_NAME, name);
    mbb.put(TAG_LOCAL,local);
    mbb.put(TAG_PRICE, price);
    mbb.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mbb);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mwww = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mwww.put(TAG_NAME, name);
    mwww.put(TAG_LOCAL,local);
    mwww.put(TAG_PRICE, price);
    mwww.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mwww);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mee = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mee.put(TAG_NAME, name);
    mee.put(TAG_LOCAL,local);
    mee.put(TAG_PRICE, price);
    mee.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mee);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mrr= new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mrr.put(TAG_NAME, name);
    mrr.put(TAG_LOCAL,local);
    mrr.put(TAG_PRICE, price);
    mrr.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mrr);
    name = "Etc...";local = "2013-09-03 - 08:00h";  price = "12€";
    id_local = "null";
    HashMap<String, String> mqq = new HashMap<String, String>();
 
    // adding each child node to HashMap key => value
    mqq.put(TAG_NAME, name);
    mqq.put(TAG_LOCAL,local);
    mqq.put(TAG_PRICE, price);
    mqq.put(TAG_ID, id_local);
 
    // adding HashList to ArrayList
    productsList.add(mqq);
    
            // The keys and view ids pair up by position: name to info, local to date, price to
            // price, id_local to id_local. Both arrays must keep the same order and length.
            ListAdapter adapter = new SimpleAdapter(
                    EventList.this, productsList,
                    R.layout.list_item, new String[] { TAG_NAME,TAG_LOCAL,
                            TAG_PRICE, TAG_ID},
                    new int[] { R.id.info,R.id.date,
                            R.id.price, R.id.id_local });
            // updating listview
            setListAdapter(adapter);
      
    }
    
    
	@Override
	   public boolean onCreateOptionsMenu(Menu menu) 
	   {
		   ActionBar actionBar;
		   actionBar = getActionBar();
		   // Assumes the theme provides an action bar, since getActionBar is used without a null
		   // check.
		   actionBar.setDisplayHomeAsUpEnabled(true);
		   actionBar.setIcon(R.drawable.menu);
		   actionBar.setSubtitle("Benasque");
		   actionBar.setTitle("Eventos");
		   
		   getMenuInflater().inflate(R.menu.event_list, menu);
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
			   // If MainMenu is already in the task, the activities above it are finished instead
			   // of a new copy being stacked.
			   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			   startActivity(intent);
			   break;
	   
	       default:
	           
	       }
	       // Returns true for every item, so each selection counts as handled here.
	       return true;
	   }
}
