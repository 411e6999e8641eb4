/*
 * Holds one harvest document as a flat set of values: arrival date, time and position, document
 * date, time and position, plates, choferTransporte, folioCincho, catalogue ids, two box counts
 * with their weights, and pesoaproximado. The full constructor sets every value and no setter
 * exists, so an instance built that way is read-only. The empty constructor leaves all boxed
 * fields null and id_tipofruta at 0.
 */
package com.example.itsystems.projectsicoamovil.Models;

// A harvest document (BICO) with its load, as stored on the device and sent by POST bico.
public class ReciboAux {
    private String tipo_bico;
    private Integer idrecibo;
    private Integer errorgpsbico;
    private String bico;
    private String sagarpa;
    private String fechallegada;
    private String horallegada;
    private String gpsllegada;
    private String placas;
    private String choferTransporte;
    private String fechabico;
    private String horabico;
    private String gpsbico;
    private String folioCincho;
    private Integer idhuerta;
    private Integer idmunicipio;
    private Integer id_empaque;
    private Integer id_cosechadora;
    /**
     * The only primitive field, so it can never be null and is 0 after the empty constructor;
     * every other numeric field is boxed and may be null.
     */
    private int id_tipofruta;
    private Integer id_ingeniero;
    private Integer cajas1;
    private Integer cajas2;
    private Integer idtipo;
    private Integer cargabateria;
    private Integer idpfa;
    private Double peso1;
    private Double peso2;
    private Double pesoaproximado;

    /**
     * Leaves every field at its default, and with no setters nothing in this class fills them
     * afterwards.
     */
    public ReciboAux() {
    }

    /**
     * Parameters are positional and many neighbours share a type (cajas1 and cajas2; peso1, peso2
     * and pesoaproximado; the date, time and gps strings). Swapping two of them still compiles and
     * silently stores values in the wrong fields.
     */
    public ReciboAux(String tipo_bico, Integer idrecibo, Integer errorgpsbico, String bico, String sagarpa,
                     String fechallegada, String horallegada, String gpsllegada, String placas,
                     String choferTransporte, String fechabico, String horabico, String gpsbico, String folioCincho,
                     Integer idhuerta, Integer idmunicipio, Integer id_empaque, Integer id_cosechadora,
                     int id_tipofruta, Integer id_ingeniero, Integer cajas1, Integer cajas2, Integer idtipo,
                     Integer cargabateria, Integer idpfa, Double peso1, Double peso2, Double pesoaproximado) {
        this.tipo_bico = tipo_bico;
        this.idrecibo = idrecibo;
        this.errorgpsbico = errorgpsbico;
        this.bico = bico;
        this.sagarpa = sagarpa;
        this.fechallegada = fechallegada;
        this.horallegada = horallegada;
        this.gpsllegada = gpsllegada;
        this.placas = placas;
        this.choferTransporte = choferTransporte;
        this.fechabico = fechabico;
        this.horabico = horabico;
        this.gpsbico = gpsbico;
        this.folioCincho = folioCincho;
        this.idhuerta = idhuerta;
        this.idmunicipio = idmunicipio;
        this.id_empaque = id_empaque;
        this.id_cosechadora = id_cosechadora;
        this.id_tipofruta = id_tipofruta;
        this.id_ingeniero = id_ingeniero;
        this.cajas1 = cajas1;
        this.cajas2 = cajas2;
        this.idtipo = idtipo;
        this.cargabateria = cargabateria;
        this.idpfa = idpfa;
        this.peso1 = peso1;
        this.peso2 = peso2;
        this.pesoaproximado = pesoaproximado;
    }

    public String getTipo_bico() { return tipo_bico; }
    public Integer getIdrecibo() { return idrecibo; }
    public Integer getErrorgpsbico() { return errorgpsbico; }
    public String getBico() { return bico; }
    public String getSagarpa() { return sagarpa; }
    public String getFechallegada() { return fechallegada; }
    public String getHorallegada() { return horallegada; }
    public String getGpsllegada() { return gpsllegada; }
    public String getPlacas() { return placas; }
    public String getChoferTransporte() { return choferTransporte; }
    public String getFechabico() { return fechabico; }
    public String getHorabico() { return horabico; }
    public String getGpsbico() { return gpsbico; }
    public String getFolioCincho() { return folioCincho; }
    public Integer getIdhuerta() { return idhuerta; }
    public Integer getIdmunicipio() { return idmunicipio; }
    public Integer getId_empaque() { return id_empaque; }
    public Integer getId_cosechadora() { return id_cosechadora; }
    /**
     * Returns a primitive, while the other id getters return Integer, so callers that unbox those
     * must handle null.
     */
    public int getId_tipofruta() { return id_tipofruta; }
    public Integer getId_ingeniero() { return id_ingeniero; }
    public Integer getCajas1() { return cajas1; }
    public Integer getCajas2() { return cajas2; }
    public Integer getIdtipo() { return idtipo; }
    public Integer getCargabateria() { return cargabateria; }
    /**
     * Spelled with a lower-case i, unlike the other getters, so call sites must use that exact
     * name.
     */
    public Integer getidpfa() { return idpfa; }
    public Double getPeso1() { return peso1; }
    public Double getPeso2() { return peso2; }
    public Double getPesoaproximado() { return pesoaproximado; }
}
