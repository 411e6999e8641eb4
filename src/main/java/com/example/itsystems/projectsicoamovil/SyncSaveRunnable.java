/*
 * Saves one batch of downloaded catalog data into the local database through DatabaseHelper, then
 * starts a CatalogoCountTask. The constructor stores the parameters, the lists to write and the
 * DataRefreshThread whose activity holds the pending documento, archivos and recoCode. run writes
 * in a fixed order: parameters, documento, file names plus file sync, evidencias, relecos,
 * inspectores, fruit types, municipios, huertas, empaques, cosechadoras and recos emitidos. Each
 * step sits in its own try/catch, so a failure is printed and the later steps still run. The count
 * task starts last, after every step has been tried.
 */
package com.example.itsystems.projectsicoamovil;

import com.example.itsystems.projectsicoamovil.Models.RecoEmitidoPrevio;
import com.example.itsystems.projectsicoamovil.Models.Cosechadora;
import com.example.itsystems.projectsicoamovil.Models.Empaques;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Inspectores;
import com.example.itsystems.projectsicoamovil.Models.Municipios;
import com.example.itsystems.projectsicoamovil.Models.Parametros;
import com.example.itsystems.projectsicoamovil.Models.Releco;
import com.example.itsystems.projectsicoamovil.Models.TipoFruta;

import app.task.CatalogoCountTask;

import app.date.FileCache;

import java.util.List;

/**
 * The lists are raw and run casts each element to its model type. An element of any other type
 * throws ClassCastException at the cast, and that list's block catches it.
 */
class SyncSaveRunnable implements Runnable {
    final DatabaseHelper db;
    final List recosEmitidos;
    final List cosechadoras;
    final List empaques;
    final List evidencias;
    final DataRefreshThread refreshThread;
    final List huertas;
    final List inspectores;
    final List municipios;
    final Parametros parametros;
    final List relecos;
    final List tiposFruta;

    /**
     * Arguments arrive in the order evidencias, relecos, inspectores, tiposFruta, municipios,
     * huertas, empaques, cosechadoras, recosEmitidos, which is not the field order. Keep the caller
     * in step with this order.
     */
    SyncSaveRunnable(DataRefreshThread refreshThread, Parametros parametros, DatabaseHelper db, List evidencias, List relecos, List inspectores, List tiposFruta, List municipios, List huertas, List empaques, List cosechadoras, List recosEmitidos) {
        this.refreshThread = refreshThread;
        this.parametros = parametros;
        this.db = db;
        this.evidencias = evidencias;
        this.relecos = relecos;
        this.inspectores = inspectores;
        this.tiposFruta = tiposFruta;
        this.municipios = municipios;
        this.huertas = huertas;
        this.empaques = empaques;
        this.cosechadoras = cosechadoras;
        this.recosEmitidos = recosEmitidos;
    }

    /**
     * Every Integer.parseInt("0") != 0 test in this method is false, so each ternary takes the
     * getter branch. The literal 1, false or null branches are never used.
     */
    @Override
    public void run() {
        try {
            // With null parametros no parameter row is written at all. No default is inserted in
            // its place.
            if (parametros != null) {
                DatabaseHelper databaseHelper = db;
                // Boolean.valueOf boxes the primitive result of isCinchoObligatorio, because
                // insertParametros receives these flags as Boolean objects.
                Boolean cinchoObligatorio = Boolean.valueOf(Integer.parseInt("0") != 0 ? false : parametros.isCinchoObligatorio());
                String qrSeparadorEntreNombreCampoYValor = Integer.parseInt("0") != 0 ? null : parametros.isQRSeparadorEntreNombreCampoYValor();
                String qrSeparadorEntreCadaConcepto = Integer.parseInt("0") != 0 ? null : parametros.isQRSeparadorEntreCadaConcepto();
                String nombreTicket = Integer.parseInt("0") != 0 ? null : parametros.isNombreTicket();
                String letraBico = Integer.parseInt("0") != 0 ? null : parametros.isLetraBico();
                Boolean onlyWifi = Integer.parseInt("0") != 0 ? null : parametros.isOnlyWIFI();
                Boolean permiteCambiarNombreTecnico = Integer.parseInt("0") != 0 ? null : parametros.isPermiteCambiarNombreTecnico();
                Boolean contenedorJSConSeguridad = Boolean.valueOf(Integer.parseInt("0") != 0 ? false : parametros.isContenedorJSConSeguridad());
                Boolean isTarjetaFisicaActiva = Integer.parseInt("0") != 0 ? null : parametros.isTarjetaFisicaActiva();
                // isTarjetaDigitalActiva is read directly. The ten values go in the argument order
                // insertParametros expects.
                databaseHelper.insertParametros(cinchoObligatorio, qrSeparadorEntreNombreCampoYValor, qrSeparadorEntreCadaConcepto, nombreTicket, letraBico, onlyWifi, permiteCambiarNombreTecnico, contenedorJSConSeguridad, isTarjetaFisicaActiva, parametros.isTarjetaDigitalActiva());
            }
        } catch (Exception e) {
            // Only the parameter write is lost here. The documento, archivos and catalog blocks
            // below still run.
            e.printStackTrace();
        }
        // The downloaded documento is cleared only after saveDocumenta returns. If the save throws,
        // the field stays set and this block will try it again on the next run.
        try {
            if (refreshThread.activity.documento != null) {
                DatabaseHelper databaseHelper = db;
                // clasactualizar is always refreshThread.activity, so the save reads the same
                // documento that the null check just tested.
                clas_actualizar clasactualizar = Integer.parseInt("0") != 0 ? null : refreshThread.activity;
                databaseHelper.saveDocumenta(clasactualizar.documento);
                refreshThread.activity.documento = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The file sync runs only after the downloaded file names are saved. That way it compares the
            // stored files against the paths the database holds once those names are in.
            if (refreshThread.activity.archivos != null) {
                // Here the archivos field is cleared right after saveArchivos returns, before the
                // file sync. If getImagenes or syncFiles throws, the names are not saved again on
                // a later run.
                db.saveArchivos(Integer.parseInt("0") != 0 ? null : refreshThread.activity.archivos);
                refreshThread.activity.archivos = null;
                // Reconcile the stored files with the paths the database still references
                List<String> photosFilesBD = db.getImagenes();
                // syncFiles takes the activity as its first argument, together with every image
                // path the database returns after the new names are stored.
                FileCache.syncFiles(refreshThread.activity, photosFilesBD);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null or empty list skips the block. Nothing is deleted or reset for it.
            if (evidencias != null && evidencias.size() > 0) {
                // An exception on one item ends the loop for the rest of this list. Items already
                // passed to insertEvidencia are not undone here.
                for (Object next : evidencias) {
                    EvidenciaItem item = (EvidenciaItem) next;
                    DatabaseHelper databaseHelper2 = db;
                    int id = Integer.parseInt("0") != 0 ? 1 : item.getId();
                    String titulo = Integer.parseInt("0") != 0 ? null : item.getTitulo();
                    String descripcion = Integer.parseInt("0") != 0 ? null : item.getDescripcion();
                    Boolean obligatorio = Integer.parseInt("0") != 0 ? null : item.getObligatorio();
                    Boolean obligatorioCopias = Integer.parseInt("0") != 0 ? null : item.getObligatorioCopias();
                    Boolean isObligatorioOtraVez = Integer.parseInt("0") != 0 ? null : item.getIsObligatorioOtraVez();
                    Boolean isvideo = Integer.parseInt("0") != 0 ? null : item.getIsvideo();
                    // getPesoVideo, getCalidadVideo and getDuracionSegundos are unboxed with
                    // intValue. A null in any of them throws NullPointerException and stops the
                    // remaining evidencias.
                    int intValue = Integer.parseInt("0") != 0 ? 1 : item.getPesoVideo().intValue();
                    int intValue2 = Integer.parseInt("0") != 0 ? 1 : item.getCalidadVideo().intValue();
                    int intValue3 = Integer.parseInt("0") != 0 ? 1 : item.getDuracionSegundos().intValue();
                    // The last two arguments are getDentroPoligono and
                    // getObligatorioGeoreferencial, after the three video numbers.
                    databaseHelper2.insertEvidencia(id, titulo, descripcion, obligatorio, obligatorioCopias, isObligatorioOtraVez, isvideo, intValue, intValue2, intValue3, Integer.parseInt("0") != 0 ? null : item.getDentroPoligono(), item.getObligatorioGeoreferencial());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (relecos != null && relecos.size() > 0) {
                for (Object next : relecos) {
                    Releco releco = (Releco) next;
                    DatabaseHelper databaseHelper3 = db;
                    // i3 starts at 1, but the always-true check below replaces it with
                    // getIdUsuarioInserto before insertReleco is called.
                    int i3 = 1;
                    int idRptRELECODetalle = Integer.parseInt("0") != 0 ? 1 : releco.getIdRptRELECODetalle();
                    int idCatImpresoras = Integer.parseInt("0") != 0 ? 1 : releco.getIdCatImpresoras();
                    int orden = Integer.parseInt("0") != 0 ? 1 : releco.getOrden();
                    String texto = Integer.parseInt("0") != 0 ? null : releco.getTexto();
                    String fuente = Integer.parseInt("0") != 0 ? null : releco.getFuente();
                    int tamanio = Integer.parseInt("0") != 0 ? 1 : releco.getTamanio();
                    int angulo = Integer.parseInt("0") != 0 ? 1 : releco.getAngulo();
                    // negrita and cursiva use == 0, the inverse test of the other lines. They
                    // still take the getter values: true equals 0, so the getter is read.
                    boolean negrita = Integer.parseInt("0") == 0 ? releco.getNegrita() : false;
                    boolean cursiva;
                    if (Integer.parseInt("0") == 0) {
                        cursiva = releco.getCursiva();
                    } else {
                        cursiva = false;
                    }
                    String catObjetoRpt = Integer.parseInt("0") != 0 ? null : releco.getCatObjetoRpt();
                    // i4 to i7 hold x, y, otra_x and otra_y in that order. insertReleco receives
                    // them in that same sequence.
                    int i4 = Integer.parseInt("0") != 0 ? 1 : releco.getx();
                    int i5 = Integer.parseInt("0") != 0 ? 1 : releco.gety();
                    int i6 = Integer.parseInt("0") != 0 ? 1 : releco.getOtra_x();
                    int i7 = Integer.parseInt("0") != 0 ? 1 : releco.getOtra_y();
                    if (Integer.parseInt("0") == 0) {
                        i3 = releco.getIdUsuarioInserto();
                    }
                    // The user who inserted and the user who modified the row travel as the last
                    // two arguments.
                    databaseHelper3.insertReleco(idRptRELECODetalle, idCatImpresoras, orden, texto, fuente, tamanio, angulo, negrita, cursiva, catObjetoRpt, i4, i5, i6, i7, i3, releco.getIdUsuarioModifico());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (inspectores != null && inspectores.size() > 0) {
                for (Object next : inspectores) {
                    DatabaseHelper databaseHelper4 = db;
                    // Each getter recasts next to Inspectores. A non-Inspectores element fails on
                    // this first cast.
                    int getIdInspector = Integer.parseInt("0") != 0 ? 1 : ((Inspectores) next).GetIdInspector();
                    String getNombre = Integer.parseInt("0") != 0 ? null : ((Inspectores) next).GetNombre();
                    int idMunicipio = Integer.parseInt("0") != 0 ? 1 : ((Inspectores) next).GetidMunicipio();
                    String getUsuario = Integer.parseInt("0") != 0 ? null : ((Inspectores) next).GetUsuario();
                    // The password and GetIdTipoInspector go as the last two arguments of
                    // insertInspector.
                    databaseHelper4.insertInspector(getIdInspector, getNombre, idMunicipio, getUsuario, Integer.parseInt("0") != 0 ? null : ((Inspectores) next).GetPassword(), ((Inspectores) next).GetIdTipoInspector());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (tiposFruta != null && tiposFruta.size() > 0) {
                for (Object next2 : tiposFruta) {
                    DatabaseHelper databaseHelper5 = db;
                    // The id stays a boxed Integer, so insertTipoFruta receives the getter's value
                    // without unboxing here.
                    Integer getIdTipoFruta = Integer.parseInt("0") != 0 ? null : ((TipoFruta) next2).GetIdTipoFruta();
                    databaseHelper5.insertTipoFruta(getIdTipoFruta, ((TipoFruta) next2).GetDescripcion());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (municipios != null && municipios.size() > 0) {
                for (Object next3 : municipios) {
                    DatabaseHelper databaseHelper6 = db;
                    int getIdMunicipio = Integer.parseInt("0") != 0 ? 1 : ((Municipios) next3).GetIdMunicipio();
                    String getMunicipio = Integer.parseInt("0") != 0 ? null : ((Municipios) next3).GetMunicipio();
                    // GetNumero travels with the id and the name.
                    databaseHelper6.insertMunicipio(getIdMunicipio, getMunicipio, ((Municipios) next3).GetNumero());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Huertas go to the database as a single list call, not item by item.
            if (huertas != null && huertas.size() > 0) {
                // Unlike the other lists, no element is cast here. The whole list goes to
                // insertHuertas, which handles its contents.
                db.insertHuertas(huertas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (empaques != null && empaques.size() > 0) {
                for (Object next4 : empaques) {
                    DatabaseHelper databaseHelper7 = db;
                    int getIdEmpaque = Integer.parseInt("0") != 0 ? 1 : ((Empaques) next4).GetIdEmpaque();
                    String getEmpaque = Integer.parseInt("0") != 0 ? null : ((Empaques) next4).GetEmpaque();
                    // GetEstado().toString() throws NullPointerException when the estado is null.
                    // That ends the empaques loop for the remaining items.
                    databaseHelper7.insertEmpaque(getIdEmpaque, getEmpaque, ((Empaques) next4).GetEstado().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (cosechadoras != null && cosechadoras.size() > 0) {
                for (Object next5 : cosechadoras) {
                    DatabaseHelper databaseHelper8 = db;
                    int getIdCosechadora = Integer.parseInt("0") != 0 ? 1 : ((Cosechadora) next5).GetIdCosechadora();
                    String getRazonSocial = Integer.parseInt("0") != 0 ? null : ((Cosechadora) next5).GetRazonSocial();
                    // The same applies to GetIdEstado: a null value stops the rest of the
                    // cosechadoras.
                    databaseHelper8.insertCosechadora(getIdCosechadora, getRazonSocial, ((Cosechadora) next5).GetIdEstado().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (recosEmitidos != null && recosEmitidos.size() > 0) {
                for (Object next6 : recosEmitidos) {
                    // Eight values go to insertRecoEmitido: id, name, group id, code, value,
                    // description, notes and status. Each comes from its own cast of next6.
                    db.insertRecoEmitido(Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getId(), Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getName(), Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getGroupId(), Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getCode(), Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getValue(), Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getDescription(), Integer.parseInt("0") != 0 ? null : ((RecoEmitidoPrevio) next6).getNotes(), ((RecoEmitidoPrevio) next6).getStatus());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is outside any try, so an exception here leaves run. The task starts even if
        // every earlier block failed. Its callback receives this runnable, and recoCode is the
        // single Integer passed to execute.
        new CatalogoCountTask(this.refreshThread.activity, new ActualizarCatalogoCallback(SyncSaveRunnable.this)).execute(new Integer[]{this.refreshThread.activity.recoCode});
    }
}
