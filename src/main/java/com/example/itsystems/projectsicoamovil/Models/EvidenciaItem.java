/*
 * Joins an evidence type from the catalog with the picture or video recorded for it. The catalog
 * fields are fixed once the object is built. Only imagenName and idImagen have setters, so they
 * are the part that changes as evidence is taken. getImagenPath builds the file's full path from
 * the evidence folder and imagenName.
 */
package com.example.itsystems.projectsicoamovil.Models;

import android.content.Context;

import app.date.FileUtil;
import app.location.TextUtil;

// An evidence type (photo or video) to take for a harvest document, with the picture taken for it:
// GET catalogo/tipoevidencia, and DatabaseHelper.getEvidencias.
public class EvidenciaItem {
    private int id;
    private String titulo;
    private String descripcion;
    /**
     * Every rule flag is a Boolean, not a boolean, so any of them can be null; unboxing one
     * straight into an if throws NullPointerException, so compare with Boolean.TRUE instead.
     */
    private Boolean obligatorio;
    private Boolean obligatorioCopias;
    private Boolean isObligatorioOtraVez;
    private Boolean isvideo;
    /**
     * These three limits are Integer and may be null, like the flags.
     */
    private Integer pesoVideo;
    private Integer calidadVideo;
    private Integer duracionSegundos;
    private Boolean dentroPoligono;
    private Boolean obligatorioGeoreferencial;
    /**
     * Only the file name; getImagenPath adds the folder in front of it.
     */
    private String imagenName;
    private int idImagen;

    /**
     * No-argument constructor that leaves every field at null or 0, for a deserializer to fill.
     */
    public EvidenciaItem() {
    }

    /**
     * The arguments follow the field order exactly; swapping two Booleans compiles without error
     * but mixes up the rules.
     */
    public EvidenciaItem(int id, String titulo, String descripcion, Boolean obligatorio, Boolean obligatorioCopias,
                         Boolean isObligatorioOtraVez, Boolean isvideo, Integer pesoVideo, Integer calidadVideo,
                         Integer duracionSegundos, Boolean dentroPoligono, Boolean obligatorioGeoreferencial,
                         String imagenName, int idImagen) {
        this.id = id;
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.obligatorio = obligatorio;
        this.obligatorioCopias = obligatorioCopias;
        this.isObligatorioOtraVez = isObligatorioOtraVez;
        this.isvideo = isvideo;
        this.pesoVideo = pesoVideo;
        this.calidadVideo = calidadVideo;
        this.duracionSegundos = duracionSegundos;
        this.dentroPoligono = dentroPoligono;
        this.obligatorioGeoreferencial = obligatorioGeoreferencial;
        this.imagenName = imagenName;
        this.idImagen = idImagen;
    }

    public int getId() { return id; }
    public String getTitulo() { return titulo; }
    public String getDescripcion() { return descripcion; }
    public Boolean getObligatorio() { return obligatorio; }
    public Boolean getObligatorioCopias() { return obligatorioCopias; }
    public Boolean getIsObligatorioOtraVez() { return isObligatorioOtraVez; }
    public Boolean getIsvideo() { return isvideo; }
    public Integer getPesoVideo() { return pesoVideo; }
    public Integer getCalidadVideo() { return calidadVideo; }
    public Integer getDuracionSegundos() { return duracionSegundos; }
    public Boolean getDentroPoligono() { return dentroPoligono; }
    public Boolean getObligatorioGeoreferencial() { return obligatorioGeoreferencial; }
    public String getImagenName() { return imagenName; }
    /**
     * imagenName and idImagen are set together when a file is recorded for this evidence.
     */
    public void setImagenName(String imagenName) { this.imagenName = imagenName; }
    public int getIdImagen() { return idImagen; }
    public void setIdImagen(int idImagen) { this.idImagen = idImagen; }

    // The evidence file lives in the same folder ApiClient uploads evidence from.
    public String getImagenPath(Context context) {
        // No separator is added between folder and name, and a null imagenName becomes the text
        // "null" at the end of the path, so set a name before asking for it.
        return FileUtil.resolvePath(context, TextUtil.transform("FRL", 3)) + imagenName;
    }
}
