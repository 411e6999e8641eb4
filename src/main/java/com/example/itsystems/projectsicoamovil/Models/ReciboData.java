/*
 * Gathers, for one harvest document, the stored values plus the display names huerta, municipio,
 * empaque and pfa that a receipt needs. Construction fixes 32 values. Six more stay null until
 * their setters run, and setFolio may replace the folio given to the constructor.
 */
package com.example.itsystems.projectsicoamovil.Models;

// The receipt (RELECO) to print for a harvest document, handed to the Presenter.
public class ReciboData {
    private Integer idRecibo;
    private Integer errorGpsBico;
    private String folio;
    private String sagarpa;
    private String fechaLlegada;
    private String horaLlegada;
    private String gpsLlegada;
    private String placas;
    private String fechaBico;
    private String horaBico;
    private String gpsBico;
    private String bico;
    private String huerta;
    private String municipio;
    private String empaque;
    private String pfa;
    private String folioCincho;
    private Integer idHuerta;
    private Integer idMunicipio;
    private Integer idEmpaque;
    private Integer idCosechadora;
    private Integer idTipoFruta;
    private Integer idIngeniero;
    private Integer cajas1;
    private Integer cajas2;
    private Integer idTipo;
    private Integer cargaBateria;
    private Integer idPfa;
    private Integer cantidad;
    private Double peso1;
    private Double peso2;
    private Double pesoAproximado;
    /**
     * These are not constructor arguments: each stays null until its setter is called, so code
     * that reads them must set them first or cope with null.
     */
    private String gps;
    private String folioText;
    private String fechaHoy;
    private String horaHoy;
    private String fecha;
    private String hora;

    /**
     * Takes 32 positional parameters, and many neighbours share a type (the date, time and gps
     * strings; cajas1 and cajas2; peso1, peso2 and pesoAproximado). A swap compiles and stores
     * values in the wrong fields, so the order here must match every call site.
     */
    public ReciboData(Integer idRecibo, Integer errorGpsBico, String folio, String sagarpa, String fechaLlegada,
                      String horaLlegada, String gpsLlegada, String placas, String fechaBico, String horaBico,
                      String gpsBico, String bico, String huerta, String municipio, String empaque, String pfa,
                      String folioCincho, Integer idHuerta, Integer idMunicipio, Integer idEmpaque,
                      Integer idCosechadora, Integer idTipoFruta, Integer idIngeniero, Integer cajas1,
                      Integer cajas2, Integer idTipo, Integer cargaBateria, Integer idPfa, Integer cantidad,
                      Double peso1, Double peso2, Double pesoAproximado) {
        this.idRecibo = idRecibo;
        this.errorGpsBico = errorGpsBico;
        this.folio = folio;
        this.sagarpa = sagarpa;
        this.fechaLlegada = fechaLlegada;
        this.horaLlegada = horaLlegada;
        this.gpsLlegada = gpsLlegada;
        this.placas = placas;
        this.fechaBico = fechaBico;
        this.horaBico = horaBico;
        this.gpsBico = gpsBico;
        this.bico = bico;
        this.huerta = huerta;
        this.municipio = municipio;
        this.empaque = empaque;
        this.pfa = pfa;
        this.folioCincho = folioCincho;
        this.idHuerta = idHuerta;
        this.idMunicipio = idMunicipio;
        this.idEmpaque = idEmpaque;
        this.idCosechadora = idCosechadora;
        this.idTipoFruta = idTipoFruta;
        this.idIngeniero = idIngeniero;
        this.cajas1 = cajas1;
        this.cajas2 = cajas2;
        this.idTipo = idTipo;
        this.cargaBateria = cargaBateria;
        this.idPfa = idPfa;
        this.cantidad = cantidad;
        this.peso1 = peso1;
        this.peso2 = peso2;
        this.pesoAproximado = pesoAproximado;
    }

    public void setGps(String gps) { this.gps = gps; }
    /**
     * Overwrites the folio given to the constructor; getFolio returns whichever value was written
     * last.
     */
    public void setFolio(String folio) { this.folio = folio; }
    public void setFolioText(String folioText) { this.folioText = folioText; }
    public void setFechaHoy(String fechaHoy) { this.fechaHoy = fechaHoy; }
    public void setHoraHoy(String horaHoy) { this.horaHoy = horaHoy; }
    public void setFecha(String fecha) { this.fecha = fecha; }
    public void setHora(String hora) { this.hora = hora; }

    /**
     * The Integer and Double getters return boxed values, which are null when the constructor
     * received null; unboxing them, as in cajas1 + cajas2, then throws NullPointerException.
     */
    public Integer getIdRecibo() { return idRecibo; }
    public String getFolio() { return folio; }
    public String getSagarpa() { return sagarpa; }
    public String getPlacas() { return placas; }
    public String getBico() { return bico; }
    public String getHuerta() { return huerta; }
    public String getMunicipio() { return municipio; }
    public String getEmpaque() { return empaque; }
    public String getPfa() { return pfa; }
    public String getFolioCincho() { return folioCincho; }
    public Integer getCajas1() { return cajas1; }
    public Integer getCajas2() { return cajas2; }
    public Double getPesoAproximado() { return pesoAproximado; }
    public String getGps() { return gps; }
    public String getFolioText() { return folioText; }
    public String getFechaHoy() { return fechaHoy; }
    public String getHoraHoy() { return horaHoy; }
    public String getFecha() { return fecha; }
    public String getHora() { return hora; }
}
