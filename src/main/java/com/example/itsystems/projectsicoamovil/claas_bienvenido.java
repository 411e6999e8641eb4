/*
 * Welcome screen that reads the inspector's ids, credentials and session key from its intent
 * extras. It shows the name, the record id and the stored update date, and gates two buttons.
 * Btn_Comenzar waits until the stored date has passed. It then needs a nonzero update id, a
 * nonzero syncStatus and every pending image present in the cache before it opens StartOpts;
 * otherwise it syncs files or shows a toast. Btn_Update starts a SyncThread when a network is
 * available. That thread and its UiUpdateTask fill user and inspectors, may set syncStatus to 0
 * and may replace this screen with clas_actualizar. The fields are package-private so those
 * classes can read and write them.
 */
package com.example.itsystems.projectsicoamovil;

import app.api.IcoaApiService;
import app.api2.ApiClient;
import app.date.FileCache;
import app.date.ListIntersector;
import app.location.TextUtil;
import app.net.AuthInterceptor;
import app.notification.DialogHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import listeners.ButtonClickListener;

import retrofit2.converter.gson.GsonConverterFactory;

import strings.StringDecoder;

import t1.u_2;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;

public class claas_bienvenido extends Activity {
	
	/**
	 * user and inspectors are written by SyncThread on a worker thread and read afterwards by
	 * UiUpdateTask on the UI thread.
	 */
	User user = null;
	List<InspectorJLSVFisica> inspectors = null;
	private app.api.IcoaApiService apiService;
	private app.api2.ApiClient dataRepository;
	
	TextView nameView;
	TextView dateView;
	TextView infoView;
	Integer userId;
	Integer municipioId;
	String userName;
	String username;
	String password;
	String sessionKey;
	Integer inspectorRecordId;
	/**
	 * syncStatus is set to 1 in onCreate and set to 0 by UiUpdateTask when login returns a
	 * non-positive id. Btn_Comenzar requires it to be nonzero.
	 */
	Integer syncStatus;
	Integer idActualizacion;
	Integer inspectorId;
	Integer caseId;
	
	/**
	 * blockedUntil is parsed from the stored update date in onCreate. While the current time is
	 * earlier, Btn_Comenzar only shows a dialog.
	 */
	private Date blockedUntil;
	private app.notification.DialogHelper dateHelper;
	
	
	
	// Obtener del servidor las JLSV físicas del inspector
		final void fetchInspectorData(String username, String password, int inspectorId) {
		    // fetchInspectorData is called from SyncThread, so the network request runs off the UI
		    // thread. Each call builds a new OkHttp client that sends these credentials through
		    // AuthInterceptor, with a one-minute connect timeout and 30-second read and write
		    // timeouts. Retrofit is pointed at the server_base_url resource. The result only lands
		    // in inspectors; UiUpdateTask saves it later. Any exception is swallowed, leaving
		    // inspectors at its previous value.
		    try {
		        DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
		        // Crear un cliente HTTP con el interceptor de autenticación y los tiempos de espera
		        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
		                .addInterceptor(new app.net.AuthInterceptor(username, password))
		                .connectTimeout(1, TimeUnit.MINUTES)
		                .readTimeout(30, TimeUnit.SECONDS)
		                .writeTimeout(30, TimeUnit.SECONDS);
		
		        OkHttpClient client = clientBuilder.build();
		
		        // Configurar Retrofit con el cliente HTTP
		        Retrofit retrofit = new Retrofit.Builder()
		                .baseUrl(getString(R.string.server_base_url))
		                .addConverterFactory(GsonConverterFactory.create())
		                .client(client)
		                .build();

		        // Crear el servicio de API
		        apiService = (IcoaApiService) retrofit.create(IcoaApiService.class);
		        dataRepository = new app.api2.ApiClient();

		        inspectors = dataRepository.fetchInspectoresFisica(apiService, inspectorId);
		        dbHelper.close();
		    } catch (Exception e) {
		    }
		}
	
	public void Btn_Comenzar(View view)
	{		
		
		try
		{
			// compareTo below zero means strictly earlier, so the button works again at exactly
			// the blocked time.
			Date currentDate = Calendar.getInstance().getTime();
			
			if(blockedUntil != null)
			{
				if (currentDate.compareTo(blockedUntil) < 0) {
					dateHelper.showMessageDialog(StringDecoder.decode(144, ""));
					return;
				}
			}
			
			DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
			idActualizacion = dbHelper.getActualizacionId();
			
			List<String> pendingFiles = dbHelper.getImagenes();
			dbHelper.close();
			String[] cacheFiles = {};

			
			cacheFiles = app.date.FileCache.listCacheFiles((Context)claas_bienvenido.this);

			// A null list of pending images skips every check and only shows a toast.
			if(pendingFiles != null)
			{
				int count;
	            count = app.date.ListIntersector.countCommon(pendingFiles,cacheFiles);
				
				// Both the stored update id and syncStatus must be nonzero. A failed sync login
				// therefore blocks starting even when all files are cached.
				if(idActualizacion != 0 && syncStatus != 0)
				{
					// For example, with 3 pending images of which countCommon finds 2 in the
					// cache, 2 is not 3, so files are synced instead. With 3 of 3 it moves on to
					// the permission check.
					if(count == pendingFiles.size())
					{
						 // The request is made only when both permissions are denied. It asks for
						 // one permission and returns, so the user must tap again after granting
						 // it.
						 if (ContextCompat.checkSelfPermission(getApplicationContext(), StringDecoder.decode(-44, ""))
					                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
								 StringDecoder.decode(147, ""))
							 		!= PackageManager.PERMISSION_GRANTED) {
				            ActivityCompat.requestPermissions( this,
			                		new String[] {StringDecoder.decode(63, "")}, 1);
					         Toast toast = Toast.makeText(getApplicationContext(), StringDecoder.decode(3, ""), Toast.LENGTH_LONG);
						     toast.show();
			                return;
			            }
						 
						
						// Only the ids and the session key are passed on, not the username or
						// password.
						Intent intent = null;
						
							intent = new Intent(this, StartOpts.class);
						
						//Enviar datos al contenedor
						intent.putExtra(StringDecoder.decode(1125, ""), inspectorId);
						intent.putExtra(StringDecoder.decode(735, ""), caseId);
						intent.putExtra(StringDecoder.decode(357, ""), inspectorRecordId);
						intent.putExtra(StringDecoder.decode(93, ""), sessionKey);
						
						startActivity(intent);
					}
					else
					{
						if (isNetworkAvailable()) {
							// The whole pending list is handed to syncFiles, including images
							// already in the cache.
							app.date.FileCache.syncFiles(this, pendingFiles);
						} else {
							Toast toast = Toast.makeText(getApplicationContext(), StringDecoder.decode(-37, ""), Toast.LENGTH_LONG);
							toast.show();
						}
					}
				}
				else
				{
					Toast toast = Toast.makeText(getApplicationContext(), StringDecoder.decode(-82, ""), Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			else
			{				
				Toast toast = Toast.makeText(getApplicationContext(), StringDecoder.decode(6, ""), Toast.LENGTH_SHORT);
				toast.show();
			}
		}
		catch(u_2 t){}
	}
	
	public void Btn_Update(View view)
	{					
		Intent intent = null;
    	intent = new Intent(this, clas_actualizar.class);    					    	
		//Enviar datos al contenedor
		intent.putExtra(StringDecoder.decode(8, ""), caseId);
		intent.putExtra(StringDecoder.decode(31, ""), inspectorId);
		intent.putExtra(StringDecoder.decode(6, ""), password);
		intent.putExtra(StringDecoder.decode(6, ""), username);
		intent.putExtra(StringDecoder.decode(5, ""), inspectorRecordId);
		intent.putExtra(StringDecoder.decode(-68, ""), sessionKey);
		
		// Without a network no thread starts and only a toast is shown.
		if (isNetworkAvailable()) {
            startSync();
        } else {
        	Toast toast = Toast.makeText(getApplicationContext(), StringDecoder.decode(73, ""), Toast.LENGTH_SHORT);
			toast.show();
        }				
	}
	
	public void startSync()
	{
		try
		{
			// Each call starts a new SyncThread, which fetches and logs in, then posts
			// UiUpdateTask back to this screen.
			Thread thread  = new SyncThread(claas_bienvenido.this);
	        thread.start();
		}
		catch(u_2 t){}
	}
	
	public boolean isNetworkAvailable() {
		// The result stays false when there is no active network or when the lookup throws u_2. A
		// connecting network counts as available.
		boolean result = false;
		
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(TextUtil.transform("", 80));
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
				result = true;
			}
		}
		catch(u_2 t){}
		
		return result;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyt_bienvenido);
		
		FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
		fab.setOnClickListener(new ButtonClickListener(claas_bienvenido.this));
		
		dateHelper = new DialogHelper(this);
		
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, so an absent extra leaves the id at 0 rather
		// than null.
		inspectorId = bundle.getInt(StringDecoder.decode(1431, ""));
		Intent activityThatCalled = getIntent();
		Bundle bundleReceived = activityThatCalled.getExtras();
		caseId = bundleReceived.getInt(StringDecoder.decode(-3, ""));
		activityThatCalled = getIntent();
		bundleReceived = activityThatCalled.getExtras();
		
		userName = bundleReceived.getString(StringDecoder.decode(-37, ""));
		
		Bundle extras = getIntent().getExtras();
		password = extras.getString(StringDecoder.decode(1035, ""));
		
		extras = getIntent().getExtras();
		username = extras.getString(StringDecoder.decode(2331, ""));
		
		extras = getIntent().getExtras();
		inspectorRecordId = extras.getInt(StringDecoder.decode(-30, ""));
		
		activityThatCalled = getIntent();
		bundleReceived = activityThatCalled.getExtras();
		sessionKey = bundleReceived.getString(StringDecoder.decode(1739, ""));
		
		nameView = (TextView) findViewById(R.id.TxtViewNombre);
		dateView = (TextView) findViewById(R.id.TxtViewFecha);
		
		nameView.setText("" + userName);
		
		//Area de texto
		infoView = (TextView) findViewById(R.id.textView);
		// inspectorRecordId comes from getInt, so it is never null here and toString is reached.
		infoView.setText(StringDecoder.decode(8, "") + inspectorRecordId.toString());
		
	    // syncStatus is reset to 1 on every creation, so starting is allowed until a sync reports
	    // a non-positive user id.
	    syncStatus = 1;
	    
		DatabaseHelper dbHelper = new DatabaseHelper(getApplicationContext());
		idActualizacion = dbHelper.getActualizacionId();
	
	    String fechaActualizacion = dbHelper.getDateText();
	    dateView.setText(fechaActualizacion);
	    // The date shown in dateView is the one that sets the block on Btn_Comenzar.
	    blockedUntil = dateHelper.parseDate(fechaActualizacion);
	    dbHelper.close();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back closes the screen. Every key, including back, returns false, so the event is
		// reported as not handled here.
		if(keyCode==KeyEvent.KEYCODE_BACK)
			finish();
		
		return false;	    
	}

}
