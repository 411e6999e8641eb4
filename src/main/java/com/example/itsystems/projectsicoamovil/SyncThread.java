/*
 * Runs the welcome screen's sync off the main thread. It checks the stored inspector records
 * against the screen's inspectorId and refetches them from the server when they differ or none are
 * stored. It then logs in through the shared ApiRepository and stores the result in the screen's
 * user field. Last, it posts a UiUpdateTask to the UI thread, which reads what this thread wrote.
 */
package com.example.itsystems.projectsicoamovil;

import app.api2.ApiRepository;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;
import com.example.itsystems.projectsicoamovil.Models.User;
import com.example.itsystems.projectsicoamovil.Models.UserRequest;

import java.io.IOException;
import java.util.List;

class SyncThread extends Thread {
	/**
	 * The screen whose credentials and ids are read here and whose user and inspectors fields are
	 * filled.
	 */
	final claas_bienvenido outer;

	SyncThread(claas_bienvenido claas_bienvenido) {
		this.outer = claas_bienvenido;
	}

	@Override
	public void run() 
	{
		DatabaseHelper dbHelper= new DatabaseHelper(outer.getApplicationContext());	
		List<InspectorJLSVFisica> inspectors = dbHelper.getJlsvFisicas();
		
		if(inspectors != null)
		{					
			InspectorJLSVFisica inspector = inspectors.get(0);
			
			// Only the first stored record's inspector id is compared. A match skips the fetch, so
			// the screen's inspectors field keeps its previous value.
			if(inspector.GetIdInspector() != this.outer.inspectorId)
			{
				dbHelper.clearInspectors();
				this.outer.fetchInspectorData(this.outer.username, this.outer.password, this.outer.inspectorId);
			}
		}
		else
		{
			this.outer.fetchInspectorData(this.outer.username, this.outer.password, this.outer.inspectorId);
		}
		
		dbHelper.close();
		
		try 
		{
			app.api2.ApiRepository repository = app.api2.ApiRepository.getInstance();
            repository.init(this.outer, this.outer.username, this.outer.password);
            UserRequest request = new UserRequest(this.outer.username, this.outer.password, this.outer.sessionKey, this.outer.inspectorRecordId);

            User user = app.api2.ApiRepository.getInstance().login(request);
            
            if(user != null)
            {
            	this.outer.user = user;
            }
            else
            {
            	this.outer.user = null;
            }
        } 
		catch (Exception e) 
        {
            e.printStackTrace();
        }        
		
		// This is posted even when login threw. In that case user keeps its earlier value.
		this.outer.runOnUiThread(new UiUpdateTask(this));
	}
}
