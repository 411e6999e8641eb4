/*
 * Applies the sync result on the UI thread. It copies the id, name and municipality from the
 * logged-in user onto the screen. For a positive id it also takes the user's credentials and
 * inserts the fetched inspector records into the local database. The final userId picks the
 * outcome: above zero opens clas_actualizar with the ids, credentials and session key and closes
 * this screen. Zero shows userName as a toast, and anything else shows a fixed toast.
 */
package com.example.itsystems.projectsicoamovil;

import android.content.Intent;
import android.widget.Toast;

import com.example.itsystems.projectsicoamovil.Models.InspectorJLSVFisica;

import java.util.List;

import strings.StringDecoder;

class UiUpdateTask implements Runnable {
	private final SyncThread syncThread;

	UiUpdateTask(SyncThread syncThread) {
		this.syncThread = syncThread;
	}

	@Override
	public void run() 
	{						
        try {
            // A null user, meaning login returned nothing or threw, sets userId to -1 and ends in
            // the last toast branch below.
            if(this.syncThread.outer.user != null){
                this.syncThread.outer.userId = this.syncThread.outer.user.GetId();
                this.syncThread.outer.userName = this.syncThread.outer.user.GetNombre();
                this.syncThread.outer.municipioId = this.syncThread.outer.user.GetIdMunicipio();
                
                // A user id of zero or less keeps the old credentials and sets syncStatus to 0.
                // Btn_Comenzar then refuses to continue until a later sync sets it back.
                if(this.syncThread.outer.userId > 0){
                	this.syncThread.outer.password = this.syncThread.outer.user.GetPassword();
                	this.syncThread.outer.username = this.syncThread.outer.user.GetUsuario();
                	
                	List<InspectorJLSVFisica> inspectors = this.syncThread.outer.inspectors;
            		
            		// inspectors is only filled when SyncThread called fetchInspectorData. When
            		// the stored ids matched it stays at its previous value, null on a fresh
            		// screen, and nothing is inserted.
            		if(inspectors != null)
            		{		
            			try
            			{
	            			if(inspectors.size()>0)
	            			{					
	            				DatabaseHelper dbHelper= new DatabaseHelper(this.syncThread.outer.getApplicationContext());
	            						
	            				for (InspectorJLSVFisica inspector : inspectors) 
			                    {				         
	            					// Records are inserted one at a time with a single helper,
	            					// which is closed once after the loop.
	            					dbHelper.insertJlsvFisica(inspector.GetIdInspector(), inspector.GetIdJLSVFisica(), inspector.GetNombreJLSVFisica());
			                    }
	            				dbHelper.close();
	            			}
            			} catch(Exception e){
            				e.printStackTrace();                				
            			}
            		}
                } else {
                    this.syncThread.outer.syncStatus = 0;
                }
            }
            else {
                this.syncThread.outer.userId = -1;
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        // The outcome is chosen after both try blocks, so an insert failure is only printed and
        // does not stop navigation.
        if (this.syncThread.outer.userId > 0) {
            Intent intent = new Intent(this.syncThread.outer, clas_actualizar.class);

            intent.putExtra(StringDecoder.decode(69, ""), this.syncThread.outer.caseId);
            intent.putExtra(StringDecoder.decode(-79, ""), this.syncThread.outer.inspectorId);
            intent.putExtra(StringDecoder.decode(86, ""), this.syncThread.outer.password);
            intent.putExtra(StringDecoder.decode(5, ""), this.syncThread.outer.username);
            intent.putExtra(StringDecoder.decode(4, ""), this.syncThread.outer.inspectorRecordId);
            intent.putExtra(StringDecoder.decode(14, ""), this.syncThread.outer.sessionKey);

            this.syncThread.outer.startActivity(intent);

            this.syncThread.outer.finish();
        }
        else if(this.syncThread.outer.userId == 0){
        	// For a zero id the toast text is the name just copied from the returned user.
        	Toast toast = Toast.makeText(syncThread.outer.getApplicationContext(), this.syncThread.outer.userName , Toast.LENGTH_SHORT);
            toast.show();
        }
        else{
        	Toast toast = Toast.makeText(syncThread.outer.getApplicationContext(), StringDecoder.decode(24, ""), Toast.LENGTH_SHORT);
            toast.show();
        }		
	}
}
